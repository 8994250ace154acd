/*
 * Shows coupons grouped by store and keeps the choice in the app-wide conponsMap, which holds one
 * coupon per store id. initData seeds the map from the coupons in use, but only when the map is
 * empty, and then draws the list. showCoupons rebuilds every row, available coupons first and
 * unavailable ones after. A tap on a usable row changes the map at once and redraws. Leaving by
 * back keeps those changes; "确定" only adds the event telling the order to recompute.
 */
package com.calvelio.shop.ui.home.activity;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.home.event.CommitOrderSelectedCouponsEvent;
import com.calvelio.shop.ui.mine.Bean.ConponsDataBean;
import com.calvelio.shop.ui.mine.Bean.NewStoreConponsBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Picks at most one coupon per store for the order (extras "data" the coupons in use,
 * "available", "unavailable": lists of per-store coupon lists). The choice is kept in
 * XiYaYaApplicationLike.conponsMap by store id; "确定" posts CommitOrderSelectedCouponsEvent(1) so
 * the order recomputes its amount.
 */
public class SelectedCouponsActivity extends BaseActivity {

    private LinearLayout listLl;

    @Override
    protected int initContentLayout() {
        return R.layout.act_selected_coupons;
    }

    @Override
    protected void initUi() {
        listLl = findViewById(R.id.coupons_list_ll);
        findViewById(R.id.coupons_back_tv).setOnClickListener(v -> finish());
        findViewById(R.id.coupons_enter_tv).setOnClickListener(v -> {
            EventBus.getDefault().post(new CommitOrderSelectedCouponsEvent(1));
            finish();
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        List<NewStoreConponsBean.NewStoreCouponCodeVOs> inUse = (List<NewStoreConponsBean.NewStoreCouponCodeVOs>) getIntent().getSerializableExtra("data");
        // A choice already in the map wins over the "data" extra. When one store has several
        // coupons in use, the last one put stays.
        if (XiYaYaApplicationLike.conponsMap.isEmpty() && inUse != null) {
            for (NewStoreConponsBean.NewStoreCouponCodeVOs store : inUse) {
                if (store.getCouponCodeVOs() != null) {
                    for (ConponsDataBean.CouponCodeVosBean.ContentBean coupon : store.getCouponCodeVOs()) {
                        XiYaYaApplicationLike.conponsMap.put(coupon.getStoreId(), coupon);
                    }
                }
            }
        }
        showCoupons();
    }

    @SuppressWarnings("unchecked")
    private void showCoupons() {
        // The whole list is rebuilt on each redraw, so rows are cleared first.
        listLl.removeAllViews();
        addCoupons((List<NewStoreConponsBean.NewStoreCouponCodeVOs>) getIntent().getSerializableExtra("available"), true);
        addCoupons((List<NewStoreConponsBean.NewStoreCouponCodeVOs>) getIntent().getSerializableExtra("unavailable"), false);
    }

    private void addCoupons(List<NewStoreConponsBean.NewStoreCouponCodeVOs> stores, boolean usable) {
        if (stores == null) {
            return;
        }
        for (NewStoreConponsBean.NewStoreCouponCodeVOs store : stores) {
            if (store.getCouponCodeVOs() == null) {
                continue;
            }
            for (ConponsDataBean.CouponCodeVosBean.ContentBean coupon : store.getCouponCodeVOs()) {
                // The chosen coupon is looked up by this coupon's store. A row is checked only
                // when both coupon code ids match.
                ConponsDataBean.CouponCodeVosBean.ContentBean chosen = XiYaYaApplicationLike.conponsMap.get(coupon.getStoreId());
                boolean isChosen = chosen != null && chosen.getCouponCodeId() != null
                        && chosen.getCouponCodeId().equals(coupon.getCouponCodeId());
                TextView row = new TextView(this);
                row.setPadding(40, 30, 40, 30);
                // For example, a chosen usable coupon of denomination 10 reads "✔ " + store name +
                // "  ¥10". An unusable one ends with "（不可用）".
                row.setText((isChosen ? "✔ " : "") + coupon.getStoreName() + "  ¥" + coupon.getDenomination()
                        + (usable ? "" : "（不可用）"));
                // Unusable rows are grey whatever the map holds; chosen usable rows are red, and
                // the rest are dark.
                row.setTextColor(Color.parseColor(!usable ? "#999999" : isChosen ? "#B30D19" : "#333333"));
                // Unusable rows get no click listener, so they can never enter the map.
                if (usable) {
                    row.setOnClickListener(v -> {
                        // isChosen was captured when the row was drawn. Tapping a checked coupon
                        // removes its store's entry; tapping any other coupon replaces whatever
                        // that store had.
                        if (isChosen) {
                            XiYaYaApplicationLike.conponsMap.remove(coupon.getStoreId());
                        } else {
                            XiYaYaApplicationLike.conponsMap.put(coupon.getStoreId(), coupon);
                        }
                        // The redraw refreshes the check marks and captures new isChosen values
                        // for the next tap.
                        showCoupons();
                    });
                }
                listLl.addView(row);
            }
        }
    }
}
