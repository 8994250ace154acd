/*
 * Shows one tab of the user's order list, filtered by the orderType argument, and runs the
 * per-order actions behind the buttons on each row. initView builds the request filter and wires
 * the adapter's button callback, which dispatches on the button's text to cancel, pay, review,
 * reorder, track, upload, confirm, refund or pickup flows. The networked flows call a presenter
 * and continue in the matching success or failure callback further down. Pages accumulate in
 * dataList, and some tabs regroup merged orders in sortList before the adapter gets them.
 * clickBean, orderId, orderIsSuccess, wallPayType and totalMoney carry the tapped order's state
 * between the asynchronous steps, so a later callback reads whichever row was tapped last.
 */
package com.calvelio.shop.ui.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.entity.ServerErrorEntity;
import com.calvelio.shop.base.fragment.BaseFragment;
import com.calvelio.shop.dialog.GifDialog;
import com.calvelio.shop.dialog.NormalDialog;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.common.MyRefreshLayout;
import com.calvelio.shop.ui.devanning.Bean.RequestMergeOrderBean;
import com.calvelio.shop.ui.devanning.contract.NewEnjoyDevanningContract;
import com.calvelio.shop.ui.devanning.presenter.NewEnjoyShopCarDevanningPresenter;
import com.calvelio.shop.ui.home.bean.CheckHomeFlagBean;
import com.calvelio.shop.ui.home.bean.CommitOrderBean;
import com.calvelio.shop.ui.home.bean.LogisticsBaseInfoBean;
import com.calvelio.shop.ui.home.bean.MarketingSingleGoodsResponse;
import com.calvelio.shop.ui.home.bean.PreCommitOrder_OrderGoodsInfoBean;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetail_AddGoods2ShopCarBean;
import com.calvelio.shop.ui.home.contract.NewEnjoyShopCarContract;
import com.calvelio.shop.ui.home.contract.SupermarketEnjoyShopCarContract;
import com.calvelio.shop.ui.home.event.RefreshOrderEvent;
import com.calvelio.shop.ui.home.presenter.NewEnjoyShopCarPresenter;
import com.calvelio.shop.ui.home.presenter.SuperMarketEnjoyShopCarPresenter;
import com.calvelio.shop.ui.mine.activity.EvaluateActivity;
import com.calvelio.shop.ui.mine.event.Change2ShopCarViewEvent;
import com.calvelio.shop.ui.order.Activity.ApplyQuitGoodsActivity;
import com.calvelio.shop.ui.order.Activity.ApplyRefundActivity;
import com.calvelio.shop.ui.order.Activity.EditOffLineOrderActivity;
import com.calvelio.shop.ui.order.Activity.LogisticInfoActivity;
import com.calvelio.shop.ui.order.Activity.LogisticTravelActivity;
import com.calvelio.shop.ui.order.Activity.PayOrderActivity;
import com.calvelio.shop.ui.order.Bean.CheckOrderBean;
import com.calvelio.shop.ui.order.Bean.CheckOrderQuitBean;
import com.calvelio.shop.ui.order.Bean.CheckReturn;
import com.calvelio.shop.ui.order.Bean.MergeOrderInfoBean;
import com.calvelio.shop.ui.order.Bean.OrderPayDefaultBean;
import com.calvelio.shop.ui.order.Bean.RequestCheckOrderBean;
import com.calvelio.shop.ui.order.Bean.RequestCheckReturn;
import com.calvelio.shop.ui.order.Bean.RequestUserOrderBean;
import com.calvelio.shop.ui.order.Bean.UserOrderDataBean;
import com.calvelio.shop.ui.order.OrderManager;
import com.calvelio.shop.ui.order.adapter.UserOrderNewAdapter;
import com.calvelio.shop.ui.order.contract.CheckPayOrderContract;
import com.calvelio.shop.ui.order.contract.CommitOrderAllContract;
import com.calvelio.shop.ui.order.contract.GetUserOrderDataContract;
import com.calvelio.shop.ui.order.dialog.CheckOrderDialog;
import com.calvelio.shop.ui.order.dialog.GoPayFailDialog;
import com.calvelio.shop.ui.order.presenter.CheckPayOrderPresenter;
import com.calvelio.shop.ui.order.presenter.CommitOrderAllPresenter;
import com.calvelio.shop.ui.order.presenter.GetUserOrderDataPresenter;
import com.calvelio.shop.ui.shopcar.bean.CheckStockAndPurchaseResponse;
import com.calvelio.shop.ui.shopcar.bean.RequestSaveCcbImageBean;
import com.calvelio.shop.ui.shopcar.dialog.CheckOrderBottomDialog;
import com.calvelio.shop.util.GlideEngine;
import com.calvelio.shop.util.ListCopyUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link OrderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OrderFragment extends BaseFragment<GetUserOrderDataPresenter>
        implements GetUserOrderDataContract.View, CheckPayOrderContract.View,
        NewEnjoyShopCarContract.View, SupermarketEnjoyShopCarContract.View,
        NewEnjoyDevanningContract.View,
        GetUserOrderDataContract.PayOrderView , CommitOrderAllContract.View {

    private static final String TAG = "dsl";

    private boolean isLoadData;
    private boolean isVisibleToUser;
    /**
     * Tab label read from the arguments in initView; it picks the request filter there and decides
     * in getUserOrderSuccess whether results go through sortList or straight to the adapter.
     */
    private String orderType;
    @BindView(R.id.order_rc)
    RecyclerView orderRc;
    @BindView(R.id.refreshLayout)
    MyRefreshLayout refreshLayout;
    private UserOrderNewAdapter userOrderAdapter;
    @BindView(R.id.empty_group)
    Group emptyGroup;
    /**
     * Zero-based page index sent as pageNum. Refresh resets it to 0, load-more increments it
     * before requesting, and getUserOrderFailed steps it back after a failed load-more so the same
     * page is asked for again next time.
     */
    private int currentPagePostion = 0;
    /**
     * Page size sent with every request; together with the index it selects rows 30 at a time,
     * e.g. index 2 asks for the third block of 30.
     */
    private int currentPageSize = 30;
    private boolean fragmentIsInit;

    /**
     * Every row fetched since the last refresh, appended page by page. The adapter receives either
     * this list itself or a regrouped list built from it, and deleteOrderById removes the deleted
     * order from both.
     */
    private List<UserOrderDataBean.ContentBean> dataList = new ArrayList<>();
    /**
     * Built once in initView with the tab's state filters; requestData only rewrites its page
     * number and size before each call.
     */
    private RequestUserOrderBean requestUserOrderBean;
    private CheckPayOrderPresenter checkPayOrderPresenter;
    /**
     * True when the tapped order's flow state is CONFIRMED or COMPLETED. applyRefund uses it to
     * choose the return-goods screen over the refund screen, and checkOrderIsQuitSuccess uses it
     * to decide whether a non-empty check result still lets the request go ahead.
     */
    private boolean orderIsSuccess;
    /**
     * Id of the order whose refund is being checked, stored before the asynchronous check and read
     * back by applyRefund when the result arrives.
     */
    private String orderId;
    private NewEnjoyShopCarPresenter newEnjoyShopCarPresenter;
    private OrderManager mOrderManager;
    private SuperMarketEnjoyShopCarPresenter superMarketEnjoyShopCarPresenter;
    private NewEnjoyShopCarDevanningPresenter newEnjoyShopCarDevanningPresenter;
    /**
     * Row whose button was tapped last. The payment, refund and voucher-upload callbacks read it
     * after their network calls return, and the merge dialog changes its merge flag before payment
     * continues.
     */
    private UserOrderDataBean.ContentBean clickBean;
    private GifDialog mDialog;
    private boolean isClick;
    private NormalDialog confirmDialog;
    private CommitOrderAllPresenter commitOrderAllPresenter;
    /**
     * Images chosen in the last picker session; they are preselected the next time the picker
     * opens and replaced by whatever the picker returns.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    private Disposable disposable;
    /**
     * Amount for a merged payment, set only when the merge dialog is confirmed and cleared on
     * every pay tap, so an amount from an earlier order is not forwarded to the payment screen.
     */
    private String totalMoney;
    private int wallPayType;//1 使用余额，0 不使用余额  传入支付页

    public OrderFragment() {
        // Required empty public constructor
    }

    /**
     * Returns the order-list presenter this fragment is typed with and, as a side effect, creates
     * the secondary presenters for pay checks, the three cart kinds and image upload, each taking
     * this fragment as its view.
     */
    @Override
    protected GetUserOrderDataPresenter getPresenter() {
        checkPayOrderPresenter = new CheckPayOrderPresenter(this);
        newEnjoyShopCarPresenter = new NewEnjoyShopCarPresenter(this);
        superMarketEnjoyShopCarPresenter = new SuperMarketEnjoyShopCarPresenter(this);
        newEnjoyShopCarDevanningPresenter = new NewEnjoyShopCarDevanningPresenter(this);
        commitOrderAllPresenter = new CommitOrderAllPresenter(this);
        return new GetUserOrderDataPresenter(this);
    }

    /**
     * Stores the tab label under the key orderType, which initView reads back. A label not matched
     * by the switches in initView and getUserOrderSuccess falls to their default branches: no
     * state filter and no regrouping.
     */
    public static OrderFragment newInstance(String orderType) {
        Bundle args = new Bundle();
        args.putString("orderType", orderType);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutView() {
        return R.layout.fragment_order;
    }

    /**
     * Sets up the list, the refresh controls and the row-button handling, then prepares the
     * request for this tab; no data is fetched here, the first page comes from onResume calling
     * refreshData.
     */
    @Override
    protected void initView(View v) {
        super.initView(v);
        mOrderManager = new OrderManager();
        userOrderAdapter = new UserOrderNewAdapter(getActivity());
        orderRc.setLayoutManager(new LinearLayoutManager(getRContext()));
        orderRc.setAdapter(userOrderAdapter);
        initRefrushViewParams();
        userOrderAdapter.setItemHandClickListener(new UserOrderNewAdapter.OnItemHandClickListener() {
            @Override
            public void childClick(View childView, UserOrderDataBean.ContentBean data,int position) {
                // Chooses the wallet flag passed on to the payment screen: a balance amount above
                // zero, e.g. 12.50, gives 1; zero, a negative amount or a null balance gives 0.
                // The merge confirmation in queryMergePaidListSuccess overrides it with 0.
                if (data.getTradePrice().getBalancePrice() != null) {
                    //余额支付
                    if (data.getTradePrice().getBalancePrice().compareTo(BigDecimal.ZERO) > 0) {
                        wallPayType = 1;
                    } else {
                        //不使用余额
                        wallPayType = 0;
                    }
                } else {
                    //不使用余额
                    wallPayType = 0;
                }
                // Saved before dispatch because the later asynchronous callbacks of the pay,
                // refund and upload flows read the tapped row from this field rather than from the
                // click.
                clickBean = data;
                // The tapped child is cast to TextView and its visible label, not its view id,
                // selects the case below, so a label text changed in the adapter's layout no
                // longer matches any case and the tap does nothing.
                TextView textView = (TextView) childView;
                String text = textView.getText().toString();
                switch (text) {
                    case "取消订单": {
                        cancelOrder(data);
                    }
                    break;
                    case "去支付": {
                        // Starts the payment chain: queryMergePaySuccess decides between a direct
                        // pay check and the merge dialog, then checkPayOrderSuccess, then
                        // oderListForGOPaySuccess opens the payment screen.
                        totalMoney = null;
                        checkPayOrderPresenter.queryMergePay(data.getParentId());
                    }
                    break;
                    case "修改评价":
                    case "顾客评价": {
                        // The evaluation screen receives this button's tag as a string, so the
                        // adapter must set a tag on review buttons for this call to work.
                        String tag = childView.getTag().toString();
                        Intent intent = new Intent(getActivity(), EvaluateActivity.class);
                        intent.putExtra("tag", tag);
                        startActivity(intent);
                    }
                    break;
                    case "再来一单": {
                        // Merged orders that sortList put in a group of two or more (sortFlag
                        // above zero) are re-added as a whole by their order ids; a lone merged
                        // order gets sortFlag 0 there and takes the per-item path instead.
                        if (data.isMergFlag() && data.getSortFlag() > 0) {
                            RequestMergeOrderBean bean = new RequestMergeOrderBean();
                            bean.setOrderIds(data.getTids());
                            mPresenter.devanningMergeOrderAginAdd2Shopcar(bean);
                        } else {
                            // Copies each trade item's price, SKU id, quantity and devanning id
                            // into one add-to-cart request fixed to ware id 1 with warehouse
                            // matching on.
                            RequestGoodsDetail_AddGoods2ShopCarBean bean = new RequestGoodsDetail_AddGoods2ShopCarBean();
                            bean.setWareId(1);
                            bean.setMatchWareHouseFlag(true);
                            for (UserOrderDataBean.ContentBean.TradeItemsBean datum : data.getTradeItems()) {
                                RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean info = new RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean();
                                info.setPrice(datum.getPrice());
                                info.setGoodsInfoId(datum.getSkuId());
                                info.setBuyCount(datum.getNum());
                                info.setDevanningId(datum.getDevanningId());
                                bean.getGoodsInfos().add(info);
                            }
                            // Sale type 1 goes to the supermarket cart whatever the ware id; sale
                            // type 0 needs the ware id to equal RetrofitClient.WARE_ID and sale
                            // type 2 needs RetrofitClient.BULK_WARE_ID. For example, sale type 0
                            // with a different ware id matches none of these and ends in the
                            // close-only notice below; each cart's success callback leaves for the
                            // main screen's cart.
                            if (data.getSaleType() == 1) {
                                //超市购物车
                                superMarketEnjoyShopCarPresenter.moreShopEnjoyShopCarForSupermarket(bean);
                            } else if (RetrofitClient.WARE_ID.equals(String.valueOf(data.getWareId())) && data.getSaleType() == 0) {
                                //常规购物车
                                newEnjoyShopCarPresenter.moreShopEnjoyShopCar(bean);
                            } else if (RetrofitClient.BULK_WARE_ID.equals(String.valueOf(data.getWareId())) && data.getSaleType() == 2) {
                                //拆箱购物车
                                newEnjoyShopCarDevanningPresenter.moreShopEnjoyDevanning(bean);
                            } else {
                                // Both buttons of this notice only dismiss it; no goods are added.
                                NormalDialog onlySureDialog = new NormalDialog(mContext);
                                onlySureDialog.show();
                                onlySureDialog.setDataContentByNoCancel("温馨提示", "您的收货地址发生了变化，不允许再次购买", "关闭");
                                onlySureDialog.setOnConfirmListener(new NormalDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirmLeft(View v) {
                                        onlySureDialog.dismiss();
                                    }

                                    @Override
                                    public void onConfirmRight(View v) {
                                        onlySureDialog.dismiss();
                                    }
                                });
                            }
                        }
                    }
                    break;
                    case "查看物流": {
                        // Nothing happens when the order has no supplier. Company types 1 and 2
                        // show the first delivery's logistics in a popup; any other type opens the
                        // travel screen with the whole order passed as a serializable extra under
                        // PARAM_ORDER.
                        if (data.getSupplier() != null) {
                            if (1 == data.getSupplier().getCompanyType() || 2 == data.getSupplier().getCompanyType()) {
                                CheckOrderDialog checkOrderDialog = new CheckOrderDialog(getRContext());
                                List<UserOrderDataBean.ContentBean.TradeDeliversSmallBean> tradeDelivers = data.getTradeDelivers();
                                // The popup is shown only when at least one delivery exists; if
                                // that first delivery carries no logistics record the popup still
                                // opens, but without type, time or data set.
                                if (tradeDelivers != null && tradeDelivers.size() > 0) {
                                    UserOrderDataBean.ContentBean.LogistiInfo logistics = tradeDelivers.get(0).getLogistics();
                                    if (logistics != null) {
                                        checkOrderDialog.setType(data.getDeliverWay());
                                        // Deliver way 6 is the pickup case also handled by the
                                        // pickup-info button; here it adds the pickup note, but
                                        // only when the network record is present.
                                        if (data.getDeliverWay() == 6 && data.getNetWorkVO() != null) {
                                            checkOrderDialog.setTime(data.getNetWorkVO().getPickNote());
                                        }
                                        checkOrderDialog.setData(logistics);
                                    }
                                    new XPopup.Builder(getRContext()).asCustom(checkOrderDialog).show();
                                }
                            } else {
                                Intent intent = new Intent(getRContext(), LogisticTravelActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("PARAM_ORDER", data);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }
                    break;
                    case "上传凭证": {
                        //1.点击按钮后跳转到系统相册选择图片,开启图片选择框
                        PictureSelector.create(getActivity()).openGallery(PictureMimeType.ofImage())
                                .selectionData(mediaList)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .compress(true)
                                .maxSelectNum(8)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                    break;
                    case "确认收货": {
                        isClick = true;
                        // Receipt is confirmed on the logistics info screen, which gets the order
                        // id as tid; the list refreshes in onResume on return.
                        Intent intent = new Intent(getRContext(), LogisticInfoActivity.class);
                        intent.putExtra("tid", data.getId());
                        startActivity(intent);
                    }
                    break;
                    case "退货退款": {
                        // Orders still waiting for transport first go through checkReturn, whose
                        // success continues in checkReturnSuccess; the other branch skips that
                        // check and goes straight to checkOrderIsQuit with the same flow-state
                        // rule.
                        if (data.isWaitTransport()) {
                            RequestCheckReturn rcr = new RequestCheckReturn();
                            rcr.setTid(data.getId());
                            mPresenter.checkReturn(rcr);
                        } else {
                            orderId = clickBean.getId();
                            // Flow state CONFIRMED or COMPLETED sets orderIsSuccess true, any
                            // other state sets it false; a null trade state here would throw
                            // before the request is made.
                            if ("CONFIRMED".equals(clickBean.getTradeState().getFlowState())) {
                                orderIsSuccess = true;
                            } else {
                                if ("COMPLETED".equals(clickBean.getTradeState().getFlowState())) {
                                    orderIsSuccess = true;
                                }else{
                                    orderIsSuccess = false;
                                }
                            }
                            mPresenter.checkOrderIsQuit(clickBean.getId());
                        }
                    }
                    break;
                    case "自提信息": {
                        if (data.getSupplier() != null) {
                            // Only deliver way 6 with a network record shows the pickup popup,
                            // filled with the pickup address and note; other orders and orders
                            // without a supplier get no response to the tap.
                            if (data.getDeliverWay() == 6) {
                                //为自提订单
                                CheckOrderDialog checkOrderDialog = new CheckOrderDialog(getActivity());
                                checkOrderDialog.setType(data.getDeliverWay());
                                if (data.getNetWorkVO() != null) {
                                    checkOrderDialog.setPickData(data.getNetWorkVO().getNetworkAddress(), data.getNetWorkVO().getPickNote());
                                    new XPopup.Builder(getActivity()).asCustom(checkOrderDialog).show();
                                }
                            }
                        }
                    }
                    break;

                }
            }

            @Override
            public void deleteOrder(UserOrderDataBean.ContentBean contentBean, int position) {
                // The adapter supplies the row position along with the bean so the row can be
                // removed without searching the adapter list.
                deleteOrderById(contentBean,position);
            }
        });
        orderType = getArguments().getString("orderType");

        // The adapter gets the same tab label so it can vary rows by tab.
        userOrderAdapter.setOrderType(orderType);
        requestUserOrderBean = new RequestUserOrderBean();
        requestUserOrderBean.setPageNum(currentPagePostion);
        requestUserOrderBean.setPageSize(currentPageSize);
        // Three tabs send no state filter at all; the others set either a pay state or a flow
        // state and set the other field to an empty string. The two tabs whose case sets flow
        // state DELIVERED send identical filters.
        switch (orderType) {
            case "全部":
                break;
            case "待审核":
                break;
            case "待确认":
                break;
            case "待付款":
                requestUserOrderBean.setPayState("NOT_PAID");
                requestUserOrderBean.setFlowState("");
                break;
            case "待发货":
                requestUserOrderBean.setPayState("");
                requestUserOrderBean.setFlowState("AUDIT");
                break;
            case "待收货":
                requestUserOrderBean.setPayState("");
                requestUserOrderBean.setFlowState("DELIVERED");
                break;
            case "已收货":
                // Preset true for this tab; any refund tap overwrites it from the tapped order's
                // flow state before it is read.
                orderIsSuccess = true;
                requestUserOrderBean.setPayState("");
                requestUserOrderBean.setFlowState("COMPLETED");
                break;
            case "已发货":
                requestUserOrderBean.setPayState("");
                requestUserOrderBean.setFlowState("DELIVERED");
                break;
            case "已付款":
                requestUserOrderBean.setPayState("PAID");
                requestUserOrderBean.setFlowState("");
                break;
            default:
                break;
        }
        fragmentIsInit = true;

    }

    /**
     * Deletes on the server through OrderManager and, on success, removes the row locally instead
     * of refetching. A null bean returns before any request is made.
     */
    private void deleteOrderById(UserOrderDataBean.ContentBean contentBean,int position) {
        if(contentBean == null){
            return;
        }

        mOrderManager.deleteOrderById(contentBean.getId())
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(@NonNull BaseResCallBack baseResCallBack) {
                        // Only a response whose code equals this literal counts as success; any
                        // other non-null response shows its message and leaves both lists
                        // untouched.
                        if(baseResCallBack != null && "K-000000".equals(baseResCallBack.getCode())){
                            showToast("删除成功");
                            // Uses the position captured when the row was tapped; the adapter list
                            // and dataList are trimmed separately because for regrouped tabs they
                            // are different lists.
                            userOrderAdapter.getDataList().remove(position);
                            userOrderAdapter.notifyItemRemoved(position);
                            // dataList is searched by id and only the first match is removed,
                            // since the adapter position need not equal the index in dataList
                            // after sortList reorders rows.
                            for (int i = 0; i < dataList.size(); i++) {
                                if (TextUtils.equals(dataList.get(i).getId(), contentBean.getId())) {
                                    dataList.remove(i);
                                    break;
                                }
                            }
                        }else{
                            if(baseResCallBack != null){
                                showToast(baseResCallBack.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Besides the wrapper's own error handling, the error is also passed to
                        // onAllError.
                        onAllError(e);
                    }
                });
    }

    /**
     * Completed or confirmed orders (orderIsSuccess true) go to the return-goods screen; others go
     * to the refund screen, which also gets the group's order ids when the order is merged into a
     * group of two or more.
     */
    private void applyRefund(String orderId) {
        if (orderIsSuccess) {
            Intent intent = new Intent(getRContext(), ApplyQuitGoodsActivity.class);
            intent.putExtra("tid", orderId);
            startActivity(intent);
        } else {
            if (clickBean.isMergFlag() && clickBean.getSortFlag() > 0) {
                Intent intent = new Intent(getRContext(), ApplyRefundActivity.class);
                intent.putExtra("tid", orderId);
                intent.putExtra("tids", clickBean.getTids());
                startActivity(intent);
            } else {
                Intent intent = new Intent(getRContext(), ApplyRefundActivity.class);
                intent.putExtra("tid", orderId);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                        // The picker result replaces the previous selection, so the next picker
                        // session starts with these images preselected.
                        mediaList = list;
                        uploadImage();
                        break;
                }
                break;
        }
    }

    /**
     * Builds one multipart part named uploadFile per picked image, read from its compressed path,
     * and sends them all in one call whose result arrives in pushEstimateInageSuccess. Entries
     * reporting size 0 or less are skipped: with three picks of which one reports 0, two parts are
     * sent.
     */
    private void uploadImage() {
        List<MultipartBody.Part> list = new ArrayList<>();
        for (LocalMedia localMedia : mediaList) {
            if (localMedia.getSize() > 0) {
                File file = new File(localMedia.getCompressPath());
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("image/*"), file);
                // MultipartBody.Part  和后端约定好Key，这里的partName是用uploadFile
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);
                list.add(body);
            }
        }
        commitOrderAllPresenter.pushEstimateInage(list);
    }

    /**
     * Asks for confirmation first; the left button only closes the dialog and the right one sends
     * the cancel, whose success triggers refreshData through cancelOrderSuccess.
     */
    private void cancelOrder(UserOrderDataBean.ContentBean contentBean) {
        confirmDialog = new NormalDialog(getRContext());
        confirmDialog.show();
        confirmDialog.setDataContent("取消订单", "您确定要取消该订单？", "取消", "确定");
        confirmDialog.setOnConfirmListener(new NormalDialog.OnConfirmListener() {
            @Override
            public void onConfirmLeft(View v) {
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirmRight(View v) {
                confirmDialog.dismiss();
                if (contentBean.isMergFlag()) {
                    // A merged order cancels its whole group in one call by joining the group's
                    // ids with commas, e.g. ids A, B and C become A,B,C; the comma is left out
                    // after the last id.
                    StringBuilder tids = new StringBuilder();
                    for (int i = 0; i < contentBean.getTids().length; i++) {
                        tids.append(contentBean.getTids()[i]);
                        if (i != contentBean.getTids().length - 1) {
                            tids.append(",");
                        }
                    }
                    mPresenter.cancelOrder(tids.toString());
                } else {
                    mPresenter.cancelOrder(contentBean.getId());
                }
            }
        });
        confirmDialog.show();
    }

    /**
     * Registers for RefreshOrderEvent while the fragment is started; onStop unregisters, and
     * onResume reloads on return anyway, so events missed while stopped are not needed to show
     * current data.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    private void initRefrushViewParams() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getRContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getRContext()));
        // Pull-down refresh restarts from page 0 and drops the accumulated rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Load-more advances the page index before requesting; getUserOrderFailed undoes the step
        // if the request fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                currentPagePostion++;
                requestData();
            }
        });
    }

    /**
     * 刷新
     */
    private void refreshData() {
        // Resetting the index and clearing dataList makes the next response start a new list
        // instead of appending to the old one.
        currentPagePostion = 0;
        dataList.clear();

        requestData();
    }

    /**
     * Delivered on the main thread because refreshData leads to view updates in
     * getUserOrderSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshOrderEvent event) {
        refreshData();
    }

    /**
     * Copies the current page fields into the shared request before each call; the tab's state
     * filters set in initView stay as they are.
     */
    private void requestData() {
        requestUserOrderBean.setPageNum(currentPagePostion);
        requestUserOrderBean.setPageSize(currentPageSize);
        mPresenter.getUserOrder(requestUserOrderBean);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only recorded here; loading is driven by onResume, pull-to-refresh, load-more and
        // events, not by this visibility flag.
        this.isVisibleToUser = isVisibleToUser;
        Log.i("TestFragment", "orderType = " + orderType + "  isVisibleToUser = " + isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the payment, refund, evaluation or logistics
        // screens reloads page 0 and shows fresh order states.
        currentPagePostion = 0;
        refreshData();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        isClick = true;
    }

    @Override
    public void getUserOrderSuccess(@NonNull BaseResCallBack<UserOrderDataBean> callBack) {
        if (callBack == null || callBack.getContext() == null || callBack.getContext().getContent() == null) {
            emptyGroup.setVisibility(View.VISIBLE);
        } else {
            isLoadData = true;
            List<UserOrderDataBean.ContentBean> dta = callBack.getContext().getContent();

            if (dta == null) {
                return;
            }
            // Load-more stays enabled while the zero-based page index is below the total page
            // count; with totalPages 3, indexes 0 to 2 keep it on and index 3 marks no more data.
            // The indicators close after 100 ms and report success.
            if (currentPagePostion < callBack.getContext().getTotalPages()) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(100, true, false);
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(100, true, false);
                }
            } else {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(100, true, true);
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(100, true, true);
                }
            }
            // The empty view follows the accumulated list, so an empty later page does not hide
            // rows that earlier pages already loaded.
            if (dta.size() > 0) {
                dataList.addAll(dta);
            }
            if (dataList.size() == 0) {
                emptyGroup.setVisibility(View.VISIBLE);
            } else {
                emptyGroup.setVisibility(View.GONE);
            }

            // These tabs regroup merged orders through sortList, which hands the adapter a new
            // list; the other tabs pass dataList itself.
            switch (orderType) {
                case "全部":
                case "待付款":
                case "待发货":
                case "待审核":
                    sortList(dataList);
                    break;
                default:
                    userOrderAdapter.setDataList(dataList);
                    break;
            }
        }
    }

    /**
     * Walks the accumulated rows in server order and gathers consecutive merged orders that share
     * a parent id into groups, while plain orders pass through in place. Each group is sorted by
     * sortFlag, a lone member's flag is set to 0, and the group's summed total goes on its last
     * member. Example: A(merged, parent P, sale type 1, total 10), B(merged, P, sale type 0, total
     * 5), C(plain) gives flags A=3, B=1, then B, A with A carrying 15, then C.
     */
    private void sortList(List<UserOrderDataBean.ContentBean> dataList) {
        List<UserOrderDataBean.ContentBean> newList = new ArrayList<>();
        List<UserOrderDataBean.ContentBean> tmp = new ArrayList<>();
        String pre = null;
        for (int i = 0; i < dataList.size(); i++) {
            UserOrderDataBean.ContentBean item = dataList.get(i);
            if (item.isMergFlag()) {
                if (pre == null) {
                    pre = item.getParentId();
                    // Sale type maps to a position in the group: 0 to 1, 2 to 2, 1 to 3. Within a
                    // group, orders of sale type 0 come first, then 2, then 1; another sale type
                    // keeps whatever sortFlag it already had.
                    switch (item.getSaleType()) {
                        case 1:
                            item.setSortFlag(3);
                            break;
                        case 0:
                            item.setSortFlag(1);
                            break;
                        case 2:
                            item.setSortFlag(2);
                            break;
                    }

                    tmp.add(item);
                } else {
                    // Same parent as the previous merged order, so the item joins the open group.
                    if (pre.equals(item.getParentId())) {
                        switch (item.getSaleType()) {
                            case 1:
                                item.setSortFlag(3);
                                break;
                            case 0:
                                item.setSortFlag(1);
                                break;
                            case 2:
                                item.setSortFlag(2);
                                break;
                        }

                        tmp.add(item);
                    } else {
                        //变化了
                        if (tmp.size() > 0) {
                            Collections.sort(tmp, new Comparator<UserOrderDataBean.ContentBean>() {
                                @Override
                                public int compare(UserOrderDataBean.ContentBean o1, UserOrderDataBean.ContentBean o2) {
                                    return o1.getSortFlag() - o2.getSortFlag();
                                }
                            });
                            // A group of one is marked 0 so the reorder, refund and pay screens
                            // treat it like a plain order rather than as part of a merged group.
                            if (tmp.size() == 1) {
                                tmp.get(0).setSortFlag(0);
                            }

                            // Sums the members' total prices, skipping any member without a price
                            // or total, e.g. 10 and 5 give 15; the sum is stored on the last
                            // member after sorting, so the adapter can show it below the group.
                            BigDecimal price = BigDecimal.ZERO;
                            for (int j = 0; j < tmp.size(); j++) {
                                if (tmp.get(j).getTradePrice() != null && tmp.get(j).getTradePrice().getTotalPrice() != null) {
                                    price = price.add(tmp.get(j).getTradePrice().getTotalPrice());
                                }
                            }
                            tmp.get(tmp.size() - 1).setAllOrderPrice(price);

                            // The finished group passes through ListCopyUtils.deepCopy before
                            // being appended, and tmp is cleared for the next group.
                            newList.addAll(ListCopyUtils.deepCopy(tmp));
                            tmp.clear();
                        }
                        pre = item.getParentId();

                        switch (item.getSaleType()) {
                            case 1:
                                item.setSortFlag(3);
                                break;
                            case 0:
                                item.setSortFlag(1);
                                break;
                            case 2:
                                item.setSortFlag(2);
                                break;
                        }

                        tmp.add(item);
                    }
                }
            } else {
                // A plain order closes any open merged group first so the group stays in front of
                // it. pre is not reset here, but because tmp was flushed, a later merged item with
                // the same parent starts a fresh group.
                if (tmp.size() > 0) {
                    Collections.sort(tmp, new Comparator<UserOrderDataBean.ContentBean>() {
                        @Override
                        public int compare(UserOrderDataBean.ContentBean o1, UserOrderDataBean.ContentBean o2) {
                            return o1.getSortFlag() - o2.getSortFlag();
                        }
                    });
                    if (tmp.size() == 1) {
                        tmp.get(0).setSortFlag(0);
                    }

                    BigDecimal price = BigDecimal.ZERO;
                    for (int j = 0; j < tmp.size(); j++) {
                        if (tmp.get(j).getTradePrice() != null && tmp.get(j).getTradePrice().getTotalPrice() != null) {
                            price = price.add(tmp.get(j).getTradePrice().getTotalPrice());
                        }
                    }
                    tmp.get(tmp.size() - 1).setAllOrderPrice(price);

                    newList.addAll(ListCopyUtils.deepCopy(tmp));
                    tmp.clear();
                }
                newList.add(item);
            }
        }
        // Flushes the last pending group of merged orders, whether or not plain orders came first.
        if (tmp.size() > 0) {
            Collections.sort(tmp, new Comparator<UserOrderDataBean.ContentBean>() {
                @Override
                public int compare(UserOrderDataBean.ContentBean o1, UserOrderDataBean.ContentBean o2) {
                    return o1.getSortFlag() - o2.getSortFlag();
                }
            });
            if (tmp.size() == 1) {
                tmp.get(0).setSortFlag(0);
            }

            BigDecimal price = BigDecimal.ZERO;
            for (int j = 0; j < tmp.size(); j++) {
                if (tmp.get(j).getTradePrice() != null && tmp.get(j).getTradePrice().getTotalPrice() != null) {
                    price = price.add(tmp.get(j).getTradePrice().getTotalPrice());
                }
            }
            tmp.get(tmp.size() - 1).setAllOrderPrice(price);
            newList.addAll(ListCopyUtils.deepCopy(tmp));
            tmp.clear();
        }

        // The adapter gets the regrouped list; dataList keeps the server order so the next page
        // can be appended and regrouped again.
        userOrderAdapter.setDataList(newList);
    }

    @Override
    public void getUserOrderFailed(@NonNull BaseResCallBack<UserOrderDataBean> callBack) {
        // A failed refresh or load-more closes its indicator as failed; only a load-more failure
        // rolls the page index back, e.g. from 2 to 1, and never below 0.
        isLoadData = false;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(false);
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore(false);
            if (currentPagePostion > 0) {
                currentPagePostion--;
            }
        }
        showToast(callBack.getMessage());
    }

    @Override
    public void cancelOrderSuccess(@NonNull BaseResCallBack callBack) {
        // Reloads from page 0 so the cancelled order shows its new state or leaves a filtered tab.
        refreshData();
    }

    @Override
    public void onDestroy() {
        if (disposable != null){
            disposable.dispose();
        }
        if (userOrderAdapter != null) {
            userOrderAdapter.cancelAllTimers();
        }
        if (newEnjoyShopCarPresenter != null) {
            newEnjoyShopCarPresenter.deathView();
        }
        if (superMarketEnjoyShopCarPresenter != null) {
            superMarketEnjoyShopCarPresenter.deathView();
        }
        if (mDialog != null && mDialog.isShow()) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void cancelOrderFailed(@NonNull BaseResCallBack callBack) {
        showToast(callBack.getMessage());
    }

    @Override
    public void oderListForGOPaySuccess(@NonNull BaseResCallBack<CommitOrderBean> callBack) {
        if (callBack.getContext() != null) {
            isClick = true;
            // compareTo ignores scale, so a price of 0.00 also counts as zero and takes the
            // direct-completion path, which refreshes the list in orderPayDefaultSuccess.
            if (new BigDecimal(0).compareTo(callBack.getContext().getPrice()) == 0) {
                //直接完成支付
                OrderPayDefaultBean orderPayDefaultBean = new OrderPayDefaultBean();
                orderPayDefaultBean.setMatchWareHouseFlag(true);
                orderPayDefaultBean.setWareId(1);
                orderPayDefaultBean.getTradeIds().add(callBack.getContext().getTid());
                mPresenter.orderPayDefault(orderPayDefaultBean);
            } else {
                if (clickBean != null) {
                    // Payment type id 0 opens the online payment screen with the order data, the
                    // wallet flag and from set to 1; other ids open the offline order editor with
                    // the order id.
                    if ("0".equals(clickBean.getPayInfo().getPayTypeId())) {
                        //线上支付
                        CommitOrderBean dataBean = callBack.getContext();
                        Intent intent1 = new Intent(getRContext(), PayOrderActivity.class);
                        intent1.putExtra("wallPayType",wallPayType);
                        intent1.putExtra("data", dataBean);
                        intent1.putExtra("from", 1);
                        if (clickBean.isMergFlag()) {
                            intent1.putExtra("mergeFlag", clickBean.isMergFlag());
                        }
                        // The merged total is sent only when the merge dialog set it and the order
                        // is still flagged as merged; cancelling the merge clears that flag and so
                        // keeps the total out.
                        if (!TextUtils.isEmpty(totalMoney) && clickBean.isMergFlag()) {
                            intent1.putExtra("totalMoney", totalMoney);
                        }
                        startActivity(intent1);
                    } else {
                        //线下支付
                        Intent intent1 = new Intent(getRContext(), EditOffLineOrderActivity.class);
                        intent1.putExtra("tid", clickBean.getId());
                        if (clickBean.isMergFlag()) {
                            intent1.putExtra("mergeFlag", clickBean.isMergFlag());
                            intent1.putExtra("tids", clickBean.getTids());
                        }
                        startActivity(intent1);
                    }
                } else {
                    // Without a tapped row the online payment screen opens with no merge extras.
                    CommitOrderBean dataBean = callBack.getContext();
                    Intent intent1 = new Intent(getRContext(), PayOrderActivity.class);
                    intent1.putExtra("data", dataBean);
                    intent1.putExtra("wallPayType",wallPayType);
                    intent1.putExtra("from", 1);
                    startActivity(intent1);
                }
            }
        }
    }


    @Override
    public void oderListForGOPayFailed(@NonNull BaseResCallBack<CommitOrderBean> callBack) {
        showToast(callBack.getMessage());
    }

    @Override
    public void goodsDetail_AddGoods2ShopCarSuccess(@NonNull BaseResCallBack callBack) {
        enterMainActivityAndShopCar();
    }

    @Override
    public void goodsDetail_AddGoods2ShopCarFailed(@NonNull BaseResCallBack callBack) {
        showToast(callBack.getMessage());
    }

    /**
     * A non-empty result lists related orders that are still being processed; then only completed
     * or confirmed orders may continue, and others get a notice. An empty or null list lets any
     * order continue to applyRefund.
     */
    @Override
    public void checkOrderIsQuitSuccess(@NonNull BaseResCallBack<List<CheckOrderQuitBean>> callBack) {
        if (callBack.getContext() != null && callBack.getContext().size() > 0) {
            if (orderIsSuccess) {
                isClick = true;
                applyRefund(orderId);
            } else {
                showToast("该订单关联了处理中的订单，不可再次申请");
            }
        } else {
            isClick = true;
            applyRefund(orderId);
        }
    }

    @Override
    public void checkOrderIsQuitFailed(@NonNull BaseResCallBack<List<CheckOrderQuitBean>> callBack) {
        showToast(callBack.getMessage());
    }

    /**
     * This callback and the other empty ones below are required by the implemented view interfaces
     * and ignore their results.
     */
    @Override
    public void checkStockAndPurchaseSuccess(@NonNull BaseResCallBack<CheckStockAndPurchaseResponse> callBack) {

    }

    @Override
    public void checkStockAndPurchaseFailed(@NonNull BaseResCallBack<CheckStockAndPurchaseResponse> callBack) {

    }

    @Override
    public void onBaseServerError(@NonNull HttpException httpException, @Nullable ServerErrorEntity serverErrorEntity, @NonNull String message) {

    }

    @Override
    public void getLogisticsBaseInfoSuccess(@NonNull BaseResCallBack<LogisticsBaseInfoBean> callBack) {

    }

    @Override
    public void getLogisticsBaseInfoFailed(@NonNull BaseResCallBack<LogisticsBaseInfoBean> callBack) {

    }

    @Override
    public void getCheckHomeFlagFailed(@NonNull BaseResCallBack<CheckHomeFlagBean> callBack) {

    }

    @Override
    public void getCheckHomeFlagSuccess(@NonNull BaseResCallBack<CheckHomeFlagBean> callBack) {

    }

    @Override
    public void singleEnjoyShopCarForPUTFailed(@NonNull BaseResCallBack callBack) {

    }

    @Override
    public void singleEnjoyShopCarForPUTToSupermarketFailed(@NonNull BaseResCallBack callBack) {

    }

    @Override
    public void singleEnjoyShopCarForPOSTSuccess(@NonNull BaseResCallBack callBack) {

    }

    @Override
    public void singleEnjoyShopCarForPOSTToSupermarketSuccess(@NonNull BaseResCallBack callBack) {

    }

    @Override
    public void singleEnjoyShopCarForPOSTFailed(@NonNull BaseResCallBack callBack) {

    }

    @Override
    public void singleEnjoyShopCarForPOSTToSupermarketFailed(@NonNull BaseResCallBack callBack) {

    }

    @Override
    public void singleEnjoyShopCarForPUTToSupermarketSuccess(@NonNull BaseResCallBack callBack) {

    }

    @Override
    public void getMergeOrderInfoSuccess(@NonNull BaseResCallBack<List<MergeOrderInfoBean>> callBack) {

    }

    @Override
    public void getMergeOrderInfoFailed(@NonNull BaseResCallBack<List<MergeOrderInfoBean>> callBack) {

    }

    @Override
    public void orderPayDefaultSuccess(@NonNull BaseResCallBack callBack) {
        // Refreshes only when the response carries content; a response without it leaves the list
        // as it was.
        if (callBack.getContext() != null) {
            refreshData();
        }
    }

    @Override
    public void orderPayDefaultFailed(@NonNull BaseResCallBack callBack) {
        showToast(callBack.getMessage());
    }

    @Override
    public void devanningMergeOrderAginAdd2ShopcarSuccess(@NonNull BaseResCallBack callBack) {
        enterMainActivityAndShopCar();
    }

    @Override
    public void devanningMergeOrderAginAdd2ShopcarFailed(@NonNull BaseResCallBack callBack) {
        showToast(callBack.getMessage());
    }

    @Override
    public void getOrderAllGoodsInfoSuccess(@NonNull BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> callBack) {

    }

    @Override
    public void getOrderAllGoodsInfoFailed(@NonNull BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> callBack) {

    }

    @Override
    public void checkReturnSuccess(@NonNull BaseResCallBack<CheckReturn> callBack) {
        //检测是否可以退款
        if (callBack.getContext() != null) {
            if (callBack.getContext().isCanReturnFlag()) {
                //校验成功
                orderId = clickBean.getId();
                // Same flow-state rule as on the tap: CONFIRMED or COMPLETED makes orderIsSuccess
                // true, then the related-orders check runs in checkOrderIsQuit.
                if ("CONFIRMED".equals(clickBean.getTradeState().getFlowState())) {
                    orderIsSuccess = true;
                } else {
                    if ("COMPLETED".equals(clickBean.getTradeState().getFlowState())) {
                        orderIsSuccess = true;
                    }else{
                        orderIsSuccess = false;
                    }
                }
                mPresenter.checkOrderIsQuit(clickBean.getId());
            }
        }
    }

    @Override
    public void checkReturnFailed(@NonNull BaseResCallBack<CheckReturn> callBack) {
        showToast(callBack.getMessage());
    }

    @Override
    public void singleEnjoyDevanningForPUTSuccess(@NonNull BaseResCallBack callBack) {

    }

    @Override
    public void singleEnjoyDevanningForPUTFailed(@NonNull BaseResCallBack callBack) {

    }

    @Override
    public void singleEnjoyDevanningForPOSTSuccess(@NonNull BaseResCallBack callBack) {

    }

    @Override
    public void singleEnjoyDevanningForPOSTFailed(@NonNull BaseResCallBack callBack) {

    }

    @Override
    public void optimalMarketingGoodsBatchSuccess(@NonNull BaseResCallBack<List<MarketingSingleGoodsResponse>> callBack) {

    }

    @Override
    public void optimalMarketingGoodsBatchFailed(@NonNull BaseResCallBack<List<MarketingSingleGoodsResponse>> callBack) {

    }

    @Override
    public void saveCcbImageSuccess(@NonNull BaseResCallBack baseResCallBack) {
        // The server's message is shown in a long toast for both outcomes of saving the payment
        // voucher.
        ToastUtil.toastLongMessage(baseResCallBack.getMessage());
    }

    @Override
    public void saveCcbImageFailed(@NonNull BaseResCallBack baseResCallBack) {
        ToastUtil.toastLongMessage(baseResCallBack.getMessage());
    }

    @Override
    public void singleEnjoyShopCarForPUTSuccess(@NonNull BaseResCallBack callBack) {
    }

    @Override
    public void moreShopEnjoyShopCarSuccess(@NonNull BaseResCallBack callBack) {
        enterMainActivityAndShopCar();
    }

    @Override
    public void moreShopEnjoyShopCarFailed(@NonNull BaseResCallBack callBack) {
        showToast(callBack.getMessage());
    }

    @Override
    public void moreShopEnjoyShopCarForSupermarketSuccess(@NonNull BaseResCallBack callBack) {
        enterMainActivityAndShopCar();
    }

    @Override
    public void moreShopEnjoyShopCarForSupermarketFailed(@NonNull BaseResCallBack callBack) {
        showToast(callBack.getMessage());
    }

    @Override
    public void moreShopEnjoyDevanningSuccess(@NonNull BaseResCallBack callBack) {
        enterMainActivityAndShopCar();
    }

    /**
     * Used by every successful reorder: posts the event asking the main screen to switch to its
     * cart, starts the main activity class supplied by the application object, and finishes the
     * hosting activity, so getActivity must still be attached here.
     */
    private void enterMainActivityAndShopCar() {
        EventBus.getDefault().post(new Change2ShopCarViewEvent());
        startAct(XiYaYaApplicationLike.getMainActivityClass());
        getActivity().finish();
    }

    @Override
    public void moreShopEnjoyDevanningFailed(@NonNull BaseResCallBack callBack) {
        showToast(callBack.getMessage());
    }

    @Override
    public void checkAddressIsFeeSuccess(BaseResCallBack<Integer> baseResCallBack) {

    }

    @Override
    public void checkAddressIsFeeFailed(BaseResCallBack<Integer> baseResCallBack) {

    }

    /**
     * Types 1, 2 and 3 block payment and show GoPayFailDialog with that type; any other type, or
     * no content at all, continues to oderListForGOPay with the tapped order's id.
     */
    @Override
    public void checkPayOrderSuccess(@NonNull BaseResCallBack<CheckStockAndPurchaseResponse> baseResCallBack) {
        if (baseResCallBack.getContext() != null) {
            switch (baseResCallBack.getContext().getType()) {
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
                    mPresenter.oderListForGOPay(clickBean.getId());
                    break;
            }
        } else {
            mPresenter.oderListForGOPay(clickBean.getId());
        }
    }

    /**
     * The popup shows the message that GoPayFailDialog maps to the given type; payment stops
     * there.
     */
    private void showDialogTmp(int type) {
        GoPayFailDialog goPayFailDialog = new GoPayFailDialog(mContext);
        goPayFailDialog.setData(type);
        new XPopup.Builder(mContext).asCustom(goPayFailDialog).show();
    }

    @Override
    public void checkPayOrderFailed(@NonNull BaseResCallBack<CheckStockAndPurchaseResponse> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    @Override
    public void pushEstimateInageSuccess(@NonNull BaseResCallBack<List<String>> baseResCallBack) {
        if (baseResCallBack.getContext() != null) {
            List<String> imgs = baseResCallBack.getContext();
            if (imgs != null && imgs.size() > 0) {
                String image = imgs.get(0);
                RequestSaveCcbImageBean bean = new RequestSaveCcbImageBean();
                bean.setCcbPayImg(image);
                bean.setPayOrderNo(clickBean.getPayOrderNo());
                mPresenter.saveCcbImage(bean);
            }
        }
    }

    @Override
    public void pushEstimateInageFailed(@NonNull BaseResCallBack<List<String>> baseResCallBack) {
        ToastUtil.toastLongMessage(baseResCallBack.getMessage());
    }

    @Override
    public void queryMergePaySuccess(@NonNull BaseResCallBack<Integer> callBack) {
        if (callBack.getContext() != null) {
            if (callBack.getContext() == 0) {
                RequestCheckOrderBean bean = new RequestCheckOrderBean();
                bean.setParentTid(clickBean.getParentId());
                bean.setTid(clickBean.getId());
                mPresenter.checkPayOrder(bean);
            } else {
                checkPayOrderPresenter.queryMergePaidList(clickBean.getParentId());
            }
        }
    }

    @Override
    public void queryMergePayFailed(@NonNull BaseResCallBack<Integer> callBack) {
        // A fixed network-error message is shown instead of the server's message.
        showToast("当前网络异常，请稍后再试");
    }

    @Override
    public void queryMergePaidListSuccess(@NonNull final BaseResCallBack<CheckOrderBean> callBack) {
        if (callBack.getContext() != null) {
            final List<CheckOrderBean.TradeVOList> tradeVOList = callBack.getContext().getTradeVOList();
            for (CheckOrderBean.TradeVOList order : callBack.getContext().getTradeVOList()) {
                // Gift entries become trade items carrying only a picture, so anything that reads
                // those trade items also sees the gifts.
                if (order.getGifts() != null && order.getGifts().size() > 0) {
                    for (CheckOrderBean.GifItem giftItem : order.getGifts()) {
                        CheckOrderBean.TradeItem tadeItem = new CheckOrderBean.TradeItem();
                        tadeItem.setPic(giftItem.getPic());
                        order.getTradeItems().add(tadeItem);
                    }
                }
            }

            // The tapped order is found by id, moved to index 0 and the loop stops at the first
            // match.
            for (CheckOrderBean.TradeVOList tradeVOList1 : callBack.getContext().getTradeVOList()) {
                if (tradeVOList1.getId().equals(clickBean.getId())) {
                    tradeVOList.remove(tradeVOList1);
                    tradeVOList.add(0, tradeVOList1);
                    break;
                }
            }

            CheckOrderBottomDialog checkOrderBottomDialog = new CheckOrderBottomDialog(getRContext(), tradeVOList);
            checkOrderBottomDialog.setListener(new CheckOrderBottomDialog.OnPurchaseLimitListener() {
                @Override
                public void onLeft() {
                    //取消合并
                    clickBean.setMergFlag(false);
                    checkPayOrderPresenter.cancelMergePay(clickBean.getParentId());
                    RequestCheckOrderBean bean = new RequestCheckOrderBean();
                    bean.setParentTid(clickBean.getParentId());
                    bean.setTid(clickBean.getId());
                    mPresenter.checkPayOrder(bean);
                }

                @Override
                public void onRight() {
                    //确认合并
                    totalMoney = callBack.getContext().getToPayAmount();
                    clickBean.setMergFlag(true);
                    wallPayType = 0;
                    RequestCheckOrderBean bean = new RequestCheckOrderBean();
                    bean.setParentTid(clickBean.getParentId());
                    mPresenter.checkPayOrder(bean);
                }
            });
            // Shown without animation and with dragging off, so the dialog can only be closed
            // through its own buttons.
            new XPopup.Builder(getRContext())
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .enableDrag(false)
                    .asCustom(checkOrderBottomDialog)
                    .show();
        } else {
            showToast("当前网络异常，请稍后再试");
        }

    }

    @Override
    public void queryMergePaidListFailed(@NonNull BaseResCallBack<CheckOrderBean> callBack) {
        showToast("当前网络异常，请稍后再试");
    }

    @Override
    public void cancelMergePaySuccess(BaseResCallBack<Integer> callBack) {

    }

    @Override
    public void cancelMergePayListFailed(BaseResCallBack<Integer> callBack) {

    }
}
