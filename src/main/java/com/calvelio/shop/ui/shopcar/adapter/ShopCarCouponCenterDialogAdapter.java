/*
 * Binds coupons from a send-coupons response into rows showing type, threshold, value and
 * validity, each with a button that opens CouponsActivity. Every value shown is read from the
 * row's CouponsBean, and the adapter keeps no state of its own.
 */
package com.calvelio.shop.ui.shopcar.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.mine.activity.CouponsActivity;
import com.calvelio.shop.ui.shopcar.bean.SendCouponsBean;
import com.calvelio.shop.view.CustomLabel;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.math.BigDecimal;

/**
 * @ Description: 购物车领券中心
 */
public class ShopCarCouponCenterDialogAdapter extends BaseRecyclerViewAdapter<SendCouponsBean.CouponsBean> {
    public ShopCarCouponCenterDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopcar_coupon_center_dialog, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, SendCouponsBean.CouponsBean item, int position) {
        TextView tv_couponType = (TextView) holder.getView(R.id.tv_coupon_type);
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        CustomLabel layout_btn = (CustomLabel) holder.getView(R.id.layout_btn);
        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);

        // Coupon types 0, 1 and 2 map to three labels; any other value sets no text.
        if (item.getCouponType() == 0) {
            tv_couponType.setText("通用券");
        } else if (item.getCouponType() == 1) {
            tv_couponType.setText("店铺券");

        } else if (item.getCouponType() == 2) {
            tv_couponType.setText("运费券");
        }

        if (item.getFullBuyType() == 0) {
            tv_desc.setText("无门槛券");
        } else if (item.getFullBuyType() == 1) {
            // Threshold and value are rounded half up to whole numbers, so 99.5 shows as 100 and
            // 20.4 as 20.
            tv_desc.setText("满" + item.getFullBuyPrice().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "可用");
        }

        if (item.getDenomination() != null) {
            tv_money.setText(item.getDenomination().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        }

        // rangeDayType 1 means valid for some days after claiming. Otherwise each time is cut at
        // its first space and its dashes become slashes, so yyyy-MM-dd HH:mm:ss shows as
        // yyyy/MM/dd. Nothing is set if either time is empty.
        if (item.getRangeDayType() == 1) {
            tv_date.setText("领取" + item.getEffectiveDays() + "天有效");
        } else {
            if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                tv_date.setText(item.getStartTime().split(" ")[0].replace("-", "/") + "至" + item.getEndTime().split(" ")[0].replace("-", "/"));
            }
        }

        // The button does not use the coupon; every row opens the same screen.
        layout_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CouponsActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
