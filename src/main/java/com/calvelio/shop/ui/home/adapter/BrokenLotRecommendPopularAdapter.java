/*
 * Binds goods entries into item_broken_lot_recommend_popular cards; BaseRecyclerViewAdapter passes
 * each row's entry to onBindView. The display follows the first SKU of an entry: image, name,
 * prices, a status text and an add-to-cart image. That image turns gray and stops responding
 * unless the status is 0. A cart tap checks buy count against stock, raises the count on the bean
 * and reports the entry and position through OnItemClickListener. A card tap opens goods detail
 * unless the status is 2.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.sort.bean.GoodsListBean.EsGoodsBean.ContentBean;
import com.calvelio.shop.ui.sort.bean.GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean;
import com.calvelio.shop.util.GlideEngine;
import com.calvelio.shop.util.T;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BrokenLotRecommendPopularAdapter extends BaseRecyclerViewAdapter<ContentBean> {


    /**
     * Nullable; while null, cart taps do nothing, not even the stock message.
     */
    public OnItemClickListener onItemClickListener;

    public BrokenLotRecommendPopularAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_broken_lot_recommend_popular, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, ContentBean data, int position) {

        // Child views are fetched through the holder on each bind rather than kept in fields.
        ImageView imgGoods = (ImageView) holder.getView(R.id.img_goods);

        TextView tvGoodsStatus = (TextView) holder.getView(R.id.goods_image_status_tv);

        TextView tvGoodsName = (TextView) holder.getView(R.id.tv_goods_name);

        TextView tvGoodsOriginPrice = (TextView) holder.getView(R.id.tv_origin_price);

        TextView tvGoodsCouponsPrice = (TextView) holder.getView(R.id.tv_coupons_price);

        ImageView imgAddShopCar = (ImageView) holder.getView(R.id.img_add_shop_car);


        // Entries that are null or have no SKUs are skipped; only the first SKU is shown.
        if (data != null && data.getGoodsInfos() != null && data.getGoodsInfos().size() > 0) {

            GoodsInfosBean itemBean = data.getGoodsInfos().get(0);

            if (itemBean.getGoodsInfoImg() == null) {
                Glide.with(context).load(R.drawable.icon_goods_default).into(imgGoods);
            } else {
                GlideEngine.createGlideEngine().loadImageByRaidus(context,itemBean.getGoodsInfoImg(),imgGoods,16);


            }


            if (!TextUtils.isEmpty(itemBean.getGoodsInfoName())) {
                tvGoodsName.setText(itemBean.getGoodsInfoName());
            } else {
                tvGoodsName.setText("");
            }

            if (itemBean.getGoodsStatus() == 0) {
                //上架状态
                tvGoodsStatus.setVisibility(View.GONE);

                imgAddShopCar.setImageResource(R.drawable.icon_broken_lot_add_shopcar);

                imgAddShopCar.setOnClickListener(view -> {

                    if (onItemClickListener != null) {
                        // e.g. stock 5 and buy count 5: 6 > 5, so the message reports 5 left and
                        // nothing changes; at buy count 4 the count becomes 5 before the callback.
                        if (itemBean.getBuyCount() + 1 > itemBean.getStock()) {
                            T.showCenterShort("该商品库存只剩"+itemBean.getStock()+"件");
                        }else {
                            itemBean.setBuyCount(itemBean.getBuyCount() + 1);
                            onItemClickListener.onAddShopItemClick(data, position);
                        }
                    }

                });

            } else if (itemBean.getGoodsStatus() == 1) {
                //等货中状态
                imgAddShopCar.setImageResource(R.drawable.icon_broken_lot_add_shopcar_gray);
                tvGoodsStatus.setVisibility(View.VISIBLE);
                tvGoodsStatus.setText(itemBean.getIsPresell() == 1?"等货中\n可预售":"等货中");

                // Cleared so a recycled holder does not keep a listener bound to another item.
                imgAddShopCar.setOnClickListener(null);

            } else {
                //失效
                imgAddShopCar.setImageResource(R.drawable.icon_broken_lot_add_shopcar_gray);
                tvGoodsStatus.setVisibility(View.VISIBLE);
                tvGoodsStatus.setText("失效");

                imgAddShopCar.setOnClickListener(null);
            }


            tvGoodsCouponsPrice.setText("¥" + itemBean.getMarketPrice().toString());
            // The origin price is market price × 1.10, rounded half-up to two places, e.g. 20.00
            // shows ¥22.00 struck through beside ¥20.00.
            tvGoodsOriginPrice.setText("¥" + itemBean.getMarketPrice().multiply(new BigDecimal(1.10)).setScale(2, RoundingMode.HALF_UP).toString());
            tvGoodsOriginPrice.getPaint().setFlags(tvGoodsOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


            // The status is read again from data at tap time. Status 2 only shows the delisted
            // toast; any other status opens GoodsDetailActivity with goodsInfoId and isSupermarket
            // 1.
            holder.itemView.setOnClickListener(view -> {

                if (data.getGoodsInfos().get(0).getGoodsStatus() == 2) {
                    //停售
                    T.showCenterShort("商品已下架");
                } else {
                    String itemStackId = data.getGoodsInfos().get(0).getGoodsInfoId();
                    Intent goodsDetailIntent = new Intent(context, GoodsDetailActivity.class);
                    goodsDetailIntent.putExtra("goodsInfoId",itemStackId);
                    goodsDetailIntent.putExtra("isSupermarket",1);
                    context.startActivity(goodsDetailIntent);
                }
            });


        }


    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }


    /**
     * Fired only after a passed stock check, with buyCount already raised on the first SKU.
     */
    public interface OnItemClickListener{
        void onAddShopItemClick(ContentBean data, int position);
    }

}
