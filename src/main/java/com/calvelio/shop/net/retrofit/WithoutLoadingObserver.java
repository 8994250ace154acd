package com.calvelio.shop.net.retrofit;

import android.util.Log;

import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a raw server answer with no loading dialog: success code "K-000000" goes to
 * onSuccess, any other answer to onFail, a transport error to onAllError.
 */
public abstract class WithoutLoadingObserver<T> implements Observer<BaseResCallBack<T>> {

    private static final String TAG = "WithoutLoadingObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResCallBack<T> respond) {
        if (respond != null && "K-000000".equals(respond.getCode())) {
            onSuccess(respond);
        } else {
            onFail(respond);
        }
    }

    @Override
    public void onError(Throwable e) {
        onAllError(e);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(BaseResCallBack<T> respond);

    protected abstract void onAllError(Throwable e);

    /**
     * A server answer with a failure code (or none); logged unless overridden.
     */
    protected void onFail(BaseResCallBack<T> respond) {
        Log.w(TAG, "request failed: " + (respond == null ? "no answer" : respond.getCode() + " " + respond.getMessage()));
    }
}
