package com.calvelio.shop.ui.mine.Bean;

import java.io.Serializable;
import java.util.List;

/** Coupons usable for an order, by store. */
public class NewStoreConponsBean {

    /** Coupons of one store. */
    public static class NewStoreCouponCodeVOs implements Serializable {
        private static final long serialVersionUID = 1L;

        private List<ConponsDataBean.CouponCodeVosBean.ContentBean> couponCodeVOs;

        public List<ConponsDataBean.CouponCodeVosBean.ContentBean> getCouponCodeVOs() {
            return couponCodeVOs;
        }
    }
}
