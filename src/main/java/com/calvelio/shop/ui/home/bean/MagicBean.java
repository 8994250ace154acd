/*
 * Holds a route request in nested levels: MagicBean wraps ContentBean, which wraps AppBean, which
 * carries the route name and its ParamsBean. Reading a parameter means walking
 * getContent().getApp().getParams(). No method of these classes assigns a field, so each step
 * returns null until the data is filled from outside.
 */
package com.calvelio.shop.ui.home.bean;

import java.io.Serializable;

/**
 * A message from an H5 page asking the app to open a route.
 */
public class MagicBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * The message body.
     */
    public static class ContentBean {

        private AppBean app;

        public AppBean getApp() {
            return app;
        }

        /**
         * The app route.
         */
        public static class AppBean {

            private String routeName;
            private ParamsBean params;

            public String getRouteName() {
                return routeName;
            }

            public ParamsBean getParams() {
                return params;
            }

            /**
             * Parameters of the route.
             */
            public static class ParamsBean implements Serializable {

                /**
                 * Only this innermost level implements Serializable, so the parameters can be
                 * serialized on their own, apart from the beans that enclose them.
                 */
                private String cateId;
                private String goodsId;
                private String skuId;
                /**
                 * num and stock are ints, so an absent value reads as 0 rather than null, unlike
                 * the String ids above.
                 */
                private int num;
                private int stock;
                private String activityId;
                private String couponId;

                public String getCateId() {
                    return cateId;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public String getSkuId() {
                    return skuId;
                }

                public int getNum() {
                    return num;
                }

                public int getStock() {
                    return stock;
                }

                public String getActivityId() {
                    return activityId;
                }

                public String getCouponId() {
                    return couponId;
                }
            }
        }
    }
}
