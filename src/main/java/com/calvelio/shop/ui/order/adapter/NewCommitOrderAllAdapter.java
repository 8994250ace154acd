package com.calvelio.shop.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.ui.order.Bean.OrderTradeBean;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

/**
 * The per-market blocks of the cart order: market name, then each store with its goods count,
 * and the buyer's remark.
 */
public class NewCommitOrderAllAdapter extends BaseRecyclerViewAdapter<OrderTradeBean> {

    public NewCommitOrderAllAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        LinearLayout block = new LinearLayout(context);
        block.setOrientation(LinearLayout.VERTICAL);
        block.setBackgroundColor(Color.WHITE);
        int pad = (int) UIUtil.dp2px(context, 12);
        block.setPadding(pad, pad, pad, pad);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = pad / 2;
        block.setLayoutParams(params);
        return new BaseViewHolder(block);
    }

    @Override
    public void onBindView(BaseViewHolder holder, OrderTradeBean item, int position) {
        LinearLayout block = (LinearLayout) holder.itemView;
        block.removeAllViews();
        if (!TextUtils.isEmpty(item.getmStoreName())) {
            line(block, item.getmStoreName(), 15, "#333333");
        }
        if (item.getAllTradeItems() != null) {
            for (OrderTradeBean.TradeItem trade : item.getAllTradeItems()) {
                line(block, trade.getStoreName() + "  共" + trade.getGoodsNum() + "件", 14, "#666666");
            }
        }
        if (!TextUtils.isEmpty(item.getOrderRemark())) {
            line(block, "备注：" + item.getOrderRemark(), 13, "#999999");
        }
    }

    private void line(LinearLayout block, String text, int size, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(Color.parseColor(color));
        view.setPadding(0, 4, 0, 4);
        block.addView(view);
    }
}
