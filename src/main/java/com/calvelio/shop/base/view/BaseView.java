package com.calvelio.shop.base.view;

import android.content.Context;

import com.calvelio.shop.base.entity.ServerErrorEntity;
import com.trello.rxlifecycle2.LifecycleTransformer;

import retrofit2.HttpException;

/**
 * What every screen offers its presenter: a lifecycle binding for Rx streams, a context, and the
 * error paths.
 */
public interface BaseView {

    <T> LifecycleTransformer<T> bindToLifecycleR();

    Context getRContext();

    void onAllError(Throwable e);

    /**
     * An HTTP error answer; errorEntity is its body when the body is the server's error JSON.
     */
    void onBaseServerError(HttpException httpException, ServerErrorEntity errorEntity, String errorMessage);
}
