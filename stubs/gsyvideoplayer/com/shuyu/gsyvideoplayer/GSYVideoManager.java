/*
 * Stand-in for GSYVideoPlayer (not served, needs ijkplayer natives): no player ever runs, so no
 * video is full screen and there is nothing to release.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {

    /** Always false: no video was put into full screen. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public static void releaseAllVideos() {
    }
}
