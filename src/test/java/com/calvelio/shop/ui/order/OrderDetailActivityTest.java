/*
 * Robolectric tests start from Orders.loggedIn, open a tab of my orders by its label and reach an
 * order by its total. They check both what the screens show and the records in the server
 * database: an order's flowState, or a stored refund. The first test seeds its own unpaid order;
 * the refund and logistics tests use orders already in the seed data.
 */
package com.calvelio.shop.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.order.Activity.ApplyRefundActivity;
import com.calvelio.shop.ui.order.Activity.LogisticInfoActivity;
import com.calvelio.shop.ui.order.Activity.LogisticInfoDetailActivity;
import com.calvelio.shop.ui.order.Activity.OrderDetailActivity;
import com.calvelio.shop.ui.order.Activity.PayOrderActivity;
import com.calvelio.shop.ui.order.Activity.UserOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order's detail, its cancel, refund and logistics. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Test
    public void detailShowsGoodsAndPricesAndCancelVoidsTheOrder() {
        AppDriver d = Orders.loggedIn();
        // 3 × 12.80 = 38.40 of goods plus the freight of 6 that Orders.unpaid sets gives 44.40.
        String tid = Orders.unpaid(d, "s11", 3, 12.8);
        d.tapText("待付款");
        d.until(() -> d.shows("合计：¥44.40"));

        d.tapText("合计：¥44.40");
        d.until(() -> d.shows("苏打饼干 400g"));

        assertEquals(OrderDetailActivity.class, d.front().getClass());
        // 实付金额 is the goods amount alone, 38.40; freight and the final 44.40 are shown in their
        // own views.
        assertTrue(d.shows("单价：¥12.80") && d.shows("数量x3") && d.shows("实付金额：¥38.40"));
        assertEquals("¥6.00", d.<android.widget.TextView>view("order_transport_money").getText().toString());
        assertEquals("¥44.40", d.<android.widget.TextView>view("order_final_money").getText().toString());
        // button_3 opens payment, and going back must return to the detail screen.
        d.tap("button_3");
        d.until(() -> d.front() instanceof PayOrderActivity);
        assertTrue(d.back().front() instanceof OrderDetailActivity);
        // button_2 asks for confirmation first; confirming returns to the list and sets the
        // order's flowState to VOID.
        d.tap("button_2").tapText("确定");
        d.until(() -> d.front() instanceof UserOrderActivity);
        assertEquals("VOID", Orders.order(d, tid).get("flowState").getAsString());
    }

    @Test
    public void refundOfAPaidOrderOffersTheReasonsAndIsAskedOnce() {
        AppDriver d = Orders.loggedIn();
        d.tapText("待发货");
        d.until(() -> d.shows("合计：¥47.90"));

        // In a paid row waiting for shipment, agin_pay_order opens the refund request.
        Orders.tapInRow(d, "合计：¥47.90", R.id.agin_pay_order);
        d.until(() -> d.shows("不想要了"));

        assertEquals(ApplyRefundActivity.class, d.front().getClass());
        assertTrue(d.shows("商品质量问题") && d.shows("东北大米 5kg"));
        // A submit with no reason chosen is refused at once, with a toast, and the app stays on
        // the refund screen.
        d.tap("tv_commit_refund");
        assertEquals("请选择退款原因", d.toast());
        d.tapText("不想要了").tap("tv_commit_refund");
        d.until(() -> d.front() instanceof UserOrderActivity);
        JsonObject refund = d.server.db.find("refunds", "tid", "O202612050002");
        assertEquals("不想要了", refund.get("reason").getAsString());
        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one is how
        // many times the total appears: the order is still listed exactly once.
        assertEquals(1, Orders.tab(d, "待发货").split("合计：¥47.90", -1).length - 1);

        // A second refund request for the same order is refused with a toast, and the list stays
        // in front.
        Orders.tapInRow(d, "合计：¥47.90", R.id.agin_pay_order);
        d.until(() -> "该订单已有处理中的售后申请".equals(d.toast()));
        assertEquals(UserOrderActivity.class, d.front().getClass());
    }

    @Test
    public void logisticsListsTheDeliveriesAndReceiptIsConfirmedThere() {
        AppDriver d = Orders.loggedIn();
        d.tapText("待收货");
        d.until(() -> d.shows("合计：¥148.80"));
        d.tapText("合计：¥148.80");
        d.until(() -> d.shows("已发货 >"));

        // transport_goods_record_tv opens the order's list of deliveries.
        d.tap("transport_goods_record_tv");
        d.until(() -> d.shows("SF1234567890"));

        assertEquals(LogisticInfoActivity.class, d.front().getClass());
        // 2种 共3件 is the delivery's number of goods kinds and of pieces.
        assertTrue(d.shows("顺丰速运") && d.shows("2种 共3件"));
        d.tap("logistic_info_tv");
        d.until(() -> d.shows("天然饮用水 550ml×24瓶"));
        assertEquals(LogisticInfoDetailActivity.class, d.front().getClass());
        // Receipt is confirmed from the delivery list, after leaving the delivery detail; it sets
        // the order's flowState to COMPLETED.
        d.back().tap("tv_confirm_receipt");
        d.until(() -> "已确认收货".equals(d.toast()));
        assertEquals("COMPLETED", Orders.order(d, "O202612010001").get("flowState").getAsString());
        d.back();
        // The tab is read only after it has reloaded without the completed order; after that it
        // shows the empty placeholder.
        d.until(() -> !Orders.tab(d, "待收货").contains("合计：¥148.80"));
        assertTrue(Orders.tab(d, "待收货").contains("暂无订单"));
    }
}
