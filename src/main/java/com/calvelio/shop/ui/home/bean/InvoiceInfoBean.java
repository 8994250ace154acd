package com.calvelio.shop.ui.home.bean;

/**
 * Invoice info of a store.
 */
public class InvoiceInfoBean {
}
