package com.calvelio.shop.ui.money.bean;

/**
 * Answer to the wallet query: the user's wallet.
 */
public class GetWalletIDBean {

    private CustomerWalletVOBean customerWalletVO;

    public CustomerWalletVOBean getCustomerWalletVO() {
        return customerWalletVO;
    }
}
