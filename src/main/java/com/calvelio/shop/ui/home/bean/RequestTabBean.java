package com.calvelio.shop.ui.home.bean;

/**
 * Request for the advertising of a mall tab.
 */
public class RequestTabBean {
}
