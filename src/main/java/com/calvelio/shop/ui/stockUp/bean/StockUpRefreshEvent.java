package com.calvelio.shop.ui.stockUp.bean;

/**
 * Posted when the stock-up (囤货) list should be reloaded.
 */
public class StockUpRefreshEvent {
}
