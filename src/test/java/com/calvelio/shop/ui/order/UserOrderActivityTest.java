/*
 * Robolectric tests of my orders, reached from the mine tab and read tab by tab. Orders.unpaid
 * writes unpaid orders straight into the server database before a tab is opened, and some tests
 * then edit those records to make a voided order or a merged pair. Orders.tab reads only the
 * visible texts of the OrderFragment with a given label, so one tab's content is never mistaken
 * for another's. The buy-again test goes through the 已收货 tab and checks the cart counts with
 * inCart.
 */
package com.calvelio.shop.ui.order;

import static com.calvelio.shop.ui.home.GoodsDetailActivityTest.inCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.order.Activity.PayOrderActivity;
import com.calvelio.shop.ui.order.Activity.UserOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My orders, by state, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class UserOrderActivityTest {

    @Test
    public void toPayListsTheNewUnpaidOrder() {
        AppDriver d = Orders.loggedIn();
        // 3 × 12.80 + 6.00 freight gives the 44.40 total.
        Orders.unpaid(d, "s11", 3, 12.8);

        d.tapText("待付款");
        // The wait reads the to-pay tab alone, so a matching text on another tab cannot end it.
        d.until(() -> Orders.tab(d, "待付款").contains("合计：¥44.40"));

        assertEquals(UserOrderActivity.class, d.front().getClass());
        String toPay = Orders.tab(d, "待付款");
        assertTrue(toPay, toPay.contains("合计：¥44.40"));
        // Unpaid rows show a payment countdown.
        assertTrue(toPay.contains("支付倒计时"));
    }

    @Test
    @Config(qualifiers = "h1200dp") // a tall screen, so that the list shows all three orders
    public void toPayKeepsAMergedPairListedAfterAPlainOrder() {
        AppDriver d = Orders.loggedIn();
        // Two unpaid orders become a merged pair: each one's subtotal is its goods plus the
        // freight of 6, 12.80 + 6 = 18.80 and 9.90 + 6 = 15.90.
        for (String tid : new String[] {Orders.unpaid(d, "s11", 1, 12.8), Orders.unpaid(d, "s71", 1, 9.9)}) {
            // Both orders get the same parentTid and the same createTime.
            Orders.order(d, tid).addProperty("parentTid", "P9");
            Orders.order(d, tid).addProperty("createTime", "2026-12-02 10:00:00");
        }

        d.tapText("待付款");
        // 41.50 is the total of a plain unpaid order in the seed data; once it shows, the pair is
        // checked to be listed too.
        d.until(() -> Orders.tab(d, "待付款").contains("合计：¥41.50"));
        String toPay = Orders.tab(d, "待付款");
        assertTrue(toPay, toPay.contains("小计：¥18.80") && toPay.contains("小计：¥15.90"));
    }

    @Test
    public void eachTabListsOnlyItsState() {
        AppDriver d = Orders.loggedIn();
        // 9.90 + 6 = 15.90; setting flowState to VOID must keep this order out of the to-pay tab.
        String cancelled = Orders.unpaid(d, "s71", 1, 9.9);
        Orders.order(d, cancelled).addProperty("flowState", "VOID");

        d.tapText("待发货");
        // Waiting on the to-receive tab means that fragment has loaded as well, so all three tabs
        // can be read below.
        d.until(() -> Orders.tab(d, "待收货").contains("合计：¥148.80"));

        String toPay = Orders.tab(d, "待付款");
        String toShip = Orders.tab(d, "待发货");
        String toReceive = Orders.tab(d, "待收货");
        assertTrue(toPay.contains("合计：¥41.50"));
        // The to-pay tab must show neither the voided 15.90 order nor the 47.90 order that waits
        // for shipment.
        assertFalse(toPay, toPay.contains("合计：¥15.90") || toPay.contains("合计：¥47.90"));
        assertTrue(toShip.contains("合计：¥47.90"));
        assertFalse(toShip.contains("合计：¥41.50") || toShip.contains("合计：¥148.80"));
        assertTrue(toReceive.contains("合计：¥148.80") && toReceive.contains("确认收货"));
        assertFalse(toReceive.contains("合计：¥47.90"));
        // The 全部 tab still lists the voided order, labelled 已作废.
        d.back().tap("all_order_tv");
        d.until(() -> Orders.tab(d, "全部").contains("已作废"));
        assertTrue(Orders.tab(d, "全部").contains("已作废"));
    }

    @Test
    public void payingChecksStockThenOpensPayAndLeavesTheOrderUnpaid() {
        AppDriver d = Orders.loggedIn();
        // 4 × 13.50 + 6.00 freight = 60.00.
        String tid = Orders.unpaid(d, "s12", 4, 13.5);
        d.tapText("待付款");
        d.until(() -> d.shows("合计：¥60.00"));

        // With too little stock, pay (button_3) opens a dialog instead of the pay screen.
        Orders.tapInRow(d, "合计：¥60.00", R.id.button_3);
        d.until(() -> d.dialog() != null);
        assertTrue(d.shows("订单中有商品库存不足，暂时无法支付"));

        d.back();
        // A stock of 10 covers the 4 ordered, so the same button now reaches payment.
        Orders.stock(d, "s12", 10);
        Orders.tapInRow(d, "合计：¥60.00", R.id.button_3);
        d.until(() -> d.front() instanceof PayOrderActivity);
        assertEquals(PayOrderActivity.class, d.front().getClass());
        // Opening the pay screen does not pay: the order stays NOT_PAID.
        assertEquals("NOT_PAID", Orders.order(d, tid).get("payState").getAsString());
    }

    /** 再来一单 puts the goods of the completed supermarket order, and of each order of the merged pair, in the cart. */
    @Test
    @Config(qualifiers = "h1200dp") // a tall screen, so that the list shows the four completed orders
    public void buyAgainOfASupermarketOrderAndOfAMergedPairPutsTheirGoodsInTheCart() {
        AppDriver d = Orders.loggedIn();
        buyAgain(d, "合计：¥65.60");
        assertEquals(2, inCart(d, "s211"));
        // The two totals are the two orders of the merged pair, each bought again on its own.
        buyAgain(d, "合计：¥25.60");
        buyAgain(d, "合计：¥27.00");
        assertEquals(2, inCart(d, "s11"));
        assertEquals(6, inCart(d, "s221"));
    }

    /**
     * From the mine tab: 再来一单 on the completed order of this total, which lands on the cart tab of
     * the one main screen (singleTask: it comes to the front, with no second one on top).
     */
    private static void buyAgain(AppDriver d, String total) {
        d.tap("all_order_tv").tapText("已收货");
        d.until(() -> d.onScreen(total));
        // In a completed row, agin_pay_order is the buy-again button.
        Orders.tapInRow(d, total, R.id.agin_pay_order);
        d.until(() -> d.front() instanceof MainActivity2);
        // The assertion takes the first line of d.screen() as the class name of the screen in
        // front.
        assertEquals(MainActivity2.class.getName(), d.screen().split("\n")[0]);
        assertTrue(((android.widget.RadioButton) d.view("rd_shop_car")).isChecked());
        // Going back to the mine tab lets the next call start from the same place.
        d.tap("rd_mine");
    }
}
