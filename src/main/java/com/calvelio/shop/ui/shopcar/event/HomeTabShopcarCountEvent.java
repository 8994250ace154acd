package com.calvelio.shop.ui.shopcar.event;

/**
 * The number of goods in the cart changed; total is shown on the cart tab.
 */
public class HomeTabShopcarCountEvent {

    private int total;

    public HomeTabShopcarCountEvent(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }
}
