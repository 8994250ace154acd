/*
 * Reuses the coupon-center screen with its own layout and list view, and swaps in a request that
 * lists the coupons of one activity, whose id comes from the "activityId" extra of the launching
 * intent.
 */
package com.calvelio.shop.ui.shopcar.activity;

import com.calvelio.shop.R;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.mine.Bean.CouponsCenterBean;
import com.calvelio.shop.ui.mine.activity.CouponsCenterActivity;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observable;

/**
 * The coupons of a coupon activity shown on a goods (extras activityId, goodsAddMode), to claim.
 */
public class GoodsCouponLookActivity extends CouponsCenterActivity {

    @Override
    protected int initContentLayout() {
        return R.layout.act_goods_coupon_look;
    }

    @Override
    protected int listId() {
        return R.id.rv_goods_coupon;
    }

    @Override
    protected Observable<BaseResCallBack<CouponsCenterBean>> couponsRequest() {
        // getStringExtra gives null when the intent lacks the extra, and that null goes to the
        // request as it is.
        return RetrofitClient.getService(ApiService.class).getActivityCoupons(getIntent().getStringExtra("activityId"));
    }
}
