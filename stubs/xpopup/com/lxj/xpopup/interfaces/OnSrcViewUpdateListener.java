/*
 * Stand-in for com.lxj:xpopup (not served): asked for the source view of a page of the image
 * viewer (this stand-in shows one page, so it never asks).
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
