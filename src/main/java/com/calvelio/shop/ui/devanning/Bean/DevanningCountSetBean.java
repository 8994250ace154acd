package com.calvelio.shop.ui.devanning.Bean;

/**
 * Devanning (split case) purchase settings of the shop.
 */
public class DevanningCountSetBean {
}
