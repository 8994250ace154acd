/*
 * Shows a message with one confirm button, laid out through the base class's init, initView,
 * setViewData and initEvent hooks. Texts from setDataContent are kept in fields and applied by
 * applyContent once the views are bound, so they can be set before or after the views exist.
 */
package com.calvelio.shop.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.dialog.BaseDialog;

/**
 * A message with a single confirm button (for example the forced-logout notice).
 */
public class OnlySureDialog extends BaseDialog {

    public interface OnConfirmListener {
        void onConfirmSure(View view);
    }

    private TextView contentTv;
    private TextView sureTv;
    private String content;
    private String sureText;
    private OnConfirmListener onConfirmListener;

    public OnlySureDialog(Context context, int themeResId, int width, int height) {
        super(context, themeResId, width, height);
    }

    @Override
    protected int init() {
        return R.layout.dialog_only_sure;
    }

    @Override
    protected void initView(View view) {
        contentTv = view.findViewById(R.id.only_sure_content);
        sureTv = view.findViewById(R.id.only_sure_btn);
    }

    @Override
    protected void setViewData() {
        applyContent();
    }

    @Override
    protected void initEvent() {
        sureTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With a listener the dialog stays open after the click; the listener must dismiss it.
        if (onConfirmListener != null) {
            onConfirmListener.onConfirmSure(v);
        } else {
            dismiss();
        }
    }

    /**
     * Sets the message and the button text; works before or after show().
     */
    public void setDataContent(String content, String sureText) {
        this.content = content;
        this.sureText = sureText;
        applyContent();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    private void applyContent() {
        // Views are unbound before initView; setViewData applies the stored texts later.
        if (contentTv == null) {
            return;
        }
        contentTv.setText(content);
        // A null button text keeps the text the layout gives the button.
        if (sureText != null) {
            sureTv.setText(sureText);
        }
    }
}
