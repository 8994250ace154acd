/*
 * Walks the forgotten-password flow from mine's login entry against the test server. open()
 * reaches the screen and asks for a code for the seed phone, and each test then enters the code
 * read from the server through PasswordLoginActivityTest.code before moving on to
 * SetNewPwdActivity. The checks read the users record, so any refused step must leave the seeded
 * password 123456 in place.
 */
package com.calvelio.shop.ui.login;

import static org.junit.Assert.assertEquals;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.MainActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The forgotten password, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Test
    public void newPasswordIsSetOnTheServerAndLogsIn() {
        AppDriver d = open();
        // tv_actionBar_right submits the code, and SetNewPwdActivity only comes to the front after
        // the server accepts it.
        d.type("et_sms_code_et", PasswordLoginActivityTest.code(d)).tap("tv_actionBar_right");
        d.until(() -> d.front() instanceof SetNewPwdActivity);
        d.type("new_pwd_et", "654321").type("new_pwd_again_et", "654321").tap("new_pwd_commit_tv");
        d.until(() -> d.front() instanceof PasswordLoginActivity);
        // The server stores the new password as typed, and the password login below relies on it.
        assertEquals("654321", d.server.db.find("users", "account", "13800000000").get("password").getAsString());

        d.type("et_phone", "13800000000").type("et_password", "654321");
        d.click(d.view("cb_protocol"));
        d.tap("bt_password_login").until(() -> d.front() instanceof MainActivity2);
        assertEquals(MainActivity2.class, d.front().getClass());
    }

    @Test
    public void wrongCodeAndUnequalPasswordsAreRefused() {
        AppDriver d = open();
        String code = PasswordLoginActivityTest.code(d);
        // The wrong code is made to differ from the real one: 000000, or 111111 when the real code
        // happens to be 000000.
        d.type("et_sms_code_et", code.equals("000000") ? "111111" : "000000").tap("tv_actionBar_right");
        d.until(() -> "验证码错误".equals(d.toast()));
        assertEquals("验证码错误", d.toast());
        assertEquals(ForgetPwdActivity.class, d.front().getClass());

        d.type("et_sms_code_et", code).tap("tv_actionBar_right");
        d.until(() -> d.front() instanceof SetNewPwdActivity);
        // 654321 and 654320 differ in the last digit; the toast is checked straight away, and the
        // stored password stays the seeded 123456.
        d.type("new_pwd_et", "654321").type("new_pwd_again_et", "654320").tap("new_pwd_commit_tv");
        assertEquals("两次输入的密码不一致", d.toast());
        assertEquals("123456", d.server.db.find("users", "account", "13800000000").get("password").getAsString());
    }

    /** The forgotten-password screen, with a code sent to the seed user's phone. */
    private static AppDriver open() {
        AppDriver d = new AppDriver().start();
        // The forgotten-password link sits on the login screen, which is reached from mine's login
        // entry.
        d.tap("rd_mine").tap("user_login_tv").tap("tv_forget_password");
        d.type("et_phone", "13800000000").tap("get_sms_code_tv");
        return d;
    }
}
