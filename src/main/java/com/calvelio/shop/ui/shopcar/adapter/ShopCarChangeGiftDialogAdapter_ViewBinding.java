/*
 * Assigns ShopCarChangeGiftDialogAdapter's five view fields from views found by id in the source
 * view, and sets them back to null in unbind. Utils.findRequiredViewAsType fails if an id is
 * missing or has another view type, and its message names the field.
 */
package com.calvelio.shop.ui.shopcar.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvelio.shop.R;

public class ShopCarChangeGiftDialogAdapter_ViewBinding implements Unbinder {
  private ShopCarChangeGiftDialogAdapter target;

  public ShopCarChangeGiftDialogAdapter_ViewBinding(ShopCarChangeGiftDialogAdapter target,
      View source) {
    this.target = target;

    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", RelativeLayout.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'tvStatus'", TextView.class);
    target.tvGoodsMame = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsMame'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCarChangeGiftDialogAdapter target = this.target;
    // Unbinding works once. A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCheck = null;
    target.imgGoods = null;
    target.tvStatus = null;
    target.tvGoodsMame = null;
    target.tvPrice = null;
  }
}
