/*
 * A plain Android dialog with three stacked text rows for collect, delete and cancel. A tap on any
 * row dismisses the dialog and then runs that row's action. The first two rows forward to the
 * listener only if one has been set, and the cancel row does nothing more.
 */
package com.calvelio.shop.ui.shopcar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelio.shop.util.UIUtil;

/**
 * Long-press menu of a cart goods: move to the followed goods, or delete from the cart.
 */
public class ShopCarCollectAndDeleteDialog extends Dialog {

    /**
     * May stay null; the actions check it when tapped, so a late setOnCollectDeleteListener still
     * takes effect.
     */
    private OnCollectDeleteListener listener;

    public ShopCarCollectAndDeleteDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        item(root, "移入关注", () -> {
            if (listener != null) {
                listener.onCollect();
            }
        });
        item(root, "删除", () -> {
            if (listener != null) {
                listener.onDelete();
            }
        });
        // A null action makes this row only close the dialog.
        item(root, "取消", null);
        setContentView(root);
    }

    private void item(LinearLayout root, String text, Runnable action) {
        TextView view = new TextView(getContext());
        int pad = (int) UIUtil.dp2px(getContext(), 14);
        // The horizontal padding is three times the vertical one: 42dp against 14dp.
        view.setPadding(pad * 3, pad, pad * 3, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextSize(15);
        view.setTextColor(Color.parseColor("#333333"));
        view.setOnClickListener(v -> {
            // Dismiss runs before the action, so the dialog closes even when the action is null or
            // no listener is set.
            dismiss();
            if (action != null) {
                action.run();
            }
        });
        root.addView(view);
    }

    public void setOnCollectDeleteListener(OnCollectDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnCollectDeleteListener {
        void onCollect();

        void onDelete();
    }
}
