/*
 * Connects SearchActivity's annotated view fields to views found by id under a root view and sends
 * clicks on the search button and the clear-history icon to onViewClicked. unbind undoes this by
 * setting every field to null and removing both click listeners; it may be called only once.
 */
package com.calvelio.shop.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.common.MyRefreshLayout;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Keeps the search button so unbind can remove its click listener.
   */
  private View view7f0a0af3;

  /**
   * Keeps the clear-history icon so unbind can remove its click listener.
   */
  private View view7f0a0237;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks up the views under the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing required id throws IllegalStateException with the quoted field description instead
    // of leaving the field null.
    target.top_show_view = Utils.findRequiredView(source, R.id.top_show_view, "field 'top_show_view'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view7f0a0af3 = view;
    // The debouncing listener ignores repeated taps that arrive while a click is still being
    // handled, so one search runs per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_lishi = Utils.findRequiredViewAsType(source, R.id.ll_lishi, "field 'll_lishi'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MyRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", SwipeRecyclerView.class);
    target.re_empty_view = Utils.findRequiredViewAsType(source, R.id.re_empty_view, "field 're_empty_view'", RelativeLayout.class);
    target.home_title_search_tv = Utils.findRequiredViewAsType(source, R.id.home_title_search_tv, "field 'home_title_search_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delected_search_history_iv, "field 'delected_search_history_iv' and method 'onViewClicked'");
    target.delected_search_history_iv = Utils.castView(view, R.id.delected_search_history_iv, "field 'delected_search_history_iv'", ImageView.class);
    view7f0a0237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appUserSearchRecord = Utils.findRequiredViewAsType(source, R.id.app_user_search_record, "field 'appUserSearchRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_show_view = null;
    target.titleBar = null;
    target.tv_search = null;
    target.ll_lishi = null;
    target.refreshLayout = null;
    target.rv_list = null;
    target.re_empty_view = null;
    target.home_title_search_tv = null;
    target.delected_search_history_iv = null;
    target.appUserSearchRecord = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    view7f0a0af3.setOnClickListener(null);
    view7f0a0af3 = null;
    view7f0a0237.setOnClickListener(null);
    view7f0a0237 = null;
  }
}
