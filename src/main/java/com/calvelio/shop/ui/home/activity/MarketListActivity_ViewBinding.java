/*
 * Connects MarketListActivity's views and click handlers by view id, and undoes that wiring in
 * unbind. The constructor looks up each required view under source and assigns the activity's
 * fields. It then attaches debounced click listeners that call ll_finsh, onViewClicked and tv_sel.
 * unbind clears those fields and listeners and may be called only once.
 */
package com.calvelio.shop.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;

public class MarketListActivity_ViewBinding implements Unbinder {
  private MarketListActivity target;

  private View llFinshView;

  private View cancelSearchTvView;

  private View tvSelView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public MarketListActivity_ViewBinding(MarketListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketListActivity_ViewBinding(final MarketListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_finsh, "field 'll_finsh' and method 'll_finsh'");
    target.ll_finsh = Utils.castView(view, R.id.ll_finsh, "field 'll_finsh'", LinearLayout.class);
    llFinshView = view;
    // The debouncing listener ignores repeat clicks that arrive in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_finsh(p0);
      }
    });
    target.addressSearchEt = Utils.findRequiredViewAsType(source, R.id.address_search_et, "field 'addressSearchEt'", EditText.class);
    target.addressRc = Utils.findRequiredViewAsType(source, R.id.address_rc, "field 'addressRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_search_tv, "field 'cancelSearchTv' and method 'onViewClicked'");
    target.cancelSearchTv = Utils.castView(view, R.id.cancel_search_tv, "field 'cancelSearchTv'", TextView.class);
    cancelSearchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tv_sel binds only a method and no field, so only the view reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sel, "method 'tv_sel'");
    tvSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sel();
      }
    });
  }

  /**
   * Nulling target first makes a second call throw IllegalStateException; removing the listeners
   * drops their references to the activity.
   */
  @Override
  public void unbind() {
    MarketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_finsh = null;
    target.addressSearchEt = null;
    target.addressRc = null;
    target.cancelSearchTv = null;

    llFinshView.setOnClickListener(null);
    llFinshView = null;
    cancelSearchTvView.setOnClickListener(null);
    cancelSearchTvView = null;
    tvSelView.setOnClickListener(null);
    tvSelView = null;
  }
}
