package com.calvelio.shop.ui.home.bean;

/**
 * Tips shown on the home page.
 */
public class HomeTipsValue {
}
