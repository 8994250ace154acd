/*
 * Binds ranking rows: name, image, a price or an inquiry label, an optional VIP price, a rank
 * badge chosen by position, a stock status label and an add-to-cart icon showing a count. Binding
 * changes the bean. It seeds the cart count from the smaller of stock and purchase number and sets
 * the pile flag to "0". In-stock rows accept cart taps only from a logged-in user, tracked by the
 * static userBean on the application class. Each accepted tap raises the count by one and is
 * forwarded to the child click listener. Tapping anywhere else on the row opens the goods detail
 * screen.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.home.bean.HotTopGoodsBean;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.util.T;
import com.calvelio.shop.view.ShopCarImageView;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.math.BigDecimal;

/**
 * 首页热榜列表
 */
public class SearchGoodsHotTopAdapter extends BaseRecyclerViewAdapter<HotTopGoodsBean.RankingVOListBean> {
    /**
     * Called from cart-icon taps without a null check, so it must be set before an in-stock row
     * can be tapped.
     */
    private RecycleViewItemChlidClickListener recycleViewItemChlidClickListener;

    public SearchGoodsHotTopAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_search_goods_hot_top, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindView(BaseViewHolder holder, HotTopGoodsBean.RankingVOListBean rankingVOListBean, int position) {
        ImageView ivGoodsImage = (ImageView) holder.getView(R.id.item_image);
        TextView goodsstatusTv = (TextView) holder.getView(R.id.goods_image_status_tv);
        TextView tvName = (TextView) holder.getView(R.id.item_name);

        TextView tvPrice = (TextView) holder.getView(R.id.item_price);
        ShopCarImageView itemGoodsAddShopcarIv = (ShopCarImageView) holder.getView(R.id.item_goods_add_shopcar_iv);
        ImageView topView = (ImageView) holder.getView(R.id.goods_top_view);
        ConstraintLayout vipPriceCl = (ConstraintLayout) holder.getView(R.id.vip_price_cl);
        // Hidden on every bind so that a recycled row does not keep a VIP price; it is shown again
        // only when the check below passes.
        vipPriceCl.setVisibility(View.GONE);
        TextView vipPriceTv = (TextView) holder.getView(R.id.vip_price_tv);
        tvName.setText(rankingVOListBean.getGoodsName());
        Glide.with(context).load(rankingVOListBean.getGoodsImg()).into(ivGoodsImage);
        // An inquiry flag of 1 shows the inquiry label in place of any price. When the market
        // price is null the price text is cleared.
        if (rankingVOListBean.getInquiryFlag() == 1) {
            tvPrice.setText("询价");
        } else {
            if (rankingVOListBean.getMarketPrice() != null) {
                tvPrice.setText("¥" + rankingVOListBean.getMarketPrice().toString());
            } else {
                tvPrice.setText("");
            }
            // VIP users only, and only when the VIP price is above zero and strictly below the
            // market price. For example, 8.50 against 10.00 is shown, while 10.00 against 10.00 is
            // not. Rows with an inquiry flag never reach this check.
            if (XiYaYaApplicationLike.isVip && rankingVOListBean.getVipPrice() != null
                    && rankingVOListBean.getVipPrice().compareTo(new BigDecimal(0)) > 0
                    && rankingVOListBean.getMarketPrice() != null
                    && rankingVOListBean.getVipPrice().compareTo(rankingVOListBean.getMarketPrice()) < 0
            ){
                vipPriceCl.setVisibility(View.VISIBLE);
                vipPriceTv.setText("¥" + rankingVOListBean.getVipPrice().toString());
            }
        }
        // The first row gets the first badge and the second row the second; every later position
        // shares the third.
        if (position == 0) {
            Glide.with(context).load(R.drawable.guanjun).into(topView);
        } else if (position == 1) {
            Glide.with(context).load(R.drawable.yajun).into(topView);
        } else {
            Glide.with(context).load(R.drawable.jijun).into(topView);
        }
        /**设置加入购物车是一页有库存的最大数值*/
        if (rankingVOListBean.getStock() < rankingVOListBean.getPurchaseNum()) {
            itemGoodsAddShopcarIv.setNumber((int) rankingVOListBean.getStock());
            rankingVOListBean.setAdd2ShopcarCount((int) rankingVOListBean.getStock());
        } else {
            itemGoodsAddShopcarIv.setNumber(rankingVOListBean.getPurchaseNum());
            rankingVOListBean.setAdd2ShopcarCount(rankingVOListBean.getPurchaseNum());
        }
        //如果库存是自己计算的
        rankingVOListBean.setPileFlag("0");
        if ("2".equals(rankingVOListBean.getPileFlag())) {
            rankingVOListBean.setStock(rankingVOListBean.getVirtualStock());
        } else if ("1".equals(rankingVOListBean.getPileFlag())) {
            if (rankingVOListBean.getVirtualStock() > 0) { //虚拟库存大于0
                rankingVOListBean.setComputerStockIsStock(2);
                rankingVOListBean.setStock(rankingVOListBean.getVirtualStock());
            } else if (rankingVOListBean.getStock() > 0) {
                rankingVOListBean.setComputerStockIsStock(1);

            } else {
                rankingVOListBean.setComputerStockIsStock(0);
            }
        }
        // A recycled holder may still carry the listener from an in-stock row, so it is cleared
        // here. Only a row with normal status and stock above zero attaches a new one, which makes
        // the icon clickable again.
        itemGoodsAddShopcarIv.setOnClickListener(null);
        itemGoodsAddShopcarIv.setClickable(false);
        if (0 == rankingVOListBean.getGoodsStatus()) {//0: 正常 1: 缺货 2: 失效 3:暂停销售 4 限区域
            if (rankingVOListBean.getStock() > 0) {
                goodsstatusTv.setVisibility(View.GONE);
                Glide.with(context).load(R.drawable.gouwuche).into(itemGoodsAddShopcarIv);
                itemGoodsAddShopcarIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap with no logged-in user opens password login and leaves the count
                        // unchanged.
                        if (XiYaYaApplicationLike.userBean == null) {
                            context.startActivity(new Intent(context, PasswordLoginActivity.class));
                            return;
                        }
                        // The count may only grow while count + 1 does not exceed stock. With
                        // stock 3, a count of 3 shows the toast; a count of 2 becomes 3. The
                        // listener then receives the bean with the new count, and the icon and
                        // purchase number are updated to match.
                        if ((rankingVOListBean.getAdd2ShopcarCount() + 1) > rankingVOListBean.getStock()) {
                            T.showCenterShort("库存有限，无法购买更多");
                        } else {
                            rankingVOListBean.setAdd2ShopcarCount(rankingVOListBean.getAdd2ShopcarCount() + 1);
                            recycleViewItemChlidClickListener.setChlidClickListener_1(v, rankingVOListBean, position);
                            itemGoodsAddShopcarIv.setNumber(rankingVOListBean.getAdd2ShopcarCount());
                            rankingVOListBean.setPurchaseNum(rankingVOListBean.getAdd2ShopcarCount());
                        }
                    }
                });
            } else {
                goodsstatusTv.setVisibility(View.VISIBLE);
                // The waiting label gains a second line only when the presell flag is 1.
                goodsstatusTv.setText(rankingVOListBean.getIsPresell() == 1 ? "等货中\n可预售" : "等货中");
                Glide.with(context).load(R.drawable.gouwuchehuise).into(itemGoodsAddShopcarIv);
            }
        } else if (rankingVOListBean.getGoodsStatus() == 1) {
            // Out-of-stock status shows the same label and grey icon as a normal row with no
            // stock.
            goodsstatusTv.setVisibility(View.VISIBLE);
            goodsstatusTv.setText(rankingVOListBean.getIsPresell() == 1 ? "等货中\n可预售" : "等货中");
            Glide.with(context).load(R.drawable.gouwuchehuise).into(itemGoodsAddShopcarIv);
        } else if (rankingVOListBean.getGoodsStatus() == 4) {
            goodsstatusTv.setVisibility(View.VISIBLE);
            goodsstatusTv.setText("区域限购");
            Glide.with(context).load(R.drawable.gouwuchehuise).into(itemGoodsAddShopcarIv);
        } else {
            // Every status other than 0, 1 and 4 falls here.
            goodsstatusTv.setVisibility(View.VISIBLE);
            goodsstatusTv.setText("失效");
            Glide.with(context).load(R.drawable.gouwuchehuise).into(itemGoodsAddShopcarIv);
        }
        // Opens the detail screen without a login check, passing both the goods id and the
        // goods-info id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goodsInfoId = rankingVOListBean.getGoodsInfoId();
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goodsId", rankingVOListBean.getGoodsId());
                intent.putExtra("goodsInfoId", goodsInfoId);
                context.startActivity(intent);
            }
        });
    }


    public void setOrderType(String type) {
    }

    /**
     * Must be called before the list is shown; see the field above.
     */
    public void setRecycleViewItemChlidClickListener(RecycleViewItemChlidClickListener recycleViewItemChlidClickListener) {
        this.recycleViewItemChlidClickListener = recycleViewItemChlidClickListener;
    }
}
