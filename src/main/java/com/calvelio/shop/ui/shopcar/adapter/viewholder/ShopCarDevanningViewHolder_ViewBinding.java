/*
 * Finds each of the holder's seven views by id in the given source view and writes it into the
 * matching field. unbind clears them all. The ids are the same as in the loose-goods binding,
 * because the cart adapter inflates one group layout for both holders.
 */
package com.calvelio.shop.ui.shopcar.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.shopcar.widget.ShopCarItemValidWidget;

/**
 * Binds the views of ShopCarDevanningViewHolder (hand-written in the form ButterKnife generates).
 */
public class ShopCarDevanningViewHolder_ViewBinding implements Unbinder {
  private ShopCarDevanningViewHolder target;

  public ShopCarDevanningViewHolder_ViewBinding(final ShopCarDevanningViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout mismatch fails here at bind time.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.layoutTopTitle = Utils.findRequiredViewAsType(source, R.id.layout_top_title, "field 'layoutTopTitle'", RelativeLayout.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    // The layout must hold a ShopCarItemValidWidget under this id, not just any view.
    target.itemValidWidget = Utils.findRequiredViewAsType(source, R.id.item_valid_widget, "field 'itemValidWidget'", ShopCarItemValidWidget.class);
    target.shopcarItemOpenOrClosedLl = Utils.findRequiredViewAsType(source, R.id.shopcar_item_open_or_closed_ll, "field 'shopcarItemOpenOrClosedLl'", LinearLayout.class);
    target.shopcarItemName = Utils.findRequiredViewAsType(source, R.id.shopcar_item_name, "field 'shopcarItemName'", TextView.class);
    target.shopcarItemImage = Utils.findRequiredViewAsType(source, R.id.shopcar_item_image, "field 'shopcarItemImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopCarDevanningViewHolder target = this.target;
    // Clearing the target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to its views.
    target.layoutContainer = null;
    target.layoutTopTitle = null;
    target.imgCheck = null;
    target.itemValidWidget = null;
    target.shopcarItemOpenOrClosedLl = null;
    target.shopcarItemName = null;
    target.shopcarItemImage = null;
  }
}
