package com.calvelio.shop.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Video page of the home banners; plays its clip in a loop.
 */
public class BannerPlayer extends BaseVideoView {

    public BannerPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(mp -> mp.setLooping(true));
    }

    /**
     * @param url           video address
     * @param cacheWithPlay unused: the video is streamed
     * @param title         kept as the content description
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        setContentDescription(title);
        setVideoPath(url);
    }

    public void startPlayLogic() {
        start();
    }
}
