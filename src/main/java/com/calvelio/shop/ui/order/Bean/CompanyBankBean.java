package com.calvelio.shop.ui.order.Bean;

/** A bank account of the company, for offline payment. */
public class CompanyBankBean {
    private String bankName;
    private String accountName;
    private String bankNo;
    /** Card background. */
    private String imageUrl;
    /** Bank logo. */
    private String iconUrl;

    public String getBankName() {
        return bankName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
