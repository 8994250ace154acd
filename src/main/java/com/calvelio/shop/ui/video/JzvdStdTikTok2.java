package com.calvelio.shop.ui.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Looping player of the followed-videos feed; behaves as JzvdStdTikTok.
 */
public class JzvdStdTikTok2 extends JzvdStdTikTok {

    public JzvdStdTikTok2(Context context) {
        super(context);
    }

    public JzvdStdTikTok2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
