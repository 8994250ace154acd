/*
 * Base for dialogs built from a layout resource and tied to an Activity. On creation, init()
 * supplies the layout id, which is inflated and set as content before four hooks run in a fixed
 * order: initView, setViewData, initEvent, getData. A width and height given to the four-argument
 * constructor are written to the window attributes each time show() runs. The dialog also
 * dismisses itself if it is detached from its window while still showing.
 */
package com.calvelio.shop.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    protected Activity mActivity;
    /**
     * Both sizes start as UN_CHANGED, which leaves that window dimension alone. Any other value,
     * such as a pixel count or a LayoutParams constant, is written unchanged in show().
     */
    private int width = UN_CHANGED;
    private int height = UN_CHANGED;
    public final static int UN_CHANGED = -10;
    private int reId;

    public BaseDialog(Context context) {
        super(context);
        mActivity = (Activity) context; //强转有风险
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mActivity = (Activity) context; //强转有风险
    }

    public BaseDialog(Context context, int themeResId, int width, int height) {
        super(context, themeResId);
        mActivity = (Activity) context; //强转有风险
        this.width = width;
        this.height = height;
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mActivity = (Activity) context; //强转有风险
    }

    /**
     * Must return a layout resource id. onCreate inflates it with no parent, so the root's own XML
     * layout params are not kept.
     */
    protected abstract int init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reId = init();
        View view = LayoutInflater.from(getContext()).inflate(reId, null);
        setContentView(view);
        initView(view);
        setViewData();
        initEvent();
        getData();
    }

    protected void initView(View view) {

    }

    protected void setViewData() {

    }

    protected void initEvent() {

    }

    protected void getData() {

    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), which performs onCreate on the first show, so the window
        // already holds its content. For example, width 600 with height UN_CHANGED sets lp.width
        // to 600 and keeps the existing height.
        if (this.width != UN_CHANGED || this.height != UN_CHANGED) {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            if (this.width != UN_CHANGED) {
                lp.width = this.width;
            }
            if (this.height != UN_CHANGED) {
                lp.height = this.height;
            }
            window.setAttributes(lp);
        }
    }

    //窗口分离时关闭仍在显示的对话框
    @Override
    public void onDetachedFromWindow() {
        if (isShowing()) {
            dismiss();
        }
        super.onDetachedFromWindow();
    }


    public Activity getActivity() {
        return mActivity;
    }


    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public Resources getResources() {
        return getContext().getResources();
    }


    @Override
    public void onClick(View v) {

    }

}
