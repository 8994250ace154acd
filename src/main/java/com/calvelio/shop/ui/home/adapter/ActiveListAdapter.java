/*
 * Binds one row per bundle offer: cover image, name, coupon label and text, original and bundle
 * price, a quantity stepper and a nested list of the bundle's goods. The quantity is kept in the
 * bean itself, so it survives scrolling and rebinding. The pay button passes the whole data list
 * and the row position to the child click listener, which can read that count back. The nested
 * list uses ActiveListImageAdapter, whose layout choice follows the same list size as the layout
 * manager picked here.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.home.bean.PackageGoodsListBean;
import com.calvelio.shop.util.CornerTransform;
import com.calvelio.shop.util.T;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;

import java.math.BigDecimal;
import java.util.List;

public class ActiveListAdapter extends BaseRecyclerViewAdapter<PackageGoodsListBean.MarketingVOS.ContentBean> {


    /**
     * Optional; while it is null, taps on the pay button do nothing.
     */
    private RecycleViewItemChlidClickListener recycleViewItemChlidClickListener;

    public void setRecycleViewItemChlidClickListener(RecycleViewItemChlidClickListener recycleViewItemChlidClickListener) {
        this.recycleViewItemChlidClickListener = recycleViewItemChlidClickListener;
    }

    public ActiveListAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_active_list, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, PackageGoodsListBean.MarketingVOS.ContentBean contentBean, int position) {
        ImageView topImage = holder.getView(R.id.item_top_image);
        TextView activeName = holder.getView(R.id.item_active_name);
        TextView activeType = holder.getView(R.id.item_active_type);
        RecyclerView goodsList = holder.getView(R.id.item_goods_list);
        TextView goPayTv = holder.getView(R.id.item_go_pay_tv);
        TextView priceTv = holder.getView(R.id.item_price_tv);
        ImageView couponIcon = holder.getView(R.id.item_view_3);
        TextView allInfoTv = holder.getView(R.id.item_active_all_info_tv);
        TextView initPriceTv = holder.getView(R.id.init_price_tv);
        TextView pay_count_tv = holder.getView(R.id.pay_count_tv);
        ImageView reduce_count_iv = holder.getView(R.id.reduce_count_iv);
        ImageView add_count_iv = holder.getView(R.id.add_count_iv);
        // The original price is rounded half up to two places, so 12.345 becomes "12.35" and 8
        // becomes "8.00"; a missing price shows as "0.0".
        String initPrice = contentBean.getSuitInitPrice() == null ? "0.0" : contentBean.getSuitInitPrice().setScale(2, BigDecimal.ROUND_HALF_UP).toString();

        initPriceTv.getPaint().setAntiAlias(true);// 抗锯齿
        // Adds strike-through to the existing paint flags, keeping the anti-alias flag set above.
        initPriceTv.getPaint().setFlags(initPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        initPriceTv.setText("原价¥" + initPrice);
        // A count of 0 is treated as unset and raised to 1. The value is written into the bean so
        // the stepper and the pay listener see the same number.
        if (contentBean.getCurrentBuyCount() == 0) {
            contentBean.setCurrentBuyCount(1);
        }
        pay_count_tv.setText(String.valueOf(contentBean.getCurrentBuyCount()));
        if (contentBean.getSuitMarketingBanner() != null && contentBean.getSuitMarketingBanner().length() > 0) {
            // The cover is loaded only for a non-empty banner URL and is hidden otherwise.
            // Skipping the memory cache makes every bind decode the image again.
            CornerTransform transformation = new CornerTransform(context, ScreenUtils.dip2px(context, 8f));
            transformation.setExceptCorner(false, false, true, true);
            Glide.with(context)
                    .asBitmap()
                    .load(contentBean.getSuitMarketingBanner())
                    .skipMemoryCache(true)
                    .transform(transformation)
                    .into(topImage);
            topImage.setVisibility(View.VISIBLE);
        } else {
            topImage.setVisibility(View.GONE);
        }
        activeName.setText(contentBean.getMarketingName());
        // The label and the description are each shown only when non-empty, and the coupon icon
        // follows the description, not the label.
        if (contentBean.getSuitCouponLabel() != null && contentBean.getSuitCouponLabel().length() > 0) {
            activeType.setText(contentBean.getSuitCouponLabel());
            activeType.setVisibility(View.VISIBLE);
        } else {
            activeType.setVisibility(View.GONE);
        }
        if (contentBean.getSuitCouponDesc() != null && contentBean.getSuitCouponDesc().length() > 0) {
            allInfoTv.setText(contentBean.getSuitCouponDesc());
            couponIcon.setVisibility(View.VISIBLE);
            allInfoTv.setVisibility(View.VISIBLE);
        } else {
            couponIcon.setVisibility(View.GONE);
            allInfoTv.setVisibility(View.GONE);
        }
        // Unlike the original price, the bundle price is not rescaled, so it shows with whatever
        // scale its BigDecimal carries.
        priceTv.setText("¥" + (contentBean.getSuitPrice() == null ? "0.0" : contentBean.getSuitPrice().toString()));
        // This list must not be null, since its size is read directly below.
        List<PackageGoodsListBean.MarketingVOS.ContentBean.MarketingSuitDetialListBean> list = contentBean.getMarketingSuitDetialList();
        // A fresh nested adapter is made on every bind, so nothing carries over from a recycled
        // row.
        ActiveListImageAdapter activeListImageAdapter = new ActiveListImageAdapter(context);
        // Exactly two goods are laid out as a two-column grid, while one, or three and more,
        // scroll in a single horizontal row.
        if (list.size() == 2) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            goodsList.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            goodsList.setLayoutManager(linearLayoutManager);
        }
        goodsList.setAdapter(activeListImageAdapter);
        activeListImageAdapter.setDataList(list);
        goPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Passes dataList and the adapter position rather than the bean, so the listener looks the
        // row up itself.
        goPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recycleViewItemChlidClickListener != null) {
                    recycleViewItemChlidClickListener.setChlidClickListener_1(v, dataList, position);
                }

            }
        });
        reduce_count_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never drops below 1; taps at 1 are ignored and show no message.
                if (contentBean.getCurrentBuyCount() > 1) {
                    contentBean.setCurrentBuyCount(contentBean.getCurrentBuyCount() - 1);
                    pay_count_tv.setText(String.valueOf(contentBean.getCurrentBuyCount()));
                }

            }
        });
        add_count_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count rises only while it is under suitLimitNum. With a limit of 3, taps at
                // 1 and 2 give 2 and 3, and the next tap shows the limit message. With a limit of
                // 0 or 1 the count stays at 1 and every tap shows the message.
                if (contentBean.getCurrentBuyCount() < contentBean.getSuitLimitNum()) {
                    contentBean.setCurrentBuyCount(contentBean.getCurrentBuyCount() + 1);
                    pay_count_tv.setText(String.valueOf(contentBean.getCurrentBuyCount()));
                } else {
                    T.showCenterShort("该套装最多只能购买" + contentBean.getSuitLimitNum() + "件");
                }

            }
        });

    }
}
