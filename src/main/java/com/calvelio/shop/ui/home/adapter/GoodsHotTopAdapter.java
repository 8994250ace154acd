/*
 * Binds a hot-sales ranking list in which each row with a goods name gets the full ranked card,
 * and any other row gets a bottom layout that is never bound. onBindView takes the rank number and
 * badge from the adapter position, formats the subtitle and prices, and caps the starting cart
 * count at stock. It then picks a status label and cart icon from goodsStatus and stock. The cart
 * button's click handler raises the bean's add2ShopcarCount, reports the tap to the child click
 * listener and copies the count into purchaseNum, so the bean itself carries cart state between
 * rebinds. Tapping a row opens the goods detail screen.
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
 * 热销排行adapter
 */
public class GoodsHotTopAdapter extends BaseRecyclerViewAdapter<HotTopGoodsBean.RankingVOListBean> {
    /**
     * Receives add-to-cart taps; it must be set before an in-stock cart button is tapped, because
     * the click handler calls it without a null check.
     */
    private RecycleViewItemChlidClickListener recycleViewItemChlidClickListener;

    public GoodsHotTopAdapter(Context context) {
        super(context);
    }

    public void setOrderType(String orderType) {
    }

    public void setRecycleViewItemChlidClickListener(RecycleViewItemChlidClickListener recycleViewItemChlidClickListener) {
        this.recycleViewItemChlidClickListener = recycleViewItemChlidClickListener;
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for rows that have a goods name; every other type,
        // including 0, inflates the bottom layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_hot_top, parent, false);
            return new BaseViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_hot_top_bottom, parent, false);
            return new BaseViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null goods name marks a non-goods row, such as a trailing bottom entry; it gets type
        // 0, and onBindView returns early for it.
        if (dataList.get(position).getGoodsName() != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindView(BaseViewHolder holder, HotTopGoodsBean.RankingVOListBean rankingVOListBean, int position) {
        // Bottom rows inflate a layout without the views looked up below, so binding must stop
        // before the getView calls.
        if (rankingVOListBean.getGoodsName() == null) {
            return;
        }
        ImageView goodsImage = holder.getView(R.id.item_image);
        TextView goodsImageStatustTv = holder.getView(R.id.goods_image_status_tv);
        TextView itemNameTv = holder.getView(R.id.item_name);
        TextView itemGoodsStandardTv = holder.getView(R.id.item_goods_standard);
        TextView tvGoodsCountTv = holder.getView(R.id.tv_goods_count);
        TextView itemPrice = holder.getView(R.id.item_price);
        ShopCarImageView itemGoodsShopCarIv = holder.getView(R.id.item_goods_add_shopcar_iv);
        TextView goodsTopTv = holder.getView(R.id.goods_top_tv);
        ImageView goodsTopView = holder.getView(R.id.goods_top_view);
        ConstraintLayout vipPriceCl = holder.getView(R.id.vip_price_cl);
        TextView vipPriceTv = holder.getView(R.id.vip_price_tv);

        // The sales-count tips text is still set below, but the view stays hidden.
        tvGoodsCountTv.setVisibility(View.GONE);
        // The rank is shown 1-based, so position 0 displays "1".
        goodsTopTv.setText(String.valueOf(position + 1));
        tvGoodsCountTv.setText(rankingVOListBean.getGoodsSalesNumTips());
        itemNameTv.setText(rankingVOListBean.getGoodsName());
        String subTitle = rankingVOListBean.getGoodsSubtitle();
        // The subtitle must be non-null here, since contains is called on it directly. Only the
        // first ".00" is shortened: "1.00kg*2.00" becomes "1.0kg*2.00".
        if (subTitle.contains(".00")) {
            itemGoodsStandardTv.setText(subTitle.replaceFirst("\\.00", ".0"));
        } else {
            itemGoodsStandardTv.setText(subTitle);
        }

        if (rankingVOListBean.getGoodsImg() != null) {
            Glide.with(context).load(rankingVOListBean.getGoodsImg()).into(goodsImage);
        }

        // The VIP block is hidden first so a recycled view does not keep an earlier row's VIP
        // price; it is shown again only when the checks below pass.
        vipPriceCl.setVisibility(View.GONE);

        // 询价商品 文案为 询价
        if (rankingVOListBean.getInquiryFlag() == 1) {
            itemPrice.setText("询价");
        } else {
            // Regular goods show the market price after a yuan sign, or blank text when no price
            // is present.
            if (rankingVOListBean.getMarketPrice() != null) {
                itemPrice.setText("¥" + rankingVOListBean.getMarketPrice().toString());
            } else {
                itemPrice.setText("");
            }
            // For VIP users the VIP price shows only when both prices exist and 0 < vipPrice <
            // marketPrice. With market 10.00 and VIP 8.50 it shows; with VIP 10.00 it does not.
            // compareTo ignores scale, so 10.0 and 10.00 count as equal.
            if (XiYaYaApplicationLike.isVip) {
                //展示vip商品和vip价
                if (rankingVOListBean.getVipPrice() != null &&
                        rankingVOListBean.getMarketPrice() != null &&
                        rankingVOListBean.getVipPrice().compareTo(new BigDecimal(0)) > 0 &&
                        rankingVOListBean.getVipPrice().compareTo(rankingVOListBean.getMarketPrice()) < 0) {
                    vipPriceCl.setVisibility(View.VISIBLE);
                    vipPriceTv.setText("¥" + rankingVOListBean.getVipPrice().toString());
                }
            }
        }

        // The first three ranks each get their own badge image; position 3 and beyond share one
        // badge.
        if (position == 0) {
            Glide.with(context).load(R.drawable.topone).into(goodsTopView);
        } else if (position == 1) {
            Glide.with(context).load(R.drawable.toptwo).into(goodsTopView);
        } else if (position == 2) {

            Glide.with(context).load(R.drawable.topthre).into(goodsTopView);
        } else {
            Glide.with(context).load(R.drawable.tophouxu).into(goodsTopView);
        }
        // The counter starts at purchaseNum but never above stock. With stock 3 and purchaseNum 5
        // it shows 3 and stores 3 in add2ShopcarCount, which the click handler later treats as the
        // current count. Stock is cast to int for the counter.
        if (rankingVOListBean.getStock() < rankingVOListBean.getPurchaseNum()) {
            itemGoodsShopCarIv.setNumber((int)rankingVOListBean.getStock());
            rankingVOListBean.setAdd2ShopcarCount((int) rankingVOListBean.getStock());
        } else {
            itemGoodsShopCarIv.setNumber(rankingVOListBean.getPurchaseNum());
            rankingVOListBean.setAdd2ShopcarCount(rankingVOListBean.getPurchaseNum());
        }

        // 堆头标识暂时固定为 "0"
        rankingVOListBean.setPileFlag("0");

        //1.堆头，展示商品虚拟库存
        if ("2".equals(rankingVOListBean.getPileFlag())) {
            rankingVOListBean.setStock(rankingVOListBean.getVirtualStock());
        } else if ("1".equals(rankingVOListBean.getPileFlag())) {//2.打标，优先虚拟库存，其次实体库存
            // With flag "1", a positive virtual stock replaces stock and sets marker 2; otherwise
            // the real stock sets marker 1 when positive, or 0.
            if (rankingVOListBean.getVirtualStock() > 0) {
                rankingVOListBean.setComputerStockIsStock(2);
                rankingVOListBean.setStock(rankingVOListBean.getVirtualStock());
            } else {
                if (rankingVOListBean.getStock() > 0) {
                    rankingVOListBean.setComputerStockIsStock(1);
                } else {
                    rankingVOListBean.setComputerStockIsStock(0);
                }
            }
        }

        // Because views are recycled, the old listener and clickability are cleared first. Only
        // the in-stock normal branch below attaches a new listener, and setting a listener makes
        // the view clickable again.
        itemGoodsShopCarIv.setOnClickListener(null);
        itemGoodsShopCarIv.setClickable(false);
        // Status 0 goods with stock of 0 or below still show the waiting label and grey cart, like
        // status 1. Any status other than 0, 1 or 4 falls to the last branch.
        if (rankingVOListBean.getGoodsStatus() == 0) {  //正常商品
            if (rankingVOListBean.getStock() > 0) {
                goodsImageStatustTv.setVisibility(View.GONE);
                Glide.with(context).load(R.drawable.gouwuche).into(itemGoodsShopCarIv);
                itemGoodsShopCarIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no logged-in user, the tap opens the password login screen and
                        // leaves the count unchanged.
                        if (XiYaYaApplicationLike.userBean == null) {
                            context.startActivity(new Intent(context, PasswordLoginActivity.class));
                        } else {
                            // A tap is accepted only while count + 1 stays within stock. With
                            // stock 3, a count of 3 is refused, and a count of 2 becomes 3.
                            if (rankingVOListBean.getAdd2ShopcarCount() + 1 > rankingVOListBean.getStock()) {
                                T.showCenterShort("库存有限，无法购买更多");
                            } else {
                                // The count is raised before the listener runs, so the listener
                                // reads the new value from the bean. The counter view and
                                // purchaseNum are then synced, so the next rebind starts from the
                                // same number.
                                rankingVOListBean.setAdd2ShopcarCount(rankingVOListBean.getAdd2ShopcarCount() + 1);
                                recycleViewItemChlidClickListener.setChlidClickListener_1(v, rankingVOListBean, position);
                                itemGoodsShopCarIv.setNumber(rankingVOListBean.getAdd2ShopcarCount());
                                rankingVOListBean.setPurchaseNum(rankingVOListBean.getAdd2ShopcarCount());
                            }
                        }
                    }
                });
            } else {
                //=>等货中 or 可预售
                goodsImageStatustTv.setVisibility(View.VISIBLE);
                // isPresell 1 adds a presale line under the waiting label.
                if (rankingVOListBean.getIsPresell() == 1) {  //是预售商品
                    goodsImageStatustTv.setText("等货中\n可预售");
                } else {
                    goodsImageStatustTv.setText("等货中");
                }
                Glide.with(context).load(R.drawable.gouwuchehuise).into(itemGoodsShopCarIv);
            }
        } else if (rankingVOListBean.getGoodsStatus() == 1) {  //等货中

            goodsImageStatustTv.setVisibility(View.VISIBLE);
            if (rankingVOListBean.getIsPresell() == 1) {  //是预售商品
                goodsImageStatustTv.setText("等货中\n可预售");
            } else {
                goodsImageStatustTv.setText("等货中");
            }
            Glide.with(context).load(R.drawable.gouwuchehuise).into(itemGoodsShopCarIv);
        } else if (rankingVOListBean.getGoodsStatus() == 4) {  //区域限购
            goodsImageStatustTv.setVisibility(View.VISIBLE);
            goodsImageStatustTv.setText("区域限购");
            Glide.with(context).load(R.drawable.gouwuchehuise).into(itemGoodsShopCarIv);
        } else {
            goodsImageStatustTv.setVisibility(View.VISIBLE);
            goodsImageStatustTv.setText("失效");
            Glide.with(context).load(R.drawable.gouwuchehuise).into(itemGoodsShopCarIv);
        }

        // A row tap sends both the goodsId and goodsInfoId extras to the detail screen; the
        // listener captures this row's bean and is replaced on each rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goodsId = rankingVOListBean.getGoodsInfoId();
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goodsId", rankingVOListBean.getGoodsId());
                intent.putExtra("goodsInfoId", goodsId);
                context.startActivity(intent);
            }
        });
    }
}
