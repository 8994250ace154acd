package com.calvelio.shop.ui.info_set.event;

/**
 * The pay password was set: the screens of that flow close.
 */
public class FinshEvent {
}
