package com.calvelio.shop.ui.info_set.Bean;

/** Data of the app share dialog (no field is read yet). */
public class AppShareBean {
}
