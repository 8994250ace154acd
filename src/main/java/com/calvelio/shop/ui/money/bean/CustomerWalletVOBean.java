package com.calvelio.shop.ui.money.bean;

/**
 * The user's wallet account.
 */
public class CustomerWalletVOBean {
}
