package com.calvelio.shop.ui.order.event;

/**
 * The order was placed and the user goes to the order list: the order-confirm screens close.
 */
public class ToOrderListEvent {
}
