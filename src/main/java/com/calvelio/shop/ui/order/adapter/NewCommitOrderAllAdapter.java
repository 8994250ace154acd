/*
 * Builds each store block in code instead of from a layout: onCreateView makes an empty white
 * vertical box with 12dp padding and a gap above it, and onBindView fills it with two text lines
 * through the line helper. The blocks keep nothing between binds, so every bind rebuilds the
 * children from the store item.
 */
package com.calvelio.shop.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.ui.home.bean.PreCommitOrder_OrderGoodsInfoBean;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

/**
 * The stores of the cart order, one block each: store name, then its goods count and its total
 * after promotions (each store becomes an order of its own).
 */
public class NewCommitOrderAllAdapter extends BaseRecyclerViewAdapter<PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean> {

    public NewCommitOrderAllAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        LinearLayout block = new LinearLayout(context);
        block.setOrientation(LinearLayout.VERTICAL);
        block.setBackgroundColor(Color.WHITE);
        // The cast cuts the dp value to int; if dp2px gives 36.0, the padding is 36 px and the top
        // margin set below is 18.
        int pad = (int) UIUtil.dp2px(context, 12);
        block.setPadding(pad, pad, pad, pad);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = pad / 2;
        block.setLayoutParams(params);
        return new BaseViewHolder(block);
    }

    @Override
    public void onBindView(BaseViewHolder holder, PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean item, int position) {
        LinearLayout block = (LinearLayout) holder.itemView;
        // A recycled block still holds the lines of its last store, and without clearing them each
        // bind would add two more.
        block.removeAllViews();
        line(block, item.getSupplier().getStoreName(), 15, "#333333");
        // With no trade price the subtotal is left off; a goods count of 3 and a total of 128.50
        // show as 共3件  小计：¥128.50.
        String total = item.getTradePrice() == null ? "" : "  小计：¥" + item.getTradePrice().getTotalPrice();
        line(block, "共" + item.getGoodsNum() + "件" + total, 14, "#666666");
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
