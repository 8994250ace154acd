/*
 * Runs the order-confirmation screen opened from a goods page: it reads address, SKU, quantity and
 * gift picks from the Intent, stages an immediate purchase, then loads the staged order, the
 * store's delivery ways, coupons and freight, and shows the totals. Results arrive in presenter
 * callbacks, so fields such as preCommitOrder_orderGoodsInfoBean, deliverWay, selectType and
 * transportMoneyBean are shared state that later callbacks read. Submitting runs a fixed chain:
 * warehouse check, commit-allowed check, entercommitOrder, then payment navigation. EventBus
 * events from the address, logistics and coupon screens feed changes back.
 */
package com.calvelio.shop.ui.order.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.common.CheckIsCommitOrderBean;
import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.dialog.NormalDialog;
import com.calvelio.shop.net.api.ApiServiceImpl;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.net.retrofit.WithoutLoadingObserver;
import com.calvelio.shop.ui.home.GoodsDetailManager;
import com.calvelio.shop.ui.home.activity.OrderSelectedIntentLineActivity;
import com.calvelio.shop.ui.home.activity.OrderSelectedLogisticsActivity;
import com.calvelio.shop.ui.home.activity.SelectedCouponsActivity;
import com.calvelio.shop.ui.home.bean.CheckHomeFlagBean;
import com.calvelio.shop.ui.home.bean.CommitOrderBean;
import com.calvelio.shop.ui.home.bean.IMDetailBean;
import com.calvelio.shop.ui.home.bean.InvoiceInfoBean;
import com.calvelio.shop.ui.home.bean.LogisticsBaseInfoBean;
import com.calvelio.shop.ui.home.bean.LogisticsCompanyListBean;
import com.calvelio.shop.ui.home.bean.NetWorkVO;
import com.calvelio.shop.ui.home.bean.PreCommitOrder_OrderGoodsInfoBean;
import com.calvelio.shop.ui.home.bean.RequestCheckHomeFlagBean;
import com.calvelio.shop.ui.home.bean.RequestCommitOrderBean;
import com.calvelio.shop.ui.home.bean.RequestGetWareIdBean;
import com.calvelio.shop.ui.home.bean.RequestInvoiceInfoBean;
import com.calvelio.shop.ui.home.bean.RequestNowBuyBean;
import com.calvelio.shop.ui.home.bean.RequestStoreBean;
import com.calvelio.shop.ui.home.bean.SelfPickUpPositionBean;
import com.calvelio.shop.ui.home.bean.WareIdBean;
import com.calvelio.shop.ui.home.contract.CheckIsCommitOrderContract;
import com.calvelio.shop.ui.home.contract.CommitOrderContract;
import com.calvelio.shop.ui.home.contract.GetOrderIMContract;
import com.calvelio.shop.ui.home.contract.GetStoreIMContract;
import com.calvelio.shop.ui.home.contract.GetWareIdContract;
import com.calvelio.shop.ui.home.dialog.LogisticsMoneyInfoDialog;
import com.calvelio.shop.ui.home.dialog.LogisticsMoneyInfoMinDialog;
import com.calvelio.shop.ui.home.event.AddressListClickEvent;
import com.calvelio.shop.ui.home.event.CommitOrderSelectedCouponsEvent;
import com.calvelio.shop.ui.home.event.LogisticsCompanySelectedEvent;
import com.calvelio.shop.ui.home.event.WareIdChangeEvent;
import com.calvelio.shop.ui.home.presenter.CheckIsCommitOrderPresenter;
import com.calvelio.shop.ui.home.presenter.CommitOrderPresenter;
import com.calvelio.shop.ui.home.presenter.GetOrderIMPresenter;
import com.calvelio.shop.ui.home.presenter.GetStoreIMPresenter;
import com.calvelio.shop.ui.home.presenter.GetWareIdPresenter;
import com.calvelio.shop.ui.info_set.Activity.AddNewAddressActivity;
import com.calvelio.shop.ui.info_set.Activity.AddressListActivity;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.login.signature.GenerateTestUserSig;
import com.calvelio.shop.ui.login.util.TUIUtils;
import com.calvelio.shop.ui.message.activity.TGroupChatActivity;
import com.calvelio.shop.ui.mine.Bean.CheckAddressByStoreBean;
import com.calvelio.shop.ui.mine.Bean.CheckAddressByStoreBody;
import com.calvelio.shop.ui.mine.Bean.ConponsDataBean;
import com.calvelio.shop.ui.mine.Bean.NewStoreConponsBean;
import com.calvelio.shop.ui.order.Bean.CouponsSelectedBean;
import com.calvelio.shop.ui.order.Bean.GetOrderDeliverBean;
import com.calvelio.shop.ui.order.Bean.OrderBuyBean;
import com.calvelio.shop.ui.order.Bean.OrderDetailBean;
import com.calvelio.shop.ui.order.Bean.OrderPayDefaultBean;
import com.calvelio.shop.ui.order.Bean.RequestCouponsSelectedBean;
import com.calvelio.shop.ui.order.Bean.RequestDliverBean;
import com.calvelio.shop.ui.order.Bean.RequestDliverTipsCheckBean;
import com.calvelio.shop.ui.order.Bean.RequestGetTransportMoneyBean;
import com.calvelio.shop.ui.order.Bean.TransportMoneyBean;
import com.calvelio.shop.ui.order.adapter.CanDelectedImageAdapter;
import com.calvelio.shop.ui.order.adapter.GiftsAdapter;
import com.calvelio.shop.ui.order.adapter.SexSexImageAdapter;
import com.calvelio.shop.ui.order.adapter.ZitiAdapter;
import com.calvelio.shop.ui.order.contract.GetDeliverListContract;
import com.calvelio.shop.ui.order.contract.NewLogisticsSelectedConstract;
import com.calvelio.shop.ui.order.dialog.LogisticsDialog;
import com.calvelio.shop.ui.order.event.EditFourAddressEvent;
import com.calvelio.shop.ui.order.event.ResetCreateOrderFailedEvent;
import com.calvelio.shop.ui.order.event.ToOrderListEvent;
import com.calvelio.shop.ui.order.presenter.GetDeliverListPresenter;
import com.calvelio.shop.ui.order.presenter.NewLogisticsSelectedPresenter;
import com.calvelio.shop.util.GlideEngine;
import com.calvelio.shop.util.KeyBroadUtil;
import com.calvelio.shop.util.L;
import com.calvelio.shop.util.PermissionXUtil;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.suke.widget.SwitchButton;
import com.tencent.imsdk.v2.V2TIMLogListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import com.tomtaw.common_ui.utils.PermissionHintUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提交订单界面
 */
public class CommitOrderActivityForGoodsDetail extends BaseActivity<CommitOrderPresenter> implements CommitOrderContract.View, CheckIsCommitOrderContract.View, GetWareIdContract.View, GetOrderIMContract.View, GetDeliverListContract.View, NewLogisticsSelectedConstract.View, GetStoreIMContract.View {

    @BindView(R.id.rcv_ziti)
    RecyclerView rcv_ziti;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.image_view2)
    ImageView imageView2;
    @BindView(R.id.img_company)
    ImageView imgCompany;
    /**
     * Its background is switched by initviar between a greyed and a highlighted drawable; tapping
     * it starts the submit chain whichever background is shown.
     */
    @BindView(R.id.commit_oeder_tv)
    TextView commitOederTv;
    @BindView(R.id.order_address)
    TextView orderAddress;

    @BindView(R.id.tv_deliveryRemark)
    TextView tv_deliveryRemark;
    @BindView(R.id.tv_delivery_hint)
    TextView tv_delivery_hint;

    @BindView(R.id.order_people_name_and_phone)
    TextView orderPeopleNameAndPhone;
    @BindView(R.id.order_goods_image_rc)
    RecyclerView orderGoodsImageRc;
    @BindView(R.id.order_goods_num)
    TextView orderGoodsNum;
    @BindView(R.id.order_coupon_money)
    TextView orderCouponMoney;
    @BindView(R.id.order_all_money)
    TextView orderAllMoney;
    @BindView(R.id.order_final_money)
    TextView orderFinalMoney;
    @BindView(R.id.order_goods_all_money)
    TextView orderGoodsAllMoney;
    /**
     * Written by computerFinalOrderMoney and couponsSelectedComputerOrderMoneySuccess, and briefly
     * set to 0.00 when the self-pickup way "6" is chosen.
     */
    @BindView(R.id.order_transport_money)
    TextView orderTransportMoney;
    @BindView(R.id.remark_edit)
    EditText orderOtherInfoEt;

    /**
     * Shows the address-match description from getcheckAddressByStore when the address does not
     * match, and is cleared when it does.
     */
    @BindView(R.id.tv_paisong)
    TextView tv_paisong;
    @BindView(R.id.ll_three_line)
    LinearLayout ll_three_line;
    @BindView(R.id.order_pay_people_image)
    RecyclerView orderPayPeopleImage;
    @BindView(R.id.tv_goods_count)
    TextView goods_count;

    @BindView(R.id.shops_name_tv)
    TextView shopsNameTv;
    @BindView(R.id.coupon_rl)
    RelativeLayout couponRl;
    @BindView(R.id.coupon_money_tv)
    TextView couponMoneyTv;
    @BindView(R.id.invoice_info_tv)
    TextView invoiceInfoTv;
    @BindView(R.id.selected_logitices_info_tv)
    TextView selectedLogiticesInfoTv;
    /**
     * courierCb1 and courierCb2 act as a pair: checking one unchecks the other inside its listener
     * in initUi.
     */
    @BindView(R.id.courier_cb_1)
    CheckBox courierCb1;
    @BindView(R.id.courier_cb_2)
    CheckBox courierCb2;
    @BindView(R.id.selected_courier_info)
    RelativeLayout selectedCourierInfo;
    @BindView(R.id.appointment_transport_goods)
    SwitchButton appointmentTransportGoods;
    @BindView(R.id.courier_tv_1)
    TextView courierTv1;
    @BindView(R.id.courier_tv_2)
    TextView courierTv2;
    @BindView(R.id.appointment_transport_goods_time_tv)
    TextView appointmentTransportGoodsTimeTv;
    @BindView(R.id.appointment_transport_goods_selected_time_tv)
    TextView appointmentTransportGoodsSelectedTimeTv;

    @BindView(R.id.tv_jiage)
    TextView tv_jiage;
    @BindView(R.id.tv_titlea)
    TextView tv_titlea;
    @BindView(R.id.texta)
    TextView texta;
    /**
     * Its text is switched between the consignment-department and the designated-line prompts by
     * getPeisongView, depending on selectType.
     */
    @BindView(R.id.textView231)
    TextView tvDeliveryLabel;
    @BindView(R.id.tv_delivery_money_detail)
    TextView tvDeliveryMoneyDetail;
    @BindView(R.id.store_self_get_store_address_tv)
    TextView storeSelfGetStoreAddressTv;
    @BindView(R.id.store_self_get_cl)
    ConstraintLayout storeSelfGetCl;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.pay_mode_rl)
    RelativeLayout payModeRl;
    @BindView(R.id.pay_mode_tv)
    TextView payModeTv;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    /**
     * Shows either the delivery remark for the selected way or, for way 6, the pickup time and
     * address built in getHaveDeliverWays; hidden when the remark is empty.
     */
    @BindView(R.id.devanning_title_cl)
    ConstraintLayout ll_devanning;
    @BindView(R.id.devanning_title_tv)
    TextView tvDevanningTitle;
    @BindView(R.id.siv)
    ShapeableImageView siv;
    @BindView(R.id.layout_pay_online)
    LinearLayout layoutPayOnline;
    @BindView(R.id.img_pay_online)
    ImageView imgPayOnline;
    @BindView(R.id.layout_pay_offline)
    LinearLayout layoutPayOffline;
    @BindView(R.id.img_pay_offline)
    ImageView imgPayOffline;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_market_name)
    TextView tvMarketName;
    /**
     * The remark input area; made visible when the remark label is tapped in onViewClicked.
     */
    @BindView(R.id.rl_remark)
    RelativeLayout relativeLayout;
    @BindView(R.id.top_show_view)
    View top_show_view;

    private SexSexImageAdapter userOrderGoodsImageAdapter;
    /**
     * Quantity from the "buyGoodsCount" extra, 0 when absent; compared against each delivery way's
     * minimum count in getPeisongView, getHaveDeliverWays and getCheckHomeFlagSuccess.
     */
    private int buyGoodsCount;
    private ConponsDataBean.CouponCodeVosBean.ContentBean havePlayCouponsBean;
    /**
     * Latest coupon-priced order totals; when non-null computerFinalOrderMoney takes the total
     * price from here instead of from the staged order.
     */
    private CouponsSelectedBean couponsSelectedBean;
    private GetAddressBean addressBean;
    private String skuId;
    private List<OrderBuyBean> orderBuyList;
    private List<OrderDetailBean.TradeItemsBean> tradeItems;
    private boolean isPresell;
    /**
     * The staged order returned by getOrderGoodsInfo; null until that call succeeds, and most
     * price, freight and submit code reads it, so those paths need it loaded first.
     */
    private PreCommitOrder_OrderGoodsInfoBean preCommitOrder_orderGoodsInfoBean;
    /**
     * Set by WareIdChangeEvent; once true, AddressListClickEvent no longer re-runs checkHomeFlag.
     */
    private boolean wareIdIsChange;
    private BigDecimal goodsTotalPrice;
    /**
     * First element of the last freight response; null until getTransportMoneySuccess runs, in
     * which case totals are shown without freight.
     */
    private TransportMoneyBean transportMoneyBean;
    /**
     * First home-delivery entry from getLogisticsBaseInfo; the courier checkbox dialogs only open
     * when it has been loaded.
     */
    LogisticsBaseInfoBean.HomeDeliveryVOListBean homeDeliveryVOListBean;
    private int companyInfoId;
    private CanDelectedImageAdapter canDelectedImageAdapter;
    /**
     * Delivery way code as text, as the server sends it (for example "6" or "12"); parsed with
     * Integer.parseInt on submit, so it must stay numeric.
     */
    private String deliverWay;
    private String devanningId;
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Server URLs of the uploaded attachment images; joined with commas into the enclosures field
     * on submit.
     */
    private List<String> imageNetWorkAddressList;
    /**
     * Booking date as yyyy-MM-dd from the time picker; empty means no booking date is sent.
     */
    private String selectedTime = "";
    /**
     * Store id as text, taken from the last supplier in the staged order and sent as the store id
     * on submit.
     */
    private String storeID = "";
    private ArrayList<String> choseGiftIds = new ArrayList<>();
    private CheckHomeFlagBean checkHomeFlagBean;
    /**
     * Home-flag value from getCheckHomeFlagSuccess; -1 until that response arrives.
     */
    private int checkHomeFlag = -1;
    private int companyType;
    /**
     * Store id of the last supplier processed in computerOrderTransportMonet; passed to logistics
     * screens and to getNewLogisticsBaseInfo.
     */
    private int imStoreId;
    /**
     * Last store id seen while picking coupons in setViewData; the start value -2 makes the first
     * coupon take the "new store" branch unless a store id is -2.
     */
    private int mStoreId = -2;
    private String mStoreName = "";
    /**
     * Limits the delivery tips dialog to one showing; reset when the address is replaced by
     * ResetCreateOrderFailedEvent.
     */
    private boolean isShowLogisticsDialog = false;
    /**
     * Delivery-way chips shown by ZitiAdapter; the chip click handler marks exactly one entry as
     * selected.
     */
    List<GetOrderDeliverBean.StoreWayResDTOList> storeWayResDTOList;
    ZitiAdapter adapter;
    /**
     * Tips returned with the delivery list; showLogisticsDialog shows them only when this list is
     * non-empty.
     */
    private List<GetOrderDeliverBean.TmsTipsModel> mTipsList;
    /**
     * True when the address-check response is 1; getCheckHomeFlagSuccess uses it to pick the
     * station-pickup threshold of 10 items instead of 5.
     */
    private boolean checkAddressIsFree;
    /**
     * Number of suppliers in the staged order; passed to PayOrderActivity for online payment.
     */
    private int supplierCount = 0;
    /**
     * "0" means online payment and "1" offline; sent on submit and read in commitOrderSuccess to
     * choose the payment screen.
     */
    private String payType = "0";
    /**
     * Store id whose store coupon is attached on submit; entercommitOrder sets it from the last
     * staged supplier.
     */
    private int enterStoreId;
    /**
     * Last zero-priced order from commitOrderSuccess, handed to OffLinePayActivity after the
     * default payment succeeds.
     */
    private CommitOrderBean defaultPayBean;

    /**
     * 终端用户可以选择的物流(需要用户选择)
     */
    private LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsCompanySelectedBean;
    private LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsCompanyVOTYB;//托运部
    private LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsCompanyVOZDZX;//指定专线
    /**
     * 提交订单时传入的物流信息
     */
    private LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsCompanyInfo;
    private CheckHomeFlagBean toStorePickSit;
    private List<OrderDetailBean.TradeItemsBean> tradeConfirmItemsBeanGifts;
    /**
     * Selected delivery way as a number; 0 means none chosen, which blocks submit and lets
     * getHaveDeliverWays auto-pick a way.
     */
    private int selectType;
    /**
     * Set on submit when the chosen logistics entry has empty company name and address, which is
     * the shape the "-1" logistics pick builds; commitOrderSuccess then opens OffLinePayActivity
     * in mode 1.
     */
    private boolean isCALVELIOLogistic;
    /**
     * Message shown when the buyer taps a delivery way whose minimum item count is above
     * buyGoodsCount.
     */
    private String checkedAlterContent;
    private String logisticsSelfPickUpStoreName;
    private LogisticsMoneyInfoMinDialog logisticsMoneyInfoDialog;

    private int realGoodsNum;//实际的商品件数
    private NewLogisticsSelectedPresenter newLogisticsSelectedPresenter;

    @BindView(R.id.textView32)
    TextView textView32;
    @BindView(R.id.textView33)
    TextView textView33;

    private GetStoreIMPresenter getStoreIMPresenter;
    private CheckIsCommitOrderPresenter checkIsCommitOrderPresenter;
    private GetWareIdPresenter getWareIdPresenter;
    private GetOrderIMPresenter getOrderIMPresenter;
    GiftsAdapter giftsAdapter;
    private GetDeliverListPresenter getDeliverListPresenter;

    /**
     * Last delivery way in the server list that is not "6"; the courierCb2 listener reads it to
     * choose which explanation dialog to show.
     */
    private int selfWay;
    private int selfNum;//起步数量
    /**
     * Display names of the delivery ways, index-aligned with spliteNum; getPeisongView builds one
     * row per name.
     */
    private String[] spliteName;
    /**
     * Numeric way codes, one per split entry of the server's way list; each becomes the view id of
     * its row so a click can read the way back.
     */
    private int[] spliteNum;
    /**
     * Way code to minimum item count, built by getHaveDeliverWays; a way absent from this map
     * cannot be selected in getPeisongView.
     */
    private Map<Integer, Integer> deliverWayMap;
    /**
     * "true" when the server says the address matches the store; any other value, including null,
     * counts as no match in initviar and getcheckAddressByStore.
     */
    String matchResult;
    /**
     * Rows currently inflated into ll_three_line, kept so a click can repaint every row's check
     * image.
     */
    private List<View> views = new ArrayList<>();
    private boolean isMoreLine;//是否多运配
    private Map<Integer, String> deliveryRemarks = new HashMap<>();//多运配时 每种配送方式对应的运配备注文案
    /**
     * Kept so onDestroy can remove the same listener object from the IM manager.
     */
    private V2TIMSDKListener imSdkListener;

    /**
     * Builds the six secondary presenters for the other contract views this activity implements,
     * each bound to this activity, and returns the CommitOrderPresenter that becomes mPresenter.
     */
    @Override
    protected CommitOrderPresenter getPresenter() {
        getStoreIMPresenter = new GetStoreIMPresenter(this);
        checkIsCommitOrderPresenter = new CheckIsCommitOrderPresenter(this);
        getWareIdPresenter = new GetWareIdPresenter(this);
        getOrderIMPresenter = new GetOrderIMPresenter(this);
        getDeliverListPresenter = new GetDeliverListPresenter(this);
        newLogisticsSelectedPresenter = new NewLogisticsSelectedPresenter(this);

        return new CommitOrderPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int initContentLayout() {


        return R.layout.act_commit_order4;
    }



    GoodsDetailManager mGoodsDetailManager;

    @Override
    protected void initUi() {
        super.initUi();
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the @Subscribe handlers below only
        // receive events while registered.
        EventBus.getDefault().register(this);
        initIM();

        // Must be created before getcheckAddressByStore runs below, since that method calls into
        // this manager.
        mGoodsDetailManager = new GoodsDetailManager();

        addressBean = (GetAddressBean) getIntent().getSerializableExtra("address");
        skuId = getIntent().getStringExtra("skuId");

        devanningId = getIntent().getStringExtra("devanningId");
        buyGoodsCount = getIntent().getIntExtra("buyGoodsCount", 0);
        // getStringArrayListExtra returns null when the extra is missing, which replaces the empty
        // list this field started with.
        choseGiftIds = getIntent().getStringArrayListExtra("choseGiftIds");
        companyInfoId = getIntent().getIntExtra("companyInfoId", 0);
        isPresell = getIntent().getBooleanExtra("isPresell", false);
        Serializable orderBuyListObj = getIntent().getSerializableExtra("orderBuyList");
        if (orderBuyListObj != null) {
            orderBuyList = (List<OrderBuyBean>) orderBuyListObj;
        }
        Log.i("shuoyu", "choseGiftIds:" + new Gson().toJson(choseGiftIds));
        Log.i("shuoyu", "orderBuyList:" + new Gson().toJson(orderBuyList));
        getcheckAddressByStore(addressBean.getDeliveryAddressId());


        userOrderGoodsImageAdapter = new SexSexImageAdapter(CommitOrderActivityForGoodsDetail.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CommitOrderActivityForGoodsDetail.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        orderGoodsImageRc.setLayoutManager(linearLayoutManager);
        orderGoodsImageRc.setAdapter(userOrderGoodsImageAdapter);

        canDelectedImageAdapter = new CanDelectedImageAdapter(CommitOrderActivityForGoodsDetail.this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(CommitOrderActivityForGoodsDetail.this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        orderPayPeopleImage.setLayoutManager(linearLayoutManager1);
        orderPayPeopleImage.setAdapter(canDelectedImageAdapter);

        // Checking this box unchecks courierCb1; that triggers courierCb1's listener with
        // isChecked false, which does nothing, so no loop occurs.
        courierCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    courierCb1.setChecked(false);
                    // Freight is re-requested for every selection change; the reply updates the
                    // totals through getTransportMoneySuccess.
                    computerOrderTransportMonet();
                    // Ways 1 and 8 need a logistics company, so the row for choosing one is shown
                    // and the logistics explanation opens; way 4 opens the store-delivery
                    // explanation instead.
                    if (selfWay == 1||selfWay == 8) {
                        //显示选择物流的item
                        selectedCourierInfo.setVisibility(View.VISIBLE);
                        //弹窗显示物流说明
                        if (homeDeliveryVOListBean != null) {
                            LogisticsMoneyInfoDialog logisticsMoneyInfoDialog = new LogisticsMoneyInfoDialog(CommitOrderActivityForGoodsDetail.this);
                            logisticsMoneyInfoDialog.setData(homeDeliveryVOListBean.getLogisticsContent(), "指定物流或托运部");
                            // The dialog is capped at 70% of the screen height, e.g. 1400 px on a
                            // 2000 px screen.
                            new XPopup.Builder(CommitOrderActivityForGoodsDetail.this).maxHeight((int) (UIUtil.getScreenHeight(CommitOrderActivityForGoodsDetail.this) * 0.7f)).asCustom(logisticsMoneyInfoDialog).show();
                        }
                    } else if (selfWay == 4) {
                        //弹窗显示店配说明
                        if (homeDeliveryVOListBean != null) {
                            LogisticsMoneyInfoDialog logisticsMoneyInfoDialog = new LogisticsMoneyInfoDialog(CommitOrderActivityForGoodsDetail.this);
                            logisticsMoneyInfoDialog.setData(homeDeliveryVOListBean.getContent(), "免费店配");
                            new XPopup.Builder(CommitOrderActivityForGoodsDetail.this).maxHeight((int) (UIUtil.getScreenHeight(CommitOrderActivityForGoodsDetail.this) * 0.7f)).asCustom(logisticsMoneyInfoDialog).show();
                        }
                    }

                }
            }
        });

        // Mirror of courierCb2: unchecks the other box, re-requests freight, hides the logistics
        // row and shows the express-delivery explanation.
        courierCb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    courierCb2.setChecked(false);
                    computerOrderTransportMonet();
                    selectedCourierInfo.setVisibility(View.GONE);
                    //弹窗显示物流说明
                    if (homeDeliveryVOListBean != null) {
                        LogisticsMoneyInfoDialog logisticsMoneyInfoDialog = new LogisticsMoneyInfoDialog(CommitOrderActivityForGoodsDetail.this);
                        logisticsMoneyInfoDialog.setData(homeDeliveryVOListBean.getExpressContent(), "快递到家");
                        new XPopup.Builder(CommitOrderActivityForGoodsDetail.this).maxHeight((int) (UIUtil.getScreenHeight(CommitOrderActivityForGoodsDetail.this) * 0.7f)).asCustom(logisticsMoneyInfoDialog).show();
                    }
                }
            }
        });

        appointmentTransportGoods.setVisibility(View.GONE);
        textView32.setVisibility(View.GONE);
        textView33.setVisibility(View.GONE);
        // Switching booking off clears selectedTime, so entercommitOrder omits the booking date.
        appointmentTransportGoods.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    appointmentTransportGoodsSelectedTimeTv.setVisibility(View.VISIBLE);
                } else {
                    appointmentTransportGoodsTimeTv.setVisibility(View.GONE);
                    appointmentTransportGoodsSelectedTimeTv.setVisibility(View.GONE);
                    selectedTime = "";
                }
            }
        });

        //运送留言
        orderOtherInfoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Shows the typed length against a 100-character limit, e.g. "37/100".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0)
                    tvChange.setText(s.toString().length() + "/100");
                else
                    tvChange.setText("0/100");
            }

            // Past 100 characters only a toast is shown; the text itself is not cut here.
            @Override
            public void afterTextChanged(Editable s) {

                if (("").equals(s.toString())) {
                } else {
                    if (s.toString().length() > 100) {
                        showToast("最大可输入100字");
                    }
                }
            }
        });
        // Pads top_show_view for the status bar and lets the layout move with the soft keyboard.
        ImmersionBar.with(this)
                .titleBar(top_show_view)
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .init();

        titleBar.setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                Log.e("dsl", "44444444444444");
                finish();
            }
        });

        giftsAdapter = new GiftsAdapter(CommitOrderActivityForGoodsDetail.this);
        recyclerView1.setLayoutManager(new LinearLayoutManager(CommitOrderActivityForGoodsDetail.this));
        recyclerView1.setAdapter(giftsAdapter);

        adapter = new ZitiAdapter(CommitOrderActivityForGoodsDetail.this);
        LinearLayoutManager aa = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcv_ziti.setLayoutManager(aa);
        rcv_ziti.setAdapter(adapter);
        // Chip click: unselects every chip, selects the tapped one and makes its way code the
        // current deliverWay and selectType.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                for (int i = 0; i < storeWayResDTOList.size(); i++) {
                    storeWayResDTOList.get(i).setSele(false);
                }
                storeWayResDTOList.get(position).setSele(true);
                deliverWay = storeWayResDTOList.get(position).getDeliverWay();
                selectType = Integer.parseInt(deliverWay);
                // Way "6" needs no address: freight text is zeroed and the address block hidden.
                // computerOrderTransportMonet still runs, and its reply rewrites the freight text
                // through computerFinalOrderMoney.
                if (deliverWay.equals("6")) {
                    orderTransportMoney.setText("0.00");
                    tv_delivery_hint.setText("含配送费: 0.00");
                    computerOrderTransportMonet();
                    ll_address.setVisibility(View.GONE);
                    tv_paisong.setVisibility(View.GONE);
                    tv_deliveryRemark.setText(storeWayResDTOList.get(position).getDeliveryRemark() + "");
                    tv_deliveryRemark.setBackgroundResource(R.color.transparent);
                    tv_deliveryRemark.setTextColor(mContext.getResources().getColor(R.color.app_color_black));
                } else {
                    // Way "12" shows the address block and recomputes totals; a code other than
                    // "6" or "12" only changes the selection.
                    if (deliverWay.equals("12")) {
                        ll_address.setVisibility(View.VISIBLE);
                        tv_paisong.setVisibility(View.VISIBLE);
                        computerFinalOrderMoney();
                        computerOrderTransportMonet();
                        tv_deliveryRemark.setText(storeWayResDTOList.get(position).getDeliveryRemark() + "");
                        tv_deliveryRemark.setBackgroundResource(R.drawable.bg_fff3f3_8);
                        tv_deliveryRemark.setTextColor(mContext.getResources().getColor(R.color.color_b30d19));
                    }
                }
                adapter.notifyDataSetChanged();
                // Refreshes the submit button background, since it depends on the chosen way and
                // on matchResult.
                initviar();
            }
        });


    }
    /**
     * Initialises the IM SDK with the app id from RequestUrl; the log listener discards log output
     * and the connection listener only forwards to the default implementations.
     */
    private void initIM() {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(6);

        // 设置log监听器，可以接收回调日志
        config.setLogListener(new V2TIMLogListener() {
            @Override
            public void onLog(int logLevel, String logContent) {
            }
        });

        // 初始化 SDK 并设置 V2TIMSDKListener 的监听对象
        V2TIMManager.getInstance().addIMSDKListener(imSdkListener = new V2TIMSDKListener() {

            @Override
            public void onConnecting() {
                super.onConnecting();
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onConnectFailed(int code, String error) {
                super.onConnectFailed(code, error);
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                super.onSelfInfoUpdated(info);
            }

            @Override
            public void onUserStatusChanged(List<V2TIMUserStatus> userStatusList) {
                super.onUserStatusChanged(userStatusList);
            }
        });

        V2TIMManager.getInstance().initSDK(this, RequestUrl.SdkAppID, config);
    }

    @Override
    protected void initData() {
        if (addressBean != null) {
            //未配置twonName的城市
            if (addressBean.getTwonName() != null) {
                orderAddress.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + addressBean.getTwonName() + "  " + addressBean.getDeliveryAddress());
            } else {
                orderAddress.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + "  " + addressBean.getDeliveryAddress());
            }

            // Blanks are written back into addressBean so later concatenations, such as the
            // consignee address in entercommitOrder, do not contain the text "null".
            if (addressBean.getCityName() == null) {
                addressBean.setCityName("");
            }
            if (addressBean.getProvinceName() == null) {
                addressBean.setProvinceName("");
            }

            if (addressBean.getTwonName() != null) {
                orderPeopleNameAndPhone.setText(addressBean.getConsigneeName() + "  " + addressBean.getConsigneeNumber());
            } else {
                orderPeopleNameAndPhone.setText(addressBean.getConsigneeName() + "  " + addressBean.getConsigneeNumber());
            }
        }

        // A SKU with a non-empty id stages a one-line purchase: quantity, SKU, the devanning id
        // and gifts; the result arrives in immediateBuySuccess or immediateBuyFailed.
        if (skuId != null && skuId.length() > 0) {
            RequestNowBuyBean.TradeItemRequestsBean tradeItemRequestsBean = new RequestNowBuyBean.TradeItemRequestsBean();
            tradeItemRequestsBean.setNum(buyGoodsCount);
            tradeItemRequestsBean.setSkuId(skuId);
            tradeItemRequestsBean.setDevanningId(devanningId);

            RequestNowBuyBean requestNowBuyBean = new RequestNowBuyBean();
            requestNowBuyBean.getTradeItemRequests().add(tradeItemRequestsBean);
            requestNowBuyBean.setChoseGiftIds(choseGiftIds);
            requestNowBuyBean.setPresellFlag(isPresell);
            mPresenter.immediateBuy(requestNowBuyBean);
        } else {
            checkHomeFlag();
            mPresenter.getLogisticsBaseInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks whether the current address qualifies for home delivery, with warehouse matching on;
     * the answer is handled in getCheckHomeFlagSuccess.
     */
    private void checkHomeFlag() {
        RequestCheckHomeFlagBean requestCheckHomeFlagBean = new RequestCheckHomeFlagBean();
        requestCheckHomeFlagBean.setCustomerDeliveryAddressId(addressBean.getDeliveryAddressId());
        requestCheckHomeFlagBean.setMatchWareHouseFlag(true);
        mPresenter.getCheckHomeFlag(requestCheckHomeFlagBean);
    }

    /**
     * 0 marks online as selected; any other value marks offline, and payType takes the same number
     * as text.
     */
    private void setPayType(int type) {
        payType = String.valueOf(type);
        if (type == 0) {
            imgPayOnline.setImageResource(R.drawable.xuanzhong);
            imgPayOffline.setImageResource(R.drawable.weixuanzhong);
        } else {
            imgPayOnline.setImageResource(R.drawable.weixuanzhong);
            imgPayOffline.setImageResource(R.drawable.xuanzhong);
        }
    }

    /**
     * Rebuilds one row per delivery way in ll_three_line, ticking the row whose code equals
     * selectType. It indexes spliteNum with the same i as spliteName, so spliteNum needs at least
     * as many entries.
     */
    public void getPeisongView() {
        ll_three_line.removeAllViews();
        views.clear();
        if (spliteName != null){
            for (int i = 0; i < spliteName.length; i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_peisong, null);
                views.add(view);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    // Rows after the first get a 46-pixel top margin; LayoutParams margins are raw
                    // pixels, not dp.
                    params.topMargin = 46;
                }
                TextView textView = view.findViewById(R.id.item_name);
                ImageView imageView = view.findViewById(R.id.item_check);
                // Storing the way code as the view id lets the click listener recover the way from
                // v.getId() without a lookup table.
                view.setId(spliteNum[i]);
                ll_three_line.addView(view, params);

                if (selectType == spliteNum[i]) {
                    imageView.setImageResource(R.drawable.xuanzhong);
                } else {
                    imageView.setImageResource(R.drawable.weixuanzhong);
                }
                if (selectType == 1) {
                    tvDeliveryLabel.setText("填写托运部信息");
                    if (logisticsCompanyVOTYB == null) {
                        selectedLogiticesInfoTv.setText("请填写托运部信息");
                    }
                }

                if (selectType == 8) {
                    tvDeliveryLabel.setText("填写指定专线信息");
                    if (logisticsCompanyVOZDZX == null) {
                        selectedLogiticesInfoTv.setText("请填写指定专线信息");
                    }
                }
                textView.setText(spliteName[i]);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();

                        // A way missing from deliverWayMap, or a map not yet built, is refused
                        // with a toast and the selection stays unchanged.
                        if (deliverWayMap == null || deliverWayMap.get(id) == null) {
                            com.calvelio.shop.util.T.showCenterShort("暂不支持该配送方式");
                            return;
                        }
                        Integer numThis = deliverWayMap.get(id);
                        // Minimum-count check, e.g. map {7:5, 1:1} with buyGoodsCount 3: tapping
                        // way 7 shows checkedAlterContent, tapping way 1 selects it.
                        if (buyGoodsCount < numThis) {
                            showToast(checkedAlterContent);
                        } else {
                            selectType = id;
                            deliverWay = String.valueOf(id);
                            computerOrderTransportMonet();
                            // Repaints every row so exactly the row whose id equals the new
                            // selectType shows the ticked image.
                            for (View view : views) {
                                int idAdd = view.getId();
                                ImageView img = view.findViewById(R.id.item_check);
                                if (idAdd == selectType) {
                                    img.setImageResource(R.drawable.xuanzhong);
                                } else {
                                    img.setImageResource(R.drawable.weixuanzhong);
                                }

                            }

                            if (selectType == 6) {
                                selectedCourierInfo.setVisibility(View.GONE);
                                ll_devanning.setVisibility(View.VISIBLE);
                                // Each way's remark from deliveryRemarks is shown in the devanning
                                // block, or the block is hidden when the trimmed remark is empty.
                                String remark = deliveryRemarks.get(selectType).trim();
                                if(!TextUtils.isEmpty(remark)){
                                    ll_devanning.setVisibility(View.VISIBLE);
                                    tvDevanningTitle.setText(remark);
                                }else{
                                    ll_devanning.setVisibility(View.GONE);
                                }
                            } else {
                                if (selectType == 1 || selectType == 8) {
                                    selectedCourierInfo.setVisibility(View.VISIBLE);
                                } else {
                                    selectedCourierInfo.setVisibility(View.GONE);
                                }
                                String remark = deliveryRemarks.get(selectType).trim();

                                if(!TextUtils.isEmpty(remark)){
                                    ll_devanning.setVisibility(View.VISIBLE);
                                    tvDevanningTitle.setText(remark);
                                }else{
                                    ll_devanning.setVisibility(View.GONE);
                                }
                                // For ways 1 and 8 the previously chosen company for that way is
                                // restored and becomes logisticsCompanySelectedBean, so switching
                                // between them keeps each way's own choice.
                                if (selectType == 1) {
                                    tvDeliveryLabel.setText("填写托运部信息");
                                    if (logisticsCompanyVOTYB != null) {
                                        selectedLogiticesInfoTv.setText(logisticsCompanyVOTYB.getShowLogisticsName());
                                        logisticsCompanySelectedBean = logisticsCompanyVOTYB;
                                    } else {
                                        selectedLogiticesInfoTv.setText("请填写托运部信息");
                                    }
                                }
                                // Only acts when selectType is 7, so calling it between the way-1
                                // and way-8 blocks does not change their result.
                                showLogisticsDialog();
                                if (selectType == 8) {
                                    tvDeliveryLabel.setText("填写指定专线信息");
                                    if (logisticsCompanyVOZDZX != null) {
                                        selectedLogiticesInfoTv.setText(logisticsCompanyVOZDZX.getShowLogisticsName());
                                        logisticsCompanySelectedBean = logisticsCompanyVOZDZX;
                                    } else {
                                        selectedLogiticesInfoTv.setText("请填写指定专线信息");
                                    }
                                }
                            }


                            // Reloads logistics base info for the current store and newly selected
                            // way.
                            newLogisticsSelectedPresenter.getNewLogisticsBaseInfo(imStoreId, selectType);
                        }

                    }
                });
            }
        }
    }

    @OnClick({R.id.image_view, R.id.siv, R.id.coupon_rl, R.id.layout_pay_online, R.id.layout_pay_offline, R.id.courier_tv_1, R.id.courier_tv_2, R.id.ll_address, R.id.invoice_info_tv, R.id.selected_courier_info, R.id.commit_oeder_tv, R.id.textView231, R.id.tv_delivery_money_detail, R.id.remark_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Submit starts with a warehouse lookup for the address's city; getWareIdSuccess
            // continues to checkIsCommitOrder, whose callbacks call commitOrder.
            case R.id.commit_oeder_tv:
                //未选择配送方式时提示
                if (selectType == 0 || deliverWay == null) {
                    com.calvelio.shop.util.T.showCenterShort("请选择配送方式");
                    return;
                }
                RequestGetWareIdBean requestGetWareIdBean = new RequestGetWareIdBean();
                requestGetWareIdBean.setShowLoad(true);
                requestGetWareIdBean.setCityCode(addressBean.getCityId());
                getWareIdPresenter.getWareId(requestGetWareIdBean);

                break;
            case R.id.siv:
            case R.id.image_view:

                break;
            // Opens coupon selection only after the staged order has loaded; recalculation happens
            // when a CommitOrderSelectedCouponsEvent with type 1 arrives.
            case R.id.coupon_rl:
                if (preCommitOrder_orderGoodsInfoBean != null) {
                    Intent intent3 = new Intent(this, SelectedCouponsActivity.class);
                    intent3.putExtra("data", (Serializable) preCommitOrder_orderGoodsInfoBean.getCouponCodes());
                    intent3.putExtra("available", (Serializable) preCommitOrder_orderGoodsInfoBean.getAvailableCouponCodeVOList());
                    intent3.putExtra("unavailable", (Serializable) preCommitOrder_orderGoodsInfoBean.getUnavailableCouponCodeVOList());
                    startActivity(intent3);
                }
                break;
            case R.id.textView231:
                break;
            // Opens the address list with startMode 1 and changeWareId "2"; address changes are
            // applied in the AddressListClickEvent and ResetCreateOrderFailedEvent handlers.
            case R.id.ll_address:
                Intent intent5 = new Intent(this, AddressListActivity.class);
                intent5.putExtra("startMode", 1);
                intent5.putExtra("changeWareId", "2");
                startActivity(intent5);
                break;
            case R.id.layout_pay_online:
                setPayType(0);
                break;
            case R.id.layout_pay_offline:
                setPayType(1);
                break;
            case R.id.courier_tv_1:
                courierCb1.setChecked(true);
                courierCb2.setChecked(false);
                break;
            case R.id.courier_tv_2:
                courierCb1.setChecked(false);
                courierCb2.setChecked(true);
                break;
            // Customer-service request: app version falls back to an empty string if the package
            // lookup fails, and the customer IM account is only sent when a user is logged in. The
            // reply goes to getTencentStoreIListSuccess.
            case R.id.invoice_info_tv://联系客服
                String version = "";
                try {
                    PackageManager packageManager = getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                    version = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                RequestStoreBean requestStoreBean = new RequestStoreBean();
                requestStoreBean.setCompanyInfoId(companyInfoId);
                requestStoreBean.setAppVersion(version);
                requestStoreBean.setAppSysModel(Build.MODEL);
                requestStoreBean.setAppPlatform(0);
                if (XiYaYaApplicationLike.userBean!=null){
                    requestStoreBean.setCustomerImAccount(XiYaYaApplicationLike.userBean.getAccountName());
                }
                getStoreIMPresenter.getTencentIm(requestStoreBean);
                break;

            case R.id.remark_tv:
                relativeLayout.setVisibility(View.VISIBLE);
                break;

            // Opens the designated-line screen for way 8 and the logistics screen otherwise,
            // preferring the company already stored for that way; the choice comes back as a
            // LogisticsCompanySelectedEvent.
            case R.id.selected_courier_info://点击进入修改或添加物流信息
                    if (addressBean != null) {
                        if (selectType == 8) {
                            if (logisticsCompanyVOZDZX != null) {
                                logisticsCompanySelectedBean = logisticsCompanyVOZDZX;
                            }
                            Intent intent4 = new Intent(this, OrderSelectedIntentLineActivity.class);
                            if (logisticsCompanySelectedBean != null) {
                                intent4.putExtra("logisticsCompanySelectedBean", logisticsCompanySelectedBean);
                            }
                            intent4.putExtra("mStoreName", mStoreName);
                            intent4.putExtra("mStoreId", imStoreId);
                            intent4.putExtra("mCompanyType", companyType);
                            intent4.putExtra("selectType", selectType);
                            startActivity(intent4);
                        } else {
                            if (logisticsCompanyVOTYB != null) {
                                logisticsCompanySelectedBean = logisticsCompanyVOTYB;
                            }
                            Intent intent4 = new Intent(this, OrderSelectedLogisticsActivity.class);
                            if (logisticsCompanySelectedBean != null) {
                                intent4.putExtra("logisticsCompanySelectedBean", logisticsCompanySelectedBean);
                            }
                            intent4.putExtra("mStoreName", mStoreName);
                            intent4.putExtra("mStoreId", imStoreId);
                            intent4.putExtra("mCompanyType", companyType);
                            intent4.putExtra("selectType", selectType);
                            startActivity(intent4);
                        }
                    }else {
                        showToast("请先选择地址");
                    }
                break;
            // Shows the freight rule text in a dialog capped at 30% of the screen height; nothing
            // happens before a freight reply has loaded.
            case R.id.tv_delivery_money_detail:
                if (transportMoneyBean != null) {
                    LogisticsMoneyInfoMinDialog logisticsMoneyInfoDialog = new LogisticsMoneyInfoMinDialog(this);
                    logisticsMoneyInfoDialog.setData(transportMoneyBean.getFreightRuleDesc(), "配送费用说明");
                    new XPopup.Builder(this).maxHeight((int) (UIUtil.getScreenHeight(this) * 0.3f))
                            .asCustom(logisticsMoneyInfoDialog).show();
                }
                break;
        }
    }

    private void commitOrder() {
        entercommitOrder();
    }

    /**
     * Builds and sends the order from the shared state. Needs a loaded staged order and a numeric
     * deliverWay and city id. isLoadingCommit blocks a second submit until a success, failure or
     * error callback clears it.
     */
    private void entercommitOrder() {
        if (addressBean == null) {
            com.calvelio.shop.util.T.showCenterShort("请先设置地址");
            return;
        }

        List<PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean> list = preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems();
        // After the loop enterStoreId holds the last supplier's store id, which selects the store
        // coupon below.
        for (int i = 0; i < list.size(); i++) {
            enterStoreId = preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(i).getSupplier().getStoreId();
        }
        if (isLoadingCommit) {
            showToast("订单提交中，请勿重复提交");
            return;
        }
        // Set only after the address check, so an early return above leaves submits unblocked; the
        // logistics check further down clears it again before returning.
        isLoadingCommit = true;
        RequestCommitOrderBean requestCommitOrderBean = new RequestCommitOrderBean();
        // The site-pickup block is copied into a NetWorkVO only when a home-flag bean has been
        // received.
        if (checkHomeFlagBean != null) {
            NetWorkVO networkVO = new NetWorkVO();// 站点自提
            networkVO.setNetworkAddress(checkHomeFlagBean.getNetworkAddress());
            networkVO.setContacts(checkHomeFlagBean.getContacts());
            networkVO.setNetworkId(checkHomeFlagBean.getNetworkId());
            networkVO.setPhone(checkHomeFlagBean.getPhone());
            networkVO.setNetworkName(checkHomeFlagBean.getNetworkName());
            requestCommitOrderBean.setNetWorkVO(networkVO);
        }

        if (addressBean != null) {
            requestCommitOrderBean.setCityCode(Integer.parseInt(addressBean.getCityId()));
            if (addressBean.getCityName() == null) {
                addressBean.setCityName("");
            }
            if (addressBean.getProvinceName() == null) {
                addressBean.setProvinceName("");
            }

            if (addressBean.getTwonName() != null) {
                requestCommitOrderBean.setConsigneeAddress(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + addressBean.getTwonName() + addressBean.getDeliveryAddress());
            } else {
                requestCommitOrderBean.setConsigneeAddress(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + addressBean.getDeliveryAddress());
            }

            requestCommitOrderBean.setConsigneeId(addressBean.getDeliveryAddressId());
        }

        requestCommitOrderBean.setPresellFlag(isPresell);
        requestCommitOrderBean.setForceCommit(false);
        requestCommitOrderBean.setMatchWareHouseFlag(true);
        requestCommitOrderBean.setOrderSource("APP");
        //通用优惠券
        for (Integer key : XiYaYaApplicationLike.conponsMap.keySet()) {
            ConponsDataBean.CouponCodeVosBean.ContentBean itemBean = XiYaYaApplicationLike.conponsMap.get(key);
            if (itemBean != null) {
                if (itemBean.getCouponType() == 0) {
                    requestCommitOrderBean.setCommonCodeId(itemBean.getCouponCodeId());
                }
            }
        }

        RequestCommitOrderBean.StoreCommitInfoListBean commitOrderBeanBean = new RequestCommitOrderBean.StoreCommitInfoListBean();

        if (!"".equals(selectedTime)) {
            commitOrderBeanBean.setBookingDate(selectedTime);
        }

        commitOrderBeanBean.setBuyerRemark(orderOtherInfoEt.getText().toString());

        commitOrderBeanBean.setDeliverWay(Integer.parseInt(deliverWay));
        // Uploaded image URLs are joined with commas, e.g. ["a.jpg", "b.jpg"] becomes
        // "a.jpg,b.jpg" with no trailing comma.
        if (imageNetWorkAddressList != null && imageNetWorkAddressList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder("");
            for (int i = 0; i < imageNetWorkAddressList.size(); i++) {
                if (i == imageNetWorkAddressList.size() - 1) {
                    stringBuilder.append(imageNetWorkAddressList.get(i));
                } else {
                    stringBuilder.append(imageNetWorkAddressList.get(i));
                    stringBuilder.append(",");
                }
            }
            commitOrderBeanBean.setEncloses(stringBuilder.toString());
        }

        commitOrderBeanBean.setNetWorkVO(checkHomeFlagBean);

        commitOrderBeanBean.setInvoiceAddressDetail(addressBean.getDeliveryAddress());
        commitOrderBeanBean.setInvoiceAddressId(addressBean.getDeliveryAddressId());
        commitOrderBeanBean.setInvoiceType(-1);
        //市场ID
        commitOrderBeanBean.setMarketId(preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(0).getMallBulkMarketId());
        //档口ID
        commitOrderBeanBean.setTabId(preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(0).getMallSupplierTabId());
        //托运部或指定专线时必须带物流信息
        if (selectType == 1 || selectType == 8) {
            if (logisticsCompanyInfo == null) {
                isLoadingCommit = false;
                com.calvelio.shop.util.T.showCenterShort("请先选择物流公司");
                return;
            }

            if ("".equals(logisticsCompanyInfo.getLogisticsCompanyName()) && "".equals(logisticsCompanyInfo.getLogisticsAddress())) {
                isCALVELIOLogistic = true;
            } else {
                isCALVELIOLogistic = false;
            }
            commitOrderBeanBean.setLogisticsInfo(logisticsCompanyInfo);
        }

        // Other ways still send an empty logistics object rather than none.
        if (commitOrderBeanBean.getLogisticsInfo() == null) {
            commitOrderBeanBean.setLogisticsInfo(new LogisticsCompanyListBean.LogisticsCompanyVOListBean());
        }


        commitOrderBeanBean.setPayType(payType);
        commitOrderBeanBean.setStoreId(storeID);
        commitOrderBeanBean.setSpecialInvoiceAddress(false);

        // A store coupon (couponType 1) stored under enterStoreId is attached to this store's part
        // of the order.
        ConponsDataBean.CouponCodeVosBean.ContentBean contentBean = XiYaYaApplicationLike.conponsMap.get(enterStoreId);
        if (contentBean != null) {
            if (contentBean.getCouponType() == 1) {
                //店铺优惠券
                commitOrderBeanBean.setCouponCodeId(contentBean.getCouponCodeId());
            }
        }

        requestCommitOrderBean.getStoreCommitInfoList().add(commitOrderBeanBean);
        mPresenter.commitOrder(requestCommitOrderBean);
    }

    private boolean isLoadingCommit = false;

    @OnClick(R.id.appointment_transport_goods_selected_time_tv)
    public void onViewClicked() {

        Calendar startCalendar = Calendar.getInstance();
        int year = startCalendar.get(Calendar.YEAR);
        int month = startCalendar.get(Calendar.MONTH);
        int day = startCalendar.get(Calendar.DAY_OF_MONTH);
        startCalendar.set(year, month, day);
        startCalendar.add(Calendar.DAY_OF_MONTH, +1);// 从明天开始

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.DAY_OF_MONTH, +5);// +5今天的时间加五天

        TimePickerPopup timePickerPopup = new TimePickerPopup(this);
        timePickerPopup.setYearRange(year, year)
                .setDateRange(startCalendar, endCalendar)
                .setTimePickerListener(new TimePickerListener() {
            @Override
            public void onTimeChanged(Date date) {

            }

            @Override
            public void onTimeConfirm(Date date, View view) {
                // The confirmed date is kept as yyyy-MM-dd in selectedTime, which entercommitOrder
                // sends as the booking date.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                selectedTime = simpleDateFormat.format(date);
                appointmentTransportGoodsTimeTv.setVisibility(View.VISIBLE);
                appointmentTransportGoodsTimeTv.setText("发货时间：" + selectedTime);
            }
        });

        new XPopup.Builder(this)
                .asCustom(timePickerPopup)
                .show();

    }

    /**
     * Shows counts and prices from the staged order, then picks the best available coupon per
     * store into the shared coupon map and asks for coupon-priced totals; with no usable coupon it
     * only requests freight.
     */
    private void setViewData() {
        goods_count.setText("共1种商品");
        List<PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean> tradeConfirmItems = preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems();
        if (tradeConfirmItems != null && tradeConfirmItems.size() > 0) {
            // The kinds count is the number of trade items in the first staged supplier; "1" stays
            // when there are none.
            int skuCount = tradeConfirmItems.get(0).getTradeItems().size();
            goods_count.setText("共" + skuCount + "种商品");
        }

        orderGoodsNum.setText("共" + preCommitOrder_orderGoodsInfoBean.getGoodsTotalNum() + "件商品");
        orderCouponMoney.setText("-¥" + preCommitOrder_orderGoodsInfoBean.getDiscountsTotalPrice().toString());

        goodsTotalPrice = preCommitOrder_orderGoodsInfoBean.getGoodsTotalPrice();

        orderGoodsAllMoney.setText("¥" + goodsTotalPrice.toString());

        if (preCommitOrder_orderGoodsInfoBean.getAvailableCouponCodeVOList() != null && preCommitOrder_orderGoodsInfoBean.getAvailableCouponCodeVOList().size() > 0) {
            List<ConponsDataBean.CouponCodeVosBean.ContentBean> temp = new ArrayList<>();
            List<NewStoreConponsBean.NewStoreCouponCodeVOs> newStoreCouponCodeVOs = preCommitOrder_orderGoodsInfoBean.getAvailableCouponCodeVOList();
            for (NewStoreConponsBean.NewStoreCouponCodeVOs item : newStoreCouponCodeVOs) {
                List<ConponsDataBean.CouponCodeVosBean.ContentBean> couponCodeVOs = item.getCouponCodeVOs();
                for (ConponsDataBean.CouponCodeVosBean.ContentBean data : couponCodeVOs) {
                    // Only coupons with status 0 are considered; consecutive coupons of one store
                    // keep the larger denomination.
                    if (data.getStatus() == 0) {
                        temp.add(data);

                        // Example: store 5 offers 10 then 20. The first differs from mStoreId and
                        // is stored; the second matches, and 10 <= 20 replaces it. Equal values
                        // also replace.
                        if (mStoreId != data.getStoreId()) {
                            mStoreId = data.getStoreId();
                            XiYaYaApplicationLike.conponsMap.put(data.getStoreId(), data);
                            Log.e("cqw", "相等mStoreId=" + mStoreId + "_" + data.getStoreName() + "_" + data.getDenomination().toString());
                        } else {
                            try {
                                ConponsDataBean.CouponCodeVosBean.ContentBean item2 = XiYaYaApplicationLike.conponsMap.get(data.getStoreId());
                                if (item2 != null) {
                                    if (!TextUtils.isEmpty(item2.getDenomination().toString()) && !TextUtils.isEmpty(data.getDenomination().toString())) {
                                        double d1 = Double.parseDouble(item2.getDenomination().toString());
                                        double d2 = Double.parseDouble(data.getDenomination().toString());
                                        if (d1 <= d2) {
                                            XiYaYaApplicationLike.conponsMap.put(data.getStoreId(), data);
                                            Log.e("cqw", "不相等mStoreId1=" + mStoreId + "_" + data.getStoreName() + "_" + data.getDenomination().toString());
                                        }
                                    }
                                }
                            } catch (NumberFormatException e) {
                                Log.e("cqw", e.getMessage());
                            }
                        }
                    }
                }
            }
            // With no usable coupon, freight is still requested so totals include delivery.
            if (temp.size() == 0) {
                computerOrderTransportMonet();
                return;
            }
            havePlayCouponsBean = temp.get(0);
            RequestCouponsSelectedBean requestCouponsSelectedBean = new RequestCouponsSelectedBean();
            requestCouponsSelectedBean.setMatchWareHouseFlag(true);
            //通用优惠券
            for (Integer key : XiYaYaApplicationLike.conponsMap.keySet()) {
                ConponsDataBean.CouponCodeVosBean.ContentBean itemBean = XiYaYaApplicationLike.conponsMap.get(key);
                if (itemBean != null) {
                    requestCouponsSelectedBean.getCouponCodeIds().add(itemBean.getCouponCodeId());
                } else {
                    requestCouponsSelectedBean.getCouponCodeIds().add("");
                }
            }
            mPresenter.couponsSelectedComputerOrderMoney(requestCouponsSelectedBean);
        } else {
            computerOrderTransportMonet();
        }
    }

    /**
     * Opens the gallery for up to 8 compressed images once camera and storage permissions are
     * granted; request code 188 matches onActivityResult.
     */
    private void requestImPermissionAndEnter() {
        PermissionHintUtils.requestPermissionActivity(this, "订单附件图片上传需要使用相机、相册、保存图片（读写手机存储）权限，请您确认后继续", new PermissionHintUtils.RequestPromissionListener() {
            @Override
            public void onGranted(boolean allGranted) {
                if (allGranted) {
                    PictureSelector.create(CommitOrderActivityForGoodsDetail.this)
                            .openGallery(PictureMimeType.ofImage())
                            .selectionData(mediaList)//传入已选图片
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .compress(true)
                            .maxSelectNum(8)// 最大图片选择数量
                            .forResult(188);
                } else {
                    showToast("权限被拒绝,请再次申请");
                }
            }

            @Override
            public void onDenied(List<String> grantedList, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    PermissionHintUtils.showPermissionNotAskAgainDialog(CommitOrderActivityForGoodsDetail.this, "申请权限被拒，请手动授权", grantedList);
                } else {
                    showToast("权限被拒绝,请再次申请");
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    /**
     * Builds one freight request entry per staged supplier with its consignee, price, gifts, items
     * and current way; on the way it refreshes store name, thumbnails and gifts. The reply goes to
     * getTransportMoneySuccess.
     */
    private void computerOrderTransportMonet() {
        if (preCommitOrder_orderGoodsInfoBean == null) {
            com.calvelio.shop.util.T.showCenterShort("请等待数据加载成功");
            return;
        }
        List<PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean> tradeConfirmItemsBeans = preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems();
        RequestGetTransportMoneyBean requestGetTransportMoneyBean = new RequestGetTransportMoneyBean();


        for (PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean item : tradeConfirmItemsBeans) {
            PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean.SupplierBean supplierBean = item.getSupplier();

            /**
             * 赋值店铺信息
             */
            mStoreName = supplierBean.getStoreName();
            imStoreId = supplierBean.getStoreId();
            companyType = supplierBean.getCompanyType();

            /**设置view*/
            shopsNameTv.setText(supplierBean.getStoreName());

            tradeItems = item.getTradeItems();

            // Thumbnails list every trade item picture followed by every gift picture.
            List<String> imageUris = new ArrayList<>();
            for (OrderDetailBean.TradeItemsBean tradeItemsBean : tradeItems) {
                imageUris.add(tradeItemsBean.getPic());
            }

            tradeConfirmItemsBeanGifts = item.getGifts();
            Log.i("shuoyu", "tradeConfirmItemsBeanGifts:" + new Gson().toJson(tradeConfirmItemsBeanGifts));
            giftsAdapter.setNewInstance(tradeConfirmItemsBeanGifts);
            if (tradeConfirmItemsBeanGifts != null) {

                List<OrderDetailBean.TradeItemsBean> tradeConfirmItemsBeanGift = item.getGifts();
                for (OrderDetailBean.TradeItemsBean tradeItemsBean : tradeConfirmItemsBeanGift) {
                    imageUris.add(tradeItemsBean.getPic());
                }
            }

            userOrderGoodsImageAdapter.setDataList(imageUris);

            RequestGetTransportMoneyBean.TradeParamsBean tradeParamsBean = new RequestGetTransportMoneyBean.TradeParamsBean();

            RequestGetTransportMoneyBean.TradeParamsBean.ConsigneeBean consigneeBean = new RequestGetTransportMoneyBean.TradeParamsBean.ConsigneeBean();
            // Province and city ids are parsed as integers, so the address must carry numeric ids.
            consigneeBean.setProvinceId(Integer.parseInt(addressBean.getProvinceId()));
            consigneeBean.setCityId(Integer.parseInt(addressBean.getCityId()));
            consigneeBean.setId(addressBean.getDeliveryAddressId());
            tradeParamsBean.setConsignee(consigneeBean);

            RequestGetTransportMoneyBean.TradeParamsBean.PriceBean priceBean = new RequestGetTransportMoneyBean.TradeParamsBean.PriceBean();
            priceBean.setTotalPrice(item.getTradePrice().getTotalPrice());
            tradeParamsBean.setTradePrice(priceBean);

            tradeParamsBean.setOldGifts(item.getGifts());

            tradeParamsBean.setOldTradeItems(tradeItems);

            tradeParamsBean.setSupplier(item.getSupplier());

            // The flash-sale flag is read from the first trade item, so each supplier needs at
            // least one.
            tradeParamsBean.setSeckill(tradeItems.get(0).isFlashSaleGoods());
            tradeParamsBean.setDeliverWay(String.valueOf(deliverWay));
            requestGetTransportMoneyBean.getTradeParams().add(tradeParamsBean);
        }
        requestGetTransportMoneyBean.setMatchWareHouseFlag(true);

        mPresenter.getTransportMoney(requestGetTransportMoneyBean);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker result with request code 188 is handled; the whole new selection
        // replaces mediaList and is uploaded again.
        if (resultCode == RESULT_OK && requestCode == 188) {
            mediaList = PictureSelector.obtainMultipleResult(data);
            canDelectedImageAdapter.setDataList(mediaList);
            uploadImage();
        }
    }

    /**
     * Sends each selected image with a positive size from its compressed path as an "uploadFile"
     * part; returned URLs land in pushEstimateInageSuccess.
     */
    private void uploadImage() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (LocalMedia localMedia : mediaList) {
            if (localMedia.getSize() > 0) {
                File file = new File(localMedia.getCompressPath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestBody);
                parts.add(part);
            }
        }
        mPresenter.pushEstimateInage(parts);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WareIdChangeEvent event) {
        wareIdIsChange = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToOrderListEvent event) {
        finish();
    }

    /**
     * Updates only the town; the address text always includes the town here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditFourAddressEvent event) {
        if (addressBean != null) {
            addressBean.setTwonName(event.townName);
            addressBean.setTwonId(event.townId);
            orderAddress.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + addressBean.getTwonName() + "  " + addressBean.getDeliveryAddress());
        }
    }

    /**
     * Replaces the address after a failed order, re-checks it, and requests the delivery list for
     * the staged suppliers again with the new address id. The staged order must already be loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetCreateOrderFailedEvent event) {
        addressBean = event.tmpBean;
        if (addressBean.getTwonName() != null) {
            orderAddress.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + addressBean.getTwonName() + "  " + addressBean.getDeliveryAddress());
        } else {
            orderAddress.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + "  " + addressBean.getDeliveryAddress());
        }
        orderPeopleNameAndPhone.setText(addressBean.getConsigneeName() + "  " + addressBean.getConsigneeNumber());

        RequestDliverBean requestDliverBean = new RequestDliverBean();
        requestDliverBean.setAddressId(event.tmpBean.getDeliveryAddressId());
        List<RequestDliverBean.DeliverBean> deliverBeanList = new ArrayList<>();

        //校验收货地址
        getcheckAddressByStore(event.tmpBean.getDeliveryAddressId());

        if (!preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().isEmpty()) {
            RequestInvoiceInfoBean requestInvoiceInfoBean = new RequestInvoiceInfoBean();
            supplierCount = preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().size();
            for (int i = 0; i < preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().size(); i++) {
                PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean.SupplierBean supplierBean = preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(i).getSupplier();
                requestInvoiceInfoBean.getCompanyInfoIds().add(supplierBean.getSupplierId());
                storeID = supplierBean.getStoreId() + "";

                List<OrderDetailBean.TradeItemsBean> imageUris = preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(i).getTradeItems();
                if (imageUris != null && imageUris.size() > 0) {
                    //累加实际商品件数
                    realGoodsNum += imageUris.get(0).getNum();

                    //用于计算有效总件数的转换关系
                    double divisorFlag = imageUris.get(0).getDivisorFlag();
                    preCommitOrder_orderGoodsInfoBean.setGoodsTotalNum((int) (preCommitOrder_orderGoodsInfoBean.getGoodsTotalNum() * divisorFlag));
                }


                RequestDliverBean.DeliverBean deliverBean = new RequestDliverBean.DeliverBean();
                deliverBean.setWareId(1);
                deliverBean.setStoreId(supplierBean.getStoreId());
                deliverBean.setCompanyType(supplierBean.getCompanyType());
                deliverBean.setTotalSkuNum(preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(i).getGoodsNum());

                deliverBeanList.add(deliverBean);
            }
        }
        // Cleared so the delivery tips dialog may show again for the new address.
        isShowLogisticsDialog = false;
        requestDliverBean.setDeliveryWayDTOS(deliverBeanList);
        getDeliverListPresenter.getDeliverList(requestDliverBean);
    }

    /**
     * Applies a picked address, re-checks it against the store, and re-asks the home flag unless a
     * warehouse change event has been received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressListClickEvent event) {
        addressBean = event.getAddressBean();
        getcheckAddressByStore(addressBean.getDeliveryAddressId());

        if (addressBean.getTwonName() != null) {
            orderAddress.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + addressBean.getTwonName() + "  " + addressBean.getDeliveryAddress());
        } else {
            orderAddress.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + "  " + addressBean.getDeliveryAddress());
        }


        if (addressBean.getCityName() == null) {
            addressBean.setCityName("");
        }
        if (addressBean.getProvinceName() == null) {
            addressBean.setProvinceName("");
        }
        if (addressBean.getTwonName() != null) {
            orderPeopleNameAndPhone.setText(addressBean.getConsigneeName() + "  " + addressBean.getConsigneeNumber());
        } else {
            orderPeopleNameAndPhone.setText(addressBean.getConsigneeName() + "  " + addressBean.getConsigneeNumber());
        }

        if (!wareIdIsChange) {
            checkHomeFlag();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogisticsCompanySelectedEvent event) {

        logisticsCompanySelectedBean = event.logisticsInfoVO;
        if ("-1".equals(event.logisticsInfoVO.getId())) {
            //选择了待选物流
            selectedLogiticesInfoTv.setText("星河待选物流");
            logisticsCompanyInfo = new LogisticsCompanyListBean.LogisticsCompanyVOListBean();
            logisticsCompanyInfo.setReceivingPoint(event.selectItem);
            logisticsCompanyInfo.setLogisticsCompanyName("");
            logisticsCompanyInfo.setId("");
            logisticsCompanyInfo.setLogisticsCompanyPhone("");
            logisticsCompanyInfo.setLogisticsAddress("");

        } else {
            selectedLogiticesInfoTv.setText(event.logisticsInfoVO.getLogisticsName() + event.logisticsInfoVO.getLogisticsAddress());
            // This is the event's own object, so the setters below change that object, and it is
            // also remembered as the choice for way 1 or 8.
            logisticsCompanyInfo = event.logisticsInfoVO;
            logisticsCompanyInfo.setReceivingPoint(event.selectItem);
            logisticsCompanyInfo.setLogisticsCompanyName(event.logisticsInfoVO.getLogisticsName());
            logisticsCompanyInfo.setLogisticsCompanyPhone(event.logisticsInfoVO.getLogisticsPhone());
            logisticsSelfPickUpStoreName = event.storeName;
            if(selectType == 1){
                logisticsCompanyVOTYB = logisticsCompanySelectedBean;
            }
            if(selectType == 8){
                logisticsCompanyVOZDZX = logisticsCompanySelectedBean;
            }
            selectedLogiticesInfoTv.setText(logisticsCompanySelectedBean.getShowLogisticsName());

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommitOrderSelectedCouponsEvent event) {
        if (event.type == 1) {
            RequestCouponsSelectedBean requestCouponsSelectedBean = new RequestCouponsSelectedBean();
            requestCouponsSelectedBean.setMatchWareHouseFlag(true);
            requestCouponsSelectedBean.setWareId(1);
            //通用优惠券
            for (Integer key : XiYaYaApplicationLike.conponsMap.keySet()) {
                ConponsDataBean.CouponCodeVosBean.ContentBean itemBean = XiYaYaApplicationLike.conponsMap.get(key);
                if (itemBean != null) {
                    requestCouponsSelectedBean.getCouponCodeIds().add(itemBean.getCouponCodeId());
                } else {
                    requestCouponsSelectedBean.getCouponCodeIds().add("");
                }
            }

            mPresenter.couponsSelectedComputerOrderMoney(requestCouponsSelectedBean);
        }

    }

    /**
     * Final price = coupon-priced total if available, else staged total, plus delivery price when
     * known; e.g. 100.00 + 8.00 shows "¥108.00". The hint and bottom total copy these texts.
     */
    private void computerFinalOrderMoney() {
        if (couponsSelectedBean == null) {
            if (transportMoneyBean != null) {
                orderFinalMoney.setText("¥" + preCommitOrder_orderGoodsInfoBean.getTotalPrice().add(transportMoneyBean.getDeliveryPrice()).toString());
                orderTransportMoney.setText("¥" + transportMoneyBean.getDeliveryPrice().toString());
            } else {
                orderFinalMoney.setText("¥" + preCommitOrder_orderGoodsInfoBean.getTotalPrice().toString());
                orderTransportMoney.setText("¥0.00");
            }

        } else {
            if (transportMoneyBean != null) {
                orderFinalMoney.setText("¥" + couponsSelectedBean.getTotalPrice().add(transportMoneyBean.getDeliveryPrice()).toString());
                orderTransportMoney.setText("¥" + transportMoneyBean.getDeliveryPrice().toString());
            } else {
                orderFinalMoney.setText("¥" + couponsSelectedBean.getTotalPrice().toString());
                orderTransportMoney.setText("¥0.00");
            }
        }
        tv_delivery_hint.setText("含配送费: " + orderTransportMoney.getText().toString());
        orderAllMoney.setText(orderFinalMoney.getText().toString());
    }

    @Override
    public void immediateBuySuccess(BaseResCallBack baseResCallBack) {
        mPresenter.gatewayIsopen("APP");
        mPresenter.getOrderGoodsInfo(true);
    }

    /**
     * Every failure path closes the screen: code K-999999 after the dialog is confirmed, any other
     * code right after the toast.
     */
    @Override
    public void immediateBuyFailed(BaseResCallBack baseResCallBack) {
        if ("K-999999".equals(baseResCallBack.getCode())) {
            NormalDialog customDialog1 = new NormalDialog(getRContext());
            customDialog1.show();
            customDialog1.setDataContentByNoCancel("温馨提示", baseResCallBack.getMessage(), "确定");
            customDialog1.setOnConfirmListener(new NormalDialog.OnConfirmListener() {
                @Override
                public void onConfirmLeft(View view) {
                    customDialog1.dismiss();
                    Log.e("dsl", "888888888888");
                    finish();
                }

                @Override
                public void onConfirmRight(View view) {
                    customDialog1.dismiss();
                    Log.e("dsl", "999999999999999");
                    finish();
                }
            });
        } else {
            showToast(baseResCallBack.getMessage());
            Log.e("dsl", "333333333333333");
            finish();
        }
    }

    @Override
    public void gatewayIsopenSuccess(BaseResCallBack<Boolean> baseResCallBack) {
        if (!baseResCallBack.getContext()) {
            payModeTv.setText("线下支付");
            payType = "1";
        } else {
            payType = "0";
            payModeTv.setText("在线支付");
        }
    }

    @Override
    public void gatewayIsopenFailed(BaseResCallBack<Boolean> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }


    @Override
    public void getOrderGoodsInfoSuccess(BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> baseResCallBack) {
        if (baseResCallBack.getContext() != null) {
            //防止重复累加
            realGoodsNum = 0;
            preCommitOrder_orderGoodsInfoBean = baseResCallBack.getContext();
            /**得到集市区域名称*/
            String mallNameDTOS = baseResCallBack.getContext().getTradeConfirmItems().get(0).getMallMarketName();
            tvMarketName.setText(mallNameDTOS);
            //获取配送方式列表

            List<RequestDliverBean.DeliverBean> deliverBeanList = new ArrayList<>();

            if (!preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().isEmpty()) {
                RequestInvoiceInfoBean requestInvoiceInfoBean = new RequestInvoiceInfoBean();
                supplierCount = preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().size();
                for (int i = 0; i < preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().size(); i++) {
                    PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean.SupplierBean supplierBean = preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(i).getSupplier();
                    requestInvoiceInfoBean.getCompanyInfoIds().add(supplierBean.getSupplierId());
                    storeID = supplierBean.getStoreId() + "";

                    List<OrderDetailBean.TradeItemsBean> imageUris = preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(i).getTradeItems();
                    if (imageUris != null && imageUris.size() > 0) {
                        //累加实际商品件数
                        realGoodsNum += imageUris.get(0).getNum();

                        //用于计算有效总件数的转换关系
                        double divisorFlag = imageUris.get(0).getDivisorFlag();
                        preCommitOrder_orderGoodsInfoBean.setGoodsTotalNum((int) (preCommitOrder_orderGoodsInfoBean.getGoodsTotalNum() * divisorFlag));
                    }

                    RequestDliverBean.DeliverBean deliverBean = new RequestDliverBean.DeliverBean();
                    deliverBean.setWareId(1);
                    deliverBean.setStoreId(supplierBean.getStoreId());
                    deliverBean.setCompanyType(supplierBean.getCompanyType());
                    deliverBean.setTotalSkuNum(preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(i).getGoodsNum());

                    deliverBeanList.add(deliverBean);
                }
                mPresenter.getInvoiceInfo(requestInvoiceInfoBean);
                RequestDliverBean requestDliverBean = new RequestDliverBean();
                if (addressBean != null){
                    requestDliverBean.setAddressId(addressBean.getDeliveryAddressId());

                }
                requestDliverBean.setDeliveryWayDTOS(deliverBeanList);

                getDeliverListPresenter.getDeliverList(requestDliverBean);
                setViewData();

                GlideEngine.createGlideEngine().loadImage(this, preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(0).getTradeItems().get(0).getPic(), siv);
                tv_titlea.setText(preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(0).getTradeItems().get(0).getSkuName() + "");
                texta.setText(preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(0).getTradeItems().get(0).getGoodsSubtitle() + "");
                tv_jiage.setText("￥" + preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(0).getTradeItems().get(0).getPrice() + "");
            }
        }
    }

    @Override
    public void getOrderGoodsInfoFailed(BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    @Override
    public void getPickUpStoresSuccess(BaseResCallBack<SelfPickUpPositionBean> listBaseResCallBack) {

    }

    @Override
    public void getPickUpStoresFailed(BaseResCallBack<SelfPickUpPositionBean> listBaseResCallBack) {
        showToast(listBaseResCallBack.getMessage());
    }

    @Override
    public void getInvoiceInfoSuccess(BaseResCallBack<List<InvoiceInfoBean>> listBaseResCallBack) {
        if (listBaseResCallBack.getContext() != null) {

            for (InvoiceInfoBean invoiceInfoBean : listBaseResCallBack.getContext()) {
            }
        }
    }

    @Override
    public void getInvoiceInfoFailed(BaseResCallBack<List<InvoiceInfoBean>> listBaseResCallBack) {
        showToast(listBaseResCallBack.getMessage());
    }

    @Override
    public void getCheckHomeFlagSuccess(BaseResCallBack<CheckHomeFlagBean> baseResCallBack) {
        storeSelfGetCl.setVisibility(View.GONE);
        if (baseResCallBack.getContext() != null) {
            checkHomeFlag = baseResCallBack.getContext().getFlag();
            if (checkHomeFlag == 0) {
                courierTv2.setText("第三方物流");
                selectedCourierInfo.setVisibility(View.VISIBLE);
                courierTv1.setText("快递到家(收费)");
                //第三方物流
                mPresenter.getPickUpStores();
            } else if (checkHomeFlag == 1) {

                if (checkAddressIsFree) {
                    courierTv2.setText("免费店配");
                } else {
                    courierTv2.setText("免费店配");
                }
                courierTv1.setText("快递到家(收费)");
            } else if (checkHomeFlag == 4) {
                courierTv1.setText("快递到家(收费)");

                boolean isMeetStorePickUp = false;
                // Station pickup threshold: 10 items for a free address, otherwise 5; e.g.
                // buyGoodsCount 7 qualifies only when the address is not free.
                if (checkAddressIsFree) {
                    isMeetStorePickUp = buyGoodsCount >= 10;
                } else {
                    isMeetStorePickUp = buyGoodsCount >= 5;
                }

                if (isMeetStorePickUp) {
                    courierTv2.setText("站点自提");
                    checkHomeFlagBean = baseResCallBack.getContext();
                    storeSelfGetCl.setVisibility(View.VISIBLE);
                    if (checkHomeFlagBean != null) {
                        //自提点信息
                        if (checkHomeFlagBean.getContacts() != null && checkHomeFlagBean.getPhone() != null) {
                            String address = "站点地址：" + checkHomeFlagBean.getNetworkAddress() + "; " + checkHomeFlagBean.getContacts() + "-" + checkHomeFlagBean.getPhone();
                            storeSelfGetStoreAddressTv.setText(address);
                        } else {
                            String address = "站点地址：" + checkHomeFlagBean.getNetworkAddress();
                            storeSelfGetStoreAddressTv.setText(address);
                        }
                    }
                } else {
                    if (checkAddressIsFree) {
                        courierTv2.setText("免费店配");
                    } else {
                        courierTv2.setText("免费店配");
                    }
                }
            }
        }

    }

    @Override
    public void getCheckHomeFlagFailed(BaseResCallBack<CheckHomeFlagBean> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    @Override
    public void getTransportMoneySuccess(BaseResCallBack<List<TransportMoneyBean>> listBaseResCallBack) {
        Log.i("shuoyu", "callBackasas:" + new Gson().toJson(listBaseResCallBack));
        if (listBaseResCallBack.getContext() != null) {
            // Only the first freight entry is used; the detail link shows when it carries a rule
            // description.
            transportMoneyBean = listBaseResCallBack.getContext().get(0);
            if (!TextUtils.isEmpty(transportMoneyBean.getFreightRuleDesc())) {
                tvDeliveryMoneyDetail.setVisibility(View.VISIBLE);
            } else {
                tvDeliveryMoneyDetail.setVisibility(View.GONE);
            }
            computerFinalOrderMoney();
        }
    }

    @Override
    public void getTransportMoneyFailed(BaseResCallBack<List<TransportMoneyBean>> listBaseResCallBack) {
        showToast(listBaseResCallBack.getMessage());
    }

    @Override
    public void pushEstimateInageSuccess(BaseResCallBack<List<String>> listBaseResCallBack) {
        if (listBaseResCallBack.getContext() != null) {
            imageNetWorkAddressList = listBaseResCallBack.getContext();
        }
    }

    @Override
    public void pushEstimateInageFailed(BaseResCallBack<List<String>> listBaseResCallBack) {
        showToast(listBaseResCallBack.getMessage());
    }

    @Override
    public void getLogisticsBaseInfoSuccess(BaseResCallBack<LogisticsBaseInfoBean> baseResCallBack) {
        if (baseResCallBack.getContext() != null) {

            List<LogisticsBaseInfoBean.HomeDeliveryVOListBean> homeDeliveryVOListBeanList = baseResCallBack.getContext().getHomeDeliveryVOList();

            if (homeDeliveryVOListBeanList.size() > 0) {
                homeDeliveryVOListBean = homeDeliveryVOListBeanList.get(0);
            }
        }
    }

    @Override
    public void getLogisticsBaseInfoFailed(BaseResCallBack<LogisticsBaseInfoBean> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    @Override
    public void commitOrderSuccess(BaseResCallBack<List<CommitOrderBean>> listBaseResCallBack) {
        isLoadingCommit = false;
        if (listBaseResCallBack.getContext() != null) {
            if (listBaseResCallBack.getContext().size() > 0) {
                OrderPayDefaultBean orderPayDefaultBean = new OrderPayDefaultBean();
                orderPayDefaultBean.setMatchWareHouseFlag(true);
                for (CommitOrderBean commitOrderBean : listBaseResCallBack.getContext()) {
                    // Compares text, so only a price whose toString is exactly "0" matches; a form
                    // like "0.00" does not.
                    if ("0".equals(commitOrderBean.getPrice().toString())) {
                        //订单价格为0时走默认支付
                        defaultPayBean = commitOrderBean;
                        orderPayDefaultBean.getTradeIds().add(commitOrderBean.getTid());
                    }
                }
                // With any zero-priced order the default payment runs and this method returns;
                // navigation waits for orderPayDefaultSuccess.
                if (orderPayDefaultBean.getTradeIds().size() > 0) {
                    mPresenter.orderPayDefault(orderPayDefaultBean);
                    return;
                }
            }

            // Online payment opens PayOrderActivity with the first order; offline payment or the
            // flagged logistics case opens OffLinePayActivity with mode 1 for the flag and 0
            // otherwise.
            if ("0".equals(payType) && !isCALVELIOLogistic) {
                CommitOrderBean pid = listBaseResCallBack.getContext().get(0);
                Intent intent1 = new Intent(this, PayOrderActivity.class);
                intent1.putExtra("supplierCount", supplierCount);
                intent1.putExtra("data", pid);
                startActivity(intent1);
            } else {
                if (isCALVELIOLogistic) {
                    Intent intent1 = new Intent(this, OffLinePayActivity.class);
                    intent1.putExtra("data", listBaseResCallBack.getContext().get(0));
                    //指定物流
                    intent1.putExtra("mode", 1);
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(this, OffLinePayActivity.class);
                    intent1.putExtra("data", listBaseResCallBack.getContext().get(0));
                    //线下支付
                    intent1.putExtra("mode", 0);
                    startActivity(intent1);
                }
            }
            Log.e("dsl", "1111111111111");
            finish();
        }
    }

    @Override
    public void commitOrderFailed(BaseResCallBack<List<CommitOrderBean>> listBaseResCallBack) {
        isLoadingCommit = false;
        if ("K-999999".equals(listBaseResCallBack.getCode())) {
            NormalDialog customDialog1 = new NormalDialog(getRContext());
            customDialog1.show();
            customDialog1.setDataContentByNoCancel("温馨提示", listBaseResCallBack.getMessage(), "确定");
            customDialog1.setOnConfirmListener(new NormalDialog.OnConfirmListener() {
                @Override
                public void onConfirmLeft(View view) {
                    customDialog1.dismiss();
                }

                @Override
                public void onConfirmRight(View view) {
                    customDialog1.dismiss();
                }
            });
        } else if ("K-888888".equals(listBaseResCallBack.getCode())) {
            NormalDialog customDialog1 = new NormalDialog(getRContext());
            customDialog1.show();
            customDialog1.setDataContent("温馨提示", listBaseResCallBack.getMessage(), "取消", "编辑");
            customDialog1.setOnConfirmListener(new NormalDialog.OnConfirmListener() {
                @Override
                public void onConfirmLeft(View view) {
                    customDialog1.dismiss();
                }

                @Override
                public void onConfirmRight(View view) {
                    customDialog1.dismiss();
                    //跳转修改地址
                    Intent intent = new Intent(CommitOrderActivityForGoodsDetail.this, AddNewAddressActivity.class);
                    intent.putExtra("mode", 1);
                    intent.putExtra("isCommitOrder", 1);
                    intent.putExtra("data", addressBean);
                    startActivity(intent);
                }
            });
        } else {
            showToast(listBaseResCallBack.getMessage());
        }
    }

    @Override
    public void onAllError(Throwable throwable) {
        super.onAllError(throwable);
        isLoadingCommit = false;
    }

    @Override
    public void couponsSelectedComputerOrderMoneySuccess(BaseResCallBack<CouponsSelectedBean> baseResCallBack) {
        if (baseResCallBack.getContext() != null) {
            couponsSelectedBean = baseResCallBack.getContext();
            couponMoneyTv.setText("¥" + couponsSelectedBean.getCouponTotalPrice().toString());
            orderCouponMoney.setText("-¥" + preCommitOrder_orderGoodsInfoBean.getDiscountsTotalPrice().add(couponsSelectedBean.getCouponTotalPrice()).toString());

            if (transportMoneyBean != null) {
                orderFinalMoney.setText("¥" + couponsSelectedBean.getTotalPrice().add(transportMoneyBean.getDeliveryPrice()).toString());
                orderTransportMoney.setText("¥" + transportMoneyBean.getDeliveryPrice().toString());
            } else {
                orderFinalMoney.setText("¥" + couponsSelectedBean.getTotalPrice().toString());
                orderTransportMoney.setText("¥0.00");
            }

            tv_delivery_hint.setText("含配送费: " + orderTransportMoney.getText().toString());
            orderAllMoney.setText(orderFinalMoney.getText().toString());

            computerOrderTransportMonet();
        }
    }

    @Override
    public void couponsSelectedComputerOrderMoneyFailed(BaseResCallBack<CouponsSelectedBean> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    @Override
    public void orderPayDefaultSuccess(BaseResCallBack baseResCallBack) {
        Intent intent1 = new Intent(this, OffLinePayActivity.class);
        if (defaultPayBean != null) {
            intent1.putExtra("data", defaultPayBean);
        }
        intent1.putExtra("payMode", 0);
        startActivity(intent1);
        Log.e("dsl", "222222222222");
        finish();
    }

    @Override
    public void orderPayDefaultFailed(BaseResCallBack baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    @Override
    public void checkAddressIsFeerSuccess(BaseResCallBack<Integer> baseResCallBack) {
        if (baseResCallBack.getContext() != null) {
            checkAddressIsFree = baseResCallBack.getContext() == 1;
        }

        checkHomeFlag();
    }

    @Override
    public void checkAddressIsFeerFailed(BaseResCallBack<Integer> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    @Override
    public void getOrderAllGoodsInfoSuccess(BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> baseResCallBack) {
        Log.i("shuoyu", "callBackqqqq: " + new Gson().toJson(baseResCallBack));
    }

    @Override
    public void getOrderAllGoodsInfoFailed(BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> baseResCallBack) {

    }

    @Override
    protected void onDestroy() {
        KeyBroadUtil.hideSoftKeyboard(this);
        EventBus.getDefault().unregister(this);
        V2TIMManager.getInstance().removeIMSDKListener(imSdkListener);
        if (checkIsCommitOrderPresenter != null) {
            checkIsCommitOrderPresenter.deathView();
        }
        XiYaYaApplicationLike.conponsMap.clear();

        super.onDestroy();
    }

    @Override
    public void checkIsCommitOrderSuccess(BaseResCallBack<CheckIsCommitOrderBean> baseResCallBack) {

        if (baseResCallBack.getContext() != null) {
            List<CheckIsCommitOrderBean.SystemConfigVOListBean> systemConfigVOList = baseResCallBack.getContext().getSystemConfigVOList();
            if (systemConfigVOList != null && systemConfigVOList.size() > 0) {
                CheckIsCommitOrderBean.SystemConfigVOListBean pid = systemConfigVOList.get(0);
                if (pid != null) {
                    if (pid.getStatus() == 1) {
                        showToast(pid.getRemark());
                    } else {
                        commitOrder();
                    }
                } else {
                    commitOrder();
                }
            } else {
                commitOrder();
            }
        } else {
            commitOrder();
        }
    }

    @Override
    public void checkIsCommitOrderFailed(BaseResCallBack<CheckIsCommitOrderBean> baseResCallBack) {
        commitOrder();
    }

    @Override
    public void getWareIdSuccess(BaseResCallBack<WareIdBean> baseResCallBack) {
        if (baseResCallBack.getContext() != null) {

            if (baseResCallBack.getContext().getWareHouseVO() != null) {
                if (!RetrofitClient.WARE_ID.equals(baseResCallBack.getContext().getWareHouseVO().getWareId())) {
                    NormalDialog customDialog1 = new NormalDialog(getRContext());
                    customDialog1.show();
                    customDialog1.setCanceledOnTouchOutside(false);
                    customDialog1.setDataContent("订单提醒", "您选择的收货地址与已选商品发货仓不一致，请新增或选择其他收货地址", "取消", "去新增");
                    customDialog1.setOnConfirmListener(new NormalDialog.OnConfirmListener() {
                        @Override
                        public void onConfirmLeft(View view) {
                            customDialog1.dismiss();
                        }

                        @Override
                        public void onConfirmRight(View view) {
                            Intent intent = new Intent(getRContext(), AddressListActivity.class);
                            intent.putExtra("startMode", 1);
                            intent.putExtra("changeWareId", "1");
                            startActivity(intent);
                            customDialog1.dismiss();
                        }
                    });
                } else {
                    checkIsCommitOrderPresenter.checkIsCommitOrder();
                }
            }
        }
    }

    @Override
    public void getWareIdFailed(BaseResCallBack<WareIdBean> baseResCallBack) {

    }

    @Override
    public void getTencentStoreIListSuccess(BaseResCallBack<IMDetailBean> baseResCallBack) {
        if (baseResCallBack.getContext() != null) {
            List<IMDetailBean.IMDetailBeanInfo> list = baseResCallBack.getContext().getImOnlineServerItemRopList();
            String type = baseResCallBack.getContext().getCustomerServiceType();
            Log.e("cqw", "==" + type);
            if ("TENCENT_IM".equals(type)) {
                //新版IM
                if (list != null && list.size() > 0) {
                    String userId = list.get(0).getCustomerServiceAccount();
                    Bundle param = new Bundle();
                    //单聊
                    param.putInt("chatType", 1);
                    param.putString("chatId", userId);
                    //可以是备注，可以是名称
                    param.putString("chatName", mStoreName);
                    param.putBoolean("isTopChat", false);
                    param.putString("faceUrl", "");
                    TUICore.startActivity("TUIC2CChatActivity", param);
                }
            } else {
                showToast(baseResCallBack.getMessage());
            }
        }
    }

    @Override
    public void getTencentStoreIListFailed(BaseResCallBack<IMDetailBean> baseResCallBack) {
        if (RequestUrl.IS_LOG)
            Log.e("cqw", "/imOnlineService/tencentImDetailByStoreId=" + baseResCallBack.getMessage());
    }

    @Override
    public void getDeliverListSuccess(BaseResCallBack<GetOrderDeliverBean> listBaseResCallBack) {
        L.d("shuoyu","ios:"+new Gson().toJson(listBaseResCallBack));
        if (listBaseResCallBack.getContext() != null) {
            try {
                L.d("shuoyu","ios:"+new Gson().toJson(listBaseResCallBack.getContext()
                        .getResIOSMergeDTOList().get(0).getStoreWayResDTOList()));
                // Marks the chip equal to lastDeliverWay as selected and takes its code and
                // remark; failures such as an empty list are logged and skipped.
                for (int i = 0; i < listBaseResCallBack.getContext()
                        .getResIOSMergeDTOList().get(0).getStoreWayResDTOList().size(); i++) {
                    if(listBaseResCallBack.getContext()
                            .getResIOSMergeDTOList().get(0).getLastDeliverWay().equals(listBaseResCallBack.getContext()
                                    .getResIOSMergeDTOList().get(0).getStoreWayResDTOList().get(i).getDeliverWay())){
                            listBaseResCallBack.getContext()
                    .getResIOSMergeDTOList().get(0).getStoreWayResDTOList().get(i).setSele(true);
                        deliverWay = listBaseResCallBack.getContext()
                                .getResIOSMergeDTOList().get(0).getLastDeliverWay();
                        tv_deliveryRemark.setText(listBaseResCallBack.getContext()
                                .getResIOSMergeDTOList().get(0).getStoreWayResDTOList().get(i).getDeliveryRemark() + "");
                        selectType = Integer.parseInt(deliverWay);
                    }
                }
            }catch (Exception e){
                Log.e("shuoyu","e:  "+e);
            }
            storeWayResDTOList = listBaseResCallBack.getContext()
                    .getResIOSMergeDTOList().get(0).getStoreWayResDTOList();
            adapter.setNewInstance(storeWayResDTOList);
            List<GetOrderDeliverBean.DeliverBeanInfo> deliverBeans = listBaseResCallBack.getContext().getResMergeDTOList();
            storeSelfGetCl.setVisibility(View.GONE);
            mTipsList = listBaseResCallBack.getContext().getTmsToStoreTipsAfterChecked();
            if (deliverBeans != null && deliverBeans.size() > 0) {
                // Suppliers and delivery entries are matched by store id; only matching pairs copy
                // ids and parse ways.
                for (PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean itemsBean : preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems()) {
                    for (GetOrderDeliverBean.DeliverBeanInfo deliverBeanInfo : deliverBeans) {
                        if (deliverBeanInfo.getStoreId() == itemsBean.getSupplier().getStoreId()) {
                            itemsBean.setMallSupplierTabId(deliverBeanInfo.getMallSupplierTabId());
                            itemsBean.setMallBulkMarketId(deliverBeanInfo.getMallBulkMarketId());

                            // These locals shadow the field of the same name; the field deliverWay
                            // is only used again after the loop.
                            String deliverWay = deliverBeanInfo.getDeliverWay();
                            String freightFreeNumber = deliverBeanInfo.getFreightFreeNumber();
                            String deliverWayDesc = deliverBeanInfo.getDeliverWayDesc();
                            String deliveryRemark = deliverBeanInfo.getDeliveryRemark();
                            checkedAlterContent = deliverBeanInfo.getCheckedAlterContent();
                            checkHomeFlagBean = deliverBeanInfo.getHomeFlagDTO();
                            toStorePickSit = deliverBeanInfo.getToStorePickSit();

                                // A remembered last way restores its company: way 1 the
                                // consignment entry, way 8 the designated-line entry.
                                if (deliverBeanInfo.getLastDeliverWay() != null) {
                                    selectType = deliverBeanInfo.getLastDeliverWay();
                                    if(selectType == 1){
                                        logisticsCompanySelectedBean = deliverBeanInfo.getLogisticsCompanyVOTYB();
                                        logisticsCompanyInfo = deliverBeanInfo.getLogisticsCompanyVOTYB();
                                        selectedLogiticesInfoTv.setText(logisticsCompanySelectedBean.getShowLogisticsName());
                                    }
                                    if (selectType == 8) {
                                        logisticsCompanySelectedBean = deliverBeanInfo.getLogisticsCompanyVOZDZX();
                                        logisticsCompanyInfo = deliverBeanInfo.getLogisticsCompanyVOZDZX();
                                        selectedLogiticesInfoTv.setText(logisticsCompanySelectedBean.getShowLogisticsName());
                                    }
                            }
                            if (deliverBeanInfo.getLogisticsCompanyVOTYB() != null) {
                                logisticsCompanyVOTYB = deliverBeanInfo.getLogisticsCompanyVOTYB();
                            }
                            if (deliverBeanInfo.getLogisticsCompanyVOZDZX() != null) {
                                logisticsCompanyVOZDZX = deliverBeanInfo.getLogisticsCompanyVOZDZX();
                            }

                            if (!TextUtils.isEmpty(deliverWay)) {
                                isMoreLine = true;
                                // Example: ways "1,7,6" with remarks "a,b" give spliteNum [1,7,6]
                                // and remarks {1:a, 7:b, 6:""}; selfWay becomes 7 at index 1.
                                String[] deliverWayArray = deliverWay.split("\\,");
                                String[] deliveryRemarkArray = deliveryRemark.split("\\,");

                                spliteNum = null;
                                if(deliverWayArray.length > 0){
                                    spliteNum = new int[deliverWayArray.length];
                                }
                                int deliverWayNum = 0;
                                for (int i = 0; i < deliverWayArray.length; i++) {
                                    if (!deliverWayArray[i].equals("6")) {
                                        String deliverWayS = deliverWayArray[i];
                                        if (!TextUtils.isEmpty(deliverWayS)) {
                                            selfWay = Integer.parseInt(deliverWayS);
                                        }
                                        deliverWayNum = i;
                                    }
                                    spliteNum[i] = Integer.parseInt(deliverWayArray[i]);
                                    deliveryRemarks.put(Integer.parseInt(deliverWayArray[i]), i < deliveryRemarkArray.length ? deliveryRemarkArray[i] : "");

                                }
                                spliteName = deliverWayDesc.split("\\,");
                                // selfNum is read from the minimum list at the index of the last
                                // non-"6" way, e.g. "1,5,0" with index 1 gives 5; a single value
                                // is used as is.
                                if (freightFreeNumber.contains(",")){
                                    String selfNumS = freightFreeNumber.split("\\,")[deliverWayNum];
                                    if (!TextUtils.isEmpty(selfNumS)) {
                                        selfNum = Integer.parseInt(selfNumS);
                                    }
                                }else {
                                    if (!TextUtils.isEmpty(freightFreeNumber)) {
                                        selfNum = Integer.parseInt(freightFreeNumber);
                                    }
                                }
                            } else {
                                if (!TextUtils.isEmpty(deliverWay)) {
                                    selfWay = Integer.parseInt(deliverWay);
                                }
                                if (freightFreeNumber.contains(",")){
                                    String selfNumS = freightFreeNumber.split("\\,")[0];
                                    if (!TextUtils.isEmpty(selfNumS)) {
                                        selfNum = Integer.parseInt(selfNumS);
                                    }

                                }else {
                                    if (!TextUtils.isEmpty(freightFreeNumber)) {
                                        selfNum = Integer.parseInt(freightFreeNumber);
                                    }
                                }
                            }



                            // Builds the way-to-minimum map; this also auto-selects a way and
                            // rebuilds the way rows.
                            deliverWayMap = getHaveDeliverWays(deliverWay, freightFreeNumber, itemsBean.getGoodsNum());
                        }
                    }
                }
                ll_three_line.setVisibility(View.VISIBLE);
            }


            // Uses the field deliverWay: way "6" hides the address and zeroes freight, any other
            // shows the address, requests freight and may show the tips dialog.
            if ("6".equals(deliverWay)) {
                orderTransportMoney.setText("0.00");
                tv_delivery_hint.setText("含配送费: 0.00");
                computerOrderTransportMonet();
                ll_address.setVisibility(View.GONE);
                tv_paisong.setVisibility(View.GONE);
                tv_deliveryRemark.setBackgroundResource(R.color.transparent);
                tv_deliveryRemark.setTextColor(mContext.getResources().getColor(R.color.app_color_black));
            } else {
                ll_address.setVisibility(View.VISIBLE);
                tv_deliveryRemark.setBackgroundResource(R.drawable.bg_fff3f3_8);
                tv_deliveryRemark.setTextColor(mContext.getResources().getColor(R.color.color_b30d19));
                computerOrderTransportMonet();
                showLogisticsDialog();
            }
        }
        initviar();
    }

    /**
     * The submit button turns grey only when the address does not match and way "12" is chosen;
     * every other case uses the highlighted background.
     */
    private void initviar() {
        if ("true".equals(matchResult)) {
        } else {
            if (deliverWay != null) {
                if (deliverWay.equals("12")) {
                    commitOederTv.setBackgroundResource(R.drawable.bg_eeeeee_3);
                    return;
                }
            }
        }
        commitOederTv.setBackgroundResource(R.drawable.bg_b30d19_bf0714_10);
    }

    /**
     * Shows the delivery tips at most once while isShowLogisticsDialog stays false, and only for
     * way 7 with non-empty tips; then reports the selection to the server.
     */
    private void showLogisticsDialog() {
        Log.v("test", "mTipsList:=" + mTipsList);
        boolean isMeetStorePickUp = selectType == 7;
        boolean isShowDialog = mTipsList != null && !mTipsList.isEmpty();
        Log.v("test", "是否Check配送到店：=" + isMeetStorePickUp);
        if (!isShowLogisticsDialog && isShowDialog && isMeetStorePickUp) {
            LogisticsDialog logisticsDialog = new LogisticsDialog(this, mTipsList);
            logisticsDialog.show();
            isShowLogisticsDialog = true;

            queryDeliveryTipsAfterSelect();
        }

    }

    /**
     * 选择配送到店后上报提示查询
     */
    private void queryDeliveryTipsAfterSelect() {
        RequestDliverTipsCheckBean body = new RequestDliverTipsCheckBean();
        if (addressBean != null) {
            body.setAddressId(addressBean.getDeliveryAddressId());
        }
        body.setCustomerId(XiYaYaApplicationLike.userBean.getCustomerId());
        body.setDeliverWay("7");
        new ApiServiceImpl().queryDeliveryTipsAfterSelect(body).subscribe(new WithoutLoadingObserver<String>() {
            @Override
            protected void onSuccess(BaseResCallBack<String> t) {
                Log.v("test", "操作成功：=" + t.getCode());
            }

            @Override
            protected void onFail(BaseResCallBack<String> t) {
                Log.v("test", "操作失败：=" + t.getCode());
            }

            @Override
            protected void onAllError(Throwable t) {

            }

        });
    }

    @Override
    public void getDeliverListFailed(BaseResCallBack<GetOrderDeliverBean> listBaseResCallBack) {
        showToast(listBaseResCallBack.getMessage());
    }

    /**
     * 根据返回的配送方式与对应的起送数量 获取可用的配送方式
     *
     * @param deliverWayStr 逗号分隔的配送方式
     * @param numberStr     逗号分隔的起送数量
     * @return 配送方式与起送数量的对应关系
     */
    public Map<Integer, Integer> getHaveDeliverWays(String deliverWayStr, String numberStr, int selfNumber) {
        try {
            Log.e("dsl", "getHaveDeliverWays: " + deliverWayStr);
            Log.e("dsl", "selfNumber: " + selfNumber);


            String[] deliverWaySplite = deliverWayStr.split("\\,");
            String[] numberStrSplite = numberStr.split("\\,");


            Log.e("dsl", "splitArray: " + deliverWaySplite.length);
            Map<Integer, Integer> deliverWaysMap = new HashMap<>();

            for (int i = 0; i < deliverWaySplite.length; i++) {
                int deliverWay = Integer.parseInt(deliverWaySplite[i]);
                int number = Integer.parseInt(numberStrSplite[i]);
                Log.e("dsl", "deliverWay: " + deliverWay);
                Log.e("dsl", "number: " + number);
                deliverWaysMap.put(deliverWay, number);
                Log.e("dsl", "map.put: " + deliverWay);

                // Only an unselected state is filled, with the first listed way whose minimum is
                // met.
                if(selectType == 0 ) {
                    if (buyGoodsCount >= number) {
                        selectType = deliverWay;

                    }
                }
            }

            // A selected way 7 whose minimum exceeds buyGoodsCount is replaced by the first
            // qualifying key in HashMap order, not list order.
            if (deliverWaysMap.containsKey(7)) {
                if (deliverWaysMap.get(7) != null) {
                    if(selectType == 7){
                        if (buyGoodsCount < deliverWaysMap.get(7)) {
                            for (Integer key : deliverWaysMap.keySet()) {
                                int value = deliverWaysMap.get(key);
                                if (buyGoodsCount >= value) {
                                    selectType = key;
                                    break;
                                }
                            }
                        }else{
                            selectType = 7;
                        }
                    }
                }

            }

            // Way 6 shows the pickup note and full pickup address from the home-flag bean instead
            // of a remark.
            if(selectType == 6){
                selectedCourierInfo.setVisibility(View.GONE);
                ll_devanning.setVisibility(View.VISIBLE);
                if(checkHomeFlagBean!=null){
                    StringBuffer stringBuffer = new StringBuffer()
                            .append("自提时间：现在下单并支付，").append(checkHomeFlagBean.getPickNote()).append("\n")
                            .append("自提地址：").append(checkHomeFlagBean.getProvinceName()).append(checkHomeFlagBean.getCityName()).append(checkHomeFlagBean.getAreaName()).append(checkHomeFlagBean.getTownName()).append(checkHomeFlagBean.getNetworkAddress());
                    tvDevanningTitle.setText(stringBuffer.toString());
                }
            }else{
                if (selectType == 1||selectType == 8) {
                //如果是物流配送，则显示选择物流和提示按钮
                selectedCourierInfo.setVisibility(View.VISIBLE);
                } else {
                    selectedCourierInfo.setVisibility(View.GONE);
                }
                if(selectType != 0){
                    String remark = deliveryRemarks.get(selectType).trim();
                    if(!TextUtils.isEmpty(remark)){
                        ll_devanning.setVisibility(View.VISIBLE);
                        tvDevanningTitle.setText(remark);
                    }else{
                        ll_devanning.setVisibility(View.GONE);
                    }
                }
            }


            // Rows are rebuilt only after a successful parse; an exception skips this call.
            getPeisongView();
            if (deliverWaysMap.size() > 0) {
                return deliverWaysMap;
            }

        } catch (Exception e) {
            Log.e("dsl", "getHaveDeliverWays error ");
            e.printStackTrace();
        }
        return new HashMap<>();
    }

    @Override
    public void getNewLogisticsBaseInfoSuccess(BaseResCallBack<LogisticsBaseInfoBean> baseResCallBack) {
        if (baseResCallBack.getContext() != null) {
            baseResCallBack.getContext().getHomeDeliveryVOList().size();
        }
    }

    @Override
    public void getNewLogisticsBaseInfoFailed(BaseResCallBack<LogisticsBaseInfoBean> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    @Override
    public void getTencentListSuccess(BaseResCallBack<IMDetailBean> baseResCallBack) {
        if (baseResCallBack.getContext() != null) {
            List<IMDetailBean.IMDetailBeanInfo> list = baseResCallBack.getContext().getImOnlineServerItemRopList();
            String type = baseResCallBack.getContext().getCustomerServiceType();
            if ("TENCENT_IM".equals(type)) {
                if (list != null && list.size() > 0) {
                    isHavePermission(baseResCallBack);
                }
            } else {
                showToast(baseResCallBack.getMessage());
            }


        }
    }

    /**
     * Enters the chat directly when camera, storage and audio permissions are all held, otherwise
     * asks for them first.
     */
    private void isHavePermission(BaseResCallBack<IMDetailBean> baseResCallBack) {
        boolean needPermissions = PermissionXUtil.lacksPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO});
        if (!needPermissions) {
            toTentIm(baseResCallBack);
        } else {
            requestImPermissionAndEnter(baseResCallBack);
        }

    }

    /**
     * Opens the chat only when every requested permission is granted; a permanent refusal shows
     * the manual-grant dialog.
     */
    private void requestImPermissionAndEnter(BaseResCallBack<IMDetailBean> baseResCallBack) {
        PermissionHintUtils.requestPermissionActivity(this, "联系客服中需要使用相机、相册、保存图片（读写手机存储）、发送语音（录音权限）等权限，请您确认后继续", new PermissionHintUtils.RequestPromissionListener() {
            @Override
            public void onGranted(boolean allGranted) {
                if (allGranted) {
                    toTentIm(baseResCallBack);
                } else {
                    showToast("权限被拒绝,请再次申请");
                }
            }

            @Override
            public void onDenied(List<String> grantedList, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    PermissionHintUtils.showPermissionNotAskAgainDialog(mActivity, "申请权限被拒，请手动授权", grantedList);
                } else {
                    showToast("权限被拒绝,请再次申请");
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Opens the group chat for the returned group id, logging into the IM service first if needed;
     * an empty group id stops with a busy message.
     */
    private void toTentIm(BaseResCallBack<IMDetailBean> baseResCallBack) {
        String userId = baseResCallBack.getContext().getImGroupId();
        if (TextUtils.isEmpty(userId)) {
            showToast("客服正忙，请稍后再试");
            return;
        }
        Bundle param = new Bundle();
        //群聊
        param.putInt("chatType", 2);
        param.putString("chatId", userId);
        //可以是备注，可以是名称
        param.putString("chatName", mStoreName);
        param.putBoolean("isTopChat", false);
        param.putString("faceUrl", "");
        param.putLong("storeId", -1L);
        param.putLong("companyId", -1L);
        param.putString("show_btn","-1");
        if (!TUILogin.isUserLogined()) {
            String userId2 = "";
            // The login name is preferred; the second stored name is used only when it is empty.
            if (!TextUtils.isEmpty(XiYaYaPreferencesManage.getInstance().getLoginName())) {
                userId2 = XiYaYaPreferencesManage.getInstance().getLoginName();
            } else {
                userId2 = XiYaYaPreferencesManage.getInstance().getQiangShiLoginName();
            }
            // The signature is generated on the device for the chosen user id and paired with the
            // app id kept in preferences.
            String userSig = GenerateTestUserSig.genTestUserSig(userId2);
            int sdkAppId = XiYaYaPreferencesManage.getInstance().getImAppId();
            //TUICore登录接口
            TUILogin.login(XiYaYaApplicationLike.getInstance(), sdkAppId, userId2, userSig, TUIUtils.getLoginConfig(), new TUICallback() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(CommitOrderActivityForGoodsDetail.this, TGroupChatActivity.class);
                    intent.putExtras(param);
                    startActivity(intent);

                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    showToast("请重新登录APP账号，再次联系客服");
                }
            });
        } else {
            Intent intent = new Intent(this, TGroupChatActivity.class);
            intent.putExtras(param);
            startActivity(intent);
        }
    }

    @Override
    public void getTencentListFailed(BaseResCallBack<IMDetailBean> baseResCallBack) {
        if (RequestUrl.IS_LOG)
            Log.e("cqw", "/imOnlineService/tencentImDetail=" + baseResCallBack.getMessage());
    }

    @Override
    public void checkSubmitTradeDeliveryToStoreSuccess(BaseResCallBack<GetOrderDeliverBean> listBaseResCallBack) {

    }

    @Override
    public void checkSubmitTradeDeliveryToStoreFailed(BaseResCallBack<GetOrderDeliverBean> listBaseResCallBack) {

    }

    @Override
    public void getFreightTempDescSuccess(BaseResCallBack<GetOrderDeliverBean> listBaseResCallBack) {

    }

    @Override
    public void getFreightTempDescFailed(BaseResCallBack<GetOrderDeliverBean> listBaseResCallBack) {

    }

    @Override
    public void delectedSecondKillGoodsSuccess(BaseResCallBack baseResCallBack) {

    }

    @Override
    public void delectedSecondKillGoodsFailed(BaseResCallBack baseResCallBack) {

    }

    /**
     * Asks whether the address matches the store; the reply sets matchResult, shows the mismatch
     * text when not "true", and refreshes the submit button. Needs a logged-in user bean.
     */
    private void getcheckAddressByStore(String id) {
        CheckAddressByStoreBody checkAddressByStoreBody = new CheckAddressByStoreBody();
        checkAddressByStoreBody.setDeliveryAddressId(id);
        checkAddressByStoreBody.setCustomerId(XiYaYaApplicationLike.userBean.getCustomerId());
        mGoodsDetailManager.getcheckAddressByStore(checkAddressByStoreBody)
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<BaseResCallBack<CheckAddressByStoreBean>>() {

                    @Override
                    public void onError(Throwable t) {
                        // Errors go through onAllError, which also clears the submit guard.
                        CommitOrderActivityForGoodsDetail.this.onAllError(t);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseResCallBack<CheckAddressByStoreBean> bodyBaseResCallBack) {
                        // An empty reply leaves matchResult and the texts as they were.
                        if (bodyBaseResCallBack == null || bodyBaseResCallBack.getContext() == null) {
                            return;
                        }
                        Log.i("shuoyu", "aaaabbb:" + bodyBaseResCallBack.getContext().getMatchDesc());
                        matchResult = bodyBaseResCallBack.getContext().getMatchResult();
                        if (!"true".equals(matchResult)) {
                            tv_paisong.setText(bodyBaseResCallBack.getContext().getMatchDesc() + "");
                            tv_delivery_hint.setText("含配送费: " + bodyBaseResCallBack.getContext().getMatchDesc());

                        } else {
                            tv_paisong.setText("");
                        }
                        initviar();
                    }
                });

    }
}
