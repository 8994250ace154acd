/*
 * Stand-in for the Tencent IM SDK (native libImSDK, a remote chat service): the SDK state kept in
 * memory. initSDK() records the app id and reports a connection at once; login() succeeds
 * locally for any non-empty user id once the SDK is initialised; setSelfInfo() needs a login.
 * Callbacks run on the main thread (at once when called there).
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Error codes of the real SDK for the failures this stand-in can have. */
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private int sdkAppID;
    private V2TIMSDKConfig config;
    private boolean initialized;
    private String loginUser;
    private final V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /** Reports connecting/connected to the listeners the first time (or for a new app id). */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        boolean fresh = !initialized || this.sdkAppID != sdkAppID;
        this.sdkAppID = sdkAppID;
        this.config = config != null ? config : new V2TIMSDKConfig();
        initialized = true;
        if (this.config.getLogListener() != null) {
            this.config.getLogListener().onLog(this.config.getLogLevel(), "initSDK sdkAppID=" + sdkAppID);
        }
        if (fresh) {
            runOnMain(() -> {
                for (V2TIMSDKListener listener : sdkListeners) {
                    listener.onConnecting();
                    listener.onConnectSuccess();
                }
            });
        }
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        int code;
        String desc;
        synchronized (this) {
            if (!initialized) {
                code = ERR_SDK_NOT_INITIALIZED;
                desc = "sdk not initialized";
            } else if (TextUtils.isEmpty(userID)) {
                code = ERR_INVALID_PARAMETERS;
                desc = "userID is empty";
            } else {
                code = 0;
                desc = null;
                loginUser = userID;
                selfInfo.setUserID(userID);
            }
        }
        if (callback != null) {
            runOnMain(() -> {
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onError(code, desc);
                }
            });
        }
    }

    /** Ends the local login. */
    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        if (callback != null) {
            runOnMain(callback::onSuccess);
        }
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public synchronized int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /** Keeps the given nickname/face of the logged-in user and reports it to the listeners. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        boolean loggedIn;
        synchronized (this) {
            loggedIn = loginUser != null;
            if (loggedIn) {
                if (info.getNickName() != null) {
                    selfInfo.setNickname(info.getNickName());
                }
                if (info.getFaceUrl() != null) {
                    selfInfo.setFaceUrl(info.getFaceUrl());
                }
            }
        }
        runOnMain(() -> {
            if (!loggedIn) {
                if (callback != null) {
                    callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
                return;
            }
            for (V2TIMSDKListener listener : sdkListeners) {
                listener.onSelfInfoUpdated(selfInfo);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    private static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
