package com.calvelio.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;

/**
 * Video page of the goods detail banner: a cover image with a play button; playing stops the
 * banner's auto paging, and the end of the video restores the cover and the paging.
 */
public class GoodsPlayer extends FrameLayout {

    private final BaseVideoView video;
    private final ImageView thumb;
    private final TextView play;
    private String url;
    private Banner banner;
    private boolean playing;

    public GoodsPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        video = new BaseVideoView(context, null);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumb.setBackgroundColor(Color.parseColor("#333333"));
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = Math.round(56 * getResources().getDisplayMetrics().density);
        play = new TextView(context);
        play.setText("▶");
        play.setTextSize(24);
        play.setTextColor(Color.WHITE);
        play.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0x80000000);
        play.setBackground(circle);
        addView(play, new LayoutParams(size, size, Gravity.CENTER));
        play.setOnClickListener(v -> startPlay());
        video.setOnCompletionListener(mp -> showCover());
    }

    /**
     * @param url           video address
     * @param cacheWithPlay unused: the video is streamed
     * @param title         kept as the content description
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        setContentDescription(title);
        video.stopPlayback();
        showCover();
    }

    public void loadThumbImg(String thumbUrl) {
        Glide.with(getContext()).load(thumbUrl).into(thumb);
    }

    /** The banner whose auto paging pauses while the video plays. */
    public void setGoodsBanner(Banner banner) {
        this.banner = banner;
    }

    private void startPlay() {
        if (url == null) {
            return;
        }
        thumb.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        playing = true;
        if (banner != null) {
            banner.stop();
        }
        video.setVideoPath(url);
        video.start();
    }

    private void showCover() {
        thumb.setVisibility(View.VISIBLE);
        play.setVisibility(View.VISIBLE);
        if (playing && banner != null) {
            banner.start();
        }
        playing = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        video.stopPlayback();
        showCover();
        super.onDetachedFromWindow();
    }
}
