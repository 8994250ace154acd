/*
 * Stand-in for com.lxj:xpopup (not served). The popup is itself the content view. Like XPopup,
 * show() does its work in a post to the main thread, so what the caller sets right after show()
 * (listeners, data) is in place when onCreate() runs: the first time it inflates
 * getImplLayoutId() into the popup and runs onCreate(), then each time it puts the popup into an
 * android Dialog (reused) and runs onShow(); dismiss() closes the Dialog and onDismiss() follows
 * once it is gone (also after back/outside taps). The height is capped at getMaxHeight() when
 * that is above 0. When the host is a LifecycleOwner, its destruction closes the popup and runs
 * onDestroy().
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();

    private Dialog dialog;
    private boolean created;
    private boolean showing;
    /** show() was called and its post has not run yet. */
    private boolean pending;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout shown in the popup; 0 for popups that build their views in onCreate(). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the layout is in place. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Runs when the hosting lifecycle is destroyed. */
    public void onDestroy() {
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Where the dialog window sits on the screen. */
    int dialogGravity() {
        return Gravity.CENTER;
    }

    /** The dialog window width; MATCH_PARENT with CENTER gravity makes the popup full screen. */
    int dialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public BasePopupView show() {
        if (!pending) {
            pending = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (pending) {
                    pending = false;
                    attach();
                }
            });
        }
        return this;
    }

    private void attach() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnCancelListener(d -> dismiss());
            dialog.setOnDismissListener(d -> onDismiss());
            if (getContext() instanceof LifecycleOwner) {
                ((LifecycleOwner) getContext()).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        if (dialog.isShowing()) {
                            showing = false;
                            dialog.dismiss();
                        }
                        onDestroy();
                    }
                });
            }
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                inflate(getContext(), getImplLayoutId(), this);
            }
            onCreate();
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(dialogWidth(), dialogWidth() == ViewGroup.LayoutParams.MATCH_PARENT
                    && dialogGravity() == Gravity.CENTER ? ViewGroup.LayoutParams.MATCH_PARENT
                    : ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(dialogGravity());
            if (!popupInfo.hasShadowBg) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (popupInfo.popupAnimation == PopupAnimation.NoAnimation) {
                window.setWindowAnimations(0);
            }
        }
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        if (!showing) {
            showing = true;
            dialog.show();
            onShow();
        }
    }

    public void dismiss() {
        pending = false;
        if (showing) {
            showing = false;
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return showing || pending;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0) {
            int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? max : Math.min(max, MeasureSpec.getSize(heightMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
