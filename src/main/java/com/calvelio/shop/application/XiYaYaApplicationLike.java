/*
 * Sets up process-wide state and shares it through static fields that other screens read and
 * write. onCreate initializes preferences, screen units, HTTP, MMKV and toasts, and starts a
 * thread that loads the request-code map and address lists. It runs the wider SDK setup only when
 * getUserFirstDialog is true, and init() runs that setup on demand. That setup registers lifecycle
 * callbacks that count live activities, while a separate static stack filled by addAct and
 * removeAct lets callers query or finish open screens. getResources pins the font scale to the
 * default.
 */
package com.calvelio.shop.application;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.calvelio.shop.MainActivity;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.net.api.ApiServiceImpl;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.WithoutLoadingObserver;
import com.calvelio.shop.net.retrofit.XHttpSDK;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.ui.info_set.Bean.JsonAddressBean;
import com.calvelio.shop.ui.login.Bean.BaseConfigBean;
import com.calvelio.shop.ui.login.Bean.LoginUserBean;
import com.calvelio.shop.ui.login.UserRegiestActivity;
import com.calvelio.shop.ui.mine.Bean.ConponsDataBean;
import com.calvelio.shop.ui.mine.activity.CouponsActivity;
import com.calvelio.shop.ui.mine.activity.CouponsCenterActivity;
import com.calvelio.shop.ui.money.bean.CustomerWalletVOBean;
import com.calvelio.shop.util.CrashHandler;
import com.calvelio.shop.util.PropertiesUtill;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tuikit.tuichat.model.SensitiveFilter;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import com.zaaach.citypicker.model.City;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class XiYaYaApplicationLike extends Application implements Application.ActivityLifecycleCallbacks {
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    public static IWXAPI api;
    public static String TAG = "chaojidabaijing";
    public static String goodsId = "";

    public static TencentLocation bdLocation;
    public static CustomerWalletVOBean walletVOBean;
    public static List<City> classArrayList;
    public static LoginUserBean userBean;
    private static XiYaYaApplicationLike app;
    private static Context mContext;
    public static List<JsonAddressBean> provinceList = new ArrayList<>();
    public static List<JsonAddressBean> cityList = new ArrayList<>();
    public static List<JsonAddressBean> areaList = new ArrayList<>();
    public static List<JsonAddressBean> streetList = new ArrayList<>();
    public static int marketId;
    public static boolean isStockUp = false;
    public static boolean isGetWareId = false; //是否需要重新获取wareId
    public static boolean isRequestWareIdSuccess = false; //是否成功获取WareId
    public static boolean isGoodsAddShopCar = true; //是否从商品详情点击加购
    public static int devanningCountSet; //拼箱需要存入的数量
    public static boolean isHaveAddress = false; //是否存在地址
    public static String marketName = ""; //商城的name
    public static String tabStoreStr = "";
    public static Map<String, String> requestCodeMap;//跳转的map集合
    public static SensitiveFilter sensitiveFilter;//敏感词过滤器
    public static int isShare;//是否分享
    public static boolean isVip;//是否VIP
    public static int haveActivity;//当前已创建且未销毁的Activity数
    public static BaseConfigBean baseConfigBean;
    public static String deviceToken;
    public static int hideSupplierH5 = 1;
    public static int shareType;
    public static int firstPageMagicVersion;//首页magic版本
    public static GoodsDetailBean.GoodsInfosBean shareGoodsBean;
    public static Map<String, List<LocalMedia>> mImageListMap = new HashMap<>();
    //记录使用的优惠券
    public static Map<Integer, ConponsDataBean.CouponCodeVosBean.ContentBean> conponsMap = new HashMap<>();
    public static boolean isSelectedShopCarMode = true;//是否是购物车管理模式

    /**
     * Returns the instance stored in onCreate, or null before onCreate has run.
     */
    public static XiYaYaApplicationLike getInstance() {
        return app;
    }

    public XiYaYaApplicationLike() {
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public void onCreate() {
        super.onCreate();
        // The static app and mContext fields are set first because getInstance, getContext and the
        // loader thread started below all read them.
        this.app = this;
        this.mContext = this;
        // Preferences are set up before anything below reads them through
        // XiYaYaPreferencesManage.getInstance().
        XiYaYaPreferencesManage.init(app, "xiyaya_preference", MODE_PRIVATE);
        configUnits();
        XHttpSDK.init(this);
        MMKV.initialize(this);
        ToastUtils.init(this);

        // Loading runs off the main thread, so code that reads requestCodeMap or the address lists
        // early can still see null or the initial empty lists.
        new Thread(new MyRunnable()).start();
        XPopup.setIsLightStatusBar(true);

        // When this flag is false, onCreate sets up no crash handling, lifecycle callbacks or
        // other SDKs; init() runs that setup later.
        if (XiYaYaPreferencesManage.getInstance().getUserFirstDialog()) {
            Log.i("devlog", "aqqqqaaaaqqqqaaasdd");
            initSDK();

        }
    }


    /**
     * Installs the crash handler, runs appInitSet when the same preference is true, registers
     * lifecycle callbacks, restores market and user state from preferences, and registers the
     * WXAPI. appInitSet runs before userBean and api are assigned here, but
     * initRequestHeaderParams loads userBean on its own.
     */
    private void initSDK() {

        CrashHandler.getInstance().init(this);

        if (XiYaYaPreferencesManage.getInstance().getUserFirstDialog()) {
            appInitSet();
        }

        // Only activities created after this call are counted in haveActivity.
        registerActivityLifecycleCallbacks(this);
        marketId = XiYaYaPreferencesManage.getInstance().getMarketId();
        marketName = XiYaYaPreferencesManage.getInstance().getMarketName();
        userBean = XiYaYaPreferencesManage.getInstance().getUserBean();
        // The api created here is also the one used by the broadcast receiver that wechatResigest
        // registers.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        boolean wxResult = api.registerApp(APP_ID);
        Log.d(TAG, "WXEntryActivity onCreate" + wxResult);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        loginIM();
    }


    private void loginIM() {
        // Initializes the V2TIMManager SDK with RequestUrl.SdkAppID and a default V2TIMSDKConfig.
        V2TIMManager.getInstance().initSDK(this, RequestUrl.SdkAppID, new V2TIMSDKConfig());
    }

    /**
     * Runs initSDK and then appInitSet; if getUserFirstDialog is true at that point, initSDK has
     * already called appInitSet once.
     */
    public void init() {
        initSDK();
        appInitSet();
        Log.i("devlog", "aaaaassssssaaaasssaaa");
    }

    /**
     * Applies the TLS defaults, the request headers, the stock-up query with its receiver, and the
     * map privacy consent; initHa is skipped when RequestUrl.IS_DEBUG is true.
     */
    private void appInitSet() {
        handleSSLHandshake();
        initRequestHeaderParams();
        if (!RequestUrl.IS_DEBUG) {
            initHa();
        }
        wechatResigest();

        TencentMapInitializer.setAgreePrivacy(true);
    }

    private void initHa() {
        String versionName = "1.0.0";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
        }

    }


    /**
     * Replaces the process-wide HttpsURLConnection socket factory with one whose trust checks go
     * to MyTrustManager, and wraps the current default hostname verifier. The old verifier is
     * captured before the replacement, so the wrapper defers to it rather than calling itself. Any
     * exception is printed and not rethrown, so the caller continues with whatever defaults were
     * set before the failure.
     */
    public static void handleSSLHandshake() {
        try {
            TrustManager[] trustAllCerts = new TrustManager[]{new MyTrustManager()};
            // The context is created for the "SSL" protocol name and initialized with no key
            // managers and the default random source.
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustAllCerts, null);
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return defaultVerifier.verify(s, sslSession);
                }
            });
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Chooses the main screen. jumpModel 2 gives MainActivity2, and any other value, such as 1,
     * gives MainActivity. If no baseConfigBean has been loaded, it falls back to MainActivity2.
     */
    public static Class getMainActivityClass() {
        if (baseConfigBean != null) {
            if (2 == baseConfigBean.getJumpModel()) {
                return MainActivity2.class;
            }else{
                return MainActivity.class;
            }
        } else {
            return MainActivity2.class;
        }
    }

    //交由系统默认的信任管理器校验证书
    public static class MyTrustManager implements TrustManager, X509TrustManager {

        /**
         * Cached delegate, found once by delegate() and reused for every later check.
         */
        private X509TrustManager delegate;

        /**
         * Looks up the default TrustManagerFactory on first use, initialized with a null KeyStore
         * so that it uses the system trust store, and keeps the first X509TrustManager it returns.
         * Setup errors are rethrown as CertificateException, and an empty result also throws, so a
         * check never runs against a null delegate.
         */
        private X509TrustManager delegate() throws CertificateException {
            if (delegate == null) {
                try {
                    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    factory.init((KeyStore) null);
                    for (TrustManager manager : factory.getTrustManagers()) {
                        if (manager instanceof X509TrustManager) {
                            delegate = (X509TrustManager) manager;
                            break;
                        }
                    }
                } catch (GeneralSecurityException e) {
                    throw new CertificateException(e);
                }
                if (delegate == null) {
                    throw new CertificateException("No X509TrustManager available");
                }
            }
            return delegate;
        }

        public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
            delegate().checkClientTrusted(certs, authType);
        }

        public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
            // A server chain is accepted or rejected exactly as the default X509TrustManager
            // decides.
            delegate().checkServerTrusted(certs, authType);
        }

        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }

        public boolean isServerTrusted(X509Certificate[] certs) {
            return true;
        }

        public boolean isClientTrusted(X509Certificate[] certs) {
            return true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // haveActivity rises here and falls in onActivityDestroyed, so it tracks activities
        // created but not yet destroyed; for example, opening two screens and closing one leaves
        // 1.
        haveActivity = haveActivity + 1;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }


    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        haveActivity = haveActivity - 1;
    }

    /**
     * Queries the stock-up flag once, then registers a receiver that registers the app id with the
     * WXAPI again on each refresh broadcast.
     */
    private void wechatResigest() {
        new ApiServiceImpl().getIsStockUp()
                .subscribe(new WithoutLoadingObserver<String>() {
                    @Override
                    protected void onSuccess(BaseResCallBack<String> respond) {
                        // isStockUp becomes true only when the response context is exactly "1". A
                        // null context, a failure or an error leaves the previous value, which
                        // starts as false.
                        if (respond.getContext() != null) {
                            isStockUp = "1".equals(respond.getContext());
                        }
                    }

                    @Override
                    protected void onAllError(Throwable e) {

                    }

                    @Override
                    protected void onFail(BaseResCallBack<String> respond) {

                    }
                });
        //微信通知刷新时重新注册
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Sets the static header token from the stored user and uses an empty string when there is no
     * user or no token, so this method never leaves RetrofitClient.HEADER_TOKEN null.
     */
    private void initRequestHeaderParams() {
        if (XiYaYaPreferencesManage.getInstance().getUserBean() != null) {
            //初始化请求头参数
            userBean = XiYaYaPreferencesManage.getInstance().getUserBean();
            RetrofitClient.HEADER_TOKEN = userBean.getToken();

            if (RetrofitClient.HEADER_TOKEN == null) {
                RetrofitClient.HEADER_TOKEN = "";
            }
        } else {
            RetrofitClient.HEADER_TOKEN = "";
        }

        // The ware ids are copied from preferences whether or not a user is stored.
        RetrofitClient.WARE_ID = XiYaYaPreferencesManage.getInstance().getWareId();
        RetrofitClient.BULK_WARE_ID = XiYaYaPreferencesManage.getInstance().getBulkWareId();
    }

    /**
     * Sets up the "download" channel with high importance; below API 26 (Build.VERSION_CODES.O) no
     * channel is created.
     */
    public void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // NotificationChannel 仅在 8.0 及以上可用
            createNotificationChannel("download", "下载",
                    NotificationManager.IMPORTANCE_HIGH);
        }
    }

    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //创建 NotificationChannel
        NotificationChannel channel =
                new NotificationChannel(channelId,channelName, importance);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Called from onCreate before any activity is shown, so screens use these unit settings from
     * the start.
     */
    private void configUnits() {
        AutoSizeConfig.getInstance()
                .getUnitsManager()
                .setSupportDP(false)//是否支持 dp 单位
                .setSupportSubunits(Subunits.MM);//在指定单位的前提下，支持其他单位的适配
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // When the system font scale differs from 1, getResources is called so the application's
        // resources are reset to the default scale before the change is passed on.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // The font scale is checked on every call. With a system setting of 1.3, the resources are
        // updated with a default Configuration, whose font scale is 1, so text sized from these
        // resources ignores the user's font size.
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    public static class MyRunnable implements Runnable {

        @Override
        public void run() {
            try {
                // The loads run in this order inside one try block. If areas.json fails to load,
                // requestCodeMap is already set, while cities, provinces and streets keep their
                // initial empty lists.
                requestCodeMap = PropertiesUtill.getProperties(mContext);
                areaList = PropertiesUtill.getAddressList2Json(mContext, "areas.json");
                cityList = PropertiesUtill.getAddressList2Json(mContext, "cities.json");
                provinceList = PropertiesUtill.getAddressList2Json(mContext, "provinces.json");
                streetList = PropertiesUtill.getAddressList2Json(mContext, "streets.json");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Stack of open activities maintained by addAct and removeAct, separate from the haveActivity
     * counter; checkStackNull creates it on first use.
     */
    private static Stack<Activity> mActStack;

    public static void addAct(Activity act) {
        //不能缺少，不然为空
        checkStackNull();
        mActStack.add(act);
    }

    public static void removeAct(Activity act) {
        checkStackNull();
        if (!mActStack.isEmpty()) {
            // Stack.remove drops only the first matching entry and does nothing when the activity
            // is absent, so an activity added twice needs two removals.
            mActStack.remove(act);
        }
    }

    public static boolean isHasStoreAct() {
        checkStackNull();
        if (!mActStack.isEmpty()) {
            for (Activity activity : mActStack) {
            }
        }
        return false;
    }

    public static boolean isHasCenterAct() {
        checkStackNull();
        if (!mActStack.isEmpty()) {
            for (Activity coupons : mActStack) {
                if (coupons instanceof CouponsCenterActivity) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isHasCouponsAct() {
        checkStackNull();
        if (!mActStack.isEmpty()) {
            for (Activity coupons : mActStack) {
                if (coupons instanceof CouponsActivity) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finishes every tracked activity, then empties the stack in one step after the loop, so the
     * stack is not changed while it is being iterated.
     */
    public static void finishAllAct() {
        checkStackNull();
        if (!mActStack.isEmpty()) {
            for (Activity act : mActStack) {
                act.finish();
            }
            mActStack.clear();
        }
    }

    /**
     * Class.isInstance also matches subclasses of cls; an empty stack gives false.
     */
    public static boolean isExistMainActivity(Class<?> cls) {
        checkStackNull();
        if (!mActStack.isEmpty()) {
            for (Activity activity : mActStack) {
                if (cls.isInstance(activity)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finishes only the first UserRegiestActivity found and leaves it in the stack.
     */
    public static void finishRegiest() {
        checkStackNull();
        if (!mActStack.isEmpty()) {
            for (Activity act : mActStack) {
                if (act instanceof UserRegiestActivity) {
                    act.finish();
                    return;
                }
            }
        }
    }

    //关掉除了Main之外的的集合

    public static void finishAllActBesidesMain() {
        checkStackNull();
        if (!mActStack.isEmpty()) {
            // Uses the iterator's remove so entries can be dropped during the loop. Every
            // MainActivity and MainActivity2 instance is kept.
            Iterator<Activity> iterator = mActStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (!(activity instanceof MainActivity || activity instanceof MainActivity2)) {
                    activity.finish();
                    iterator.remove();
                }
            }

        }
    }

    /**
     * Every stack helper calls this first, so mActStack is non-null from then on.
     */
    private static void checkStackNull() {
        if (mActStack == null) {
            mActStack = new Stack<>();
        }
    }

    /**
     * Login flag held on this instance only; it starts as false and nothing here writes it to
     * preferences.
     */
    private boolean mIsLogin = false;

    public boolean getIsLogin() {
        return mIsLogin;
    }


    public void setIsLogin(boolean isLogin) {
        mIsLogin = isLogin;
    }

}
