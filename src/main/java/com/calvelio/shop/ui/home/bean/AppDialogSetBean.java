package com.calvelio.shop.ui.home.bean;

/**
 * Activity dialog settings of the app.
 */
public class AppDialogSetBean {
}
