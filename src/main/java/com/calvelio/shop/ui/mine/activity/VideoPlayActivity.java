/*
 * Plays one video from the url extra in a VideoView with a media controller, and shows the title
 * extra in the bar. Playback starts once the source is prepared, pauses when the activity pauses
 * and is stopped on destroy.
 */
package com.calvelio.shop.ui.mine.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;

/**
 * Plays one video (extras title, url).
 */
public class VideoPlayActivity extends BaseActivity<Object> {

    private VideoView videoView;

    @Override
    protected int initContentLayout() {
        return R.layout.act_video_play;
    }

    @Override
    protected void initUi() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        videoView = findViewById(R.id.vv_play);
        videoView.setMediaController(new MediaController(this));
        String url = getIntent().getStringExtra("url");
        // An empty url shows a toast and leaves the player without a source; the title and back
        // button still work.
        if (TextUtils.isEmpty(url)) {
            showToast("视频地址无效");
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
        // Playback starts on its own once the source is prepared, and the media controller
        // provides pause and seek.
        videoView.setOnPreparedListener(player -> videoView.start());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing happens only while playing, and nothing resumes playback when the screen
        // returns.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // stopPlayback releases the player before the activity is destroyed.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
