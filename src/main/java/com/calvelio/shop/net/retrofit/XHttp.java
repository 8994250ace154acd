/*
 * Adapts an RxJava Observable to the app's CallBack. with() starts a Builder, the setters record
 * the cache settings, and execute() subscribes an Observer that forwards each signal. onStart runs
 * when the subscription begins, and each item goes to onSuccess wrapped in a CacheResult. If
 * onSuccess throws, the subscription is cancelled and the throw becomes onError. Errors always
 * reach the callback as ApiException.
 */
package com.calvelio.shop.net.retrofit;

import com.calvelio.shop.cache.converter.GsonDiskConverter;
import com.calvelio.shop.cache.model.CacheMode;
import com.calvelio.shop.cache.model.CacheResult;
import com.calvelio.shop.net.callback.CallBack;
import com.calvelio.shop.net.callback.ProgressLoadingCallBack;
import com.calvelio.shop.net.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Runs a request Observable with a cache policy and reports to a CallBack, wrapping each result in
 * a CacheResult. Usage: XHttp.with(observable).cacheMode(…).cacheKey(…).execute(callBack).
 */
public class XHttp {

    public static <T> Builder<T> with(Observable<T> observable) {
        return new Builder<>(observable);
    }

    /**
     * Request settings. NO_CACHE and ONLY_REMOTE always ask the network, so key and converter are
     * only recorded.
     */
    public static class Builder<T> {
        private final Observable<T> observable;
        private CacheMode cacheMode = CacheMode.NO_CACHE;
        private String cacheKey;
        private GsonDiskConverter diskConverter;

        Builder(Observable<T> observable) {
            this.observable = observable;
        }

        public Builder<T> cacheMode(CacheMode cacheMode) {
            this.cacheMode = cacheMode;
            return this;
        }

        public Builder<T> cacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        public Builder<T> cacheDiskConverter(GsonDiskConverter diskConverter) {
            this.diskConverter = diskConverter;
            return this;
        }

        /**
         * Subscribes; an exception thrown by onSuccess is reported to onError.
         *
         * @return the subscription, to cancel the request
         */
        public Disposable execute(final CallBack<CacheResult<T>> callBack) {
            // A one-element array lets the anonymous Observer store the Disposable it receives
            // into a final local.
            final Disposable[] subscription = new Disposable[1];
            observable.subscribe(new Observer<T>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Stored before onStart so that onNext can dispose it and execute can return
                    // it.
                    subscription[0] = d;
                    if (callBack instanceof ProgressLoadingCallBack) {
                        ((ProgressLoadingCallBack<?>) callBack).subscription(d);
                    }
                    callBack.onStart();
                }

                @Override
                public void onNext(T t) {
                    try {
                        callBack.onSuccess(new CacheResult<>(false, t));
                    } catch (Throwable e) {
                        // Disposing first stops later items and onComplete, so after a failing
                        // onSuccess the callback gets onError and not onCompleted.
                        subscription[0].dispose();
                        callBack.onError(new ApiException(e));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // An ApiException raised upstream is passed on as is rather than wrapped a
                    // second time.
                    callBack.onError(e instanceof ApiException ? (ApiException) e : new ApiException(e));
                }

                @Override
                public void onComplete() {
                    callBack.onCompleted();
                }
            });
            // Holds what onSubscribe stored, or null if the source had not called onSubscribe by
            // the time subscribe returned.
            return subscription[0];
        }
    }
}
