package com.calvelio.shop.ui.home.bean;

/**
 * Answer to a restock notice check.
 */
public class StockoutVerifyByGoodInfoIdDetailBean {
}
