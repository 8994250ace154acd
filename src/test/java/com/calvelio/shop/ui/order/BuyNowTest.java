/*
 * Covers buying one SKU through CommitOrderActivityForGoodsDetail. buyNow() opens it with the
 * extras goods detail sends, either after a login or on a driver the caller has already logged in.
 * The tests check the totals the server computes, the row it appends to orders, the cashier
 * PayOrderActivity, offline payment and the server's refusals. lastOrder() takes the newest order
 * row, so it is read only after a submit. weChatPayAnswer() builds the Intent WXEntryActivity
 * receives when the pay mini program returns, so a test can act out a failed and a finished
 * payment.
 */
package com.calvelio.shop.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.info_set.Activity.AddNewAddressActivity;
import com.calvelio.shop.ui.order.Activity.CommitOrderActivityForGoodsDetail;
import com.calvelio.shop.ui.order.Activity.OffLinePayActivity;
import com.calvelio.shop.ui.order.Activity.PayOrderActivity;
import com.calvelio.shop.ui.order.Activity.UserOrderActivity;
import com.calrenix.hyd.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buy one SKU now from goods detail, submit the order, pay. */
@RunWith(RobolectricTestRunner.class)
public class BuyNowTest {

    /** Logs in, then opens the order screen with the extras goods detail's "buy now" puts. */
    static AppDriver buyNow(String skuId, int count) {
        AppDriver d = new AppDriver().start();
        // The login must have set userBean before the order screen opens.
        d.tap("rd_mine").tap("user_login_tv").login().until(() -> XiYaYaApplicationLike.userBean != null);
        return buyNow(d, skuId, count);
    }

    /** Opens the order screen with the extras goods detail's "buy now" puts. */
    public static AppDriver buyNow(AppDriver d, String skuId, int count) {
        // The extras are address a1 from the driver, the SKU and count, no presale and company
        // 101; CouponsTest calls this form on its own logged-in driver.
        return d.open(new Intent(d.app, CommitOrderActivityForGoodsDetail.class)
                .putExtra("address", d.address("a1")).putExtra("skuId", skuId).putExtra("isPresell", false)
                .putExtra("companyInfoId", 101).putExtra("buyGoodsCount", count));
    }

    static JsonObject lastOrder(AppDriver d) {
        // The last element is the row the latest submit appended; on an empty orders list the
        // index is -1 and get fails.
        return d.server.db.all("orders").get(d.server.db.all("orders").size() - 1).getAsJsonObject();
    }

    static String text(AppDriver d, String id) {
        return d.<TextView>view(id).getText().toString();
    }

    @Test
    public void buyNowShowsServerTotalsCreatesOrderAndPayingLeavesItUnpaid() {
        AppDriver d = buyNow("s11", 2);
        // ¥31.60 is 2 × 12.80 = 25.60 plus the ¥6.00 freight, shown once the server's totals
        // arrive.
        d.until(() -> d.shows("¥31.60"));
        assertTrue(d.shows("苏打饼干 400g"));
        assertEquals("共2件商品", text(d, "order_goods_num"));
        assertEquals("¥6.00", text(d, "order_transport_money"));

        d.tap("commit_oeder_tv").until(() -> d.front() instanceof PayOrderActivity);
        JsonObject order = lastOrder(d);
        assertEquals("¥31.60", text(d, "tv_pay_money"));
        assertTrue(d.shows(order.get("tid").getAsString()));

        // No WeChat client is installed in the test environment, so paying shows the install
        // toast, the cashier stays in front and the order stays NOT_PAID.
        d.tap("tv_go_pay");
        assertEquals("您还未安装微信客户端，请安装后再支付", d.toast());
        assertEquals(PayOrderActivity.class, d.front().getClass());
        assertEquals("NOT_PAID", order.get("payState").getAsString());
    }

    @Test
    public void totalsTakePromotionAndCouponAndFreightIsFreeOverTheLineOrWhenPickedUp() {
        // 2 × 89.00 = 178.00, less 10.00 (满100减10) and the 5.00 coupon; over 99 the freight is free
        AppDriver d = buyNow("s21", 2);
        d.until(() -> d.shows("¥163.00"));
        assertEquals("¥178.00", text(d, "order_goods_all_money"));
        assertEquals("-¥15.00", text(d, "order_coupon_money"));
        assertEquals("¥0.00", text(d, "order_transport_money"));

        // Switching to 上门自提 keeps the total at ¥163.00, because the freight was already 0 over the
        // line.
        d.tapText("上门自提").until(() -> d.shows("自提地址"));
        assertEquals("¥163.00", text(d, "order_final_money"));

        d.tap("commit_oeder_tv").until(() -> d.front() instanceof PayOrderActivity);
        JsonObject order = lastOrder(d);
        assertEquals(6, order.get("deliverWay").getAsInt());
        // The order stores the whole 15.00 discount, and the submit also marks the seeded coupon
        // cc1 used.
        assertEquals(15.0, order.get("couponPrice").getAsDouble(), 0.001);
        assertTrue(d.server.db.find("couponCodes", "couponCodeId", "cc1").get("used").getAsBoolean());
        assertEquals("¥163.00", text(d, "tv_pay_money"));
    }

    @Test
    public void offlinePayShowsTheCompanyBankAccounts() {
        AppDriver d = buyNow("s11", 1);
        // ¥18.80 is one s11 at 12.80 plus 6.00 freight.
        d.until(() -> d.shows("¥18.80"));
        // Choosing offline pay before submitting leads to OffLinePayActivity instead of the
        // cashier.
        d.tap("layout_pay_offline").tap("commit_oeder_tv").until(() -> d.shows("43050100000000000001"));

        assertEquals(OffLinePayActivity.class, d.front().getClass());
        assertTrue(d.shows("中国建设银行长沙芙蓉支行"));
        assertEquals(2, d.<RecyclerView>view("rv_company_bank").getAdapter().getItemCount());
        assertEquals("1", lastOrder(d).get("payTypeId").getAsString());
        assertEquals("NOT_PAID", lastOrder(d).get("payState").getAsString());
    }

    @Test
    public void theServerRefusesTooManyPiecesAndAMissingAddress() {
        // more than the 3 in stock: a notice, then the order screen closes
        AppDriver d = buyNow("s12", 4);
        assertTrue(d.shows("商品库存不足，仅剩3件"));
        d.tapText("确定");
        // front() may be null once the screen has closed, so both outcomes are accepted.
        assertTrue(d.front() == null || !(d.front() instanceof CommitOrderActivityForGoodsDetail));

        // the address was deleted meanwhile: no order, an offer to edit the address
        int orders = d.server.db.all("orders").size();
        // A second order screen for s11 × 1, opened without the presale and company extras.
        d.open(new Intent(d.app, CommitOrderActivityForGoodsDetail.class)
                .putExtra("address", d.address("a1")).putExtra("skuId", "s11").putExtra("buyGoodsCount", 1))
                .until(() -> d.shows("¥18.80"));
        // The address is deleted after the screen has loaded its totals, so the refusal comes from
        // the submit, and the order count taken before proves no order was made.
        d.server.db.all("addresses").remove(d.server.db.find("addresses", "addressId", "a1"));
        d.tap("commit_oeder_tv").until(() -> d.dialog() != null);
        assertTrue(d.shows("收货地址不存在"));
        assertEquals(orders, d.server.db.all("orders").size());
        d.tapText("编辑");
        assertEquals(AddNewAddressActivity.class, d.front().getClass());
    }

    /** What WeChat sends back to the app after the pay mini program (type 19) returns. */
    static Intent weChatPayAnswer(AppDriver d, String extMsg) {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        // errCode is 0 in both tests, so only extMsg tells a failed payment from a finished one.
        resp.errCode = 0;
        resp.extMsg = extMsg;
        Bundle b = new Bundle();
        resp.toBundle(b);
        // The extras give command type 19, SDK version 1 and the sender package, and the checksum
        // call is passed the same content, version and package as the extras beside it.
        String content = "weixin://sendresp";
        return new Intent(d.app, WXEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_wxapi_command_type", 19)
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 1, "com.tencent.mm"));
    }

    @Test
    public void weChatPayAnswerClosesTheCashierOnlyWhenPaid() {
        AppDriver d = buyNow("s11", 1);
        d.until(() -> d.shows("¥18.80"));
        d.tap("commit_oeder_tv").until(() -> d.front() instanceof PayOrderActivity);

        Activity cashier = d.front();
        // A payerror answer shows 支付失败 and leaves the same cashier activity in front.
        d.open(weChatPayAnswer(d, "payerror"));
        assertEquals("支付失败", d.toast());
        assertEquals(cashier, d.front());

        // An empty extMsg counts as paid: the cashier is destroyed and UserOrderActivity opens
        // with type 3.
        d.open(weChatPayAnswer(d, ""));
        assertTrue(cashier.isDestroyed());
        assertEquals(UserOrderActivity.class, d.front().getClass());
        assertEquals(3, d.front().getIntent().getIntExtra("type", 0));
    }
}
