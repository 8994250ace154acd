/*
 * Stores AdsActivity's views in its fields and routes clicks on left_back to onViewClicked through
 * a debouncing listener. unbind reverses this and may run only once.
 */
package com.calvelio.shop.ui.info_set.Activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;

public class AdsActivity_ViewBinding implements Unbinder {
  private AdsActivity target;

  private View view2131363179;

  public AdsActivity_ViewBinding(AdsActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AdsActivity_ViewBinding(final AdsActivity target, View source) {
    this.target = target;

    View view;
    target.topShowView = Utils.findRequiredView(source, R.id.top_show_view, "field 'topShowView'");
    target.isCheck = Utils.findRequiredViewAsType(source, R.id.is_check, "field 'isCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.left_back, "method 'onViewClicked'");
    view2131363179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdsActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topShowView = null;
    target.isCheck = null;

    // Removing the listener drops its reference to the activity, so the view no longer calls into
    // it.
    view2131363179.setOnClickListener(null);
    view2131363179 = null;
  }
}
