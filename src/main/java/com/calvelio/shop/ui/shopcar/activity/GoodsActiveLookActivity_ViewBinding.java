/*
 * Binds sixteen views of a GoodsActiveLookActivity to its fields and routes clicks on five of them
 * to its onViewClicked. That one method receives all five clicks, with the clicked view as its
 * argument. unbind undoes both the fields and the listeners. source must already hold the inflated
 * layout, because every view is required.
 */
package com.calvelio.shop.ui.shopcar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.allen.library.SuperTextView;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.common.MyRefreshLayout;

/**
 * Binds the views and clicks of GoodsActiveLookActivity (hand-written in the form ButterKnife generates).
 */
public class GoodsActiveLookActivity_ViewBinding implements Unbinder {
  private GoodsActiveLookActivity target;
  /**
   * Each of these holds a view that got a click listener, so unbind can detach the listener even
   * after the target's fields are cleared.
   */
  private View viewIvActionBarLeftBack;
  private View viewGoodsSortReason;
  private View viewGoodsMoney;
  private View viewGoodsPayCount;
  private View viewGoShopcarTv;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public GoodsActiveLookActivity_ViewBinding(final GoodsActiveLookActivity target, View source) {
    this.target = target;

    // view is reused for each clicked view in turn, stored in the matching field, and then given
    // its listener.
    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout must contain all sixteen views.
    target.ivActionBarLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_actionBar_leftBack, "field 'ivActionBarLeftBack'", ImageView.class);
    target.goodsBrand = Utils.findRequiredViewAsType(source, R.id.goods_brand, "field 'goodsBrand'", SuperTextView.class);
    target.goodsPayCount = Utils.findRequiredViewAsType(source, R.id.goods_pay_count, "field 'goodsPayCount'", TextView.class);
    target.goodsSortReason = Utils.findRequiredViewAsType(source, R.id.goods_sort_reason, "field 'goodsSortReason'", SuperTextView.class);
    target.tvActionBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_actionBar_center, "field 'tvActionBarCenter'", TextView.class);
    target.goodsActiveTime = Utils.findRequiredViewAsType(source, R.id.goods_active_time, "field 'goodsActiveTime'", TextView.class);
    target.goodsActiveInfo = Utils.findRequiredViewAsType(source, R.id.goods_active_info, "field 'goodsActiveInfo'", TextView.class);
    target.goodsRc = Utils.findRequiredViewAsType(source, R.id.goods_rc, "field 'goodsRc'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MyRefreshLayout.class);
    target.selectedGoodsCount = Utils.findRequiredViewAsType(source, R.id.selected_goods_count, "field 'selectedGoodsCount'", TextView.class);
    target.selected_goods_count1 = Utils.findRequiredViewAsType(source, R.id.selected_goods_count1, "field 'selected_goods_count1'", TextView.class);
    target.goShopcarTv = Utils.findRequiredViewAsType(source, R.id.go_shopcar_tv, "field 'goShopcarTv'", TextView.class);
    // aginAddTv is bound as a field only; no click listener is set on it here.
    target.aginAddTv = Utils.findRequiredViewAsType(source, R.id.agin_add_tv, "field 'aginAddTv'", TextView.class);
    target.gapMoneyTv = Utils.findRequiredViewAsType(source, R.id.gap_money_tv, "field 'gapMoneyTv'", TextView.class);
    target.goodsMoney = Utils.findRequiredViewAsType(source, R.id.goods_money, "field 'goodsMoney'", SuperTextView.class);
    target.conditionsSelcetedLl = Utils.findRequiredViewAsType(source, R.id.conditions_selceted_ll, "field 'conditionsSelcetedLl'", LinearLayout.class);
    // All five clicked views are also bound as fields above. findRequiredView looks each one up
    // again to attach its listener.
    view = Utils.findRequiredView(source, R.id.iv_actionBar_leftBack, "method 'onViewClicked'");
    viewIvActionBarLeftBack = view;
    // DebouncingOnClickListener drops any click that comes while its shared enabled flag is off.
    // After each handled click it turns the flag back on by posting to the main thread, so two
    // fast taps on any of these views give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_sort_reason, "method 'onViewClicked'");
    viewGoodsSortReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_money, "method 'onViewClicked'");
    viewGoodsMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_pay_count, "method 'onViewClicked'");
    viewGoodsPayCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_shopcar_tv, "method 'onViewClicked'");
    viewGoShopcarTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsActiveLookActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be released once the activity is gone.
    target.ivActionBarLeftBack = null;
    target.goodsBrand = null;
    target.goodsPayCount = null;
    target.goodsSortReason = null;
    target.tvActionBarCenter = null;
    target.goodsActiveTime = null;
    target.goodsActiveInfo = null;
    target.goodsRc = null;
    target.refreshLayout = null;
    target.selectedGoodsCount = null;
    target.selected_goods_count1 = null;
    target.goShopcarTv = null;
    target.aginAddTv = null;
    target.gapMoneyTv = null;
    target.goodsMoney = null;
    target.conditionsSelcetedLl = null;
    // Listeners are removed before the view references are dropped, since each listener holds the
    // target activity.
    viewIvActionBarLeftBack.setOnClickListener(null);
    viewIvActionBarLeftBack = null;
    viewGoodsSortReason.setOnClickListener(null);
    viewGoodsSortReason = null;
    viewGoodsMoney.setOnClickListener(null);
    viewGoodsMoney = null;
    viewGoodsPayCount.setOnClickListener(null);
    viewGoodsPayCount = null;
    viewGoShopcarTv.setOnClickListener(null);
    viewGoShopcarTv = null;
  }
}
