package com.calvelio.shop.ui.home.event;

/**
 * Posted after a login so the home tabs reload; tab is the tab to refresh.
 */
public class HomeTabUpdateEvent {

    private int tab;

    public HomeTabUpdateEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
