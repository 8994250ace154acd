/*
 * Runs the account screen. On resume, when shown again, or on a logout event, it either sends a
 * batch of requests through several presenters for the signed-in user or resets the header, badges
 * and avatar to the signed-out state. Presenter callbacks fill the views, copy the profile into
 * static fields and application-wide flags, and push the nickname and avatar to the IM SDK. A
 * single click handler sends signed-out users to login, except for four ids, and otherwise opens
 * order, settings, video, web or chat screens. Customer service runs in steps: a request, a
 * permission check, an IM login if needed, then the group chat.
 */
package com.calvelio.shop.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.entity.ServerErrorEntity;
import com.calvelio.shop.base.fragment.BaseFragment;
import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.home.bean.IMDetailBean;
import com.calvelio.shop.ui.home.bean.RequestStoreBean;
import com.calvelio.shop.ui.home.contract.GetStoreIMContract;
import com.calvelio.shop.ui.home.presenter.GetStoreIMPresenter;
import com.calvelio.shop.ui.info_set.Activity.AddressListActivity;
import com.calvelio.shop.ui.info_set.Activity.UserBaseInfoActivity;
import com.calvelio.shop.ui.info_set.Activity.UserSetMainActivity;
import com.calvelio.shop.ui.login.Event.UserLoginEvent;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.login.signature.GenerateTestUserSig;
import com.calvelio.shop.ui.login.util.TUIUtils;
import com.calvelio.shop.ui.message.activity.StoreAppMessageActivity;
import com.calvelio.shop.ui.message.activity.TGroupChatActivity;
import com.calvelio.shop.ui.message.bean.MessageDataBean;
import com.calvelio.shop.ui.message.bean.RequestMessageBean;
import com.calvelio.shop.ui.message.contract.GetMessageListContract;
import com.calvelio.shop.ui.message.presenter.GetMessageListPresenter;
import com.calvelio.shop.ui.mine.Bean.CheckUserIsCompany;
import com.calvelio.shop.ui.mine.Bean.ContractStatusEntity;
import com.calvelio.shop.ui.mine.Bean.ContractVideoBean;
import com.calvelio.shop.ui.mine.Bean.GetUserGoodsFollowBean;
import com.calvelio.shop.ui.mine.Bean.GetUserOrderStatusCount;
import com.calvelio.shop.ui.mine.Bean.UserInfoBean;
import com.calvelio.shop.ui.mine.activity.CouponsCenterActivity;
import com.calvelio.shop.ui.mine.activity.ShareFriendActivity;
import com.calvelio.shop.ui.mine.activity.StoreWebActivity;
import com.calvelio.shop.ui.mine.activity.UserFollowActivity;
import com.calvelio.shop.ui.mine.activity.VideoListActivity;
import com.calvelio.shop.ui.mine.activity.VideoPlayActivity;
import com.calvelio.shop.ui.mine.adapter.LogisticVerticalSwitchAdapter;
import com.calvelio.shop.ui.mine.contract.GetUserFollowGoodsCountContract;
import com.calvelio.shop.ui.mine.contract.HfiveContract;
import com.calvelio.shop.ui.mine.presenter.GetUserFollowGoodsCountPresenter;
import com.calvelio.shop.ui.mine.presenter.HfivePresenter;
import com.calvelio.shop.ui.money.bean.GetWalletIDBean;
import com.calvelio.shop.ui.order.Activity.LogisticTravelActivity;
import com.calvelio.shop.ui.order.Activity.QuitOrderActivity;
import com.calvelio.shop.ui.order.Activity.UserOrderActivity;
import com.calvelio.shop.ui.order.Bean.RequestUserOrderBean;
import com.calvelio.shop.ui.order.Bean.UserOrderDataBean;
import com.calvelio.shop.ui.order.dialog.CheckOrderDialog;
import com.calvelio.shop.ui.stockUp.bean.StockUpRefreshEvent;
import com.calvelio.shop.ui.stockUp.contract.CheckIsStockUpContract;
import com.calvelio.shop.ui.stockUp.presenter.CheckIsStockUpPresenter;
import com.calvelio.shop.util.PermissionXUtil;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.Utils;
import com.calvelio.shop.view.ImageTextNoCountView;
import com.calvelio.shop.view.ImageTextView;
import com.calvelio.shop.view.VerticalSwitchView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import com.tomtaw.common_ui.utils.PermissionHintUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

/**
 * Acts as the view for seven contracts, so every presenter callback below lands on this one
 * object. getPresenter returns the main presenter, which the code calls as mPresenter. The other
 * four presenters live in fields.
 */
public class MineFragment extends BaseFragment<GetUserFollowGoodsCountPresenter> implements GetUserFollowGoodsCountContract.View,
        GetUserFollowGoodsCountContract.GetUserOrderStatusCountView, GetMessageListContract.View, CheckIsStockUpContract.View,
GetUserFollowGoodsCountContract.GetStockUpCountView, GetStoreIMContract.View, HfiveContract.View {

    /**
     * Handed to ImmersionBar as the title bar, so the status-bar padding is applied to this view.
     */
    @BindView(R.id.top_show_view)
    View top_show_view;
    @BindView(R.id.user_icon_iv)
    ImageView userIconIv;
    /**
     * Only touched when the company check fails, which hides it.
     */
    @BindView(R.id.temp)
    View tempView;
    @BindView(R.id.user_message_iv)
    ImageView userMessageIv;
    @BindView(R.id.user_info_set_iv)
    ImageView userInfoSetIv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_tel_tv)
    TextView userTelTv;
    @BindView(R.id.user_is_vip_iv)
    ImageView user_is_vip_iv;
    @BindView(R.id.user_sing_in_tv)
    SuperTextView userSingInTv;

    @BindView(R.id.user_login_tv)
    TextView userLoginTv;
    @BindView(R.id.rd_home)// 待付款
            ImageTextView rdHome;
    @BindView(R.id.rd_sort)//   待发货
            ImageTextView rdSort;
    @BindView(R.id.rd_video)//待收货
            ImageTextView rdVideo;
    @BindView(R.id.rd_mine)//售后
            ImageTextView rdMine;
    @BindView(R.id.rd_people_service)// 联系客服
            ImageTextNoCountView rdPeopleService;
    @BindView(R.id.rd_merchant_apply)//成为商家
            ImageTextNoCountView rdMerchantApply;
    /**
     * Opens the settings screen, the same way the settings icon does.
     */
    @BindView(R.id.rd_people_service_2)
            ImageTextNoCountView rdPeopleService2;
    @BindView(R.id.rd_company_check)// 地址管理
            ImageTextNoCountView rdCompanyCheck;
    @BindView(R.id.rd_coupons_center)//领券中心
            ImageTextNoCountView rdCouponsCenter;
    /**
     * Opens UserFollowActivity and passes it the last follow count received.
     */
    @BindView(R.id.rd_new_user)
            ImageTextNoCountView rdNewUser;
    /**
     * Unread badge on the message icon. It is shown only when the message-list response reports a
     * positive count.
     */
    @BindView(R.id.tv_message_count)
    TextView tv_message_count;
    /**
     * Container of the order switcher. It is hidden whenever there are no orders to rotate, and on
     * logout.
     */
    @BindView(R.id.layout_switch)
    RelativeLayout layoutSwitch;
    /**
     * Rotating list of recent orders. It observes the fragment lifecycle and is paused or resumed
     * in onHiddenChanged.
     */
    @BindView(R.id.switch_view)
    VerticalSwitchView switcherView;
    @BindView(R.id.all_order_tv)
    ImageTextView allOrderTv;
    @BindView(R.id.user_login_phone_iv)
    ImageView user_login_phone_iv;

    @BindView(R.id.rg_oper)
    RadioGroup rgOper;

    @BindView(R.id.textView6)
    TextView textView6;

    @BindView(R.id.top_login_group)
    Group topLoginGroup;

    /**
     * String from the follow-count response. It stays null until the first successful response and
     * keeps its old value when a response has no context.
     */
    private String followCount;
    /**
     * Public static, so it outlives this fragment. Each successful profile response overwrites it
     * with the customer account; the signed-out branch here does not clear it.
     */
    public static String customerAccpunt;
    /**
     * Last profile received, kept statically. The profile, settings and second service clicks pass
     * it as the "userInfo" extra when it is non-null.
     */
    public static UserInfoBean userInfoBean;

    private GetMessageListPresenter getMessageListPresenter;
    private CheckIsStockUpPresenter checkIsStockUpPresenter;
    private HfivePresenter hfivePresenter;
    private GetStoreIMPresenter getStoreIMPresenter;

    /**
     * The switcher adapter is built with this same list instance. getUserOrderSuccess refills it
     * in place with clear and addAll and then calls refreshData, so it holds at most three orders.
     */
    private List<UserOrderDataBean.ContentBean> userOrderBeans = new ArrayList<>();
    /**
     * Rebuilt on every getLogisticData call rather than reused.
     */
    private RequestUserOrderBean requestUserOrderBean;

    /**
     * Set from the company check: true when that response carries a non-null context.
     */
    private boolean isDaogou;
    private boolean isKaibo;
    /**
     * False until the first onResume. It stops setUserVisibleHint and onHiddenChanged from loading
     * data before the screen has resumed once.
     */
    private boolean initFragment;


    /*
    弹框展示订单信息
     */
    CheckOrderDialog dialog = null;
    /**
     * Share row. It is visible only while XiYaYaApplicationLike.userBean is set, and initView,
     * onEvent and initViewAndData each recompute it.
     */
    @BindView(R.id.share_friend_rl)
    LinearLayout share_friend_rl;

    @Override
    protected void initParam() {
        super.initParam();
    }

    /**
     * Creates the four secondary presenters as a side effect before returning the main one, each
     * bound to this view. initViewAndData and the service click use these fields, so they are
     * valid only after this has run.
     */
    @Override
    protected GetUserFollowGoodsCountPresenter getPresenter() {
        getMessageListPresenter = new GetMessageListPresenter(this);
        checkIsStockUpPresenter = new CheckIsStockUpPresenter(this);
        hfivePresenter = new HfivePresenter(this);
        getStoreIMPresenter = new GetStoreIMPresenter(this);
        return new GetUserFollowGoodsCountPresenter(this);
    }

    /**
     * Registers with EventBus here; onDestroy unregisters. That pair must stay balanced, or the
     * default bus keeps a reference to a destroyed fragment.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).titleBar(top_show_view).statusBarDarkFont(false).init();
        // Lets the switcher react to this fragment's lifecycle events on its own.
        getLifecycle().addObserver(switcherView);
        // The adapter reads the shared userOrderBeans list, so a click position maps to whatever
        // that list holds at the moment of the click.
        LogisticVerticalSwitchAdapter logisticVerticalSwitchAdapter = new LogisticVerticalSwitchAdapter(getActivity(), userOrderBeans);
        logisticVerticalSwitchAdapter.setOnItemClickListener(position -> {
            // Ignores positions beyond the current list and orders without a supplier, because the
            // list can be refilled while the switcher is showing an older entry.
            if (userOrderBeans.size() > position && userOrderBeans.get(position).getSupplier() != null) {
                // Orders whose deliverWay is 6 show their pickup address and note in a popup. Any
                // other value opens LogisticTravelActivity with the whole order.
                if(userOrderBeans.get(position).getDeliverWay() == 6){
                    if (this.dialog == null) {
                        this.dialog = new CheckOrderDialog(getRContext());
                    }
                    // A new dialog is built for each click and typed with the order's deliverWay
                    // before it is filled.
                    CheckOrderDialog dialog = new CheckOrderDialog(getActivity());
                    dialog.setType(userOrderBeans.get(position).getDeliverWay());
                    // The popup appears only when the order carries a network object. Without one
                    // the click does nothing.
                    if(userOrderBeans.get(position).getNetWorkVO() != null){
                        dialog.setPickData(userOrderBeans.get(position).getNetWorkVO().getNetworkAddress(),userOrderBeans.get(position).getNetWorkVO().getPickNote());
                        new XPopup.Builder(getActivity()).asCustom(dialog)
                                .show();
                    }

                }else {
                    Intent intent = new Intent(getActivity(), LogisticTravelActivity.class);
                    Bundle bundle = new Bundle();
                    // The order travels as a Serializable under the key PARAM_ORDER.
                    bundle.putSerializable("PARAM_ORDER", userOrderBeans.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        switcherView.setAdapter(logisticVerticalSwitchAdapter);

        share_friend_rl.setVisibility(XiYaYaApplicationLike.userBean == null ? View.GONE : View.VISIBLE);
        // The merchant entry is hidden only when hideSupplierH5 is 0 and Utils.isHuaWei() returns
        // true. getShowStatusSuccess and getShowStatusFailed can later change this visibility.
        if (XiYaYaApplicationLike.hideSupplierH5 == 0 && Utils.isHuaWei()) {
            rdMerchantApply.setVisibility(View.GONE);
        } else {
            rdMerchantApply.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread, so views can be touched directly. A login event only updates
     * the share row; the data reloads on the next onResume or onHiddenChanged(false). A logout
     * hides the switcher and rebuilds the signed-out header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLoginEvent event) {
        share_friend_rl.setVisibility(XiYaYaApplicationLike.userBean == null ? View.GONE : View.VISIBLE);
        if (!event.isLogin) {
            layoutSwitch.setVisibility(View.GONE);
            initViewAndData();
        }
    }


    @Override
    protected int setLayoutView() {
        return R.layout.frag_mine_new;
    }

    /**
     * Runs on every return to this screen, so each resume sends the full request batch again when
     * signed in.
     */
    @Override
    public void onResume() {
        super.onResume();
        initFragment = true;
        initViewAndData();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Branches on XiYaYaApplicationLike.userBean. When signed in it fires seven independent
     * requests whose callbacks may arrive in any order, each updating only its own views. When
     * signed out it resets the header texts, zeroes the four order badges, hides the message badge
     * and VIP icon, and loads the bundled avatar.
     */
    private void initViewAndData() {
        share_friend_rl.setVisibility(XiYaYaApplicationLike.userBean == null ? View.GONE : View.VISIBLE);
        if (XiYaYaApplicationLike.userBean != null) {//已经登录
            mPresenter.getUserInfo();
            mPresenter.getUserGoodsFollowCount();
            mPresenter.getUserOrderStatusCount();
            mPresenter.getStockUpCount();

            // Asks for page 0 with a single item because getMessageListSuccess reads only the
            // noticeNum and preferentialNum totals, not the messages themselves.
            RequestMessageBean requestMessageBean = new RequestMessageBean();
            requestMessageBean.setPageNum(0);
            requestMessageBean.setPageSize(1);
            getMessageListPresenter.getMessageList(requestMessageBean);
            getLogisticData();
            isPayPwdValid();
        } else {//未登录
            userTelTv.setText("请点击登录");
            userNameTv.setText("未登录");
            user_login_phone_iv.setVisibility(View.GONE);
            tv_message_count.setVisibility(View.GONE);
            // The four badges are reset to zero so counts from a previous session do not stay on
            // screen.
            rdHome.setNumber(0);
            rdMine.setNumber(0);
            rdSort.setNumber(0);
            rdVideo.setNumber(0);
            tv_message_count.setVisibility(View.GONE);
            RequestOptions requestOptions = RequestOptions.circleCropTransform();

            // The default avatar is circle-cropped, unlike a remote avatar, which gets rounded
            // corners in getUserInfoSuccess.
            Glide.with(this).load(R.mipmap.iv_touxiang).apply(requestOptions).into(userIconIv);
            user_is_vip_iv.setVisibility(View.GONE);
            // Clears the global VIP flag, which is otherwise set only from a profile response.
            XiYaYaApplicationLike.isVip = false;
        }
    }

    /**
     * Requests page 0 with up to three orders, an empty payState, markType 2 and the flow states
     * AUDIT and DELIVERED. The result feeds the switcher through getUserOrderSuccess, which also
     * caps the list at three.
     */
    private void getLogisticData() {
        requestUserOrderBean = new RequestUserOrderBean();
        requestUserOrderBean.setPageNum(0);
        requestUserOrderBean.setPageSize(3);
        requestUserOrderBean.setPayState("");
        requestUserOrderBean.setMarkType(2);
        List<String> states = new ArrayList<>();
        states.add("AUDIT");
        states.add("DELIVERED");
        requestUserOrderBean.setFlowStates(states);
        mPresenter.getUserOrder(requestUserOrderBean);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only the follow count. Nothing happens before the first resume, while hidden
        // from the user, or when signed out.
        if (initFragment && isVisibleToUser && XiYaYaApplicationLike.userBean != null) {
            mPresenter.getUserGoodsFollowCount();
        }
    }

    /**
     * One handler for every tappable item on the screen. The guard at the top decides whether the
     * user must sign in first, and the switch then picks the target screen and its extras.
     */
    @OnClick({R.id.user_icon_iv, R.id.user_name_tv, R.id.user_tel_tv, R.id.user_sing_in_tv, R.id.user_login_tv, R.id.user_info_set_iv, R.id.user_message_iv, R.id.rd_home,
            R.id.rd_sort, R.id.rd_video, R.id.rd_mine, R.id.rd_coupons_center, R.id.rd_company_check, R.id.rd_people_service, R.id.all_order_tv, R.id.rd_new_user, R.id.rd_people_service_2,
            R.id.share_friend_rl, R.id.rd_merchant_apply, R.id.rd_shangjia, R.id.rd_yonghu, R.id.bank_pos})
    public void onViewClicked(View view) {
        // Signed-out users are sent to login for every id except the merchant entry, the two video
        // lists and bank_pos. Those four open without an account.
        if (XiYaYaApplicationLike.userBean == null && view.getId() != R.id.rd_merchant_apply && view.getId() != R.id.rd_shangjia && view.getId() != R.id.rd_yonghu &&view.getId() != R.id.bank_pos) {
            startAct(PasswordLoginActivity.class);
            return;
        }
        Intent intent ;
        switch (view.getId()) {

            case R.id.bank_pos:
                intent = new Intent(getActivity(), StoreWebActivity.class);
                // bank_pos is reachable when signed out, so the phone query parameter carrying the
                // account name is added only when a user is present.
                intent.putExtra("url",XiYaYaApplicationLike.userBean != null?"https://mh5-t.shop.example/pos-sgin-info?phone="+ XiYaYaApplicationLike.userBean.getAccountName():"https://mh5-t.shop.example/pos-sgin-info");
                startActivity(intent);
                break;
            case R.id.all_order_tv://查看全部订单
                intent = new Intent(getRContext(), UserOrderActivity.class);
                intent.putExtra("type", 9);
                startActivity(intent);
                break;
            case R.id.user_icon_iv:
            case R.id.user_name_tv:
            case R.id.user_tel_tv:
                if (XiYaYaApplicationLike.userBean != null) {
                    // Before getUserInfoSuccess has stored a profile, the screen opens without the
                    // "userInfo" extra.
                    if (userInfoBean != null) {//个人信息
                        intent = new Intent(getRContext(), UserBaseInfoActivity.class);
                        intent.putExtra("userInfo", userInfoBean);
                        startActivity(intent);
                    } else {
                        startAct(UserBaseInfoActivity.class);
                    }
                } else {
                    startAct(PasswordLoginActivity.class);
                }
                break;
            case R.id.user_message_iv:
                startAct(StoreAppMessageActivity.class);
                break;
            case R.id.user_info_set_iv:
                if (XiYaYaApplicationLike.userBean != null) {
                    if (userInfoBean != null) {//设置
                        intent = new Intent(getRContext(), UserSetMainActivity.class);
                        intent.putExtra("userInfo", userInfoBean);
                        startActivity(intent);
                    } else {
                        startAct(UserSetMainActivity.class);
                    }
                } else {
                    startAct(PasswordLoginActivity.class);
                }

                break;
            case R.id.user_login_tv:
                startAct(PasswordLoginActivity.class);
                break;
            case R.id.rd_home://待付款
                intent = new Intent(getRContext(), UserOrderActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

            case R.id.rd_sort://待发货
                intent = new Intent(getRContext(), UserOrderActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.rd_video://待收货
                intent = new Intent(getRContext(), UserOrderActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
            case R.id.rd_mine://售后记录
                startAct(QuitOrderActivity.class);
                break;
            // Opens the video list with type 1 and its title. Like rd_yonghu, it needs no sign-in.
            case R.id.rd_shangjia:
                intent = new Intent(getActivity(), VideoListActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", "商家操作视频");
                startActivity(intent);
                break;
            case R.id.rd_yonghu:
                intent = new Intent(getActivity(), VideoListActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("title", "用户使用视频");
                startActivity(intent);
                break;
            case R.id.rd_people_service://联系客服
                if (XiYaYaApplicationLike.userBean == null) {
                    startAct(PasswordLoginActivity.class);
                    return;
                }
                // Stays an empty string if the package lookup fails, and the request is still sent
                // with it.
                String versionName = "";
                try {
                    PackageManager packageManager = getActivity().getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
                    versionName = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                // Builds the service lookup with companyInfoId -1, the app version, the device
                // model, platform 0 and the user's account as IM account. The answer arrives in
                // getTencentListSuccess or getTencentListFailed.
                RequestStoreBean requestStoreBean = new RequestStoreBean();
                requestStoreBean.setCompanyInfoId(-1);
                requestStoreBean.setAppVersion(versionName);
                requestStoreBean.setAppSysModel(Build.MODEL);
                requestStoreBean.setAppPlatform(0);
                if (XiYaYaApplicationLike.userBean != null)
                    requestStoreBean.setCustomerImAccount(XiYaYaApplicationLike.userBean.getAccountName());

                getStoreIMPresenter.getTencentIm(requestStoreBean);
                break;
            case R.id.rd_merchant_apply://企业入驻
                // Opens the merchant web page directly.
                toMerchant();
                break;
            case R.id.rd_people_service_2:
                if (XiYaYaApplicationLike.userBean != null) {
                    if (userInfoBean != null) {
                        intent = new Intent(getRContext(), UserSetMainActivity.class);
                        intent.putExtra("userInfo", userInfoBean);
                        startActivity(intent);
                    } else {
                        startAct(UserSetMainActivity.class);
                    }
                } else {
                    startAct(PasswordLoginActivity.class);
                }
                break;
            case R.id.rd_company_check:// 地址管理
                startAct(AddressListActivity.class);

                break;
            case R.id.rd_new_user:
                intent = new Intent(getRContext(), UserFollowActivity.class);
                intent.putExtra("followCount", followCount);
                startActivity(intent);
                break;
            case R.id.share_friend_rl:// 推广
                startAct(ShareFriendActivity.class);
                break;
            case R.id.rd_coupons_center:// 领券中心
                startAct(CouponsCenterActivity.class);
                break;
        }
    }

    /**
     * Launches the web page under request code 1111, the same code contractStatusSuccess uses for
     * its page.
     */
    private void toMerchant() {
        Intent intent = new Intent(getActivity(), StoreWebActivity.class);
        intent.putExtra("url", "https://mh5.shop.example/sgin-info");
        startActivityForResult(intent, 1111);
    }



    @Override
    public void getUserGoodsFollowCountSuccess(BaseResCallBack<GetUserGoodsFollowBean> back) {
        // Keeps the previous followCount when the response or its context is null.
        if (back != null) {
            if (back.getContext() != null) {
                followCount = back.getContext().getGoodsFollow();
            }
        }
    }

    @Override
    public void getUserGoodsFollowCountFailed(BaseResCallBack<GetUserGoodsFollowBean> back) {
        showToast(back.getMessage());
    }

    /**
     * Logs the whole response as JSON, stores the profile statically, starts the company check,
     * then fills the header, avatar and VIP icon. It ends by pushing the profile to the IM SDK
     * through setIminfp.
     */
    @Override
    public void getUserInfoSuccess(BaseResCallBack<UserInfoBean> callBack) {
        Log.i("MineFragment", "callBackcallBack:" + new Gson().toJson(callBack));
        if (callBack.getContext() != null) {
            userInfoBean = callBack.getContext();
            // The company check needs the account name, so it is skipped when the user or the name
            // is missing.
            if (XiYaYaApplicationLike.userBean != null && XiYaYaApplicationLike.userBean.getAccountName() != null) {
                mPresenter.checkUserIsCompany(XiYaYaApplicationLike.userBean.getAccountName());
            }
            userNameTv.setText(callBack.getContext().getCustomerName());
            userTelTv.setText(callBack.getContext().getCustomerAccount());
            userTelTv.setTextColor(getResources().getColor(R.color.mine_f10));
            user_login_phone_iv.setVisibility(View.GONE);
            customerAccpunt = callBack.getContext().getCustomerAccount();

            // A remote head image gets corners rounded by 8 pixels. A null image falls back to the
            // bundled default, circle-cropped.
            if (callBack.getContext().getHeadImg() != null) {
                Glide.with(this).load(callBack.getContext().getHeadImg())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(8))).into(userIconIv);
            } else {
                RequestOptions requestOptions = RequestOptions.circleCropTransform();
                Glide.with(this).load(R.mipmap.touxiang).apply(requestOptions).into(userIconIv);
            }
            // The VIP flag is true only when vipFlag equals 1. Any other value, such as 0 or 2,
            // hides the VIP icon.
            XiYaYaApplicationLike.isVip = (userInfoBean.getVipFlag() == 1);
            if (XiYaYaApplicationLike.isVip) {
                user_is_vip_iv.setVisibility(View.VISIBLE);
            } else {
                user_is_vip_iv.setVisibility(View.GONE);
            }
            //setIm信息

            setIminfp(callBack);
        }
    }

    /**
     * Chooses the IM user as the stored app login name, or else the second stored name. When both
     * are empty it skips the IM update. The nickname step reads getContext() without its own null
     * check, so callers must pass a response with a non-null context, as getUserInfoSuccess does.
     */
    public void setIminfp(BaseResCallBack<UserInfoBean> callBack) {
        if (callBack.getContext() != null) {

            XiYaYaApplicationLike.isVip = (callBack.getContext().getVipFlag() == 1);

        }
        String appLoginName = XiYaYaPreferencesManage.getInstance().getLoginName();
        String minxianLoginName = XiYaYaPreferencesManage.getInstance().getQiangShiLoginName();
        String loginName = null;
        if (!TextUtils.isEmpty(appLoginName)) {
            loginName = appLoginName;
        } else {
            loginName = minxianLoginName;
        }

        if (!TextUtils.isEmpty(loginName)) {
            V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
            v2TIMUserFullInfo.setNickname(callBack.getContext().getCustomerName());
            // A null head image leaves the face URL unset, so the SDK is not given an empty value.
            if (callBack.getContext().getHeadImg() != null) {
                v2TIMUserFullInfo.setFaceUrl(callBack.getContext().getHeadImg());
            }
            // The result of the self-info update is only logged; neither outcome changes the UI.
            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Log.e("MineFragmentIm", "setSelfInfoonSuccess");
                }

                @Override
                public void onError(int code, String desc) {
                    Log.e("MineFragmentIm", "setSelfInfoonfalier");

                }
            });
        }
    }

    @Override
    public void getUserInfoFailed(BaseResCallBack<UserInfoBean> callBack) {
    }

    @Override
    public void checkUserIsCompanySuccess(BaseResCallBack<CheckUserIsCompany> back) {
        // Any non-null context counts as a company match; its fields are not inspected.
        if (back.getContext() != null) {
            isDaogou = true;
        } else {
            isDaogou = false;
        }
    }

    @Override
    public void checkUserIsCompanyFailed(BaseResCallBack<CheckUserIsCompany> back) {
        // On failure tempView is hidden; isDaogou keeps its previous value.
        tempView.setVisibility(View.GONE);
    }

    @Override
    public void getUserOrderSuccess(BaseResCallBack<UserOrderDataBean> callBack) {
        // A null response, context or content list returns early, leaving the previous orders and
        // switcher visibility untouched.
        if (callBack == null || callBack.getContext() == null || callBack.getContext().getContent() == null) {
            return;
        }
        List<UserOrderDataBean.ContentBean> orders = callBack.getContext().getContent();
        userOrderBeans.clear();
        if (orders != null && orders.size() > 0) {
            // Five orders yield subList(0, 3), which adds the first three. Two orders are added
            // whole. An empty list hides the switcher container.
            if (orders.size() >= 3) {
                userOrderBeans.addAll(orders.subList(0, 3));
            } else {
                userOrderBeans.addAll(orders);
            }
            if (userOrderBeans.size() > 0) {
                layoutSwitch.setVisibility(View.VISIBLE);
                switcherView.refreshData();
            } else {
                layoutSwitch.setVisibility(View.GONE);
            }
        } else {
            layoutSwitch.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserOrderFailed(BaseResCallBack<UserOrderDataBean> back) {
    }

    /**
     * Rotation stops when hidden and restarts when shown, even before the first resume. Reloading,
     * though, also requires initFragment.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            switcherView.stopSwitcherRepeat();
        } else {
            switcherView.reStartSwitcherRepeat();
        }
        if (initFragment) {
            if (!hidden) {
                initViewAndData();
            }
        }
    }

    @Override
    public void getWalletIDSuccess(BaseResCallBack<GetWalletIDBean> callBack) {
        if (callBack.getContext() != null) {
            if (callBack.getContext().getCustomerWalletVO() != null) {
                // The global wallet object is replaced only by a non-null value, so a response
                // without one keeps the earlier wallet.
                XiYaYaApplicationLike.walletVOBean = callBack.getContext().getCustomerWalletVO();
            }
        }
    }

    @Override
    public void getWalletIDFailed(BaseResCallBack<GetWalletIDBean> callBack) {
        showToast(callBack.getMessage());
    }

    private void isPayPwdValid() {
    }

    @Override
    public void isPayPwdValidSuccess(BaseResCallBack back) {

    }

    @Override
    public void isPayPwdValidFailed(BaseResCallBack back) {

    }

    /**
     * Picks the web page by status. Null or 0 gives the info URL with the token. 3000 gives the
     * finish URL with the token and phone, taken from getEmployeeName. 9999 gives the transfer
     * URL. Any other status leaves url as an empty string, and the activity still launches. The
     * context is read without a null check.
     */
    @Override
    public void contractStatusSuccess(BaseResCallBack<ContractStatusEntity> callBack) {
        Integer status = callBack.getContext().getStatus();
        Intent intent = new Intent(getActivity(), StoreWebActivity.class);
        String phone = callBack.getContext().getEmployeeName();
        String url = "";
        // The null test must come first: status is an Integer, and comparing it with 0 unboxes it.
        if (status == null || status == 0) {
            url = RequestUrl.SGIN_INFO_URL + "?token=" + RetrofitClient.HEADER_TOKEN;
        } else if (status == 3000) {
            url = RequestUrl.SGIN_FINISH_URL + "?token=" + RetrofitClient.HEADER_TOKEN + "&phone=" + phone;
        } else if (status == 9999) {// 转交人工
            url = RequestUrl.SGIN_TRANSFER_URL + "?token=" + RetrofitClient.HEADER_TOKEN;
        }
        intent.putExtra("url", url);
        startActivityForResult(intent, 1111);
    }

    @Override
    public void contractStatusFailed(BaseResCallBack callBack) {
        showToastCenter(callBack.getMessage());
    }

    @Override
    public void contractVideoSuccess(BaseResCallBack<ContractVideoBean> callBack) {
        // A null response, null content or empty list returns without opening anything.
        if (callBack == null || callBack.getContext() == null || callBack.getContext().getContent() == null || callBack.getContext().getContent().size() <= 0) {
            return;
        }
        // Only the first video is used, and its artworkUrl is passed as the play URL.
        ContractVideoBean.VideoContent videoContent = callBack.getContext().getContent().get(0);
        String videoUrl = videoContent.getArtworkUrl();
        Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
        intent.putExtra("title", "入驻教程");
        intent.putExtra("url", videoUrl);
        getActivity().startActivity(intent);
    }

    @Override
    public void contractVideoFailed(BaseResCallBack callBack) {
        showToastCenter(callBack.getMessage());
    }

    @Override
    public void getUserOrderStatusCountSuccess(BaseResCallBack<GetUserOrderStatusCount> back) {
        // Fills the four order badges from one response. A null response leaves the current
        // numbers.
        if (back != null && back.getContext() != null) {
            GetUserOrderStatusCount data = back.getContext();
            rdHome.setNumber(data.getWaitPay());
            rdSort.setNumber(data.getWaitDeliver());
            rdVideo.setNumber(data.getWaitReceiving());
            rdMine.setNumber(data.getRefund());
        }
    }

    @Override
    public void getUserOrderStatusCountFailed(BaseResCallBack<GetUserOrderStatusCount> back) {
        showToast(back.getMessage());
    }


    @Override
    public void getMessageListSuccess(BaseResCallBack<MessageDataBean> back) {
        if (back.getContext() != null) {
            int noticeNum = back.getContext().getNoticeNum();
            // The badge shows the sum of both counts when either is positive. For example,
            // noticeNum 3 and preferentialNum 2 pass 5 to StringUtil.showMessageCount.
            if (noticeNum > 0 || back.getContext().getPreferentialNum() > 0) {
                tv_message_count.setText(StringUtil.showMessageCount(noticeNum + back.getContext().getPreferentialNum()));
                tv_message_count.setVisibility(View.VISIBLE);
            } else {
                tv_message_count.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getMessageListFailed(BaseResCallBack<MessageDataBean> back) {
        showToast(back.getMessage());
        // The badge is hidden on failure so a stale count is not shown.
        tv_message_count.setVisibility(View.GONE);
    }

    @Override
    public void messageReadSuccess(BaseResCallBack back) {

    }

    @Override
    public void messageReadFailed(BaseResCallBack back) {

    }

    @Override
    public void allmessageReadSuccess(BaseResCallBack back) {

    }

    @Override
    public void allmessageReadFailed(BaseResCallBack back) {

    }

    @Override
    public void deleteldMessageSuccess(BaseResCallBack back) {

    }

    @Override
    public void deleteldMessageFailed(BaseResCallBack back) {

    }

    @Override
    public void onBaseServerError(HttpException httpException, ServerErrorEntity errorEntity, String adjust) {

    }

    @Override
    public void getIsStockUpSuccess(BaseResCallBack back) {
        // The global flag becomes true only when the context equals the String "1". A null context
        // leaves the flag unchanged.
        if (back.getContext() != null) {
            XiYaYaApplicationLike.isStockUp = "1".equals(back.getContext());
        }
        // StockUpRefreshEvent is posted even when the context is null, so subscribers refresh on
        // every successful reply.
        EventBus.getDefault().post(new StockUpRefreshEvent());
    }

    @Override
    public void getIsStockUpFailed(BaseResCallBack back) {
    }

    @Override
    public void getStockUpCountSuccess(BaseResCallBack<Integer> back) {
    }

    @Override
    public void getStockUpCountFailed(BaseResCallBack<Integer> back) {
        showToast(back.getMessage());
    }

    @Override
    public void getVideoCateSuccess(BaseResCallBack back) {
    }

    @Override
    public void getVideoCateFailed(BaseResCallBack back) {
    }

    @Override
    public void getVideoListSuccess(BaseResCallBack back) {
    }

    @Override
    public void getVideoListFailed(BaseResCallBack back) {
    }

    /**
     * Routes by customerServiceType. TENCENT_IM with at least one server entry goes on to the
     * permission check, and an empty list gives a busy toast. SOBOT calls openZCSobot. Any other
     * type shows the server message. A null context shows the server message, or a default text
     * when that message is empty.
     */
    @Override
    public void getTencentListSuccess(BaseResCallBack<IMDetailBean> back) {
        if (back.getContext() != null) {
            List<IMDetailBean.IMDetailBeanInfo> imOnlineServerItemRopList = back.getContext().getImOnlineServerItemRopList();
            String customerServiceType = back.getContext().getCustomerServiceType();
            if ("TENCENT_IM".equals(customerServiceType)) {
                if (imOnlineServerItemRopList != null && imOnlineServerItemRopList.size() > 0) {
                    isHavePermission(back);
                } else {
                    showToast("客服正忙，请稍后再试");
                }
            } else if ("SOBOT".equals(customerServiceType)) {
                openZCSobot();
            } else {
                showToast(back.getMessage());
            }
        } else {
            String message = back.getMessage();
            showToast(TextUtils.isEmpty(message) ? "无法找到客服为您服务，请稍后再试" : message);
        }
    }

    private void openZCSobot() {
    }

    /**
     * When PermissionXUtil.lacksPermissions returns false, the chat opens at once. Otherwise the
     * same four permissions are requested first.
     */
    private void isHavePermission(BaseResCallBack<IMDetailBean> callBack) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        boolean isHave = PermissionXUtil.lacksPermissions(getActivity(), permissions);
        if (!isHave) {
            toTentIm(callBack);
        } else {
            requestImPermissionAndEnter(callBack);
        }
    }

    /**
     * Shows the explanation text, then asks for camera, storage and audio. Full consent opens the
     * chat. Partial consent or a plain denial shows a toast. A permanent denial opens a dialog
     * listing the denied permissions so the user can grant them by hand.
     */
    private void requestImPermissionAndEnter(BaseResCallBack<IMDetailBean> callBack) {
        String showText = "联系客服中需要使用相机、相册、保存图片（读写手机存储）、发送语音（录音权限）等权限，请您确认后继续";
        PermissionHintUtils.requestPermissionFragment(MineFragment.this, showText, new PermissionHintUtils.RequestPromissionListener() {
            @Override
            public void onGranted(boolean allGranted) {
                if (allGranted) {  //全部授权
                    toTentIm(callBack);
                } else {  //部分授权
                    showToast("权限被拒绝,请再次申请");
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions, boolean everDenied) {
                //有权限没有通过
                if (everDenied) {  //永久拒绝
                    //申请权限被拒，请手动授权
                    PermissionHintUtils.showPermissionNotAskAgainDialog(getActivity(),
                            "申请权限被拒，请手动授权",
                            deniedPermissions);
                } else {
                    showToast("权限被拒绝,请再次申请");
                }
            }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Needs a non-empty group id from the service response. The chat then opens as chatType 2 with
     * a fixed name, -1 for store and company ids, and show_btn "0".
     */
    private void toTentIm(BaseResCallBack<IMDetailBean> callBack) {
        String imGroupId = callBack.getContext().getImGroupId();
        if (TextUtils.isEmpty(imGroupId)) {
            showToast("客服正忙，请稍后再试");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 2);
        bundle.putString("chatId", imGroupId);
        bundle.putString("chatName", "示例商城平台客服");
        bundle.putBoolean("isTopChat", false);
        bundle.putString("faceUrl", "");
        bundle.putLong("storeId", -1L);
        bundle.putLong("companyId", -1L);
        bundle.putString("show_btn", "0");

        // If the IM SDK already has a user signed in, the chat opens at once. Otherwise it signs
        // in first.
        boolean userLogined = TUILogin.isUserLogined();
        if (userLogined) {
            Intent intent = new Intent(getActivity(), TGroupChatActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            String userId;
            // Picks the IM user id with the same preference as setIminfp: app login name first,
            // then the second stored name.
            String loginName = XiYaYaPreferencesManage.getInstance().getLoginName();
            String offlineLoginName = XiYaYaPreferencesManage.getInstance().getQiangShiLoginName();
            if (!TextUtils.isEmpty(loginName)) {
                userId = loginName;
            } else {
                userId = offlineLoginName;
            }
            // The signature is generated on the device from the user id, and the app id comes from
            // preferences.
            String userSig = GenerateTestUserSig.genTestUserSig(userId);
            int imAppId = XiYaYaPreferencesManage.getInstance().getImAppId();
            TUILogin.login(XiYaYaApplicationLike.getInstance(), imAppId, userId, userSig, TUIUtils.getLoginConfig(), new TUICallback() {
                @Override
                public void onSuccess() {
                    // The screen may have been left while the login ran.
                    if (!isAdded()) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), TGroupChatActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    // A failed IM login does not open the chat and asks the user to sign in to the
                    // app again.
                    showToast("请重新登录APP账号，再次联系客服");
                }
            });
        }

    }


    @Override
    public void getTencentListFailed(BaseResCallBack<IMDetailBean> back) {
        // Any failure of the service lookup shows the same network message.
        showToast("网络异常，请检查网络");
    }

    @Override
    public void getShowStatusSuccess(BaseResCallBack<Integer> baseResCallBack) {
        // The merchant entry is hidden only when the status is exactly 0. A null status, like a
        // failed request, shows it. This overrides the visibility chosen in initView.
        if (baseResCallBack.getContext() != null) {
            if (baseResCallBack.getContext() == 0) {
                rdMerchantApply.setVisibility(View.GONE);
            } else {
                rdMerchantApply.setVisibility(View.VISIBLE);
            }
        } else {
            rdMerchantApply.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getShowStatusFailed(BaseResCallBack<Integer> baseResCallBack) {
        rdMerchantApply.setVisibility(View.VISIBLE);
    }
}
