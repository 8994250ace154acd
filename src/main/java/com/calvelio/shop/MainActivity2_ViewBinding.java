/*
 * Binds MainActivity2's tab views by looking each one up by id in a view tree and writing it into
 * the activity's fields; unbind() nulls them again. Butterknife's Utils lookup calls throw if an
 * id is absent or the view has another type, so the layout must contain all six ids.
 */
package com.calvelio.shop;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvelio.shop.view.ShopCarTabView;

public class MainActivity2_ViewBinding implements Unbinder {
  private MainActivity2 target;

  public MainActivity2_ViewBinding(MainActivity2 target) {
    // The one-argument form searches the whole window from its decor view, so it must run after
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity2_ViewBinding(MainActivity2 target, View source) {
    this.target = target;

    target.rg_oper = Utils.findRequiredViewAsType(source, R.id.rg_oper, "field 'rg_oper'", RadioGroup.class);
    target.rd_home = Utils.findRequiredViewAsType(source, R.id.rd_home, "field 'rd_home'", RadioButton.class);
    target.rdShopCar = Utils.findRequiredViewAsType(source, R.id.rd_shop_car, "field 'rdShopCar'", ShopCarTabView.class);
    target.rdMessage = Utils.findRequiredViewAsType(source, R.id.rd_message, "field 'rdMessage'", ShopCarTabView.class);
    target.rdMine = Utils.findRequiredViewAsType(source, R.id.rd_mine, "field 'rdMine'", RadioButton.class);
    target.top_view = Utils.findRequiredView(source, R.id.top_view, "field 'top_view'");
  }

  @Override
  public void unbind() {
    MainActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_oper = null;
    target.rd_home = null;
    target.rdShopCar = null;
    target.rdMessage = null;
    target.rdMine = null;
    target.top_view = null;
  }
}
