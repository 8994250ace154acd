/*
 * Shows coupons in the cart's bottom dialog and hands taps on a row's claim button to
 * OnItemClickListener, with that coupon and its position. Each row's state comes from the coupon's
 * flags. hasFetched gives the claimed look and badge. Otherwise leftFlag chooses between claimable
 * and sold out. Among claimable coupons, activityWillStart hides the button behind an upcoming
 * notice. Type, threshold, value and validity text follow the same rules as
 * ShopCarCouponCenterDialogAdapter, except that the range uses the coupon start and end times.
 */
package com.calvelio.shop.ui.shopcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.mine.Bean.CouponsCenterBean;
import com.calvelio.shop.view.CustomLabel;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.math.BigDecimal;

public class ShopCarCouponDialogBottomAdapter extends BaseRecyclerViewAdapter<CouponsCenterBean.CouponViewsBean.ContentBean> {

    /**
     * Set through setListener and checked for null when the button is clicked, so clicks before it
     * is set are ignored.
     */
    private OnItemClickListener listener;
    public ShopCarCouponDialogBottomAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopcar_coupon_bottom_dialog, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, CouponsCenterBean.CouponViewsBean.ContentBean item, int i) {
        TextView tv_couponType = (TextView) holder.getView(R.id.tv_coupon_type);
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        CustomLabel layout_btn = (CustomLabel) holder.getView(R.id.layout_btn);
        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
        TextView tv_date = (TextView) holder.getView(R.id.tv_date);
        ImageView imgReceived = (ImageView) holder.getView(R.id.img_received);  //已领取
        TextView rightTitle = (TextView) holder.getView(R.id.right_title_tv);   //即将开始
        TextView couponTimeAndCount = (TextView) holder.getView(R.id.coupon_time_and_count);

        // Types 0, 1 and 2 map to three labels; any other value sets no text.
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
            // Rounded half up to a whole number, as is the denomination further down.
            tv_desc.setText("满" + item.getFullBuyPrice().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "可用");
        }


        // setColor(0) leaves a transparent fill with an outline only. The claim listener is
        // cleared in this branch and in the sold-out one, so a recycled row does not keep the
        // click listener it had before.
        if (item.isHasFetched()) {  //已领取
            layout_btn.setOnClickListener(null);
            layout_btn.setVisibility(View.VISIBLE);
            rightTitle.setVisibility(View.GONE);
            layout_btn.setColor(0);
            layout_btn.setStrokeColor(context.getResources().getColor(R.color.FFFF4300));
            layout_btn.setStrokeWidth(1);
            layout_btn.setTextColor(context.getResources().getColor(R.color.FFFF4300));
            layout_btn.setText("已领取");
            imgReceived.setVisibility(View.VISIBLE);
        } else {    //未领取
            imgReceived.setVisibility(View.GONE);
            // With coupons still left, activityWillStart decides between the upcoming notice and
            // the claim button.
            if (item.isLeftFlag()) {    //有可用优惠券

                // An upcoming coupon hides the button and the time-and-count text, so it cannot be
                // claimed from this row yet.
                if (item.isActivityWillStart()) {
                    rightTitle.setVisibility(View.VISIBLE);
                    rightTitle.setText("即将开始");
                    couponTimeAndCount.setVisibility(View.GONE);
                    layout_btn.setVisibility(View.GONE);
                } else {
                    layout_btn.setColor(context.getResources().getColor(R.color.FFFFDBA4));
                    layout_btn.setTextColor(context.getResources().getColor(R.color.FFFF4300));
                    layout_btn.setText("立即领取");
                    layout_btn.setVisibility(View.VISIBLE);
                    // The lambda captures the item and index from this bind, so the callback
                    // reports the coupon the row was last bound to.
                    layout_btn.setOnClickListener(v -> {
                        if (listener!=null){
                            listener.onBtnClickListener(item,i);
                        }
                    });
                    couponTimeAndCount.setVisibility(View.GONE);
                    rightTitle.setVisibility(View.GONE);
                }
            } else {    //已领完
                // Sold-out rows do not reset the visibility of couponTimeAndCount, so it shows
                // whatever a recycled holder had set.
                layout_btn.setOnClickListener(null);
                layout_btn.setVisibility(View.VISIBLE);
                rightTitle.setVisibility(View.GONE);
                layout_btn.setColor(0);
                layout_btn.setStrokeColor(context.getResources().getColor(R.color.FFFF4300));
                layout_btn.setStrokeWidth(1);
                layout_btn.setTextColor(context.getResources().getColor(R.color.FFFF4300));
                layout_btn.setText("已领完");
            }

        }

        // A null denomination leaves the amount text unchanged.
        if (item.getDenomination() != null) {
            tv_money.setText(item.getDenomination().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        }

        // rangeDayType 1 shows the days valid after claiming. Otherwise the start and end times
        // are cut at the first space and their dashes turned into slashes. Nothing is set if
        // either time is empty.
        if (item.getRangeDayType() == 1) {
            tv_date.setText("领取" + item.getEffectiveDays() + "天有效");
        } else {
            if (!TextUtils.isEmpty(item.getCouponStartTime()) && !TextUtils.isEmpty(item.getCouponEndTime())) {
                tv_date.setText(item.getCouponStartTime().split(" ")[0].replace("-", "/") + "至" + item.getCouponEndTime().split(" ")[0].replace("-", "/"));
            }
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called from the claim button of a claimable row whose activity has started, with that row's
     * coupon and index.
     */
    public interface OnItemClickListener {
        void onBtnClickListener(CouponsCenterBean.CouponViewsBean.ContentBean bean, int position);
    }
}
