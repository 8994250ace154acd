package com.calvelio.shop.ui.home.event;

/**
 * Asks the order confirmation screen to reload its data when it is shown again.
 */
public class RefreshDataEvent {
}
