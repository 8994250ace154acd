package com.calvelio.shop.ui.home.event;

/**
 * Asks the order list to reload.
 */
public class RefreshOrderEvent {
}
