/*
 * A second Retrofit setup with 90-second timeouts and its own default base host, plus the same
 * polling-host variant. Its static token, ware and region fields are separate from
 * RetrofitClient's, and its own header interceptor reads them on each request. Both sets therefore
 * need updating for both clients to send the same values. getService and getServiceForTest are
 * synchronized and cache proxies in this class's TreeMap, keyed by full class name.
 * applySchedulers and the print and cutStr log helpers behave like their counterparts in
 * RetrofitClient.
 */
package com.calvelio.shop.net.retrofit;

import android.util.Log;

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
public class RetrofitClient2 {

    private static final String BULK_BACK_100 = "delivery_100";

    /**
     * Seconds, used for all three timeouts in both client builders of this class.
     */
    private static final int DEFAULT_TIMEOUT = 90;
    /**
     * Empty means no Authorization header is sent; this field is independent of
     * RetrofitClient.HEADER_TOKEN.
     */
    public static String HEADER_TOKEN = "";
    public static String CHANGSHA_WARE_ID = "1";
    public static String BULK_WARE_ID = "49";
    public static String WARE_ID = "1";
    public static String provinceId = "430000";
    public static String cityId = "430100";

    public static String tmpProvinceId;
    public static String tmpCityId;

    public static boolean showLiveIcon = true;

    private Retrofit retrofit;

    private static final String BASE_URL = "https://perseus.shop.example";
    private Retrofit retrofitTest;

    /**
     * Builds the default Retrofit; only the RetrofitClientInstance holder below calls it.
     */
    private RetrofitClient2() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(getHttpClient().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The test holder calls this only with BULK_BACK_100, so the polling-host branch with
     * getHttpOtherClient is the one that runs.
     */
    private RetrofitClient2(String type) {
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
    private OkHttpClient.Builder getHttpClient() {

        // Unlike RetrofitClient's version, this is an instance method that sends no storeId header
        // and adds no NetworkErrorInterceptor; its interceptor reads this class's static fields.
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

                        // Nulls are replaced in the static fields before use, since OkHttp's
                        // addHeader rejects null values.
                        if (provinceId == null) provinceId = "430000";
                        if (cityId == null) cityId = "430100";
                        if (BULK_WARE_ID == null)
                            BULK_WARE_ID = "";
                        Request request;
                        // The branches differ only in the Authorization header; the five other
                        // headers match.
                        if ("".equals(HEADER_TOKEN)) {
                            request = chain.request().newBuilder()
                                    .addHeader("channel", "calvelio-Android")
                                    .addHeader("wareId", WARE_ID)
                                    .addHeader("provinceId", provinceId)
                                    .addHeader("cityId", cityId)
                                    .addHeader("bulkWareId", BULK_WARE_ID)
                                    .build();
                        } else {
                            request = chain.request().newBuilder()
                                    .addHeader("Authorization", "Bearer " + HEADER_TOKEN)
                                    .addHeader("channel", "calvelio-Android")
                                    .addHeader("wareId", WARE_ID)
                                    .addHeader("provinceId", provinceId)
                                    .addHeader("cityId", cityId)
                                    .addHeader("bulkWareId", BULK_WARE_ID)
                                    .build();
                        }
                        return chain.proceed(request);
                    }
                })
                //打印日志
                .addInterceptor(getHttpLoggingInterceptor());
    }

    /**
     * 保存公共请求头
     *
     * @return
     */
    private OkHttpClient.Builder getHttpOtherClient() {

        // Polling-host client that adds only a form-encoded Content-Type, with no token, region or
        // store headers.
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
                        request = chain.request().newBuilder()
                                .addHeader("Content-Type", "application/x-www-form-urlencoded")//接口特殊情况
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
    private MyHttpLoggingInterceptor getHttpLoggingInterceptor() {
        // Masks lines beginning with Authorization before logging, and logs lines containing the
        // marker a second time, as RetrofitClient does.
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
     * Text under 1000 characters, or up to 4000 bytes, is logged in one call; longer text goes out
     * in numbered segments. For a 4500-byte ASCII message, the first segment holds 3999 characters
     * and the second the remaining 501 bytes.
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
            // Steps forward by the re-encoded length of the printed piece, which accounts for the
            // one character cutStr drops.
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
        // Decodes at most len bytes with the default charset and drops the last character. It
        // returns null for a null array or a len under 1, and the whole array when len is not
        // smaller than its length.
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
         * The JVM initializes this once, on first access through getInstance.
         */
        static RetrofitClient2 instance = new RetrofitClient2();
    }

    /**
     * 获取单例
     *
     * @return
     */
    private static RetrofitClient2 getInstance() {
        return RetrofitClientInstance.instance;
    }

    /**
     * 单例(静态内部类方式)
     */
    private static class RetrofitClientInstanceForTest {
        /**
         * Built only on the first getServiceForTest call.
         */
        static RetrofitClient2 instance = new RetrofitClient2(RetrofitClient2.BULK_BACK_100);
    }

    /**
     * 获取单例
     *
     * @return
     */
    private static RetrofitClient2 getInstanceForTest() {
        return RetrofitClientInstanceForTest.instance;
    }

    /**
     * 服务接口的集合
     */
    private static TreeMap<String, Object> serviceMap;

    /**
     * Lazy init, guarded by the class lock; this map is separate from RetrofitClient's.
     */
    private static synchronized TreeMap<String, Object> getServiceMap() {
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
    public static synchronized <T> T getService(Class<T> clase) {
        //service缓存在map里
        if (getServiceMap().containsKey(clase.getName())) {
            // Keyed by full class name; the second getter uses its own key prefix.
            return (T) getServiceMap().get(clase.getName());
        }
        // Because getService is static synchronized, the lookup, proxy creation and put all happen
        // under the class lock, so concurrent first calls for one interface leave a single proxy
        // in the map.
        T service = getInstance().retrofit.create(clase);
        getServiceMap().put(clase.getName(), service);
        return service;
    }

    /**
     * 获取service，需要传递接口类的泛型，返回为接口的实现类对象
     *
     * @param clase
     * @param <T>
     * @return
     */
    public static synchronized <T> T getServiceForTest(Class<T> clase) {
        //service缓存在map里
        String key = BULK_BACK_100 + ":" + clase.getName();
        if (getServiceMap().containsKey(key)) {
            return (T) getServiceMap().get(key);
        }
        // Keys carry the BULK_BACK_100 prefix, so one interface can be cached once per Retrofit
        // instance without clashing with getService's entry.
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
        // Subscribes on the io scheduler and delivers on the main thread, as
        // RetrofitClient.applySchedulers does.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
