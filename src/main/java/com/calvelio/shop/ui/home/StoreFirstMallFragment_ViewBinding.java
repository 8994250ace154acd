/*
 * Assigns StoreFirstMallFragment's refresh layout, its footer and its WrapRecyclerView from the
 * inflated view by id, checking each against its class. unbind clears the three fields again and
 * may be called only once.
 */
package com.calvelio.shop.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.common.MyRefreshLayout;
import com.calvelio.shop.view.WrapRecyclerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * Binds StoreFirstMallFragment's refresh layout, its footer and the store grid.
 */
public class StoreFirstMallFragment_ViewBinding implements Unbinder {
  private StoreFirstMallFragment target;

  @UiThread
  public StoreFirstMallFragment_ViewBinding(StoreFirstMallFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MyRefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.suggeistGoodsRc = Utils.findRequiredViewAsType(source, R.id.suggeist_goods_rc, "field 'suggeistGoodsRc'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFirstMallFragment target = this.target;
    // A repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.footer = null;
    target.suggeistGoodsRc = null;
  }
}
