/*
 * Checks the flash-sale purchase path and a whale-coin activity against the test server, using
 * GoodsDetailActivityTest's helpers to log in, open a detail page from its intent extras and wait.
 * The flash-sale tests open g8/s81 through openFlashSale and read or edit the server's sale 501
 * through sale(). They then check either the order the cashier receives or the toasts of the
 * refusals. The last test follows the activity label to that activity's goods list and adds to the
 * cart there.
 */
package com.calvelio.shop.ui.home;

import static com.calvelio.shop.ui.home.GoodsDetailActivityTest.await;
import static com.calvelio.shop.ui.home.GoodsDetailActivityTest.inCart;
import static com.calvelio.shop.ui.home.GoodsDetailActivityTest.row;
import static com.calvelio.shop.ui.home.GoodsDetailActivityTest.startLoggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.order.Activity.CommitSecondKillOrderActivity;
import com.calvelio.shop.ui.order.Activity.PayOrderActivity;
import com.calvelio.shop.ui.shopcar.activity.GoodsActiveLookActivity;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A goods' flash sale (type 5) bought to the cashier, and its whale-coin activity (type 7). */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleTest {

    @Test
    public void aFlashSaleGoodsShowsItsPriceAndCountdownAndOneBoughtReachesTheCashierAtThatPrice() {
        AppDriver d = openFlashSale();
        assertEquals("35.00", d.<TextView>view("final_price_tv").getText().toString());
        assertEquals("01", d.<TextView>view("second_kill_time_h").getText().toString());

        d.tap("second_kill_now_buy_tv").tapText("立即抢购");
        assertTrue(await(d, () -> d.front() instanceof CommitSecondKillOrderActivity));
        d.tap("tv_kill_commit").until(() -> d.front() instanceof PayOrderActivity);
        assertEquals("¥35.00", d.<TextView>view("tv_pay_money").getText().toString());
        // The newest order is taken to be the last one in the server's list; it is still unpaid
        // because the run stops at the cashier.
        JsonObject order = d.server.db.all("orders").get(d.server.db.all("orders").size() - 1).getAsJsonObject();
        assertEquals("NOT_PAID", order.get("payState").getAsString());
        assertEquals(9, sale(d).get("stock").getAsInt());
    }

    @Test
    public void theCheckRefusesAboveThePerUserLimitAboveWhatIsLeftAndAfterTheEnd() {
        AppDriver d = openFlashSale();
        // Two "+" taps push the count past the per-user limit of 2 that the toast names.
        d.tap("second_kill_now_buy_tv").tapText("+").tapText("+").tapText("立即抢购");
        assertTrue(await(d, () -> "每人限购2件".equals(d.toast())));

        // This edits the server's sale record in place: with 1 left, a single "+" asks for more
        // than remains.
        sale(d).addProperty("stock", 1);
        d.tap("second_kill_now_buy_tv").tapText("+").tapText("立即抢购");
        assertTrue(await(d, () -> "秒杀商品库存不足，仅剩1件".equals(d.toast())));

        // A start three hours back puts the sale past its end, and after the refusal the detail
        // page stays in front.
        sale(d).addProperty("startTime", LocalDateTime.now().minusHours(3).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")));
        d.tap("second_kill_now_buy_tv").tapText("立即抢购");
        assertTrue(await(d, () -> "秒杀活动已结束".equals(d.toast())));
        assertEquals(GoodsDetailActivity.class, d.front().getClass());
    }

    @Test
    public void theLimitedTimeLabelOpensItsActivitysGoodsWhoseCountsEarnTheCoins() {
        AppDriver d = startLoggedIn();
        d.open(row(d, "g9", "s91"));
        await(d, () -> d.shows("返鲸币"));
        d.tap("active_info_tv").tap("active_info_tv");
        assertTrue(await(d, () -> d.front() instanceof GoodsActiveLookActivity && d.shows("星河椰子汁 1L")));
        assertTrue(d.shows("未满足条件"));

        // After three "+" taps on the activity's goods row, the cart holds 3 of s91 and the page
        // reports that the coin condition is met.
        for (int i = 0; i < 3; i++) {
            d.tapIn("星河椰子汁 1L", "add_goods_num");
        }
        assertTrue(await(d, () -> d.shows("已满足条件可获返鲸币") && d.shows("¥55.50")));
        assertEquals(3, inCart(d, "s91"));
    }

    /** Logged in, the detail of the flash-sale goods (纯果汁, s81) once its flash sale has loaded. */
    private static AppDriver openFlashSale() {
        AppDriver d = startLoggedIn();
        d.open(row(d, "g8", "s81"));
        assertTrue(await(d, () -> d.shows("立即秒杀")));
        return d;
    }

    /**
     * Returns the server's own record of sale 501, so the tests' edits change what the server
     * checks next.
     */
    private static JsonObject sale(AppDriver d) {
        return d.server.db.find("flashSales", "id", "501");
    }
}
