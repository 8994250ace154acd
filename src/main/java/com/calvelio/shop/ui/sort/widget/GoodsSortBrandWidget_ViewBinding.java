/*
 * A ButterKnife binder that connects a GoodsSortBrandWidget to its layout. The constructor looks
 * up the brand RecyclerView and sends clicks on the reset and confirm views to the widget's
 * onViewClicked. unbind reverses this and may run only once.
 */
package com.calvelio.shop.ui.sort.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;

public class GoodsSortBrandWidget_ViewBinding implements Unbinder {
  private GoodsSortBrandWidget target;

  private View view7f0a07c6;

  private View view7f0a02ba;

  @UiThread
  public GoodsSortBrandWidget_ViewBinding(GoodsSortBrandWidget target) {
    // The widget itself serves as the root for the view lookups.
    this(target, target);
  }

  @UiThread
  public GoodsSortBrandWidget_ViewBinding(final GoodsSortBrandWidget target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when an id is absent from source, so the
    // layout must contain all three ids.
    target.brandRc = Utils.findRequiredViewAsType(source, R.id.brand_rc, "field 'brandRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset_condition_tv, "method 'onViewClicked'");
    view7f0a07c6 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_condition_tv, "method 'onViewClicked'");
    view7f0a02ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSortBrandWidget target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandRc = null;

    view7f0a07c6.setOnClickListener(null);
    view7f0a07c6 = null;
    view7f0a02ba.setOnClickListener(null);
    view7f0a02ba = null;
  }
}
