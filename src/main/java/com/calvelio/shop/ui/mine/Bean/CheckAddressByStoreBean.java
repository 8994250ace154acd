package com.calvelio.shop.ui.mine.Bean;

/** Whether the store delivers to an address. */
public class CheckAddressByStoreBean {
    /** "true" when it delivers there. */
    private String matchResult;
    /** Why not, or the delivery fee note. */
    private String matchDesc;

    public String getMatchResult() {
        return matchResult;
    }

    public String getMatchDesc() {
        return matchDesc;
    }
}
