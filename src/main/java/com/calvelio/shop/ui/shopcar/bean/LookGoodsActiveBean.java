/*
 * Wraps one page of an activity's goods and the brands found among them, both as lists of types
 * declared in other packages; the page exposes only its content list.
 */
package com.calvelio.shop.ui.shopcar.bean;

import com.calvelio.shop.ui.mine.Bean.GoodsLlistBean;
import com.calvelio.shop.ui.sort.bean.GoodsBrandBean;
import java.util.List;

/** Goods of an activity, by page, with their brands. */
public class LookGoodsActiveBean {
    private GoodsPageBean goodsPage;
    private List<GoodsBrandBean.GoodsBrandVOSBean> brands;

    public GoodsPageBean getGoodsPage() {
        return goodsPage;
    }

    public List<GoodsBrandBean.GoodsBrandVOSBean> getBrands() {
        return brands;
    }

    /** Page of goods. */
    public static class GoodsPageBean {
        private List<GoodsLlistBean.ContentBean> content;

        public List<GoodsLlistBean.ContentBean> getContent() {
            return content;
        }
    }
}
