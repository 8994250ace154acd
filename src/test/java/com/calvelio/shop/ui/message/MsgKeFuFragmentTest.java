/*
 * Exercises MainActivity2's message tab against the test server: the service message list for user
 * u1, its read and delete actions, the recommended goods' cart button and the logout that follows
 * once the server no longer knows the session. The assertions read both the screen and the
 * server's messages, cart and sessions records, and each asynchronous result is awaited with until
 * before it is checked.
 */
package com.calvelio.shop.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.message.activity.AppMessageActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainActivity2's message tab, the service message list and the recommended goods. */
@RunWith(RobolectricTestRunner.class)
public class MsgKeFuFragmentTest {

    @Test
    public void messageTabListsTheUsersServiceMessagesAndAddsARecommendedGoodsToTheCart() {
        AppDriver d = new AppDriver().start();
        // The recommended goods show before login, but their cart button leads to the login
        // screen.
        d.tap("rd_message").until(() -> d.shows("苏打饼干 400g"));
        d.click(d.view("iv_gouwu"));
        assertEquals(PasswordLoginActivity.class, d.front().getClass());
        d.login().until(() -> d.front() instanceof MainActivity2);
        // After login the tab shows both message categories and the recommended goods' price.
        assertTrue(d.shows("客服消息") && d.shows("优惠信息") && d.shows("￥12.80"));

        d.tapText("客服消息").until(() -> d.shows("订单已发货"));
        assertEquals(AppMessageActivity.class, d.front().getClass());
        assertTrue(d.shows("订单已付款") && d.shows("优惠券即将过期"));
        // Of the seeded messages, 周末满减 and 订单已签收 must not be listed.
        assertFalse(d.shows("周末满减"));
        assertFalse(d.shows("订单已签收"));

        d.back();
        d.click(d.view("iv_gouwu")).until(() -> "已加入购物车".equals(d.toast()));
        // The tap after login leaves exactly one cart row for u1: s11 with num 1.
        List<JsonObject> cart = d.server.db.where("cart", "customerId", "u1");
        assertEquals(1, cart.size());
        assertEquals("s11", cart.get(0).get("goodsInfoId").getAsString());
        assertEquals(1, cart.get(0).get("num").getAsInt());
    }

    @Test
    public void readAndDeleteChangeTheServerAndAnExpiredLoginLogsOut() {
        AppDriver d = new AppDriver().start();
        d.tap("rd_mine").tap("user_login_tv").login().until(() -> d.front() instanceof MainActivity2);
        d.tap("rd_message").tapText("客服消息").until(() -> d.shows("订单已发货"));

        d.tapText("订单已发货");
        // Opening 订单已发货 marks its record n1 read on the server.
        d.until(() -> d.server.db.find("messages", "messageId", "n1").get("read").getAsBoolean());
        assertTrue(d.server.db.find("messages", "messageId", "n1").get("read").getAsBoolean());
        // meau_tv_2 deletes the 优惠券即将过期 row; its record n4 is gone from the server while 订单已付款
        // stays.
        d.click(d.view("meau_tv_2")).until(() -> !d.shows("优惠券即将过期"));
        assertNull(d.server.db.find("messages", "messageId", "n4"));
        assertTrue(d.shows("订单已付款"));

        d.back();
        // With the session at index 0 removed, the next message request is answered as an expired
        // login, and the app clears userBean and the token and shows 授权过期，请重新登录.
        d.server.db.all("sessions").remove(0);
        d.tapText("客服消息").until(() -> XiYaYaApplicationLike.userBean == null);
        assertNull(XiYaYaApplicationLike.userBean);
        assertEquals("", RetrofitClient.HEADER_TOKEN);
        assertEquals("授权过期，请重新登录", d.toast());
    }
}
