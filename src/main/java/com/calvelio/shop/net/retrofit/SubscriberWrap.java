package com.calvelio.shop.net.retrofit;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the app's requests: callers implement onNext and override the others as needed.
 * By default an error is only logged.
 */
public abstract class SubscriberWrap<T> implements Observer<T> {

    private static final String TAG = "SubscriberWrap";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed: " + e.getMessage(), e);
    }

    @Override
    public void onComplete() {
    }
}
