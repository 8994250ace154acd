package com.calvelio.shop.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.login.Bean.LoginUserBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The app's stored settings and session (one SharedPreferences file, opened by init() at start-up).
 * The logged-in user is kept as JSON.
 */
public class XiYaYaPreferencesManage {

    private static final String KEY_USER_FIRST_DIALOG = "userFirstDialog";
    private static final String KEY_USER_BEAN = "userBean";
    private static final String KEY_USER_LOGIN_STATE = "userLoginState";
    private static final String KEY_LOGIN_NAME = "loginName";
    private static final String KEY_QIANGSHI_LOGIN_NAME = "qiangShiLoginName";
    private static final String KEY_IM_APP_ID = "imAppId";
    private static final String KEY_IM_USER_SIG = "imUserSig";
    private static final String KEY_IM_AUTO_LOGIN = "imAutoLogin";
    private static final String KEY_WARE_ID = "wareId";
    private static final String KEY_BULK_WARE_ID = "bulkWareId";
    private static final String KEY_WECHAT_CODE = "weChatCode";
    private static final String KEY_LOGIN_NOT_SAVE_PWD = "loginNotSavePwd";
    private static final String KEY_MARKET_ID = "marketId";
    private static final String KEY_MARKET_NAME = "marketName";

    private static XiYaYaPreferencesManage instance;

    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private XiYaYaPreferencesManage(SharedPreferences sp) {
        this.sp = sp;
    }

    /**
     * Opens the preferences file; must run before getInstance().
     */
    public static synchronized void init(Context context, String name, int mode) {
        instance = new XiYaYaPreferencesManage(context.getApplicationContext().getSharedPreferences(name, mode));
    }

    public static XiYaYaPreferencesManage getInstance() {
        if (instance == null) {
            throw new IllegalStateException("XiYaYaPreferencesManage.init was not called");
        }
        return instance;
    }

    /**
     * Whether the user has accepted the first-run privacy dialog.
     */
    public boolean getUserFirstDialog() {
        return sp.getBoolean(KEY_USER_FIRST_DIALOG, false);
    }

    public void setUserFirstDialog(boolean accepted) {
        sp.edit().putBoolean(KEY_USER_FIRST_DIALOG, accepted).apply();
    }

    /**
     * The stored login, or null when logged out (or the stored JSON cannot be read).
     */
    public LoginUserBean getUserBean() {
        String json = sp.getString(KEY_USER_BEAN, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, LoginUserBean.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Stores the login; null removes it.
     */
    public void setUserBean(LoginUserBean userBean) {
        if (userBean == null) {
            sp.edit().remove(KEY_USER_BEAN).apply();
        } else {
            sp.edit().putString(KEY_USER_BEAN, gson.toJson(userBean)).apply();
        }
    }

    /**
     * Forgets the login: user bean, login state and IM signature.
     */
    public void clearUserBean() {
        sp.edit()
                .remove(KEY_USER_BEAN)
                .putBoolean(KEY_USER_LOGIN_STATE, false)
                .remove(KEY_IM_USER_SIG)
                .putBoolean(KEY_IM_AUTO_LOGIN, false)
                .apply();
    }

    public void setUserLoginState(boolean isLogin) {
        sp.edit().putBoolean(KEY_USER_LOGIN_STATE, isLogin).apply();
    }

    /**
     * Phone number last used to log in (also the IM user id).
     */
    public String getLoginName() {
        return sp.getString(KEY_LOGIN_NAME, "");
    }

    public void setLoginName(String loginName) {
        sp.edit().putString(KEY_LOGIN_NAME, loginName).apply();
    }

    /**
     * Phone number of the last password/SMS/bind login, the IM user id when getLoginName is empty.
     */
    public String getQiangShiLoginName() {
        return sp.getString(KEY_QIANGSHI_LOGIN_NAME, "");
    }

    public void setQiangShiLoginName(String loginName) {
        sp.edit().putString(KEY_QIANGSHI_LOGIN_NAME, loginName).apply();
    }

    /**
     * Tencent IM app id; RequestUrl.SdkAppID unless another one was stored.
     */
    public int getImAppId() {
        return sp.getInt(KEY_IM_APP_ID, RequestUrl.SdkAppID);
    }

    public void setIMUserSig(String userSig) {
        sp.edit().putString(KEY_IM_USER_SIG, userSig).apply();
    }

    public void setIMAutoLogin(boolean autoLogin) {
        sp.edit().putBoolean(KEY_IM_AUTO_LOGIN, autoLogin).apply();
    }

    /**
     * Warehouse id sent as the "wareId" header; RetrofitClient's current value until one is stored.
     */
    public String getWareId() {
        return sp.getString(KEY_WARE_ID, RetrofitClient.WARE_ID);
    }

    public void setWareId(String wareId) {
        sp.edit().putString(KEY_WARE_ID, wareId).apply();
    }

    /**
     * Bulk warehouse id sent as the "bulkWareId" header; RetrofitClient's current value until one
     * is stored.
     */
    public String getBulkWareId() {
        return sp.getString(KEY_BULK_WARE_ID, RetrofitClient.BULK_WARE_ID);
    }

    public void setBulkWareId(String bulkWareId) {
        sp.edit().putString(KEY_BULK_WARE_ID, bulkWareId).apply();
    }

    /**
     * Last WeChat authorization code.
     */
    public void setWeChatCode(String code) {
        sp.edit().putString(KEY_WECHAT_CODE, code).apply();
    }

    /**
     * True when the user chose NOT to save the password on the login screen (default false).
     */
    public boolean LogincbSavePwd() {
        return sp.getBoolean(KEY_LOGIN_NOT_SAVE_PWD, false);
    }

    public void setLogincbSavePwd(boolean notSavePwd) {
        sp.edit().putBoolean(KEY_LOGIN_NOT_SAVE_PWD, notSavePwd).apply();
    }

    public int getMarketId() {
        return sp.getInt(KEY_MARKET_ID, 0);
    }

    public String getMarketName() {
        return sp.getString(KEY_MARKET_NAME, "");
    }
}
