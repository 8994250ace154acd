/*
 * A launch screen that decides when to open the main screen. Every launch first requests the base
 * config, and a reply then starts the category-list request. On a first launch it shows
 * AppFirstDialog, which cannot be dismissed. Confirming the dialog records that, initialises the
 * application, loads warehouse ids for the saved city, starts the one-key login SDK, fetches the
 * matched store and opens MainActivity2 at once. On later launches the jump is posted to run after
 * screenDelay milliseconds, while the store lookup and login setup run alongside it. Replies are
 * written into shared static fields on RetrofitClient, Constants, GlobalParamers and
 * XiYaYaApplicationLike.
 */
package com.calvelio.shop.ui.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.calvelio.shop.MainActivity;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.R;
import com.calvelio.shop.application.Constants;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.cache.converter.GsonDiskConverter;
import com.calvelio.shop.cache.model.CacheMode;
import com.calvelio.shop.cache.model.CacheResult;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.net.callback.CallBack;
import com.calvelio.shop.net.exception.ApiException;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.net.retrofit.XHttp;
import com.calvelio.shop.ui.home.MainPageManager;
import com.calvelio.shop.ui.home.bean.HomeMainTableDto;
import com.calvelio.shop.ui.home.bean.MarketInfoBean;
import com.calvelio.shop.ui.home.bean.RequestGetWareIdBean;
import com.calvelio.shop.ui.home.bean.WareIdBean;
import com.calvelio.shop.ui.home.dialog.AppFirstDialog;
import com.calvelio.shop.ui.live.Bean.OpenLiveRoomEvent;
import com.calvelio.shop.ui.live.Bean.OpenRegiestEvent;
import com.calvelio.shop.ui.login.Bean.BaseConfigBean;
import com.calvelio.shop.ui.login.dialog.OneKeyLoginHelp;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBean;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBody;
import com.calvelio.shop.ui.splash.presenter.SplashPresenter;
import com.calvelio.shop.ui.video.event.StopIdEvent;
import com.calvelio.shop.ui.video.event.StopNameEvent;
import com.calvelio.shop.util.CollectionVerify;
import com.calvelio.shop.util.GlobalParamers;
import com.calvelio.shop.util.MMKVUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tomtaw.common_ui.model.response.base.trans.UITransformer;
import com.zaaach.citypicker.model.City;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseActivity<SplashPresenter> {
    /**
     * The default delay, in milliseconds, before the automatic jump (3 seconds).
     */
    public static final int REQUEST_AND_LOAD_IMAGE_TIME = 3_000;
    private final String SplashPicType = "100";
    private final String AdsPicType = "0";
    /**
     * The delay passed to postDelayed in initData. switchScreen changes it, but only calls made
     * before that post have any effect.
     */
    private int screenDelay = REQUEST_AND_LOAD_IMAGE_TIME;
    /**
     * The no-argument Handler binds to the thread that builds the activity, which is the main
     * thread, so the jump runnable runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    private Disposable mAdsDisposable;
    private SplashManager mSplashManager;
    /**
     * Posted in initData on later launches and removed in onDestroy, so a destroyed splash never
     * opens the main screen from it.
     */
    private Runnable mSplashJumpRunable;
    private MainPageManager mMainPageManager;

    private int time;
    /**
     * The store coordinates from the latest matched-store reply, which are also copied into
     * Constants.
     */
    String lat, lng;

    @Override
    protected int initContentLayout() {
        return R.layout.activity_splash;
    }

    /**
     * 初始化
     */
    @Override
    protected void initData() {
        // The activity is not the root of its task but was started by a launcher MAIN intent,
        // which means an existing task is being brought forward. Finishing here shows that task as
        // it was instead of running the splash flow again.
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        mSplashManager = new SplashManager();
        mMainPageManager = new MainPageManager();

        mSplashJumpRunable = new Runnable() {
            @Override
            public void run() {
                Log.i("SplashActivity", "run: 跳转到首页----------------");
                changeScreen();
            }
        };

        // This request is made on both paths, before the first-launch check.
        getBaseConfigAndJumpMode();
        // getUserFirstDialog is false until the dialog has been confirmed. Until then no timed
        // jump is posted, and the dialog's button is the only way forward because onBackPressed
        // does nothing.
        if (!XiYaYaPreferencesManage.getInstance().getUserFirstDialog()) {
            showFirstEnterDialog();
        } else {
            mHandler.postDelayed(mSplashJumpRunable, screenDelay);
            getMatchedStoreHome();
            initOneKeyLogin();
        }
    }

    private void getMatchedStoreHome() {
        MatchedStoreHomeBody body = new MatchedStoreHomeBody();
        // Coordinates are attached to the body only when Constants.SUCCESS_LATIRUDE is non-empty.
        if (!Constants.SUCCESS_LATIRUDE.equals("")) {
            body.setLat(Constants.SUCCESS_LATIRUDE);
            body.setLng(Constants.SUCCESS_LONGITUDE);
        }
        mMainPageManager.getMatchedStoreHome(body)
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<MatchedStoreHomeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MatchedStoreHomeBean baseConfigBean) {
                        // A non-null reply updates the shared store name, coordinates and
                        // BULK_STORE_ID, and posts the store name and id on EventBus. Errors go to
                        // onAllError, which does nothing.
                        if (baseConfigBean != null) {
                            Log.i("lihua", "baseConfigBeanaaa:" + new Gson().toJson(baseConfigBean) + "     aaa:" + Constants.SUCCESS_LATIRUDE + "   bbb:" + Constants.SUCCESS_LONGITUDE);
                            GlobalParamers.storeName = baseConfigBean.getStoreName();
                            lat = baseConfigBean.getLat();
                            lng = baseConfigBean.getLng();
                            Constants.SUCCESS_LATIRUDE = lat;
                            Constants.SUCCESS_LONGITUDE = lng;
                            RetrofitClient.BULK_STORE_ID = baseConfigBean.getStoreId();
                            EventBus.getDefault().post(new StopNameEvent(baseConfigBean.getStoreName()));
                            EventBus.getDefault().post(new StopIdEvent(baseConfigBean.getStoreId()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        onAllError(t);
                    }
                });
    }

    private void loadAdConfig() {
        // The saved city list is read under the key homeAddressSelectedName2, and only its first
        // entry is used.
        XiYaYaApplicationLike.classArrayList = MMKVUtils.getArray("homeAddressSelectedName2", City.class);
        if (CollectionVerify.isEffective(XiYaYaApplicationLike.classArrayList)) {
            XiYaYaApplicationLike.isGetWareId = true;
            RequestGetWareIdBean requestGetWareIdBean = new RequestGetWareIdBean();
            requestGetWareIdBean.setCityCode(XiYaYaApplicationLike.classArrayList.get(0).getCode());
            // The codes are first kept in tmpCityId and tmpProvinceId. They are copied to cityId
            // and provinceId only when the server returns a warehouse, so a failed lookup leaves
            // the committed ids unchanged.
            RetrofitClient.tmpCityId = XiYaYaApplicationLike.classArrayList.get(0).getCode();
            RetrofitClient.tmpProvinceId = XiYaYaApplicationLike.classArrayList.get(0).getPcode();
            mSplashManager.getWareId(requestGetWareIdBean)
                    .compose(new UITransformer<>())
                    .subscribe(new SubscriberWrap<WareIdBean>() {
                        @Override
                        public void onNext(WareIdBean wareIdBean) {
                            // Example: a reply whose getWareHouseVO() is null changes nothing, and
                            // isRequestWareIdSuccess keeps its value even though isGetWareId was
                            // already set to true above.
                            if (wareIdBean != null && wareIdBean.getWareHouseVO() != null) {
                                RetrofitClient.cityId = RetrofitClient.tmpCityId;
                                RetrofitClient.provinceId = RetrofitClient.tmpProvinceId;
                                RetrofitClient.WARE_ID = wareIdBean.getWareHouseVO().getWareId();
                                RetrofitClient.BULK_WARE_ID = wareIdBean.getWareHouseVO().getBulkWareId();
                                XiYaYaPreferencesManage.getInstance().setWareId(RetrofitClient.WARE_ID);
                                XiYaYaPreferencesManage.getInstance().setBulkWareId(RetrofitClient.BULK_WARE_ID);
                                XiYaYaApplicationLike.isRequestWareIdSuccess = true;
                            }
                        }
                    });
        }
    }

    private void showFirstEnterDialog() {
        AppFirstDialog appFirstDialog = new AppFirstDialog(getRContext());
        appFirstDialog.setEnterListener(new AppFirstDialog.EnterListener() {
            @Override
            public void enterClick() {
                // The flag is saved first, so later launches skip the dialog and take the timed
                // path in initData.
                XiYaYaPreferencesManage.getInstance()
                        .setUserFirstDialog(true);
                XiYaYaApplicationLike.getInstance().init();
                XiYaYaApplicationLike.getInstance()
                        .createNotificationChannel();
                loadAdConfig();
                initOneKeyLogin();
                getMatchedStoreHome();
                // The jump happens right away here, without the screenDelay wait that later
                // launches use.
                changeScreen();
            }
        });
        new XPopup.Builder(getRContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(appFirstDialog)
                .show();
    }

    private void readGoMainActivity(String jumpInfo) {
        // A missing config and a jumpModel of 0 both count as 2, and only a jump model of 1
        // selects MainActivity. Example: jumpModel 3 leads to MainActivity2, and so does a null
        // baseConfigBean.
        if (1 == (XiYaYaApplicationLike.baseConfigBean == null ? 2 : XiYaYaApplicationLike.baseConfigBean.getJumpModel() == 0 ? 2 : XiYaYaApplicationLike.baseConfigBean.getJumpModel())) {
            Intent mainHome = new Intent(this, MainActivity.class);
            mainHome.putExtra("jumpInfo", jumpInfo);
            startActivity(mainHome);
        } else {
            Intent mainHome = new Intent(this, MainActivity2.class);
            mainHome.putExtra("jumpInfo", jumpInfo);
            startActivity(mainHome);
        }
    }


    private void changeScreen() {
        // This always takes the goods-model path, so MainActivity2 is the target.
        changeScreenMianGoodsModel();
    }

    /**
     * Left empty so that back presses are ignored while the splash is showing.
     */
    @Override
    public void onBackPressed() {
    }

    private void getBaseConfigAndJumpMode() {
        mSplashManager.getAppSplashBaseConfig()
                .retry(3)
                .compose(new UITransformer<>())
                .subscribe(new SubscriberWrap<BaseConfigBean>() {
                    @Override
                    public void onNext(BaseConfigBean baseConfigBean) {
                        // initListCat runs after every onNext, even when the config is null. A
                        // request that keeps failing never reaches it.
                        if (baseConfigBean != null) {
                            XiYaYaApplicationLike.baseConfigBean = baseConfigBean;
                        }
                        //请求品类列表
                        initListCat();
                    }
                });
    }

    private void initMarketV2List(String jumpInfo) {
        // The result is not used here: onSuccess, onStart and onCompleted are empty, and errors go
        // to onAllError.
        XHttp.with(mMainPageManager.getMarketV2List(jumpInfo)
                        .compose(RetrofitClient.applySchedulers()))
                .cacheMode(CacheMode.ONLY_REMOTE)
                .cacheKey("getMarketV2List:" + jumpInfo)
                .cacheDiskConverter(new GsonDiskConverter())
                .execute(new CallBack<CacheResult<List<MarketInfoBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        onAllError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(CacheResult<List<MarketInfoBean>> response) {

                    }
                });
    }

    /**
     * 初始化品类
     */
    private void initListCat() {
        int marketId = XiYaYaApplicationLike.marketId;
        XHttp.with(mMainPageManager.getHomeMainTableList(marketId, 2)
                        .compose(RetrofitClient.applySchedulers()))
                .cacheMode(CacheMode.ONLY_REMOTE)
                .cacheKey("getHomeMainTableList" + ":" + marketId + ":" + (XiYaYaApplicationLike.userBean != null ? XiYaYaApplicationLike.userBean.getCustomerId() : ""))
                .cacheDiskConverter(new GsonDiskConverter())
                .execute(new CallBack<CacheResult<List<HomeMainTableDto.CatDto>>>() {
                    @Override
                    public void onError(ApiException e) {
                        onAllError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(CacheResult<List<HomeMainTableDto.CatDto>> response) {

                    }
                });
    }

    /**
     * Every network error in this activity ends here and is dropped, so a failed request never
     * stops the timed jump.
     */
    @Override
    public void onAllError(Throwable e) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the navigation bar while the window has focus and shows it again when focus moves
        // away.
        if (hasFocus) {
            hideNavigationBar();
        } else {
            showNavigationBar();
        }
    }

    private void showNavigationBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * 隐藏导航栏的方法代码
     */
    private void hideNavigationBar() {
        // SYSTEM_UI_FLAG_IMMERSIVE keeps the bar hidden through touches until the user swipes in
        // from the edge.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Deprecated
    private void changeScreenMianStoreModel() {
        Intent intent = new Intent(this, MainActivity.class);

        String messageBody = getIntent().getStringExtra("messagebody");
        if (messageBody != null) {
            intent.putExtra("messagebody", messageBody);
        }
        Uri uri = getIntent().getData();
        if (uri != null) {
            String liveId = uri.getQueryParameter("liveId");
            if (liveId != null) {
                intent.putExtra("liveId", liveId);
                if (XiYaYaApplicationLike.isExistMainActivity(MainActivity.class)) {
                    OpenLiveRoomEvent openLiveRoomEvent = new OpenLiveRoomEvent(liveId);
                    EventBus.getDefault().post(openLiveRoomEvent);
                    finish();
                }
            } else if (uri.getQueryParameter("shareFriendPhoneNum") != null) {
                intent.putExtra("shareFriendPhoneNum", uri.getQueryParameter("shareFriendPhoneNum"));
                if (XiYaYaApplicationLike.isExistMainActivity(MainActivity.class)) {
                    OpenRegiestEvent openRegiestEvent = new OpenRegiestEvent(uri.getQueryParameter("shareFriendPhoneNum"));
                    EventBus.getDefault().post(openRegiestEvent);
                    finish();
                }
            }
        }
        startActivity(intent);
        finish();
    }

    private void changeScreenMianGoodsModel() {
        Intent intent = new Intent(this, MainActivity2.class);

        // Passes the messagebody extra on to the main screen unchanged.
        String messageBody = getIntent().getStringExtra("messagebody");
        if (messageBody != null) {
            intent.putExtra("messagebody", messageBody);
        }
        Uri uri = getIntent().getData();
        // Of the deep-link query parameters, liveId wins over shareFriendPhoneNum. Example: with
        // both liveId=7 and shareFriendPhoneNum set, only liveId is forwarded.
        if (uri != null) {
            String liveId = uri.getQueryParameter("liveId");
            if (liveId != null) {
                intent.putExtra("liveId", liveId);
                // If MainActivity2 is already alive, the id is also posted as an
                // OpenLiveRoomEvent. finish() does not leave the method, so the intent below is
                // still started.
                if (XiYaYaApplicationLike.isExistMainActivity(MainActivity2.class)) {
                    OpenLiveRoomEvent openLiveRoomEvent = new OpenLiveRoomEvent(liveId);
                    EventBus.getDefault().post(openLiveRoomEvent);
                    finish();
                }
            } else if (uri.getQueryParameter("shareFriendPhoneNum") != null) {
                intent.putExtra("shareFriendPhoneNum", uri.getQueryParameter("shareFriendPhoneNum"));
                if (XiYaYaApplicationLike.isExistMainActivity(MainActivity2.class)) {
                    OpenRegiestEvent openRegiestEvent = new OpenRegiestEvent(uri.getQueryParameter("shareFriendPhoneNum"));
                    EventBus.getDefault().post(openRegiestEvent);
                    finish();
                }
            }
        }
        startActivity(intent);
        finish();
    }


    private void switchScreen(int delay) {
        // This only updates the stored delay. A jump that is already posted keeps its original
        // timing.
        screenDelay = delay;
    }

    private void handlerCountDownUI(int millisUntilFinished) {
        // Integer division drops the fraction, so 2500 ms gives 2 seconds.
        time = millisUntilFinished / 1000;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending jump so that it cannot open the main screen after the splash is
        // gone. mAdsDisposable is disposed only if one was assigned.
        mHandler.removeCallbacks(mSplashJumpRunable);
        if (mAdsDisposable != null) {
            mAdsDisposable.dispose();
        }
    }

    private void initOneKeyLogin() {
        // Starts the one-key login SDK with this activity. It is called on both launch paths.
        OneKeyLoginHelp.getInstance().initSdk(this);
    }
}
