package com.calvelio.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Shows the adapter's items one at a time and rolls to the next every few seconds, the new item
 * coming up from below. As a lifecycle observer it pauses while its screen is paused.
 */
public class VerticalSwitchView extends ViewAnimator implements DefaultLifecycleObserver {

    private static final long INTERVAL = 3000;
    private static final long ANIM = 500;

    private VerticalSwitchViewAdapter adapter;
    private int position;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showNextItem();
            postDelayed(this, INTERVAL);
        }
    };

    public VerticalSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAnimations(false);
    }

    /** false: vertical roll; true: horizontal roll (new item from the right). */
    void setAnimations(boolean horizontal) {
        setInAnimation(slide(horizontal, 1, 0));
        setOutAnimation(slide(horizontal, 0, -1));
    }

    private static Animation slide(boolean horizontal, float from, float to) {
        int rel = Animation.RELATIVE_TO_SELF;
        Animation a = horizontal ? new TranslateAnimation(rel, from, rel, to, rel, 0, rel, 0)
                : new TranslateAnimation(rel, 0, rel, 0, rel, from, rel, to);
        a.setDuration(ANIM);
        return a;
    }

    public void setAdapter(VerticalSwitchViewAdapter adapter) {
        this.adapter = adapter;
        refreshData();
    }

    /** Rebuilds the item views from the adapter, shows the first item and restarts rolling. */
    public void refreshData() {
        stopSwitcherRepeat();
        removeAllViews();
        position = 0;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        for (int i = 0; i < 2; i++) {
            addView(adapter.onCreateView(this));
        }
        adapter.onBindView(getChildAt(0), 0);
        setDisplayedChild(0);
        reStartSwitcherRepeat();
    }

    public void stopSwitcherRepeat() {
        removeCallbacks(next);
    }

    /** Starts rolling again when there is more than one item. */
    public void reStartSwitcherRepeat() {
        stopSwitcherRepeat();
        if (adapter != null && adapter.getCount() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    private void showNextItem() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2 || getChildCount() < 2) {
            return;
        }
        position = (position + 1) % count;
        adapter.onBindView(getChildAt(1 - getDisplayedChild()), position);
        showNext();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        reStartSwitcherRepeat();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopSwitcherRepeat();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSwitcherRepeat();
        super.onDetachedFromWindow();
    }

    /** Supplies the item views. */
    public interface VerticalSwitchViewAdapter {
        int getCount();

        View onCreateView(VerticalSwitchView parent);

        void onBindView(View view, int position);
    }
}
