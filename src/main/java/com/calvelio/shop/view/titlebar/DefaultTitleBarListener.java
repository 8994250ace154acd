package com.calvelio.shop.view.titlebar;

/**
 * Clicks of CommonTitleBar; screens override what they handle.
 */
public abstract class DefaultTitleBarListener {

    /** The back arrow was tapped. */
    public abstract void onBackClick();
}
