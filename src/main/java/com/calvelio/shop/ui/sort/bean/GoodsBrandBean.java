package com.calvelio.shop.ui.sort.bean;

/**
 * Brands of a mall category.
 */
public class GoodsBrandBean {

    /**
     * One brand, with its selection state in a brand filter.
     */
    public static class GoodsBrandVOSBean {

        private Integer brandId;
        private String brandName;
        /** True when the brand is selected in the filter. */
        private boolean click;

        public Integer getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
