package com.calvelio.shop.ui.home.bean;

import java.util.List;

/**
 * Gift activity of the goods: its levels and the gift goods.
 */
public class GiftBean {

    private List<LevelListBean> levelList;
    private List<GiftListBean> giftList;

    public List<LevelListBean> getLevelList() {
        return levelList;
    }

    public List<GiftListBean> getGiftList() {
        return giftList;
    }

    /**
     * A gift goods (SKU).
     */
    public static class GiftListBean {

        private String goodsInfoId;
        private String goodsInfoName;
        private String goodsInfoImg;

        public String getGoodsInfoId() {
            return goodsInfoId;
        }

        public String getGoodsInfoName() {
            return goodsInfoName;
        }

        public String getGoodsInfoImg() {
            return goodsInfoImg;
        }
    }

    /**
     * One level of the gift activity.
     */
    public static class LevelListBean {

        private List<FullGiftDetailListBean> fullGiftDetailList;

        public List<FullGiftDetailListBean> getFullGiftDetailList() {
            return fullGiftDetailList;
        }

        /**
         * A gift of a level, linked to its gift goods.
         */
        public static class FullGiftDetailListBean {

            private String productId;
            /** The gift goods, attached on the client from the gift list. */
            private GiftListBean giftListBean;

            public String getProductId() {
                return productId;
            }

            public GiftListBean getGiftListBean() {
                return giftListBean;
            }

            public void setGiftListBean(GiftListBean giftListBean) {
                this.giftListBean = giftListBean;
            }
        }
    }
}
