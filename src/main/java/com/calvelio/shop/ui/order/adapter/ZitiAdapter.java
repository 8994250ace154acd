/*
 * Shows each delivery way as a text chip made in code. onCreateDefViewHolder builds the padded,
 * centred view, and convert sets its name from wayName and its colours from the item's sele flag.
 * Both colour pairs are set on each bind, so a recycled chip never keeps an earlier highlight.
 */
package com.calvelio.shop.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.ui.order.Bean.GetOrderDeliverBean;
import com.calvelio.shop.util.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The delivery ways a store offers, one chip each; the picked one (sele) is highlighted.
 */
public class ZitiAdapter extends BaseQuickAdapter<GetOrderDeliverBean.StoreWayResDTOList, BaseViewHolder> {

    /**
     * The context is kept here because the chip views are made in code and the base constructor
     * called here takes only a layout id.
     */
    private final Context context;

    public ZitiAdapter(Context context) {
        // No layout is given, since onCreateDefViewHolder builds the chip view itself.
        super(0);
        this.context = context;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        int pad = (int) UIUtil.dp2px(context, 8);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = pad;
        view.setLayoutParams(params);
        // The horizontal padding is twice the vertical one, and the right margin keeps the same
        // gap between chips.
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(13);
        return createBaseViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GetOrderDeliverBean.StoreWayResDTOList item) {
        TextView view = (TextView) holder.itemView;
        view.setText(wayName(item.getDeliverWay()));
        view.setTextColor(Color.parseColor(item.isSele() ? "#B30D19" : "#333333"));
        view.setBackgroundColor(Color.parseColor(item.isSele() ? "#FFF3F3" : "#F5F5F5"));
    }

    /**
     * The name of a delivery way code, as the order detail names them.
     */
    private static String wayName(String way) {
        // A null code is turned into the empty string first, since a switch on a null String
        // throws a NullPointerException.
        switch (way == null ? "" : way) {
            case "1":
                return "托运部";
            case "2":
                return "快递到家";
            case "3":
                return "自提";
            case "4":
                return "配送到家（自费）";
            case "5":
                return "站点自提";
            case "6":
                return "上门自提";
            case "7":
                return "配送到店（自费）";
            case "8":
                return "指定专线";
            case "9":
                return "同城配送（到付）";
            case "10":
                return "快递到家（到付）";
            case "11":
                return "快递到家(自费)";
            case "12":
                return "配送到家";
            default:
                // Unknown codes are shown with the code appended, so "13" gives 配送方式13.
                return "配送方式" + way;
        }
    }
}
