package com.calvelio.shop.ui.mine.event;

/**
 * Asks the main screen to switch to the cart tab.
 */
public class Change2ShopCarViewEvent {
}
