/*
 * Tests the WeChat login callback under Robolectric: each test reaches the login screen through
 * AppDriver, hands WXEntryActivity a hand-built SendAuth response or message request, then checks
 * which screen follows, the app's stored user and the server's database records.
 */
package com.calrenix.hyd.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.login.BindWechatActivity;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * WeChat login: WeChat's answer (type 1) to the login screen's request, delivered to the
 * callback activity as WeChat would (there is no WeChat app here to send it).
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void answerForAnUnboundWeChatBindsThePhoneAndLogsIn() {
        AppDriver d = loginScreen();
        // This code is answered with the bind-phone screen, so its WeChat identity has no linked
        // account yet.
        answer(d, "wx-auth-1002");
        assertEquals(BindWechatActivity.class, d.front().getClass());

        d.type("et_phone", "13800000000").tap("get_sms_code_tv");
        // Waits until the server has recorded an SMS code for the phone, then reads it from the
        // database and types it into the password field.
        d.until(() -> d.server.db.find("smsCodes", "phone", "13800000000") != null);
        d.type("et_password", d.server.db.find("smsCodes", "phone", "13800000000").get("code").getAsString());
        d.tap("bt_password_login").until(() -> XiYaYaApplicationLike.userBean != null);

        assertFalse(d.front() instanceof BindWechatActivity);
        // Binding links the WeChat openId to customer u1, and the app's header token now belongs
        // to u1.
        assertEquals("u1", d.server.db.find("wechatBinds", "openId", "o-wx-newcomer").get("customerId").getAsString());
        assertEquals("u1", d.server.db.userByToken(RetrofitClient.HEADER_TOKEN).get("customerId").getAsString());
        assertEquals("o-wx-newcomer", XiYaYaApplicationLike.userBean.getOpenId());
    }

    @Test
    public void boundWeChatLogsInAtOnceAndAnUnknownCodeIsRefused() {
        AppDriver d = loginScreen();
        // An unknown code must give the failure toast and leave nobody logged in; afterwards a
        // bound code logs in directly, without the bind screen.
        answer(d, "wx-auth-9999");
        assertEquals("微信授权失败，请重试", d.toast());
        assertNull(XiYaYaApplicationLike.userBean);

        answer(d, "wx-auth-1001");
        assertEquals("u1", d.server.db.userByToken(RetrofitClient.HEADER_TOKEN).get("customerId").getAsString());
        assertEquals("o-wx-zhangsan", XiYaYaApplicationLike.userBean.getOpenId());
    }

    @Test
    public void aRefusedLoginClosesTheCallbackAndAMessageWithoutDataOpensTheApp() {
        AppDriver d = loginScreen();
        d.open(new Intent(d.app, WXEntryActivity.class));
        SendAuth.Resp refused = new SendAuth.Resp();
        // A denied login must close the callback activity and leave the login screen in front.
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        ((IWXAPIEventHandler) d.front()).onResp(refused);
        d.until(() -> !(d.front() instanceof WXEntryActivity));
        assertEquals(PasswordLoginActivity.class, d.front().getClass());

        d.open(new Intent(d.app, WXEntryActivity.class));
        ShowMessageFromWX.Req shared = new ShowMessageFromWX.Req();
        // A message with an empty WXMediaMessage, carrying no data, should bring up the main
        // screen.
        shared.message = new WXMediaMessage();
        ((IWXAPIEventHandler) d.front()).onReq(shared);
        d.until(() -> d.front() instanceof MainActivity2);
    }

    /** The login screen, after its WeChat button found no WeChat app. */
    private static AppDriver loginScreen() {
        AppDriver d = new AppDriver().start();
        // Taps through the Mine tab and the login link to the WeChat button; start has already
        // agreed to the first-run consent.
        return d.tap("rd_mine").tap("user_login_tv").tap("wechat_login");
    }

    /** WeChat's auth answer with this code, handed to the callback activity; waits until it is done. */
    private static void answer(AppDriver d, String code) {
        d.open(new Intent(d.app, WXEntryActivity.class));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        ((IWXAPIEventHandler) d.front()).onResp(resp);
        // Waits until the callback activity has finished, so the caller sees the screen it led to.
        d.until(() -> !(d.front() instanceof WXEntryActivity));
    }
}
