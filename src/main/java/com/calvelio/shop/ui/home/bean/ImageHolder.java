/*
 * Caches the banner item's ImageView, looked up once in the constructor, so binding needs no
 * repeated lookup.
 */
package com.calvelio.shop.ui.home.bean;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;

/**
 * Banner holder for an image item (layout item_banner_image).
 */
public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(@NonNull View view) {
        super(view);
        // Null if the view has no child with id image.
        imageView = view.findViewById(R.id.image);
    }
}
