/*
 * Finds GoodsFormatDialog's twelve views in a source view and casts them to their types. It gives
 * five of them a debouncing click listener that forwards to target.onViewClicked. The binding
 * keeps its own references to those five clickable views so that unbind can detach their
 * listeners. unbind nulls every bound field and may run only once.
 */
package com.calvelio.shop.ui.home.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;

/**
 * Wires the spec and count dialog's view fields and its five click handlers to the inflated
 * layout, in the form butterknife-compiler generates, and clears them again on unbind.
 */
public class GoodsFormatDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private GoodsFormatDialog target;
  /**
   * This and the next four fields exist only so unbind can remove the click listeners.
   */
  private View closeDialogIvView;
  private View tvSubject1View;
  private View reduceGoodsNumView;
  private View addGoodsNumView;
  private View add2ShopcarTvView;

  public GoodsFormatDialog_ViewBinding(GoodsFormatDialog target) {
    // The dialog itself is the root that the ids are looked up in.
    this(target, target);
  }

  public GoodsFormatDialog_ViewBinding(final GoodsFormatDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.close_dialog_iv, "field 'closeDialogIv' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.closeDialogIv = Utils.castView(view, R.id.close_dialog_iv, "field 'closeDialogIv'", ImageView.class);
    closeDialogIvView = view;
    // Butterknife's debouncing listener drops a click that comes before an earlier debounced click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same method with the clicked view, which is the only
        // thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and the binding keeps no copy
    // of them, since unbind has no listener to remove.
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subject_1, "field 'tvSubject1' and method 'onViewClicked'");
    target.tvSubject1 = Utils.castView(view, R.id.tv_subject_1, "field 'tvSubject1'", TextView.class);
    tvSubject1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_zengpin = Utils.findRequiredViewAsType(source, R.id.ll_zengpin, "field 'll_zengpin'", LinearLayout.class);
    target.giftGoodsRc = Utils.findRequiredViewAsType(source, R.id.gift_goods_rc, "field 'giftGoodsRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reduce_goods_num, "field 'reduceGoodsNum' and method 'onViewClicked'");
    target.reduceGoodsNum = Utils.castView(view, R.id.reduce_goods_num, "field 'reduceGoodsNum'", TextView.class);
    reduceGoodsNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count field has no listener bound here.
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_goods_num, "field 'addGoodsNum' and method 'onViewClicked'");
    target.addGoodsNum = Utils.castView(view, R.id.add_goods_num, "field 'addGoodsNum'", TextView.class);
    addGoodsNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_2_shopcar_tv, "field 'add2ShopcarTv' and method 'onViewClicked'");
    target.add2ShopcarTv = Utils.castView(view, R.id.add_2_shopcar_tv, "field 'add2ShopcarTv'", TextView.class);
    add2ShopcarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsGiftInfoTv = Utils.findRequiredViewAsType(source, R.id.goods_gift_info_tv, "field 'goodsGiftInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsFormatDialog target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every bound field stops the dialog from holding its views after unbind.
    target.closeDialogIv = null;
    target.goodsImage = null;
    target.goodsPrice = null;
    target.goodsName = null;
    target.tvSubject1 = null;
    target.ll_zengpin = null;
    target.giftGoodsRc = null;
    target.reduceGoodsNum = null;
    target.goodsNum = null;
    target.addGoodsNum = null;
    target.add2ShopcarTv = null;
    target.goodsGiftInfoTv = null;

    // Removing the listeners breaks the link from each view back to the target through the
    // anonymous listener.
    closeDialogIvView.setOnClickListener(null);
    closeDialogIvView = null;
    tvSubject1View.setOnClickListener(null);
    tvSubject1View = null;
    reduceGoodsNumView.setOnClickListener(null);
    reduceGoodsNumView = null;
    addGoodsNumView.setOnClickListener(null);
    addGoodsNumView = null;
    add2ShopcarTvView.setOnClickListener(null);
    add2ShopcarTvView = null;
  }
}
