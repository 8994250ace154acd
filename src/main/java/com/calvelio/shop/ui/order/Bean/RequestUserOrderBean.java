/*
 * Query for one page of the user's orders: page number and size, plus filters on pay state, a
 * single flow state, a list of flow states and a mark type. Only setters exist, and each field
 * stays null or 0 until set.
 */
package com.calvelio.shop.ui.order.Bean;

import java.util.List;

/** Page of the orders of the user, filtered by state. */
public class RequestUserOrderBean {
    private int pageNum;
    private int pageSize;
    private String payState;
    private String flowState;
    private List<String> flowStates;
    private int markType;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public void setFlowState(String flowState) {
        this.flowState = flowState;
    }

    public void setFlowStates(List<String> flowStates) {
        this.flowStates = flowStates;
    }

    public void setMarkType(int markType) {
        this.markType = markType;
    }
}
