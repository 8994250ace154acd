/*
 * Shows claimable coupons and lets a tap claim one. The list request and the RecyclerView id come
 * from two protected hooks, so a subclass can list other coupons in another layout and reuse
 * everything else. Both the list request and the claim request go through one load method: a list
 * reply fills the adapter, and a successful claim reply triggers a fresh list request through the
 * same hook.
 */
package com.calvelio.shop.ui.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.mine.Bean.CouponsCenterBean;
import com.calvelio.shop.ui.mine.Bean.RequestGetCouponBean;
import com.calvelio.shop.ui.shopcar.adapter.ShopCarCouponDialogBottomAdapter;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observable;

/**
 * The coupon centre: coupons that can be claimed now ("立即领取"). Also the base of the coupon
 * screen of a goods activity, which lists that activity's coupons instead.
 */
public class CouponsCenterActivity extends BaseActivity<Object> {

    private ShopCarCouponDialogBottomAdapter adapter;

    @Override
    protected int initContentLayout() {
        return R.layout.act_coupons_center;
    }

    /** The list shown. */
    protected Observable<BaseResCallBack<CouponsCenterBean>> couponsRequest() {
        // Subclasses override this to list other coupons. The first load and the reload after each
        // claim both call it, so one override covers both.
        return RetrofitClient.getService(ApiService.class).getCouponsCenter();
    }

    /** The list of the layout. */
    protected int listId() {
        // Subclasses override this together with their layout. The id must exist in the layout
        // from initContentLayout, or findViewById in initUi returns null.
        return R.id.rv_coupons_center;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(listId());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopCarCouponDialogBottomAdapter(this);
        recyclerView.setAdapter(adapter);
        // A tap sends a claim built from the coupon's activity id and coupon id. The claim reply
        // has the same type as the list reply, so load can handle both.
        adapter.setListener((bean, position) -> {
            RequestGetCouponBean request = new RequestGetCouponBean();
            request.setCouponActivityId(bean.getActivityId());
            request.setCouponInfoId(bean.getCouponId());
            load(RetrofitClient.getService(ApiService.class).getCoupon(request), true);
        });
    }

    @Override
    protected void initData() {
        load(couponsRequest(), false);
    }

    /**
     * Shows the coupons of the answer; a claim reloads the list afterwards.
     */
    private void load(Observable<BaseResCallBack<CouponsCenterBean>> request, boolean isClaim) {
        request.compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<CouponsCenterBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<CouponsCenterBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<CouponsCenterBean> back) {
                        // Order matters: a failed code always shows a toast, even for a claim.
                        // Only a successful claim shows a toast and refetches, and the content of
                        // a claim reply is never displayed.
                        if (!"K-000000".equals(back.getCode())) {
                            showToast(back.getMessage());
                        } else if (isClaim) {
                            showToast("领取成功");
                            // The reload passes isClaim false, so the refresh cannot start another
                            // reload.
                            load(couponsRequest(), false);
                        } else if (back.getContext() != null && back.getContext().getCouponViews() != null) {
                            adapter.setDataList(back.getContext().getCouponViews().getContent());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }
}
