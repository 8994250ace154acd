/*
 * Builds a horizontal minus / count / plus control entirely in code and reports taps to one
 * OnStepperListener. The shown count changes only through setValue; the taps just ask the
 * listener, so the owner must write the new count back. The enable flag and the non-null listener
 * together decide whether any tap does anything.
 */
package com.calvelio.shop.ui.shopcar.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelio.shop.util.UIUtil;

/**
 * The "−  count  +" control of a cart row. Tapping the count asks for a number.
 */
public class ShopCarStepperWidget extends LinearLayout {

    /**
     * The three cells appear left to right in the order cell() creates them in the constructor.
     */
    private final TextView subView;
    private final TextView numView;
    private final TextView addView;
    /**
     * The last count passed to setValue. It starts at 0, so minus stays blocked until the owner
     * sets a value.
     */
    private int value;
    private boolean enable = true;
    private OnStepperListener listener;

    public ShopCarStepperWidget(Context context) {
        this(context, null);
    }

    public ShopCarStepperWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Each cell() call also adds its view, so these three lines fix the minus, count, plus
        // order.
        subView = cell("−");
        numView = cell("0");
        // A minimum of 36dp keeps the count cell from shrinking to a single digit's width.
        numView.setMinWidth((int) UIUtil.dp2px(context, 36));
        addView = cell("+");
        subView.setOnClickListener(v -> {
            // The count never goes below 1 here; removing a goods is the delete action.
            if (enable && listener != null && value > 1) {
                listener.onSubClick();
            }
        });
        // Plus has no upper bound here; any limit is the listener's job.
        addView.setOnClickListener(v -> {
            if (enable && listener != null) {
                listener.onAddClick();
            }
        });
        // onNumClick runs before the dialog opens, and the dialog's answer arrives later through
        // onNumberChange.
        numView.setOnClickListener(v -> {
            if (enable && listener != null) {
                listener.onNumClick();
                askNumber();
            }
        });
    }

    /**
     * Creates one 28dp-high centred label, adds it to this layout, and returns it for the
     * constructor to keep.
     */
    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        int pad = (int) UIUtil.dp2px(getContext(), 6);
        view.setPadding(pad, 0, pad, 0);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextSize(15);
        view.setTextColor(Color.parseColor("#333333"));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) UIUtil.dp2px(getContext(), 28)));
        return view;
    }

    /**
     * Lets the user type a count; a valid number above 0 goes to onNumberChange.
     */
    private void askNumber() {
        EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The box starts with the current count, so confirming without typing resends that same
        // count.
        input.setText(String.valueOf(value));
        new AlertDialog.Builder(getContext())
                .setTitle("修改购买数量")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    String text = input.getText().toString().trim();
                    // Seven or more characters are rejected before parseInt, so "9999999" never
                    // reaches it and the largest accepted count is 999999. Zero, an empty box, and
                    // anything that is not digits are all dropped without a callback.
                    if (!TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text) && text.length() < 7
                            && Integer.parseInt(text) > 0 && listener != null) {
                        listener.onNumberChange(Integer.parseInt(text));
                    }
                })
                .show();
    }

    /**
     * Updates the field and the text together, without notifying the listener, so it is safe to
     * call from listener callbacks.
     */
    public void setValue(int value) {
        this.value = value;
        numView.setText(String.valueOf(value));
    }

    public int getValue() {
        return value;
    }

    /**
     * A disabled stepper shows greyed and ignores taps.
     */
    public void setEnable(boolean enable) {
        // Only text colours change; taps are blocked by the click handlers checking enable.
        this.enable = enable;
        int color = Color.parseColor(enable ? "#333333" : "#CCCCCC");
        subView.setTextColor(color);
        numView.setTextColor(color);
        addView.setTextColor(color);
    }

    public void setListener(OnStepperListener listener) {
        this.listener = listener;
    }

    /**
     * Taps on minus and plus and the typed-count answer all arrive here; none of them change the
     * value themselves.
     */
    public interface OnStepperListener {
        void onSubClick();

        void onAddClick();

        void onNumClick();

        void onExpandClick(boolean isExpand, ShopCarStepperWidget stepper);

        void onNumberChange(int num);
    }
}
