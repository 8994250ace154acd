/*
 * A plain AlertDialog with a cancel button and a delete button. The delete button calls the
 * listener given to setOnCollectDeleteListener; when no listener is set, pressing it calls
 * nothing.
 */
package com.calvelio.shop.ui.order.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Asks to confirm a delete.
 */
public class DeleteOrderSimpleDialog extends AlertDialog {

    private OnDeleteListener listener;

    public DeleteOrderSimpleDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Message and buttons are set before super.onCreate, because that call builds the alert's
        // layout from whatever is set so far.
        setMessage("确定要删除吗？");
        setButton(BUTTON_NEGATIVE, "取消", (d, w) -> dismiss());
        setButton(BUTTON_POSITIVE, "删除", (d, w) -> {
            if (listener != null) {
                listener.onDelete();
            }
        });
        super.onCreate(savedInstanceState);
    }

    public void setOnCollectDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
