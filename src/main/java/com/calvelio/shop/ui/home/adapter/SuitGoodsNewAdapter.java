/*
 * Binds each goods of a package into the shared item_gifts layout, showing image, name and market
 * price. A tap opens GoodsDetailActivity with only the goods id.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

/**
 * The goods of a package (搭配购): image, name and price; a tap opens that goods' detail.
 */
public class SuitGoodsNewAdapter extends BaseRecyclerViewAdapter<GoodsDetailBean.GoodsInfosBean> {

    public SuitGoodsNewAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gifts, parent, false));
    }

    @Override
    public void onBindView(BaseViewHolder holder, GoodsDetailBean.GoodsInfosBean bean, int position) {
        // Glide loads into the recycled ImageView, which replaces any image from a previous
        // binding of that holder.
        Glide.with(context).load(bean.getGoodsInfoImg()).into((ImageView) holder.getView(R.id.siv));
        ((TextView) holder.getView(R.id.tv_titlea)).setText(bean.getGoodsInfoName());
        ((TextView) holder.getView(R.id.tv_jiage)).setText(bean.getMarketPrice() == null ? "" : "¥" + bean.getMarketPrice());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("goodsId", bean.getGoodsId());
            // Unlike HomeNativeGoodsAdapter, no goodsInfoId extra is added.
            context.startActivity(intent);
        });
    }
}
