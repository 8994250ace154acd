package com.calvelio.shop.ui.home.bean;

/**
 * Pick-up stores of third-party logistics.
 */
public class SelfPickUpPositionBean {
}
