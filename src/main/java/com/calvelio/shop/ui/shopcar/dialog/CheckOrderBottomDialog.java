/*
 * Builds its whole layout in code in onCreate: a centred title, then each order's id followed by a
 * horizontal row of its goods pictures, then two equal-width buttons. Either button first
 * dismisses the dialog and then, if a listener is set, calls onLeft or onRight. The click handler
 * reads the listener field when it runs, so setListener may be called at any time before the
 * click.
 */
package com.calvelio.shop.ui.shopcar.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.ui.order.Bean.CheckOrderBean;
import com.calvelio.shop.ui.order.adapter.SexSexImageAdapter;
import com.calvelio.shop.util.UIUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks whether to pay an order together with the other unpaid orders of its merged group: each
 * order with its goods pictures, then "取消合并" (left) and "合并支付" (right).
 */
public class CheckOrderBottomDialog extends BottomPopupView {

    /**
     * Keeps the caller's list as given without copying it. onCreate reads it once to build the
     * views, so it must not be null by then.
     */
    private final List<CheckOrderBean.TradeVOList> orders;
    private OnPurchaseLimitListener listener;

    public CheckOrderBottomDialog(Context context, List<CheckOrderBean.TradeVOList> orders) {
        super(context);
        this.orders = orders;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        // One padding value spaces the root, the button row's top, and the gap above each order
        // id; half of it sets the gap below the id.
        int pad = (int) UIUtil.dp2px(context, 12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("以下订单可合并支付");
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        for (CheckOrderBean.TradeVOList order : orders) {
            TextView id = new TextView(context);
            id.setPadding(0, pad, 0, pad / 2);
            id.setText("订单号：" + order.getId());
            root.addView(id);
            List<String> pics = new ArrayList<>();
            // An order without trade items still gets its id and an empty picture row.
            if (order.getTradeItems() != null) {
                for (CheckOrderBean.TradeItem item : order.getTradeItems()) {
                    pics.add(item.getPic());
                }
            }
            RecyclerView images = new RecyclerView(context);
            images.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Each order gets its own adapter, fed only that order's picture list.
            SexSexImageAdapter adapter = new SexSexImageAdapter(context);
            images.setAdapter(adapter);
            adapter.setDataList(pics);
            root.addView(images);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, pad, 0, 0);
        // Width 0 with weight 1 on both buttons splits the row equally, whatever the length of
        // their text.
        buttons.addView(button("取消合并", false), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button("合并支付", true), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        addView(root);
    }

    private TextView button(String text, boolean right) {
        TextView view = new TextView(getContext());
        int pad = (int) UIUtil.dp2px(getContext(), 10);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        // One colour swaps roles: it is the left button's text colour and the right button's
        // background, with white filling the other role.
        view.setTextColor(right ? Color.WHITE : Color.parseColor("#B30D19"));
        view.setBackgroundColor(right ? Color.parseColor("#B30D19") : Color.WHITE);
        view.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so it closes even when no listener
            // is set.
            dismiss();
            if (listener != null) {
                if (right) {
                    listener.onRight();
                } else {
                    listener.onLeft();
                }
            }
        });
        return view;
    }

    public void setListener(OnPurchaseLimitListener listener) {
        this.listener = listener;
    }

    public interface OnPurchaseLimitListener {
        void onLeft();

        void onRight();
    }
}
