/*
 * A write-only paging query made of page number, page size, keyword and store id, each set on its
 * own; int fields that are never set stay zero.
 */
package com.calvelio.shop.ui.mine.Bean;

/** Page of goods found by a keyword in a store. */
public class SearchKeywordBean {
    private int pageNum;
    private int pageSize;
    private String keyword;
    private String storeId;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }
}
