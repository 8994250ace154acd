/*
 * Handles WeChat SDK callbacks for payment: it creates its own IWXAPI with the application APP_ID
 * and passes both the launch intent and later intents to handleIntent. onResp reacts only to
 * responses of type 5, showing a toast chosen by errCode, posting WxPayEvent(true) on code 0, and
 * then finishing.
 */
package com.calrenix.hyd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.util.MyLogUtil;
import com.calvelio.shop.util.T;
import com.calrenix.hyd.R;
import com.calrenix.shop.wxapi.WxPayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    /**
     * Created in onCreate; onNewIntent depends on it already being set.
     */
    private IWXAPI api;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        
    	api = WXAPIFactory.createWXAPI(this, XiYaYaApplicationLike.APP_ID);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}



	@Override
	public void onResp(BaseResp resp) {
		MyLogUtil.LogI(TAG, "resp = " + resp.getType()+resp.errStr+resp.errCode);

		// Other response types are only logged and leave the screen open. Codes other than 0, -1
		// and -2 show no message, but the screen still closes.
		if (resp.getType() == 5) {
			switch (resp.errCode){
				case 0:
					T.showCenterShort( "支付成功");
					Log.d("TestPLX", "支付成功");
					EventBus.getDefault().post(new WxPayEvent(true));
					break;
				case -1:
					Toast.makeText(getApplicationContext(), "可能的原因：签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、其他异常等。", Toast.LENGTH_SHORT).show();
					break;
				case -2:
					T.showCenterShort( "用户取消了支付");
					break;
			}
			finish();
		}
	}

}
