/*
 * Receives callbacks from the WeChat SDK: the shared api held by XiYaYaApplicationLike passes each
 * incoming intent to onReq or onResp on this activity, which acts on it and then closes. A message
 * sent from WeChat carries a goods id, which is stored in static application fields and handed to
 * MainActivity2. A granted login authorization sends its code to the backend, which either opens
 * BindWechatActivity with the WeChat info or logs the user in. The login is stored in static
 * fields and preferences and announced over EventBus. Share results and mini-program payment
 * results are reported with a log line or toast, and a successful payment also opens the order
 * list and posts WxPayEvent.
 */
package com.calrenix.shop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.net.api.ApiServiceImpl;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.WithoutLoadingObserver;
import com.calvelio.shop.ui.home.bean.RequestGetWareIdBean;
import com.calvelio.shop.ui.home.bean.WareIdBean;
import com.calvelio.shop.ui.home.event.HomeTabUpdateEvent;
import com.calvelio.shop.ui.home.event.WareIdChangeEvent;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.login.Bean.LoginUserBean;
import com.calvelio.shop.ui.login.Bean.RequestWechatLoginBean;
import com.calvelio.shop.ui.login.Bean.WeChatLoginUserBean;
import com.calvelio.shop.ui.login.BindWechatActivity;
import com.calvelio.shop.ui.login.Event.UserLoginEvent;
import com.calvelio.shop.ui.login.signature.GenerateTestUserSig;
import com.calvelio.shop.ui.order.Activity.UserOrderActivity;
import com.calvelio.shop.util.ImLoginHelper;
import com.calvelio.shop.util.MyLogUtil;
import com.calvelio.shop.util.T;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 微信回调，
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String CODE = "";
    /**
     * Log tag used when reporting mini-program launch results.
     */
    private String TAG = WXEntryActivity.class.getSimpleName();
    private GetAddressBean addressBean = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity sets no layout, so if dispatching the intent throws, it is closed at once
        // rather than left open with nothing shown.
        try {
            XiYaYaApplicationLike.api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest one; unlike
        // onCreate, an exception from handleIntent here is not caught.
        setIntent(intent);
        XiYaYaApplicationLike.api.handleIntent(intent, this);
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq baseReq) {
        // Only messages sent from WeChat are handled; every other request type falls through with
        // nothing done.
        switch (baseReq.getType()) {
            // 微信启动第三方应用时传过来的信息
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                if (baseReq instanceof ShowMessageFromWX.Req) {
                    ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
                    WXMediaMessage wxMediaMessage = req.message;
                    //获取到goodsinfoId
                    String jsStr = null;
                    try {
                        // messageExt is read as a JSON object, so an extension of
                        // {"goodsInfoId":"123"} yields "123"; any exception, such as on a missing
                        // or non-JSON extension, leaves jsStr null and the launch below still goes
                        // ahead.
                        jsStr = JSONObject.parseObject(wxMediaMessage.messageExt).getString("goodsInfoId");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The goods id is kept in application-wide static fields as well as in the
                    // intent extras, with isShare set to 1 beside it.
                    XiYaYaApplicationLike.isShare = 1;
                    XiYaYaApplicationLike.goodsId = jsStr;
                    Intent intent = new Intent(WXEntryActivity.this, MainActivity2.class);
                    intent.putExtra("goodsId", jsStr);
                    intent.putExtra("wxReq", 1);
                    startActivity(intent);
                    // Closing right after starting MainActivity2 keeps this blank activity out of
                    // the back stack.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    // 发送到微信的请求的响应结果将回调到onResp方法
    @Override
    public void onResp(BaseResp baseResp) {
        //baseResp.errCode :  0 : 成功    -1 : 错误    -2 : 用户取消
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // Only ERR_OK (0) starts a login; cancellation (-2) and every other code just
                // close the activity.
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        // The cast holds because the response type is COMMAND_SENDAUTH; the code
                        // is also saved to preferences before the request is sent.
                        String code = ((SendAuth.Resp) baseResp).code;
                        RequestWechatLoginBean requestWechatLoginBean = new RequestWechatLoginBean();
                        requestWechatLoginBean.setCode(code);
                        XiYaYaPreferencesManage.getInstance().setWeChatCode(code);
                        requestWechatLoginBean.setAppId(XiYaYaApplicationLike.APP_ID);
                        requestWechatLoginBean.setChannel("APP");
                        requestWechatLoginBean.setAppSecret("YOUR_WECHAT_APP_SECRET");
                        // The request runs asynchronously, so the activity stays open until one of
                        // the callbacks below finishes it.
                        new ApiServiceImpl()
                                .weChatLogin(requestWechatLoginBean)
                                .subscribe(new WithoutLoadingObserver<WeChatLoginUserBean>() {
                                    @Override
                                    protected void onSuccess(BaseResCallBack<WeChatLoginUserBean> t) {
                                        if (t.getContext() != null) {
                                            WeChatLoginUserBean weChatLoginUserBean = t.getContext();
                                            // When loginFlag is false, the WeChat info is handed
                                            // to BindWechatActivity and no login state is changed;
                                            // when true, the returned login is applied.
                                            boolean loginFlag = weChatLoginUserBean.isLoginFlag();
                                            if (!loginFlag) {
                                                Intent intent = new Intent(WXEntryActivity.this, BindWechatActivity.class);
                                                intent.putExtra("wechatInfo", t.getContext().getInfo());
                                                startActivity(intent);
                                                WXEntryActivity.this.finish();
                                            } else {
                                                LoginUserBean loginUserBean = t.getContext().getLogin();
                                                // The token, user bean and login name are stored
                                                // before any event is posted, so listeners of
                                                // HomeTabUpdateEvent or UserLoginEvent find the new
                                                // state already in place.
                                                RetrofitClient.HEADER_TOKEN = loginUserBean.getToken();
                                                XiYaYaApplicationLike.userBean = loginUserBean;
                                                // The WeChat profile is attached before the bean is
                                                // saved, so the persisted copy includes it.
                                                loginUserBean.setWeChatUserInfo(t.getContext().getInfo());
                                                XiYaYaPreferencesManage.getInstance().setUserBean(loginUserBean);
                                                XiYaYaPreferencesManage.getInstance().setUserLoginState(true);
                                                String loginName = loginUserBean.getAccountName();
                                                GenerateTestUserSig.genTestUserSig(loginName);
                                                XiYaYaPreferencesManage.getInstance().setLoginName(loginName);
                                                // Events and the IM setup run in this order: the
                                                // home tab update, then getImConfig for the login
                                                // name, then the login notice.
                                                EventBus.getDefault().post(new HomeTabUpdateEvent(1));
                                                ImLoginHelper.INSTANCE.getImConfig(loginName, null);
                                                //登录成功后，发送一个通知  登录成功
                                                EventBus.getDefault().post(new UserLoginEvent(true));
                                                WXEntryActivity.this.finish();
                                            }
                                        }
                                    }

                                    @Override
                                    protected void onFail(BaseResCallBack<WeChatLoginUserBean> t) {
                                        // A rejected login shows the server message and closes;
                                        // nothing is stored.
                                        ToastUtils.s(WXEntryActivity.this, t.getMessage());
                                        WXEntryActivity.this.finish();
                                    }

                                    @Override
                                    protected void onAllError(Throwable e) {
                                        // Transport or other errors show the exception message and
                                        // close the activity.
                                        ToastUtils.s(WXEntryActivity.this, e.getMessage());
                                        WXEntryActivity.this.finish();
                                    }
                                });
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        // Cancellation closes without any message.
                        WXEntryActivity.this.finish();
                        break;
                    default:
                        WXEntryActivity.this.finish();
                        break;
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                // errCode 0 only logs; any other code shows a centered "share failed" toast.
                if (baseResp.errCode == 0) {
                    Log.i("DE", "=============================COMMAND_SENDMESSAGE_TO_WX======================");
                } else {
                    //分享失败
                    T.showCenterShort("分享失败");
                }
                // Closes whatever the share result was.
                WXEntryActivity.this.finish();
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                // extMsg is the text returned by the mini program; it is the only place a failed
                // payment can be told apart when errCode is 0.
                WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                String extraData = launchMiniProResp.extMsg;

                MyLogUtil.LogI(TAG, "resp = " + baseResp.getType() + " resp.errStr = " + baseResp.errStr + " resp.errCode = " + baseResp.errCode + " extraData = " + launchMiniProResp.extMsg);
                // For example, errCode 0 with extMsg "payerror" shows "payment failed", while
                // errCode 0 with any other extMsg, null included, counts as success.
                switch (launchMiniProResp.errCode) {
                    case -2://用户取消了支付
                        T.showCenterShort("用户取消了支付");
                        break;
                    case -1://可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。
                        T.showCenterShort("可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
                        break;
                    case 0:
                        if ("payerror".equals(extraData)) {
                            T.showCenterShort("支付失败");
                        } else {
                            T.showCenterShort("支付成功");
                            Log.d("TestPLX", "支付成功");
                            // The order list is opened with type 3 after a successful payment.
                            Intent intent = new Intent(WXEntryActivity.this, UserOrderActivity.class);
                            intent.putExtra("type",3);
                            startActivity(intent);
                            // Same event that WXPayEntryActivity posts on a successful WeChat Pay
                            // result, so payment listeners react to both paths alike.
                            EventBus.getDefault().post(new WxPayEvent(true));
                        }
                        break;
                    default:
                        break;
                }
                // Closes for every errCode, including those with no case above.
                finish();
                break;
        }
    }

    //获取用户地址列表，查询当前选中是哪个地址
    private void getAddressList() {

        new ApiServiceImpl().getAllAddress().subscribe(new WithoutLoadingObserver<List<GetAddressBean>>() {
            @Override
            protected void onSuccess(BaseResCallBack<List<GetAddressBean>> t) {
                if (t.getContext() != null) {
                    if (t.getContext().size() > 0) {
                        //是否有被选中的地址
                        boolean isCheckedAddress = false;
                        for (GetAddressBean addressBean : t.getContext()) {
                            if (addressBean.getChooseFlag() == 1) {
                                WXEntryActivity.this.addressBean = addressBean;
                                isCheckedAddress = true;
                                break;
                            }
                        }
                        if (!isCheckedAddress) {
                            WXEntryActivity.this.addressBean = t.getContext().get(0);
                        }
                        if (WXEntryActivity.this.addressBean != null) {
                            XiYaYaApplicationLike.isHaveAddress = true;
                            //通过code，修改wareId
                            RequestGetWareIdBean requestGetWareIdBean = new RequestGetWareIdBean();
                            requestGetWareIdBean.setCityCode(WXEntryActivity.this.addressBean.getCityId());
                            requestGetWareIdBean.setShowLoad(true);
                            getWareId(requestGetWareIdBean);
                        }
                    } else {
                        //登录成功后，发送一个通知  登录成功
                        EventBus.getDefault().post(new UserLoginEvent(true));
                        WXEntryActivity.this.finish();
                    }
                } else {
                    //登录成功后，发送一个通知  登录成功
                    EventBus.getDefault().post(new UserLoginEvent(true));
                    WXEntryActivity.this.finish();
                }
            }

            @Override
            protected void onFail(BaseResCallBack<List<GetAddressBean>> t) {
                //登录成功后，发送一个通知  登录成功
                EventBus.getDefault().post(new UserLoginEvent(true));
                WXEntryActivity.this.finish();
            }

            @Override
            protected void onAllError(Throwable e) {
                //登录成功后，发送一个通知  登录成功
                EventBus.getDefault().post(new UserLoginEvent(true));
                WXEntryActivity.this.finish();
            }
        });
    }

    private void getWareId(RequestGetWareIdBean requestGetWareIdBean) {
        new ApiServiceImpl().getWareId(requestGetWareIdBean).subscribe(new WithoutLoadingObserver<WareIdBean>() {
            @Override
            protected void onSuccess(BaseResCallBack<WareIdBean> t) {
                if (t.getContext() != null && t.getContext().getWareHouseVO() != null) {

                    boolean isLogin = RetrofitClient.WARE_ID.equals(t.getContext().getWareHouseVO().getWareId());
                    if (!isLogin) {
                        //发消息要求刷新
                        WareIdChangeEvent wareIdChangeEvent = new WareIdChangeEvent();
                        wareIdChangeEvent.setLogin(true);
                        EventBus.getDefault().post(wareIdChangeEvent);
                    }

                    RetrofitClient.WARE_ID = t.getContext().getWareHouseVO().getWareId();
                    RetrofitClient.BULK_WARE_ID = t.getContext().getWareHouseVO().getBulkWareId();

                    XiYaYaPreferencesManage.getInstance().setWareId(RetrofitClient.WARE_ID);
                    XiYaYaPreferencesManage.getInstance().setBulkWareId(RetrofitClient.BULK_WARE_ID);

                    //登录成功后，发送一个通知  登录成功
                    EventBus.getDefault().post(new UserLoginEvent(true));
                    WXEntryActivity.this.finish();

                }
            }

            @Override
            protected void onFail(BaseResCallBack<WareIdBean> t) {
                //登录成功后，发送一个通知  登录成功
                EventBus.getDefault().post(new UserLoginEvent(true));
                WXEntryActivity.this.finish();
            }

            @Override
            protected void onAllError(Throwable e) {
                //登录成功后，发送一个通知  登录成功
                EventBus.getDefault().post(new UserLoginEvent(true));
                WXEntryActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
