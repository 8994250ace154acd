/*
 * Shows one order loaded by its trade id and runs every follow-up action from that screen:
 * payment, cancellation, return or refund, buying again, logistics and chatting with the store's
 * customer service. initData requests the detail. getOrderDetailSuccess stores it in
 * orderDetailBean, derives the merge and delivery fields, and calls setDataView, which fills the
 * views and hands the trade state to checkStatu. checkStatu relabels three shared buttons for each
 * order state, and onViewClicked dispatches on those labels. Most actions take two steps: a
 * presenter call, then a success callback here that picks the next screen, dialog or request.
 */
package com.calvelio.shop.ui.order.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.dialog.NormalDialog;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.devanning.Bean.RequestMergeOrderBean;
import com.calvelio.shop.ui.devanning.contract.NewEnjoyDevanningContract;
import com.calvelio.shop.ui.devanning.presenter.NewEnjoyShopCarDevanningPresenter;
import com.calvelio.shop.ui.home.bean.CommitOrderBean;
import com.calvelio.shop.ui.home.bean.IMDetailBean;
import com.calvelio.shop.ui.home.bean.MarketingSingleGoodsResponse;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetail_AddGoods2ShopCarBean;
import com.calvelio.shop.ui.home.bean.RequestStoreBean;
import com.calvelio.shop.ui.home.contract.GetStoreIMContract;
import com.calvelio.shop.ui.home.contract.NewEnjoyShopCarContract;
import com.calvelio.shop.ui.home.contract.SupermarketEnjoyShopCarContract;
import com.calvelio.shop.ui.home.presenter.GetStoreIMPresenter;
import com.calvelio.shop.ui.home.presenter.NewEnjoyShopCarPresenter;
import com.calvelio.shop.ui.home.presenter.SuperMarketEnjoyShopCarPresenter;
import com.calvelio.shop.ui.login.signature.GenerateTestUserSig;
import com.calvelio.shop.ui.login.util.TUIUtils;
import com.calvelio.shop.ui.message.activity.TGroupChatActivity;
import com.calvelio.shop.ui.mine.event.Change2ShopCarViewEvent;
import com.calvelio.shop.ui.order.Bean.CheckOrderQuitBean;
import com.calvelio.shop.ui.order.Bean.CheckReturn;
import com.calvelio.shop.ui.order.Bean.MergeOrderInfoBean;
import com.calvelio.shop.ui.order.Bean.OrderDetailBean;
import com.calvelio.shop.ui.order.Bean.OrderPayDefaultBean;
import com.calvelio.shop.ui.order.Bean.RequestCheckOrderBean;
import com.calvelio.shop.ui.order.Bean.RequestCheckReturn;
import com.calvelio.shop.ui.order.Bean.UserOrderDataBean;
import com.calvelio.shop.ui.order.adapter.GoodsList1Adapter;
import com.calvelio.shop.ui.order.adapter.OrderActiveAdapter;
import com.calvelio.shop.ui.order.adapter.SexSexImageAdapter;
import com.calvelio.shop.ui.order.contract.GetOrderDetailContract;
import com.calvelio.shop.ui.order.contract.GetUserOrderDataContract;
import com.calvelio.shop.ui.order.dialog.CheckOrderDialog;
import com.calvelio.shop.ui.order.dialog.GoPayFailDialog;
import com.calvelio.shop.ui.order.dialog.MergeOrderClickDialog;
import com.calvelio.shop.ui.order.presenter.GetOrderDetailPresenter;
import com.calvelio.shop.ui.order.presenter.GetUserOrderDataPresenter;
import com.calvelio.shop.ui.shopcar.bean.CheckStockAndPurchaseResponse;
import com.calvelio.shop.util.CountDownTimerUtils;
import com.calvelio.shop.util.DateDiffUtil;
import com.calvelio.shop.util.PermissionXUtil;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.SystemUtil;
import com.calvelio.shop.util.T;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import com.tomtaw.common_ui.utils.PermissionHintUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements several presenter view contracts, so this one activity receives the callbacks of the
 * order-detail, user-order, three shopping-cart and store-IM presenters.
 */
public class OrderDetailActivity extends BaseActivity<GetOrderDetailPresenter> implements GetOrderDetailContract.View, GetUserOrderDataContract.View, NewEnjoyShopCarContract.View, SupermarketEnjoyShopCarContract.View, NewEnjoyDevanningContract.View, GetOrderDetailContract.PayOrderView, GetStoreIMContract.View {
    /**
     * Trade id from the launching intent. It is used for every single-order request and is passed
     * on to the payment, refund and logistics screens.
     */
    private String tid;
    private GetUserOrderDataPresenter getUserOrderDataPresenter;
    private NewEnjoyShopCarPresenter newEnjoyShopCarPresenter;
    private SuperMarketEnjoyShopCarPresenter superMarketEnjoyShopCarPresenter;
    private NewEnjoyShopCarDevanningPresenter newEnjoyShopCarDevanningPresenter;
    /**
     * Optional order summary passed under "PARAM_ORDER". When present, its delivery-way text takes
     * priority in setDataView, and it is forwarded as-is to LogisticTravelActivity.
     */
    private UserOrderDataBean.ContentBean userOrderBean;
    /**
     * Delivery-way code. It starts from the "deliver" extra, which defaults to -1.
     * getOrderDetailSuccess overwrites it with the server value before setDataView runs, so the
     * label switch and the logistics dialog see the server code.
     */
    private Integer deliver;
    /**
     * Pickup note. It is filled only when the delivery way is 6 and the detail carries a network
     * object, and it is handed to the logistics dialog in that case.
     */
    private String pickTime;
    /**
     * True when the server marks this trade as part of a merged order; cancel, pay and return
     * clicks then go through the merge dialog first. checkStatu clears it for the voided,
     * delivered, confirmed and completed states.
     */
    private boolean mergeFlag;
    /**
     * Comma-joined ids of all trades in the merge, built in getOrderDetailSuccess. It is sent
     * whole to cancelOrder from the merge dialog and split back into an array for the offline
     * payment screen.
     */
    private String tids;

    /**
     * Returns the main order-detail presenter and, as a side effect, creates the four auxiliary
     * presenters bound to this view. The click handlers, callbacks and onDestroy all rely on these
     * fields having been set here.
     */
    @Override
    protected GetOrderDetailPresenter getPresenter() {
        getUserOrderDataPresenter = new GetUserOrderDataPresenter(this);
        newEnjoyShopCarPresenter = new NewEnjoyShopCarPresenter(this);
        superMarketEnjoyShopCarPresenter = new SuperMarketEnjoyShopCarPresenter(this);
        newEnjoyShopCarDevanningPresenter = new NewEnjoyShopCarDevanningPresenter(this);
        getStoreIMPresenter = new GetStoreIMPresenter(this);
        return new GetOrderDetailPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter created in getPresenter gets deathView, with a null check in case
        // creation never happened. The countdown started in checkStatu is cancelled too, so it
        // does not keep running after the screen is gone.
        if (getUserOrderDataPresenter != null) {
            getUserOrderDataPresenter.deathView();
        }

        if (newEnjoyShopCarPresenter != null) {
            newEnjoyShopCarPresenter.deathView();
        }
        if (superMarketEnjoyShopCarPresenter != null) {
            superMarketEnjoyShopCarPresenter.deathView();
        }
        if (newEnjoyShopCarDevanningPresenter != null) {
            newEnjoyShopCarDevanningPresenter.deathView();
        }
        if (getStoreIMPresenter != null) {
            getStoreIMPresenter.deathView();
        }
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }


    @BindView(R.id.rl_title)
    RelativeLayout rl;
    @BindView(R.id.top_show_view)
    View topShowView;
    @BindView(R.id.iv_actionBar_leftBack)
    ImageView ivActionBarLeftBack;
    @BindView(R.id.order_status_tv)
    TextView orderStatusTv;
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;
    @BindView(R.id.order_active_rc)
    RecyclerView orderActiveRc;
    @BindView(R.id.order_deviler_coupon_money)
    TextView order_deviler_coupon_money;
    @BindView(R.id.textView18)
    TextView textView18;
    @BindView(R.id.iv_actionBar_bottom_line)
    View ivActionBarBottomLine;
    @BindView(R.id.tv_actionBar_right)
    TextView tvActionBarRight;
    @BindView(R.id.iv_actionBar_right)
    ImageView ivActionBarRight;
    @BindView(R.id.tv_actionBar_center)
    TextView tvActionBarCenter;
    @BindView(R.id.rl_actionbar)
    RelativeLayout rlActionbar;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.all_goods_count)
    TextView all_goods_count;
    @BindView(R.id.copy_order_num_tv)
    TextView copyOrderNumTv;
    @BindView(R.id.delivery_order_img)
    ImageView deliveryOrderImg;
    @BindView(R.id.textView22_2)
    TextView tvDevilerHint;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.order_pay_time)
    TextView orderPayTime;
    private List<String> imageList;
    @BindView(R.id.card_view_2)
    CardView addressCardView;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.order_address)
    TextView orderAddress;
    @BindView(R.id.order_people_name_and_phone)
    TextView orderPeopleNameAndPhone;

    @BindView(R.id.order_pay_record_tv)
    TextView orderPayRecordTv;

    @BindView(R.id.order_pay_people_image_tv)
    TextView orderPayPeopleImageTv;
    @BindView(R.id.order_pay_people_image)
    RecyclerView orderPayPeopleImage;

    //商家自提
    @BindView(R.id.store_self_get_cl)
    ConstraintLayout storeSelfGetCl;
    @BindView(R.id.store_self_get_store_address_tv)
    TextView storeSelfGetStoreAddressTv;

    @BindView(R.id.button_1)
    TextView button1;
    @BindView(R.id.button_2)
    TextView button2;
    @BindView(R.id.button_3)
    TextView button3;
    //加载商品适配器
    GoodsList1Adapter goodsListAdapter;
    //支付凭证图片适配器
    private SexSexImageAdapter sexSexImageAdapter;
    //价格相关
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.order_final_money)
    TextView orderFinalMoney;
    @BindView(R.id.tv_jine)
    TextView tv_jine;
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.tv_heji)
    TextView tv_heji;
    @BindView(R.id.order_coupon_money)
    TextView orderCouponMoney;
    @BindView(R.id.order_transport_money)
    TextView orderTransportMoney;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.order_package_money)
    TextView orderPackageMoney;
    @BindView(R.id.order_goods_all_money)
    TextView orderGoodsAllMoney;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.new_text_view)
    TextView new_text_view;
    //商店名字
    @BindView(R.id.shops_name_tv)
    TextView shopsNameTv;
    @BindView(R.id.order_other_info)
    TextView orderOtherInfo;
    @BindView(R.id.shops_other_info)
    TextView shopsOtherInfo;
    @BindView(R.id.wait_pay_status_waring_tv)
    TextView wait_pay_status_waring_tv;
    @BindView(R.id.order_goods_num)
    TextView orderGoodsNum;
    @BindView(R.id.order_goods_image_rc)
    RecyclerView orderGoodsImageRc;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.invoice_info_tv)
    TextView invoiceInfoTv;
    @BindView(R.id.transport_mode_tv)
    TextView transport_mode_tv;
    @BindView(R.id.new_text_view1)
    TextView new_text_view1;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.textView20)
    TextView textView20;
    @BindView(R.id.transport_goods_record_tv)
    TextView transportGoodsRecordTv;

    private int clickMode;
    public CountDownTimerUtils countDownTimerUtils;
    boolean isWaitTransport;
    private boolean isClickPay;
    private boolean isClickLogistic = true;
    private NormalDialog confirmDialog;
    private boolean orderIsSuccess;
    private boolean isAddGift;
    private GetStoreIMPresenter getStoreIMPresenter;

    /**
     * Binds views, makes the action bar transparent under the immersive title bar, reads the
     * intent extras and attaches the goods adapter with a vertical layout. The order data itself
     * arrives later, through initData.
     */
    @Override
    protected void initUi() {
        super.initUi();
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(topShowView)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        rlActionbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        // "tid" is needed by every request, and "deliver" falls back to -1 when absent. The image
        // list is read under the key "iamgeList", and setDataView later replaces it.
        tid = getIntent().getStringExtra("tid");
        deliver = getIntent().getIntExtra("deliver", -1);
        imageList = (List<String>) getIntent().getSerializableExtra("iamgeList");

        //加载商品信息
        goodsListAdapter = new GoodsList1Adapter(this);
        //获取订单相关信息
        Bundle extras = getIntent().getExtras();
        // PARAM_ORDER is optional, so userOrderBean stays null when the caller did not pass it.
        if (extras != null) {
            userOrderBean = (UserOrderDataBean.ContentBean) extras.getSerializable("PARAM_ORDER");
        }


        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(RecyclerView.VERTICAL);
        orderGoodsImageRc.setLayoutManager(manager1);
        orderGoodsImageRc.setAdapter(goodsListAdapter);


        // Default label for the first button. checkStatu later hides or relabels it for most
        // states; for example, the delivered state turns it into "确认收货".
        button1.setText("再次购买");

    }


    /**
     * Only the detail request fires here. Every view except the title stays empty until
     * getOrderDetailSuccess calls setDataView.
     */
    @Override
    protected void initData() {
        tvActionBarCenter.setText("订单详情");
        mPresenter.getOrderDetail(tid);
    }

    /**
     * Fills the whole page from one response, in this order: delivery label, product-kind count,
     * id and time, consignee, remarks, payment vouchers, prices and discounts, payment and
     * shipping links, invoice, buttons through checkStatu, then the goods list with gifts appended
     * and the delivery photo. It reads tradeState, consignee, tradePrice and supplier directly, so
     * the response must contain them.
     */
    private void setDataView(OrderDetailBean bean) {

        //判断配送方式

        if (userOrderBean != null) {
            // The label from the passed-in summary wins. The numeric switch below runs only
            // without a summary; code 0 or an unknown code leaves the three labels as laid out.
            transport_mode_tv.setText(userOrderBean.getDeliverWayDesc());
            new_text_view1.setText(userOrderBean.getDeliverWayDesc());
            new_text_view.setText(userOrderBean.getDeliverWayDesc());
        } else if (deliver != null && deliver != 0) {
            // Maps delivery codes 1 to 11 to their display names and writes the same text to all
            // three labels. For example, code 3 gives "自提" (self pickup) and code 6 gives "上门自提"
            // (on-site pickup).
            switch (deliver) {
                case 1:
                    transport_mode_tv.setText("托运部");
                    new_text_view1.setText("托运部");
                    new_text_view.setText("托运部");
                    break;
                case 2:
                    transport_mode_tv.setText("快递到家");
                    new_text_view1.setText("快递到家");
                    new_text_view.setText("快递到家");
                    break;
                case 3:
                    transport_mode_tv.setText("自提");
                    new_text_view1.setText("自提");
                    new_text_view.setText("自提");
                    break;
                case 4:
                    transport_mode_tv.setText("配送到家（自费）");
                    new_text_view1.setText("配送到家（自费）");
                    new_text_view.setText("配送到家（自费）");
                    break;
                case 5:
                    transport_mode_tv.setText("站点自提");
                    new_text_view1.setText("站点自提");
                    new_text_view.setText("站点自提");
                    break;
                case 6:
                    transport_mode_tv.setText("上门自提");
                    new_text_view1.setText("上门自提");
                    new_text_view.setText("上门自提");
                    break;
                case 7:
                    transport_mode_tv.setText("配送到店（自费）");
                    new_text_view1.setText("配送到店（自费）");
                    new_text_view.setText("配送到店（自费）");
                    break;
                case 8:
                    transport_mode_tv.setText("指定专线");
                    new_text_view1.setText("指定专线");
                    new_text_view.setText("指定专线");
                    break;
                case 9:
                    transport_mode_tv.setText("同城配送（到付）");
                    new_text_view1.setText("同城配送（到付）");
                    new_text_view.setText("同城配送（到付）");
                    break;
                case 10:
                    transport_mode_tv.setText("快递到家（到付）");
                    new_text_view1.setText("快递到家（到付）");
                    new_text_view.setText("快递到家（到付）");
                    break;
                case 11:
                    transport_mode_tv.setText("快递到家(自费)");
                    new_text_view1.setText("快递到家(自费)");
                    new_text_view.setText("快递到家(自费)");
                    break;
                default:
                    break;
            }
        }
        // Counts product kinds. Trade items are de-duplicated by skuId, while every gift adds one.
        // For items with skus S1, S1 and S2 plus one gift, i ends at 3 and the label reads
        // "共3种商品".
        List<OrderDetailBean.TradeItemsBean> tradeItems = bean.getTradeItems();
        imageList = new ArrayList<>();
        int i = 0;
        List<String> skuIds = new ArrayList<>();
        if (tradeItems != null && tradeItems.size() > 0) {
            for (int j = 0; j < tradeItems.size(); j++) {
                if (!skuIds.contains(tradeItems.get(j).getSkuId())) {
                    skuIds.add(tradeItems.get(j).getSkuId());
                    imageList.add(tradeItems.get(j).getPic());
                    i++;
                }
            }
        }
        if (bean.getGifts() != null) {
            for (OrderDetailBean.GiftsBean bean2 : bean.getGifts()) {
                imageList.add(bean2.getPic());
                i++;
            }
        }

        all_goods_count.setText("共" + i + "种商品");

        orderNumTv.setText(bean.getId());
        if (bean.getTradeState().getCreateTime() != null) {
            // The create time is cut at its first dot, which drops any fractional-seconds tail.
            // The dot is escaped because a bare "." regex matches every character and split would
            // return an empty array; the length check guards that case.
            String[] orderPayTimeList = bean.getTradeState().getCreateTime().split("\\.");
            if (orderPayTimeList.length > 0) {
                orderPayTime.setText(orderPayTimeList[0]);
            }
        }

        // The consignee's name and phone are written directly after each other in one view.
        orderAddress.setText(bean.getConsignee().getDetailAddress());
        orderPeopleNameAndPhone.setText(bean.getConsignee().getName() + bean.getConsignee().getPhone());

        //买家备注
        if (TextUtils.isEmpty(bean.getBuyerRemark())) {
            // An empty or null remark shows "无" (none); the seller remark below follows the same
            // rule.
            orderOtherInfo.setText("无");
        } else {
            orderOtherInfo.setText(bean.getBuyerRemark());
        }
        //卖家备注
        if (TextUtils.isEmpty(bean.getSellerRemark())) {
            shopsOtherInfo.setText("无");
        } else {
            shopsOtherInfo.setText(bean.getSellerRemark());
        }
        //看看用户是否上传支付凭证
        if (bean.getEncloses() != null && !"".equals(bean.getEncloses())) {

            //初始化
            sexSexImageAdapter = new SexSexImageAdapter(this);
            LinearLayoutManager manager2 = new LinearLayoutManager(this);
            manager2.setOrientation(RecyclerView.HORIZONTAL);
            orderPayPeopleImage.setLayoutManager(manager2);
            orderPayPeopleImage.setAdapter(sexSexImageAdapter);

            // Encloses holds the payment-voucher images as one comma-separated string. Each piece
            // becomes one entry of a new horizontal SexSexImageAdapter, and the "no voucher" text
            // is hidden. For example, "a.jpg,b.jpg" yields two images.
            orderPayPeopleImageTv.setVisibility(View.GONE);
            orderPayPeopleImage.setVisibility(View.VISIBLE);
            String encloses = bean.getEncloses();

            String[] getImageList = encloses.split(",");
            sexSexImageAdapter.setDataList(Arrays.asList(getImageList));

        } else {

            orderPayPeopleImageTv.setVisibility(View.VISIBLE);
            orderPayPeopleImage.setVisibility(View.GONE);

        }

        if (bean.getTradePrice().getTotalPrice() == null) {
            orderFinalMoney.setText("¥0.00");
            tv_jine.setText("¥0.00");

        } else {
            orderFinalMoney.setText("¥" + bean.getTradePrice().getTotalPrice());
            tv_jine.setText("¥" + bean.getTradePrice().getTotalPrice());

        }
        // This block overwrites the one above. What stays on screen is the total rounded half-up
        // to two decimals, so 12.345 shows as "¥12.35", while a null total shows "¥0.00".
        if (bean.getTradePrice().getTotalPrice() == null) {
            orderFinalMoney.setText("¥0.00");
            tv_jine.setText("¥0.00");

        } else {
            orderFinalMoney.setText("¥" + bean.getTradePrice().getTotalPrice()
                    .setScale(2, RoundingMode.HALF_UP));
            tv_jine.setText("¥" + bean.getTradePrice().getTotalPrice()
                    .setScale(2, RoundingMode.HALF_UP));

        }
        // The goods subtotal uses the same rounding. It is shown both in the price list and after
        // "合计：" (total).
        if (bean.getTradePrice().getGoodsPrice() == null) {
            orderGoodsAllMoney.setText("¥0.00");
            tv_heji.setText("合计：¥0.00");

        } else {
            orderGoodsAllMoney.setText("¥" + bean.getTradePrice().getGoodsPrice().setScale(2, RoundingMode.HALF_UP));
            tv_heji.setText("合计：¥" + bean.getTradePrice().getGoodsPrice().setScale(2, RoundingMode.HALF_UP));

        }

        //配送券
        if (bean.getTradePrice().getDeliveryCouponPrice() == null) {
            // An absent delivery coupon shows "-¥0"; otherwise the amount is rounded to two
            // decimals and prefixed with a minus sign.
            order_deviler_coupon_money.setText("-¥0");
        } else {
            order_deviler_coupon_money.setText("-¥" + bean.getTradePrice().getDeliveryCouponPrice().setScale(2, RoundingMode.HALF_UP));
        }

        //优惠明细

        if (bean.getTradePrice() != null) {
            // Each discount detail becomes one row of a fresh OrderActiveAdapter. A null detail
            // list leaves the discount list untouched.
            if (bean.getTradePrice().getDiscountsPriceDetails() != null) {
                List<OrderDetailBean.TradePriceBean.DiscountsPriceDetailsBean> discountsPriceDetails = bean.getTradePrice().getDiscountsPriceDetails();

                OrderActiveAdapter orderActiveAdapter = new OrderActiveAdapter(this);
                orderActiveRc.setLayoutManager(new LinearLayoutManager(this));
                orderActiveRc.setAdapter(orderActiveAdapter);
                orderActiveAdapter.setDataList(discountsPriceDetails);
            }
        }


        // The coupon row is shown only when the trade coupon exists and its amount is not the
        // string "0"; otherwise both its label and its value are hidden.
        OrderDetailBean.TradeCouponBean tradeCoupon = bean.getTradeCoupon();
        if (tradeCoupon != null && !"0".equals(tradeCoupon.getDiscountsAmount())) {
            orderCouponMoney.setText("-¥" + tradeCoupon.getDiscountsAmount());
        } else {
            textView18.setVisibility(View.GONE);
            orderCouponMoney.setVisibility(View.GONE);
        }

        // A present coupon price overrides the decision above. It shows both views again and
        // replaces the text, so couponPrice takes priority over the trade coupon amount.
        if (bean.getTradePrice().getCouponPrice() != null && !"".equals(bean.getTradePrice().getCouponPrice())) {
            textView18.setVisibility(View.VISIBLE);
            orderCouponMoney.setVisibility(View.VISIBLE);
            orderCouponMoney.setText("-¥" + bean.getTradePrice().getCouponPrice());
        }
        // The delivery price is shown as returned, without rounding. The goods total count goes
        // through StringUtil.convertDoubleToString.
        orderTransportMoney.setText("¥" + bean.getTradePrice().getDeliveryPrice());
        orderGoodsNum.setText("共" + StringUtil.convertDoubleToString(bean.getGoodsTotalNum()) + "个商品");
        //包装费
        if (bean.getTradePrice().getPackingPrice().compareTo(BigDecimal.ZERO) == 0) {
            // The packing-fee rows are hidden when the fee equals zero. compareTo ignores scale,
            // so both 0 and 0.00 hide them. getPackingPrice must not be null here.
            textView13.setVisibility(View.GONE);
            orderPackageMoney.setVisibility(View.GONE);
        } else {
            textView13.setVisibility(View.VISIBLE);
            orderPackageMoney.setVisibility(View.VISIBLE);
            orderPackageMoney.setText("¥" + bean.getTradePrice().getPackingPrice().toString());//包装费

        }

        //商店名字
        shopsNameTv.setText(bean.getSupplier().getStoreName());


        // 付款状态 NOT_PAID("未支付"),UNCONFIRMED("待确认"),PAID("已支付"),
        // 发货状态 NOT_YET_SHIPPED("未发货"),SHIPPED("已发货"),PART_SHIPPED("部分发货"),VOID("作废"),
        // 订单状态  INIT("待审核"),VOID("已作废"),AUDIT("待发货"),DELIVERED("待收货"),CONFIRMED("已收货"),COMPLETED("已完成");

        //付款状态
        String payState = bean.getTradeState().getPayState();

        // Payment state decides the payment-record link. Only "NOT_PAID" leaves isClickPay false;
        // "UNCONFIRMED", "PAID" and any other value, null included, let the link open
        // PayRecordActivity.
        if ("NOT_PAID".equals(payState)) {
            orderPayRecordTv.setText("未支付 >");

        } else if ("UNCONFIRMED".equals(payState)) {
            isClickPay = true;
            orderPayRecordTv.setText("待确认 >");

        } else {
            isClickPay = true;
            orderPayRecordTv.setText("已支付 >");

        }

        //发货状态
        String deliverStatus = bean.getTradeState().getDeliverStatus();

        // Delivery state decides the logistics link. "NOT_YET_SHIPPED" and every value other than
        // "SHIPPED" and "PART_SHIPPED", null included, turn isClickLogistic off. The values
        // outside these three are labelled "作废" (void).
        if ("NOT_YET_SHIPPED".equals(deliverStatus)) {
            isClickLogistic = false;
            transportGoodsRecordTv.setText("未发货 >");
        } else if ("SHIPPED".equals(deliverStatus)) {
            transportGoodsRecordTv.setText("已发货 >");

        } else if ("PART_SHIPPED".equals(deliverStatus)) {
            transportGoodsRecordTv.setText("部分发货 >");

        } else {
            isClickLogistic = false;
            transportGoodsRecordTv.setText("作废 >");
        }

        // Invoice type -1 shows "不需要发票" (no invoice needed) and type 1 shows a VAT invoice. Any
        // other type leaves the view's earlier text, and an absent invoice shows "无".
        if (bean.getInvoice() != null) {
            if (-1 == bean.getInvoice().getType()) {
                invoiceInfoTv.setText("不需要发票");
            } else if (1 == bean.getInvoice().getType()) {
                invoiceInfoTv.setText("增值税发票");
            }
        } else {
            invoiceInfoTv.setText("无");
        }


        //点击事件相关内容
        checkStatu(bean, orderStatusTv, button1, button2, button3);

        //加载商品信息
        goodsListAdapter.setDataList(bean.getTradeItems());

        // Gifts are turned into TradeItemsBean rows marked setGift(true) and appended after the
        // regular items. The list passed below replaces the items-only list set just above. A null
        // gift list is swapped for an empty one, so the loop is skipped.
        List<OrderDetailBean.GiftsBean> gifts = bean.getGifts();
        Log.i("shuoyu", new Gson().toJson(gifts));
        List<OrderDetailBean.TradeItemsBean> displayItems = new ArrayList<>();
        if (tradeItems != null) {
            displayItems.addAll(tradeItems);
        }
        for (OrderDetailBean.GiftsBean g : gifts != null ? gifts : new ArrayList<OrderDetailBean.GiftsBean>()) {
            isAddGift = true;
            OrderDetailBean.TradeItemsBean tradeItemsBean = new OrderDetailBean.TradeItemsBean();
            tradeItemsBean.setPic(g.getPic());
            tradeItemsBean.setGoodsSubtitle(g.getGoodsSubtitle());
            tradeItemsBean.setNum(g.getNum());
            tradeItemsBean.setUnit(g.getUnit());
            tradeItemsBean.setSkuName(g.getSkuName());
            tradeItemsBean.setGift(true);
            displayItems.add(tradeItemsBean);
        }

        goodsListAdapter.setDataList(displayItems);
        if (bean != null) {

            // Only the first delivery record is checked. When its logistics carry an image URL,
            // the photo and its hint become visible and the photo is loaded with Glide; tapping it
            // opens a full-size XPopup viewer for the same URL.
            if (bean.getTradeDelivers() != null && bean.getTradeDelivers().size() > 0) {
                OrderDetailBean.TradeDeliversBean.LogisticsBean deliverLogistics = bean.getTradeDelivers().get(0).getLogistics();
                String imgUrl = deliverLogistics != null ? deliverLogistics.getEncloses() : null;
                if (!TextUtils.isEmpty(imgUrl)) {
                    deliveryOrderImg.setVisibility(View.VISIBLE);
                    tvDevilerHint.setVisibility(View.VISIBLE);
                    Glide.with(this).load(imgUrl).into(deliveryOrderImg);
                    deliveryOrderImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new XPopup.Builder(OrderDetailActivity.this)
                                    .asImageViewer(deliveryOrderImg, imgUrl, new SmartGlideImageLoader())
                                    .show();
                        }
                    });
                }
            }
        }
    }

    /**
     * Called from checkStatu for the voided, delivered, received and completed states. Later
     * clicks in those states then act on this trade alone instead of opening the merge dialog.
     */
    private void closeMergeFlag() {
        mergeFlag = false;
    }

    /**
     * Maps the trade state to the status text and its colour, the header background, the hint
     * text, and the visibility and labels of the three buttons. Checks run in a fixed order: a
     * "VOID" flow state wins first, then the payment states "NOT_PAID" and "UNCONFIRMED", and only
     * then the flow state. An unpaid order is therefore shown by its payment branch whatever its
     * flow state. The flags set here steer later clicks.
     */
    private void checkStatu(OrderDetailBean bean, TextView orderStatusTv, TextView button1, TextView button2, TextView button3) {
        OrderDetailBean.TradeStateBean bean1 = bean.getTradeState();
        // Any earlier countdown is stopped first. A reload after a zero-price payment calls this
        // method again, and without this two timers could both write the hint.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        //付款状态
        String payState = bean1.getPayState();
        //发货状态
        String deliverStatus = bean1.getDeliverStatus();
        //订单状态
        String flowState = bean1.getFlowState();

        //配送方式
        int deliverWay = bean.getDeliverWay();

        //待付款标志
        wait_pay_status_waring_tv.setVisibility(View.GONE);
        // Voided orders hide the second and third buttons and show the server's obsolete reason as
        // the hint. The first button keeps whatever state it already had.
        if ("VOID".equals(flowState)) {
            //已作废
            orderStatusTv.setText("已作废");
            orderStatusTv.setTextColor(getResources().getColor(R.color.black_35));
            rl.setBackgroundResource(R.drawable.background_daiyizuofei);
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
            tv_shuoming.setText(bean1.getObsoleteReason());
            closeMergeFlag();

        } else if ("NOT_PAID".equals(payState)) {
            // Among unpaid orders, "NON_CHECKED" is awaiting review and hides all three buttons.
            // "CHECKED" is awaiting payment and shows the second and third buttons plus the
            // warning. Any other audit state changes nothing here.
            if ("NON_CHECKED".equals(bean1.getAuditState())) {
                //待审核
                orderStatusTv.setText("待审核");
                orderStatusTv.setTextColor(getResources().getColor(R.color.app_color_yellow));
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                button1.setVisibility(View.GONE);
            } else if ("CHECKED".equals(bean1.getAuditState())) {
                //待付款
                orderStatusTv.setText("待付款");
                rl.setBackgroundResource(R.drawable.background_daifzhifu);
                orderStatusTv.setTextColor(getResources().getColor(R.color.app_color_yellow));

                button2.setVisibility(View.VISIBLE);
                wait_pay_status_waring_tv.setVisibility(View.VISIBLE);
                button3.setVisibility(View.VISIBLE);
                button1.setVisibility(View.GONE);

                //倒计时
                String createTime = bean.getOrderTimeOut();
                // The countdown end comes from getOrderTimeOut and must match "yyyy-MM-dd
                // HH:mm:ss.SSS". A value without the milliseconds part fails to parse; the
                // exception is only printed and no countdown starts.
                if (createTime != null && !"".equals(createTime)) {
                    //定义一下结束时间
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                    long endTime = 0;
                    try {
                        Date parse = simpleDateFormat.parse(createTime);
                        endTime = parse.getTime();
                        // A timer starts only for a deadline still in the future. It is built with
                        // the remaining milliseconds and 1000, so a deadline 90 seconds away gives
                        // 90000.
                        if (endTime > System.currentTimeMillis()) {
                            countDownTimerUtils = new CountDownTimerUtils(endTime - System.currentTimeMillis(), 1000);
                            countDownTimerUtils.setMyCountDownTimerUtils(new CountDownTimerUtils.MyCountDownTimerUtils() {
                                @Override
                                public void onChange(long mss) {
                                    // mss is divided by 1000 before formatting, so 90000 remaining
                                    // milliseconds are formatted as 90 seconds. The span colours
                                    // characters 0 to 6 of the text with #CC000000.
                                    String finalDateTime = DateDiffUtil.praseFromLong2DHMSString2(mss / 1000);
                                    String s = "剩余时间：" + finalDateTime + ",超时未支付将自动关闭订单";
                                    SpannableString spannableString = new SpannableString(s);
                                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#CC000000")), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                    tv_shuoming.setText(spannableString);
                                }

                                @Override
                                public void onFinish() {
                                    countDownTimerUtils.cancel();
                                }
                            });
                            countDownTimerUtils.start();
                        } else {
                            // 倒计时结束停止
                            if (countDownTimerUtils != null) {
                                countDownTimerUtils.cancel();
                            }

                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // This clear runs right after the timer is started. The remaining-time text
                // appears only through later onChange calls.
                tv_shuoming.setText("");
            }
        } else if ("UNCONFIRMED".equals(payState)) {
            // A payment under confirmation shows "待审核" (pending review) with only the first button
            // visible, and that button keeps its earlier label.
            rl.setBackgroundResource(R.drawable.background_daiyizuofei);

            orderStatusTv.setText("待审核");
            orderStatusTv.setTextColor(getResources().getColor(R.color.app_color_yellow));
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
            button1.setVisibility(View.VISIBLE);
        } else if ("INIT".equals(flowState)) {
            // An "INIT" flow state reaches this branch only when the payment state is neither
            // "NOT_PAID" nor "UNCONFIRMED", and it looks the same as the branch above.
            orderStatusTv.setText("待审核");
            rl.setBackgroundResource(R.drawable.background_daiyizuofei);

            orderStatusTv.setTextColor(getResources().getColor(R.color.app_color_yellow));
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
            button1.setVisibility(View.VISIBLE);

        } else if ("AUDIT".equals(flowState)) {
            // Awaiting shipment shows only the second button, relabelled "取消订单" (cancel order).
            // isWaitTransport is set so that a return request first goes through checkReturn.
            orderStatusTv.setText("待发货");
            rl.setBackgroundResource(R.drawable.background_daifahuo);

            orderStatusTv.setTextColor(getResources().getColor(R.color.app_color_de7c0b));
            button2.setVisibility(View.VISIBLE);
            button3.setVisibility(View.GONE);
            isWaitTransport = true;
            button1.setVisibility(View.GONE);
            button2.setText("取消订单");
            tv_shuoming.setText("店家将在1个工作日内发货，请留意订单信息。");

        } else if ("DELIVERED".equals(flowState)) {
            // Awaiting receipt turns the first button into "确认收货" (confirm receipt), which
            // onViewClicked routes to LogisticInfoActivity.
            orderStatusTv.setText("待收货");
            rl.setBackgroundResource(R.drawable.background_daifahuo);
            orderStatusTv.setTextColor(getResources().getColor(R.color.app_color_de7c0b));
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
            button1.setVisibility(View.VISIBLE);
            button2.setText("取消订单");
            button1.setText("确认收货");
            closeMergeFlag();
            tv_shuoming.setText("店家已发货，请保持电话通畅，留意物流进度。");

        } else if ("CONFIRMED".equals(flowState)) {
            // In the received state, orderIsSuccess makes later return requests open the
            // goods-return screen. The third button reads "自提信息" (pickup info) for delivery way 6
            // and "查看物流" (view logistics) otherwise, and the first button offers buying again.
            rl.setBackgroundResource(R.drawable.background_yishouhuo);
            orderStatusTv.setText("已收货");
            orderIsSuccess = true;
            orderStatusTv.setTextColor(getResources().getColor(R.color.app_color_02b282));

            button2.setVisibility(View.GONE);

            button3.setVisibility(View.VISIBLE);
            if (deliverWay == 6) {
                //上门自提
                button3.setText("自提信息");

            } else {
                button3.setText("查看物流");
            }
            button1.setVisibility(View.VISIBLE);
            button1.setText("再次购买");
            closeMergeFlag();

            tv_shuoming.setText("您的商品已送达，祝您生活愉快。");

        } else if ("COMPLETED".equals(flowState)) {
            // Completed orders look the same as received ones and set the same flags and button
            // labels.
            orderIsSuccess = true;

            orderStatusTv.setText("已完成");
            rl.setBackgroundResource(R.drawable.background_yishouhuo);
            orderStatusTv.setTextColor(getResources().getColor(R.color.app_color_02b282));

            if ("1".equals(bean.getActivityType())) {
                button2.setVisibility(View.GONE);
            } else {
                button2.setVisibility(View.GONE);
            }
            button3.setVisibility(View.VISIBLE);
            if (deliverWay == 6) {
                //上门自提
                button3.setText("自提信息");
            } else {
                button3.setText("查看物流");
            }

            button1.setVisibility(View.VISIBLE);
            button1.setText("再次购买");
            closeMergeFlag();
            tv_shuoming.setText("您的商品已送达，祝您生活愉快。");
        }
    }


    /**
     * One click handler serves the back arrow, the three action buttons, the payment and logistics
     * links and the service link. Every click except back is refused until orderDetailBean has
     * loaded, because most branches read it.
     */
    @OnClick({R.id.iv_actionBar_leftBack, R.id.button_1, R.id.button_2, R.id.button_3, R.id.order_pay_record_tv, R.id.transport_goods_record_tv, R.id.link_service})
    public void onViewClicked(View view) {
        if (view.getId() != R.id.iv_actionBar_leftBack) {
            if (orderDetailBean == null) {
                T.showCenterShort("请等待数据加载成功");
                return;
            }
        }

        // The buttons are told apart by their current label as well as their id, because
        // checkStatu reuses each button for several actions.
        switch (view.getId()) {
            case R.id.iv_actionBar_leftBack://返回
                finish();
                break;
            case R.id.button_1:
                if ("退货退款".equals(button1.getText().toString())) {
                    // For a return or refund, an order waiting for shipment is first checked with
                    // checkReturn, and checkReturnSuccess continues from there. Otherwise a merged
                    // order opens the merge dialog in mode 3, and a single order goes straight to
                    // checkOrderIsQuit.
                    if (isWaitTransport) {
                        //如果是待发货
                        RequestCheckReturn requestCheckReturn = new RequestCheckReturn();
                        requestCheckReturn.setTid(tid);
                        getUserOrderDataPresenter.checkReturn(requestCheckReturn);
                    } else {
                        if (mergeFlag) {
                            //请求合并订单
                            openMergerDiaolog(3);
                        } else {
                            getUserOrderDataPresenter.checkOrderIsQuit(tid);
                        }
                    }
                } else if ("确认收货".equals(button1.getText().toString())) {
                    // "Confirm receipt" does not confirm anything here; it opens the logistics
                    // screen for this tid.
                    Intent intent2 = new Intent(getRContext(), LogisticInfoActivity.class);
                    intent2.putExtra("tid", tid);
                    startActivity(intent2);
                } else if ("再次购买".equals(button1.getText().toString())) {
                    // The buy-again request uses ware id 1 with warehouse matching on. It holds
                    // one entry per trade item with its price, skuId, quantity and devanningId.
                    // Only orderDetailBean's trade items are read, so gifts are not re-added.
                    RequestGoodsDetail_AddGoods2ShopCarBean requestGoodsDetail_addGoods2ShopCarBean = new RequestGoodsDetail_AddGoods2ShopCarBean();
                    requestGoodsDetail_addGoods2ShopCarBean.setWareId(1);
                    requestGoodsDetail_addGoods2ShopCarBean.setMatchWareHouseFlag(true);
                    //加载商品信息
                    for (OrderDetailBean.TradeItemsBean bean : orderDetailBean.getTradeItems()) {
                        RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean goodsInfosBean = new RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean();
                        goodsInfosBean.setPrice(bean.getPrice());
                        goodsInfosBean.setGoodsInfoId(bean.getSkuId());
                        goodsInfosBean.setBuyCount(bean.getNum());
                        goodsInfosBean.setDevanningId(bean.getDevanningId());
                        requestGoodsDetail_addGoods2ShopCarBean.getGoodsInfos().add(goodsInfosBean);
                    }
                    // Which cart receives the request depends on the sale type and ware id, as
                    // chosen in checkIsAgainPay.
                    checkIsAgainPay(requestGoodsDetail_addGoods2ShopCarBean);
                }

                break;
            case R.id.button_2:
                // For cancel, a merged order first shows the merge dialog in mode 1. Otherwise a
                // confirm dialog is built once, kept in confirmDialog and shown again on later
                // taps. Only its right button, "确定" (confirm), calls cancelOrder.
                if ("取消订单".equals(button2.getText().toString())) {
                    //取消订单
                    if (mergeFlag) {
                        openMergerDiaolog(1);
                    } else {
                        if (confirmDialog == null) {
                            confirmDialog = new NormalDialog(this);
                            confirmDialog.show();
                            confirmDialog.setDataContent("取消订单", "您确定要取消该订单？", "取消", "确定");
                            confirmDialog.setOnConfirmListener(new NormalDialog.OnConfirmListener() {
                                @Override
                                public void onConfirmLeft(View view) {
                                    confirmDialog.dismiss();

                                }

                                @Override
                                public void onConfirmRight(View view) {
                                    confirmDialog.dismiss();
                                    mPresenter.cancelOrder(tid);
                                }
                            });
                        } else {
                            confirmDialog.show();
                        }
                    }
                } else if ("再次购买".equals(button2.getText().toString())) {
                    //再次购买
                    RequestGoodsDetail_AddGoods2ShopCarBean requestGoodsDetail_addGoods2ShopCarBean = new RequestGoodsDetail_AddGoods2ShopCarBean();
                    // Same buy-again request as the first button, used when the second button
                    // carries that label.
                    requestGoodsDetail_addGoods2ShopCarBean.setWareId(1);
                    requestGoodsDetail_addGoods2ShopCarBean.setMatchWareHouseFlag(true);
                    //加载商品信息
                    for (OrderDetailBean.TradeItemsBean bean : orderDetailBean.getTradeItems()) {
                        RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean goodsInfosBean = new RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean();
                        goodsInfosBean.setPrice(bean.getPrice());
                        goodsInfosBean.setGoodsInfoId(bean.getSkuId());
                        goodsInfosBean.setBuyCount(bean.getNum());
                        goodsInfosBean.setDevanningId(bean.getDevanningId());
                        requestGoodsDetail_addGoods2ShopCarBean.getGoodsInfos().add(goodsInfosBean);
                    }
                    checkIsAgainPay(requestGoodsDetail_addGoods2ShopCarBean);

                } else if ("退货退款".equals(button2.getText().toString())) {
                    // Same return or refund routing as the first button.
                    if (isWaitTransport) {
                        //如果是待发货
                        RequestCheckReturn requestCheckReturn = new RequestCheckReturn();
                        requestCheckReturn.setTid(tid);
                        getUserOrderDataPresenter.checkReturn(requestCheckReturn);
                    } else {
                        if (mergeFlag) {
                            openMergerDiaolog(3);
                        } else {
                            getUserOrderDataPresenter.checkOrderIsQuit(tid);
                        }
                    }
                }
                break;
            case R.id.button_3:
                // With a pickup-info or view-logistics label, the third button shows delivery
                // details; any other label starts payment.
                if ("自提信息".equals(button3.getText().toString())
                        || "查看物流".equals(button3.getText().toString())) {
                    if (orderDetailBean != null && orderDetailBean.getSupplier() != null) {

                        // The supplier's company type decides where the details go. A null type,
                        // or any type other than 1 and 2, opens LogisticTravelActivity with the
                        // passed-in summary. Types 1 and 2 show a CheckOrderDialog built from the
                        // first delivery record.
                        if (orderDetailBean.getSupplier().getCompanyType() == null) {

                            Intent intent1 = new Intent(getRContext(), LogisticTravelActivity.class);
                            Bundle extras = new Bundle();
                            extras.putSerializable("PARAM_ORDER", userOrderBean);
                            intent1.putExtras(extras);
                            startActivity(intent1);

                        } else {
                            if (1==orderDetailBean.getSupplier().getCompanyType()||2==orderDetailBean.getSupplier().getCompanyType()) {

                                CheckOrderDialog getRespondDialog = new CheckOrderDialog(getRContext());
                                List<OrderDetailBean.TradeDeliversBean> tradeDelivers = orderDetailBean.getTradeDelivers();
                                // With no delivery record, no dialog is shown. With a record but
                                // no logistics, the dialog opens without type or data.
                                if (tradeDelivers != null && tradeDelivers.size() > 0) {
                                    OrderDetailBean.TradeDeliversBean.LogisticsBean logistics = tradeDelivers.get(0).getLogistics();
                                    if (logistics != null) {
                                        // For delivery way 6 the dialog also receives the pickup
                                        // note saved in getOrderDetailSuccess.
                                        getRespondDialog.setType(deliver);
                                        if (deliver == 6) {
                                            getRespondDialog.setTime(pickTime);
                                        }
                                        getRespondDialog.setData(logistics);
                                    }
                                    new XPopup.Builder(getRContext()).asCustom(getRespondDialog).show();
                                }

                            } else {
                                Intent intent1 = new Intent(getRContext(), LogisticTravelActivity.class);
                                Bundle extras = new Bundle();
                                extras.putSerializable("PARAM_ORDER", userOrderBean);
                                intent1.putExtras(extras);
                                startActivity(intent1);
                            }
                        }


                    }
                } else {//去付款
                    // For payment, a merged order first shows the merge dialog in mode 2.
                    // Otherwise the stock and purchase check runs, and checkPayOrderSuccess
                    // decides what follows.
                    if (mergeFlag) {
                        openMergerDiaolog(2);
                    } else {
                        RequestCheckOrderBean requestCheckOrderBean = new RequestCheckOrderBean();
                        requestCheckOrderBean.setTid(tid);
                        //检查库存
                        mPresenter.checkPayOrder(requestCheckOrderBean);
                    }

                }

                break;
            case R.id.order_pay_record_tv:
                //支付记录
                if (isClickPay) {
                    // The payment record opens only when setDataView set isClickPay, which happens
                    // for every payment state except "NOT_PAID".
                    Intent intent1 = new Intent(this, PayRecordActivity.class);
                    intent1.putExtra("tid", tid);
                    startActivity(intent1);
                }
                break;
            case R.id.transport_goods_record_tv:
                //跳转到物流记录界面
                if (isClickLogistic) {
                    // The logistics record opens only when isClickLogistic is still true, which
                    // happens for shipped or partly shipped orders.
                    Intent intent2 = new Intent(this, LogisticInfoActivity.class);
                    intent2.putExtra("tid", tid);
                    startActivity(intent2);
                }
                break;
            case R.id.link_service:
                //联系客服
                linkCustom();
                break;
            default:
                break;
        }
    }


    /**
     * 检查商品是否能再次购买
     */
    private void checkIsAgainPay(RequestGoodsDetail_AddGoods2ShopCarBean requestGoodsDetail_addGoods2ShopCarBean) {
        // Picks the cart endpoint. Sale type 1 goes to the supermarket cart whatever the ware id.
        // Sale type 0 needs the order's ware id to equal RetrofitClient.WARE_ID, and sale type 2
        // needs BULK_WARE_ID, both compared as strings. Any other combination shows a notice that
        // the delivery address changed and buying again is not allowed. Each cart's success
        // callback ends in enterMainActivityAndShopCar.
        if (orderDetailBean.getSaleType() == 1) {
            // 再次购买至超市
            superMarketEnjoyShopCarPresenter.moreShopEnjoyShopCarForSupermarket(requestGoodsDetail_addGoods2ShopCarBean);
        } else if (RetrofitClient.WARE_ID.equals(orderDetailBean.getWareId() + "") && orderDetailBean.getSaleType() == 0) {
            newEnjoyShopCarPresenter.moreShopEnjoyShopCar(requestGoodsDetail_addGoods2ShopCarBean);
        } else if (RetrofitClient.BULK_WARE_ID.equals(orderDetailBean.getWareId() + "") && orderDetailBean.getSaleType() == 2) {
            newEnjoyShopCarDevanningPresenter.moreShopEnjoyDevanning(requestGoodsDetail_addGoods2ShopCarBean);
        } else {
            // The one-button notice is built anew on each call, and both of its confirm callbacks
            // only dismiss it.
            NormalDialog onlySureDialog = new NormalDialog(mContext);
            onlySureDialog.show();
            onlySureDialog.setDataContentByNoCancel("温馨提示", "您的收货地址发生了变化，不允许再次购买", "关闭");
            onlySureDialog.setOnConfirmListener(new NormalDialog.OnConfirmListener() {
                @Override
                public void onConfirmLeft(View view) {
                    onlySureDialog.dismiss();
                }

                @Override
                public void onConfirmRight(View view) {
                    onlySureDialog.dismiss();
                }
            });
        }
    }

    /**
     * Null until the first successful detail response. onViewClicked and the copy handler check
     * it; the later callbacks assume it is already loaded.
     */
    private OrderDetailBean orderDetailBean;
    @Override
    public void getOrderDetailSuccess(BaseResCallBack<OrderDetailBean> baseResCallBack) {

        // A response without content is ignored, and the page stays empty.
        if (baseResCallBack.getContext() != null) {
            orderDetailBean = baseResCallBack.getContext();
            mergeFlag = orderDetailBean.isMergFlag();
            // For a merged order, the server's id array is joined with commas; for example, ids A,
            // B and C become "A,B,C". mergeFlag is set from each response, so a reload restores it
            // before checkStatu may clear it again.
            if (mergeFlag) {
                StringBuilder stringBuilder=new StringBuilder();
                for (int i=0;i<orderDetailBean.getTids().length;i++){
                    stringBuilder.append(orderDetailBean.getTids()[i]);
                    if (i<orderDetailBean.getTids().length-1){
                        stringBuilder.append(",");
                    }
                }
                tids=stringBuilder.toString();
            }
            // The server's delivery way replaces the intent value before setDataView runs. For way
            // 6 the pickup note is kept for the logistics dialog.
            deliver = Integer.valueOf(orderDetailBean.getDeliverWay());
            if (deliver == 6) {
                if (orderDetailBean.getNetWorkVO() != null) {
                    pickTime = orderDetailBean.getNetWorkVO().getPickNote();//自提时间
                }
            }
            setDataView(orderDetailBean);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void getOrderDetailFailed(BaseResCallBack<OrderDetailBean> baseResCallBackError) {
        showToast(baseResCallBackError.getMessage());
    }

    @Override
    public void cancelOrderSuccess(BaseResCallBack baseResCallBack) {
        // After a successful cancel the screen closes instead of reloading.
        finish();
    }

    @Override
    public void cancelOrderFailed(BaseResCallBack baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    /**
     * Second payment step, reached after the stock check passes. A zero price, compared with
     * compareTo so that 0.00 also counts, skips the payment screens: the trade is settled through
     * orderPayDefault and the page reloads on success. Otherwise pay type id "0" opens
     * PayOrderActivity with the returned order data. Any other pay type, or no pay info, opens
     * EditOffLineOrderActivity for offline payment.
     */
    @Override
    public void oderListForGOPaySuccess(BaseResCallBack<CommitOrderBean> baseResCallBack) {
        if (baseResCallBack.getContext() != null) {
            if (new BigDecimal(0).compareTo(baseResCallBack.getContext().getPrice()) == 0) {
                OrderPayDefaultBean orderPayDefaultBean = new OrderPayDefaultBean();
                orderPayDefaultBean.setMatchWareHouseFlag(true);
                orderPayDefaultBean.setWareId(1);
                orderPayDefaultBean.getTradeIds().add(tid);
                getUserOrderDataPresenter.orderPayDefault(orderPayDefaultBean);

            } else {
                if (orderDetailBean.getPayInfo() != null && "0".equals(orderDetailBean.getPayInfo().getPayTypeId())) {
                    CommitOrderBean data = baseResCallBack.getContext();
                    Intent intent = new Intent(getRContext(), PayOrderActivity.class);
                    // wallPayType is 1 when the order still has a positive balance price, and 0
                    // when that price is null or not above zero.
                    if (orderDetailBean.getTradePrice().getBalancePrice() != null
                            && orderDetailBean.getTradePrice().getBalancePrice().compareTo(BigDecimal.ZERO) > 0) {
                        intent.putExtra("wallPayType", 1);
                    } else {
                        //不走钱包
                        intent.putExtra("wallPayType", 0);
                    }
                    // The mergeFlag extra is added only when the flag is true.
                    if (mergeFlag) {
                        intent.putExtra("mergeFlag", mergeFlag);
                    }
                    intent.putExtra("data", data);
                    startActivity(intent);
                } else {
                    //走线下支付
                    Intent intent = new Intent(getRContext(), EditOffLineOrderActivity.class);
                    intent.putExtra("tid", tid);
                    if (mergeFlag) {
                        intent.putExtra("mergeFlag", mergeFlag);
                        if (tids != null) {
                            // The offline screen gets the merged ids back as an array; for
                            // example, "A,B,C" splits into three entries.
                            intent.putExtra("tids", tids.split(","));
                        }
                    }
                    startActivity(intent);

                }
            }
        }
    }

    @Override
    public void oderListForGOPayFailed(BaseResCallBack<CommitOrderBean> baseResCallBackError) {
        showToast(baseResCallBackError.getMessage());

    }

    @Override
    public void goodsDetail_AddGoods2ShopCarSuccess(BaseResCallBack baseResCallBack) {
        enterMainActivityAndShopCar();

    }

    /**
     * 进入首页并跳转到购物车
     */
    private void enterMainActivityAndShopCar() {
        // The cart-switch event is posted before the main activity starts, and an EventBus post
        // reaches only the subscribers registered at that moment. This screen then finishes.
        EventBus.getDefault().post(new Change2ShopCarViewEvent());
        startAct(XiYaYaApplicationLike.getMainActivityClass());
        finish();
    }

    @Override
    public void goodsDetail_AddGoods2ShopCarFailed(BaseResCallBack baseResCallBackError) {
        showToast(baseResCallBackError.getMessage());
    }

    @Override
    public void getUserOrderSuccess(BaseResCallBack<UserOrderDataBean> success) {

    }

    @Override
    public void getUserOrderFailed(BaseResCallBack<UserOrderDataBean> baseResCallBackError) {

    }

    @Override
    public void checkOrderIsQuitSuccess(BaseResCallBack<List<CheckOrderQuitBean>> success) {
        // A non-empty list means service orders already exist for this trade. A new request is
        // then allowed only when the flow state is "CONFIRMED" or "COMPLETED"; otherwise a toast
        // refuses it. When allowed, orderIsSuccess picks ApplyQuitGoodsActivity, and otherwise
        // ApplyRefundActivity, which also receives the merged id array for merged orders.
        if (success.getContext() != null && success.getContext().size() > 0) {

            //已有服务单时，仅已收货或已完成的订单可继续申请
            boolean is = false;

            if ("CONFIRMED".equals(orderDetailBean.getTradeState().getFlowState()) ||
                    "COMPLETED".equals(orderDetailBean.getTradeState().getFlowState())
            ) {
                is = true;
            }

            if (is) {
                if (orderIsSuccess) {
                    Intent intent = new Intent(this, ApplyQuitGoodsActivity.class);
                    intent.putExtra("tid", tid);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, ApplyRefundActivity.class);
                    intent.putExtra("tid", tid);
                    if (mergeFlag) {
                        intent.putExtra("tids", orderDetailBean.getTids());
                    }
                    startActivity(intent);
                }
            } else {
                showToast("该订单关联了处理中的订单，不可再次申请");
            }

        } else {
            //之前就没有服务单
            if (orderIsSuccess) {
                // With no earlier service orders, the same choice is made without the flow-state
                // check.
                Intent intent = new Intent(this, ApplyQuitGoodsActivity.class);
                intent.putExtra("tid", tid);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ApplyRefundActivity.class);
                intent.putExtra("tid", tid);
                if (mergeFlag) {
                    intent.putExtra("tids", orderDetailBean.getTids());
                }
                startActivity(intent);
            }
        }
    }

    @Override
    public void checkOrderIsQuitFailed(BaseResCallBack<List<CheckOrderQuitBean>> baseResCallBackError) {
        showToast(baseResCallBackError.getMessage());
    }

    /**
     * A zero-price order settled by orderPayDefault is reloaded, which runs setDataView and
     * checkStatu again with the new state.
     */
    @Override
    public void orderPayDefaultSuccess(BaseResCallBack baseResCallBack) {
        //刷新布局
        mPresenter.getOrderDetail(tid);

    }

    @Override
    public void orderPayDefaultFailed(BaseResCallBack baseResCallBackError) {
        showToast(baseResCallBackError.getMessage());
    }

    @Override
    public void devanningMergeOrderAginAdd2ShopcarSuccess(BaseResCallBack back) {

    }

    @Override
    public void devanningMergeOrderAginAdd2ShopcarFailed(BaseResCallBack back) {

    }

    /**
     * Saves the requested action in clickMode (1 cancel, 2 pay, 3 return or refund), because the
     * merge info arrives asynchronously. It then asks for the details of every trade in the merge;
     * the dialog opens only in getMergeOrderInfoSuccess.
     */
    private void openMergerDiaolog(int clickMode) {//1代表取消订单，2代表支付订单，3代表退货退款
        this.clickMode = clickMode;
        //有数据后再打开弹窗
        RequestMergeOrderBean requestMergeOrderBean = new RequestMergeOrderBean();
        requestMergeOrderBean.setTids(orderDetailBean.getTids());
        getUserOrderDataPresenter.getMergeOrderInfo(requestMergeOrderBean);
    }

    /**
     * Shows the merged trades in a MergeOrderClickDialog with the stored mode. Null content opens
     * nothing.
     */
    @Override
    public void getMergeOrderInfoSuccess(BaseResCallBack<List<MergeOrderInfoBean>> success) {
        //打开合并的弹窗
        if (success.getContext() != null) {
            MergeOrderClickDialog mergeOrderClickDialog = new MergeOrderClickDialog(this);
            mergeOrderClickDialog.setData(success.getContext(), clickMode);
            mergeOrderClickDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming applies the stored action without checking mergeFlag again, so
                    // the merge dialog does not reopen. Cancel sends the comma-joined tids, while
                    // pay and return still send this single tid.
                    if (clickMode == 1) {
                        mPresenter.cancelOrder(tids);
                    } else if (clickMode == 2) {
                        //去支付
                        RequestCheckOrderBean requestCheckOrderBean = new RequestCheckOrderBean();
                        requestCheckOrderBean.setTid(tid);
                        //检查库存
                        mPresenter.checkPayOrder(requestCheckOrderBean);
                    } else if (clickMode == 3) {
                        getUserOrderDataPresenter.checkOrderIsQuit(tid);
                    }
                }
            });
            new XPopup.Builder(this).asCustom(mergeOrderClickDialog).show();
        }
    }

    @Override
    public void getMergeOrderInfoFailed(BaseResCallBack<List<MergeOrderInfoBean>> baseResCallBackError) {

    }

    @Override
    public void checkReturnSuccess(BaseResCallBack<CheckReturn> success) {
        if (success.getContext() != null) {
            // Only a true canReturnFlag continues to the service-order check, through the merge
            // dialog for merged orders. A false flag or null content does nothing.
            if (success.getContext().isCanReturnFlag()) {
                if (mergeFlag) {
                    //请求合并订单
                    openMergerDiaolog(3);
                } else {
                    getUserOrderDataPresenter.checkOrderIsQuit(tid);
                }
            }
        }
    }

    @Override
    public void checkReturnFailed(BaseResCallBack<CheckReturn> baseResCallBackError) {
        showToast(baseResCallBackError.getMessage());
    }


    /**
     * Copies the loaded order's id; before loading, it only shows the wait message.
     */
    @OnClick(R.id.copy_order_num_tv)
    public void onViewClicked() {
        if (orderDetailBean != null) {
            SystemUtil.copyToClipboard(this, orderDetailBean.getId());
            T.showCenterShort("订单号复制成功");
        } else {
            T.showCenterShort("请等待数据加载成功后再次点击");
        }
    }

    @Override
    public void moreShopEnjoyShopCarSuccess(BaseResCallBack back) {
        enterMainActivityAndShopCar();
    }

    @Override
    public void moreShopEnjoyShopCarFailed(BaseResCallBack back) {
        showToast(back.getMessage());
    }

    @Override
    public void singleEnjoyShopCarForPOSTSuccess(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyShopCarForPOSTToSupermarketSuccess(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyShopCarForPOSTFailed(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyShopCarForPOSTToSupermarketFailed(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyShopCarForPUTSuccess(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyShopCarForPUTToSupermarketSuccess(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyShopCarForPUTFailed(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyShopCarForPUTToSupermarketFailed(BaseResCallBack back) {

    }

    @Override
    public void moreShopEnjoyShopCarForSupermarketSuccess(BaseResCallBack back) {
        enterMainActivityAndShopCar();
    }

    @Override
    public void moreShopEnjoyShopCarForSupermarketFailed(BaseResCallBack back) {
        showToast(back.getMessage());
    }

    @Override
    public void moreShopEnjoyDevanningSuccess(BaseResCallBack back) {
        enterMainActivityAndShopCar();
    }

    @Override
    public void moreShopEnjoyDevanningFailed(BaseResCallBack back) {
        showToast(back.getMessage());
    }

    @Override
    public void singleEnjoyDevanningForPOSTSuccess(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyDevanningForPOSTFailed(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyDevanningForPUTSuccess(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyDevanningForPUTFailed(BaseResCallBack back) {

    }

    /**
     * First payment step. Types 1, 2 and 3 stop the flow and show a GoPayFailDialog for that type.
     * Any other type, or no content, continues to oderListForGOPay, whose success is handled in
     * oderListForGOPaySuccess.
     */
    @Override
    public void checkPayOrderSuccess(BaseResCallBack<CheckStockAndPurchaseResponse> back) {//验证商品支付情况

        if (back.getContext() != null) {
            int status = back.getContext().getType();
            switch (status) {
                case 1:
                    showDialogTmp(1);
                    break;
                case 2:
                    showDialogTmp(2);
                    break;
                case 3:
                    showDialogTmp(3);
                    break;
                default:
                    getUserOrderDataPresenter.oderListForGOPay(tid);
                    break;
            }
        } else {
            getUserOrderDataPresenter.oderListForGOPay(tid);

        }
    }

    /**
     * A new dialog is made on each call, and the status only selects its content through setData.
     */
    private void showDialogTmp(int status) {
        GoPayFailDialog goEditOrFailDialog = new GoPayFailDialog(mContext);
        goEditOrFailDialog.setData(status);
        new XPopup.Builder(mContext).asCustom(goEditOrFailDialog).show();
    }

    @Override
    public void checkPayOrderFailed(BaseResCallBack<CheckStockAndPurchaseResponse> baseResCallBackError) {
        showToast(baseResCallBackError.getMessage());

    }


    /**
     * 联系客服
     */
    private void linkCustom() {
        // Builds the store-IM request from the app version name, the device model, platform 0 for
        // Android, the store's supplier id and, when a user is logged in, that user's account
        // name. The version name stays empty if the package lookup fails. The answer arrives in
        // getTencentListSuccess.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        RequestStoreBean requestStoreBean = new RequestStoreBean();
        requestStoreBean.setCompanyInfoId(orderDetailBean.getSupplier().getSupplierId());
        requestStoreBean.setAppVersion(versionName);
        requestStoreBean.setAppSysModel(Build.MODEL);
        requestStoreBean.setAppPlatform(0);//0代表安卓

        if (XiYaYaApplicationLike.userBean != null) {
            requestStoreBean.setCustomerImAccount(XiYaYaApplicationLike.userBean.getAccountName());
        }

        getStoreIMPresenter.getTencentIm(requestStoreBean);

    }


    @Override
    public void getTencentListSuccess(BaseResCallBack<IMDetailBean> resCallBack) {
        if (resCallBack.getContext() != null) {
            List<IMDetailBean.IMDetailBeanInfo> imOnlineServerItemRopList = resCallBack.getContext().getImOnlineServerItemRopList();

            String customerServiceType = resCallBack.getContext().getCustomerServiceType();

            // Only the "TENCENT_IM" service type with at least one online server leads on to the
            // chat, through the permission check; an empty server list reports a busy service.
            // Unknown types show the server's message, and absent content shows that message or a
            // default text.
            if ("TENCENT_IM".equals(customerServiceType)) {

                if (imOnlineServerItemRopList != null && imOnlineServerItemRopList.size() > 0) {

                    isHavePermission(resCallBack);

                } else {
                    showToast("客服正忙，请稍后再试");
                }
            } else if ("SOBOT".equals(customerServiceType)) {

                openZCSobot();

            } else {
                showToast(resCallBack.getMessage());
            }
        } else {
            String msg = resCallBack.getMessage();
            showToast(TextUtils.isEmpty(msg) ? "无法找到客服为您服务，请稍后再试" : msg);
        }
    }

    @Override
    public void getTencentListFailed(BaseResCallBack<IMDetailBean> back) {

    }


    private void openZCSobot() {
    }

    /**
     * 判断客服的IM是否有发录音相关权限，如果没有就要进行请求
     */
    private void isHavePermission(BaseResCallBack<IMDetailBean> resCallBack) {
        boolean isHava;

        // The four permissions are camera, both storage permissions and audio recording. When the
        // check returns false the chat opens at once; otherwise the permissions are requested
        // first.
        isHava = PermissionXUtil.lacksPermissions(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        });

        if (!isHava) {

            toTentIm(resCallBack);

        } else {
            requestImPermissionAndEnter(resCallBack);

        }


    }

    /**
     * 请求聊天权限
     */
    private void requestImPermissionAndEnter(BaseResCallBack<IMDetailBean> resCallBack) {
        // The rationale text is shown before the request, and only a full grant opens the chat. A
        // partial grant or a plain denial shows a toast, and a denial marked no-ask-again opens a
        // dialog for granting the permissions by hand.
        PermissionHintUtils.requestPermissionActivity(this,
                "联系客服中需要使用相机、相册、保存图片（读写手机存储）、发送语音（录音权限）等权限，请您确认后继续",
                new PermissionHintUtils.RequestPromissionListener() {
                    @Override
                    public void onGranted(boolean isAllGranted) {
                        if (isAllGranted) {
                            toTentIm(resCallBack);
                        } else {
                            showToast("权限被拒绝,请再次申请");
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedHint, boolean isNoAskAgain) {
                        if (isNoAskAgain) {
                            PermissionHintUtils.showPermissionNotAskAgainDialog(OrderDetailActivity.this,
                                    "申请权限被拒，请手动授权", deniedHint);

                        } else {
                            showToast("权限被拒绝,请再次申请");
                        }
                    }
                },
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO


        );
    }

    /**
     * Opens the group chat with the store's IM group; an empty group id reports a busy service
     * instead. The bundle marks a group chat (type 2) named after the store, with store and
     * company ids of -1 and "-1" for show_btn.
     */
    private void toTentIm(BaseResCallBack<IMDetailBean> resCallBack) {

        String groupId = resCallBack.getContext().getImGroupId();

        if (TextUtils.isEmpty(groupId)) {
            showToast("客服正忙，请稍后再试");
            return;
        }

        Bundle bundle = new Bundle();
        //群聊
        bundle.putInt("chatType", 2);
        bundle.putString("chatId", groupId);
        bundle.putString("chatName", orderDetailBean.getSupplier().getStoreName());
        bundle.putBoolean("isTopChat", false);
        bundle.putString("faceUrl", "");
        bundle.putLong("storeId", -1);
        bundle.putLong("companyId", -1);

        bundle.putString("show_btn", "-1");


        // With an active TUILogin session, the chat opens at once. Otherwise the stored login name
        // is used, or the alternative stored name when that is empty. It is signed with
        // GenerateTestUserSig and logged in with the stored IM app id, and the chat opens only in
        // onSuccess. A login error asks the user to sign in to the app again.
        if (TUILogin.isUserLogined()) {
            Intent intent = new Intent(this, TGroupChatActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            String userName = "";
            if (!TextUtils.isEmpty(XiYaYaPreferencesManage.getInstance().getLoginName())) {
                userName = XiYaYaPreferencesManage.getInstance().getLoginName();
            } else {
                userName = XiYaYaPreferencesManage.getInstance().getQiangShiLoginName();
            }
            String sig = GenerateTestUserSig.genTestUserSig(userName);
            int sdkAppId = XiYaYaPreferencesManage.getInstance().getImAppId();
            TUILogin.login(XiYaYaApplicationLike.getInstance(), sdkAppId, userName, sig, TUIUtils.getLoginConfig(), new TUICallback() {
                @Override
                public void onSuccess() {
                    //跳转到聊天界面
                    Intent intent = new Intent(OrderDetailActivity.this, TGroupChatActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    showToast("请重新登录APP账号，再次联系客服");
                }
            });

        }


    }


    @Override
    public void saveCcbImageSuccess(BaseResCallBack back) {

    }

    @Override
    public void saveCcbImageFailed(BaseResCallBack back) {

    }

    @Override
    public void optimalMarketingGoodsBatchSuccess(BaseResCallBack<List<MarketingSingleGoodsResponse>> back) {

    }

    @Override
    public void optimalMarketingGoodsBatchFailed(BaseResCallBack<List<MarketingSingleGoodsResponse>> back) {

    }

    @Override
    public void checkStockAndPurchaseSuccess(BaseResCallBack<CheckStockAndPurchaseResponse> back) {

    }

    @Override
    public void checkStockAndPurchaseFailed(BaseResCallBack<CheckStockAndPurchaseResponse> back) {

    }

    @Override
    protected int initContentLayout() {
        return R.layout.act_order_detail;
    }


}
