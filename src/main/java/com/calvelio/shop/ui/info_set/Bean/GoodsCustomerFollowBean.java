package com.calvelio.shop.ui.info_set.Bean;

/** Page of the goods the user follows in a store. */
public class GoodsCustomerFollowBean {
    private int pageNum;
    private int pageSize;
    private String storeId;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
