/*
 * Holds a first-level category's id and name and its list of sub-categories. Only the sub-category
 * type is Serializable, and it alone has a mutable selection flag.
 */
package com.calvelio.shop.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level goods category with its sub-categories.
 */
public class CateTreeBean {

    private String cateId;
    private String cateName;
    /**
     * Null when the data has no sub-category list.
     */
    private List<GoodsCateListBean> goodsCateList;

    public String getCateId() {
        return cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public List<GoodsCateListBean> getGoodsCateList() {
        return goodsCateList;
    }

    /**
     * A sub-category, with its selection state in the category strip.
     */
    public static class GoodsCateListBean implements Serializable {

        private String cateId;
        private String cateName;
        private String cateImg;
        /**
         * Starts false and changes only through setSel; nothing here keeps a single sub-category
         * selected.
         */
        private boolean sel;

        public String getCateId() {
            return cateId;
        }

        public String getCateName() {
            return cateName;
        }

        public String getCateImg() {
            return cateImg;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
