/*
 * Connects MainActivity's views to its fields and routes clicks on four of them to the activity's
 * single onViewClicked(View) handler. The constructor looks up every view by id, and Butterknife's
 * Utils throws if a view is absent or of another type. It keeps the four clickable views in its
 * own fields so that unbind() can detach their listeners after nulling the activity's fields.
 * unbind() may run only once, because a second call throws IllegalStateException.
 */
package com.calvelio.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.view.ShopCarTabView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rdHomeView;

  private View scanIvView;

  private View scanTvView;

  private View rockerView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Views are found from the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the raw view is fetched first and then cast, so one lookup serves both
    // the field and the listener; the description string names both in any error.
    view = Utils.findRequiredView(source, R.id.rd_home, "field 'rdHome' and method 'onViewClicked'");
    target.rdHome = Utils.castView(view, R.id.rd_home, "field 'rdHome'", RadioButton.class);
    rdHomeView = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so rapid taps reach onViewClicked once; the handler tells the four sources
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rdVideo = Utils.findRequiredViewAsType(source, R.id.rd_video, "field 'rdVideo'", RadioButton.class);
    target.rd_scan = Utils.findRequiredViewAsType(source, R.id.rd_scan, "field 'rd_scan'", RadioButton.class);
    target.rdShopCar = Utils.findRequiredViewAsType(source, R.id.rd_shop_car, "field 'rdShopCar'", ShopCarTabView.class);
    target.rdMessage = Utils.findRequiredViewAsType(source, R.id.rd_message, "field 'rdMessage'", ShopCarTabView.class);
    target.rdMine = Utils.findRequiredViewAsType(source, R.id.rd_mine, "field 'rdMine'", RadioButton.class);
    target.rgOper = Utils.findRequiredViewAsType(source, R.id.rg_oper, "field 'rgOper'", RadioGroup.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
    view = Utils.findRequiredView(source, R.id.scan_iv, "field 'scanIv' and method 'onViewClicked'");
    target.scanIv = Utils.castView(view, R.id.scan_iv, "field 'scanIv'", ImageView.class);
    scanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_tv, "field 'scanTv' and method 'onViewClicked'");
    target.scanTv = Utils.castView(view, R.id.scan_tv, "field 'scanTv'", TextView.class);
    scanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tmp_view = Utils.findRequiredView(source, R.id.tmp_view, "field 'tmp_view'");
    view = Utils.findRequiredView(source, R.id.icon_home_send_top_rocker, "field 'icon_home_send_top_rocker' and method 'onViewClicked'");
    target.icon_home_send_top_rocker = Utils.castView(view, R.id.icon_home_send_top_rocker, "field 'icon_home_send_top_rocker'", ImageView.class);
    rockerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icon_home_send_top_rocker_bg = Utils.findRequiredViewAsType(source, R.id.icon_home_send_top_rocker_bg, "field 'icon_home_send_top_rocker_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the null check above instead of clearing the
    // fields twice.
    this.target = null;

    target.rdHome = null;
    target.rdVideo = null;
    target.rd_scan = null;
    target.rdShopCar = null;
    target.rdMessage = null;
    target.rdMine = null;
    target.rgOper = null;
    target.top_view = null;
    target.scanIv = null;
    target.scanTv = null;
    target.tmp_view = null;
    target.icon_home_send_top_rocker = null;
    target.icon_home_send_top_rocker_bg = null;

    // Removing the listeners means the retained views no longer point at the anonymous listeners,
    // which hold the activity.
    rdHomeView.setOnClickListener(null);
    rdHomeView = null;
    scanIvView.setOnClickListener(null);
    scanIvView = null;
    scanTvView.setOnClickListener(null);
    scanTvView = null;
    rockerView.setOnClickListener(null);
    rockerView = null;
  }
}
