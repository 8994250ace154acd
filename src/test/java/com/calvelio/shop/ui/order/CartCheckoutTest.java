/*
 * Robolectric tests drive the app through AppDriver against the in-memory server database:
 * checkout logs in, writes checked cart lines for customer u1 straight into the server's "cart"
 * collection, then opens the order-commit screen with the extras the cart's checkout button
 * passes. Each test records the size of "orders" before submitting, so that the orders a submit
 * makes can be told from the seeded ones and counted with unpaidSince. The second test changes a
 * SKU's stock in the database between two submits to make the first one fail.
 */
package com.calvelio.shop.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.order.Activity.CommitOrder1AllActivity;
import com.calvelio.shop.ui.order.Activity.PayOrderActivity;
import com.calvelio.shop.ui.shopcar.bean.QueryOrderCouponBean;
import com.calvelio.shop.ui.shopcar.bean.RequestCommitGoodsBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Checkout of the cart's checked goods, one order per store, then payment. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {

    /**
     * Logs in with these checked cart lines (goodsInfoId, count, …) and opens the checkout the way
     * the cart's checkout button does.
     */
    static AppDriver checkout(Object... lines) {
        AppDriver d = new AppDriver().start();
        // Seeding waits for the login to finish, so the cart lines and the checkout screen meet a
        // logged-in session.
        d.tap("rd_mine").tap("user_login_tv").login().until(() -> XiYaYaApplicationLike.userBean != null);
        double count = 0;
        // The varargs alternate a goodsInfoId String and an Integer count, so checkout("s11", 2,
        // "s51", 1) makes two lines and a count of 3; an odd length throws at lines[i + 1], and
        // wrong types throw ClassCastException.
        for (int i = 0; i < lines.length; i += 2) {
            JsonObject l = new JsonObject();
            l.addProperty("customerId", "u1");
            l.addProperty("goodsInfoId", (String) lines[i]);
            l.addProperty("num", (Integer) lines[i + 1]);
            l.addProperty("checked", true);
            d.server.db.all("cart").add(l);
            // The count is summed as a double because buyGoodsCount is put below as a double
            // extra.
            count += (Integer) lines[i + 1];
        }
        // The RequestCommitGoodsBean is built by Gson from JSON that sets only presellFlag to
        // false, and the coupon bean is left empty.
        return d.open(new Intent(d.app, CommitOrder1AllActivity.class)
                .putExtra("address", d.address("a1"))
                .putExtra("requestCommitGoodsBean", new Gson().fromJson("{\"presellFlag\":false}", RequestCommitGoodsBean.class))
                .putExtra("buyGoodsCount", count).putExtra("giftGoodsCount", 0)
                .putExtra("queryOrderCouponBean", new QueryOrderCouponBean()));
    }

    /** The unpaid orders among those made after the first `before` orders. */
    static int unpaidSince(AppDriver d, int before) {
        int n = 0;
        // Starting at before skips every order that existed before the submit; the list size is
        // read again on each pass.
        for (int i = before; i < d.server.db.all("orders").size(); i++) {
            if ("NOT_PAID".equals(d.server.db.all("orders").get(i).getAsJsonObject().get("payState").getAsString())) n++;
        }
        return n;
    }

    @Test
    public void checkoutListsBothStoresThenMakesAnOrderPerStoreLeftUnpaid() {
        // store 1: 2 × 12.80 + freight 6.00; store 2: 39.90 + freight 8.00
        AppDriver d = checkout("s11", 2, "s51", 1);
        // The grand total is 2 × 12.80 + 6.00 + 39.90 + 8.00 = 79.50, so waiting for it means both
        // stores have loaded; the subtotals checked below leave out freight.
        d.until(() -> d.shows("¥79.50"));
        assertTrue(d.shows("星河生活超市(芙蓉店)") && d.shows("共2件  小计：¥25.60"));
        assertTrue(d.shows("星河生鲜(岳麓店)") && d.shows("共1件  小计：¥39.90"));
        assertTrue(d.shows("东北大米 5kg"));

        int before = d.server.db.all("orders").size();
        d.tap("commit_oeder_tv").until(() -> d.front() instanceof PayOrderActivity);
        assertTrue(d.shows("共2个订单合并支付"));
        // One order per store: two stores give exactly two new orders.
        assertEquals(before + 2, d.server.db.all("orders").size());
        // Submitting removes the checked lines, leaving u1 with no cart lines.
        assertEquals(0, d.server.db.where("cart", "customerId", "u1").size());

        // Going to pay here leaves the pay screen in front, and both new orders stay NOT_PAID.
        d.tap("tv_go_pay");
        assertEquals(PayOrderActivity.class, d.front().getClass());
        assertEquals(2, unpaidSince(d, before));
    }

    @Test
    public void aFailedSubmitDoesNotBlockTheNextOne() {
        AppDriver d = checkout("s11", 2);
        // 2 × 12.80 + 6.00 freight = 31.60.
        d.until(() -> d.shows("¥31.60"));
        // The test takes the first SKU of the first goods to be the one ordered; a stock of 1 is
        // below the ordered 2, which makes the submit fail.
        JsonObject sku = d.server.db.all("goods").get(0).getAsJsonObject().getAsJsonArray("skus").get(0).getAsJsonObject();
        sku.addProperty("stock", 1);
        int before = d.server.db.all("orders").size();
        // String.valueOf turns a missing toast into the text "null", so the wait keeps polling
        // instead of throwing.
        d.tap("commit_oeder_tv").until(() -> String.valueOf(d.toast()).contains("库存不足"));
        assertEquals(CommitOrder1AllActivity.class, d.front().getClass());
        // The refused submit creates no order.
        assertEquals(before, d.server.db.all("orders").size());

        // A stock of 50 covers the 2 ordered, so the same screen can submit again.
        sku.addProperty("stock", 50);
        d.tap("commit_oeder_tv").until(() -> d.front() instanceof PayOrderActivity);
        assertEquals(PayOrderActivity.class, d.front().getClass());
        // Exactly one unpaid order is new, so the failed submit left nothing behind.
        assertEquals(1, unpaidSince(d, before));
    }
}
