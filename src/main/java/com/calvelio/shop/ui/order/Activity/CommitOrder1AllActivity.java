/*
 * Drives an order-confirmation screen. It loads the cart's goods grouped by store and lets the
 * buyer pick an address and one delivery way. It shows goods, coupon and freight totals, then
 * submits the order. Loading is a chain of callbacks: initData calls checkHomeFlag, whose answer
 * starts the goods-info load, whose answer stores preCommitOrder_orderGoodsInfoBean and then
 * requests the delivery-way list and the freight. The chosen way lives in deliverWay and
 * selectType, and the address-match answer in matchResult and paisong; together they drive the
 * submit button's style and the submit checks. Submitting passes a server check, then
 * lastCommitOrder builds one entry per store and opens the payment screen on success, while
 * TabShopCarFragment.currentShowIsStockMode picks the presenter for loading and submitting.
 */
package com.calvelio.shop.ui.order.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.net.api.ApiServiceImpl;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.net.retrofit.WithoutLoadingObserver;
import com.calvelio.shop.ui.home.GoodsDetailManager;
import com.calvelio.shop.ui.home.bean.CheckHomeFlagBean;
import com.calvelio.shop.ui.home.bean.CommitOrderBean;
import com.calvelio.shop.ui.home.bean.IMDetailBean;
import com.calvelio.shop.ui.home.bean.LogisticsBaseInfoBean;
import com.calvelio.shop.ui.home.bean.LogisticsCompanyListBean;
import com.calvelio.shop.ui.home.bean.PreCommitOrder_OrderGoodsInfoBean;
import com.calvelio.shop.ui.home.bean.RequestCheckHomeFlagBean;
import com.calvelio.shop.ui.home.bean.RequestCommitOrderBean;
import com.calvelio.shop.ui.home.contract.CheckIsCommitOrderContract;
import com.calvelio.shop.ui.home.contract.GetStoreIMContract;
import com.calvelio.shop.ui.home.dialog.LogisticsMoneyInfoDialog;
import com.calvelio.shop.ui.home.event.AddressListClickEvent;
import com.calvelio.shop.ui.home.event.DeliveryShippingRemark;
import com.calvelio.shop.ui.home.event.LogisticsCompanySelectedEvent;
import com.calvelio.shop.ui.home.event.RefreshDataEvent;
import com.calvelio.shop.ui.home.event.WareIdChangeEvent;
import com.calvelio.shop.ui.home.presenter.CheckIsCommitOrderPresenter;
import com.calvelio.shop.ui.home.presenter.GetStoreIMPresenter;
import com.calvelio.shop.ui.info_set.Activity.AddressListActivity;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.info_set.Bean.JsonAddressBean;
import com.calvelio.shop.ui.info_set.event.EditAddress;
import com.calvelio.shop.ui.login.signature.GenerateTestUserSig;
import com.calvelio.shop.ui.login.util.TUIUtils;
import com.calvelio.shop.ui.message.activity.TGroupChatActivity;
import com.calvelio.shop.ui.message.bean.UnReadMsgBean;
import com.calvelio.shop.ui.message.contract.ImLogContract;
import com.calvelio.shop.ui.message.presenter.ImLogPresenter;
import com.calvelio.shop.ui.mine.Bean.CheckAddressByStoreBean;
import com.calvelio.shop.ui.mine.Bean.CheckAddressByStoreBody;
import com.calvelio.shop.ui.mine.Bean.ConponsDataBean;
import com.calvelio.shop.ui.order.Bean.CheckAddressIsFeerBean;
import com.calvelio.shop.ui.order.Bean.CheckReturn;
import com.calvelio.shop.ui.order.Bean.CouponsSelectedBean;
import com.calvelio.shop.ui.order.Bean.GetOrderDeliverBean;
import com.calvelio.shop.ui.order.Bean.OrderDetailBean;
import com.calvelio.shop.ui.order.Bean.OrderTradeBean;
import com.calvelio.shop.ui.order.Bean.RequestDliverBean;
import com.calvelio.shop.ui.order.Bean.RequestDliverTipsCheckBean;
import com.calvelio.shop.ui.order.Bean.RequestGetTransportMoneyBean;
import com.calvelio.shop.ui.order.Bean.TransportMoneyBean;
import com.calvelio.shop.ui.order.adapter.CommitOrderAdapter;
import com.calvelio.shop.ui.order.adapter.GiftsAdapter;
import com.calvelio.shop.ui.order.adapter.NewCommitOrderAllAdapter;
import com.calvelio.shop.ui.order.adapter.ZitiAdapter;
import com.calvelio.shop.ui.order.contract.CommitOrderAllContract;
import com.calvelio.shop.ui.order.contract.ConfirmOrderContract;
import com.calvelio.shop.ui.order.contract.GetDeliverListContract;
import com.calvelio.shop.ui.order.contract.NewLogisticsSelectedConstract;
import com.calvelio.shop.ui.order.contract.RefreshSnapshotContract;
import com.calvelio.shop.ui.order.dialog.LogisticsDialog;
import com.calvelio.shop.ui.order.event.EditFourAddressEvent;
import com.calvelio.shop.ui.order.event.GetPicPermission;
import com.calvelio.shop.ui.order.event.ResetCreateOrderFailedEvent;
import com.calvelio.shop.ui.order.event.ToOrderListEvent;
import com.calvelio.shop.ui.order.presenter.CommitOrderAllPresenter;
import com.calvelio.shop.ui.order.presenter.CommitOrderAllStockPresenter;
import com.calvelio.shop.ui.order.presenter.ConfirmOrderFormStockPresenter;
import com.calvelio.shop.ui.order.presenter.ConfirmOrderPresenter;
import com.calvelio.shop.ui.order.presenter.GetDeliverListPresenter;
import com.calvelio.shop.ui.order.presenter.NewLogisticsSelectedPresenter;
import com.calvelio.shop.ui.order.presenter.RefreshSnapshotPresenter;
import com.calvelio.shop.ui.shopcar.TabShopCarFragment;
import com.calvelio.shop.ui.shopcar.bean.DiscountMoneyBean;
import com.calvelio.shop.ui.shopcar.bean.QueryOrderCouponBean;
import com.calvelio.shop.ui.shopcar.bean.RequestCommitGoodsBean;
import com.calvelio.shop.ui.shopcar.bean.RequestShopcarDataBean;
import com.calvelio.shop.ui.shopcar.event.RefreshHomeGoodsCount;
import com.calvelio.shop.ui.shopcar.event.TabShopGoodsCountEvent;
import com.calvelio.shop.ui.stockUp.bean.RequestCheckWuliu;
import com.calvelio.shop.ui.stockUp.dialog.FixOrderDevillerDialog;
import com.calvelio.shop.util.CollectionVerify;
import com.calvelio.shop.util.GlobalParamers;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.T;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import com.tomtaw.common_ui.utils.PermissionHintUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for eight presenter contracts. The main presenter, mPresenter, is the
 * CommitOrderAllPresenter returned by getPresenter, and the other presenters are fields built
 * there. Each callback below answers whichever presenter sent the matching request.
 */
public class CommitOrder1AllActivity extends BaseActivity<CommitOrderAllPresenter> implements CommitOrderAllContract.View, GetDeliverListContract.View , NewLogisticsSelectedConstract.View , GetStoreIMContract.View , ImLogContract.View , RefreshSnapshotContract.View, ConfirmOrderContract.View, CheckIsCommitOrderContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.top_show_view)
    View top_show_view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.shops_name_tv)
    TextView shops_name_tv;
    @BindView(R.id.order_people_name_and_phone)
    TextView orderPeopleNameAndPhone;
    @BindView(R.id.order_address)
    TextView order_address;
    @BindView(R.id.order_goods_num)
    TextView order_goods_num;
    @BindView(R.id.order_goods_all_money)
    TextView order_goods_all_money;
    @BindView(R.id.order_coupon_money)
    TextView order_coupon_money;
    @BindView(R.id.order_transport_money)
    TextView order_transport_money;
    @BindView(R.id.order_final_money)
    TextView order_final_money;
    @BindView(R.id.commit_oeder_tv)
    TextView commit_oeder_tv;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_deliveryRemark)
    TextView tv_deliveryRemark;

    @BindView(R.id.tv_paisong)
    TextView tv_paisong;
    @BindView(R.id.order_all_money)
    TextView order_all_money;
    @BindView(R.id.tv_jiage)
    TextView tv_jiage;

    @BindView(R.id.rcv_ziti)
    RecyclerView rcv_ziti;

    @BindView(R.id.tv_delivery_hint)
    TextView tv_delivery_hint;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    /**
     * Current delivery address. initArgs fills it from the launching intent, and the address
     * events below replace it. Most methods read it with no null check, so it must be present from
     * initUi onward.
     */
    private GetAddressBean addressBean;

    CommitOrderAdapter mAdapter;

    GiftsAdapter giftsAdapter;

    private NewCommitOrderAllAdapter adapter;
    private QueryOrderCouponBean queryOrderCouponBean;

    private RequestCommitGoodsBean requestCommitGoodsBean;

    /**
     * Read from the launching intent and forwarded unchanged to ConfirmOrderActivity by pushOrder.
     */
    private double buyGoodsCount;
    /**
     * Free-delivery threshold of the last company-type-0 row handled by divillChaneNewComputer,
     * which resets it to 0 first; clickCommit skips the quantity checks for own-store rows while
     * it is 0.
     */
    private double selfStoreGoodsCount;
    private int giftGoodsCount;

    private static final String TAG = "dsl";

    private ConfirmOrderPresenter presenter;

    /**
     * Goods-only total from the goods-info answer, shown as the subtotal and as the first value of
     * the total before any freight arrives.
     */
    private BigDecimal goodsPrice;

    /**
     * Order total from the goods-info answer; freight is added to it for display, and the way-6
     * branches show it unchanged. It stays null until getOrderAllGoodsInfoSuccess has run, so the
     * price code that reads it needs that answer first.
     */
    private BigDecimal totalPrice;

    /**
     * Set by RefreshDataEvent while this screen is alive; onRestart consumes it once and reloads
     * the snapshot.
     */
    private boolean isRefresh = false;

    /**
     * Holds the store id of the last supplier looped over when a delivery-list request is built,
     * so after a loop it names the final store only; checkAddressIsFee sends it.
     */
    private String storeID = "";

    private List<TransportMoneyBean> transportMoneyBeans;

    /**
     * Once a WareIdChangeEvent arrives this stays true, and later address picks no longer rerun
     * checkHomeFlag; nothing in this class sets it back.
     */
    private boolean wareIdIsChange;

    ZitiAdapter zitiadapter;

    /**
     * Static, so one value is shared by every instance and outlives this screen;
     * checkAddressIsShowDevanningTitle sets it on each address change.
     */
    public static boolean isShowDevanningTitleFlag;

    private RefreshSnapshotPresenter refreshSnapshotPresenter;
    private ImLogPresenter imLogPresenter;
    private GetStoreIMPresenter getStoreIMPresenter;
    private GetDeliverListPresenter getDeliverListPresenter;

    private  NewLogisticsSelectedPresenter newLogisticsSelectedPresenter;

    LogisticsBaseInfoBean.HomeDeliveryVOListBean homeDeliveryVOListBean;

    /**
     * Flag from the home-flag answer; it stays -1 until getCheckHomeFlagSuccess receives a
     * context.
     */
    private int checkHomeFlag = -1;

    private boolean isPresellFlag;
    /**
     * Delivery-way options shown by zitiadapter, taken from the first merge entry of the
     * delivery-list answer; the click handler keeps exactly one entry selected.
     */
    List<GetOrderDeliverBean.StoreWayResDTOList> storeWayResDTOList;

    private LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsCompanyInfo;

    private int mPosition;

    /**
     * Integer form of deliverWay, parsed whenever the way changes; getNewLogisticsBaseInfoSuccess
     * picks the dialog title and text by it.
     */
    private int selectType;

    /**
     * Per-store rows with their selected way, address and thresholds. clickCommit, checkBuyNumber,
     * pushOrder and the logistics handlers read it, and clickCommit stops with a message while it
     * is null.
     */
    private List<OrderTradeBean> dataList;

    /**
     * Store name to free-delivery threshold for company type 1 and 2 stores, filled by
     * divillChaneNewComputer; clickCommit treats a missing entry as 0 and skips that store's
     * quantity checks.
     */
    private Map<String,Integer> threeStoreCountMap = new HashMap<>();

    /**
     * Market id to a row position; the logistics-selection handler compares it with
     * logitselectType to decide whether a choice applies to every row of that market.
     */
    private HashMap<Long,Integer> indexRecord = new HashMap<>();

    private HashMap<Integer,Integer> itemClickRecord = new HashMap<>();

    //已上传到分布式文件系统图片列表
    private Map<String, List<String>> imaNetArryList = new HashMap<>();

    //物流公司选择监听
    private LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsCompanySelectedBean;

    private int logitselectType;

    /**
     * Store name to the logistics company chosen for a single row, written when a selection does
     * not cover a whole market.
     */
    private Map<String, LogisticsCompanyListBean.LogisticsCompanyVOListBean> addressLogMap = new HashMap<>();

    /**
     * Way code passed to FixOrderDevillerDialog; when several rows qualify in clickCommit, the
     * last one wins.
     */
    int deliver;

    /**
     * Code of the chosen way as a string, taken from the picked list entry or restored from the
     * server's last way. The submit button refuses while it is null, and lastCommitOrder parses
     * it, so it must hold digits.
     */
    private String deliverWay;

    //图片选择器
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * getNewLogisticsBaseInfoFailed chooses which stored text to show by the leading words of this
     * name.
     */
    private String mTypeName = "";

    /**
     * Key under which picked images are stored app-wide and under which the uploaded URLs go into
     * imaNetArryList.
     */
    private String mImageStoreName = "";

    /**
     * Keeps LogisticsDialog to one showing; showLogisticsDialog sets it and
     * ResetCreateOrderFailedEvent clears it so the tips can show again.
     */
    private boolean isShowLogisticsDialog = false;
    private CommitOrderAllStockPresenter commitOrderAllStockPresenter;
    /**
     * Raw match answer from getcheckAddressByStore; only the exact string "true" counts as a
     * match, and null until the answer arrives.
     */
    private String matchResult;

    /**
     * Mismatch text from the address check; while deliverWay is "12" and this is not empty, the
     * submit click shows this text instead of submitting.
     */
    private String paisong="";

    private ConfirmOrderFormStockPresenter confirmOrderFormStockPresenter;

    /**
     * Built by clickCommit as a space-joined list of stores that still need a logistics company,
     * and also passed as the chat name when opening customer service.
     */
    private String storeName;

    /**
     * Tips from the delivery-list answer; showLogisticsDialog only opens the dialog when this is
     * non-empty.
     */
    private List<GetOrderDeliverBean.TmsTipsModel> mTipsList;
    private CheckIsCommitOrderPresenter checkIsCommitOrderPresenter;
    private int compType;

    Handler handler = new Handler();

    /**
     * Builds the secondary presenters, each bound to this activity as its view, and returns the
     * main one that the base class keeps as mPresenter.
     */
    @Override
    protected CommitOrderAllPresenter getPresenter() {
        refreshSnapshotPresenter = new RefreshSnapshotPresenter(this);
        imLogPresenter = new ImLogPresenter(this);
        commitOrderAllStockPresenter = new CommitOrderAllStockPresenter(this);
        getDeliverListPresenter = new GetDeliverListPresenter(this);
        newLogisticsSelectedPresenter = new NewLogisticsSelectedPresenter(this);
        getStoreIMPresenter = new GetStoreIMPresenter(this);
        checkIsCommitOrderPresenter = new CheckIsCommitOrderPresenter(this);
        confirmOrderFormStockPresenter = new ConfirmOrderFormStockPresenter(this);

        return new CommitOrderAllPresenter(this);
    }
    GoodsDetailManager mGoodsDetailManager;

    @Override
    protected int initContentLayout() {
        return R.layout.activity_commit_order1_all;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Binding must precede every view access below, since the @BindView fields stay null until
        // then.
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        // Must run before anything reads addressBean or queryOrderCouponBean, since those come
        // only from the intent.
        initArgs();

        //其他过来的 传入的参数
        buyGoodsCount = getIntent().getDoubleExtra("buyGoodsCount",0);
        giftGoodsCount = getIntent().getIntExtra("giftGoodsCount",0);

        // The caller must supply this bean; its presell flag is read at once and later sent with
        // the order.
        requestCommitGoodsBean = (RequestCommitGoodsBean)getIntent().getSerializableExtra("requestCommitGoodsBean");
        Log.i("orderlog", "aaaqqqqqqq:");
        Log.i("orderlog", "aaa:" + new Gson().toJson(buyGoodsCount));
        isPresellFlag = requestCommitGoodsBean.isPresellFlag();

        // Pads the title-bar view for the status bar, lets the layout move with the keyboard, and
        // uses dark status-bar icons.
        ImmersionBar.with(this).titleBar(top_show_view).keyboardEnable(true).statusBarDarkFont(true, 0.2f).init();
        titleBar.setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        // Must exist before the address check on the next call, which goes through this manager.
        mGoodsDetailManager = new GoodsDetailManager();

        // Asynchronous; until the answer sets matchResult, initviar treats the address as
        // unmatched.
        getcheckAddressByStore(addressBean.getDeliveryAddressId() );
        shops_name_tv.setText(GlobalParamers.storeName);
        // The town name is added only when present; province, city and area are joined with no
        // separator and two spaces come before the street.
        if (addressBean.getTwonName()!=null){
            order_address.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + addressBean.getTwonName() + "  " + addressBean.getDeliveryAddress());
        }  else {
            order_address.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + "  " + addressBean.getDeliveryAddress());
        }
        if (addressBean.getTwonName()!=null) {
            orderPeopleNameAndPhone.setText(addressBean.getConsigneeName() + "  " +  addressBean.getConsigneeNumber());
        }  else {
            orderPeopleNameAndPhone.setText(addressBean.getConsigneeName() + "  " +  addressBean.getConsigneeNumber());
        }

        // Sets the shared devanning flag from the province of the starting address.
        checkAddressIsShowDevanningTitle(addressBean);

        // Goods of all stores go into recyclerView, gifts into recyclerView1, and per-store rows
        // into rv_store_orders; all three are refilled by getOrderAllGoodsInfoSuccess.
        mAdapter = new CommitOrderAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

         giftsAdapter = new GiftsAdapter(this);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setAdapter(giftsAdapter);
        adapter = new NewCommitOrderAllAdapter(this);
        RecyclerView storeOrders = findViewById(R.id.rv_store_orders);
        storeOrders.setLayoutManager(new LinearLayoutManager(this));
        storeOrders.setAdapter(adapter);
        // Handles freight and order submission outside stock mode; computerOrderTransportMonet
        // uses it in both modes.
        presenter = new ConfirmOrderPresenter(this);

        zitiadapter = new ZitiAdapter(this);

        // Horizontal list of delivery-way options, filled by getDeliverListSuccess.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcv_ziti.setLayoutManager(manager);
        rcv_ziti.setAdapter(zitiadapter);

        // Single-choice selection of the delivery way. The picked entry's code becomes deliverWay
        // and selectType, and ways "6" and "12" also reshape the price and address area.
        zitiadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View adapters, int position) {
                // Clears every mark first so that exactly one entry stays selected after the
                // click.
                for (int j = 0; j < storeWayResDTOList.size(); j++) {
                    storeWayResDTOList.get(j).setSele(false);
                }
                storeWayResDTOList.get(position).setSele(true);
                deliverWay = storeWayResDTOList.get(position).getDeliverWay();
                // Throws if a way code is not numeric; later steps rely on selectType matching
                // deliverWay.
                selectType =  Integer.parseInt(deliverWay);
                // Way "6" drops freight: both totals show totalPrice as is, the hint shows zero
                // freight, and the address row and match text are hidden.
                if (deliverWay.equals("6")) {
                    order_transport_money.setText("0.00");
                    tv_delivery_hint.setText("含配送费: 0.00");
                    order_final_money.setText("¥" + totalPrice.toString());
                    order_all_money.setText("¥" + totalPrice.toString());
                    ll_address.setVisibility(View.GONE);
                    tv_paisong.setVisibility(View.GONE);
                    tv_deliveryRemark.setText(storeWayResDTOList.get(position).getDeliveryRemark()+"");
                    tv_deliveryRemark.setBackgroundResource(R.color.transparent);
                    tv_deliveryRemark.setTextColor(mContext.getResources().getColor(R.color.app_color_black));
                    tv_deliveryRemark.setBackgroundResource(R.color.transparent);
                    tv_deliveryRemark.setTextColor(mContext.getResources().getColor(R.color.app_color_black));

                } else if (deliverWay.equals("12")) {
                    tv_deliveryRemark.setText(storeWayResDTOList.get(position).getDeliveryRemark()+"");
                    ll_address.setVisibility(View.VISIBLE);
                    tv_paisong.setVisibility(View.VISIBLE);
                    tv_deliveryRemark.setBackgroundResource(R.drawable.bg_fff3f3_8);
                    tv_deliveryRemark.setTextColor(mContext.getResources().getColor(R.color.color_b30d19));
                    computerOrderTransportMonet();
                    tv_deliveryRemark.setBackgroundResource(R.drawable.bg_fff3f3_8);
                    tv_deliveryRemark.setTextColor(mContext.getResources().getColor(R.color.color_b30d19));
                }
                // Restyles the submit button, since its state depends on the way just chosen.
                initviar();

                // Here adapter is the listener's own parameter, which shadows the field, so this
                // redraws the list that was clicked and shows the new selection marks.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Both values come only from the launching intent; a missing address extra leaves addressBean
     * null, and initUi then fails on its first read.
     */
    private void initArgs() {
        addressBean = (GetAddressBean)getIntent().getSerializableExtra("address");
        queryOrderCouponBean = (QueryOrderCouponBean) getIntent().getSerializableExtra("queryOrderCouponBean");
    }

    /**
     * Starts the load chain. In stock mode it goes straight to the goods info; otherwise it waits
     * for the home-flag answer first.
     */
    @Override
    protected void initData() {
        checkHomeFlag();
    }

    /* 更改wardId */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WareIdChangeEvent event) {
        // Only sets the flag; the next address pick reads it and skips the reload.
        wareIdIsChange = true;
    }

    /* 跳转至购物清单 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToOrderListEvent event) {
        // Closes this screen when another screen posts ToOrderListEvent.
        finish();
    }

    /* 重新选择新地址继续生成订单 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetCreateOrderFailedEvent event){
        // Replaces the address with the one carried by the event, redraws the address texts and
        // rechecks the match. With goods info already loaded, it also requests the delivery list
        // and freight again for the new address.
        addressBean = event.tmpBean;
        if (addressBean.getTwonName()!=null){
            order_address.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + addressBean.getTwonName() + "  " + addressBean.getDeliveryAddress());
        }  else {
            order_address.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + "  " + addressBean.getDeliveryAddress());
        }
        orderPeopleNameAndPhone.setText(addressBean.getConsigneeName() + "  " +  addressBean.getConsigneeNumber());
        getcheckAddressByStore(event.tmpBean.getDeliveryAddressId());
        List<RequestDliverBean.DeliverBean> deliverList = new ArrayList<>();
        // Needs preCommitOrder_orderGoodsInfoBean already loaded; an empty store list skips the
        // requests entirely.
        if (!preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().isEmpty()) {
            for (int i = 0; i < preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().size(); i++) {
                PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean.SupplierBean supplier = preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(i).getSupplier();
                storeID = String.valueOf(supplier.getStoreId());

                RequestDliverBean.DeliverBean deliver = new RequestDliverBean.DeliverBean();
                // Each store entry uses ware id 1, its company type and its goods count, the same
                // way getOrderAllGoodsInfoSuccess builds this list.
                deliver.setWareId(1);
                deliver.setStoreId(supplier.getStoreId());
                deliver.setCompanyType(supplier.getCompanyType());
                deliver.setTotalSkuNum(preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(i).getGoodsNum());
                deliverList.add(deliver);
            }
            // Cleared so the delivery tips dialog may appear again for the new address.
            isShowLogisticsDialog = false;
            RequestDliverBean bean = new RequestDliverBean();
            bean.setAddressId(event.tmpBean.getDeliveryAddressId());
            bean.setDeliveryWayDTOS(deliverList);
            bean.setCustomerId(XiYaYaApplicationLike.userBean.getCustomerId());
            getDeliverListPresenter.getDeliverList(bean);
            computerOrderTransportMonet();
        }
    }



    /* 获取最新的地址数据(收获地址界面 点击选择地址 交付到这里) */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressListClickEvent event) {
        //更新addressBean
        addressBean = event.getAddressBean;
        // Starts the address match check before the names are repaired, since it needs only the
        // id.
        getcheckAddressByStore(addressBean.getDeliveryAddressId());
        // City and province names are set to "" when null; the lookup below also runs when they
        // are empty.
        if (addressBean.getCityName() == null) {
            addressBean.setCityName("");
        }
        if (addressBean.getProvinceName() == null) {
            addressBean.setProvinceName("");
        }
        if ( TextUtils.isEmpty(addressBean.getProvinceName()) || TextUtils.isEmpty(addressBean.getCityName()) || addressBean.getAreaName() == null ) {
            // Each list is scanned fully and every entry whose code equals the address id
            // overwrites the name, so the last match wins. A missing list or no match leaves the
            // name as it was.
            if (XiYaYaApplicationLike.provinceList !=null){
                for (JsonAddressBean jsonAddressBean : XiYaYaApplicationLike.provinceList){
                    if (jsonAddressBean.getCode().equals(addressBean.getProvinceId())){
                        addressBean.setProvinceName(jsonAddressBean.getName());
                    }
                }
            }
            if (XiYaYaApplicationLike.cityList !=null){
                for (JsonAddressBean jsonAddressBean : XiYaYaApplicationLike.cityList){
                    if (jsonAddressBean.getCode().equals(addressBean.getCityId())){
                        addressBean.setCityName(jsonAddressBean.getName());
                    }
                }
            }
            if (XiYaYaApplicationLike.areaList !=null){
                for (JsonAddressBean jsonAddressBean : XiYaYaApplicationLike.areaList){
                    if (jsonAddressBean.getCode().equals(addressBean.getAreaId())){
                        addressBean.setAreaName(jsonAddressBean.getName());
                    }
                }
            }
        }
        // Recomputes the devanning flag from the repaired province id.
        checkAddressIsShowDevanningTitle(addressBean);

        // Reloads the whole order for the new address unless a ware-id change has been signalled;
        // the reload starts again from the home-flag request.
        if (!wareIdIsChange) {
            checkHomeFlag();
        }


        // Redraws the address with the repaired names; a null town is left out.
        if (addressBean.getTwonName()!=null){
            order_address.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + addressBean.getTwonName() + "  " + addressBean.getDeliveryAddress());
        }  else {
            order_address.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + "  " + addressBean.getDeliveryAddress());
        }

        if (addressBean.getTwonName()!=null) {
            orderPeopleNameAndPhone.setText(addressBean.getConsigneeName() + "  " + addressBean.getConsigneeNumber());
        }  else {
            orderPeopleNameAndPhone.setText(addressBean.getConsigneeName() + "  " +  addressBean.getConsigneeNumber());
        }
    }

    /**
     * 四级地址变化（镇）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditFourAddressEvent event) {
        // Stores the new town on the current address and recomputes the devanning flag; the
        // address texts are not redrawn here, and a null address ignores the event.
        if(addressBean != null){
            addressBean.setTwonName(event.townName);
            addressBean.setTwonId(event.townId);
            checkAddressIsShowDevanningTitle(addressBean);
        }
    }

    /**
     * 根据省份来判断显示拆柜提示语
     * @param addressBean
     */
    private void checkAddressIsShowDevanningTitle(GetAddressBean addressBean){
        if(addressBean != null){
            // True only when the province id equals one of the three listed codes. Comparing from
            // the literal side means a null province id gives false rather than throwing.
            if("430000".equals(addressBean.getProvinceId()) || "420000".equals(addressBean.getProvinceId()) || "360000".equals(addressBean.getProvinceId())){
                isShowDevanningTitleFlag = true;
            }else{
                isShowDevanningTitleFlag = false;
            }
        }else{
            isShowDevanningTitleFlag = false;
        }
    }

    private void refreshSnapshot(){
        // Requests the snapshot refresh with page 0, page size 500, an empty id list and warehouse
        // matching on; the success callback then restarts the load chain.
        RequestShopcarDataBean snapshotBean = new RequestShopcarDataBean();
        snapshotBean.setPageNum(0);
        snapshotBean.setPageSize(500);
        snapshotBean.setGoodsInfoIds(new ArrayList<String>());
        snapshotBean.setRefresh(true);
        snapshotBean.setMatchWareHouseFlag(true);
        refreshSnapshotPresenter.refreshSnapshot(snapshotBean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (addressBean.getTwonName()!=null && "".equals(addressBean.getTwonName())){
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A RefreshDataEvent received while away triggers one snapshot refresh on return, and the
        // flag is cleared first so later restarts skip it.
        if(isRefresh){
            isRefresh = false;
            refreshSnapshot();
        }
    }


    /*监听物流公司选择 来更新dataList中的物流logisticsInfoVO */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogisticsCompanySelectedEvent event) {
        // The event's company is kept, and an id of "-1" means no company is needed. In that case
        // a blank company holding only the receiving point becomes logisticsCompanyInfo and no row
        // changes.
        logisticsCompanySelectedBean  = event.logisticsInfoVO;
        //不需要物流公司
        if("-1".equals(event.logisticsInfoVO.getId())){
            logisticsCompanyInfo = new LogisticsCompanyListBean.LogisticsCompanyVOListBean();
            logisticsCompanyInfo. setReceivingPoint(event.selectItem);
            logisticsCompanyInfo.setLogisticsCompanyName("");
            logisticsCompanyInfo.setId("");
            logisticsCompanyInfo.setLogisticsCompanyPhone("");
            logisticsCompanyInfo.setLogisticsAddress("");
        }else {
            // The event's own bean is reused and updated here, not copied, so its name and phone
            // fields take the logistics name and phone.
            logisticsCompanyInfo = event.logisticsInfoVO;
            logisticsCompanyInfo. setReceivingPoint(event.selectItem);
            logisticsCompanyInfo.setLogisticsCompanyName(event.logisticsInfoVO.getLogisticsName());
            logisticsCompanyInfo.setLogisticsCompanyPhone(event.logisticsInfoVO.getLogisticsPhone());

            // logitselectType gives the row the selection is for. If it equals the position
            // recorded for that row's market id, every row of the same market gets the company;
            // otherwise only that row does, and the choice is also kept by store name.
            OrderTradeBean item = dataList.get(logitselectType);

            Integer index = indexRecord.get(item.getMallBulkMarketId());
            if (logitselectType == index){
                for (int i=0 ; i <dataList.size() ; i++){
                    if (dataList.get(i).getMallBulkMarketId() == item.getMallBulkMarketId()){
                        dataList.get(i).setAddress(event.logisticsInfoVO);
                    }
                }
            }else {
                addressLogMap.put(event.storeName, logisticsCompanyInfo);
                dataList.get(logitselectType).setAddress(event.logisticsInfoVO);
            }
        }

    }

    /* 监听配送单备注 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeliveryShippingRemark event) {
        String shippingRemark = event.getShippingRemark();
        if (!StringUtil.isBlank(shippingRemark)) {
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code OK with request code 188 is handled; the picked media replace
        // mediaList, are stored app-wide under mImageStoreName and are uploaded at once.
        if (resultCode == RESULT_OK && requestCode == 188){
            mediaList = PictureSelector.obtainMultipleResult(data);
            XiYaYaApplicationLike.mImageListMap.put(mImageStoreName, mediaList);
            uploadImage();
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(){
        //上传
        List<MultipartBody.Part> multipartBodyParts = new ArrayList<>();
        for (LocalMedia media : mediaList) {
            // Zero-size entries are skipped; the upload reads the compressed file, so each picked
            // item must have a compress path.
            if(media.getSize() >0){
                File fFile = new File(media.getCompressPath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), fFile);
                multipartBodyParts.add(MultipartBody.Part.createFormData("uploadFile", fFile.getName(), requestBody));
            }
        }
        mPresenter.pushEstimateInage(multipartBodyParts);
    }

    @OnClick({R.id.commit_oeder_tv, R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_oeder_tv:
                // Submitting needs a chosen way. Way "12" with a pending mismatch text shows that
                // text and stops. Every other case asks the server through checkIsCommitOrder,
                // whose answer in checkIsCommitOrderSuccess decides whether to submit.
                if (deliverWay == null) {
                    T.showCenterShort("请选择配送方式");
                    break;
                }
                if (deliverWay.equals("12")&& !paisong.equals("")){
                    T.showCenterShort(paisong);
                }else {
                    checkIsCommitOrderPresenter.checkIsCommitOrder();
                }
                break;
            case R.id.ll_address:
                // Opens the address list with start mode 1 and a changeWareId of "2".
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("startMode" , 1);
                intent.putExtra("changeWareId" , "2");
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks every store row before moving on to ConfirmOrderActivity. A row with no way picked,
     * or one whose free-delivery threshold its quantity misses, stops with a message. Free rows on
     * way 1 or 8 with no address are gathered into storeName. Rows that are not free yet reach
     * their threshold open FixOrderDevillerDialog first.
     */
    public void clickCommit() {
        storeName = "";
        if(dataList == null){
            T.showCenterLong("数据异常，请退出该界面重试");
            return;
        }
        // Goods info and its store list must be loaded, and an address must be set, before any row
        // is checked.
        if(preCommitOrder_orderGoodsInfoBean != null && preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems() != null){
            if(addressBean == null){
                T.showCenterLong("请先设置地址");
                return;
            }
        }else{
            T.showCenterLong("数据异常，请退出该界面重试");
            return;
        }

        // mDeliveryMethodNoSelect asks for the way dialog before moving on, and mLogisticsCompany
        // marks that some row still lacks a logistics company.
        boolean mDeliveryMethodNoSelect = false;
        boolean mLogisticsCompany = false;

        for(OrderTradeBean orderTradeBean : dataList){
            // A selectMoreType of 0 means no way is picked for that row, and the whole check stops
            // at the first such row.
            if(orderTradeBean.getSelectMoreType() == 0) {
                T.showCenterLong(orderTradeBean.getmStoreName() + "请选择配送方式");
                return;
            }

                List<OrderTradeBean.TradeItem> tradeItems = orderTradeBean.getAllTradeItems();
                if(tradeItems != null && tradeItems.size() > 0){
                    // The row's first trade item decides its company type; company types 0 and 4
                    // use the shared selfStoreGoodsCount threshold, and types 1 and 2 use their
                    // own per-store threshold.
                    if(tradeItems.get(0).getCompanyType() ==0 || tradeItems.get(0).getCompanyType() ==4 ){
                        // A threshold of 0 skips all remaining checks for the row, including the
                        // logistics-company check.
                        if (selfStoreGoodsCount ==0) {
                            continue;
                        }
                        // Example: a threshold of 10 with a first item of 6 goods and free
                        // delivery set gives 10 > 6, so the message for ways 1, 5 or 4 is shown
                        // and the check stops.
                        if (orderTradeBean.isFreeDeliver() && selfStoreGoodsCount  > tradeItems.get(0).getGoodsNum()) {
                            if (orderTradeBean.getDeliverWay() == 1) {
                                T.showCenterLong("自营配送" + selfStoreGoodsCount  + "件以上才能选择第三方物流");
                            } else if (orderTradeBean.getDeliverWay() == 5) {
                                T.showCenterLong("站点自提" + selfStoreGoodsCount  + "件以上才能选择");
                            } else if (orderTradeBean.getDeliverWay() == 4) {
                                T.showCenterLong("自营配送" + selfStoreGoodsCount  + "件以上才能选择免费店配");
                            }
                            return;
                        }

                        // Example: a threshold of 5 with 8 goods and free delivery not set gives 5
                        // <= 8, so this row's way is stored and the confirmation dialog opens
                        // later.
                        if (!orderTradeBean.isFreeDeliver() && selfStoreGoodsCount <= tradeItems.get(0).getGoodsNum()) {
                            deliver = orderTradeBean.getDeliverWay();
                            mDeliveryMethodNoSelect = true;
                        }

                        Log.e(TAG, "532 onViewClicked:orderTradeBean.getDeliverWay() = "+orderTradeBean.getDeliverWay() );

                        // A free row on way 1 or 8 with an empty address adds its store name to
                        // the list shown later.
                        if (orderTradeBean.isFreeDeliver() && (orderTradeBean.getSelectMoreType() ==  1 || orderTradeBean.getSelectMoreType() ==  8) && TextUtils.isEmpty(orderTradeBean.getAddress())){
                            storeName = storeName+" "+orderTradeBean.getmStoreName();
                            mLogisticsCompany = true;
                        }

                    }else if((tradeItems.get(0).getCompanyType() ==1 || tradeItems.get(0).getCompanyType() ==2 )){
                        // A store missing from the map counts as a threshold of 0 and is skipped.
                        Integer threeStoreCount = threeStoreCountMap.get(orderTradeBean.getmStoreName());
                        int minCount = threeStoreCount == null ? 0 : threeStoreCount;
                        if (minCount==0) {
                            continue;
                        }
                        if (orderTradeBean.isFreeDeliver() && minCount  > tradeItems.get(0).getGoodsNum()) {
                            if (orderTradeBean.getDeliverWay() == 1) {
                                T.showCenterLong(orderTradeBean.getmStoreName()+"商家配送" + minCount  + "件以上才能选择第三方物流");
                            } else if (orderTradeBean.getDeliverWay() == 5) {
                                T.showCenterLong(orderTradeBean.getmStoreName() + "商家配送" + minCount  + "件以上才能选择站点自提");
                            } else if (orderTradeBean.getDeliverWay() == 4) {
                                T.showCenterLong(orderTradeBean.getmStoreName() + "商家配送" + minCount  + "件以上才能选择免费店配");
                            }
                            return;
                        }

                        if (!orderTradeBean.isFreeDeliver() && minCount <= tradeItems.get(0).getGoodsNum()) {
                            deliver = orderTradeBean.getDeliverWay();
                            mDeliveryMethodNoSelect = true;
                        }

                        Log.e(TAG, "onViewClicked: orderTradeBean.isFreeDeliver()="+orderTradeBean.isFreeDeliver()+
                                ",orderTradeBean.getDeliverWay()="+orderTradeBean.getDeliverWay()+"orderTradeBean.getAddress()="+orderTradeBean.getAddress());
                        if (orderTradeBean.isFreeDeliver() && (orderTradeBean.getSelectMoreType() ==  1 || orderTradeBean.getSelectMoreType() ==  8) && TextUtils.isEmpty(orderTradeBean.getAddress())){
                            storeName = storeName+" "+orderTradeBean.getmStoreName();
                            mLogisticsCompany = true;
                        }

                    }
                }

        }
        // Outside stock mode, any row still lacking a logistics company stops the flow, and the
        // message lists those stores.
        if (!TabShopCarFragment.currentShowIsStockMode && mLogisticsCompany) {
            T.showCenterLong(storeName + "请先选择物流公司");
            return;
        }
       // Cancel in the dialog carries on to the next screen, while enter closes it with no further
       // step.
       if (mDeliveryMethodNoSelect) {
           FixOrderDevillerDialog fixDialog = new FixOrderDevillerDialog(this);
           fixDialog.setDivillerMode(deliver);
           new XPopup.Builder(this)
                   .asCustom(fixDialog)
                   .show();

           fixDialog.setClickListener(new FixOrderDevillerDialog.ClickListener() {
               @Override
               public void cancel() {
                   gotoConfirmOrderActivity();
               }

               @Override
               public void enter() {

               }
           });
       } else {
           gotoConfirmOrderActivity();
       }
    }

    /**
     * Groups the rows that chose way 7 by market id and adds up their goods, then sends those
     * totals for a server check. Example: two rows of market 5 with 3 and 4 goods send market 5
     * with 7. With no way-7 rows, clickCommit runs at once; otherwise it runs from
     * checkSubmitTradeDeliveryToStoreSuccess. The return value is true on every path.
     */
    public boolean checkBuyNumber() {
        RequestCheckWuliu bean = new RequestCheckWuliu();
        bean.setAddressId(addressBean.getDeliveryAddressId());
        List<RequestCheckWuliu.Market> marketlis = new ArrayList<>();
        RequestCheckWuliu.Market requstMarket = null;
        Map<Long, Integer> marketMap = new HashMap();
        for (OrderTradeBean orderTradeBean : dataList) {
            if (orderTradeBean.getSelectMoreType() == 7 ) {
                Integer value = marketMap.get(orderTradeBean.getMallBulkMarketId());
                if (value == null) {
                    Integer goodsNum = orderTradeBean.getGoodsNum();
                    marketMap.put(orderTradeBean.getMallBulkMarketId(), goodsNum);
                } else {
                    marketMap.put(orderTradeBean.getMallBulkMarketId(), value + orderTradeBean.getGoodsNum());
                }
            }
        }
        for (Iterator iter = marketMap.keySet().iterator(); iter.hasNext(); ) {
            requstMarket = new RequestCheckWuliu.Market();
            Long key = (Long) iter.next();
            requstMarket.setMarketId(key);
            requstMarket.setTotalSkuNum(marketMap.get(key));
            marketlis.add(requstMarket);
        }
        if (marketlis.size() == 0) {
            clickCommit();
        } else {
            bean.setMarketlist(marketlis);
            getDeliverListPresenter.checkSubmitTradeDeliveryToStore(bean);

        }
        return true;

    }

    /**
     * Only forwards to pushOrder.
     */
    private void gotoConfirmOrderActivity() {
        pushOrder();
    }

    /**
     * Copies the choices from the store rows into the goods-info bean and sends that bean, with
     * the address, counts and presell flag, to ConfirmOrderActivity. It also posts the sku ids of
     * every ordered item so that other screens can refresh their goods counts.
     */
    private void pushOrder() {

        if(preCommitOrder_orderGoodsInfoBean != null){
            List<String> supplyIds = new ArrayList<>();
            for(PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean bean : preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems()){
                for (OrderDetailBean.TradeItemsBean tradeItemsBean : bean.getTradeItems()){
                    supplyIds.add(tradeItemsBean.getSkuId());
                }

            }
            EventBus.getDefault().post(new RefreshHomeGoodsCount(supplyIds));
        }

        Intent intent = new Intent(this,ConfirmOrderActivity.class);
        intent.putExtra("ARG_ADDRESS",addressBean);
        intent.putExtra("buyGoodsCount", buyGoodsCount);
        intent.putExtra("giftGoodsCount", giftGoodsCount);
        intent.putExtra("isPresellFlag",isPresellFlag);

        // Uploaded image URLs are attached to the first supplier whose store name equals the map
        // key; empty lists are skipped.
        for(Map.Entry<String, List<String>> imageList : imaNetArryList.entrySet()){
            if(imageList.getValue() != null && imageList.getValue().size() > 0){
                for(PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean orderBean : preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems()){
                    //配送单 相同 加入图片地址
                    if(imageList.getKey().equals(orderBean.getSupplier().getStoreName())){
                        orderBean.setUploadImageList(imageList.getValue());
                        break;
                    }
                }
            }
        }

        for(PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean orderTradeItem : preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems()){
            LogisticsCompanyListBean.LogisticsCompanyVOListBean order = null;
            // This loop does not break, so when several rows share a store name the last row's
            // logistics company is used; a null company leaves the bean unchanged.
            for(OrderTradeBean orderTradeBean : dataList){
                if(orderTradeItem.getSupplier().getStoreName().equals(orderTradeBean.getmStoreName())){
                    order = orderTradeBean.getAddressVo();
                }
            }

            if(order!= null){
                orderTradeItem.setLogisticsCompanyInfo(order);
            }
            // Here the first row with the matching store name supplies market id, tab id, note and
            // way; the row's selectMoreType becomes the supplier's delivery way.
            for(OrderTradeBean orderTradeBean : dataList){
                if(orderTradeBean.getmStoreName().equals(orderTradeItem.getSupplier().getStoreName())){
                    orderTradeItem.getSupplier().setMarketId(orderTradeBean.getMallBulkMarketId());
                    orderTradeItem.getSupplier().setTabId(orderTradeBean.getMallSupplierTabId());
                    orderTradeItem.setOrderNote(orderTradeBean.getOrderRemark());
                    orderTradeItem.setDeliverWay(orderTradeBean.getSelectMoreType());
                    orderTradeItem.setCheckHomeFlagBean(orderTradeBean.getHomeFlagDTO());
                    break;
                }
            }
        }

        intent.putExtra("ARG_ORDER_BEAN",preCommitOrder_orderGoodsInfoBean);
        startActivity(intent);

    }

    private void checkHomeFlag(){
        // Stock mode loads the goods info directly; otherwise the home flag for the current
        // address is fetched first, with ware id 1 and warehouse matching on.
        if(TabShopCarFragment.currentShowIsStockMode){
            commitOrderAllStockPresenter.getOrderAllGoodsInfo(true);
        }else{
            RequestCheckHomeFlagBean bean = new RequestCheckHomeFlagBean();
            bean.setCustomerDeliveryAddressId(addressBean.getDeliveryAddressId());
            bean.setMatchWareHouseFlag(true);
            bean.setWareId(1);
            mPresenter.getCheckHomeFlag(bean);
        }
    }

    private void checkAddressIsFee(){
        // Sends the current address with storeID, which names only the store last looped over.
        CheckAddressIsFeerBean bean = new CheckAddressIsFeerBean();
        bean.setAddressId(addressBean.getDeliveryAddressId());
        bean.setStoreId(storeID);
        mPresenter.checkAddressIsFee(bean);
    }

    @Override
    protected void onDestroy() {
        //反注册EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDataEvent event) {
        // Only marks the data as stale; the reload waits for onRestart.
        isRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetPicPermission event){
        // Asks for camera and both storage permissions. When all are granted the user is told to
        // upload again, since the earlier upload did not retry. A permanent refusal opens the
        // dialog for granting them by hand.
        PermissionHintUtils.requestPermissionActivity(this, "订单备注图片上传需要使用相机、相册、保存图片（读写手机存储）权限，请您确认后继续", new PermissionHintUtils.RequestPromissionListener() {
            @Override
            public void onGranted(boolean isAllowAll) {
                if (isAllowAll) {
                    showToast("授权成功，请重新上传");
                } else {
                    showToast("权限被拒绝,请再次申请");
                }
            }

            @Override
            public void onDenied(List<String> declinedPromissions, boolean isAlwaysDenied) {
                if (isAlwaysDenied) {
                    PermissionHintUtils.showPermissionNotAskAgainDialog(CommitOrder1AllActivity.this,
                            "申请权限被拒，请手动授权", declinedPromissions);
                } else {
                    showToast("权限被拒绝,请再次申请");
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    @Override
    public void getCheckHomeFlagSuccess(BaseResCallBack<CheckHomeFlagBean> callBack) {
        // A null context stops the chain here, so goods info never loads and the screen stays
        // empty.
        if(callBack.getContext() != null){
            // Stores the flag, then loads goods info through the presenter that matches the
            // current mode.
            checkHomeFlag = callBack.getContext().getFlag();

            if(TabShopCarFragment.currentShowIsStockMode){
                commitOrderAllStockPresenter.getOrderAllGoodsInfo(true);
            }else{
                mPresenter.getOrderAllGoodsInfo(true);
            }

        }
    }

    @Override
    public void getCheckHomeFlagFailed(BaseResCallBack<CheckHomeFlagBean> callBack) {
        showToast(callBack.getMessage());
    }

    @Override
    public void tencentImLogFailed(BaseResCallBack<UnReadMsgBean> callBack) {

    }

    @Override
    public void tencentImLogSuccess(BaseResCallBack<UnReadMsgBean> callBack) {

    }

    @Override
    public void getTransportMoneyFailed(BaseResCallBack<List<TransportMoneyBean>> callBack) {

    }

    /**
     * The freight of every store is added up and added to totalPrice for both totals.
     * totalPrice must already be set by getOrderAllGoodsInfoSuccess.
     */
    @Override
    public void getTransportMoneySuccess(BaseResCallBack<List<TransportMoneyBean>> callBack) {
        if (callBack.getContext() != null){
            transportMoneyBeans = callBack.getContext();
            // Way "6" keeps the stored list but leaves the zero-freight texts shown by the way-6
            // branches untouched.
            if ("6".equals(deliverWay)) {
                return;
            }
            // Example: freights of 5.00 and 3.50 sum to 8.50; with totalPrice 100.00 both total
            // texts read ￥108.50 and the hint reads 含配送费:8.50.
            BigDecimal freight = BigDecimal.ZERO;
            for (TransportMoneyBean bean : transportMoneyBeans) {
                freight = freight.add(bean.getDeliveryPrice());
            }
            order_transport_money.setText(freight + "");
            order_final_money.setText("￥" + totalPrice.add(freight));
            tv_delivery_hint.setText("含配送费:" + freight);
            order_all_money.setText("￥" + totalPrice.add(freight));
        }
    }

    @Override
    public void couponsSelectedComputerOrderMoneySuccess(BaseResCallBack<CouponsSelectedBean> callBack) {

    }

    @Override
    public void couponsSelectedComputerOrderMoneyFailed(BaseResCallBack<CouponsSelectedBean> callBack) {

    }

    @Override
    public void commitOrderAllSuccess(BaseResCallBack<List<CommitOrderBean>> callBack) {
        // Clears the double-submit guard first so that a later order from this screen can be sent.
        isClick = false;
        List<CommitOrderBean> listOrders = callBack.getContext();
        CommitOrderBean orderAllBean = listOrders.get(0);
        Intent intent = new Intent(this , PayOrderActivity.class);
        // The payment screen gets the number of created orders, the first order as data and, when
        // present, the whole list as dataList, with wallPayType 0.
        intent.putExtra("supplierCount", listOrders.size());
        intent.putExtra("wallPayType", 0);
        intent.putExtra("data", orderAllBean);
        if (listOrders.size() > 0) {
            intent.putExtra("dataList", (Serializable) listOrders);
        }
        startActivity(intent);

        // Posts a count of 0 for each spu id, taken only from the first supplier's items.
        if(preCommitOrder_orderGoodsInfoBean != null && preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems() != null && preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().size() > 0){
            List<OrderDetailBean.TradeItemsBean> list = preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(0).getTradeItems();

            HashMap<String,Integer> map = new HashMap<>();
            for(OrderDetailBean.TradeItemsBean tradeItemsBean : list){
                map.put(tradeItemsBean.getSpuId() , 0);
            }

            EventBus.getDefault().post(new TabShopGoodsCountEvent(map));
        }

    }

    @Override
    public void commitOrderAllFailed(BaseResCallBack<List<CommitOrderBean>> callBack) {
        // Clears the guard so the user can retry, and shows the server message.
        isClick = false;
        showToast(callBack.getMessage());
    }

    @Override
    public void getNewLogisticsBaseInfoSuccess(BaseResCallBack<LogisticsBaseInfoBean> callBack) {
        if(callBack.getContext() != null){
            // Only the first home-delivery entry is kept; an empty list keeps the previous one.
            List<LogisticsBaseInfoBean.HomeDeliveryVOListBean> homeDeliveryVOList = callBack.getContext().getHomeDeliveryVOList();
            if(homeDeliveryVOList.size() > 0){
                homeDeliveryVOListBean = homeDeliveryVOList.get(0);
            }
        }
        // The dialog opens only when compType equals -2 and an entry is stored. selectType chooses
        // the title and text, and any way not listed falls to the last branch.
        if (homeDeliveryVOListBean != null
                && compType == -2 ) {
                String title = "指定物流或托运部";
                String content = "";
                if (selectType == 1) {
                    title = "指定物流或托运部";
                    content = homeDeliveryVOListBean.getLogisticsContent();
                } else if(selectType == 7){
                    title = "配送到店(自费)";
                    content = homeDeliveryVOListBean.getDeliveryToStoreContent();
                } else if(selectType == 2){
                    title = "快递到家(自费)";
                    content = homeDeliveryVOListBean.getExpressContent();
                } else if(selectType == 8){
                    title = "指定物流或托运部";
                    content = homeDeliveryVOListBean.getSpecifyLogisticsContent();
                } else if(selectType == 9){
                    title = "同城配送(自费)";
                    content = homeDeliveryVOListBean.getIntraCityLogisticsContent();
                } else if(selectType == 4){
                    title = "免费店配";
                    content = homeDeliveryVOListBean.getContent();
                } else{
                    title = "上门自提";
                    content = homeDeliveryVOListBean.getPickSelfContent();
                }
                // An empty text shows no dialog.
                if(TextUtils.isEmpty(content)){
                    return;
                }
                LogisticsMoneyInfoDialog dialog = new LogisticsMoneyInfoDialog(this);
                dialog.setData(content, title);
                // The popup is capped at 70 percent of the screen height; for example, a
                // 2000-pixel screen caps it at 1400.
                new XPopup.Builder(this).maxHeight((int)(UIUtil.getScreenHeight(this) * 0.7f)).asCustom(dialog).show();

        }

    }

    @Override
    public void getNewLogisticsBaseInfoFailed(BaseResCallBack<LogisticsBaseInfoBean> callBack) {
            // Builds the dialog from the entry kept by an earlier success, chosen by the leading
            // words of mTypeName; a name with none of the listed starts leaves the dialog empty.
            LogisticsMoneyInfoDialog dialog = new LogisticsMoneyInfoDialog(this);
            if (mTypeName.startsWith("快递")) {
                dialog.setData(homeDeliveryVOListBean.getExpressContent(), mTypeName);
            } else if (mTypeName.startsWith("第三方")) {
                dialog.setData(homeDeliveryVOListBean.getLogisticsContent(), mTypeName);
            }  else if (mTypeName.startsWith("免费")) {
                dialog.setData(homeDeliveryVOListBean.getContent(), mTypeName);

            }
        // The dialog shows for every name except those that start with the station prefix.
        if (!mTypeName.startsWith("站点")) {
            new XPopup.Builder(this).maxHeight((int)(UIUtil.getScreenHeight(this) * 0.7f)).asCustom(dialog).show();
        }
    }

    @Override
    public void getLogisticsBaseInfoSuccess(BaseResCallBack<LogisticsBaseInfoBean> callBack) {

    }

    @Override
    public void getLogisticsBaseInfoFailed(BaseResCallBack<LogisticsBaseInfoBean> callBack) {

    }

    /**
     * Goods info from the last load, one entry per store. It is null until
     * getOrderAllGoodsInfoSuccess stores it, and submitting, freight and pushOrder all read it.
     */
    private PreCommitOrder_OrderGoodsInfoBean preCommitOrder_orderGoodsInfoBean;

    /**
     * Double-submit guard: lastCommitOrder sets it and both submit callbacks clear it, so
     * commitOrder refuses while a request is in flight.
     */
    boolean isClick;

    /**
     * Every store's goods and gifts fill the lists, each store gets a row with its own total, and
     * the prices are the whole order's. The context is read before the null check below.
     */
    @Override
    public void getOrderAllGoodsInfoSuccess(BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> callBack) {
        Log.i("orderlog", "callBackaaa:" + new Gson().toJson(callBack));

        List<PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean> list = callBack.getContext().getTradeConfirmItems();
        List<OrderDetailBean.TradeItemsBean> goods = new ArrayList<>();
        List<OrderDetailBean.TradeItemsBean> gifts = new ArrayList<>();
        // Flattens every store's goods and gifts into the two lists; a store with null gifts adds
        // none.
        for (PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean item : list) {
            goods.addAll(item.getTradeItems());
            if (item.getGifts() != null) gifts.addAll(item.getGifts());
        }
        mAdapter.setNewInstance(goods);
        giftsAdapter.setNewInstance(gifts);
        adapter.setDataList(list);
        order_goods_num.setText("共" + callBack.getContext().getGoodsTotalNum() + "件商品");
        // totalPrice is stored for the freight display, while the subtotal and the first total
        // shown use goodsPrice.
        totalPrice = callBack.getContext().getTotalPrice();
        goodsPrice = callBack.getContext().getGoodsTotalPrice();

        order_goods_all_money.setText("￥" + goodsPrice);
        tv_jiage.setText("合计：" + goodsPrice);
        order_all_money.setText("￥" + goodsPrice);

        if(callBack.getContext() != null){
            // Stored for all later steps; every delivery and freight request below reads it.
            preCommitOrder_orderGoodsInfoBean = callBack.getContext();

            List<RequestDliverBean.DeliverBean> deliverList = new ArrayList<>();
            if (!preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().isEmpty()) {
                for (int i = 0; i < preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().size(); i++) {
                    PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean.SupplierBean supplier = preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(i).getSupplier();
                    // Left holding the last store's id once the loop ends.
                    storeID = String.valueOf(supplier.getStoreId());

                    RequestDliverBean.DeliverBean deliver = new RequestDliverBean.DeliverBean();
                    deliver.setWareId(1);
                    deliver.setStoreId(supplier.getStoreId());
                    deliver.setCompanyType(supplier.getCompanyType());
                    deliver.setTotalSkuNum(preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems().get(i).getGoodsNum());
                    deliverList.add(deliver);
                }

                // The coupon line shows the discount total with a minus sign.
                order_coupon_money.setText("-￥" + callBack.getContext().getDiscountsTotalPrice());

                RequestDliverBean bean = new RequestDliverBean();

                // With no address the request goes without an address id, while the customer id is
                // always taken from the app-wide user.
                if(addressBean != null){
                    bean.setAddressId(addressBean.getDeliveryAddressId());
                }

                bean.setDeliveryWayDTOS(deliverList);
                bean.setCustomerId(XiYaYaApplicationLike.userBean.getCustomerId());
                // Two answers follow: the delivery ways arrive in getDeliverListSuccess and the
                // freight in getTransportMoneySuccess.
                getDeliverListPresenter.getDeliverList(bean);
                computerOrderTransportMonet();
            }
        }
    }

    /**
     * Builds the display rows from the loaded goods info. Each company type 1 or 2 store gets its
     * own row, in input order. Stores of types 0, 4 and 3 are merged into one row per type, added
     * after those rows in that order. Example: stores of types 1, 0, 2, 0 and 4 give rows for the
     * two single stores, then one for both type-0 stores, then one for the type-4 store. Other
     * types are dropped.
     */
    private List<OrderTradeBean> convertShowData(){
            List<OrderTradeBean> dataList = new ArrayList<>();
            List<PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean> mySupplier = new ArrayList<>();
            List<PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean> supliers = new ArrayList<>();
            List<PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean> jiuanSupliers = new ArrayList<>();
            for (PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean tradeInfosBean : preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems()) {
                PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean.SupplierBean supplier = tradeInfosBean.getSupplier();
                if (supplier.getCompanyType()==0){
                    mySupplier.add(tradeInfosBean);
                }else if (supplier.getCompanyType()==1||supplier.getCompanyType()==2){
                    List<PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean> two_store=new ArrayList<>();
                    two_store.add(tradeInfosBean);
                    OrderTradeBean orderTradeBean =convertConfirmItemsToOrderTradeBean(two_store);
                    dataList.add(orderTradeBean);
                }else if (supplier.getCompanyType()==3){
                    jiuanSupliers.add(tradeInfosBean);
                }else if (supplier.getCompanyType()==4){
                    supliers.add(tradeInfosBean);
                }
            }
            if (mySupplier.size() > 0) {
                OrderTradeBean orderTradeBean =convertConfirmItemsToOrderTradeBean(mySupplier);
                dataList.add(orderTradeBean);
            }
            if (supliers.size() > 0) {
                OrderTradeBean orderTradeBean =convertConfirmItemsToOrderTradeBean(supliers);
                dataList.add(orderTradeBean);
            }
            if (jiuanSupliers.size() > 0) {
                OrderTradeBean orderTradeBean =convertConfirmItemsToOrderTradeBean(jiuanSupliers);
                dataList.add(orderTradeBean);
            }
        return dataList;
    }
    /**
     * Makes one trade item per store entry, copying store, goods, gifts, market name and remark.
     * The row takes the first store's name, so the list passed in must not be empty.
     */
    private OrderTradeBean convertConfirmItemsToOrderTradeBean(List<PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean> tradConfirmItems){
        OrderTradeBean orderTradeBean = new OrderTradeBean();
        List<OrderTradeBean.TradeItem> allTradeItems = new ArrayList<>();
        for (PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean tradeInfoBean:tradConfirmItems){
            PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean.SupplierBean supplier = tradeInfoBean.getSupplier();
            OrderTradeBean.TradeItem tradeItem = new OrderTradeBean.TradeItem();
            tradeItem.setStoreName(supplier.getStoreName());
            tradeItem.setStoreId(supplier.getStoreId());
            tradeItem.setCompanyType(supplier.getCompanyType());
            tradeItem.setGoodsNum(tradeInfoBean.getGoodsNum());
            tradeItem.setTradeItems(tradeInfoBean.getTradeItems());
            tradeItem.setGifts(tradeInfoBean.getGifts());
            tradeItem.setMallMarketName(tradeInfoBean.getMallMarketName());
            tradeItem.setTradeconfirmRmark(tradeInfoBean.getTradeconfirmRmark());
            allTradeItems.add(tradeItem);
        }
        orderTradeBean.setAllTradeItems(allTradeItems);
        orderTradeBean.setmStoreName(allTradeItems.get(0).getStoreName());
        return orderTradeBean;
    }

    @Override
    public void getOrderAllGoodsInfoFailed(BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> callBack) {
        showToast(callBack.getMessage());
    }

    @Override
    public void checkAddressIsFeeSuccess(BaseResCallBack<Integer> callBack) {

    }

    @Override
    public void checkAddressIsFeeFailed(BaseResCallBack<Integer> callBack) {
        showToast(callBack.getMessage());
    }

    @Override
    public void checkIsCommitOrderSuccess(BaseResCallBack<CheckIsCommitOrderBean> callBack) {
        // The submit goes on unless the first config entry has status 1, in which case its remark
        // is shown and the submit stops. A null context also goes on to submit.
        if (callBack.getContext() !=null ){
            List<CheckIsCommitOrderBean.SystemConfigVOListBean> systemConfigVOList = callBack.getContext().getSystemConfigVOList();
           if (systemConfigVOList!=null && systemConfigVOList.size()>0){
               CheckIsCommitOrderBean.SystemConfigVOListBean systemConfigVOListBean = systemConfigVOList.get(0);
              if (systemConfigVOListBean !=null && systemConfigVOListBean.getStatus() == 1){
                  showToast(systemConfigVOListBean.getRemark());
                  return;
              }
           }
           commitOrder();

        } else {
            commitOrder();
        }

    }

    private void commitOrder(){
        // Blocks a second submit while the first is pending; isClick is cleared only by the submit
        // callbacks.
        if (isClick){
            T.showCenterShort("订单生成中，请稍后");
            return;
        }
        lastCommitOrder();
    }

    @Override
    public void checkIsCommitOrderFailed(BaseResCallBack<CheckIsCommitOrderBean> callBack) {

    }

    /**
     * Builds the order request: one entry per store with way, booking date, notes, images, invoice
     * fields, logistics info and coupons, then shared fields. Sends it through the presenter that
     * matches the mode.
     */
    private void lastCommitOrder(){
        List<PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean> list = preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems();
        // A null province, city or area name stops the submit and clears the guard; empty strings
        // pass.
        if(addressBean.getProvinceName() == null || addressBean.getCityName() == null || addressBean.getAreaName() == null){
            showToast("您当前使用的收获地址存在信息缺失，请删除该地址并重新添加收货地址");
            isClick= false;
            return;
        }
        RequestCommitOrderBean requestCommitOrderBean = new RequestCommitOrderBean();
        //商家不同
        for (PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean supplierBean : list) {
            RequestCommitOrderBean.StoreCommitInfoListBean storeCommitInfoListBean = new RequestCommitOrderBean.StoreCommitInfoListBean();
            // The network flag, market id and tab id come from the values pushOrder copied from
            // the rows, so they stay null when pushOrder has not run.
            storeCommitInfoListBean.setNetWorkVO(supplierBean.getCheckHomeFlagBean());
            storeCommitInfoListBean.setMarketId(supplierBean.getMallBulkMarketId());
            storeCommitInfoListBean.setTabId(supplierBean.getMallSupplierTabId());

            if (addressBean != null) {
                // The shared city code, address text and consignee id are written again on each
                // pass with the same values; the city id must parse as an integer.
                requestCommitOrderBean.setCityCode(Integer.parseInt(addressBean.getCityId()));
                if (addressBean.getCityName() == null) {
                    addressBean.setCityName("");
                }
                if (addressBean.getProvinceName() == null) {
                    addressBean.setProvinceName("");
                }
                if (addressBean.getTwonName()!=null) {
                    requestCommitOrderBean.setConsigneeAddress(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName()+addressBean.getTwonName() + addressBean.getDeliveryAddress());
                }  else {
                    requestCommitOrderBean.setConsigneeAddress(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName() + addressBean.getDeliveryAddress());
                }
                requestCommitOrderBean.setConsigneeId(addressBean.getDeliveryAddressId());
            }

            // The logistics company is sent only for stores whose own delivery way is 1 or 8.
            if (supplierBean.getDeliverWay() == 1 || supplierBean.getDeliverWay() == 8 ){
                if (supplierBean.getLogisticsCompanyInfo() !=null){
                    storeCommitInfoListBean.setLogisticsInfo(supplierBean.getLogisticsCompanyInfo());
                }
            }

            // Set inside the loop, so an empty store list leaves it false.
            isClick = true;

            // Any value other than the empty string is sent, null included.
            if (!"".equals(supplierBean.getSelectedTime())){
                storeCommitInfoListBean.setBookingDate(supplierBean.getSelectedTime());
            }

            /**
             * 配送单备注以及便签
             */
            storeCommitInfoListBean.setBuyerRemark(
                    TextUtils.isEmpty(supplierBean.getOrderNote())?"":supplierBean.getOrderNote()
            );
            // Every store gets the single way chosen on this screen, parsed from deliverWay, not
            // its own way.
            storeCommitInfoListBean.setDeliverWay(Integer.parseInt(deliverWay));
            // Company type 4 stores use RetrofitClient.BULK_WARE_ID; all others send an empty ware
            // id.
            if(supplierBean.getSupplier().getCompanyType() == 4){
                storeCommitInfoListBean.setWareId(RetrofitClient.BULK_WARE_ID);
            }else{
                storeCommitInfoListBean.setWareId("");
            }

            /**
             * 图片
             */
            if (supplierBean.getUploadImageList()!=null && supplierBean.getUploadImageList().size()>0){
                // Joins the image URLs with commas and no trailing comma; for example, a and b
                // give "a,b".
                StringBuilder encloses= new StringBuilder("");
                for (int i=0 ; i <supplierBean.getUploadImageList().size() ; i++){
                    if (i ==supplierBean.getUploadImageList().size()-1){
                        encloses.append(supplierBean.getUploadImageList().get(i));
                    }else {
                        encloses.append(supplierBean.getUploadImageList().get(i)).append(",");
                    }
                }
                storeCommitInfoListBean.setEncloses(encloses.toString());
            }

            storeCommitInfoListBean.setInvoiceAddressDetail(addressBean.getDeliveryAddress());
            storeCommitInfoListBean.setInvoiceAddressId(addressBean.getDeliveryAddressId());
            storeCommitInfoListBean.setInvoiceType(-1);
            // A store with no logistics company gets an empty company object.
            if(storeCommitInfoListBean.getLogisticsInfo() == null){
                storeCommitInfoListBean.setLogisticsInfo(new LogisticsCompanyListBean.LogisticsCompanyVOListBean());
            }
            /**
             * 付款方式
             */
            storeCommitInfoListBean.setPayType(String.valueOf(0));

            /**
             * 设置 storeId
             */

            storeCommitInfoListBean.setStoreId(String.valueOf(supplierBean.getSupplier().getStoreId()));



            storeCommitInfoListBean.setSpecialInvoiceAddress(false);
            // Looks up this store's coupon in the app-wide coupon map; only a coupon of type 1
            // sets the store's coupon code.
            ConponsDataBean.CouponCodeVosBean.ContentBean selectConpon = XiYaYaApplicationLike.conponsMap.get(supplierBean.getSupplier().getStoreId());

            if (selectConpon !=null){
                int couponType = selectConpon.getCouponType();
                if(couponType == 1){
                    storeCommitInfoListBean.setCouponCodeId(selectConpon.getCouponCodeId());
                }

            }

            requestCommitOrderBean.getStoreCommitInfoList().add(storeCommitInfoListBean);
        }

        // Any coupon of type 0 in the map becomes the order-wide common code; when several exist,
        // the last one visited wins.
        for(Integer conponsSupplierId : XiYaYaApplicationLike.conponsMap.keySet()){
            ConponsDataBean.CouponCodeVosBean.ContentBean contentBean = XiYaYaApplicationLike.conponsMap.get(conponsSupplierId);

            if (contentBean !=null){
                int couponType = contentBean.getCouponType();
                if(couponType == 0){
                    requestCommitOrderBean.setCommonCodeId(contentBean.getCouponCodeId());
                }

            }

        }

        // Shared fields: no forced commit, warehouse matching on, ware id 1, source APP and the
        // presell flag from the intent.
        requestCommitOrderBean.setForceCommit(false);
        requestCommitOrderBean.setMatchWareHouseFlag(true);
        requestCommitOrderBean.setWareId(1);
        requestCommitOrderBean.setOrderSource("APP");
        requestCommitOrderBean.setPresellFlag(isPresellFlag);
        if (TabShopCarFragment.currentShowIsStockMode){
            confirmOrderFormStockPresenter.commitOrderAll(requestCommitOrderBean);
        }else {
            presenter.commitOrderAll(requestCommitOrderBean);
        }
    }


    /**
     * Builds one freight entry per store from the loaded goods info and current address, then asks
     * presenter for freight; the answer arrives in getTransportMoneySuccess. Needs goods info
     * loaded and numeric province and city ids.
     */
    private void computerOrderTransportMonet() {
        List<PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean> tradeInfos = preCommitOrder_orderGoodsInfoBean.getTradeConfirmItems();

        RequestGetTransportMoneyBean bean = new RequestGetTransportMoneyBean();

        for (PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean tradeInfoBean : tradeInfos) {

            PreCommitOrder_OrderGoodsInfoBean.TradeConfirmItemsBean.SupplierBean supplier = tradeInfoBean.getSupplier();
            List<OrderDetailBean.TradeItemsBean> oldTradeItems = tradeInfoBean.getTradeItems();

            RequestGetTransportMoneyBean.TradeParamsBean orderTradeItem = new RequestGetTransportMoneyBean.TradeParamsBean();

            RequestGetTransportMoneyBean.TradeParamsBean.ConsigneeBean consignee = new RequestGetTransportMoneyBean.TradeParamsBean.ConsigneeBean();
            // Each entry repeats the same consignee: province and city ids parsed to integers plus
            // the address id.
            consignee.setProvinceId(Integer.parseInt(addressBean.getProvinceId()));
            consignee.setCityId(Integer.parseInt(addressBean.getCityId()));
            consignee.setId(addressBean.getDeliveryAddressId());
            orderTradeItem.setConsignee(consignee);

            RequestGetTransportMoneyBean.TradeParamsBean.PriceBean price = new RequestGetTransportMoneyBean.TradeParamsBean.PriceBean();
            price.setTotalPrice(tradeInfoBean.getTradePrice().getTotalPrice());
            orderTradeItem.setTradePrice(price);

            orderTradeItem.setOldGifts(tradeInfoBean.getGifts());
            orderTradeItem.setOldTradeItems(oldTradeItems);

            orderTradeItem.setSupplier(tradeInfoBean.getSupplier());

            /**
             * 秒杀字段
             */
            orderTradeItem.setSeckill(oldTradeItems.get(0).isFlashSaleGoods());

            // The flash-sale flag comes from the store's first item, so every store must have at
            // least one item. Each store sends its own way, except company type 3, which always
            // sends way 2.
            orderTradeItem.setDeliverWay(String.valueOf(tradeInfoBean.getDeliverWay()));
            if(supplier.getCompanyType() == 3){
                orderTradeItem.setDeliverWay(String.valueOf(2));
            }


            bean.getTradeParams().add(orderTradeItem);
        }

        // The request is sent for ware id 1 with warehouse matching on.
        bean.setWareId(1);
        bean.setMatchWareHouseFlag(true);
        presenter.getTransportMoney(bean);
    }

    @Override
    public void orderDiscountMoneyDetailSuccess(BaseResCallBack<List<DiscountMoneyBean>> callBack) {

    }

    @Override
    public void orderDiscountMoneyDetailFailed(BaseResCallBack<List<DiscountMoneyBean>> callBack) {

    }

    @Override
    public void orderPayDefaultSuccess(BaseResCallBack callBack) {

    }

    @Override
    public void orderPayDefaultFailed(BaseResCallBack callBack) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditAddress event) {

    }

    /* 用于保存已上传到分布式文件系统的图片地址*/

    @Override
    public void pushEstimateInageSuccess(BaseResCallBack<List<String>> callBack) {
        // URLs are stored under the current image key, and a later upload under the same key
        // replaces them; pushOrder attaches them by store name.
        if (callBack.getContext() !=null){
            List<String> netImage = callBack.getContext();
            imaNetArryList.put(mImageStoreName, netImage);
        }
    }

    @Override
    public void pushEstimateInageFailed(BaseResCallBack<List<String>> callBack) {
        showToast(callBack.getMessage());
    }

    /* 选择完配送方式后， 异步请求配送提示信息 */
    private void queryDeliveryTipsAfterSelect() {
        // Sent after a way-7 tips dialog with the address, customer and way "7"; the answer is
        // only logged, and errors are ignored.
        RequestDliverTipsCheckBean bean = new RequestDliverTipsCheckBean();
        if(addressBean != null){
            bean.setAddressId(addressBean.getDeliveryAddressId());
        }
        bean.setCustomerId(XiYaYaApplicationLike.userBean.getCustomerId());
        bean.setDeliverWay("7");

        ApiServiceImpl apiService = new ApiServiceImpl();
        apiService.queryDeliveryTipsAfterSelect(bean).subscribe(new WithoutLoadingObserver<String>() {
            @Override
            protected void onSuccess(BaseResCallBack<String> callBack) {
                Log.v("test","操作成功：="+callBack.getCode());
            }

            @Override
            protected void onAllError(Throwable e) {

            }

            @Override
            protected void onFail(BaseResCallBack<String> callBack) {
                Log.v("test","操作失败：="+callBack.getCode());
            }
        });
    }

    @Override
    public void getDeliverListSuccess(BaseResCallBack<GetOrderDeliverBean> callBack) {
        Log.i("orderlog", "自提方式callBack:" + new Gson().toJson(callBack));
        if(callBack.getContext() != null){
            // Kept for showLogisticsDialog; the rest of this method reads only the first merge
            // entry.
            mTipsList = callBack.getContext().getTmsToStoreTipsAfterChecked();
            // Marks the option whose code equals the server's last way and adopts it as
            // deliverWay, selectType and remark text. If nothing matches, deliverWay keeps its
            // earlier value.
            for (int i = 0; i < callBack.getContext().getResIOSMergeDTOList().get(0).getStoreWayResDTOList().size(); i++) {
                if (callBack.getContext().getResIOSMergeDTOList().get(0).getLastDeliverWay().equals(callBack.getContext().getResIOSMergeDTOList().get(0).getStoreWayResDTOList().get(i).getDeliverWay())) {
                    callBack.getContext().getResIOSMergeDTOList().get(0).getStoreWayResDTOList().get(i).setSele(true);
                    deliverWay = callBack.getContext().getResIOSMergeDTOList().get(0).getLastDeliverWay();
                    selectType=  Integer.parseInt(deliverWay);
                    tv_deliveryRemark.setText(callBack.getContext().getResIOSMergeDTOList().get(0).getStoreWayResDTOList().get(i).getDeliveryRemark()+"");
                }
            }

            // The list is shown with the mark already set, so the restored way appears selected.
            storeWayResDTOList = callBack.getContext().getResIOSMergeDTOList().get(0).getStoreWayResDTOList();
            zitiadapter.setNewInstance(storeWayResDTOList);
            // Way 6 shows zero freight and the order price as the total, and hides the address
            // and the delivery-match text.
            if (selectType == 6 ) {
                order_transport_money.setText("0.00");
                tv_delivery_hint.setText("含配送费: 0.00");
                order_final_money.setText("¥" + totalPrice.toString());
                order_all_money.setText("¥" + totalPrice.toString());
                ll_address.setVisibility(View.GONE);
                tv_paisong.setVisibility(View.GONE);
                tv_deliveryRemark.setBackgroundResource(R.color.transparent);
                tv_deliveryRemark.setTextColor(mContext.getResources().getColor(R.color.app_color_black));
            }else {
                // Any way other than 6 shows the address row and styles the remark as a notice.
                ll_address.setVisibility(View.VISIBLE);
                tv_deliveryRemark.setBackgroundResource(R.drawable.bg_fff3f3_8);
                tv_deliveryRemark.setTextColor(mContext.getResources().getColor(R.color.color_b30d19));
            }
            initviar();
        }
    }

    /**
     * The submit button uses the active style when the address matches, when no way is set, or
     * when the way is anything but 12. A matchResult not yet set by getcheckAddressByStore counts
     * as no match.
     */
    private void initviar(){
        if ("true".equals(matchResult) || deliverWay==null || !deliverWay.equals("12") ) {
            commit_oeder_tv.setBackgroundResource(R.drawable.bg_b30d19_bf0714_10);
        } else {
            commit_oeder_tv.setBackgroundResource(R.drawable.bg_eeeeee_3);
        }
    }

    /**
     * 是否选择配送到店
     * @return
     */
    private boolean hasCheckDeliveryTosStore(){
        // True as soon as one row has chosen way 7; dataList must not be null.
        for(OrderTradeBean bean : dataList){
            if(bean.getSelectMoreType() == 7){
                return true;
            }
        }
        return false;
    }

    /**
     * Shows LogisticsDialog once per load, only when tips exist and some row chose way 7, and then
     * sends the tips query.
     */
    private void showLogisticsDialog(){
        Log.v("test","dataList:="+dataList);
        Log.v("test","mTipsList:="+mTipsList);
        if(dataList == null || dataList.isEmpty()){
            return;
        }
        boolean hasCheckDeliveryTosStore = hasCheckDeliveryTosStore();
        boolean hasTips = mTipsList != null && !mTipsList.isEmpty();
        Log.v("test","是否Check配送到店：="+hasCheckDeliveryTosStore);
        if(!isShowLogisticsDialog && hasTips && hasCheckDeliveryTosStore){
            new LogisticsDialog(this, mTipsList).show();
            isShowLogisticsDialog = true;

            //异步请求配送提示信息
            queryDeliveryTipsAfterSelect();
        }

    }
    /**
     * Resets a row's selection to 0 when its chosen way is not among its split types; rows without
     * split types keep their choice. Example: split types 1 and 4 with way 7 chosen give 0, which
     * clickCommit then rejects.
     */
    private void judgmentDeliverTypes(List<OrderTradeBean> dataList) {
        if (!CollectionVerify.isEffective(dataList)) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            OrderTradeBean orderTradeBean = dataList.get(i);
            int selectMoreType = orderTradeBean.getSelectMoreType();
            int[] spliteTypes = orderTradeBean.getSpliteType();
            boolean isAuth = false;
            if(spliteTypes != null && spliteTypes.length > 0){
                for (int j : spliteTypes) {
                    if (j == selectMoreType) {
                        isAuth = true;
                        break;
                    }
                }
            }
            if (!isAuth) {
                if(spliteTypes == null || spliteTypes.length == 0){

                }else{
                    dataList.get(i).setSelectMoreType(0);
                }
            }
        }
    }

    @Override
    public void getDeliverListFailed(BaseResCallBack<GetOrderDeliverBean> callBack) {
        showToast(callBack.getMessage());

    }

    @Override
    public void getFreightTempDescSuccess(BaseResCallBack<GetOrderDeliverBean> callBack) {

    }

    @Override
    public void getFreightTempDescFailed(BaseResCallBack<GetOrderDeliverBean> callBack) {

    }

    /**
     * The server accepted the way-7 totals, so the row checks in clickCommit run next.
     */
    @Override
    public void checkSubmitTradeDeliveryToStoreSuccess(BaseResCallBack<GetOrderDeliverBean> callBack) {
        clickCommit();
    }

    @Override
    public void checkSubmitTradeDeliveryToStoreFailed(BaseResCallBack<GetOrderDeliverBean> callBack) {
       showToast(callBack.getMessage());

    }

    /**
     * Applies the server's per-store delivery rules to the rows. Each row is reset to not free,
     * with way 2. A matching company type 0 store fills its split ways, remarks, threshold, free
     * flag and default selection and sets selfStoreGoodsCount. A matching type 1 or 2 store does
     * the same, keeping its threshold in threeStoreCountMap. Stores of other company types are not
     * matched.
     */
    private void divillChaneNewComputer(List<GetOrderDeliverBean.DeliverBeanInfo> DeliverBeanInfoIOList) {
        // Reset first, so with no own-store match the threshold stays 0 and clickCommit skips
        // those checks.
        selfStoreGoodsCount = 0;
        for (OrderTradeBean orderTradeBean : dataList) {
          /*恢复默认参数*/
            orderTradeBean.setFreeDeliver(false);
            orderTradeBean.setDeliverWay(2);
            List<OrderTradeBean.TradeItem> tradeItems = orderTradeBean.getAllTradeItems();
            if(tradeItems != null && tradeItems.size() > 0){
                OrderTradeBean.TradeItem tradeItem  = tradeItems.get(0);
                Log.e(TAG, "tradeItem.getGoodsNum(): "+tradeItem.getGoodsNum() );
                // Each rule applies only to the row whose first trade item has the same store id.
                if(DeliverBeanInfoIOList != null && DeliverBeanInfoIOList.size() > 0){
                    for(GetOrderDeliverBean.DeliverBeanInfo bean : DeliverBeanInfoIOList){
                        if(tradeItem.getCompanyType()==0){
                            if(bean.getStoreId() ==tradeItem.getStoreId()){

                                String deliverWayStr = bean.getDeliverWay();
                                String freeNumberStr = bean.getFreightFreeNumber();
                                String deliverWayDescStr = bean.getDeliverWayDesc();
                                String deliveryRemark = bean.getDeliveryRemark();
                                orderTradeBean.setMoreLine(true);
                                orderTradeBean.setMallBulkMarketId(bean.getMallBulkMarketId());
                                orderTradeBean.setMallSupplierTabId(bean.getMallSupplierTabId());
                                orderTradeBean.setLogisticsCompanyVOTYB(bean.getLogisticsCompanyVOTYB());
                                orderTradeBean.setLogisticsCompanyVOZDZX(bean.getLogisticsCompanyVOZDZX());
                                int deliverWay =0;
                                int index = 0;
                                int[] spliteTypes = null;
                                // Example: ways "6,1,4" give split types 6, 1 and 4, and
                                // deliverWay becomes 4 with index 2, because way 6 is never kept
                                // as the default and the last other way wins.
                                if(!TextUtils.isEmpty(deliverWayStr)){
                                    String[] splitDeliverWays = deliveryRemark.split("\\,") ;
                                    String[] deliverWays = deliverWayStr.split("\\,");
                                    if(deliverWays.length > 0){
                                        spliteTypes = new int[deliverWays.length];
                                    }
                                    for(int i=0 ; i <deliverWays.length ; i++){
                                        if(deliverWays[i].equals("6")){
                                            //6 代表自提
                                        }else{
                                            deliverWay =  TextUtils.isEmpty(deliverWays[i]) ? 0 : Integer.parseInt(deliverWays[i]);
                                            index = i;
                                        }

                                        spliteTypes[i] = Integer.parseInt(deliverWays[i]);
                                        orderTradeBean.getDeliveryRemarks().put(Integer.parseInt(deliverWays[i]), splitDeliverWays[i]);
                                    }
                                    orderTradeBean.setSpliteName(deliverWayDescStr.split("\\,"));
                                    orderTradeBean.setSpliteType(spliteTypes);
                                }else{
                                    deliverWay = TextUtils.isEmpty(deliverWayStr) ? 0 : Integer.parseInt(deliverWayStr);
                                }
                                int minOrderFree = 0;
                                // The threshold is taken at the index of the chosen way. Example:
                                // "0,5,10" with index 2 gives 10, and 12 goods then set the row as
                                // free.
                                if(freeNumberStr.contains(",")){
                                    String[] freeNumberStrs = freeNumberStr.split("\\,");
                                    minOrderFree = TextUtils.isEmpty(freeNumberStrs[index]) ? 0 :Integer.parseInt(freeNumberStrs[index]);
                                }else{
                                    minOrderFree = TextUtils.isEmpty(freeNumberStr) ? 0 : Integer.parseInt(freeNumberStr);
                                }

                                if(tradeItem.getGoodsNum()  >= minOrderFree){
                                    orderTradeBean.setFreeDeliver(true);
                                }

                                    if(bean.getHomeFlagDTO()!=null){
                                        orderTradeBean.setHomeFlagDTO(bean.getHomeFlagDTO());
                                    }
                                orderTradeBean.setToStorePickSit(bean.getToStorePickSit());


                                // Example: ways "6,1,4" with thresholds "0,5,10" map 6 to 0, 1 to
                                // 5 and 4 to 10. With 3 goods, the first split type whose
                                // threshold is met is 6, so 6 becomes the default selection.
                                Map<Integer, Integer> haveDeliverWaysMap = getHaveDeliverWays(deliverWayStr, freeNumberStr,tradeItem.getGoodsNum());
                                orderTradeBean.setHaveDeliverWays(haveDeliverWaysMap);

                                orderTradeBean.setDeliverWay(deliverWay);
                                orderTradeBean.setByNumber(tradeItem.getGoodsNum());
                                if(orderTradeBean.getSpliteType()!=null){
                                    for(int type : orderTradeBean.getSpliteType()){
                                        if(haveDeliverWaysMap.get(type)!=null&&haveDeliverWaysMap.get(type)<=tradeItem.getGoodsNum()){
                                            orderTradeBean.setSelectMoreType(type);
                                            break;
                                        }
                                    }
                                }
                                selfStoreGoodsCount = minOrderFree;
                            }
                        }else if((tradeItem.getCompanyType()==1||tradeItem.getCompanyType()==2)){
                            if(bean.getStoreId() ==tradeItem.getStoreId()){
                                String deliverWayStr = bean.getDeliverWay();
                                String freeNumberStr = bean.getFreightFreeNumber();
                                String deliverWayDescStr = bean.getDeliverWayDesc();
                                String deliveryRemark = bean.getDeliveryRemark();
                                orderTradeBean.setMoreLine(true);
                                orderTradeBean.setToStorePickSit(bean.getToStorePickSit());
                                orderTradeBean.setMallBulkMarketId(bean.getMallBulkMarketId());
                                orderTradeBean.setMallSupplierTabId(bean.getMallSupplierTabId());
                               orderTradeBean.setLogisticsCompanyVOTYB(bean.getLogisticsCompanyVOTYB());
                               orderTradeBean.setLogisticsCompanyVOZDZX(bean.getLogisticsCompanyVOZDZX());
                                int deliverWay =0;
                                int index = 0;
                                int[] spliteTypes = null;
                                if(!TextUtils.isEmpty(deliverWayStr)){
                                    String[] splitDeliverWays = deliveryRemark.split("\\,") ;
                                    String[] deliverWays = deliverWayStr.split("\\,");
                                    if(deliverWays.length > 0){
                                        spliteTypes = new int[deliverWays.length];
                                    }
                                    for(int i=0 ; i <deliverWays.length ; i++){
                                        if(deliverWays[i].equals("6")){
                                            //6 代表自提
                                        }else{
                                            deliverWay =  TextUtils.isEmpty(deliverWays[i]) ? 0 : Integer.parseInt(deliverWays[i]);
                                            index = i;
                                        }

                                        spliteTypes[i] = Integer.parseInt(deliverWays[i]);
                                        // A way with no matching remark part gets an empty remark.
                                        if (i < splitDeliverWays.length) {
                                            orderTradeBean.getDeliveryRemarks().put(Integer.parseInt(deliverWays[i]), splitDeliverWays[i]);
                                        } else {
                                            orderTradeBean.getDeliveryRemarks().put(Integer.parseInt(deliverWays[i]), "");
                                        }
                                    }
                                    orderTradeBean.setSpliteName(deliverWayDescStr.split("\\,"));
                                    orderTradeBean.setSpliteType(spliteTypes);
                                }else{
                                    deliverWay = TextUtils.isEmpty(deliverWayStr) ? 0 : Integer.parseInt(deliverWayStr);
                                }
                                int minOrderFree = 0;
                                if(freeNumberStr.contains(",")){
                                    String[] freeNumberStrs = freeNumberStr.split("\\,");
                                    minOrderFree = TextUtils.isEmpty(freeNumberStrs[index]) ? 0 :Integer.parseInt(freeNumberStrs[index]);
                                }else{
                                    minOrderFree = TextUtils.isEmpty(freeNumberStr) ? 0 : Integer.parseInt(freeNumberStr);
                                }

                                if(tradeItem.getGoodsNum()  >= minOrderFree){
                                    orderTradeBean.setFreeDeliver(true);
                                }
                                if(bean.getHomeFlagDTO()!=null){
                                    orderTradeBean.setHomeFlagDTO(bean.getHomeFlagDTO());
                                }

                                Map<Integer, Integer> haveDeliverWaysMap = getHaveDeliverWays(deliverWayStr, freeNumberStr,tradeItem.getGoodsNum());
                                orderTradeBean.setHaveDeliverWays(haveDeliverWaysMap);
                                orderTradeBean.setDeliverWay(deliverWay);
                                orderTradeBean.setByNumber(tradeItem.getGoodsNum());

                                if(orderTradeBean.getSpliteType()!=null){
                                    for(int type : orderTradeBean.getSpliteType()){
                                        if(haveDeliverWaysMap.get(type)!=null&&haveDeliverWaysMap.get(type)<=tradeItem.getGoodsNum()){
                                            orderTradeBean.setSelectMoreType(type);
                                            break;
                                        }
                                    }

                                }
                                threeStoreCountMap.put(orderTradeBean.getmStoreName(), minOrderFree);
                            }
                        }
                    }
                }

            }
        }
    }


    /**
     * Pairs each way code with the threshold at the same position. Example: "1,4" and "0,10" give
     * 1 to 0 and 4 to 10; goodsNum only goes to the log. Any parse failure, a missing threshold or
     * a null input is caught and gives an empty map. An empty way string fails to parse, so it
     * also gives an empty map.
     */
    public Map<Integer, Integer> getHaveDeliverWays(String deliverWayStr, String freeNumberStr, int goodsNum) {
        try {
            Log.e(TAG, "getHaveDeliverWays: "+deliverWayStr );
            Log.e(TAG, "selfNumber: "+goodsNum );
            String[] deliverWays = deliverWayStr.split("\\,");
            String[] freeNumbers = freeNumberStr.split("\\,");
            Log.e(TAG, "splitArray: "+deliverWays.length );
            Map<Integer, Integer> deliverWaysMap = new HashMap<>();
            for(int i=0 ; i < deliverWays.length ; i++){
                int deliverWay =  Integer.parseInt(deliverWays[i]);
                int number = Integer.parseInt(freeNumbers[i]);
                Log.e(TAG, "deliverWay: "+deliverWay);
                Log.e(TAG, "number: "+number );
                deliverWaysMap.put(deliverWay, number);
                Log.e(TAG, "map.put: "+deliverWay);
            }
            if (deliverWaysMap.size() > 0) {
                return  deliverWaysMap;
            }
        } catch (Exception e) {
            Log.e(TAG, "getHaveDeliverWays error ");
            e.printStackTrace();
        }
        return  new HashMap<>();
    }

    @Override
    public void getTencentListSuccess(BaseResCallBack<IMDetailBean> callBack) {
        if(callBack.getContext() != null){
            List<IMDetailBean.IMDetailBeanInfo> imOnlineServers = callBack.getContext().getImOnlineServerItemRopList();
            // Only the TENCENT_IM service type with at least one online agent opens a chat; other
            // types show the server message, and no agents shows nothing.
            if("TENCENT_IM".equals(callBack.getContext().getCustomerServiceType())){
                if(imOnlineServers != null && imOnlineServers.size() > 0){
                    final String groupId = callBack.getContext().getImGroupId();
                    // An empty group id means no chat can open, so a busy notice is shown.
                    if(TextUtils.isEmpty(groupId)){
                        showToast("客服正忙，请稍后再试");
                        return;
                    }

                    final Bundle bundle = new Bundle();
                    bundle.putInt("chatType", 2);
                    bundle.putString("chatId", groupId);
                    bundle.putString("chatName",  storeName);
                    bundle.putBoolean("isTopChat", false);
                    bundle.putString("faceUrl", "");

                    // When not yet logged in to the chat SDK, it logs in first with the stored
                    // login name, or the other stored name when that is empty. The signature comes
                    // from GenerateTestUserSig and the app id from preferences, and the chat opens
                    // only after a successful login.
                    if (!TUILogin.isUserLogined()) {
                        String accountName = "";
                        if(!TextUtils.isEmpty(XiYaYaPreferencesManage.getInstance().getLoginName())){
                            accountName = XiYaYaPreferencesManage.getInstance().getLoginName();
                        }else{
                            accountName = XiYaYaPreferencesManage.getInstance().getQiangShiLoginName();
                        }
                        String userSig = GenerateTestUserSig.genTestUserSig(accountName);
                        int tencentAppId = XiYaYaPreferencesManage.getInstance().getImAppId();
                        TUILogin.login(XiYaYaApplicationLike.getInstance(), tencentAppId, accountName, userSig, TUIUtils.getLoginConfig(), new TUICallback() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(CommitOrder1AllActivity.this, TGroupChatActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                showToast("请重新登录APP账号，再次联系客服");
                            }
                        });
                    } else {
                        Intent intent = new Intent(CommitOrder1AllActivity.this, TGroupChatActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                }

            }else{
                showToast(callBack.getMessage());
            }

        }

    }

    @Override
    public void getTencentListFailed(BaseResCallBack<IMDetailBean> callBack) {
    }

    /**
     * A refreshed snapshot restarts the whole load chain.
     */
    @Override
    public void refreshSnapshotSuccess(BaseResCallBack<CheckReturn> callBack) {
        //刷新完成后，重新去加载订单商品详情
        checkHomeFlag();
    }

    @Override
    public void refreshSnapshotFailed(BaseResCallBack<CheckReturn> callBack) {
        showToastCenter("加载数据失败！");
    }

    /**
     * Stores the match result and description used by initviar and by the submit check. An
     * answer without a context is ignored.
     */
    private void getcheckAddressByStore(String deliveryAddressId) {
        CheckAddressByStoreBody childBody = new CheckAddressByStoreBody();
        childBody.setDeliveryAddressId(deliveryAddressId);
        childBody.setCustomerId(XiYaYaApplicationLike.userBean.getCustomerId());
        // The request runs on the schedulers from RetrofitClient.applySchedulers, so onNext can
        // update views.
        mGoodsDetailManager.getcheckAddressByStore(childBody)
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<BaseResCallBack<CheckAddressByStoreBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<CheckAddressByStoreBean> baseResCallBack) {
                        if (baseResCallBack == null || baseResCallBack.getContext() == null) {
                            return;
                        }
                        matchResult=baseResCallBack.getContext().getMatchResult();
                        // Any value other than "true" keeps the mismatch text, which also blocks
                        // submitting on way 12; a match clears it.
                        if (!"true".equals(matchResult)) {
                            paisong=baseResCallBack.getContext().getMatchDesc();
                            tv_paisong.setText(""+baseResCallBack.getContext().getMatchDesc());
                        }else {
                            paisong="";
                            tv_paisong.setText("");
                        }
                        initviar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the activity's shared error handler, and matchResult and
                        // paisong keep their earlier values.
                        CommitOrder1AllActivity.this.onAllError(e);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
