/*
 * Binds a list of goods entries into item_broken_lot_home_normal cards, each driven by the first
 * SKU of its entry: image, name, a price pair, a status text and an add-to-cart label. The cart
 * label is live only for status 0. A tap there checks the SKU's buy count against stock, raises
 * the count on the bean itself and then reports the entry and position through
 * OnItemClickListener. That listener must be set with setOnItemClickListener before cart taps do
 * anything. Tapping the card body opens the goods detail screen unless the SKU's status is 2.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.sort.bean.GoodsListBean.EsGoodsBean.ContentBean;
import com.calvelio.shop.ui.sort.bean.GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean;
import com.calvelio.shop.util.GlideEngine;
import com.calvelio.shop.util.T;
import com.calvelio.shop.view.CustomLabel;
import com.calvelio.shop.view.RatioImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class BrokenLotNormalAdapter extends RecyclerView.Adapter<BrokenLotNormalAdapter.ViewHolder> {

    /**
     * Stored as given, not copied, so changes the caller makes to this list show up after a
     * notify; null is allowed and yields zero rows in getItemCount.
     */
    private List<ContentBean> datas;
    private Context context;
    /**
     * Nullable; while null, cart taps on live items do nothing at all, not even the stock message.
     */
    public OnItemClickListener onItemClickListener;

    public BrokenLotNormalAdapter(Context mContext, List<ContentBean> mDatas) {
        this.context = mContext;
        this.datas = mDatas;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_broken_lot_home_normal, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Skips binding when the list is null or the position falls outside it.
        if (datas != null && datas.size() > position) {

            //底部间隔只在最后一项显示
            if (position == datas.size() - 1) {
                // Set in both branches because holders are recycled; e.g. with 5 items only
                // position 4 shows the gap.
                holder.viewBottom.setVisibility(View.VISIBLE);
            } else {
                holder.viewBottom.setVisibility(View.GONE);
            }

            ContentBean data = datas.get(position);

            // Entries that are null or have no SKUs are left unbound; only the first SKU in
            // goodsInfos drives the card.
            if (data != null && data.getGoodsInfos() != null && data.getGoodsInfos().size() > 0) {

                GoodsInfosBean itemBean = data.getGoodsInfos().get(0);

                // A null image URL falls back to the bundled default drawable; otherwise
                // GlideEngine loads the URL with a radius argument of 16.
                if (itemBean.getGoodsInfoImg() == null) {
                    Glide.with(context).load(R.drawable.icon_goods_default).into(holder.imgGoods);
                } else {
                    GlideEngine.createGlideEngine().loadImageByRaidus(context,itemBean.getGoodsInfoImg(),holder.imgGoods,16);
                }


                // An empty name clears the text from the previous binding in a recycled holder.
                if (!TextUtils.isEmpty(itemBean.getGoodsInfoName())) {
                    holder.tvGoodsName.setText(itemBean.getGoodsInfoName());
                } else {
                    holder.tvGoodsName.setText("");
                }

                // Status 0 is the only state with an active cart label: red label and hidden
                // status text.
                if (itemBean.getGoodsStatus() == 0) {
                    //上架状态

                    holder.labelAddShopCar.setColor(context.getResources().getColor( R.color.color_broken_lot_red));
                    holder.tvGoodsStatus.setVisibility(View.GONE);

                    // The lambda captures this bind's itemBean, data and position, so it is
                    // replaced on every status-0 bind and cleared for every other status.
                    holder.labelAddShopCar.setOnClickListener(view -> {

                        if (onItemClickListener != null) {
                            // e.g. stock 3: at buy count 2 the count becomes 3 and the listener
                            // fires; at buy count 3, 3 + 1 > 3 shows the remaining-stock message
                            // and the count stays unchanged.
                            if (itemBean.getBuyCount() + 1 > itemBean.getStock()) {
                                T.showCenterShort("该商品库存只剩"+itemBean.getStock()+"件");
                            }else {
                                // The count is raised on the shared bean before the callback, so
                                // the listener already sees the new value.
                                itemBean.setBuyCount(itemBean.getBuyCount() + 1);
                                onItemClickListener.onShopCarClickListener(data, position);
                            }
                        }

                    });

                } else if (itemBean.getGoodsStatus() == 1) {
                    //等货中状态
                    holder.labelAddShopCar.setColor(context.getResources().getColor( R.color.color_search_hint_gray));
                    holder.tvGoodsStatus.setVisibility(View.VISIBLE);
                    // Pre-sale items (isPresell 1) get a second line under the waiting text.
                    holder.tvGoodsStatus.setText(itemBean.getIsPresell() == 1?"等货中\n可预售":"等货中");

                    // Cleared so a recycled holder does not keep the status-0 listener of an
                    // earlier item.
                    holder.labelAddShopCar.setOnClickListener(null);

                } else if (itemBean.getGoodsStatus() == 4) {
                    //区域限购状态
                    holder.labelAddShopCar.setColor(context.getResources().getColor( R.color.color_search_hint_gray));
                    holder.tvGoodsStatus.setVisibility(View.VISIBLE);
                    holder.tvGoodsStatus.setText("区域限购");
                    holder.labelAddShopCar.setOnClickListener(null);
                }else {
                    //失效
                    holder.labelAddShopCar.setColor(context.getResources().getColor( R.color.color_search_hint_gray));
                    // Any status other than 0, 1 or 4 lands here, including 2.
                    holder.tvGoodsStatus.setVisibility(View.VISIBLE);
                    holder.tvGoodsStatus.setText("失效");
                    holder.labelAddShopCar.setOnClickListener(null);
                }


                // The coupon price shows market price as is; the struck-through origin price is
                // market price × 1.10 rounded half-up to two places, e.g. 10.00 shows as ¥10.00
                // beside ¥11.00.
                holder.tvGoodsCouponsPrice.setText("¥" + itemBean.getMarketPrice().toString());
                holder.tvGoodsOriginPrice.setText("¥" + itemBean.getMarketPrice().multiply(new BigDecimal(1.10)).setScale(2, RoundingMode.HALF_UP).toString());
                // Adds strike-through to the existing paint flags.
                holder.tvGoodsOriginPrice.getPaint().setFlags(holder.tvGoodsOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                // The status is read again from data at tap time rather than from itemBean. Status
                // 2 only shows the delisted toast; any other status opens GoodsDetailActivity with
                // the SKU's goodsInfoId and isSupermarket set to 1.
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


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up the card's child views once per inflated layout, so binding does no view lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private View viewBottom;

        private RatioImageView imgGoods;

        private TextView tvGoodsName;

        private TextView tvGoodsStatus;
        private TextView tvGoodsOriginPrice;

        private TextView tvGoodsCouponsPrice;

        private CustomLabel labelAddShopCar;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            viewBottom = itemView.findViewById(R.id.view_bottom_gap);

            tvGoodsStatus = itemView.findViewById(R.id.goods_image_status_tv);

            imgGoods = itemView.findViewById(R.id.img_goods);

            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);

            tvGoodsOriginPrice = itemView.findViewById(R.id.tv_origin_price);

            tvGoodsCouponsPrice = itemView.findViewById(R.id.tv_coupons_price);

            labelAddShopCar = itemView.findViewById(R.id.label_add_shop_car);

        }

    }


    /**
     * Replaces any earlier listener; passing null turns cart taps off.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }


    /**
     * Called only after a passed stock check, with buyCount already raised on the first SKU.
     */
    public interface OnItemClickListener{
        void onShopCarClickListener(ContentBean data, int position);
    }

}
