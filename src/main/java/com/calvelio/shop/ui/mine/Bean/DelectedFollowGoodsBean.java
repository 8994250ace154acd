/*
 * Holds the goods info ids in a list that starts empty and is only reachable through its getter,
 * so callers add ids to the returned list directly; the warehouse flag and sub type have setters
 * only.
 */
package com.calvelio.shop.ui.mine.Bean;

import java.util.ArrayList;
import java.util.List;

/** Stops following goods. */
public class DelectedFollowGoodsBean {
    private List<String> goodsInfoIds = new ArrayList<>();
    private boolean matchWareHouseFlag;
    private int subType;

    public List<String> getGoodsInfoIds() {
        return goodsInfoIds;
    }

    public void setMatchWareHouseFlag(boolean matchWareHouseFlag) {
        this.matchWareHouseFlag = matchWareHouseFlag;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }
}
