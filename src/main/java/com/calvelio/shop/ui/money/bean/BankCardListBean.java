package com.calvelio.shop.ui.money.bean;

/**
 * Bank cards bound to the user's wallet.
 */
public class BankCardListBean {

    /**
     * One bound bank card.
     */
    public static class BindBankCardVoListBean {

        private String bankCode;
        private String bankName;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
