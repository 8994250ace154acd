package com.calvelio.shop.ui.login.Bean;

/** Home page configuration (no field is read yet). */
public class HomeConfigBean {
}
