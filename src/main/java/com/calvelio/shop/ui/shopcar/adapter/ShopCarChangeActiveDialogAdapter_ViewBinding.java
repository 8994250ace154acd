/*
 * Finds the row's label view by id in the given source view and stores it in the adapter's
 * labelName field. unbind clears that field again.
 */
package com.calvelio.shop.ui.shopcar.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvelio.shop.R;
import com.calvelio.shop.view.CustomLabel;

/**
 * Binds the views of ShopCarChangeActiveDialogAdapter's row (hand-written in the form ButterKnife
 * generates).
 */
public class ShopCarChangeActiveDialogAdapter_ViewBinding implements Unbinder {
  private ShopCarChangeActiveDialogAdapter target;

  public ShopCarChangeActiveDialogAdapter_ViewBinding(ShopCarChangeActiveDialogAdapter target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a CustomLabel, so a
    // layout mismatch fails at bind time.
    target.labelName = Utils.findRequiredViewAsType(source, R.id.label_name, "field 'labelName'", CustomLabel.class);
  }

  @Override
  public void unbind() {
    ShopCarChangeActiveDialogAdapter target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelName = null;
  }
}
