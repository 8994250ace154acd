/*
 * Finds each of the invalid row's eleven views by id in the given source view and writes it into
 * the matching field: goods details, the find-similar label, and the block's title bar with its
 * clear button and arrow. unbind clears them all.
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
import com.calvelio.shop.view.CustomLabel;

/**
 * Binds the views of ShopCarInvalidViewHolder (hand-written in the form ButterKnife generates).
 */
public class ShopCarInvalidViewHolder_ViewBinding implements Unbinder {
  private ShopCarInvalidViewHolder target;

  public ShopCarInvalidViewHolder_ViewBinding(final ShopCarInvalidViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a change to the invalid-row layout fails here at bind time.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    // The field name differs from the id here: ll_delete goes into deleteView.
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'deleteView'", LinearLayout.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'tvGoodsStatus'", TextView.class);
    // This view must be a CustomLabel in the layout.
    target.labelFindSimilar = Utils.findRequiredViewAsType(source, R.id.label_find_similar, "field 'labelFindSimilar'", CustomLabel.class);
    // The clear button, title, arrow and top bar belong to the block's title area.
    target.tvInvalidClear = Utils.findRequiredViewAsType(source, R.id.tv_invalid_clear, "field 'tvInvalidClear'", TextView.class);
    target.tvInvalidTitle = Utils.findRequiredViewAsType(source, R.id.tv_invalid_title, "field 'tvInvalidTitle'", TextView.class);
    target.imageArrow = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'imageArrow'", ImageView.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopCarInvalidViewHolder target = this.target;
    // Clearing the target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to its views.
    target.layoutContainer = null;
    target.imgGoods = null;
    target.tvGoodsName = null;
    target.deleteView = null;
    target.tvGoodsInfo = null;
    target.tvGoodsStatus = null;
    target.labelFindSimilar = null;
    target.tvInvalidClear = null;
    target.tvInvalidTitle = null;
    target.imageArrow = null;
    target.rlTopTitle = null;
  }
}
