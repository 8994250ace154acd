/*
 * Fills the product detail screen from the already-loaded goodsInfosBean, goods,
 * devanningGoodsInfoVO and goodsAttrBeans fields, so those must be set before setViewData() runs.
 * It picks one of three layouts: package goods (the static isPackagePayGoods), suit-to-buy goods,
 * or ordinary goods. Ordinary goods are further split by whether devanning entries exist. It then
 * builds the marketing-activity list, the top promotion banner and the coupon strip. Clicks in
 * those lists go back to mPresenter for gift info, coupon queries and coupon claims, or open the
 * activity and coupon look screens.
 */
package com.calvelio.shop.ui.home.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.devanning.contract.NewEnjoyDevanningContract;
import com.calvelio.shop.ui.home.adapter.GoodsActiveNewAdapter;
import com.calvelio.shop.ui.home.adapter.GoodsCouponAdapter;
import com.calvelio.shop.ui.home.adapter.TuijianAdapter1;
import com.calvelio.shop.ui.home.bean.GoodsAttrBean;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.ui.home.bean.QueryCouponBean;
import com.calvelio.shop.ui.home.contract.GetGoodsSkuAttrContract;
import com.calvelio.shop.ui.home.contract.GetGoodsStoreSpuContract;
import com.calvelio.shop.ui.home.contract.GetRecommendGoodsContract;
import com.calvelio.shop.ui.home.contract.GetRecommendStoreGoodsContract;
import com.calvelio.shop.ui.home.contract.GetStoreIMContract;
import com.calvelio.shop.ui.home.contract.GoodsDetailContract;
import com.calvelio.shop.ui.home.contract.NewEnjoyShopCarContract;
import com.calvelio.shop.ui.home.contract.NewEnjoyStockContract;
import com.calvelio.shop.ui.home.contract.PostWMContract;
import com.calvelio.shop.ui.home.contract.SupermarketEnjoyShopCarContract;
import com.calvelio.shop.ui.home.dialog.GiftDialog;
import com.calvelio.shop.ui.home.presenter.GoodsDetailPresenter;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.mine.Bean.RequestGetCouponBean;
import com.calvelio.shop.ui.mine.contract.AddDeleStoreFollowContract;
import com.calvelio.shop.ui.mine.contract.GetStoreFollowStatusContract;
import com.calvelio.shop.ui.shopcar.activity.GoodsActiveLookActivity;
import com.calvelio.shop.ui.shopcar.activity.GoodsCouponLookActivity;
import com.calvelio.shop.ui.sort.contract.GetSortDataContract;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.lxj.xpopup.XPopup;
import com.youth.banner.Banner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品条目
 */

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements
        GoodsDetailContract.View, NewEnjoyShopCarContract.View, SupermarketEnjoyShopCarContract.View,
        GetRecommendGoodsContract.View, NewEnjoyStockContract.View, NewEnjoyDevanningContract.View,
        GetStoreIMContract.View, GetRecommendStoreGoodsContract.View, GetGoodsStoreSpuContract.View,
        GetGoodsSkuAttrContract.View, PostWMContract.View, GetStoreFollowStatusContract.View,
        AddDeleStoreFollowContract.View, GetSortDataContract.View {

    /**
     * Static, so one value is shared by every instance of this screen and stays set between
     * launches; setViewData() only reads it to choose the package layout and to filter
     * full-reduction labels out of the activity list.
     */
    public static boolean isPackagePayGoods;

    /**
     * Starts at 2 and is passed unchanged as the "goodsAddMode" extra to every activity or coupon
     * screen opened from the marketing dialog.
     */
    private int goodsAddMode = 2;

    private GoodsDetailBean.GoodsInfosBean goodsInfosBean;
    private GoodsDetailBean.GoodsBean goods;
    private String goodsInfoId;
    /**
     * Filled from goodsInfosBean only when the coupon strip is shown, so it keeps its old value or
     * null when the strip is hidden.
     */
    private List<GoodsDetailBean.GoodsInfosBean.CouponLabelsBean> couponLabels;
    /**
     * Reassigned on every setViewData() call; the activity-list click handler reads this field at
     * click time rather than a captured copy.
     */
    private List<GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean> marketingLabels;
    /**
     * When non-empty, only index 0 is used: its subtitle for the spec labels and its barcode for
     * the barcode row.
     */
    private List<GoodsDetailBean.GoodsInfosBean> devanningGoodsInfoVO;
    TuijianAdapter1 adapter;
    /**
     * Compared with 0, 1 and 2 throughout: 2 hides the live entry and enables the retail-price
     * banner, 0 alone enables coupons, and any nonzero value shows the add-to-cart button.
     */
    private int isSupermarket;

    /**
     * Holds the description of the first level of the first marketing label, not the label's own
     * description shown in tv_marketingDesc_name.
     */
    private String marketingDesc;

    /**
     * Once set true by the first type 2 label, it is never reset here, so giftActiveId keeps the
     * first gift activity found across repeated setViewData() calls.
     */
    private boolean isGiftActive;
    private String giftActiveId;

    /**
     * Set true only in the retail-price branch, where the top banner view is hidden and its text
     * is replaced by the discount text.
     */
    private boolean isgoodsActiveShowTopClShow;

    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_money)
    TextView goodsMoney;

    @BindView(R.id.start_price_tv_2)
    TextView startPriceTv2;
    @BindView(R.id.textView91)
    TextView textView91;
    @BindView(R.id.start_price_tv)
    TextView startPriceTv;
    @BindView(R.id.coupon_price_tv)
    TextView couponPriceTv;

    @BindView(R.id.tv_name_title_spec_info)
    TextView tv_name_title_spec_info;
    @BindView(R.id.goods_stander_num_2)
    TextView goodsStanderNum2;
    @BindView(R.id.tv_lasts_date)
    TextView tv_lasts_date;
    @BindView(R.id.tv_produced_date)
    TextView tv_produced_date;

    @BindView(R.id.goods_collection_tv)
    RadioButton goodsCollectionTv;
    @BindView(R.id.final_price_ll)
    LinearLayout final_price_ll;

    @BindView(R.id.start_init_goods_tv)
    TextView start_init_goods_tv;
    @BindView(R.id.package_now_buy_tv)
    TextView package_now_buy_tv;
    @BindView(R.id.no_init_goods_suit_pay)
    ConstraintLayout no_init_goods_suit_pay;
    @BindView(R.id.is_suit_goods_ll)
    LinearLayout is_suit_goods_ll;

    @BindView(R.id.goods_detail_banner)
    Banner goodsDetailBanner;

    @BindView(R.id.tv_brand_name)
    TextView tv_brand_name;

    @BindView(R.id.tv_name_goods_marketingDesc)
    TextView tv_marketingDesc_name;

    @BindView(R.id.vip_price_cl_1)
    ConstraintLayout vipPriceCl1;
    @BindView(R.id.vip_price_tv_1)
    TextView vipPriceTv1;

    @BindView(R.id.goods_active_group)
    Group goodsActiveGroup;
    @BindView(R.id.goods_coupon_group)
    Group goodsCouponGroup;

    @BindView(R.id.second_kill_active_group)
    Group secondKillActiveGroup;
    @BindView(R.id.goods_get_coupon_rc)
    RecyclerView goodsGetCouponRc;
    @BindView(R.id.goods_active_rc)
    RecyclerView goodsActiveRc;
    @BindView(R.id.top_active_info_tv)
    TextView topActiveInfoTv;
    @BindView(R.id.iv_actionBar_right)
    ImageView ivActionBarRight;

    @BindView(R.id.goods_enjoy_shopcar)
    TextView goodsEnjoyShopcar;

    @BindView(R.id.tv_bar_code)
    TextView tv_bar_code;

    @BindView(R.id.tv_spec_name)
    TextView tv_spec_name;

    @BindView(R.id.mandatory_stock_tv)
    TextView mandatoryStockTv;

    @BindView(R.id.have_goods_notification_tv)
    TextView haveGoodsNotificationTv;

    @BindView(R.id.tmp_11_view)
    TextView tmp_11_view;

    @BindView(R.id.can_stock_ll)
    LinearLayout can_stock_ll;
    @BindView(R.id.child_now_pay_tv)
    TextView child_now_pay_tv;
    @BindView(R.id.child_enjoy_stock_tv)
    TextView child_enjoy_stock_tv;
    @BindView(R.id.child_enjoy_shopcar_tv)
    TextView child_enjoy_shopcar_tv;

    //直播ll
    @BindView(R.id.ll_goods_live_content)
    LinearLayoutCompat ll_goods_live_content;

    //直播状态 icon
    @BindView(R.id.iv_live_running)
    ImageView iv_live_running;
    //查看正在直播
    @BindView(R.id.tv_live_room_num)
    TextView tv_live_room_num;
    //直播背景
    @BindView(R.id.ll_live_bg)
    LinearLayout ll_live_bg;
    @BindView(R.id.iv_new_shopcar_iv)
    ImageView iv_new_shopcar_iv;

    @BindView(R.id.tv_price_rmb_tag)
    TextView tv_price_rmb_tag;

    //goods_active_show_top_cl
    @BindView(R.id.goods_active_show_top_cl)
    ConstraintLayout goodsActiveShowTopCl;

    /**
     * Searched by goodsInfoId to find the spec text of the current SKU; when several entries
     * match, the last one wins, and when none match the spec label keeps its previous text.
     */
    List<GoodsAttrBean.GoodsAttrInfo> goodsAttrBeans = new ArrayList<>();

    /**
     * Stays -1 until the devanning branch reads the first marketing label's type.
     */
    private int marketingType = -1;


    //加载数据到View中
    private void setViewData() {

        Log.v("lly", "setViewData----setViewData");

        // Runs before any data-specific setup, so every visibility change below applies on top of
        // the state this call leaves; several branches only ever show views and rely on it for the
        // hidden case.
        defaultView();

        // The isSupermarket == 2 check comes first, so that mode hides the live entry even when
        // RetrofitClient.showLiveIcon is true.
        if(isSupermarket == 2){
            ll_live_bg.setVisibility(View.GONE);
        } else if (RetrofitClient.showLiveIcon) {
            //展示直播ui
            if (goodsInfosBean.getIsHaveLive() == 1) {
                //有直播活动
                ll_goods_live_content.setBackgroundResource(R.drawable.shap_rect_gradient_ff8600_ff6200_r4dp);
                tv_live_room_num.setTextColor(getResources().getColor(R.color.white));
                Glide.with(this).load(R.drawable.live_running).into(iv_live_running);
                // Enabled only while a live session exists; the grey variant below disables the
                // container, so touches on it do not reach its click listener.
                ll_goods_live_content.setEnabled(true);
            } else {
                //无直播活动
                ll_goods_live_content.setBackgroundResource(R.drawable.shap_rect_f3f3f3_r4dp);
                tv_live_room_num.setTextColor(getResources().getColor(R.color.color_FFC1C1C1));
                Glide.with(this).load(R.drawable.icon_no_live).into(iv_live_running);
                ll_goods_live_content.setEnabled(false);
            }
        } else {
            //隐藏直播入口
            ll_live_bg.setVisibility(View.GONE);
        }

        goodsName.setText(goodsInfosBean.getGoodsInfoName());

        //价格
        if (goodsInfosBean.getInquiryFlag() == 1) {
            //询价
            goodsMoney.setText("询价");
        } else {
            goodsMoney.setText(goodsInfosBean.getMarketPrice().toString());//价格
            if (XiYaYaApplicationLike.isVip) {//是否vip
                // The VIP row appears only when 0 < vipPrice < marketPrice. For example, a market
                // price of 10.00 and a VIP price of 8.50 shows "¥8.50", while a VIP price of 10.00
                // or 0 leaves the row in its default state.
                if (goodsInfosBean.getVipPrice() != null &&
                        BigDecimal.ZERO.compareTo(goodsInfosBean.getVipPrice()) < 0 &&
                        goodsInfosBean.getVipPrice().compareTo(goodsInfosBean.getMarketPrice()) < 0) {
                    vipPriceCl1.setVisibility(View.VISIBLE);
                    vipPriceTv1.setText("¥" + goodsInfosBean.getVipPrice().toString());
                }
            }
        }

        tv_lasts_date.setText(goodsInfosBean.getShelflifeDesc());
        // Shows a fixed placeholder when the batch number is null or empty, instead of leaving the
        // previous text.
        if (!TextUtils.isEmpty(goodsInfosBean.getGoodsInfoBatchNo())) {
            tv_produced_date.setText(goodsInfosBean.getGoodsInfoBatchNo());
        } else {
            tv_produced_date.setText("见外装件");
        }

        // Set to 1 for package and suit goods; later it stops the full-gift or full-reduction
        // banner from replacing the banner those branches already set up.
        int isMustMean = 0;
        if (isPackagePayGoods) {

            // Keeps only the text before the last "="; for "500g*12=6kg" all three spec labels
            // become "500g*12". An index of 0 or -1 (no "=", or "=" first) leaves the labels
            // unchanged.
            int i9 = goods.getGoodsSubtitle().lastIndexOf("=");
            if (i9 > 0) {
                goodsStanderNum2.setText(goods.getGoodsSubtitle().substring(0, i9));//规格1+
                tv_name_title_spec_info.setText(goods.getGoodsSubtitle().substring(0, i9));//规格2
                tv_spec_name.setText(goods.getGoodsSubtitle().substring(0, i9));//规格3
            }
            isMustMean = 1;
            is_suit_goods_ll.setVisibility(View.VISIBLE);
            if (goodsInfosBean.getTheirPrice() != null) {
                // setScale(2, 4) rounds to two decimals with rounding mode 4, which is HALF_UP, so
                // 12.345 becomes "12.35". The package price prefers theirPrice and falls back to
                // marketPrice.
                package_now_buy_tv.setText("¥" + goodsInfosBean.getTheirPrice().setScale(2, 4).toString() + "\n套装价购买");
            } else {
                package_now_buy_tv.setText("¥" + goodsInfosBean.getMarketPrice().setScale(2, 4).toString() + "\n套装价购买");
            }
            // The original-price button always uses productMarketPrice, whichever source the
            // package price came from.
            start_init_goods_tv.setText("¥" + goodsInfosBean.getProductMarketPrice().setScale(2, 4).toString() + "\n原价购买");
            // Package goods get type 3 and no label; for them the label loop further down is
            // skipped, so this is the only top-banner call.
            topActiveGoodsShow(3, null);
        } else if (1 == goodsInfosBean.getIsSuitToBuy()) {
            no_init_goods_suit_pay.setVisibility(View.VISIBLE);

            int i10 = goods.getGoodsSubtitle().lastIndexOf("=");

            if (i10 > 0) {
                tv_name_title_spec_info.setText(goods.getGoodsSubtitle().substring(0, i10));//规格2
                tv_spec_name.setText(goods.getGoodsSubtitle().substring(0, i10));//规格3
                for (GoodsAttrBean.GoodsAttrInfo goodsAttrBean : goodsAttrBeans) {
                    if (TextUtils.equals(goodsAttrBean.getGoodsInfoId(), goodsInfoId)) {
                        goodsStanderNum2.setText(goodsAttrBean.getSpecText());//规格1+
                    }
                }
            }
            isMustMean = 1;
            // Same banner call as for package goods. Because isMustMean is 1, the later label loop
            // cannot overwrite it with a type 0 or 1 banner.
            topActiveGoodsShow(3, null);
        } else {
            if (devanningGoodsInfoVO != null && devanningGoodsInfoVO.size() > 0) {
                // Only the first devanning entry is used. The shortening below is written back
                // into that entry, so the bean keeps the changed subtitle.
                String goodsInfoSubtitle = devanningGoodsInfoVO.get(0).getGoodsInfoSubtitle();
                if (!TextUtils.isEmpty(goodsInfoSubtitle)) {
                    // The check is a literal substring test, while replaceFirst takes a regex,
                    // hence the escaped dot. Only the first match changes, so "1.00kg x 2.00"
                    // becomes "1.0kg x 2.00".
                    if (goodsInfoSubtitle.contains(".00")) {
                        goodsInfoSubtitle = goodsInfoSubtitle.replaceFirst("\\.00", ".0");
                        devanningGoodsInfoVO.get(0).setGoodsInfoSubtitle(goodsInfoSubtitle);
                    }
                }
                tv_name_title_spec_info.setText(goodsInfoSubtitle);
                tv_spec_name.setText(goodsInfoSubtitle);
                List<GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean> marketingLabelsBeans = goodsInfosBean.getMarketingLabels();
                // With no labels, the description row keeps its default visibility and
                // marketingDesc and marketingType keep their previous values.
                if (marketingLabelsBeans == null || marketingLabelsBeans.isEmpty()) {

                } else {
                    tv_marketingDesc_name.setVisibility(View.VISIBLE);
                    // Assumes the first label has at least one level entry. The stored description
                    // comes from that level, while the visible text uses the label's own
                    // description.
                    marketingDesc = goodsInfosBean.getMarketingLabels().get(0).getLevelLabelVOS().get(0).getMarketingDesc();
                    marketingType = goodsInfosBean.getMarketingLabels().get(0).getMarketingType();
                    tv_marketingDesc_name.setText(goodsInfosBean.getMarketingLabels().get(0).getMarketingDesc());
                }
                for (GoodsAttrBean.GoodsAttrInfo goodsAttrBean : goodsAttrBeans) {
                    if (TextUtils.equals(goodsAttrBean.getGoodsInfoId(), goodsInfoId)) {
                        goodsStanderNum2.setText(goodsAttrBean.getSpecText());//规格1+ 单品
                    }
                }
                // The barcode is shown only in the devanning case; the plain-subtitle branch below
                // never sets it.
                tv_bar_code.setText(devanningGoodsInfoVO.get(0).getGoodsInfoBarcode());
            } else {
                // The same ".00" to ".0" shortening as above is applied to the goods subtitle and
                // written back with setGoodsSubtitle. In this case all three spec labels,
                // including the single-item one, show the subtitle.
                String goodsSubtitle = goods.getGoodsSubtitle();
                if (goodsSubtitle.contains(".00")) {
                    goodsSubtitle = goodsSubtitle.replaceFirst("\\.00", ".0");
                    goods.setGoodsSubtitle(goodsSubtitle);
                }
                tv_name_title_spec_info.setText(goodsSubtitle);//规格2
                tv_spec_name.setText(goodsSubtitle);//规格3
                goodsStanderNum2.setText(goodsSubtitle);//规格1+ 单品

                if (isSupermarket == 2) {
                    if (goods.getGoodsSubtitle() == null) {

                    } else {
                        // Keeps the text before the first "("; for "Milk(6x1.5)" the label reads
                        // "Milk到手价：". A subtitle that is only "(" splits into an empty array,
                        // which the length check guards against.
                        String[] split = goods.getGoodsSubtitle().split("\\(");
                        if (split != null && split.length > 0) {
                            tmp_11_view.setText(split[0] + "到手价：");
                        }
                    }
                }
            }

            goodsInfosBean.setPileFlag(String.valueOf(0));

            //这里是2
            if ("2".equals(goodsInfosBean.getPileFlag()) && isSupermarket != 1) {
                goodsAddMode = 1;
                goodsInfosBean.setStock(goodsInfosBean.getVirtualStock());
                goods.setStock(goodsInfosBean.getVirtualStock());
                if (goodsInfosBean.getGoodsStatus() == 0 && goodsInfosBean.getStock() > 0) {
                    //可售卖
                    mandatoryStockTv.setVisibility(View.VISIBLE);
                } else if (goodsInfosBean.getGoodsStatus() == 4) {
                    mandatoryStockTv.setVisibility(View.VISIBLE);
                } else {
                    //正常流程
                    if (goodsInfosBean.getIsPresell() != 1) {
                        Log.e("dsl", "55555555555");
                        haveGoodsNotificationTv.setVisibility(View.GONE);
                        goodsInfosBean.setGoodsStatus(1);
                    }
                }
                //这里是1
            } else if ("1".equals(goodsInfosBean.getPileFlag()) && isSupermarket != 1) {
                //有真实库存 / 可强制销售
                if (goodsInfosBean.getGoodsStatus() == 0) {//可售卖
                    if (goodsInfosBean.getStock() == 0 && goodsInfosBean.getVirtualStock() <= 0
                            && goodsInfosBean.getIsPresell() != 1) {
                        Log.e("dsl", "1111111111111");
                        haveGoodsNotificationTv.setVisibility(View.GONE);
                        goodsInfosBean.setGoodsStatus(1);
                    } else {
                        can_stock_ll.setVisibility(View.VISIBLE);
                        goodsCollectionTv.setVisibility(View.GONE);
                        ivActionBarRight.setVisibility(View.VISIBLE);
                        iv_new_shopcar_iv.setVisibility(View.VISIBLE);
                        if (goodsInfosBean.getVirtualStock() <= 0) {
                            child_enjoy_stock_tv.setBackgroundResource(R.color.app_color_hui);
                            child_enjoy_stock_tv.setClickable(false);
                        }
                        if (goodsInfosBean.getStock() <= 0) {
                            goodsAddMode = 2;
                            child_enjoy_shopcar_tv.setBackgroundResource(R.drawable.shape_bg_left_hui_radius_20);
                            child_enjoy_shopcar_tv.setClickable(false);
                            child_now_pay_tv.setBackgroundResource(R.drawable.shape_bg_right_new_stock_hui);
                            child_now_pay_tv.setClickable(false);
                        }
                    }
                } else if (goodsInfosBean.getGoodsStatus() == 4) {
                    can_stock_ll.setVisibility(View.VISIBLE);
                    goodsCollectionTv.setVisibility(View.GONE);
                    ivActionBarRight.setVisibility(View.VISIBLE);
                    iv_new_shopcar_iv.setVisibility(View.VISIBLE);
                } else {
                    //正常流程
                    if (goodsInfosBean.getIsPresell() != 1) {
                        Log.e("dsl", "22222222222222");
                        haveGoodsNotificationTv.setVisibility(View.GONE);
                    }
                }
            } else {
                //是正常流程
                if (goodsInfosBean.getGoodsStatus() == 0) {
                    if (goodsInfosBean.getStock() > 0) {
                        //有库存
                        if (isSupermarket != 0) {
                            goodsEnjoyShopcar.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Out-of-stock goods that are not presale have their status rewritten to
                        // 1. Code that reads getGoodsStatus() later then treats them as
                        // unavailable. Presale goods keep status 0 and still show the cart button.
                        if (goodsInfosBean.getIsPresell() != 1) {
                            Log.e("dsl", "33333333333333");
                            haveGoodsNotificationTv.setVisibility(View.GONE);
                            goodsInfosBean.setGoodsStatus(1);
                        } else {
                            if (isSupermarket != 0) {
                                goodsEnjoyShopcar.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if (goodsInfosBean.getGoodsStatus() == 4) {
                    if (isSupermarket != 0) {
                        goodsEnjoyShopcar.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Any other status only hides the restock notification, and only for goods
                    // that are not presale; presale goods leave it in its default state.
                    if (goodsInfosBean.getIsPresell() != 1) {
                        Log.e("dsl", "444444444444444");
                        haveGoodsNotificationTv.setVisibility(View.GONE);
                    }
                }
            }
        }


        // The banner rotates automatically; the loop time is in milliseconds, so pages change
        // every 5 seconds.
        goodsDetailBanner.isAutoLoop(true);
        goodsDetailBanner.setLoopTime(5000);

        if (!StringUtil.isBlank(goodsInfosBean.getBrandName())) {
            tv_brand_name.setText(goodsInfosBean.getBrandName());
        }

        if (!TextUtils.isEmpty(goods.getGoodsDetail())) {
            boolean equals = goods.getGoodsDetail().equals("<p></p>");
        }

        //需要判断当前是否是 套装商品 为是的话 活动不需要显示
        if (goodsInfosBean.getMarketingLabels() != null && goodsInfosBean.getMarketingLabels().size() > 0) {
            boolean isExitsSecondKill = false;
            for (GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean marketingLabel : goodsInfosBean.getMarketingLabels()) {
                if (marketingLabel.getMarketingType() == 5) { //秒杀活动
                    isExitsSecondKill = true;
                    secondKillActiveGroup.setVisibility(View.VISIBLE);
                    mPresenter.getSecondKillGoodsInfo(goods.getGoodsId());
                    break;
                }
            }
            if (isExitsSecondKill) {
                goodsActiveGroup.setVisibility(View.VISIBLE);
            } else {
                goodsActiveGroup.setVisibility(View.VISIBLE);
                GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean performActiveLabelBean = null;
                if (goodsInfosBean.getMarketingLabels() == null || goodsInfosBean.getMarketingLabels().size() <= 0) {
                    goodsActiveShowTopCl.setVisibility(View.GONE);
                } else {
                    // For package goods the whole scan is skipped, so the top banner keeps the
                    // type 3 content set earlier.
                    if (!isPackagePayGoods) {

                        boolean isExitsType = false;
                        int type = -1;
                        for (int j = 0; j < goodsInfosBean.getMarketingLabels().size(); j++) {
                            GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean marketingLabelsBean = goodsInfosBean.getMarketingLabels().get(j);
                            // The gift check runs for every label until one of type 2 is found.
                            // Because isGiftActive is a field, a gift found in an earlier call
                            // keeps its id.
                            if (!isGiftActive) {
                                if (marketingLabelsBean.getMarketingType() == 2) {
                                    //一个赠品活动,只取一个,存在多个赠品活动则取第一个
                                    isGiftActive = true;
                                    giftActiveId = String.valueOf(marketingLabelsBean.getMarketingId());
                                }
                            }
                            // Only the first label of type 0 or 1 is picked, whichever comes first
                            // in list order. For types [2, 1, 0] the banner uses type 1 and the
                            // second label.
                            if (marketingLabelsBean.getMarketingType() == 0) {//满赠
                                if (!isExitsType) {
                                    isExitsType = true;
                                    type = 0;
                                    performActiveLabelBean = marketingLabelsBean;
                                }
                            } else if (marketingLabelsBean.getMarketingType() == 1) {// 满减
                                if (!isExitsType) {
                                    isExitsType = true;
                                    type = 1;
                                    performActiveLabelBean = marketingLabelsBean;
                                }
                            }
                        }
                        // The banner is shown only if a type 0 or 1 label exists and the goods are
                        // neither package nor suit goods; otherwise the top area is hidden.
                        if (isExitsType && isMustMean == 0) {
                            topActiveGoodsShow(type, performActiveLabelBean);
                        } else {
                            goodsActiveShowTopCl.setVisibility(View.GONE);
                        }
                    }
                }

                //这里是营销活活动
                marketingLabels = goodsInfosBean.getMarketingLabels();
                // A new adapter and layout manager are attached on every call, replacing any
                // earlier list content. Gift data is given to the adapter before the label list.
                GoodsActiveNewAdapter goodsActiveNewAdapter = new GoodsActiveNewAdapter(this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                goodsActiveRc.setLayoutManager(linearLayoutManager);
                goodsActiveRc.setAdapter(goodsActiveNewAdapter);
                if (goodsInfosBean.getGiftList() != null && goodsInfosBean.getGiftList().size() > 0) {
                    goodsActiveNewAdapter.setGiftData(goodsInfosBean.getGiftList());
                }
                // Package goods drop full-reduction labels (type 1). If that removes every label,
                // the whole activity group is hidden, undoing the VISIBLE set above.
                if (isPackagePayGoods) {
                    List<GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean> tmpList = new ArrayList<>();
                    //套装的不显示
                    for (int i8 = 0; i8 < marketingLabels.size(); i8++) {
                        if (marketingLabels.get(i8).getMarketingType() != 1) {
                            tmpList.add(marketingLabels.get(i8));
                        }
                    }
                    if (tmpList.size() > 0) {
                        goodsActiveNewAdapter.setDataList(tmpList);
                    } else {
                        goodsActiveGroup.setVisibility(View.GONE);
                    }
                } else {
                    goodsActiveNewAdapter.setDataList(marketingLabels);
                }
                goodsActiveNewAdapter.setOnRvItemLister(new BaseRecyclerViewAdapter.OnRvItemLister() {
                    @Override
                    public void setOnRvItem(View view, Object object, int position) {
                        // Users who are not logged in go to password login and no marketing action
                        // runs.
                        if (XiYaYaApplicationLike.userBean == null) {
                            startAct(PasswordLoginActivity.class);
                        } else {
                            String giftId = "";
                            // Looks through the current marketingLabels for the first type 2
                            // label. If one exists, gift details are requested from the presenter
                            // and no dialog opens; giftId stays empty only when there is no such
                            // label.
                            for (GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean marketingLabel : marketingLabels) {
                                if (marketingLabel.getMarketingType() == 2) {
                                    giftId = String.valueOf(marketingLabel.getMarketingId());
                                    break;
                                }
                            }
                            if ("".equals(giftId)) {
                                GiftDialog giftDialog = new GiftDialog(GoodsDetailActivity.this);
                                // The dialog gets all labels and an empty second list, and its
                                // callback decides which detail screen opens.
                                giftDialog.setData(marketingLabels, new ArrayList<>());
                                giftDialog.setGetCouponListener(new GiftDialog.GetCouponListener() {
                                    @Override
                                    public void getCouponListener(int marketingType, GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean marketingLabelVO) {
                                        // Type 7 opens the activity screen by its con-activity id.
                                        // Other types open it by marketing id when the activity id
                                        // is null or empty, and open the coupon screen by activity
                                        // id otherwise. Every route passes goodsAddMode.
                                        if (marketingLabelVO.getMarketingType() == 7) {
                                            //限时
                                            Intent intent = new Intent(GoodsDetailActivity.this, GoodsActiveLookActivity.class);
                                            intent.putExtra("conActivityId", marketingLabelVO.getConActivityId());
                                            intent.putExtra("goodsAddMode", goodsAddMode);
                                            startActivity(intent);
                                        } else {
                                            //整点还是  优惠券
                                            if (marketingLabelVO.getActivityId() == null || "".equals(marketingLabelVO.getActivityId())) {
                                                Intent intent = new Intent(GoodsDetailActivity.this, GoodsActiveLookActivity.class);
                                                intent.putExtra("marketId", marketingLabelVO.getMarketingId());
                                                intent.putExtra("goodsAddMode", goodsAddMode);
                                                startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(GoodsDetailActivity.this, GoodsCouponLookActivity.class);
                                                intent.putExtra("activityId", marketingLabelVO.getActivityId());
                                                intent.putExtra("goodsAddMode", goodsAddMode);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                });
                                new XPopup.Builder(GoodsDetailActivity.this).asCustom(giftDialog).show();
                            } else {
                                mPresenter.getGiftInfo(giftId);
                            }

                        }
                    }
                });
            }
        } else {
            //没有活动
            marketingLabels = goodsInfosBean.getMarketingLabels();
            // With no marketing labels, both the activity list and the top banner are hidden; only
            // isSupermarket == 2 goods with a positive retail price go on to show the discount
            // layout.
            goodsActiveGroup.setVisibility(View.GONE);
            goodsActiveShowTopCl.setVisibility(View.GONE);
            if (isSupermarket == 2) {
                if (goodsInfosBean.getRetailPrice() != null &&
                        BigDecimal.ZERO.compareTo(goodsInfosBean.getRetailPrice()) < 0) {
                    goodsActiveShowTopCl.setVisibility(View.GONE);
                    isgoodsActiveShowTopClShow = true;
                    //零售价
                    final_price_ll.setVisibility(View.GONE);
                    vipPriceCl1.setVisibility(View.GONE);
                    tv_price_rmb_tag.setVisibility(View.GONE);
                    goodsMoney.setVisibility(View.GONE);
                    // Only the integer digits get the 20dp span. For "¥12.50" the span covers
                    // indexes 1 to 3, so "12" is enlarged and ".50" keeps the normal size; without
                    // a dot the span runs to the end.
                    String trim = "¥" + goodsInfosBean.getMarketPrice().toString();
                    if (trim.contains(".")) {
                        SpannableString spanString = new SpannableString(trim);
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) UIUtil.dp2px(GoodsDetailActivity.this, 20));
                        spanString.setSpan(absoluteSizeSpan, trim.indexOf("¥") + 1, trim.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        startPriceTv2.setText(spanString);
                    } else {
                        SpannableString spanString = new SpannableString(trim);
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) UIUtil.dp2px(GoodsDetailActivity.this, 20));
                        spanString.setSpan(absoluteSizeSpan, trim.indexOf("¥") + 1, trim.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        startPriceTv2.setText(spanString);
                    }
                    textView91.setText("原价");
                    // In this layout the retail price is labeled as the original price. The amount
                    // saved is retail minus market price: 15.00 - 12.50 shows "立减2.50元".
                    startPriceTv.setText(goodsInfosBean.getRetailPrice().setScale(2, 4).toString());

                    BigDecimal subtract = goodsInfosBean.getRetailPrice().subtract(goodsInfosBean.getMarketPrice());
                    couponPriceTv.setText("立减" + subtract.setScale(2, 4).toString() + "元");
                    String trim1 = "";
                    // Takes the text after the last "x" of the subtitle and removes ")". For
                    // "500ml(12x3.5)" this gives "折后仅 ¥3.5", with "3" enlarged to 16dp. With no
                    // "x", only the prefix is shown and the span is empty.
                    String[] split = goods.getGoodsSubtitle().split("x");
                    if (split.length > 1) {
                        trim1 = "折后仅 ¥" + split[split.length - 1];
                    } else {
                        trim1 = "折后仅 ¥";
                    }
                    String trim2 = trim1.replace(")", "");
                    if (trim2.contains(".")) {
                        SpannableString spanString = new SpannableString(trim2);
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) UIUtil.dp2px(GoodsDetailActivity.this, 16));
                        spanString.setSpan(absoluteSizeSpan, trim2.indexOf("¥") + 1, trim2.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        topActiveInfoTv.setText(spanString);
                    } else {
                        SpannableString spanString = new SpannableString(trim2);
                        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) UIUtil.dp2px(GoodsDetailActivity.this, 16));
                        spanString.setSpan(absoluteSizeSpan, trim2.indexOf("¥") + 1, trim2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        topActiveInfoTv.setText(spanString);
                    }
                }
            }
        }


        //有优惠券
        if (goodsInfosBean.getCouponLabels() != null && goodsInfosBean.getCouponLabels().size() > 0 && isSupermarket == 0) {
            goodsCouponGroup.setVisibility(View.VISIBLE);
            couponLabels = goodsInfosBean.getCouponLabels();
            GoodsCouponAdapter goodsCouponAdapter = new GoodsCouponAdapter(GoodsDetailActivity.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GoodsDetailActivity.this);
            // Coupons scroll horizontally, unlike the vertical activity list.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            goodsGetCouponRc.setLayoutManager(linearLayoutManager);
            goodsGetCouponRc.setAdapter(goodsCouponAdapter);
            goodsCouponAdapter.setDataList(couponLabels);
            goodsCouponAdapter.setOnRvItemLister(new BaseRecyclerViewAdapter.OnRvItemLister() {
                @Override
                public void setOnRvItem(View view, Object object, int position) {
                    //这里点击是全部领取
                    QueryCouponBean queryCouponBean = new QueryCouponBean();
                    // A click on the item itself queries coupons for this single SKU id through
                    // the presenter.
                    queryCouponBean.getGoodsInfoIds().add(goodsInfoId);
                    mPresenter.loginInQueryCoupon(queryCouponBean);
                }
            });
            goodsCouponAdapter.setRecycleViewItemChlidClickListener(new RecycleViewItemChlidClickListener<GoodsDetailBean.GoodsInfosBean.CouponLabelsBean>() {
                @Override
                public void setChlidClickListener_1(View view, GoodsDetailBean.GoodsInfosBean.CouponLabelsBean beanT, int position) {
                    // The first child click claims that one coupon, identified by both its
                    // activity id and its coupon info id.
                    RequestGetCouponBean requestGetCouponBean = new RequestGetCouponBean();
                    requestGetCouponBean.setCouponActivityId(beanT.getCouponActivityId());
                    requestGetCouponBean.setCouponInfoId(beanT.getCouponInfoId());
                    mPresenter.getCoupon(requestGetCouponBean);
                }

                @Override
                public void setChlidClickListener_2(View view, GoodsDetailBean.GoodsInfosBean.CouponLabelsBean beanT, int position) {
                }

                @Override
                public void setChlidClickListener_3(View view, GoodsDetailBean.GoodsInfosBean.CouponLabelsBean beanT, int position) {

                }
            });
        } else {
            goodsCouponGroup.setVisibility(View.GONE);
        }

        if (goodsInfosBean != null) {
            goodsInfosBean.getIsCanPile();
        }
    }


}
