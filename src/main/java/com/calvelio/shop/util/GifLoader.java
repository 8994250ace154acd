package com.calvelio.shop.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads animated GIFs with the decoded data kept in the disk cache.
 */
public class GifLoader {

    public static void loadGifWithCache(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).asGif().load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }
}
