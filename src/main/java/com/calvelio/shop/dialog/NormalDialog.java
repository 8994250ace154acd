/*
 * Shows a title, a message and one or two buttons, filled from a layout through the base class's
 * init, initView, setViewData and initEvent hooks. Texts given through the setters are stored in
 * fields and pushed to the views by applyContent, which does nothing until initView has bound
 * them, so the setters work before or after the views exist. Clicks go to one listener, or just
 * close the dialog when none is set.
 */
package com.calvelio.shop.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.dialog.BaseDialog;

/**
 * A titled question with a left (cancel) and a right (confirm) button, or with the right button
 * only. Texts may be set before or after show().
 */
public class NormalDialog extends BaseDialog {

    public interface OnConfirmListener {
        void onConfirmLeft(View view);

        void onConfirmRight(View view);
    }

    private TextView titleTv;
    private TextView contentTv;
    private TextView leftTv;
    private TextView rightTv;
    private View dividerView;
    private String title;
    private String content;
    private String leftText;
    private String rightText;
    /**
     * True by default, so a dialog that never gets data shows both buttons and the divider.
     */
    private boolean showLeft = true;
    private OnConfirmListener onConfirmListener;

    public NormalDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, hence before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int init() {
        return R.layout.dialog_normal;
    }

    @Override
    protected void initView(View view) {
        titleTv = view.findViewById(R.id.normal_dialog_title);
        contentTv = view.findViewById(R.id.normal_dialog_content);
        leftTv = view.findViewById(R.id.normal_dialog_left);
        rightTv = view.findViewById(R.id.normal_dialog_right);
        dividerView = view.findViewById(R.id.normal_dialog_divider);
    }

    @Override
    protected void setViewData() {
        applyContent();
    }

    @Override
    protected void initEvent() {
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    /**
     * Without a listener either button just closes the dialog.
     */
    @Override
    public void onClick(View v) {
        // With a listener set, neither button closes the dialog; the listener has to call dismiss
        // itself.
        if (onConfirmListener == null) {
            dismiss();
        } else if (v == leftTv) {
            onConfirmListener.onConfirmLeft(v);
        } else {
            onConfirmListener.onConfirmRight(v);
        }
    }

    /**
     * Title, message and both button texts.
     */
    public void setDataContent(String title, String content, String leftText, String rightText) {
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.showLeft = true;
        applyContent();
    }

    /**
     * Title, message and a single button (reported as onConfirmRight).
     */
    public void setDataContentByNoCancel(String title, String content, String sureText) {
        this.title = title;
        this.content = content;
        // Clearing leftText leaves whatever text the left view already had, though it is hidden
        // anyway.
        this.leftText = null;
        this.rightText = sureText;
        this.showLeft = false;
        applyContent();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    private void applyContent() {
        // Null until initView ran; the stored fields are then applied by setViewData instead.
        if (titleTv == null) {
            return;
        }
        titleTv.setText(title);
        // A null or empty title hides the title view rather than leaving a blank row.
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentTv.setText(content);
        // A null text keeps the button's current text, at first the one from the layout.
        if (leftText != null) {
            leftTv.setText(leftText);
        }
        if (rightText != null) {
            rightTv.setText(rightText);
        }
        leftTv.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        // The divider follows the left button, so a single-button dialog shows no stray separator.
        dividerView.setVisibility(showLeft ? View.VISIBLE : View.GONE);
    }
}
