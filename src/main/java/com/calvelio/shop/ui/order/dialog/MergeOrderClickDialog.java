/*
 * Builds a centered confirm popup in code, with a cancel button and a confirm button. Its message
 * names the action picked by clickMode and the number of orders. setData and setOnClickListener
 * must both run before the popup is shown, because onCreate reads the mode, list size and listener
 * once; later calls do not change the built views.
 */
package com.calvelio.shop.ui.order.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelio.shop.ui.order.Bean.MergeOrderInfoBean;
import com.calvelio.shop.util.UIUtil;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 * Warns that an action on a merged order acts on all its orders (mode 1 cancel, 2 pay, 3 after
 * sales); "确定" calls the listener set with setOnClickListener.
 */
public class MergeOrderClickDialog extends CenterPopupView {

    private List<MergeOrderInfoBean> orders;
    /**
     * A value of 1 picks the cancel wording and 2 the pay wording. Any other value, 0 included,
     * picks the after-sales wording.
     */
    private int clickMode;
    private View.OnClickListener confirmListener;

    public MergeOrderClickDialog(Context context) {
        super(context);
    }

    public void setData(List<MergeOrderInfoBean> orders, int clickMode) {
        this.orders = orders;
        this.clickMode = clickMode;
    }

    /** The confirm action (this popup itself takes no clicks). */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Overrides View's setter, so the listener never reaches the popup's own click handling.
        // onCreate reads it once, when it builds the confirm button.
        this.confirmListener = listener;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        int pad = (int) UIUtil.dp2px(context, 18);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        String action = clickMode == 1 ? "取消" : clickMode == 2 ? "支付" : "申请售后";
        TextView message = new TextView(context);
        message.setTextSize(15);
        message.setTextColor(Color.parseColor("#333333"));
        // A null list counts as 0 orders. For example, 3 orders with clickMode 2 gives the pay
        // wording followed by the count 3.
        message.setText("该订单为合并订单，" + action + "将同时作用于" + (orders == null ? 0 : orders.size()) + "个订单，是否继续？");
        root.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        // Both buttons get width 0 and weight 1, so they split the row evenly.
        buttons.addView(button("取消", null), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button("确定", confirmListener), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        addView(root, new LayoutParams((int) UIUtil.dp2px(context, 290), LayoutParams.WRAP_CONTENT));
    }

    private TextView button(String text, View.OnClickListener action) {
        TextView view = new TextView(getContext());
        int pad = (int) UIUtil.dp2px(getContext(), 12);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(Color.parseColor(action != null ? "#B30D19" : "#666666"));
        // Each button dismisses the popup first and then runs its action. A null action, as on
        // cancel, only dismisses, and its text is grey instead of red.
        view.setOnClickListener(v -> {
            dismiss();
            if (action != null) {
                action.onClick(v);
            }
        });
        return view;
    }
}
