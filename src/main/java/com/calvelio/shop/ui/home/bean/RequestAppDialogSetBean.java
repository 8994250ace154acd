package com.calvelio.shop.ui.home.bean;

/**
 * Request for the activity dialog settings.
 */
public class RequestAppDialogSetBean {
}
