/*
 * Shows a GIF loading popup while a request runs. onStart opens it through XPopup, and onCompleted
 * or onError close it and clear the stored references. Subclasses supply the Context and can turn
 * the popup off through the constructor.
 */
package com.calvelio.shop.net.callback;

import android.content.Context;

import com.calvelio.shop.dialog.GifDialog;
import com.calvelio.shop.net.exception.ApiException;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import io.reactivex.disposables.Disposable;

public abstract class ProgressLoadingCallBack<T> extends CallBack<T> {

    private Disposable mDisposable;

    private GifDialog mDialog;
    private BasePopupView basePopupView;

    /**
     * 是否需要弹框
     */
    private boolean showDialog;

    public ProgressLoadingCallBack() {
        showDialog = true;
    }

    /**
     * With false, onStart creates nothing and this class never calls getContext.
     */
    public ProgressLoadingCallBack(boolean showDialog) {
        this.showDialog = showDialog;
    }

    /**
     * 显示加载框
     */
    private void showProgress() {
        if (showDialog) {
            mDialog = new GifDialog(getContext());
            basePopupView = new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .asCustom(mDialog)
                    .show();
        }
    }

    /**
     * 隐藏加载框
     */
    private void dismissProgress() {
        // Both fields are cleared even when no dialog was shown, so a second call only resets
        // them.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = null;
        basePopupView = null;

    }

    @Override
    public void onStart() {
        showProgress();
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(ApiException e) {
        dismissProgress();
    }

    public void subscription(Disposable d) {
        mDisposable = d;
    }

    protected abstract Context getContext();


}
