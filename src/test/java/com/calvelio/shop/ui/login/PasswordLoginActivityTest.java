/*
 * Checks login from mine's login entry against the test server, both by password and by SMS code,
 * and what the screen refuses. A successful login must leave the same token in three places:
 * RetrofitClient.HEADER_TOKEN, which the server must map to user u1,
 * XiYaYaApplicationLike.userBean with the account, and the saved preferences. A refused login
 * leaves userBean null and the token empty. code() is shared with ForgetPwdActivityTest and reads
 * the code the server stored for the seed phone.
 */
package com.calvelio.shop.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.net.retrofit.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Password and SMS-code login from mine's login entry, and what the login screen refuses. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginActivityTest {

    @Test
    public void passwordLogsInAndKeepsTheSession() {
        AppDriver d = new AppDriver().start();
        d.tap("rd_mine").tap("user_login_tv").login();
        // The login answer arrives asynchronously, so the test waits for MainActivity2 before
        // asserting.
        d.until(() -> d.front() instanceof MainActivity2);

        assertEquals(MainActivity2.class, d.front().getClass());
        assertEquals("登录成功", d.toast());
        // The token the app now sends must resolve on the server to the seed user u1.
        assertEquals("u1", d.server.db.userByToken(RetrofitClient.HEADER_TOKEN).get("customerId").getAsString());
        assertEquals("13800000000", XiYaYaApplicationLike.userBean.getAccountName());
        // The same token is saved in preferences, which is what keeps the session.
        assertEquals(RetrofitClient.HEADER_TOKEN, XiYaYaPreferencesManage.getInstance().getUserBean().getToken());
    }

    @Test
    public void smsCodeThatTheServerSentLogsIn() {
        AppDriver d = new AppDriver().start();
        // tv_yanzhenmga switches the form to SMS-code login, where et_password takes the code.
        d.tap("rd_mine").tap("user_login_tv").tap("tv_yanzhenmga");
        d.type("et_phone", "13800000000").tap("get_sms_code_tv");
        // This path accepts the agreement by tapping its 同意并继续 text instead of clicking
        // cb_protocol.
        d.tapText("同意并继续");
        String code = code(d);

        d.type("et_password", code).tap("bt_password_login");
        d.until(() -> d.front() instanceof MainActivity2);

        assertEquals(MainActivity2.class, d.front().getClass());
        assertEquals("u1", d.server.db.userByToken(RetrofitClient.HEADER_TOKEN).get("customerId").getAsString());
    }

    @Test
    public void wrongPasswordEmptyPhoneAndWrongCodeAreRefused() {
        AppDriver d = new AppDriver().start();
        d.tap("rd_mine").tap("user_login_tv");
        d.type("et_phone", "13800000000").type("et_password", "111111");
        d.click(d.view("cb_protocol"));
        // The refusal comes back from the server, so the test waits for any toast before reading
        // it.
        d.tap("bt_password_login").until(() -> d.toast() != null);
        assertEquals("账号或密码错误", d.toast());

        // Toasts are reset between steps so that each check reads only the toast of its own step.
        ShadowToast.reset();
        // An empty phone is refused at once, without waiting for the server.
        d.type("et_phone", "").tap("bt_password_login");
        assertEquals("请输入正确的手机号", d.toast());
        ShadowToast.reset();
        d.tap("tv_yanzhenmga").tap("get_sms_code_tv");
        assertEquals("请输入正确的手机号", d.toast());
        // The code request for the empty phone created no smsCodes record.
        assertEquals(0, d.server.db.all("smsCodes").size());

        d.type("et_phone", "13800000000").tap("get_sms_code_tv");
        String wrong = code(d).equals("000000") ? "111111" : "000000";
        ShadowToast.reset();
        d.type("et_password", wrong).tap("bt_password_login").until(() -> d.toast() != null);
        assertEquals("验证码错误", d.toast());

        assertEquals(PasswordLoginActivity.class, d.front().getClass());
        // After all three refusals no session is left: no user bean and an empty header token.
        assertNull(XiYaYaApplicationLike.userBean);
        assertEquals("", RetrofitClient.HEADER_TOKEN);
    }

    /** The code the server made for the seed user's phone (the SMS itself is not sent). */
    static String code(AppDriver d) {
        // Waits for the request's round trip; without it, find could return null and the get below
        // would throw.
        d.until(() -> d.server.db.find("smsCodes", "phone", "13800000000") != null);
        return d.server.db.find("smsCodes", "phone", "13800000000").get("code").getAsString();
    }
}
