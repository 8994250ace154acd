/*
 * Supplies rows to a VerticalSwitchView from a list of orders. onCreateView builds one bare row
 * holding a square picture and a text, and onBindView fills a given row for a position. Because
 * the row is built in code, onBindView reaches its parts by child index: 0 is the picture and 1 is
 * the text. The list is kept by reference, so getCount reads its current size. A tap on a bound
 * row reports that row's position to the listener set last, if there is one.
 */
package com.calvelio.shop.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.ui.order.Bean.UserOrderDataBean;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.VerticalSwitchView;

import java.util.List;

/**
 * The rolling "recent logistics" line of the mine tab: per order its first goods picture, store
 * and delivery state. A tap reports the position.
 */
public class LogisticVerticalSwitchAdapter implements VerticalSwitchView.VerticalSwitchViewAdapter {

    private final Context context;
    private final List<UserOrderDataBean.ContentBean> orders;
    private OnItemClickListener onItemClickListener;

    public LogisticVerticalSwitchAdapter(Context context, List<UserOrderDataBean.ContentBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public View onCreateView(VerticalSwitchView parent) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The size dp2px gives for 40 sets both sides of the picture's square and, divided by
        // four, the text's left padding (for example 120 px gives 30 px of padding).
        int size = (int) UIUtil.dp2px(context, 40);
        row.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setPadding(size / 4, 0, 0, 0);
        text.setMaxLines(2);
        text.setTextSize(13);
        text.setTextColor(Color.parseColor("#333333"));
        // Width 0 with weight 1 lets the text take all the width left after the picture.
        row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }

    @Override
    public void onBindView(View view, int position) {
        // A position past the end of the list, for example after the list shrank, binds nothing,
        // and the row keeps what it showed before.
        if (position >= orders.size()) {
            return;
        }
        UserOrderDataBean.ContentBean order = orders.get(position);
        LinearLayout row = (LinearLayout) view;
        // The first trade item's picture, or null when the order has no items; that null is still
        // passed to Glide's load.
        String pic = order.getTradeItems() != null && !order.getTradeItems().isEmpty() ? order.getTradeItems().get(0).getPic() : null;
        Glide.with(context).load(pic).into((ImageView) row.getChildAt(0));
        String store = order.getSupplier() == null ? "" : order.getSupplier().getStoreName();
        // Deliver way 6 selects the pickup label and every other value the in-transit label. The
        // text is the state, then two spaces and the store name when it has one, then the delivery
        // description on a second line when it is not empty.
        String state = order.getDeliverWay() == 6 ? "待自提" : "运输中";
        ((TextView) row.getChildAt(1)).setText(state + (TextUtils.isEmpty(store) ? "" : "  " + store)
                + (TextUtils.isEmpty(order.getDeliverWayDesc()) ? "" : "\n" + order.getDeliverWayDesc()));
        // The listener field is read at tap time, so a listener set after binding still gets the
        // tap.
        row.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
