/*
 * Shows the coupons offered on a goods detail page, each with amount, condition text, type and a
 * claim button. The button text carries the state: 已领取 when fetched, 已抢光 when none are left,
 * otherwise 领取, and a tap acts only while it reads 领取. A tap with no logged-in user opens the
 * password login screen. A tap with a logged-in user marks the button claimed and hands the view,
 * coupon and position to the child click listener, leaving the rest to that listener.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

public class GoodsCouponAdapter extends BaseRecyclerViewAdapter<GoodsDetailBean.GoodsInfosBean.CouponLabelsBean> {

    private RecycleViewItemChlidClickListener recycleViewItemChlidClickListener;

    public GoodsCouponAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_coupon_new, viewGroup, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        return baseViewHolder;
    }

    @Override
    public void onBindView(BaseViewHolder holder, final GoodsDetailBean.GoodsInfosBean.CouponLabelsBean couponLabelsBean, final int position) {
        TextView item_coupons_money = holder.getView(R.id.item_coupons_money);
        TextView iitem_coupons_min_money = holder.getView(R.id.iitem_coupons_min_money);
        TextView item_coupons_type = holder.getView(R.id.item_coupons_type);
        TextView item_get_coupons_tv = holder.getView(R.id.item_get_coupons_tv);
        View item_coupons_is_have = holder.getView(R.id.item_coupons_is_have);

        // The fetched case sets the final text here; for coupons not yet fetched, the next line
        // overwrites it based on hasLeft.
        item_get_coupons_tv.setText(couponLabelsBean.isHasFetched() ? "已领取" : "领取");

        if (!couponLabelsBean.isHasFetched()) {
            item_get_coupons_tv.setText( couponLabelsBean.getHasLeft() == 0 ? "已抢光" : "领取");
            if (couponLabelsBean.getHasLeft() == 0) {
                // The sold-out overlay appears only for coupons not yet fetched that have hasLeft
                // 0.
                item_coupons_is_have.setVisibility(View.VISIBLE);
            } else {
                item_coupons_is_have.setVisibility(View.GONE);
            }
        } else {
            item_coupons_is_have.setVisibility(View.GONE);
        }

        iitem_coupons_min_money.setText(couponLabelsBean.getCouponDesc());
        item_coupons_money.setText(couponLabelsBean.getDenomination().toString());
        // Type 0 is 通用券, 1 is 店铺券, and any other value is 运费券.
        if (couponLabelsBean.getCouponType() == 0) {
            item_coupons_type.setText("通用券");
        } else if (couponLabelsBean.getCouponType() == 1) {
            item_coupons_type.setText("店铺券");
        } else {
            item_coupons_type.setText("运费券");
        }
        item_get_coupons_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads the button's current text, so taps on 已领取 or 已抢光 do nothing.
                if ("领取".equals(item_get_coupons_tv.getText().toString())) {
                    if (XiYaYaApplicationLike.userBean == null) {
                        context.startActivity(new Intent(context, PasswordLoginActivity.class));
                        return;
                    }
                    // Only the view text changes here; hasFetched on the bean is not updated, so a
                    // later rebind shows 领取 again unless the listener updates the data. The
                    // listener must be set before a logged-in user taps.
                    item_get_coupons_tv.setText("已领取");
                    recycleViewItemChlidClickListener.setChlidClickListener_1(item_get_coupons_tv, couponLabelsBean, position);
                }
            }
        });
    }

    public void setRecycleViewItemChlidClickListener(RecycleViewItemChlidClickListener recycleViewItemChlidClickListener) {
        this.recycleViewItemChlidClickListener = recycleViewItemChlidClickListener;
    }
}
