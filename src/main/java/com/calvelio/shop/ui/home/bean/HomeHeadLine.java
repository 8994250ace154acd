/*
 * Serializable holder of one headline's text; getContent returns it and nothing here changes it.
 */
package com.calvelio.shop.ui.home.bean;

import java.io.Serializable;

/**
 * A home page headline.
 */
public class HomeHeadLine implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }
}
