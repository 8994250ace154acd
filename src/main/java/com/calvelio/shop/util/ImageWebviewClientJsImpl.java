package com.calvelio.shop.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * JavaScript bridge of the goods detail HTML: a tap on an image opens all images in a viewer.
 */
public class ImageWebviewClientJsImpl {

    private final Context context;
    private final List<Object> imageUrls;

    public ImageWebviewClientJsImpl(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = new ArrayList<>(imageUrls == null ? new ArrayList<>() : Arrays.asList((Object[]) imageUrls));
    }

    /** Called by the page with the tapped image's src and index. */
    @JavascriptInterface
    public void openImage(final String src, final int pos) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Object> urls = imageUrls.isEmpty() ? new ArrayList<>(Arrays.asList((Object) src)) : imageUrls;
            int index = urls.indexOf(src) >= 0 ? urls.indexOf(src) : Math.max(0, Math.min(pos, urls.size() - 1));
            new XPopup.Builder(context)
                    .asImageViewer(null, index, urls, false, true, -1, -1, -1,
                            true, Color.BLACK, null, new SmartGlideImageLoader(), null)
                    .show();
        });
    }
}
