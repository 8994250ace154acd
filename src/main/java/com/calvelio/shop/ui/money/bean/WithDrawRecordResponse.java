package com.calvelio.shop.ui.money.bean;

import java.math.BigDecimal;

/**
 * Withdrawal records of the user, by page.
 */
public class WithDrawRecordResponse {

    /**
     * One page of withdrawal records.
     */
    public static class FormQueryPage {

        /**
         * One withdrawal request.
         */
        public static class WithDrawRecordBean {

            private String bankCode;
            private String bankName;
            private String applyTime;
            private BigDecimal applyPrice;
            /** 1 or 2 pending, 3 completed, 4 or 5 failed, 6 withdrawn. */
            private int extractStatus;

            public String getBankCode() {
                return bankCode;
            }

            public String getBankName() {
                return bankName;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public BigDecimal getApplyPrice() {
                return applyPrice;
            }

            public int getExtractStatus() {
                return extractStatus;
            }
        }
    }
}
