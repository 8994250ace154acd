/*
 * Receives WeChat open SDK callbacks through the handler registered on the shared
 * XiYaYaApplicationLike.api, covering an incoming shared-message launch and the results of auth,
 * share and mini-program requests. A shared message opens MainActivity2 with a goodsId parsed from
 * the message's JSON extension. A successful auth sends its code to the backend weChatLogin
 * endpoint: an unbound account goes to BindWechatActivity, while a bound one has its token, user
 * and login state stored in static fields and preferences before EventBus login events are posted.
 * getAddressList picks a default address and passes its city id to getWareId, which updates the
 * warehouse ids held in RetrofitClient and preferences.
 */
package com.calrenix.hyd.wxapi;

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
import com.calrenix.shop.wxapi.WxPayEvent;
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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String CODE = "";
    private String TAG = "WXEntryActivity";
    /**
     * Address picked by getAddressList inside its network callback and read right after to build
     * the warehouse request; it stays null until a non-empty list arrives.
     */
    private GetAddressBean addressBean = null;
    /**
     * Hands the launching intent to the SDK, which calls back onReq or onResp on this activity,
     * depending on what WeChat sent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Any exception while the SDK parses the incoming intent is printed and the screen closed,
            // not thrown, so a malformed launch intent cannot crash the app.
            XiYaYaApplicationLike.api.handleIntent(getIntent(), this);
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }

    }

    /**
     * setIntent makes getIntent return the newest intent when an existing instance is reused, and
     * the new intent is then given to the SDK like the first one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        //如果不调用此方法微信回调无法执行onResp方法
        XiYaYaApplicationLike.api.handleIntent(intent, this);
    }


    //微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        // Only the show-message command is acted on; other request types fall through to default
        // and do nothing.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                //从微信消息中识别到报文，跳转到主页面

                //解析参数 商品id 并传递isShare=1
                if(req instanceof ShowMessageFromWX.Req){
                    WXMediaMessage mediaMessage = ((ShowMessageFromWX.Req) req).message;
                    String extendMsg = mediaMessage.messageExt;
                    //解析json
                    JSONObject jsonObject = null;
                    // Text that is not JSON throws, is caught and leaves jsonObject null, so
                    // goodsId becomes null. For example, an extension of {"goodsId":"123"} yields
                    // "123".
                    try {
                        jsonObject = JSONObject.parseObject(extendMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String goodsId = jsonObject != null ? jsonObject.getString("goodsId") : null;
                    //打开app
                    XiYaYaApplicationLike.isShare = 1;
                    XiYaYaApplicationLike.goodsId = goodsId;
                    Intent intent = new Intent(this,MainActivity2.class);
                    intent.putExtra("goodsId",goodsId);
                    // Extra wxReq=1 marks this launch as coming from a WeChat message.
                    intent.putExtra("wxReq",1);
                    startActivity(intent);
                    finish();
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Dispatches on the kind of request this response answers; each case then checks errCode.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                switch (resp.errCode) {
                    // A cancelled authorization only closes this screen, with no request and no
                    // event.
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        // The cast holds because this branch only runs for COMMAND_SENDAUTH
                        // responses.
                        SendAuth.Resp SendAuth_Resp = (SendAuth.Resp) resp;
                        //获取授权
                        String authCode = SendAuth_Resp.code;
                        RequestWechatLoginBean weChatLoginBean = new RequestWechatLoginBean();
                        weChatLoginBean.setCode(authCode);
                        // The auth code is saved to preferences before the login request, so it is
                        // stored whatever the request's outcome.
                        XiYaYaPreferencesManage.getInstance().setWeChatCode(authCode);
                        weChatLoginBean.setAppId(XiYaYaApplicationLike.APP_ID);
                        weChatLoginBean.setChannel("APP");
                        weChatLoginBean.setAppSecret("YOUR_APP_SECRET");
                        //请求登录接口
                        new ApiServiceImpl().weChatLogin(weChatLoginBean)
                                .subscribe(new WithoutLoadingObserver<WeChatLoginUserBean>() {
                                    @Override
                                    protected void onSuccess(BaseResCallBack<WeChatLoginUserBean> objectBaseResCallBack) {
                                        if (objectBaseResCallBack.getContext() != null) {
                                            // A false login flag means the WeChat account has no
                                            // linked shop account; the WeChat info is passed as
                                            // the "wechatInfo" extra so the binding screen has it.
                                            if (!objectBaseResCallBack.getContext().isLoginFlag()) {
                                                //没有绑定登录,跳转到绑定界面
                                                Intent intent = new Intent(WXEntryActivity.this,
                                                        BindWechatActivity.class);
                                                intent.putExtra("wechatInfo",
                                                        objectBaseResCallBack.getContext().getInfo());
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                //已经绑定了账号，直接登录
                                                LoginUserBean loginUserBean = objectBaseResCallBack
                                                        .getContext().getLogin();
                                                // Token, user bean and login state are all set
                                                // before any event is posted below, so subscribers
                                                // reacting to HomeTabUpdateEvent or UserLoginEvent
                                                // read the logged-in user.
                                                RetrofitClient.HEADER_TOKEN = loginUserBean.getToken();
                                                XiYaYaApplicationLike.userBean = loginUserBean;
                                                // The WeChat profile is attached to the bean before
                                                // it is persisted, so the saved user carries it.
                                                loginUserBean.setWeChatUserInfo(objectBaseResCallBack
                                                        .getContext().getInfo());
                                                XiYaYaPreferencesManage.getInstance().setUserBean(loginUserBean);
                                                XiYaYaPreferencesManage.getInstance().setUserLoginState(true);
                                                // The account name serves as the single id for the
                                                // signature, the stored login name and the IM config
                                                // request.
                                                String accountId = loginUserBean.getAccountName();
                                                //生成用户签名
                                                GenerateTestUserSig.genTestUserSig(accountId);
                                                XiYaYaPreferencesManage.getInstance().setLoginName(accountId);
                                                //更新tab
                                                EventBus.getDefault().post(new HomeTabUpdateEvent(1));
                                                ImLoginHelper.INSTANCE.getImConfig(accountId, null);
                                                EventBus.getDefault().post(new UserLoginEvent(true));
                                                finish();
                                            }
                                        }
                                    }

                                    @Override
                                    protected void onFail(BaseResCallBack<WeChatLoginUserBean> objectBaseResCallBack) {
                                        ToastUtils.s(WXEntryActivity.this,
                                                objectBaseResCallBack.getMessage());
                                        finish();
                                    }

                                    @Override
                                    protected void onAllError(Throwable e) {
                                        ToastUtils.s(WXEntryActivity.this, e.getMessage());
                                        finish();
                                    }

                                });
                        break;
                    default:
                        finish();
                        break;
                }
                break;
            // For a share result, success is only logged and failure shows a centered toast; the
            // screen closes in both cases.
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                //微信分享结果
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    Log.i("DE", "=============================COMMAND_SENDMESSAGE_TO_WX======================");
                }else {
                    T.showCenterShort("分享失败");
                }
                finish();
                break;
            // Responses of this type carry a WXLaunchMiniProgram.Resp payload, and its extMsg
            // decides the payment outcome below.
            case 19:
                WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp)resp;
                String extraData =launchMiniProgramResp.extMsg; //对应小程序组件 <button open-type="launchApp"> 中的 app-parameter 属性
                MyLogUtil.LogI(TAG,"resp = " + resp.getType() + " resp.errStr = " + resp.errStr + " resp.errCode = " + resp.errCode+" extraData = "+launchMiniProgramResp.extMsg);

                // With errCode 0, only extMsg equal to "payerror" counts as a failure. Any other
                // value, null included, counts as success, because "payerror".equals(null) is
                // false; success opens UserOrderActivity with type 3 and posts WxPayEvent(true).
                switch (launchMiniProgramResp.errCode) {
                    case 0:
                        if ("payerror".equals(extraData)) {
                            T.showCenterShort("支付失败");
                        } else {
                            T.showCenterShort("支付成功");
                            Log.d("TestPLX", "支付成功");
                            Intent intent = new Intent(this, UserOrderActivity.class);
                            intent.putExtra("type",3);
                            startActivity(intent);
                            EventBus.getDefault().post(new WxPayEvent(true));
                        }
                        break;
                    // Code -1 shows a toast listing configuration causes and -2 a cancellation
                    // toast; any other code shows nothing, and the screen still closes after the
                    // switch.
                    case -1:

                        T.showCenterShort( "可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。");
                        break;
                    case -2:
                        T.showCenterShort("用户取消了支付");
                        break;
                }
                finish();
                break;
            // Response types not listed are ignored and the activity is left as it is.
            default:
                break;
        }
    }

    /**
     * 获取地址列表，选出默认地址
     */
    private void getAddressList(){
        // The selection takes the first address whose chooseFlag is 1, and falls back to the first
        // address in the list. For example, flags [0,1,1] pick the second entry and [0,0] pick the
        // first. A chosen address sets isHaveAddress and starts a warehouse lookup by its city id.
        // An empty list, a null payload, a failure or an error instead posts UserLoginEvent(true)
        // and closes the screen with no lookup.
        new ApiServiceImpl().getAllAddress().
                subscribe(new WithoutLoadingObserver<List<GetAddressBean>>() {
                    @Override
                    protected void onSuccess(BaseResCallBack<List<GetAddressBean>> listBaseResCallBack) {
                        if (listBaseResCallBack.getContext() != null) {
                            if (listBaseResCallBack.getContext().size() > 0) {
                                boolean isHaveChoose = false;
                                for (GetAddressBean getAddressBean : listBaseResCallBack.getContext()) {
                                    if (getAddressBean.getChooseFlag() == 1) {
                                        isHaveChoose = true;
                                        addressBean = getAddressBean;
                                        break;
                                    }
                                }
                                if (!isHaveChoose) {
                                    addressBean = listBaseResCallBack.getContext().get(0);
                                }
                                if(addressBean != null) {
                                    XiYaYaApplicationLike.isHaveAddress = true;
                                    RequestGetWareIdBean requestGetWareIdBean = new RequestGetWareIdBean();
                                    requestGetWareIdBean.setCityCode(addressBean.getCityId());
                                    requestGetWareIdBean.setShowLoad(true);
                                    getWareId(requestGetWareIdBean);
                                }

                            } else {
                                EventBus.getDefault().post(new UserLoginEvent(true));
                                finish();
                            }
                        } else {
                            EventBus.getDefault().post(new UserLoginEvent(true));
                            finish();
                        }
                    }

                    @Override
                    protected void onFail(BaseResCallBack<List<GetAddressBean>> listBaseResCallBack) {
                        EventBus.getDefault().post(new UserLoginEvent(true));
                        finish();
                    }

                    @Override
                    protected void onAllError(Throwable e) {
                        EventBus.getDefault().post(new UserLoginEvent(true));
                        finish();
                    }
                });
    }

    /**
     * On success the new wareId is compared with the current RetrofitClient.WARE_ID before it is
     * overwritten, so the WareIdChangeEvent (login=true) fires only when the warehouse really
     * changes. For example, a current "A" and a returned "B" post the event, while "A" and "A" do
     * not. Both ids are then written to RetrofitClient and preferences before UserLoginEvent is
     * posted. Failure and error still post UserLoginEvent(true) and close, so listeners hear of
     * the login without a warehouse update.
     */
    private void getWareId(RequestGetWareIdBean requestGetWareIdBean){
        new ApiServiceImpl().getWareId(requestGetWareIdBean)
                .subscribe(new WithoutLoadingObserver<WareIdBean>() {
                    @Override
                    protected void onSuccess(BaseResCallBack<WareIdBean> elementBaseResCallBack) {
                        if (elementBaseResCallBack.getContext() != null) {
                            if (elementBaseResCallBack.getContext().getWareHouseVO() != null) {
                                if (!RetrofitClient.WARE_ID.equals(elementBaseResCallBack.getContext().getWareHouseVO().getWareId())) {
                                    WareIdChangeEvent wareIdChangeEvent = new WareIdChangeEvent();
                                    wareIdChangeEvent.setLogin(true);
                                    EventBus.getDefault().post(wareIdChangeEvent);
                                }
                                // This assignment must come after the comparison above, or the
                                // change check would always see equal ids.
                                RetrofitClient.WARE_ID = elementBaseResCallBack.getContext().
                                        getWareHouseVO().getWareId();
                                RetrofitClient.BULK_WARE_ID = elementBaseResCallBack.getContext().getWareHouseVO().getBulkWareId();
                                XiYaYaPreferencesManage.getInstance().setWareId(RetrofitClient.WARE_ID);
                                XiYaYaPreferencesManage.getInstance().setBulkWareId(RetrofitClient.BULK_WARE_ID);
                                EventBus.getDefault().post(new UserLoginEvent(true));
                                finish();
                            }
                        }
                    }

                    @Override
                    protected void onFail(BaseResCallBack<WareIdBean> elementBaseResCallBack) {
                        EventBus.getDefault().post(new UserLoginEvent(true));
                        finish();
                    }

                    @Override
                    protected void onAllError(Throwable e) {
                        EventBus.getDefault().post(new UserLoginEvent(true));
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
