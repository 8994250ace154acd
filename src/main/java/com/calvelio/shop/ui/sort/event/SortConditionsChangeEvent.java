package com.calvelio.shop.ui.sort.event;

import java.util.List;

/**
 * Posted when the sort conditions change; changeMode 4 is a brand filter with brandIDList.
 */
public class SortConditionsChangeEvent {

    private int changeMode;
    private List<Integer> brandIDList;

    public SortConditionsChangeEvent(int changeMode, List<Integer> brandIDList) {
        this.changeMode = changeMode;
        this.brandIDList = brandIDList;
    }

    public int getChangeMode() {
        return changeMode;
    }

    public List<Integer> getBrandIDList() {
        return brandIDList;
    }
}
