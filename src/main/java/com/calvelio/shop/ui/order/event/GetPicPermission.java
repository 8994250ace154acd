package com.calvelio.shop.ui.order.event;

/**
 * Asks the cart checkout screen to request the camera and storage permissions for remark images.
 */
public class GetPicPermission {
}
