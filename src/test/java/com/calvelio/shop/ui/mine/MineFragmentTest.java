/*
 * Covers MainActivity2's mine tab, logged in and logged out, and the settings, address, video and
 * shop screens it opens. Tests rewrite server records before logging in, replacing the orders with
 * order()'s rows and blanking the region codes, so the counts and names on screen come from known
 * data. user() reads u1's users record to see what a setting wrote back. Logged out, the tab is
 * checked entry by entry for which taps route to PasswordLoginActivity and which do not.
 */
package com.calvelio.shop.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.ui.info_set.Activity.AddressListActivity;
import com.calvelio.shop.ui.info_set.Activity.CompanyInfoActivity;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.mine.activity.StoreWebActivity;
import com.calvelio.shop.ui.mine.activity.VideoListActivity;
import com.calvelio.shop.ui.mine.activity.VideoPlayActivity;
import com.calvelio.shop.view.ImageTextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void loggedInShowsNameAndCountsThenSettingsAddressesAndVideos() {
        AppDriver d = new AppDriver().start();
        // in place of the seeded orders: one unpaid order to pay, one void unpaid order that is not,
        // one paid order still to ship, one delivered
        d.server.db.all("orders").asList().clear();
        d.server.db.all("orders").add(order("T1", "NOT_PAID", "INIT"));
        d.server.db.all("orders").add(order("T2", "NOT_PAID", "VOID"));
        d.server.db.all("orders").add(order("T3", "PAID", "INIT"));
        d.server.db.all("orders").add(order("T4", "PAID", "DELIVERED"));
        d.tap("rd_mine").tap("user_login_tv").login();

        assertEquals(MainActivity2.class, d.front().getClass());
        assertTrue(d.shows("张三"));
        // Each badge is 1, so the void T2 must not raise 待付款 beside T1.
        assertEquals(1, ((ImageTextView) d.text("待付款")).getNumber());
        assertEquals(1, ((ImageTextView) d.text("待发货")).getNumber());
        assertEquals(1, ((ImageTextView) d.text("待收货")).getNumber());

        d.tap("rd_people_service_2").tap("tv_set_about");
        assertEquals(CompanyInfoActivity.class, d.front().getClass());
        assertTrue(d.shows("关于我们"));
        d.back().tap("tv_set_privacy");
        // The switch starts checked; one click writes privacy 0 to u1's record, and reopening the
        // screen reads it back unchecked.
        CheckBox ads = d.view("is_check");
        assertTrue(ads.isChecked());
        d.click(ads);
        assertEquals(0, user(d).get("privacy").getAsInt());
        d.back().tap("tv_set_privacy");
        assertFalse(d.<CheckBox>view("is_check").isChecked());
        d.back().back();

        d.tap("rd_company_check");
        assertEquals(AddressListActivity.class, d.front().getClass());
        // Both seeded addresses show all four region levels, from province down to street.
        assertTrue(d.shows("湖南省 长沙市 芙蓉区 文艺路街道"));
        assertTrue(d.shows("湖南省 长沙市 岳麓区 橘子洲街道"));
        d.back();

        d.tap("rd_yonghu");
        assertEquals(VideoListActivity.class, d.front().getClass());
        assertTrue(d.shows("如何申请退款"));
        d.tapText("如何下单");
        assertEquals(VideoPlayActivity.class, d.front().getClass());
        assertTrue(d.shows("如何下单"));
    }

    @Test
    public void loggedOutEveryEntryButVideosAndSignUpsAsksForLogin() {
        AppDriver d = new AppDriver().start().tap("rd_mine");
        String[] needLogin = {"user_icon_iv", "user_name_tv", "user_tel_tv", "user_sing_in_tv", "user_login_tv",
                "user_info_set_iv", "user_message_iv", "all_order_tv", "rd_people_service", "rd_people_service_2",
                "rd_company_check", "rd_coupons_center", "rd_new_user"};
        // Each entry is tapped, must bring the login screen to the front and is backed out of
        // before the next one; the assertion message names the entry that failed.
        for (String entry : needLogin) {
            d.tap(entry);
            assertEquals(entry, PasswordLoginActivity.class, d.front().getClass());
            d.back();
        }
        // The four order-status entries are found by their text rather than by a view id.
        for (String entry : new String[]{"待付款", "待发货", "待收货", "售后"}) {
            d.tapText(entry);
            assertEquals(entry, PasswordLoginActivity.class, d.front().getClass());
            d.back();
        }
        d.tap("rd_shangjia");
        assertEquals(VideoListActivity.class, d.front().getClass());
        assertTrue(d.shows("如何上架商品"));
        // Starring a video needs login, and backing out leaves its star count at 0.
        d.tap("item_active_star_iv");
        assertEquals(PasswordLoginActivity.class, d.front().getClass());
        d.back();
        assertEquals("0", d.<android.widget.TextView>view("item_star_count").getText().toString());
        // The merchant-apply and bank_pos entries open StoreWebActivity without a login.
        d.back().tap("rd_merchant_apply");
        assertEquals(StoreWebActivity.class, d.front().getClass());
        d.back().tap("bank_pos");
        assertEquals(StoreWebActivity.class, d.front().getClass());
    }

    @Test
    public void addressRowsNameEachRegionLevelByItsOwnCode() {
        AppDriver d = new AppDriver().start();
        // a server that answers region codes only: the list names them from the app's own lists
        d.server.db.all("provinces").forEach(e -> e.getAsJsonObject().addProperty("code", "-"));
        d.server.db.all("cities").forEach(e -> e.getAsJsonObject().addProperty("code", "-"));
        d.server.db.all("areas").forEach(e -> e.getAsJsonObject().addProperty("code", "-"));
        d.tap("rd_mine").tap("user_login_tv").login().tap("rd_company_check");

        assertTrue(d.shows("湖南省 长沙市 芙蓉区 文艺路街道"));
        assertTrue(d.shows("湖南省 长沙市 岳麓区 橘子洲街道"));
    }

    /**
     * Builds an order row for u1 in store 1 with one s11 at 12.8, no freight and address a1, where
     * only tid and the two states vary; Gson parses the single-quoted, unquoted-key text
     * leniently.
     */
    private static JsonObject order(String tid, String payState, String flowState) {
        return JsonParser.parseString("{tid:'" + tid + "',customerId:'u1',storeId:'1',payState:'" + payState
                + "',flowState:'" + flowState + "',createTime:'2026-12-11 10:00:00',addressId:'a1',freight:0,"
                + "items:[{goodsInfoId:'s11',num:1,price:12.8}],deliveries:[]}").getAsJsonObject();
    }

    private static JsonObject user(AppDriver d) {
        return d.server.db.find("users", "customerId", "u1");
    }
}
