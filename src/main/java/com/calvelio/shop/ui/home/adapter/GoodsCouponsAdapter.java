/*
 * Binds each coupon label of a goods' coupon-return activity into item_goods_coupon_new. It shows
 * the amount, the description and a kind name. The layout's claim button and owned marker are
 * hidden, so rows are display only.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

/**
 * The coupons a coupon-return (返券) activity gives: amount, rule and kind; shown only (they are
 * claimed elsewhere).
 */
public class GoodsCouponsAdapter extends BaseRecyclerViewAdapter<GoodsDetailBean.GoodsInfosBean.CouponLabelsBean> {

    public GoodsCouponsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_coupon_new, parent, false));
    }

    /**
     * A null denomination leaves the amount empty rather than showing "¥null".
     */
    @Override
    public void onBindView(BaseViewHolder holder, GoodsDetailBean.GoodsInfosBean.CouponLabelsBean bean, int position) {
        ((TextView) holder.getView(R.id.item_coupons_money)).setText(
                bean.getDenomination() == null ? "" : "¥" + bean.getDenomination());
        ((TextView) holder.getView(R.id.iitem_coupons_min_money)).setText(bean.getCouponDesc());
        ((TextView) holder.getView(R.id.item_coupons_type)).setText(
                bean.getCouponType() == 0 ? "通用券" : bean.getCouponType() == 1 ? "店铺券" : "运费券");
        // Both views are hidden on every bind, so a recycled holder never shows them.
        holder.getView(R.id.item_get_coupons_tv).setVisibility(View.GONE);
        holder.getView(R.id.item_coupons_is_have).setVisibility(View.GONE);
    }
}
