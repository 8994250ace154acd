package com.calvelio.shop.net.callback;

import com.calvelio.shop.net.exception.ApiException;

/**
 * Callbacks of an XHttp request: onStart on subscribe, onSuccess per result, then onCompleted, or
 * onError instead.
 */
public abstract class CallBack<T> {

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t) throws Throwable;
}
