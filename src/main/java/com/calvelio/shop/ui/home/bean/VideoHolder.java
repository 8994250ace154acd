/*
 * Holds the VideoView with id video, looked up once from the item view in the constructor, so
 * binding code can use bannerPlayer directly.
 */
package com.calvelio.shop.ui.home.bean;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;

/**
 * Banner holder for a video item (layout item_banner_video).
 */
public class VideoHolder extends RecyclerView.ViewHolder {

    public VideoView bannerPlayer;

    public VideoHolder(@NonNull View view) {
        super(view);
        bannerPlayer = view.findViewById(R.id.video);
    }
}
