/*
 * Request body built only through setters; pageNum and pageSize choose the page, while cateId and
 * storeId narrow the goods.
 */
package com.calvelio.shop.ui.info_set.Bean;

/** Page of goods of a category in a store. */
public class GoodsLlistFollowBean {
    private int pageNum;
    private int pageSize;
    private String cateId;
    private String storeId;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
