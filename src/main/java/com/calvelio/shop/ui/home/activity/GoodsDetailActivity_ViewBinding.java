/*
 * Connects the activity to the views of its inflated layout and to its click handlers. The
 * constructor looks up each view by resource ID under one root view, casts it to the type the
 * activity field declares, and stores it in that field. Views that take clicks also get a
 * debounced listener that forwards to the activity's onViewClicked. Each of those views is kept in
 * a private field of this binder, so unbind can later detach exactly the listeners it attached.
 * The binding is one-shot: construct it after the layout exists, call unbind at most once, and the
 * activity's view fields read null from then on.
 */
package com.calvelio.shop.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.youth.banner.Banner;

/**
 * One instance serves one activity for one bind. The listener views stored below are the binder's
 * own state, and the activity fields it assigns are the state it shares with the activity.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind also uses it as a once-only guard: a null
   * value means the bindings were already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these fields holds a view that received a listener here, kept as a plain View because
   * only setOnClickListener is needed on it later. Some views have no matching activity field, so
   * for them this binder's field is the only reference unbind has. All are nulled by unbind.
   */
  private View goodsCollectionTvClick;
  private View shopCollectionTvClick;
  private View tvNameTitleSpecInfoClick;
  private View goodsActiveInfoClick;
  private View goodsStanderNum2Click;
  private View goodsNumMoreInfoIvClick;
  private View goodsEnjoyShopcarClick;
  private View tvActionBarCenterClick;
  private View ivActionBarLeftBackClick;
  private View haveGoodsNotificationTvClick;
  private View ivActionBarRightClick;
  private View ivNewShopcarIvClick;
  private View nowLookHotGoodsTvClick;
  private View secondKillNowBuyTvClick;
  private View packageNowBuyTvClick;
  private View startInitGoodsTvClick;
  private View noInitGoodsSuitPayClick;
  private View tvActionBarRightClick;
  private View tvActionBarLeftClick;
  private View mandatoryStockTvClick;
  private View childEnjoyShopcarTvClick;
  private View childEnjoyStockTvClick;
  private View childNowPayTvClick;
  private View shareActionBarRightClick;
  private View llGoodsLiveContentClick;
  private View llStoreFromLayoutClick;
  private View rdPeopleServiceClick;
  private View imgGoodsEnjoyShopcarClick;
  private View nowPayGoodsClick;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole window,
   * content included. This needs setContentView to have run first; otherwise the first required
   * lookup finds nothing and throws IllegalStateException.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing ID throws IllegalStateException with the quoted
   * description in its message, and a view of the wrong class fails the same way in the cast. If
   * one lookup fails, the fields already assigned stay set on the activity and no binder is
   * returned, so nothing can unbind them. The lookups and listener attachments run strictly in
   * source order.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused by every clickable binding. It holds the uncast View, so the
    // activity field, the click field and the listener all refer to the same object.
    View view;
    // findRequiredViewAsType is a lookup followed by a checked cast. The quoted text is used only
    // to build the error message, for example naming field 'goodsDetailBanner' if the banner ID is
    // absent from the layout.
    target.goodsDetailBanner = Utils.findRequiredViewAsType(source, R.id.goods_detail_banner, "field 'goodsDetailBanner'", Banner.class);
    target.tv_price_rmb_tag = Utils.findRequiredViewAsType(source, R.id.tv_price_rmb_tag, "field 'tv_price_rmb_tag'", TextView.class);
    target.goodsMoney = Utils.findRequiredViewAsType(source, R.id.goods_money, "field 'goodsMoney'", TextView.class);
    // Clickable views follow four steps: find the view as a plain View, cast it into the activity
    // field, remember it for unbind, then attach the listener. The cast comes before the listener,
    // so a view of the wrong type throws before any handler is wired to it.
    view = Utils.findRequiredView(source, R.id.goods_collection_tv, "field 'goodsCollectionTv' and method 'onViewClicked'");
    target.goodsCollectionTv = Utils.castView(view, R.id.goods_collection_tv, "field 'goodsCollectionTv'", RadioButton.class);
    goodsCollectionTvClick = view;
    // The debouncing base class drops a click that arrives before its re-enable, which it posts to
    // the view's message queue, has run. That flag is shared by all such listeners, so a fast
    // double tap, or taps on two bound views in the same frame, dispatches only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one onViewClicked handler can serve all these views by
        // branching on the view or its ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_collection_tv, "field 'shopCollectionTv' and method 'onViewClicked'");
    // Both collection toggles are cast to RadioButton, so changing either view's class in the
    // layout to anything that is not a RadioButton makes this cast throw.
    target.shopCollectionTv = Utils.castView(view, R.id.shop_collection_tv, "field 'shopCollectionTv'", RadioButton.class);
    shopCollectionTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields take only the lookup and cast, with no listener and no entry in the
    // binder's own fields. unbind clears them through the activity field alone.
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    // This name-title spec text is itself a click target, so it follows the four-step clickable
    // pattern even though it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_name_title_spec_info, "field 'tv_name_title_spec_info' and method 'onViewClicked'");
    target.tv_name_title_spec_info = Utils.castView(view, R.id.tv_name_title_spec_info, "field 'tv_name_title_spec_info'", TextView.class);
    tvNameTitleSpecInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The marketing description field is bound from tv_name_goods_marketingDesc, so the field name
    // and the resource ID differ. Renaming either one must keep this mapping.
    target.tv_spec_name = Utils.findRequiredViewAsType(source, R.id.tv_spec_name, "field 'tv_spec_name'", TextView.class);
    target.tv_marketingDesc_name = Utils.findRequiredViewAsType(source, R.id.tv_name_goods_marketingDesc, "field 'tv_marketingDesc_name'", TextView.class);
    target.tv_lasts_date = Utils.findRequiredViewAsType(source, R.id.tv_lasts_date, "field 'tv_lasts_date'", TextView.class);
    target.goodsGetCouponRc = Utils.findRequiredViewAsType(source, R.id.goods_get_coupon_rc, "field 'goodsGetCouponRc'", RecyclerView.class);
    // A ConstraintLayout Group refers to other views by ID. Setting its visibility changes all of
    // those views together, which lets the activity show or hide the coupon area with one call.
    target.goodsCouponGroup = Utils.findRequiredViewAsType(source, R.id.goods_coupon_group, "field 'goodsCouponGroup'", Group.class);
    // The active-info text gets a listener, but the list and the more-info arrow bound just after
    // it do not. Only this text forwards taps to the activity.
    view = Utils.findRequiredView(source, R.id.goods_active_info, "field 'goodsActiveInfo' and method 'onViewClicked'");
    target.goodsActiveInfo = Utils.castView(view, R.id.goods_active_info, "field 'goodsActiveInfo'", TextView.class);
    goodsActiveInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsActiveRc = Utils.findRequiredViewAsType(source, R.id.goods_active_rc, "field 'goodsActiveRc'", RecyclerView.class);
    // goodsActiveMoreInfoIv is bound as a field only. This binder attaches no listener to it,
    // unlike goodsNumMoreInfoIv below.
    target.goodsActiveMoreInfoIv = Utils.findRequiredViewAsType(source, R.id.goods_active_more_info_iv, "field 'goodsActiveMoreInfoIv'", ImageView.class);
    target.goodsActiveGroup = Utils.findRequiredViewAsType(source, R.id.goods_active_group, "field 'goodsActiveGroup'", Group.class);
    target.llPriceNameLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_name_layout, "field 'llPriceNameLayout'", LinearLayout.class);
    target.goodsNumTitle = Utils.findRequiredViewAsType(source, R.id.goods_num_title, "field 'goodsNumTitle'", TextView.class);
    // goodsStanderNum2 is both stored and clickable, so its listener sends this TextView itself to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.goods_stander_num_2, "field 'goodsStanderNum2' and method 'onViewClicked'");
    target.goodsStanderNum2 = Utils.castView(view, R.id.goods_stander_num_2, "field 'goodsStanderNum2'", TextView.class);
    goodsStanderNum2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // goodsNumMoreInfoIv is cast to ImageView and made clickable. Its listener passes the
    // ImageView to the shared handler.
    view = Utils.findRequiredView(source, R.id.goods_num_more_info_iv, "field 'goodsNumMoreInfoIv' and method 'onViewClicked'");
    target.goodsNumMoreInfoIv = Utils.castView(view, R.id.goods_num_more_info_iv, "field 'goodsNumMoreInfoIv'", ImageView.class);
    goodsNumMoreInfoIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutBuy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'layoutBuy'", LinearLayout.class);
    // bgView is looked up with findRequiredView and no cast, so any View subclass at bg_view is
    // accepted. Only a missing ID fails.
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // goodsEnjoyShopcar is one of several add-to-cart style targets bound in this class, each with
    // its own view and its own click field.
    view = Utils.findRequiredView(source, R.id.goods_enjoy_shopcar, "field 'goodsEnjoyShopcar' and method 'onViewClicked'");
    target.goodsEnjoyShopcar = Utils.castView(view, R.id.goods_enjoy_shopcar, "field 'goodsEnjoyShopcar'", TextView.class);
    goodsEnjoyShopcarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The center title of the action bar is clickable and forwards through the same shared handler
    // as the other views.
    view = Utils.findRequiredView(source, R.id.tv_actionBar_center, "field 'tvActionBarCenter' and method 'onViewClicked'");
    target.tvActionBarCenter = Utils.castView(view, R.id.tv_actionBar_center, "field 'tvActionBarCenter'", TextView.class);
    tvActionBarCenterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon follows the clickable pattern, but its listener calls a different handler from
    // the others.
    view = Utils.findRequiredView(source, R.id.iv_actionBar_leftBack, "field 'ivActionBarLeftBack' and method 'onViewClicked'");
    target.ivActionBarLeftBack = Utils.castView(view, R.id.iv_actionBar_leftBack, "field 'ivActionBarLeftBack'", ImageView.class);
    ivActionBarLeftBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload of onViewClicked, so this handler never receives the
        // clicked view. Any change to that overload's signature must be matched here.
        target.onViewClicked();
      }
    });
    target.tv_brand_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tv_brand_name'", TextView.class);
    // The WebView is only looked up and stored. unbind later nulls the field and does nothing else
    // to the WebView.
    target.wb_goods_detail = Utils.findRequiredViewAsType(source, R.id.wb_goods_detail, "field 'wb_goods_detail'", WebView.class);
    // haveGoodsNotificationTv is a clickable TextView that forwards the view to the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.have_goods_notification_tv, "field 'haveGoodsNotificationTv' and method 'onViewClicked'");
    target.haveGoodsNotificationTv = Utils.castView(view, R.id.have_goods_notification_tv, "field 'haveGoodsNotificationTv'", TextView.class);
    haveGoodsNotificationTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The right icon of the action bar is bound separately from the right text
    // (tv_actionBar_right) and from share_actionBar_right further down. Each has its own ID, field
    // and listener.
    view = Utils.findRequiredView(source, R.id.iv_actionBar_right, "field 'ivActionBarRight' and method 'onViewClicked'");
    target.ivActionBarRight = Utils.castView(view, R.id.iv_actionBar_right, "field 'ivActionBarRight'", ImageView.class);
    ivActionBarRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field and resource ID share the name iv_new_shopcar_iv. Its click field uses the camel-case
    // form, which unbind must match.
    view = Utils.findRequiredView(source, R.id.iv_new_shopcar_iv, "field 'iv_new_shopcar_iv' and method 'onViewClicked'");
    target.iv_new_shopcar_iv = Utils.castView(view, R.id.iv_new_shopcar_iv, "field 'iv_new_shopcar_iv'", ImageView.class);
    ivNewShopcarIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are display-only and receive no listener. The activity fills them from its own
    // data.
    target.hotGoodsIv = Utils.findRequiredViewAsType(source, R.id.hot_goods_iv, "field 'hotGoodsIv'", ImageView.class);
    target.imageViewBg = Utils.findRequiredViewAsType(source, R.id.image_view_bg, "field 'imageViewBg'", ImageView.class);
    target.hotGoodsTypeTv = Utils.findRequiredViewAsType(source, R.id.hot_goods_type_tv, "field 'hotGoodsTypeTv'", TextView.class);
    target.hotGoodsGradleTv = Utils.findRequiredViewAsType(source, R.id.hot_goods_gradle_tv, "field 'hotGoodsGradleTv'", TextView.class);
    // nowLookHotGoodsTv is the only clickable view near the hot-goods image and text fields, which
    // are bound without listeners.
    view = Utils.findRequiredView(source, R.id.now_look_hot_goods_tv, "field 'nowLookHotGoodsTv' and method 'onViewClicked'");
    target.nowLookHotGoodsTv = Utils.castView(view, R.id.now_look_hot_goods_tv, "field 'nowLookHotGoodsTv'", TextView.class);
    nowLookHotGoodsTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_produced_date = Utils.findRequiredViewAsType(source, R.id.tv_produced_date, "field 'tv_produced_date'", TextView.class);
    // The three timer fields are bound in the order s, m, h. Each is a separate TextView, so the
    // activity must update all three itself.
    target.secondKillTimeS = Utils.findRequiredViewAsType(source, R.id.second_kill_time_s, "field 'secondKillTimeS'", TextView.class);
    target.secondKillTimeM = Utils.findRequiredViewAsType(source, R.id.second_kill_time_m, "field 'secondKillTimeM'", TextView.class);
    target.secondKillTimeH = Utils.findRequiredViewAsType(source, R.id.second_kill_time_h, "field 'secondKillTimeH'", TextView.class);
    // secondKillActiveGroup and hot_goods_group are Groups whose visibility drives the views they
    // reference.
    target.secondKillActiveGroup = Utils.findRequiredViewAsType(source, R.id.second_kill_active_group, "field 'secondKillActiveGroup'", Group.class);
    target.hot_goods_group = Utils.findRequiredViewAsType(source, R.id.hot_goods_group, "field 'hot_goods_group'", Group.class);
    // secondKillNowBuyTv is cast to TextView and wired like the other buy buttons, passing itself
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.second_kill_now_buy_tv, "field 'secondKillNowBuyTv' and method 'onViewClicked'");
    target.secondKillNowBuyTv = Utils.castView(view, R.id.second_kill_now_buy_tv, "field 'secondKillNowBuyTv'", TextView.class);
    secondKillNowBuyTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerCountTv = Utils.findRequiredViewAsType(source, R.id.banner_count_tv, "field 'bannerCountTv'", TextView.class);
    target.final_price_tv = Utils.findRequiredViewAsType(source, R.id.final_price_tv, "field 'final_price_tv'", TextView.class);
    target.active_price_name = Utils.findRequiredViewAsType(source, R.id.active_price_name, "field 'active_price_name'", TextView.class);
    // final_price_ll is a LinearLayout container and final_price_tv a TextView. Both are required,
    // so the layout must hold both IDs even when one is hidden.
    target.final_price_ll = Utils.findRequiredViewAsType(source, R.id.final_price_ll, "field 'final_price_ll'", LinearLayout.class);
    target.vipPriceTv1 = Utils.findRequiredViewAsType(source, R.id.vip_price_tv_1, "field 'vipPriceTv1'", TextView.class);
    target.vipPriceCl1 = Utils.findRequiredViewAsType(source, R.id.vip_price_cl_1, "field 'vipPriceCl1'", ConstraintLayout.class);
    // package_now_buy_tv and start_init_goods_tv are both clickable. The shared handler tells them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.package_now_buy_tv, "field 'package_now_buy_tv' and method 'onViewClicked'");
    target.package_now_buy_tv = Utils.castView(view, R.id.package_now_buy_tv, "field 'package_now_buy_tv'", TextView.class);
    packageNowBuyTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_init_goods_tv, "field 'start_init_goods_tv' and method 'onViewClicked'");
    target.start_init_goods_tv = Utils.castView(view, R.id.start_init_goods_tv, "field 'start_init_goods_tv'", TextView.class);
    startInitGoodsTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.is_suit_goods_ll = Utils.findRequiredViewAsType(source, R.id.is_suit_goods_ll, "field 'is_suit_goods_ll'", LinearLayout.class);
    target.textViewTmp1 = Utils.findRequiredViewAsType(source, R.id.textView_tmp_1, "field 'textViewTmp1'", TextView.class);
    target.textViewTmp2 = Utils.findRequiredViewAsType(source, R.id.textView_tmp_2, "field 'textViewTmp2'", TextView.class);
    // baseView, like bgView, is an uncast View. Any view class at base_view is accepted.
    target.baseView = Utils.findRequiredView(source, R.id.base_view, "field 'baseView'");
    target.buyGivingInfoTv = Utils.findRequiredViewAsType(source, R.id.buy_giving_info_tv, "field 'buyGivingInfoTv'", TextView.class);
    target.buyGivingTmpTv = Utils.findRequiredViewAsType(source, R.id.buy_giving_tmp_tv, "field 'buyGivingTmpTv'", TextView.class);
    target.buyGivingMinCountTv = Utils.findRequiredViewAsType(source, R.id.buy_giving_min_count_tv, "field 'buyGivingMinCountTv'", TextView.class);
    target.buyGoodsIv = Utils.findRequiredViewAsType(source, R.id.buy_goods_iv, "field 'buyGoodsIv'", ImageView.class);
    target.givingGoodsIv = Utils.findRequiredViewAsType(source, R.id.giving_goods_iv, "field 'givingGoodsIv'", ImageView.class);
    // buyGivingCl is a ConstraintLayout, so a layout change to another container type at
    // buy_giving_cl fails this cast.
    target.buyGivingCl = Utils.findRequiredViewAsType(source, R.id.buy_giving_cl, "field 'buyGivingCl'", ConstraintLayout.class);
    target.textViewTmp4 = Utils.findRequiredViewAsType(source, R.id.textView_tmp_4, "field 'textViewTmp4'", TextView.class);
    target.clBgView = Utils.findRequiredViewAsType(source, R.id.cl_bg_view, "field 'clBgView'", ConstraintLayout.class);
    target.textView4Bg = Utils.findRequiredViewAsType(source, R.id.textView_4_bg, "field 'textView4Bg'", TextView.class);
    // The whole no_init_goods_suit_pay container is the click target here and is cast to
    // ConstraintLayout. Taps anywhere inside it that child views do not consume reach the handler.
    view = Utils.findRequiredView(source, R.id.no_init_goods_suit_pay, "field 'no_init_goods_suit_pay' and method 'onViewClicked'");
    target.no_init_goods_suit_pay = Utils.castView(view, R.id.no_init_goods_suit_pay, "field 'no_init_goods_suit_pay'", ConstraintLayout.class);
    noInitGoodsSuitPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startPriceTv2 = Utils.findRequiredViewAsType(source, R.id.start_price_tv_2, "field 'startPriceTv2'", TextView.class);
    target.topActiveInfoTv = Utils.findRequiredViewAsType(source, R.id.top_active_info_tv, "field 'topActiveInfoTv'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.image_view2, "field 'imageView2'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.startPriceTv = Utils.findRequiredViewAsType(source, R.id.start_price_tv, "field 'startPriceTv'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.couponPriceTv = Utils.findRequiredViewAsType(source, R.id.coupon_price_tv, "field 'couponPriceTv'", TextView.class);
    target.goodsActiveShowTopCl = Utils.findRequiredViewAsType(source, R.id.goods_active_show_top_cl, "field 'goodsActiveShowTopCl'", ConstraintLayout.class);
    target.textView91 = Utils.findRequiredViewAsType(source, R.id.textView91, "field 'textView91'", TextView.class);
    target.tv_subject_show = Utils.findRequiredViewAsType(source, R.id.tv_subject_show, "field 'tv_subject_show'", TextView.class);
    target.suit_goods_count = Utils.findRequiredViewAsType(source, R.id.suit_goods_count, "field 'suit_goods_count'", TextView.class);
    // goodsSuitGoodsRc and recommendGoodsRc are RecyclerViews stored without adapters. Setting
    // adapters is left to the activity.
    target.goodsSuitGoodsRc = Utils.findRequiredViewAsType(source, R.id.goods_suit_goods_rc, "field 'goodsSuitGoodsRc'", RecyclerView.class);
    target.topSuitGroup = Utils.findRequiredViewAsType(source, R.id.top_suit_group, "field 'topSuitGroup'", Group.class);
    target.recommendGoodsRc = Utils.findRequiredViewAsType(source, R.id.recommend_goods_rc, "field 'recommendGoodsRc'", RecyclerView.class);
    // The right and left text items of the action bar are separate clickable views, each with its
    // own click field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_actionBar_right, "field 'tvActionBarRight' and method 'onViewClicked'");
    target.tvActionBarRight = Utils.castView(view, R.id.tv_actionBar_right, "field 'tvActionBarRight'", TextView.class);
    tvActionBarRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionBar_left, "field 'tvActionBarLeft' and method 'onViewClicked'");
    target.tvActionBarLeft = Utils.castView(view, R.id.tv_actionBar_left, "field 'tvActionBarLeft'", TextView.class);
    tvActionBarLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.firstViewCl = Utils.findRequiredViewAsType(source, R.id.first_view_cl, "field 'firstViewCl'", ConstraintLayout.class);
    // The three line views are bound as plain Views without a cast, so only their presence in the
    // layout is required.
    target.centerLine = Utils.findRequiredView(source, R.id.center_line, "field 'centerLine'");
    target.rightLine = Utils.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    target.leftLine = Utils.findRequiredView(source, R.id.left_line, "field 'leftLine'");
    // mandatoryStockTv is clickable and forwards itself to the shared handler like the other
    // action texts.
    view = Utils.findRequiredView(source, R.id.mandatory_stock_tv, "field 'mandatoryStockTv' and method 'onViewClicked'");
    target.mandatoryStockTv = Utils.castView(view, R.id.mandatory_stock_tv, "field 'mandatoryStockTv'", TextView.class);
    mandatoryStockTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.can_stock_ll = Utils.findRequiredViewAsType(source, R.id.can_stock_ll, "field 'can_stock_ll'", LinearLayout.class);
    // The three child_* texts form a second set of cart, stock and pay actions. Each has its own
    // ID and click field, so the handler receives distinct views for them.
    view = Utils.findRequiredView(source, R.id.child_enjoy_shopcar_tv, "field 'child_enjoy_shopcar_tv' and method 'onViewClicked'");
    target.child_enjoy_shopcar_tv = Utils.castView(view, R.id.child_enjoy_shopcar_tv, "field 'child_enjoy_shopcar_tv'", TextView.class);
    childEnjoyShopcarTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.child_enjoy_stock_tv, "field 'child_enjoy_stock_tv' and method 'onViewClicked'");
    target.child_enjoy_stock_tv = Utils.castView(view, R.id.child_enjoy_stock_tv, "field 'child_enjoy_stock_tv'", TextView.class);
    childEnjoyStockTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.child_now_pay_tv, "field 'child_now_pay_tv' and method 'onViewClicked'");
    target.child_now_pay_tv = Utils.castView(view, R.id.child_now_pay_tv, "field 'child_now_pay_tv'", TextView.class);
    childNowPayTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_live_running = Utils.findRequiredViewAsType(source, R.id.iv_live_running, "field 'iv_live_running'", ImageView.class);
    // tmp_view30 is cast to ImageView, so it must be an ImageView or subclass in the layout.
    target.tmp_view30 = Utils.findRequiredViewAsType(source, R.id.tmp_view30, "field 'tmp_view30'", ImageView.class);
    // share_actionBar_right is an ImageView with its own listener, separate from the right icon
    // and right text above.
    view = Utils.findRequiredView(source, R.id.share_actionBar_right, "field 'share_actionBar_right' and method 'onViewClicked'");
    target.share_actionBar_right = Utils.castView(view, R.id.share_actionBar_right, "field 'share_actionBar_right'", ImageView.class);
    shareActionBarRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_goods_live_content is cast to LinearLayoutCompat, which is not the same type as the
    // LinearLayout used elsewhere. The layout must use the matching class or this cast throws.
    view = Utils.findRequiredView(source, R.id.ll_goods_live_content, "field 'll_goods_live_content' and method 'onViewClicked'");
    target.ll_goods_live_content = Utils.castView(view, R.id.ll_goods_live_content, "field 'll_goods_live_content'", LinearLayoutCompat.class);
    llGoodsLiveContentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_live_room_num = Utils.findRequiredViewAsType(source, R.id.tv_live_room_num, "field 'tv_live_room_num'", TextView.class);
    target.ll_live_bg = Utils.findRequiredViewAsType(source, R.id.ll_live_bg, "field 'll_live_bg'", LinearLayout.class);
    target.title_bar_cl = Utils.findRequiredViewAsType(source, R.id.title_bar_cl, "field 'title_bar_cl'", ConstraintLayout.class);
    target.rl_actionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'rl_actionbar'", ConstraintLayout.class);
    target.tmp_11_view = Utils.findRequiredViewAsType(source, R.id.tmp_11_view, "field 'tmp_11_view'", TextView.class);
    target.botIamgeIv = Utils.findRequiredViewAsType(source, R.id.bot_iamge_iv, "field 'botIamgeIv'", ImageView.class);
    // bot_long_iamge_iv must be the picture library's SubsamplingScaleImageView, which is a
    // different type from the ImageView at bot_iamge_iv.
    target.bot_long_iamge_iv = Utils.findRequiredViewAsType(source, R.id.bot_long_iamge_iv, "field 'bot_long_iamge_iv'", SubsamplingScaleImageView.class);
    // The store-origin row is clickable as a whole LinearLayout. tv_store_from inside it is bound
    // separately, for display only.
    view = Utils.findRequiredView(source, R.id.ll_store_from_layout, "field 'll_store_from_layout' and method 'onViewClicked'");
    target.ll_store_from_layout = Utils.castView(view, R.id.ll_store_from_layout, "field 'll_store_from_layout'", LinearLayout.class);
    llStoreFromLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_store_from = Utils.findRequiredViewAsType(source, R.id.tv_store_from, "field 'tv_store_from'", TextView.class);
    // The remaining fields down to recyclerView are display-only lookups with no listener. Each
    // still throws if its ID is missing.
    target.tv_bar_code = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tv_bar_code'", TextView.class);
    target.tv_presell = Utils.findRequiredViewAsType(source, R.id.tv_presell, "field 'tv_presell'", TextView.class);
    target.customer_logo = Utils.findRequiredViewAsType(source, R.id.customer_logo, "field 'customer_logo'", ImageView.class);
    target.text_info = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'text_info'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_text = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tv_price_text'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_goodsSubtitleNew = Utils.findRequiredViewAsType(source, R.id.tv_goodsSubtitleNew, "field 'tv_goodsSubtitleNew'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_specifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tv_specifications'", TextView.class);
    target.tv_goodArea = Utils.findRequiredViewAsType(source, R.id.tv_goodArea, "field 'tv_goodArea'", TextView.class);
    target.tv_goodsNo = Utils.findRequiredViewAsType(source, R.id.tv_goodsNo, "field 'tv_goodsNo'", TextView.class);
    target.tv_goodStored = Utils.findRequiredViewAsType(source, R.id.tv_goodStored, "field 'tv_goodStored'", TextView.class);
    target.tv_goodsInfoWeight = Utils.findRequiredViewAsType(source, R.id.tv_goodsInfoWeight, "field 'tv_goodsInfoWeight'", TextView.class);
    target.tvGoodGrade = Utils.findRequiredViewAsType(source, R.id.tvGoodGrade, "field 'tvGoodGrade'", TextView.class);
    target.tv_huodong_type = Utils.findRequiredViewAsType(source, R.id.tv_huodong_type, "field 'tv_huodong_type'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.ll_huodong = Utils.findRequiredViewAsType(source, R.id.ll_huodong, "field 'll_huodong'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This binding is listener-only: the description names no field, no activity field is set and
    // no cast is done, so any View class at rd_people_service works. The click field below is the
    // only reference to it that unbind can use.
    view = Utils.findRequiredView(source, R.id.rd_people_service, "method 'onViewClicked'");
    rdPeopleServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_goods_enjoy_shopcar is another listener-only view. It forwards to the same handler as
    // goods_enjoy_shopcar, and the clicked view passed in is what tells the two apart.
    view = Utils.findRequiredView(source, R.id.img_goods_enjoy_shopcar, "method 'onViewClicked'");
    imgGoodsEnjoyShopcarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // now_pay_goods is the last listener-only view. Like the other two, it exists in this binder
    // only through its click field.
    view = Utils.findRequiredView(source, R.id.now_pay_goods, "method 'onViewClicked'");
    nowPayGoodsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor and may run at most once. A second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so if a later step throws, a retry still fails fast instead
    // of running twice.
    this.target = null;

    // Nulling each field drops the activity's references to its views. After unbind, any activity
    // code that still reads these fields sees null, so callbacks that arrive late must check for
    // it.
    target.goodsDetailBanner = null;
    target.tv_price_rmb_tag = null;
    target.goodsMoney = null;
    target.goodsCollectionTv = null;
    target.shopCollectionTv = null;
    target.goodsName = null;
    target.tv_name_title_spec_info = null;
    target.tv_spec_name = null;
    target.tv_marketingDesc_name = null;
    target.tv_lasts_date = null;
    target.goodsGetCouponRc = null;
    target.goodsCouponGroup = null;
    target.goodsActiveInfo = null;
    target.goodsActiveRc = null;
    target.goodsActiveMoreInfoIv = null;
    target.goodsActiveGroup = null;
    target.llPriceNameLayout = null;
    target.goodsNumTitle = null;
    target.goodsStanderNum2 = null;
    target.goodsNumMoreInfoIv = null;
    target.layoutBuy = null;
    target.bgView = null;
    target.textView7 = null;
    target.nestedScrollView = null;
    target.goodsEnjoyShopcar = null;
    target.tvActionBarCenter = null;
    target.ivActionBarLeftBack = null;
    target.tv_brand_name = null;
    target.wb_goods_detail = null;
    target.haveGoodsNotificationTv = null;
    target.ivActionBarRight = null;
    target.iv_new_shopcar_iv = null;
    target.hotGoodsIv = null;
    target.imageViewBg = null;
    target.hotGoodsTypeTv = null;
    target.hotGoodsGradleTv = null;
    target.nowLookHotGoodsTv = null;
    target.tv_produced_date = null;
    target.secondKillTimeS = null;
    target.secondKillTimeM = null;
    target.secondKillTimeH = null;
    target.secondKillActiveGroup = null;
    target.hot_goods_group = null;
    target.secondKillNowBuyTv = null;
    target.bannerCountTv = null;
    target.final_price_tv = null;
    target.active_price_name = null;
    target.final_price_ll = null;
    target.vipPriceTv1 = null;
    target.vipPriceCl1 = null;
    target.package_now_buy_tv = null;
    target.start_init_goods_tv = null;
    target.is_suit_goods_ll = null;
    target.textViewTmp1 = null;
    target.textViewTmp2 = null;
    target.baseView = null;
    target.buyGivingInfoTv = null;
    target.buyGivingTmpTv = null;
    target.buyGivingMinCountTv = null;
    target.buyGoodsIv = null;
    target.givingGoodsIv = null;
    target.buyGivingCl = null;
    target.textViewTmp4 = null;
    target.clBgView = null;
    target.textView4Bg = null;
    target.no_init_goods_suit_pay = null;
    target.startPriceTv2 = null;
    target.topActiveInfoTv = null;
    target.imageView2 = null;
    target.textView2 = null;
    target.startPriceTv = null;
    target.textView3 = null;
    target.couponPriceTv = null;
    target.goodsActiveShowTopCl = null;
    target.textView91 = null;
    target.tv_subject_show = null;
    target.suit_goods_count = null;
    target.goodsSuitGoodsRc = null;
    target.topSuitGroup = null;
    target.recommendGoodsRc = null;
    target.tvActionBarRight = null;
    target.tvActionBarLeft = null;
    target.firstViewCl = null;
    target.centerLine = null;
    target.rightLine = null;
    target.leftLine = null;
    target.mandatoryStockTv = null;
    target.can_stock_ll = null;
    target.child_enjoy_shopcar_tv = null;
    target.child_enjoy_stock_tv = null;
    target.child_now_pay_tv = null;
    target.iv_live_running = null;
    target.tmp_view30 = null;
    target.share_actionBar_right = null;
    target.ll_goods_live_content = null;
    target.tv_live_room_num = null;
    target.ll_live_bg = null;
    target.title_bar_cl = null;
    target.rl_actionbar = null;
    target.tmp_11_view = null;
    target.botIamgeIv = null;
    target.bot_long_iamge_iv = null;
    target.ll_store_from_layout = null;
    target.tv_store_from = null;
    target.tv_bar_code = null;
    target.tv_presell = null;
    target.customer_logo = null;
    target.text_info = null;
    target.tv_price = null;
    target.tv_price_text = null;
    target.tv_original_price = null;
    target.tv_goodsSubtitleNew = null;
    target.tv_name = null;
    target.tv_specifications = null;
    target.tv_goodArea = null;
    target.tv_goodsNo = null;
    target.tv_goodStored = null;
    target.tv_goodsInfoWeight = null;
    target.tvGoodGrade = null;
    target.tv_huodong_type = null;
    target.tv_title = null;
    target.tv_store_name = null;
    target.ll_huodong = null;
    target.recyclerView = null;

    // The anonymous listeners capture the constructor's target parameter, not this.target, so
    // nulling the field alone would leave every view holding the activity through its listener.
    // Passing null removes the listener, and then the binder forgets the view.
    goodsCollectionTvClick.setOnClickListener(null);
    goodsCollectionTvClick = null;
    shopCollectionTvClick.setOnClickListener(null);
    shopCollectionTvClick = null;
    tvNameTitleSpecInfoClick.setOnClickListener(null);
    tvNameTitleSpecInfoClick = null;
    goodsActiveInfoClick.setOnClickListener(null);
    goodsActiveInfoClick = null;
    goodsStanderNum2Click.setOnClickListener(null);
    goodsStanderNum2Click = null;
    goodsNumMoreInfoIvClick.setOnClickListener(null);
    goodsNumMoreInfoIvClick = null;
    goodsEnjoyShopcarClick.setOnClickListener(null);
    goodsEnjoyShopcarClick = null;
    tvActionBarCenterClick.setOnClickListener(null);
    tvActionBarCenterClick = null;
    // Detaching the back icon's listener also cuts its link to the no-argument onViewClicked
    // overload.
    ivActionBarLeftBackClick.setOnClickListener(null);
    ivActionBarLeftBackClick = null;
    haveGoodsNotificationTvClick.setOnClickListener(null);
    haveGoodsNotificationTvClick = null;
    ivActionBarRightClick.setOnClickListener(null);
    ivActionBarRightClick = null;
    ivNewShopcarIvClick.setOnClickListener(null);
    ivNewShopcarIvClick = null;
    nowLookHotGoodsTvClick.setOnClickListener(null);
    nowLookHotGoodsTvClick = null;
    secondKillNowBuyTvClick.setOnClickListener(null);
    secondKillNowBuyTvClick = null;
    packageNowBuyTvClick.setOnClickListener(null);
    packageNowBuyTvClick = null;
    startInitGoodsTvClick.setOnClickListener(null);
    startInitGoodsTvClick = null;
    noInitGoodsSuitPayClick.setOnClickListener(null);
    noInitGoodsSuitPayClick = null;
    tvActionBarRightClick.setOnClickListener(null);
    tvActionBarRightClick = null;
    tvActionBarLeftClick.setOnClickListener(null);
    tvActionBarLeftClick = null;
    mandatoryStockTvClick.setOnClickListener(null);
    mandatoryStockTvClick = null;
    childEnjoyShopcarTvClick.setOnClickListener(null);
    childEnjoyShopcarTvClick = null;
    childEnjoyStockTvClick.setOnClickListener(null);
    childEnjoyStockTvClick = null;
    childNowPayTvClick.setOnClickListener(null);
    childNowPayTvClick = null;
    shareActionBarRightClick.setOnClickListener(null);
    shareActionBarRightClick = null;
    llGoodsLiveContentClick.setOnClickListener(null);
    llGoodsLiveContentClick = null;
    llStoreFromLayoutClick.setOnClickListener(null);
    llStoreFromLayoutClick = null;
    // These three views were never assigned to activity fields, so this is the only place their
    // listeners, and through them the activity, are released.
    rdPeopleServiceClick.setOnClickListener(null);
    rdPeopleServiceClick = null;
    imgGoodsEnjoyShopcarClick.setOnClickListener(null);
    imgGoodsEnjoyShopcarClick = null;
    nowPayGoodsClick.setOnClickListener(null);
    nowPayGoodsClick = null;
  }
}
