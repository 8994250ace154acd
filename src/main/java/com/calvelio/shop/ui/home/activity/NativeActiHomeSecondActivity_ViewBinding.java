/*
 * Butter Knife binder that looks up three required views and stores them on the activity's fields.
 * The back arrow is given a click listener that calls the activity's onViewClicked(). The clicked
 * view is kept so that unbind() can detach its listener and clear every field. A binder can be
 * unbound only once.
 */
package com.calvelio.shop.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;

/**
 * Binds NativeActiHomeSecondActivity's action bar title, web view and back arrow; the back arrow
 * calls onViewClicked().
 */
public class NativeActiHomeSecondActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as cleared.
   */
  private NativeActiHomeSecondActivity target;

  /**
   * Kept only so unbind() can remove the click listener it set.
   */
  private View viewIvActionBarLeftBack;

  @UiThread
  public NativeActiHomeSecondActivity_ViewBinding(NativeActiHomeSecondActivity target) {
    // The decor view is the window's root, so the lookups below search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NativeActiHomeSecondActivity_ViewBinding(final NativeActiHomeSecondActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or of another type; the quoted text names the field in that
    // error.
    target.tvActionBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_actionBar_center, "field 'tvActionBarCenter'", TextView.class);
    target.homeWebView = Utils.findRequiredViewAsType(source, R.id.home_web_view, "field 'homeWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_actionBar_leftBack, "field 'ivActionBarLeftBack' and method 'onViewClicked'");
    target.ivActionBarLeftBack = Utils.castView(view, R.id.iv_actionBar_leftBack, "field 'ivActionBarLeftBack'", ImageView.class);
    // This is the same view as the field above, held here so unbind() still has it after the field
    // is nulled.
    viewIvActionBarLeftBack = view;
    // Butter Knife's debouncing listener drops further clicks posted in the same frame, so a
    // double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeActiHomeSecondActivity target = this.target;
    // A second unbind() fails here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder counts as unbound even if a later line throws.
    this.target = null;

    target.tvActionBarCenter = null;
    target.homeWebView = null;
    target.ivActionBarLeftBack = null;

    viewIvActionBarLeftBack.setOnClickListener(null);
    viewIvActionBarLeftBack = null;
  }
}
