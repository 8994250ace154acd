package com.calvelio.shop.ui.home.bean;

/**
 * Switches for what the home page shows.
 */
public class ShowConfigInfoBean {
}
