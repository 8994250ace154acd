/*
 * Shows each discount line as one horizontal row, built once in onCreateView. The row has a dark
 * name that takes the free width and a red amount at the right end. onBindView finds the two text
 * views by child index, picks the name from the marketing type and writes the amount to two
 * places.
 */
package com.calvelio.shop.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.ui.order.Bean.OrderDetailBean;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

/**
 * The activity discounts of an order: the kind of activity and the amount it took off.
 */
public class OrderActiveAdapter extends BaseRecyclerViewAdapter<OrderDetailBean.TradePriceBean.DiscountsPriceDetailsBean> {

    public OrderActiveAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        int pad = (int) UIUtil.dp2px(context, 6);
        row.setPadding(0, pad, 0, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setTextColor(Color.parseColor("#333333"));
        // A width of 0 with weight 1 lets the name fill whatever the amount leaves, so the amount
        // sits at the row's right edge.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView money = new TextView(context);
        money.setTextColor(Color.parseColor("#E5262B"));
        // onBindView reads the name as child 0 and the amount as child 1, so this add order must
        // stay.
        row.addView(money);
        return new BaseViewHolder(row);
    }

    @Override
    public void onBindView(BaseViewHolder holder, OrderDetailBean.TradePriceBean.DiscountsPriceDetailsBean item, int position) {
        // Amounts are rounded half up to two places, so 5.005 shows as -¥5.01 and a missing amount
        // as -¥0.00.
        LinearLayout row = (LinearLayout) holder.itemView;
        String name;
        switch (item.getMarketingType()) {
            case 0:
                name = "满减优惠";
                break;
            case 1:
                name = "满折优惠";
                break;
            case 2:
                name = "满赠优惠";
                break;
            // Any type other than 0, 1 or 2 falls back to the general activity name.
            default:
                name = "活动优惠";
                break;
        }
        ((TextView) row.getChildAt(0)).setText(name);
        ((TextView) row.getChildAt(1)).setText("-¥" + (item.getDiscounts() == null ? "0.00" : item.getDiscounts().setScale(2, java.math.BigDecimal.ROUND_HALF_UP).toPlainString()));
    }
}
