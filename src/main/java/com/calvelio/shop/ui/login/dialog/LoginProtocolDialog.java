/*
 * Centred consent popup whose content comes from AppFirstDialog.consentView. Each of its two
 * buttons closes the popup and then, if a listener was set, tells it to enter or to cancel.
 */
package com.calvelio.shop.ui.login.dialog;

import android.content.Context;

import com.calvelio.shop.ui.home.dialog.AppFirstDialog;
import com.calvelio.shop.ui.shopcar.dialog.CommitGoodsDialog;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Asks to accept the user agreement and privacy policy before logging in: "同意并继续" reports
 * enter, "取消" reports cancel; both close the dialog.
 */
public class LoginProtocolDialog extends CenterPopupView {

    /**
     * Reuses CommitGoodsDialog's confirm-or-cancel listener type; it may stay null, and the popup
     * still closes.
     */
    private CommitGoodsDialog.CommitListener commitListener;

    public LoginProtocolDialog(Context context) {
        super(context);
    }

    public void setCommitListener(CommitGoodsDialog.CommitListener commitListener) {
        this.commitListener = commitListener;
    }

    @Override
    protected void onCreate() {
        addView(AppFirstDialog.consentView(getContext(), "服务协议及隐私保护",
                "请阅读并同意《用户协议》和《隐私政策》后登录。",
                "同意并继续", v -> {
                    // Dismissing first means the listener runs while the popup is already closing.
                    dismiss();
                    if (commitListener != null) {
                        commitListener.enter();
                    }
                }, "取消", v -> {
                    dismiss();
                    if (commitListener != null) {
                        commitListener.cancel();
                    }
                }));
    }
}
