/*
 * Connects each view field of a ShopCarItemValidWidget to its view in a row layout, and clears
 * those fields again on unbind. The constructor and unbind must cover the same fields in step: a
 * field added to one but not the other either stays null or keeps holding a view after unbind.
 */
package com.calvelio.shop.ui.shopcar.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.yan.library.SlideLayout;
import com.calvelio.shop.R;
import com.calvelio.shop.view.CustomLabel;

/**
 * Binds the views of ShopCarItemValidWidget (hand-written in the form ButterKnife generates).
 */
public class ShopCarItemValidWidget_ViewBinding implements Unbinder {
  /**
   * Set to null on the first unbind, and that null is how a second unbind is detected.
   */
  private ShopCarItemValidWidget target;

  /**
   * Every lookup here is required, so source must be a layout containing all of these ids.
   */
  public ShopCarItemValidWidget_ViewBinding(final ShopCarItemValidWidget target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type. The quoted field text is only used in that error message.
    target.sl_content = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'sl_content'", SlideLayout.class);
    // The ids and the field names differ here (tv_delete, tv_cancel), yet both are bound as
    // LinearLayout, so the layout must declare them as that type.
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'deleteView'", LinearLayout.class);
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancelView'", LinearLayout.class);
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayoutCompat.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
    target.tvGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'tvGoodsStatus'", TextView.class);
    target.labelStock = Utils.findRequiredViewAsType(source, R.id.label_stock, "field 'labelStock'", CustomLabel.class);
    target.tvPurchaseNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tvPurchaseNum'", TextView.class);
    target.labelOtherActive = Utils.findRequiredViewAsType(source, R.id.label_other_active, "field 'labelOtherActive'", CustomLabel.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The stepper is bound as this package's ShopCarStepperWidget, so the layout must use that
    // class for the stepper_operate id.
    target.stepperOperateWidget = Utils.findRequiredViewAsType(source, R.id.stepper_operate, "field 'stepperOperateWidget'", ShopCarStepperWidget.class);
    target.layoutStockHint = Utils.findRequiredViewAsType(source, R.id.layout_stock_hint, "field 'layoutStockHint'", LinearLayout.class);
    target.labelGoStock = Utils.findRequiredViewAsType(source, R.id.label_go_stock, "field 'labelGoStock'", CustomLabel.class);
    target.layoutGoStock = Utils.findRequiredViewAsType(source, R.id.layout_go_stock, "field 'layoutGoStock'", RelativeLayout.class);
    target.tv_quan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tv_quan'", TextView.class);
    // The id scroolView is bound to the field scroolRelativeLayout, and its type is
    // ConstraintLayout, not a RelativeLayout.
    target.scroolRelativeLayout = Utils.findRequiredViewAsType(source, R.id.scroolView, "field 'scroolRelativeLayout'", ConstraintLayout.class);
    // findRequiredView does no type cast, so this field and rlCheck are kept as plain View.
    target.layout_right = Utils.findRequiredView(source, R.id.layout_right, "field 'layout_right'");
    target.ll_rightSlide = Utils.findRequiredViewAsType(source, R.id.ll_rightSlide, "field 'll_rightSlide'", LinearLayout.class);
    target.rlCheck = Utils.findRequiredView(source, R.id.rl_check, "field 'rlCheck'");
  }

  /**
   * Must run at most once per binding. Afterwards the widget holds none of the row's views.
   */
  @Override
  public void unbind() {
    ShopCarItemValidWidget target = this.target;
    // A second unbind fails loudly instead of silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference first, so the guard above trips on any later call.
    this.target = null;

    // Same fields as the constructor, nulled in the same order.
    target.sl_content = null;
    target.deleteView = null;
    target.cancelView = null;
    target.itemView = null;
    target.imgCheck = null;
    target.imgGoods = null;
    target.tvGoodsInfo = null;
    target.tvGoodsStatus = null;
    target.labelStock = null;
    target.tvPurchaseNum = null;
    target.labelOtherActive = null;
    target.tvGoodsName = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.stepperOperateWidget = null;
    target.layoutStockHint = null;
    target.labelGoStock = null;
    target.layoutGoStock = null;
    target.tv_quan = null;
    target.scroolRelativeLayout = null;
    target.layout_right = null;
    target.ll_rightSlide = null;
    target.rlCheck = null;
  }
}
