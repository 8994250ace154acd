/*
 * Connects a RecommendFragment to its layout. The constructor finds the refresh layout, the list
 * and the back-to-top widget in the source view, stores them in the fragment's fields, and routes
 * clicks on the widget to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.calvelio.shop.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.common.MyRefreshLayout;
import com.calvelio.shop.view.FloatAnimWidget;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the fragment's own field has
   * been cleared.
   */
  private View view7f0a033f;

  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MyRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.float_back_to_top, "field 'floatBackToTop' and method 'onViewClicked'");
    target.floatBackToTop = Utils.castView(view, R.id.float_back_to_top, "field 'floatBackToTop'", FloatAnimWidget.class);
    view7f0a033f = view;
    // DebouncingOnClickListener passes only the first of several clicks that arrive close together
    // on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second call to unbind finds target already null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_list = null;
    target.floatBackToTop = null;

    // The listener is removed so the view no longer holds a reference back to the fragment through
    // its anonymous click handler.
    view7f0a033f.setOnClickListener(null);
    view7f0a033f = null;
  }
}
