package com.calvelio.shop.ui.home.bean;

/**
 * Answer to a saved restock notice.
 */
public class StockoutSaveBean {
}
