/*
 * Stand-in for the private com.tomtaw common_ui library (not published): unwraps the answer
 * envelope; an answer whose code is not "K-000000" becomes an error. The error's message is the
 * code for an expired login ("K-000015", which the screens test for), else the server's message,
 * else the message given here.
 */
package com.tomtaw.common_ui.model.response.base.trans;

import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class ApiDataErrorTrans<T> implements ObservableTransformer<BaseResCallBack<T>, T> {

    public static final String SUCCESS = "K-000000";
    public static final String LOGIN_EXPIRED = "K-000015";

    private final String errorMessage;

    public ApiDataErrorTrans(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseResCallBack<T>> upstream) {
        return upstream.flatMap(res -> {
            if (SUCCESS.equals(res.getCode())) {
                // RxJava 2 carries no null: an empty context completes without an item
                return res.getContext() == null ? Observable.<T>empty() : Observable.just(res.getContext());
            }
            String message = LOGIN_EXPIRED.equals(res.getCode()) ? res.getCode()
                    : res.getMessage() != null ? res.getMessage() : errorMessage;
            return Observable.<T>error(new RuntimeException(message));
        });
    }
}
