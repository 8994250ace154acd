/*
 * Shows a goods item's spec options as selectable chips and marks each one as out of stock or
 * presale. mIndex holds the single selected position. A tap stores the tapped position and redraws
 * every chip so the old selection clears, then passes the tapped spec to the optional listener.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.bean.GoodsAttrBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

/**
 * 产品规格adapter
 */
public class GoodsSpuAdapter extends BaseRecyclerViewAdapter<GoodsAttrBean.GoodsAttrInfo> {
    private OnItemListener listener;
    /**
     * -1 means no chip is selected; the field is public and has a setter, so callers can preselect
     * a chip before the list shows.
     */
    public int mIndex = -1;

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public GoodsSpuAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_spu, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, final GoodsAttrBean.GoodsAttrInfo infoBean, final int position) {
        final TextView tv_subject_1 = holder.getView(R.id.tv_subject_1);
        final ImageView iv_suject_no_stock_1 = holder.getView(R.id.iv_suject_no_stock_1);
        final ImageView iv_suject_no_stock_2 = holder.getView(R.id.iv_suject_no_stock_2);
        tv_subject_1.setText(infoBean.getSpecTitle());
        // 缺货
        if ((infoBean.getStock() < 1 && infoBean.getIsPresell() == 0)
                || (infoBean.getIsPresell() == 1)
                && (infoBean.getPresellStock() < 1)) {
            // && binds tighter than ||, so this branch covers a non-presale spec with stock below
            // 1, or a presale spec with presell stock below 1. A presale spec with presell stock 0
            // lands here, not in the presale branch.
            iv_suject_no_stock_1.setVisibility(View.VISIBLE);
            iv_suject_no_stock_2.setVisibility(View.GONE);
        } else if (infoBean.getIsPresell() == 1 && infoBean.getPresellStock() > 0) { // 预售
            // Reached only by presale specs with presell stock above 0; they show the second
            // marker instead.
            iv_suject_no_stock_2.setVisibility(View.VISIBLE);
            iv_suject_no_stock_1.setVisibility(View.GONE);
        } else {
            // Specs not caught above show neither marker. Both markers are hidden explicitly
            // because views are recycled.
            iv_suject_no_stock_1.setVisibility(View.GONE);
            iv_suject_no_stock_2.setVisibility(View.GONE);
        }
        // Only the chip at mIndex gets the selected background and yellow text; every other chip
        // is reset to the default look.
        if (position == mIndex) {
            tv_subject_1.setBackgroundResource(R.drawable.shape_bg_qian_huise_selected_4);
            tv_subject_1.setTextColor(context.getResources().getColor(R.color.app_color_yellow));
        } else {
            tv_subject_1.setTextColor(context.getResources().getColor(R.color.app_color_main_black));
            tv_subject_1.setBackgroundResource(R.drawable.shape_bg_qian_huise_4);
        }
        tv_subject_1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Uses the position captured at bind time. The whole
                                                // list is redrawn because the adapter does not track
                                                // which chip was selected before.
                                                setIndex(position);
                                                notifyDataSetChanged();
                                                if (listener != null) {
                                                    listener.onItemListener(infoBean);
                                                }
                                            }
                                        }
        );

    }

    /**
     * Receives the tapped spec after the selection has already moved to it.
     */
    public interface OnItemListener {
        void onItemListener(GoodsAttrBean.GoodsAttrInfo item);
    }

    public void setItemListener(OnItemListener listener) {
        this.listener = listener;
    }
}
