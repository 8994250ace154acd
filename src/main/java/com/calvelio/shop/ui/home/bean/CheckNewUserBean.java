package com.calvelio.shop.ui.home.bean;

/**
 * Answer to the new-user (gift dialog) check.
 */
public class CheckNewUserBean {
}
