/*
 * Checks coupons over one set of server records: the coupon centre from mine, my coupons reached
 * from the cart's coupon panel, a goods' coupon activity from its detail, and a coupon claimed in
 * the cart being applied at buy now. The coupons records hold the coupon kinds and couponCodes
 * holds what u1 has claimed, seeded with cc1 for 满50减5. button() reads the claim button of the row
 * showing a threshold text, which is how the tests tell claimed coupons from claimable ones.
 */
package com.calvelio.shop.ui.mine;

import static com.calvelio.shop.ui.home.GoodsDetailActivityTest.row;
import static com.calvelio.shop.ui.home.GoodsDetailActivityTest.startLoggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.mine.activity.CouponsActivity;
import com.calvelio.shop.ui.order.BuyNowTest;
import com.calvelio.shop.ui.shopcar.activity.GoodsCouponLookActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coupon centre, my coupons and a goods' coupon activity, over one record of the user's coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {

    @Test
    public void theCouponCentreListsTheCouponsAndClaimsOne() {
        AppDriver d = startLoggedIn().tap("rd_coupons_center");
        d.until(() -> d.shows("满30可用"));
        // 满50可用 starts claimed through the seeded cc1; the other rows start claimable.
        assertEquals("已领取", button(d, "满50可用"));
        assertEquals("立即领取", button(d, "满100可用"));

        d.tapIn("满100可用", "layout_btn");
        assertEquals("领取成功", d.toast());
        // Once the list refreshes after the claim, only the claimed row's button reads 已领取; the
        // 满30可用 row keeps 立即领取.
        d.until(() -> "已领取".equals(button(d, "满100可用")));
        assertEquals("已领取", button(d, "满100可用"));
        assertEquals("立即领取", button(d, "满30可用"));
    }

    @Test
    public void myCouponsFromTheCartShowClaimedOnesUsableSpentOnesUsedAndEndedOnesExpired() {
        AppDriver d = startLoggedIn();
        // the seeded 满50减5 was spent on an order; 满100减12 and 满30减3 are claimed, then 满30减3 ends
        d.server.db.find("couponCodes", "couponCodeId", "cc1").addProperty("used", true);
        d.tap("rd_coupons_center").until(() -> d.shows("满30可用"));
        d.tapIn("满100可用", "layout_btn").tapIn("满30可用", "layout_btn").back();
        // c3's end time is changed only after it was claimed, so the claim itself still succeeds.
        d.server.db.find("coupons", "couponId", "c3").addProperty("endTime", "2026-12-01 00:00:01");

        // the one row under 已有优惠券 opens my coupons
        d.tap("rd_shop_car").tap("tv_shopcar_coupon").until(() -> d.shows("已有优惠券"));
        d.tapText("领取");
        assertEquals(CouponsActivity.class, d.front().getClass());
        // Each tab shows exactly one coupon, ¥12 usable, ¥5 used and ¥3 expired, and each tab is
        // checked for the absence of the other two amounts.
        d.until(() -> d.shows("¥12  店铺券"));
        assertFalse(d.shows("¥5") || d.shows("¥3"));
        d.tapText("已使用").until(() -> d.shows("¥5  店铺券"));
        assertFalse(d.shows("¥12") || d.shows("¥3"));
        d.tapText("已过期").until(() -> d.shows("¥3  店铺券"));
        assertFalse(d.shows("¥12") || d.shows("¥5"));
    }

    @Test
    public void aGoodsCouponPromotionOpensItsActivitysCoupons() {
        AppDriver d = startLoggedIn();
        d.open(row(d, "g3", "s31")).until(() -> d.shows("买饮用水领券"));
        // Two taps on active_info_tv lead to the coupon activity.
        d.tap("active_info_tv").tap("active_info_tv");
        assertEquals(GoodsCouponLookActivity.class, d.front().getClass());
        d.until(() -> d.shows("满30可用"));
        assertEquals("已领取", button(d, "满50可用"));
        assertEquals("立即领取", button(d, "满30可用"));
        // The activity lists only its own coupons, so 满100可用 is missing here though the coupon
        // centre shows it.
        assertFalse(d.shows("满100可用"));
    }

    @Test
    public void aCouponClaimedInTheCartIsOfferedAtBuyNow() {
        AppDriver d = startLoggedIn();
        // A checked s41 row in u1's cart gives the cart's coupon panel goods to offer 满100可用 for.
        d.server.db.all("cart").add(JsonParser.parseString("{customerId:'u1',goodsInfoId:'s41',num:1,checked:true}"));
        d.tap("rd_shop_car").tap("tv_shopcar_coupon").until(() -> d.shows("满100可用"));
        d.tapIn("满100可用", "layout_btn");
        assertEquals("领取成功", d.toast());
        d.back();

        // 6 × 16.80 = 100.80 reaches the 100 of 满100减12
        BuyNowTest.buyNow(d, "s41", 6).until(() -> d.shows("-¥12.00"));
        // The claimed coupon shows as the order's coupon discount, a straight 12.00 off.
        assertEquals("-¥12.00", d.<TextView>view("order_coupon_money").getText().toString());
    }

    /** The claim button's text in the coupon row that shows this text. */
    private static String button(AppDriver d, String rowText) {
        return ((TextView) d.row(rowText).findViewById(R.id.layout_btn)).getText().toString();
    }
}
