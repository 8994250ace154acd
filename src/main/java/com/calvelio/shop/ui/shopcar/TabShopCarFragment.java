/*
 * Runs the shopping cart tab: a pager holding the cart child page, a top bar for the delivery
 * address and edit controls, and a title showing the matched store. Setup asks the server for the
 * store that matches the saved coordinates, stores the result in global statics and broadcasts it
 * over EventBus. On resume, or when the tab is shown again, it reloads the logged-in user's
 * addresses through the presenter, and the callback fills the top bar. Address picks arriving as
 * events go back to the server. EventBus registration in initView is paired with unregistration in
 * onDestroy, which also disposes the pending store request.
 */
package com.calvelio.shop.ui.shopcar;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calvelio.shop.MainActivity;
import com.calvelio.shop.R;
import com.calvelio.shop.application.Constants;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.entity.ServerErrorEntity;
import com.calvelio.shop.base.fragment.BaseFragment;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.MainPageManager;
import com.calvelio.shop.ui.home.activity.MarketListActivity;
import com.calvelio.shop.ui.home.event.AddressListClickEvent;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.info_set.event.AddressInitSDKEvent;
import com.calvelio.shop.ui.login.Event.UserLoginEvent;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBean;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBody;
import com.calvelio.shop.ui.shopcar.adapter.TabShopCarPagerAdapter;
import com.calvelio.shop.ui.shopcar.bean.RequestUpdateAddressBean;
import com.calvelio.shop.ui.shopcar.contract.TabShopCarContract;
import com.calvelio.shop.ui.shopcar.fragment.TabShopCarChildFragment;
import com.calvelio.shop.ui.shopcar.fragment.TabShopCarStockChildFragment;
import com.calvelio.shop.ui.shopcar.presenter.TabShopCarPresenter;
import com.calvelio.shop.ui.shopcar.widget.ShopCarTopbarWidget;
import com.calvelio.shop.ui.video.event.StopIdEvent;
import com.calvelio.shop.ui.video.event.StopNameEvent;
import com.calvelio.shop.util.GlobalParamers;
import com.calvelio.shop.util.LocationUtils;
import com.calvelio.shop.util.PermissionXUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.HttpException;

/**
 * 购物车页面
 */
public class TabShopCarFragment extends BaseFragment<TabShopCarPresenter> implements TabShopCarContract.View {
    /**
     * Bound by TabShopCarFragment_ViewBinding; its back, edit, done and mode-change clicks are
     * handled in initListener.
     */
    @BindView(R.id.top_bar)
    ShopCarTopbarWidget topBarWidget;
    @BindView(R.id.vp_container)
    ViewPager vp_container;


    private TabShopCarPagerAdapter pagerAdapter;

    @BindView(R.id.top_show_view)
    View top_show_view ;

    /**
     * 从Activity启动的标志
     */
    public static final String ARG_FROM_ACTIVITY = "ARG_FROM_ACTIVITY";
    /**
     * Read from ARG_FROM_ACTIVITY in initView. When true the top bar shows a back button, and mode
     * changes are not copied to MainActivity.botTabShopCarShowMode.
     */
    private boolean isFromActivity;

    /**
     * 保存当前显示的模式,现货/囤货
     */
    public static boolean currentShowIsStockMode = false;

    @BindView(R.id.tv_shopcar_title)
    TextView tv_shopcar_title;



    /**
     * Holds the matched-store subscription so onDestroy can dispose it if the fragment goes away
     * before the response arrives.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Page whose edit layout the top bar controls and to which onHiddenChanged is forwarded. It is
     * set to the cart child in initView and again when page 0 is selected; edit callbacks check
     * its runtime type because it may hold either child kind.
     */
    private Fragment mCurrentFragment;

    /**
     * Created only when null, so a repeated initView reuses the same child instance.
     */
    private TabShopCarChildFragment shopCarChildFragment;

    //主页请求的类
    private MainPageManager mMainPageManager;

    // 是否是用户自己选择的地址
    private boolean isSelectedAddress;

    public static GetAddressBean nowSelctedAddressBean;
    /**
     * Stores fromActivity in the arguments bundle, which the framework keeps across fragment
     * re-creation; initView reads it back.
     */
    public static TabShopCarFragment newInstance(boolean fromActivity) {
        TabShopCarFragment fragment = new TabShopCarFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_FROM_ACTIVITY, fromActivity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBaseServerError(HttpException httpException, ServerErrorEntity errorEntity, String errorMessage) {

    }

    /**
     * The presenter reports back through the TabShopCarContract.View callbacks implemented below.
     */
    @Override
    protected TabShopCarPresenter getPresenter() {
        return new TabShopCarPresenter(this);
    }

    @Override
    protected int setLayoutView() {
        return R.layout.fragment_tab_shopcar;
    }

    @Override
    public void onResume() {
        super.onResume();
        // GlobalParamers.storeName is written by getMatchedStoreHome when its response arrives, so
        // the title catches up on the next resume.
        tv_shopcar_title.setText(GlobalParamers.storeName);
        // Without a logged-in user there is no address list to load, so a prompt to log in and
        // choose a delivery address is shown instead. Otherwise the request ends in
        // getUserAddressListCallBack.
        if (null == XiYaYaApplicationLike.userBean) {
            topBarWidget.setAddressStr("请登录后选择收货地址");
        } else {
            mPresenter.getUserAddressList();
        }

    }

    /**
     * 当tab切换时可见时，父类会自动调用这个
     * @param hidden 是否隐藏了
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The address list is reloaded only when the tab becomes visible and a user is logged in.
        // The hidden state is passed on to the current child page either way.
        if(!hidden){
            if (null != XiYaYaApplicationLike.userBean) {
                mPresenter.getUserAddressList();
            }
        }

        if (mCurrentFragment != null) {
            mCurrentFragment.onHiddenChanged(hidden);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Without arguments, isFromActivity stays false and showBack is not called.
        if (getArguments() != null) {
            isFromActivity = getArguments().getBoolean(ARG_FROM_ACTIVITY);
            topBarWidget.showBack(isFromActivity);
        }

        //主页请求的类
        mMainPageManager = new MainPageManager();
        // Its StopNameEvent is also received by this fragment's own onEvent(StopNameEvent), which
        // is registered just below.
        getMatchedStoreHome();


        // 注册到事件分发
        EventBus.getDefault().register(this);

        // Makes top_show_view the status-bar spacer, with dark status bar icons and keyboard-aware
        // layout.
        ImmersionBar.with(this).titleBar(top_show_view).keyboardEnable(true).statusBarDarkFont(true, 0.2f).init();



        if (shopCarChildFragment == null) {
            shopCarChildFragment = new TabShopCarChildFragment();
        }
        // After this add, mTabFragmentList holds this single child, which the adapter receives as
        // its page list.
        mTabFragmentList.add(shopCarChildFragment);

        pagerAdapter = new TabShopCarPagerAdapter(getChildFragmentManager(), mTabFragmentList);
        vp_container.setAdapter(pagerAdapter);
        vp_container.setOffscreenPageLimit(1);
        vp_container.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page 0 marks the cart tab, reloads the child's data and makes it the
                // target of edit clicks. Any other position only changes the top bar highlight and
                // leaves mCurrentFragment as it was.
                if (position == 0) { //正常发货/不需要配货的商品
                    topBarWidget.clickTabShopCar();
                    shopCarChildFragment.requestData(false);
                    mCurrentFragment = shopCarChildFragment;
                } else {
                    topBarWidget.clickTabStock();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        topBarWidget.bindViewPager(vp_container);

        // Set directly because ViewPager does not call onPageSelected for the initial page, and
        // the edit callbacks need a target from the start.
        mCurrentFragment = shopCarChildFragment;

        initListener();
        topBarWidget.isShowEdit(false);//默認隱藏编辑按钮


        // Tapping the store title requires three things in turn: a logged-in user, enabled system
        // location, and granted fine and coarse location permission. Only then does it post
        // AddressInitSDKEvent and open MarketListActivity with the current title and the saved
        // coordinates. The result comes back in onActivityResult under request code 6666.
        tv_shopcar_title.setOnClickListener(v -> {
            if (null != XiYaYaApplicationLike.userBean) {
                if (LocationUtils.isLocationEnabled(getActivity())){
                    PermissionXUtil.requestPermissionActivity(getActivity(), "地址功能", new PermissionXUtil.RequestSuccessListener() {
                        @Override
                        public void isSuccessListener(boolean isSuccess) {
                            if (isSuccess){
                                //发送事件 去获取现在用的是哪一个sdk
                                EventBus.getDefault().post(new AddressInitSDKEvent());
                                Intent intent = new Intent(getActivity(), MarketListActivity.class);
                                intent.putExtra("market",tv_shopcar_title.getText().toString().trim());
                                intent.putExtra("lat", Constants.SUCCESS_LATIRUDE);
                                intent.putExtra("lng",Constants.SUCCESS_LONGITUDE);
                                startActivityForResult(intent , 6666);
                            }else {
                                showToast("权限被拒绝,请再次申请");
                            }
                        }
                    }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                }else {
                    LocationUtils.showLocationSettingsDialog(getActivity());//如果没打开定位  请去打开定位
                }
            } else {
                // Not logged in: the password login screen opens instead.
                startAct(PasswordLoginActivity.class);
            }
        });
    }


    //获取匹配门店
    private void getMatchedStoreHome(){
        MatchedStoreHomeBody body = new MatchedStoreHomeBody();
        // When SUCCESS_LATIRUDE is empty the body is sent without coordinates; otherwise the last
        // saved latitude and longitude are both sent.
        if(!Constants.SUCCESS_LATIRUDE.equals("")){
            body.setLat(Constants.SUCCESS_LATIRUDE);
            body.setLng(Constants.SUCCESS_LONGITUDE);
        }
        mMainPageManager.getMatchedStoreHome(body)
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<MatchedStoreHomeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in mDisposable so it is cleared in onDestroy.
                        mDisposable.add(d);
                    }
                    @Override
                    public void onNext(MatchedStoreHomeBean baseConfigBean) {
                        // A non-null response overwrites the shared store name, coordinates and
                        // RetrofitClient.BULK_STORE_ID. The next getMatchedStoreHome call
                        // therefore sends the matched store's own coordinates. The name and id are
                        // then broadcast so subscribers can update.
                        if(null !=baseConfigBean){
                            Log.i("shuoyu","baseConfigBeanaaa:" + new Gson().toJson(baseConfigBean));
                            GlobalParamers.storeName = baseConfigBean.getStoreName(); //门店名称
                            Constants.SUCCESS_LATIRUDE = baseConfigBean.getLat();//门店纬度
                            Constants.SUCCESS_LONGITUDE = baseConfigBean.getLng();//门店经度
                            RetrofitClient.BULK_STORE_ID = baseConfigBean.getStoreId();
                            // 发送门店名称和门店id
                            EventBus.getDefault().post(new StopNameEvent(baseConfigBean.getStoreName()));
                            EventBus.getDefault().post(new StopIdEvent(baseConfigBean.getStoreId()));
                        }
                    }
                    // A failure leaves the previous global store values in place.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    private void initListener() {
        // Edit, done and mode-change clicks are routed to whichever child mCurrentFragment holds,
        // chosen by runtime type. If it is neither child type, the click changes nothing in the
        // children.
        topBarWidget.setListener(new ShopCarTopbarWidget.OnShopCarTopBarClick() {
            @Override
            public void onBackClick() {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onEditClick() {
                if(mCurrentFragment instanceof TabShopCarChildFragment){//第一个tab
                    ((TabShopCarChildFragment)mCurrentFragment).showEditLayout(true);
                }else if(mCurrentFragment instanceof TabShopCarStockChildFragment){
                    ((TabShopCarStockChildFragment)mCurrentFragment).showEditLayout(true);
                }

            }

            @Override
            public void onEditDoneClick() {
                if(mCurrentFragment instanceof TabShopCarChildFragment){//第一个tab
                    ((TabShopCarChildFragment)mCurrentFragment).onEditDoneClick();
                }else if(mCurrentFragment instanceof TabShopCarStockChildFragment){
                    ((TabShopCarStockChildFragment)mCurrentFragment).onEditDoneClick();
                }
            }

            @Override
            public void onChangeMode(boolean isStock) {
                // The saved mode is updated first, then the current child's edit layout is closed.
                changeData(isStock);
                if(mCurrentFragment instanceof TabShopCarChildFragment){//第一个tab
                    ((TabShopCarChildFragment)mCurrentFragment).showEditLayout(false);
                }else if(mCurrentFragment instanceof TabShopCarStockChildFragment){
                    ((TabShopCarStockChildFragment)mCurrentFragment).showEditLayout(false);
                }
            }


        });
    }

    public void requestStockCount(){
    }

    /**
     * 当用户点击切换/现货模式,主动改 botTabShopCarShowMode
     * 如果是设置值和当前相同,则直接return;如果不同,则设置
     */
    private void changeData(boolean isStock) {
        // Returns early when the requested mode equals currentShowIsStockMode, which is static and
        // shared by all instances. Otherwise it sets the flag and mirrors it to
        // MainActivity.botTabShopCarShowMode only when isFromActivity is false. Example: the flag
        // is false, isStock is true and the fragment is not from an activity, so both values
        // become true.
        if (isStock) {//要求显示囤货
            if (currentShowIsStockMode) {
                return;
            } else {
                currentShowIsStockMode = true;

                if (!isFromActivity) {//顶部的被主动切换
                    MainActivity.botTabShopCarShowMode = currentShowIsStockMode;
                }
            }
        } else {
            if (!currentShowIsStockMode) {
                return;
            } else {
                currentShowIsStockMode = false;

                if (!isFromActivity) {//顶部的被主动切换
                    MainActivity.botTabShopCarShowMode = currentShowIsStockMode;
                }
            }
        }
    }

    /**
     * 当用户选择地址后的回调
     * @param event 地址bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressListClickEvent event) {
        // Setting isSelectedAddress makes later address-list callbacks keep this pick instead of
        // replacing it. The choice is then sent to the server through requestUpdateAddress, which
        // reads the logged-in user's customer id.
        isSelectedAddress = true;
        topBarWidget.setAddressBean(event.getAddressBean);
        requestUpdateAddress(event.getAddressBean.getDeliveryAddressId());
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLoginEvent event) {
        // A fresh login clears any earlier pick, so the reloaded list can set the top bar again.
        if(event.isLogin){
            isSelectedAddress = false;
            //获取默认地址
            mPresenter.getUserAddressList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopNameEvent event) {
        // Shows store names broadcast by getMatchedStoreHome, including the one from this
        // fragment's own request.
        tv_shopcar_title.setText(event.name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MarketListActivity answers the chosen store's name under "key".
        if (requestCode == 6666 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            tv_shopcar_title.setText(data.getStringExtra("key"));
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering and disposing come before the base teardown, so no event or pending
        // response reaches the destroyed fragment.
        EventBus.getDefault().unregister(this);
        mDisposable.clear();
        super.onDestroy();
    }


    @Override
    public void getUserAddressListCallBack(boolean isSuccess, BaseResCallBack<List<GetAddressBean>> response) {
        // A failed response or a null context leaves the top bar unchanged. An empty list clears
        // the app-wide isHaveAddress flag and prompts the user to add an address. A non-empty list
        // sets the flag and fills the top bar only if the user has not picked an address since the
        // last login, so a manual choice survives resume.
        if(isSuccess){
            if(response.getContext()!=null){
                List<GetAddressBean> getAddressBeanCarBeans = response.getContext();
                //没有地址的状态
                if(getAddressBeanCarBeans.size()==0){
                    XiYaYaApplicationLike.isHaveAddress = false;
                    topBarWidget.setAddressStr("添加收货地址");
                }else{
                    if(isSelectedAddress){//如果是用户自己选择的地址，则不走下面
                        return;
                    }

                    XiYaYaApplicationLike.isHaveAddress = true;
                    topBarWidget.setAddressBean(getAddressBeanCarBeans);
                }
            }
        }

    }

    /**
     * 更新地址的回调，提示服务器返回的信息
     * @param isSuccess
     * @param back
     */
    @Override
    public void updateChooseAddressCallBack(boolean isSuccess, BaseResCallBack back) {
        // The server's message is shown whether or not the update succeeded.
        showToast(back.getMessage());
    }


    /**
     * Returns the bound top bar, which is null before binding and after unbind.
     */
    public ShopCarTopbarWidget getTopWidget() {
        return topBarWidget;
    }

    /**
     * 更新地址
     * @param deliverAddressId
     */
    private void requestUpdateAddress(String deliverAddressId) {
        // The request carries the chosen address id, the logged-in customer's id and a
        // warehouse-match flag of true. The presenter's reply arrives in
        // updateChooseAddressCallBack.
        RequestUpdateAddressBean response = new RequestUpdateAddressBean();
        response.setDeliveryAddressId(deliverAddressId);
        response.setCustomerId(XiYaYaApplicationLike.userBean.getCustomerId());
        response.setMatchWareHouseFlag(true);

        mPresenter.updateChooseAddress(response);
    }

    /**
     * Pages handed to the pager adapter; initView fills it.
     */
    private List<BaseFragment> mTabFragmentList = new ArrayList<>();

}
