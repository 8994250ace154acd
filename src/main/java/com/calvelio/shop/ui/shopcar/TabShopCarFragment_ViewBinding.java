/*
 * Connects TabShopCarFragment's @BindView fields to views in the inflated layout and clears them
 * again. The constructor looks up each view by id in source and fails with the field's name if a
 * required view is missing or has the wrong type. unbind nulls the same four fields and works only
 * once.
 */
package com.calvelio.shop.ui.shopcar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.shopcar.widget.ShopCarTopbarWidget;

public class TabShopCarFragment_ViewBinding implements Unbinder {
  private TabShopCarFragment target;

  @UiThread
  public TabShopCarFragment_ViewBinding(TabShopCarFragment target, View source) {
    this.target = target;

    target.top_show_view = Utils.findRequiredView(source, R.id.top_show_view, "field 'top_show_view'");
    target.topBarWidget = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBarWidget'", ShopCarTopbarWidget.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
    target.tv_shopcar_title = Utils.findRequiredViewAsType(source, R.id.tv_shopcar_title, "field 'tv_shopcar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabShopCarFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_show_view = null;
    target.topBarWidget = null;
    target.vp_container = null;
    target.tv_shopcar_title = null;
  }
}
