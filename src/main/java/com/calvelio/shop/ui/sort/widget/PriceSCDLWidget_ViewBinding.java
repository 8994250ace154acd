/*
 * A ButterKnife binder for PriceSCDLWidget. It fills tvSC and tvDL from source and gives each of
 * four views (tv_sc, tv_dl, reset and confirm) a debounced click listener that forwards to the
 * widget's onViewClicked. It keeps each wired view so that unbind can detach the listeners and
 * clear the fields, and unbind may run only once.
 */
package com.calvelio.shop.ui.sort.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;

public class PriceSCDLWidget_ViewBinding implements Unbinder {
  private PriceSCDLWidget target;

  private View view7f0a0af2;

  private View view7f0a0a5b;

  private View view7f0a07c6;

  private View view7f0a02ba;

  @UiThread
  public PriceSCDLWidget_ViewBinding(PriceSCDLWidget target) {
    this(target, target);
  }

  @UiThread
  public PriceSCDLWidget_ViewBinding(final PriceSCDLWidget target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is looked up once, cast to TextView and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_sc, "field 'tvSC' and method 'onViewClicked'");
    // castView throws if the view with this id is not a TextView.
    target.tvSC = Utils.castView(view, R.id.tv_sc, "field 'tvSC'", TextView.class);
    view7f0a0af2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dl, "field 'tvDL' and method 'onViewClicked'");
    target.tvDL = Utils.castView(view, R.id.tv_dl, "field 'tvDL'", TextView.class);
    view7f0a0a5b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // reset_condition_tv and enter_condition_tv are click targets only, so no widget field
    // receives them.
    view = Utils.findRequiredView(source, R.id.reset_condition_tv, "method 'onViewClicked'");
    view7f0a07c6 = view;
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
    PriceSCDLWidget target = this.target;
    // target also acts as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSC = null;
    target.tvDL = null;

    view7f0a0af2.setOnClickListener(null);
    view7f0a0af2 = null;
    view7f0a0a5b.setOnClickListener(null);
    view7f0a0a5b = null;
    view7f0a07c6.setOnClickListener(null);
    view7f0a07c6 = null;
    view7f0a02ba.setOnClickListener(null);
    view7f0a02ba = null;
  }
}
