package com.calvelio.shop.ui.money.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Wallet movements of the user, by page.
 */
public class UserMoneyPlayInfoBean {

    /**
     * One page of wallet movements.
     */
    public static class PageListBean {

        /**
         * One wallet movement (income when budgetType is 0, else spending).
         */
        public static class ContentBeanXX implements Serializable {

            private String remark;
            private String dealTime;
            private int budgetType;
            private BigDecimal dealPrice;
            private BigDecimal balance;
            /** True on the first movement of a month, which shows the month title. */
            private boolean showTitle;
            private String showDateStr;

            public String getRemark() {
                return remark;
            }

            public String getDealTime() {
                return dealTime;
            }

            public int getBudgetType() {
                return budgetType;
            }

            public BigDecimal getDealPrice() {
                return dealPrice;
            }

            public BigDecimal getBalance() {
                return balance;
            }

            public boolean isShowTitle() {
                return showTitle;
            }

            public String getShowDateStr() {
                return showDateStr;
            }
        }
    }
}
