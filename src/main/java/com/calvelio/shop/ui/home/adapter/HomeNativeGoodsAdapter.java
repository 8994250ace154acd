/*
 * Binds goods cards and handles two taps. The card opens GoodsDetailActivity with the goods and
 * SKU ids. The cart button first checks status and stock, then raises buyCount on the bean itself
 * and redraws the row. After that it passes the updated bean to the optional listener's
 * setChlidClickListener_1. The cart count shown is read from buyCount, so it stays correct across
 * rebinds.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.calvelio.shop.util.T;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.math.RoundingMode;

/**
 * Goods cards (one SKU each): image, name, store, prices and the count in the cart. The cart
 * button raises the SKU's buy count and hands it to listener 1, which sets the cart to it; a tap
 * on the card opens the goods detail.
 */
public class HomeNativeGoodsAdapter extends BaseRecyclerViewAdapter<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean> {

    /**
     * Optional; when it is not set, the cart button still raises the count locally.
     */
    private RecycleViewItemChlidClickListener<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean> listener;

    public HomeNativeGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_recommend_goods, parent, false));
    }

    @Override
    public void onBindView(BaseViewHolder holder, GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean bean, int position) {
        Glide.with(context).load(bean.getGoodsInfoImg()).into((ImageView) holder.getView(R.id.item_goods_image));
        ((TextView) holder.getView(R.id.item_goods_name)).setText(bean.getGoodsInfoName());
        ((TextView) holder.getView(R.id.tv_store_from)).setText(bean.getStoreName());
        ((TextView) holder.getView(R.id.item_goods_final_money)).setText(
                bean.getMarketPrice() == null ? "" : "¥" + bean.getMarketPrice().setScale(2, RoundingMode.HALF_UP));
        // The VIP block is shown only when a VIP price exists, and its text is set only then.
        holder.getView(R.id.vip_price_cl).setVisibility(bean.getVipPrice() == null ? View.GONE : View.VISIBLE);
        if (bean.getVipPrice() != null) {
            ((TextView) holder.getView(R.id.vip_price_tv)).setText("¥" + bean.getVipPrice());
        }
        // The special-price block is hidden on every card.
        holder.getView(R.id.suprice_price_cl).setVisibility(View.GONE);
        // Any status other than 0 shows the status label over the image.
        holder.getView(R.id.goods_image_status_tv).setVisibility(bean.getGoodsStatus() == 0 ? View.GONE : View.VISIBLE);
        ((TextView) holder.getView(R.id.tv_num)).setText(bean.getBuyCount() > 0 ? "x" + bean.getBuyCount() : "");
        // The count reads "x3" when buyCount is 3 and stays empty at 0.
        holder.getView(R.id.item_goods_add_shopcar_iv).setOnClickListener(v -> {
            // The tap is refused when the status is not 0 or one more would exceed stock. For
            // example, with stock 5 and buyCount 5, 6 > 5 shows the toast and nothing changes.
            if (bean.getGoodsStatus() != 0 || bean.getBuyCount() + 1 > bean.getStock()) {
                T.showCenterShort("该商品库存不足，暂无法购买");
                return;
            }
            // The bean itself is changed, so the new count survives scrolling and reaches the
            // listener.
            bean.setBuyCount(bean.getBuyCount() + 1);
            notifyItemChanged(position);
            if (listener != null) {
                // The listener receives the count after the increment, for example 1 on the first
                // tap.
                listener.setChlidClickListener_1(v, bean, position);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // Both ids are passed so the detail page can open on this SKU.
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("goodsId", bean.getGoodsId());
            intent.putExtra("goodsInfoId", bean.getGoodsInfoId());
            context.startActivity(intent);
        });
    }

    /**
     * Replaces any earlier listener; passing null stops the cart callbacks.
     */
    public void setRecycleViewItemChlidClickListener(RecycleViewItemChlidClickListener<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean> listener) {
        this.listener = listener;
    }
}
