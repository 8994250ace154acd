/*
 * Binds each gift of a full-gift activity into the item_gifts layout. Glide loads the image, the
 * name comes from the bean, and the price slot always shows the fixed label "赠品" instead of a
 * price. Rows have no click handling.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.bean.GiftBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

/**
 * The gift goods of a full-gift (买赠) activity row: image, name and "赠品".
 */
public class GIftGoodsNewAdapter extends BaseRecyclerViewAdapter<GiftBean.GiftListBean> {

    public GIftGoodsNewAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        // This layout is shared with SuitGoodsNewAdapter, which fills the same three views.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gifts, parent, false));
    }

    @Override
    public void onBindView(BaseViewHolder holder, GiftBean.GiftListBean bean, int position) {
        // Glide loads into the recycled ImageView, which replaces any image from a previous
        // binding of that holder.
        Glide.with(context).load(bean.getGoodsInfoImg()).into((ImageView) holder.getView(R.id.siv));
        ((TextView) holder.getView(R.id.tv_titlea)).setText(bean.getGoodsInfoName());
        ((TextView) holder.getView(R.id.tv_jiage)).setText("赠品");
    }
}
