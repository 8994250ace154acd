package com.calvelio.shop.util;

import android.os.CountDownTimer;

/**
 * A CountDownTimer that reports each tick and the end to a listener.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private MyCountDownTimerUtils listener;

    /**
     * @param millisInFuture    total time in ms
     * @param countDownInterval tick interval in ms
     */
    public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setMyCountDownTimerUtils(MyCountDownTimerUtils listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            listener.onChange(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    /** Tick and end callbacks; onChange gets the remaining milliseconds. */
    public interface MyCountDownTimerUtils {
        void onChange(long millisUntilFinished);

        void onFinish();
    }
}
