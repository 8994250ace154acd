package com.calvelio.shop.ui.home.bean;

/**
 * Latest app version.
 */
public class AppVersionBean {
}
