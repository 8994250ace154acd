/*
 * Connects an order-confirmation activity to its layout through ButterKnife: the constructor looks
 * up each required view by resource id, stores it in a field of the target activity, and gives 18
 * of them a debouncing click listener that calls back into the activity. The target must have its
 * content view set before binding, since every lookup is required and a missing or mistyped view
 * throws. Every view that gets a listener is also kept in a private reference field here, so
 * unbind can detach the listener later. Calling unbind once clears the activity's view fields and
 * the listeners; a second call throws.
 */
package com.calvelio.shop.ui.order.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.suke.widget.SwitchButton;

public class CommitOrderActivityForGoodsDetail_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; non-null means bound. unbind checks and clears it, so it
   * also stops a second unbind.
   */
  private CommitOrderActivityForGoodsDetail target;

  /**
   * Each of these 18 references holds a view that received a click listener, so unbind can detach
   * the listener even where the activity has no matching field.
   */
  private View commitOederTvViewRef;
  private View orderAddressViewRef;
  private View orderPeopleNameAndPhoneViewRef;
  private View shopsNameTvViewRef;
  private View invoiceInfoTvViewRef;
  private View courierTv1ViewRef;
  private View courierTv2ViewRef;
  private View selectedCourierInfoViewRef;
  private View payModeRlViewRef;
  private View couponRlViewRef;
  private View goodsCountViewRef;
  private View appointmentTransportGoodsSelectedTimeTvViewRef;
  private View layoutPayOfflineViewRef;
  private View layoutPayOnlineViewRef;
  private View tvDeliveryMoneyDetailViewRef;
  /**
   * llAddress is the last clicked view that is also stored on the target; the next two are stored
   * only here.
   */
  private View llAddressViewRef;
  /**
   * img_arrow and remark_tv are bound only for clicks, so these references are the only handles to
   * them.
   */
  private View imgArrowViewRef;
  private View remarkTvViewRef;

  /**
   * Binds against the window's decor view, so it only finds views once the activity's content is
   * set.
   */
  public CommitOrderActivityForGoodsDetail_ViewBinding(CommitOrderActivityForGoodsDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up the views in a fixed order. The first missing view or wrong type throws
   * IllegalStateException. Fields and listeners set before that point stay in place, and no binder
   * is returned, so unbind can never run for that attempt.
   */
  public CommitOrderActivityForGoodsDetail_ViewBinding(final CommitOrderActivityForGoodsDetail target,
      View source) {
    this.target = target;

    // Finds the view and casts it to the given class in one call. The quoted text only names the
    // field in the exception message.
    target.orderAllMoney = Utils.findRequiredViewAsType(source, R.id.order_all_money, "field 'orderAllMoney'", TextView.class);
    // Reused for every clicked view. It holds the uncast View, which goes into the reference field
    // and gets the listener.
    View view;
    // Clicked views are found and cast in two steps. The plain View stays available for the
    // reference field and the listener, and the cast result goes into the activity field.
    view = Utils.findRequiredView(source, R.id.commit_oeder_tv, "field 'commitOederTv' and method 'onViewClicked'");
    target.commitOederTv = Utils.castView(view, R.id.commit_oeder_tv, "field 'commitOederTv'", TextView.class);
    commitOederTvViewRef = view;
    // A debouncing listener filters out rapid repeat clicks. p0 is the clicked view, passed on so
    // the activity's shared handler receives it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address, "field 'orderAddress' and method 'onViewClicked'");
    target.orderAddress = Utils.castView(view, R.id.order_address, "field 'orderAddress'", TextView.class);
    orderAddressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only; no listener is attached.
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_people_name_and_phone, "field 'orderPeopleNameAndPhone' and method 'onViewClicked'");
    target.orderPeopleNameAndPhone = Utils.castView(view, R.id.order_people_name_and_phone, "field 'orderPeopleNameAndPhone'", TextView.class);
    orderPeopleNameAndPhoneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shops_name_tv, "field 'shopsNameTv' and method 'onViewClicked'");
    target.shopsNameTv = Utils.castView(view, R.id.shops_name_tv, "field 'shopsNameTv'", TextView.class);
    shopsNameTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tv_market_name, "field 'tvMarketName'", TextView.class);
    // RecyclerView for the order's goods images. Only the view is bound here; its adapter is set
    // elsewhere.
    target.orderGoodsImageRc = Utils.findRequiredViewAsType(source, R.id.order_goods_image_rc, "field 'orderGoodsImageRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.invoice_info_tv, "field 'invoiceInfoTv' and method 'onViewClicked'");
    target.invoiceInfoTv = Utils.castView(view, R.id.invoice_info_tv, "field 'invoiceInfoTv'", TextView.class);
    invoiceInfoTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the layout id (remark_edit); the lookup uses the id, so renaming
    // the field alone changes nothing here.
    target.orderOtherInfoEt = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'orderOtherInfoEt'", EditText.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'relativeLayout'", RelativeLayout.class);
    target.orderPayPeopleImage = Utils.findRequiredViewAsType(source, R.id.order_pay_people_image, "field 'orderPayPeopleImage'", RecyclerView.class);
    // The two courier text views each get a listener, but their check boxes are bound without one.
    view = Utils.findRequiredView(source, R.id.courier_tv_1, "field 'courierTv1' and method 'onViewClicked'");
    target.courierTv1 = Utils.castView(view, R.id.courier_tv_1, "field 'courierTv1'", TextView.class);
    courierTv1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courierCb1 = Utils.findRequiredViewAsType(source, R.id.courier_cb_1, "field 'courierCb1'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.courier_tv_2, "field 'courierTv2' and method 'onViewClicked'");
    target.courierTv2 = Utils.castView(view, R.id.courier_tv_2, "field 'courierTv2'", TextView.class);
    courierTv2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.courierCb2 = Utils.findRequiredViewAsType(source, R.id.courier_cb_2, "field 'courierCb2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.selected_courier_info, "field 'selectedCourierInfo' and method 'onViewClicked'");
    target.selectedCourierInfo = Utils.castView(view, R.id.selected_courier_info, "field 'selectedCourierInfo'", RelativeLayout.class);
    selectedCourierInfoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SwitchButton from the com.suke.widget library; a different widget class at this id would
    // fail the cast.
    target.appointmentTransportGoods = Utils.findRequiredViewAsType(source, R.id.appointment_transport_goods, "field 'appointmentTransportGoods'", SwitchButton.class);
    target.payModeTv = Utils.findRequiredViewAsType(source, R.id.pay_mode_tv, "field 'payModeTv'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_mode_rl, "field 'payModeRl' and method 'onViewClicked'");
    target.payModeRl = Utils.castView(view, R.id.pay_mode_rl, "field 'payModeRl'", RelativeLayout.class);
    payModeRlViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponMoneyTv = Utils.findRequiredViewAsType(source, R.id.coupon_money_tv, "field 'couponMoneyTv'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.image_view2, "field 'imageView2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.coupon_rl, "field 'couponRl' and method 'onViewClicked'");
    target.couponRl = Utils.castView(view, R.id.coupon_rl, "field 'couponRl'", RelativeLayout.class);
    couponRlViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderFinalMoney = Utils.findRequiredViewAsType(source, R.id.order_final_money, "field 'orderFinalMoney'", TextView.class);
    target.orderGoodsAllMoney = Utils.findRequiredViewAsType(source, R.id.order_goods_all_money, "field 'orderGoodsAllMoney'", TextView.class);
    target.orderTransportMoney = Utils.findRequiredViewAsType(source, R.id.order_transport_money, "field 'orderTransportMoney'", TextView.class);
    target.orderCouponMoney = Utils.findRequiredViewAsType(source, R.id.order_coupon_money, "field 'orderCouponMoney'", TextView.class);
    target.orderGoodsNum = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'orderGoodsNum'", TextView.class);
    // The field goods_count is bound to the id tv_goods_count.
    view = Utils.findRequiredView(source, R.id.tv_goods_count, "field 'goods_count' and method 'onViewClicked'");
    target.goods_count = Utils.castView(view, R.id.tv_goods_count, "field 'goods_count'", TextView.class);
    goodsCountViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appointmentTransportGoodsTimeTv = Utils.findRequiredViewAsType(source, R.id.appointment_transport_goods_time_tv, "field 'appointmentTransportGoodsTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appointment_transport_goods_selected_time_tv, "field 'appointmentTransportGoodsSelectedTimeTv' and method 'onViewClicked'");
    target.appointmentTransportGoodsSelectedTimeTv = Utils.castView(view, R.id.appointment_transport_goods_selected_time_tv, "field 'appointmentTransportGoodsSelectedTimeTv'", TextView.class);
    appointmentTransportGoodsSelectedTimeTvViewRef = view;
    // Unlike the other listeners, this one calls the no-argument onViewClicked, so the clicked
    // view is not passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Relies on the activity declaring a parameterless onViewClicked overload as well as the
        // one taking a View.
        target.onViewClicked();
      }
    });
    target.selectedLogiticesInfoTv = Utils.findRequiredViewAsType(source, R.id.selected_logitices_info_tv, "field 'selectedLogiticesInfoTv'", TextView.class);
    target.textView32 = Utils.findRequiredViewAsType(source, R.id.textView32, "field 'textView32'", TextView.class);
    target.textView33 = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'textView33'", TextView.class);
    target.tv_delivery_hint = Utils.findRequiredViewAsType(source, R.id.tv_delivery_hint, "field 'tv_delivery_hint'", TextView.class);
    target.imgPayOffline = Utils.findRequiredViewAsType(source, R.id.img_pay_offline, "field 'imgPayOffline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_pay_offline, "field 'layoutPayOffline' and method 'onViewClicked'");
    target.layoutPayOffline = Utils.castView(view, R.id.layout_pay_offline, "field 'layoutPayOffline'", LinearLayout.class);
    layoutPayOfflineViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPayOnline = Utils.findRequiredViewAsType(source, R.id.img_pay_online, "field 'imgPayOnline'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_pay_online, "field 'layoutPayOnline' and method 'onViewClicked'");
    target.layoutPayOnline = Utils.castView(view, R.id.layout_pay_online, "field 'layoutPayOnline'", LinearLayout.class);
    layoutPayOnlineViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivery_money_detail, "field 'tvDeliveryMoneyDetail' and method 'onViewClicked'");
    target.tvDeliveryMoneyDetail = Utils.castView(view, R.id.tv_delivery_money_detail, "field 'tvDeliveryMoneyDetail'", TextView.class);
    tvDeliveryMoneyDetailViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound to the id textView231 even though the field is named tvDeliveryLabel.
    target.tvDeliveryLabel = Utils.findRequiredViewAsType(source, R.id.textView231, "field 'tvDeliveryLabel'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // Kept as a plain View with no cast, so any view type at this id is accepted.
    target.top_show_view = Utils.findRequiredView(source, R.id.top_show_view, "field 'top_show_view'");
    target.storeSelfGetStoreAddressTv = Utils.findRequiredViewAsType(source, R.id.store_self_get_store_address_tv, "field 'storeSelfGetStoreAddressTv'", TextView.class);
    target.tv_paisong = Utils.findRequiredViewAsType(source, R.id.tv_paisong, "field 'tv_paisong'", TextView.class);
    target.storeSelfGetCl = Utils.findRequiredViewAsType(source, R.id.store_self_get_cl, "field 'storeSelfGetCl'", ConstraintLayout.class);
    target.imgCompany = Utils.findRequiredViewAsType(source, R.id.img_company, "field 'imgCompany'", ImageView.class);
    target.ll_three_line = Utils.findRequiredViewAsType(source, R.id.ll_three_line, "field 'll_three_line'", LinearLayout.class);
    // The field name suggests a LinearLayout, but the view at devanning_title_cl is cast to
    // ConstraintLayout.
    target.ll_devanning = Utils.findRequiredViewAsType(source, R.id.devanning_title_cl, "field 'll_devanning'", ConstraintLayout.class);
    target.tvDevanningTitle = Utils.findRequiredViewAsType(source, R.id.devanning_title_tv, "field 'tvDevanningTitle'", TextView.class);
    target.siv = Utils.findRequiredViewAsType(source, R.id.siv, "field 'siv'", ShapeableImageView.class);
    target.tv_titlea = Utils.findRequiredViewAsType(source, R.id.tv_titlea, "field 'tv_titlea'", TextView.class);
    target.texta = Utils.findRequiredViewAsType(source, R.id.texta, "field 'texta'", TextView.class);
    target.tv_jiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tv_jiage'", TextView.class);
    target.tv_deliveryRemark = Utils.findRequiredViewAsType(source, R.id.tv_deliveryRemark, "field 'tv_deliveryRemark'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onViewClicked'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last view bound to a field; the remaining two lookups only attach listeners.
    target.rcv_ziti = Utils.findRequiredViewAsType(source, R.id.rcv_ziti, "field 'rcv_ziti'", RecyclerView.class);
    // The quoted text names only a method, because the view is stored in no activity field; only
    // imgArrowViewRef keeps it.
    view = Utils.findRequiredView(source, R.id.img_arrow, "method 'onViewClicked'");
    imgArrowViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only binding for remark_tv; remarkTvViewRef is the only place it is kept.
    view = Utils.findRequiredView(source, R.id.remark_tv, "method 'onViewClicked'");
    remarkTvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound. It works once per binder; a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    // Copies the field to a local so the target can be cleared first and its fields still reset
    // afterwards.
    CommitOrderActivityForGoodsDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest means a later unbind hits the guard above and throws
    // instead of resetting views twice.
    this.target = null;

    // Sets every view field the constructor filled on the activity to null, so the activity no
    // longer holds the old view tree. img_arrow and remark_tv are not here because they have no
    // activity field.
    target.orderAllMoney = null;
    target.commitOederTv = null;
    target.orderAddress = null;
    target.tvChange = null;
    target.orderPeopleNameAndPhone = null;
    target.shopsNameTv = null;
    target.tvMarketName = null;
    target.orderGoodsImageRc = null;
    target.invoiceInfoTv = null;
    target.orderOtherInfoEt = null;
    target.relativeLayout = null;
    target.orderPayPeopleImage = null;
    target.courierTv1 = null;
    target.courierCb1 = null;
    target.courierTv2 = null;
    target.courierCb2 = null;
    target.selectedCourierInfo = null;
    target.appointmentTransportGoods = null;
    target.payModeTv = null;
    target.imageView = null;
    target.payModeRl = null;
    target.couponMoneyTv = null;
    target.imageView2 = null;
    target.couponRl = null;
    target.orderFinalMoney = null;
    target.orderGoodsAllMoney = null;
    target.orderTransportMoney = null;
    target.orderCouponMoney = null;
    target.orderGoodsNum = null;
    target.goods_count = null;
    target.appointmentTransportGoodsTimeTv = null;
    target.appointmentTransportGoodsSelectedTimeTv = null;
    target.selectedLogiticesInfoTv = null;
    target.textView32 = null;
    target.textView33 = null;
    target.tv_delivery_hint = null;
    target.imgPayOffline = null;
    target.layoutPayOffline = null;
    target.imgPayOnline = null;
    target.layoutPayOnline = null;
    target.tvDeliveryMoneyDetail = null;
    target.tvDeliveryLabel = null;
    target.titleBar = null;
    target.top_show_view = null;
    target.storeSelfGetStoreAddressTv = null;
    target.tv_paisong = null;
    target.storeSelfGetCl = null;
    target.imgCompany = null;
    target.ll_three_line = null;
    target.ll_devanning = null;
    target.tvDevanningTitle = null;
    target.siv = null;
    target.tv_titlea = null;
    target.texta = null;
    target.tv_jiage = null;
    target.tv_deliveryRemark = null;
    target.recyclerView1 = null;
    target.ll_address = null;
    target.rcv_ziti = null;

    // Every reference is non-null here, because a successful constructor assigned all 18 before
    // returning. Removing the listener drops the anonymous class, which captures the activity.
    commitOederTvViewRef.setOnClickListener(null);
    commitOederTvViewRef = null;
    orderAddressViewRef.setOnClickListener(null);
    orderAddressViewRef = null;
    orderPeopleNameAndPhoneViewRef.setOnClickListener(null);
    orderPeopleNameAndPhoneViewRef = null;
    shopsNameTvViewRef.setOnClickListener(null);
    shopsNameTvViewRef = null;
    invoiceInfoTvViewRef.setOnClickListener(null);
    invoiceInfoTvViewRef = null;
    courierTv1ViewRef.setOnClickListener(null);
    courierTv1ViewRef = null;
    courierTv2ViewRef.setOnClickListener(null);
    courierTv2ViewRef = null;
    selectedCourierInfoViewRef.setOnClickListener(null);
    selectedCourierInfoViewRef = null;
    payModeRlViewRef.setOnClickListener(null);
    payModeRlViewRef = null;
    couponRlViewRef.setOnClickListener(null);
    couponRlViewRef = null;
    goodsCountViewRef.setOnClickListener(null);
    goodsCountViewRef = null;
    // Detaches the listener that calls the no-argument handler, the same way as all the others.
    appointmentTransportGoodsSelectedTimeTvViewRef.setOnClickListener(null);
    appointmentTransportGoodsSelectedTimeTvViewRef = null;
    layoutPayOfflineViewRef.setOnClickListener(null);
    layoutPayOfflineViewRef = null;
    layoutPayOnlineViewRef.setOnClickListener(null);
    layoutPayOnlineViewRef = null;
    tvDeliveryMoneyDetailViewRef.setOnClickListener(null);
    tvDeliveryMoneyDetailViewRef = null;
    llAddressViewRef.setOnClickListener(null);
    llAddressViewRef = null;
    imgArrowViewRef.setOnClickListener(null);
    imgArrowViewRef = null;
    // The two click-only views are released last, through their reference fields alone.
    remarkTvViewRef.setOnClickListener(null);
    remarkTvViewRef = null;
  }
}
