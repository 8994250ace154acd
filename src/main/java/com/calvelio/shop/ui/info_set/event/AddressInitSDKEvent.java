package com.calvelio.shop.ui.info_set.event;

/**
 * Asks the main screen to start the location SDK (the user wants the current position).
 */
public class AddressInitSDKEvent {
}
