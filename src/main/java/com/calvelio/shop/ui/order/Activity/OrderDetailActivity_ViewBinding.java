/*
 * Connects OrderDetailActivity to its layout. The constructor looks up each view by id and stores
 * it in the activity's fields. It also registers debounced click listeners on eight views, which
 * forward to the activity's onViewClicked handlers. The eight clickable views are kept in this
 * object's own fields as well, because unbind needs them to remove the listeners after the
 * activity fields are cleared. Construction must happen after the layout is in source. unbind may
 * run only once; a second call throws.
 */
package com.calvelio.shop.ui.order.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calvelio.shop.R;

/**
 * Binds the views and clicks of OrderDetailActivity (hand-written in the form ButterKnife generates).
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  private OrderDetailActivity target;
  /**
   * These eight fields hold the click targets only so unbind can detach them. All except
   * link_service are also stored on the activity as typed views.
   */
  private View viewIvActionBarLeftBack;
  private View viewButton1;
  private View viewButton2;
  private View viewButton3;
  private View viewOrderPayRecordTv;
  private View viewTransportGoodsRecordTv;
  private View viewLinkService;
  private View viewCopyOrderNumTv;

  /**
   * source is the root that every lookup searches. Every lookup is required, so an id missing from
   * the layout throws during construction instead of leaving a null field. The description string
   * passed with each lookup names the field or method in that error.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups also cast the view, and a view of the wrong type throws with the same
    // description.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl'", RelativeLayout.class);
    target.topShowView = Utils.findRequiredView(source, R.id.top_show_view, "field 'topShowView'");
    // The back arrow is stored here as an ImageView field and is looked up again below as a click
    // target.
    target.ivActionBarLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_actionBar_leftBack, "field 'ivActionBarLeftBack'", ImageView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TextView.class);
    target.tv_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
    target.orderActiveRc = Utils.findRequiredViewAsType(source, R.id.order_active_rc, "field 'orderActiveRc'", RecyclerView.class);
    target.order_deviler_coupon_money = Utils.findRequiredViewAsType(source, R.id.order_deviler_coupon_money, "field 'order_deviler_coupon_money'", TextView.class);
    target.textView18 = Utils.findRequiredViewAsType(source, R.id.textView18, "field 'textView18'", TextView.class);
    target.ivActionBarBottomLine = Utils.findRequiredView(source, R.id.iv_actionBar_bottom_line, "field 'ivActionBarBottomLine'");
    target.tvActionBarRight = Utils.findRequiredViewAsType(source, R.id.tv_actionBar_right, "field 'tvActionBarRight'", TextView.class);
    target.ivActionBarRight = Utils.findRequiredViewAsType(source, R.id.iv_actionBar_right, "field 'ivActionBarRight'", ImageView.class);
    target.tvActionBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_actionBar_center, "field 'tvActionBarCenter'", TextView.class);
    target.rlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'rlActionbar'", RelativeLayout.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.all_goods_count = Utils.findRequiredViewAsType(source, R.id.all_goods_count, "field 'all_goods_count'", TextView.class);
    target.copyOrderNumTv = Utils.findRequiredViewAsType(source, R.id.copy_order_num_tv, "field 'copyOrderNumTv'", TextView.class);
    target.deliveryOrderImg = Utils.findRequiredViewAsType(source, R.id.delivery_order_img, "field 'deliveryOrderImg'", ImageView.class);
    // The field name differs from the id here: textView22_2 is stored as tvDevilerHint, so
    // renaming either side means changing this line.
    target.tvDevilerHint = Utils.findRequiredViewAsType(source, R.id.textView22_2, "field 'tvDevilerHint'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.orderPayTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'orderPayTime'", TextView.class);
    // Likewise, card_view_2 is stored as addressCardView, typed as CardView.
    target.addressCardView = Utils.findRequiredViewAsType(source, R.id.card_view_2, "field 'addressCardView'", CardView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'orderAddress'", TextView.class);
    target.orderPeopleNameAndPhone = Utils.findRequiredViewAsType(source, R.id.order_people_name_and_phone, "field 'orderPeopleNameAndPhone'", TextView.class);
    target.orderPayRecordTv = Utils.findRequiredViewAsType(source, R.id.order_pay_record_tv, "field 'orderPayRecordTv'", TextView.class);
    target.orderPayPeopleImageTv = Utils.findRequiredViewAsType(source, R.id.order_pay_people_image_tv, "field 'orderPayPeopleImageTv'", TextView.class);
    target.orderPayPeopleImage = Utils.findRequiredViewAsType(source, R.id.order_pay_people_image, "field 'orderPayPeopleImage'", RecyclerView.class);
    target.storeSelfGetCl = Utils.findRequiredViewAsType(source, R.id.store_self_get_cl, "field 'storeSelfGetCl'", ConstraintLayout.class);
    target.storeSelfGetStoreAddressTv = Utils.findRequiredViewAsType(source, R.id.store_self_get_store_address_tv, "field 'storeSelfGetStoreAddressTv'", TextView.class);
    // The three action buttons are stored typed as TextView and are bound again below for their
    // clicks.
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button_1, "field 'button1'", TextView.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button_2, "field 'button2'", TextView.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.button_3, "field 'button3'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.orderFinalMoney = Utils.findRequiredViewAsType(source, R.id.order_final_money, "field 'orderFinalMoney'", TextView.class);
    target.tv_jine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.tv_heji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tv_heji'", TextView.class);
    target.orderCouponMoney = Utils.findRequiredViewAsType(source, R.id.order_coupon_money, "field 'orderCouponMoney'", TextView.class);
    target.orderTransportMoney = Utils.findRequiredViewAsType(source, R.id.order_transport_money, "field 'orderTransportMoney'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.orderPackageMoney = Utils.findRequiredViewAsType(source, R.id.order_package_money, "field 'orderPackageMoney'", TextView.class);
    target.orderGoodsAllMoney = Utils.findRequiredViewAsType(source, R.id.order_goods_all_money, "field 'orderGoodsAllMoney'", TextView.class);
    target.textView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'textView22'", TextView.class);
    target.new_text_view = Utils.findRequiredViewAsType(source, R.id.new_text_view, "field 'new_text_view'", TextView.class);
    target.shopsNameTv = Utils.findRequiredViewAsType(source, R.id.shops_name_tv, "field 'shopsNameTv'", TextView.class);
    target.orderOtherInfo = Utils.findRequiredViewAsType(source, R.id.order_other_info, "field 'orderOtherInfo'", TextView.class);
    target.shopsOtherInfo = Utils.findRequiredViewAsType(source, R.id.shops_other_info, "field 'shopsOtherInfo'", TextView.class);
    target.wait_pay_status_waring_tv = Utils.findRequiredViewAsType(source, R.id.wait_pay_status_waring_tv, "field 'wait_pay_status_waring_tv'", TextView.class);
    target.orderGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'orderGoodsNum'", TextView.class);
    target.orderGoodsImageRc = Utils.findRequiredViewAsType(source, R.id.order_goods_image_rc, "field 'orderGoodsImageRc'", RecyclerView.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.invoiceInfoTv = Utils.findRequiredViewAsType(source, R.id.invoice_info_tv, "field 'invoiceInfoTv'", TextView.class);
    target.transport_mode_tv = Utils.findRequiredViewAsType(source, R.id.transport_mode_tv, "field 'transport_mode_tv'", TextView.class);
    target.new_text_view1 = Utils.findRequiredViewAsType(source, R.id.new_text_view1, "field 'new_text_view1'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.transportGoodsRecordTv = Utils.findRequiredViewAsType(source, R.id.transport_goods_record_tv, "field 'transportGoodsRecordTv'", TextView.class);
    // The second lookup of the back arrow returns the same view, now as a plain View kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_actionBar_leftBack, "method 'onViewClicked'");
    viewIvActionBarLeftBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click on any debounced
    // view is still pending. Fast double taps therefore reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so one handler receives whichever of these views was
        // tapped.
        target.onViewClicked(p0);
      }
    });
    // The three action buttons share the same handler as the back arrow and the two record links.
    view = Utils.findRequiredView(source, R.id.button_1, "method 'onViewClicked'");
    viewButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_2, "method 'onViewClicked'");
    viewButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_3, "method 'onViewClicked'");
    viewButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both record links are fields on the activity and also click targets here, routed to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.order_pay_record_tv, "method 'onViewClicked'");
    viewOrderPayRecordTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transport_goods_record_tv, "method 'onViewClicked'");
    viewTransportGoodsRecordTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // link_service gets a click listener but no activity field.
    view = Utils.findRequiredView(source, R.id.link_service, "method 'onViewClicked'");
    viewLinkService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_order_num_tv, "method 'onViewClicked'");
    viewCopyOrderNumTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other seven listeners, this one calls the onViewClicked overload that takes
        // no view. Copying the order number therefore runs its own handler.
        target.onViewClicked();
      }
    });
  }

  /**
   * First clears every activity field so the activity no longer holds layout views through them,
   * then detaches the eight listeners.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Unbinding a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a failure further down still marks this binding as
    // cleared.
    this.target = null;

    // These assignments mirror the constructor's list. A field bound there but left out here stays
    // referenced after unbind.
    target.rl = null;
    target.topShowView = null;
    target.ivActionBarLeftBack = null;
    target.orderStatusTv = null;
    target.tv_shuoming = null;
    target.orderActiveRc = null;
    target.order_deviler_coupon_money = null;
    target.textView18 = null;
    target.ivActionBarBottomLine = null;
    target.tvActionBarRight = null;
    target.ivActionBarRight = null;
    target.tvActionBarCenter = null;
    target.rlActionbar = null;
    target.orderNumTv = null;
    target.all_goods_count = null;
    target.copyOrderNumTv = null;
    target.deliveryOrderImg = null;
    target.tvDevilerHint = null;
    target.textView = null;
    target.textView10 = null;
    target.orderPayTime = null;
    target.addressCardView = null;
    target.textView11 = null;
    target.orderAddress = null;
    target.orderPeopleNameAndPhone = null;
    target.orderPayRecordTv = null;
    target.orderPayPeopleImageTv = null;
    target.orderPayPeopleImage = null;
    target.storeSelfGetCl = null;
    target.storeSelfGetStoreAddressTv = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.textView8 = null;
    target.orderFinalMoney = null;
    target.tv_jine = null;
    target.textView13 = null;
    target.tv_heji = null;
    target.orderCouponMoney = null;
    target.orderTransportMoney = null;
    target.textView2 = null;
    target.orderPackageMoney = null;
    target.orderGoodsAllMoney = null;
    target.textView22 = null;
    target.new_text_view = null;
    target.shopsNameTv = null;
    target.orderOtherInfo = null;
    target.shopsOtherInfo = null;
    target.wait_pay_status_waring_tv = null;
    target.orderGoodsNum = null;
    target.orderGoodsImageRc = null;
    target.textView21 = null;
    target.textView4 = null;
    target.invoiceInfoTv = null;
    target.transport_mode_tv = null;
    target.new_text_view1 = null;
    target.textView5 = null;
    target.textView6 = null;
    target.textView7 = null;
    target.textView12 = null;
    target.textView9 = null;
    target.textView20 = null;
    target.transportGoodsRecordTv = null;
    // Removing the listeners takes the anonymous listeners, which hold the activity through
    // target, off the views.
    viewIvActionBarLeftBack.setOnClickListener(null);
    // Each stored view is nulled right after its listener is removed, so this object keeps no
    // references into the layout.
    viewIvActionBarLeftBack = null;
    viewButton1.setOnClickListener(null);
    viewButton1 = null;
    viewButton2.setOnClickListener(null);
    viewButton2 = null;
    viewButton3.setOnClickListener(null);
    viewButton3 = null;
    viewOrderPayRecordTv.setOnClickListener(null);
    viewOrderPayRecordTv = null;
    viewTransportGoodsRecordTv.setOnClickListener(null);
    viewTransportGoodsRecordTv = null;
    viewLinkService.setOnClickListener(null);
    viewLinkService = null;
    viewCopyOrderNumTv.setOnClickListener(null);
    viewCopyOrderNumTv = null;
  }
}
