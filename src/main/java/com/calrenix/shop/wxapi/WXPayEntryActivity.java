/*
 * Receives WeChat Pay results through its own IWXAPI, created in onCreate with the application's
 * app id and used for the launching intent and any later one. onResp acts only on pay responses,
 * showing a toast for success or cancellation, posting WxPayEvent(true) on success and then
 * closing.
 */
package com.calrenix.shop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.util.MyLogUtil;
import com.calvelio.shop.util.T;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 微信回调，
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A result layout is shown while the response is handled.
        setContentView(R.layout.pay_result);

        // onNewIntent uses this field, so it must be assigned before any intent is handled.
        api = WXAPIFactory.createWXAPI(this, XiYaYaApplicationLike.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored here.
     */
    @Override
    public void onReq(BaseReq baseReq) {


    }

    @Override
    public void onResp(BaseResp baseResp) {
        MyLogUtil.LogI(TAG, "resp = " + baseResp.getType() + baseResp.errStr + baseResp.errCode);
        // Responses of any other type are left unhandled.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    T.showCenterShort("支付成功");
                    //微信支付后刷新订单列表
                    Log.d("TestPLX", "支付成功");
                    EventBus.getDefault().post(new WxPayEvent(true));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    T.showCenterShort("用户取消了支付");
                    break;
                // The next three codes take no action, though the activity still closes.
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    /**
                     * 发送失败
                     */
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    /**
                     * 认证失败
                     */
                    break;

                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    /**
                     * 不支持
                     */
                    break;
                // -1 is the SDK's general error code; this toast goes through the application
                // context.
                case -1:
                    Toast.makeText(getApplicationContext(), "可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            // Closes after every pay result, whichever case ran.
            finish();
        }
    }
}
