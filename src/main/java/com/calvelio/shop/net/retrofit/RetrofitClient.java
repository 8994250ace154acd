/*
 * Configures OkHttp clients and caches Retrofit service proxies for the app's own API and for a
 * separate polling host. Static fields carry the session token and the ware, region and store ids.
 * The header interceptor reads them on every request, so changing them affects the next request
 * without rebuilding any client. getService and getServiceForTest each build their Retrofit lazily
 * through a holder class and store the proxies they create in one shared TreeMap under distinct
 * keys. applySchedulers runs a chain's subscription on the io scheduler and delivers results on
 * the Android main thread, and print with cutStr splits long log text into numbered segments.
 */
package com.calvelio.shop.net.retrofit;

import android.util.Log;

import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.net.api.IHttpApiService;
import com.calvelio.shop.net.api.IHttpApiUploadFileService;
import com.tomtaw.common_ui.model.http.NetworkErrorInterceptor;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求类
 */
public class RetrofitClient {

    private static final String BULK_BACK_100 = "delivery_100";

    /**
     * Seconds, applied to the read, write and connect timeouts of getHttpClient and
     * getHttpOtherClient; getUploadFileHttpClient uses DEFAULT_UPLOAD_TIMEOUT instead.
     */
    public static final int DEFAULT_TIMEOUT = 30;
    public static final int DEFAULT_UPLOAD_TIMEOUT = 120;
    /**
     * Empty means requests carry no Authorization header; any other value is sent as a Bearer
     * token by both full header interceptors.
     */
    public static String HEADER_TOKEN = "";
    public static String CHANGSHA_WARE_ID = "1";
    public static String BULK_WARE_ID = "49";
    public static String BULK_STORE_ID = "";
    public static String WARE_ID = "1";
    /**
     * provinceId and cityId are reset to these same defaults by the interceptors whenever they
     * have been set to null.
     */
    public static String provinceId = "430000";
    public static String cityId = "430100";

    public static String tmpProvinceId;
    public static String tmpCityId;

    public static boolean showLiveIcon = true;

    private Retrofit retrofit;

    private static final String BASE_URL = RequestUrl.URI_AUTHORITY;
    private static final String BASE_URL_NEW = RequestUrl.URI_AUTHORITY;
    private Retrofit retrofitTest;
    private static IHttpApiService iHttpApiService;
    private static IHttpApiUploadFileService iHttpApiUploadFileService;

    /**
     * Builds the default Retrofit from getHttpClient; only the RetrofitClientInstance holder below
     * calls this.
     */
    private RetrofitClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(getHttpClient().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Only RetrofitClientInstanceForTest calls this, with BULK_BACK_100, so the polling-host
     * branch is the one taken; the default branch would use the full header client instead.
     */
    private RetrofitClient(String type) {
        //不同的baseUrl处理
        switch (type) {
            case BULK_BACK_100:
                retrofitTest = new Retrofit.Builder()
                        .baseUrl("https://poll.kuaidi100.com/")
                        .client(getHttpOtherClient().build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
                break;
            default:
                retrofitTest = new Retrofit.Builder()
                        .baseUrl("https://mbff.shop.example/")
                        .client(getHttpClient().build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
                break;
        }
    }

    /**
     * 保存公共请求头
     *
     * @return
     */
    public static OkHttpClient.Builder getHttpClient() {

        // A new builder is returned on each call. Interceptors run in the order added, so the
        // error interceptor and the logger see the request after the headers below are attached.
        return new OkHttpClient.Builder()
                //设置超时时间
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                //错误重连
                .retryOnConnectionFailure(true)
                .addInterceptor(new Interceptor() {

                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        // These checks run on every request and write the defaults back into the
                        // static fields, because OkHttp's addHeader rejects null values.
                        if (RetrofitClient.provinceId == null) RetrofitClient.provinceId = "430000";
                        if (RetrofitClient.cityId == null) RetrofitClient.cityId = "430100";
                        if (RetrofitClient.BULK_WARE_ID == null)
                            RetrofitClient.BULK_WARE_ID = "";
                        Request request;
                        // The two branches differ only in the Authorization header; the other six
                        // headers are identical in both.
                        if ("".equals(RetrofitClient.HEADER_TOKEN)) {
                            request = chain.request().newBuilder()
                                    .addHeader("channel", "calvelio-Android")
                                    .addHeader("wareId", RetrofitClient.WARE_ID)
                                    .addHeader("provinceId", RetrofitClient.provinceId)
                                    .addHeader("cityId", RetrofitClient.cityId)
                                    .addHeader("bulkWareId", RetrofitClient.BULK_WARE_ID)
                                    .addHeader("storeId", RetrofitClient.BULK_STORE_ID)
                                    .build();
                        } else {
                            request = chain.request().newBuilder()
                                    .addHeader("Authorization", "Bearer " + RetrofitClient.HEADER_TOKEN)
                                    .addHeader("channel", "calvelio-Android")
                                    .addHeader("wareId", RetrofitClient.WARE_ID)
                                    .addHeader("provinceId", RetrofitClient.provinceId)
                                    .addHeader("cityId", RetrofitClient.cityId)
                                    .addHeader("bulkWareId", RetrofitClient.BULK_WARE_ID)
                                    .addHeader("storeId", RetrofitClient.BULK_STORE_ID)
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                })
                //用于转换网络异常
                .addInterceptor(new NetworkErrorInterceptor())
                //打印日志
                .addInterceptor(getHttpLoggingInterceptor());
    }

    /**
     * 上传文件用的客户端（超时更长）
     *
     * @return
     */
    public static OkHttpClient.Builder getUploadFileHttpClient() {

        // Same header, error and logging chain as getHttpClient, but with DEFAULT_UPLOAD_TIMEOUT,
        // so all three timeouts are 120 seconds instead of 30.
        return new OkHttpClient.Builder()
                //设置超时时间
                .readTimeout(DEFAULT_UPLOAD_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_UPLOAD_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_UPLOAD_TIMEOUT, TimeUnit.SECONDS)
                //错误重连
                .retryOnConnectionFailure(true)
                .addInterceptor(new Interceptor() {

                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        if (RetrofitClient.provinceId == null) RetrofitClient.provinceId = "430000";
                        if (RetrofitClient.cityId == null) RetrofitClient.cityId = "430100";
                        if (RetrofitClient.BULK_WARE_ID == null)
                            RetrofitClient.BULK_WARE_ID = "";
                        Request request;
                        if ("".equals(RetrofitClient.HEADER_TOKEN)) {
                            request = chain.request().newBuilder()
                                    .addHeader("channel", "calvelio-Android")
                                    .addHeader("wareId", RetrofitClient.WARE_ID)
                                    .addHeader("provinceId", RetrofitClient.provinceId)
                                    .addHeader("cityId", RetrofitClient.cityId)
                                    .addHeader("bulkWareId", RetrofitClient.BULK_WARE_ID)
                                    .addHeader("storeId", RetrofitClient.BULK_STORE_ID)
                                    .build();
                        } else {
                            request = chain.request().newBuilder()
                                    .addHeader("Authorization", "Bearer " + RetrofitClient.HEADER_TOKEN)
                                    .addHeader("channel", "calvelio-Android")
                                    .addHeader("wareId", RetrofitClient.WARE_ID)
                                    .addHeader("provinceId", RetrofitClient.provinceId)
                                    .addHeader("cityId", RetrofitClient.cityId)
                                    .addHeader("bulkWareId", RetrofitClient.BULK_WARE_ID)
                                    .addHeader("storeId", RetrofitClient.BULK_STORE_ID)
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                })
                //用于转换网络异常
                .addInterceptor(new NetworkErrorInterceptor())
                //打印日志
                .addInterceptor(getHttpLoggingInterceptor());
    }

    /**
     * 保存公共请求头
     *
     * @return
     */
    private OkHttpClient.Builder getHttpOtherClient() {

        // Client for the polling host. It sends no token, channel, ware or region headers and adds
        // no NetworkErrorInterceptor, so that host's errors skip that interceptor's conversion.
        return new OkHttpClient.Builder()
                //设置超时时间
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                //错误重连
                .retryOnConnectionFailure(true)
                .addInterceptor(new Interceptor() {

                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        Request request;
                        // Forces a form-encoded Content-Type on every request to this host,
                        // alongside the store id.
                        request = chain.request().newBuilder()
                                .addHeader("Content-Type", "application/x-www-form-urlencoded")//接口特殊情况
                                .addHeader("storeId", RetrofitClient.BULK_STORE_ID)
                                .build();
                        return chain.proceed(request);
                    }
                })
                //打印日志
                .addInterceptor(getHttpLoggingInterceptor());
    }

    /**
     * 日志拦截器
     *
     * @return
     */
    public static MyHttpLoggingInterceptor getHttpLoggingInterceptor() {
        // Each call creates a new logging interceptor. The Logger replaces any line beginning with
        // Authorization with a masked placeholder before it reaches Logcat.
        MyHttpLoggingInterceptor loggingInterceptor = new MyHttpLoggingInterceptor(
                //日志打印
                new MyHttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        // 不打印登录令牌
                        if (message.startsWith("Authorization")) {
                            message = "Authorization: ***";
                        }
                        Log.i("RetrofitLog", "retrofitBack = " + message + "\n");
                        // Lines containing this marker are logged a second time under the dataBack
                        // prefix.
                        if (message.contains("K-000000")) {
                            Log.i("RetrofitLog", "dataBack =" + message);
                        }
                    }
                });
        // HEADERS level logs request and response lines and headers, but no bodies.
        loggingInterceptor.setLevel(MyHttpLoggingInterceptor.Level.HEADERS);
        return loggingInterceptor;
    }

    /**
     * Text under 1000 characters is logged as is, text up to 4000 encoded bytes is also logged
     * whole, and anything longer goes out in numbered segments just under 4000 bytes. For 9000
     * ASCII bytes, cutStr returns 3999 characters twice, leaving 5001 and then 1002 bytes, and
     * that remainder prints as segment 3.
     */
    public void print(int priority, String tag, String msg) {
        if (msg.length() < 1000) {
            Log.println(priority, tag, msg);
            return;
        }

        byte[] bytes = msg.getBytes();
        int length = bytes.length;
        if (4000 >= length) {
            Log.println(priority, tag, msg);
            return;
        }

        int count = 1;
        while (4000 < length) {
            String sub = cutStr(bytes, 4000);
            Log.println(priority, tag, String.format("分段打印(%s):%s", count, sub));
            // Advances by the re-encoded byte length of the text just printed rather than by 4000,
            // because cutStr returns one character fewer than it decoded.
            bytes = Arrays.copyOfRange(bytes, sub.getBytes().length, bytes.length);
            length = bytes.length;
            count++;
        }
        Log.println(priority, tag, String.format("分段打印(%s):%s", count, new String(bytes)));
    }

    /**
     * 根据指定的长度截取字节数组
     *
     * @param bytes 字节数组
     * @param len   截取的长度
     * @return
     */
    public String cutStr(byte[] bytes, int len) {
        // Returns null for a null array or a len below 1, and decodes the whole array when len
        // covers it. Otherwise it decodes the first len bytes with the default charset and drops
        // the last character, so a 4000-byte ASCII prefix yields 3999 characters.
        if (null == bytes || len < 1) {
            return null;
        } else if (len >= bytes.length) {
            return new String(bytes);
        }
        String str = new String(Arrays.copyOf(bytes, len));
        return str.substring(0, str.length() - 1);
    }

    /**
     * 单例(静态内部类方式)
     */
    private static class RetrofitClientInstance {
        /**
         * Holder idiom: the JVM runs this initializer once, on the first getInstance call, so the
         * default Retrofit is built lazily without explicit locking.
         */
        static RetrofitClient instance = new RetrofitClient();
    }

    /**
     * 获取单例
     *
     * @return
     */
    private static RetrofitClient getInstance() {
        return RetrofitClientInstance.instance;
    }

    /**
     * 单例(静态内部类方式)
     */
    private static class RetrofitClientInstanceForTest {
        /**
         * A separate holder, so the polling-host Retrofit is built only when getServiceForTest is
         * first used.
         */
        static RetrofitClient instance = new RetrofitClient(RetrofitClient.BULK_BACK_100);
    }

    /**
     * 获取单例
     *
     * @return
     */
    private static RetrofitClient getInstanceForTest() {
        return RetrofitClientInstanceForTest.instance;
    }

    /**
     * 服务接口的集合
     */
    private static TreeMap<String, Object> serviceMap;

    /**
     * Created on first use; both getService and getServiceForTest write into this one map.
     */
    private static TreeMap<String, Object> getServiceMap() {
        if (null == serviceMap) {
            serviceMap = new TreeMap<String, Object>();
        }
        return serviceMap;
    }

    /**
     * 获取service，需要传递接口类的泛型，返回为接口的实现类对象
     *
     * @param clase
     * @param <T>
     * @return
     */
    public static <T> T getService(Class<T> clase) {
        //service缓存在map里
        if (getServiceMap().containsKey(clase.getSimpleName())) {
            // Cache is keyed by simple name; getServiceForTest uses a prefixed key in the same map.
            return (T) getServiceMap().get(clase.getSimpleName());
        }
        // Retrofit.create builds a proxy. Caching it means later calls for the same interface
        // return this object instead of creating another.
        T service = getInstance().retrofit.create(clase);
        getServiceMap().put(clase.getSimpleName(), service);
        return service;
    }

    /**
     * 获取service，需要传递接口类的泛型，返回为接口的实现类对象
     *
     * @param clase
     * @param <T>
     * @return
     */
    public static <T> T getServiceForTest(Class<T> clase) {
        //service缓存在map里
        String key = BULK_BACK_100 + ":" + clase.getSimpleName();
        if (getServiceMap().containsKey(key)) {
            return (T) getServiceMap().get(key);
        }
        // Proxies here come from retrofitTest, so they send requests to the polling host with
        // getHttpOtherClient's headers.
        T service = getInstanceForTest().retrofitTest.create(clase);
        getServiceMap().put(key, service);
        return service;
    }

    /**
     * 线程切换转换者
     *
     * @param <T>
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // Subscription work runs on the io scheduler and downstream callbacks on the Android main
        // thread; compose it into each chain built on these services.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static IHttpApiService getIHttpServiceNew() {
        // Created once through the interface's own Factory and kept in a static field, outside
        // serviceMap and apart from getService's proxies.
        if (iHttpApiService == null) {
            iHttpApiService = IHttpApiService.Factory.create();
        }
        return iHttpApiService;
    }

    public static IHttpApiUploadFileService getIHttpApiUploadServiceNew() {
        // Uses the same lazy pattern as getIHttpServiceNew, for the upload service.
        if (iHttpApiUploadFileService == null) {
            iHttpApiUploadFileService = IHttpApiUploadFileService.Factory.create();
        }
        return iHttpApiUploadFileService;
    }
}
