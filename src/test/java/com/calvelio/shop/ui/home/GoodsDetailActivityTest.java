package com.calvelio.shop.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.order.Activity.CommitOrderActivityForGoodsDetail;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Goods detail (spec and count, add to cart, buy now, follow, share) and its rules. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Test
    public void aGoodsRowOpensItsDetailToFollowShareAddToCartAndBuy() {
        AppDriver d = startLoggedIn();
        d.tap("rd_message");
        await(d, () -> d.shows("苏打饼干 400g"));
        d.tapText("苏打饼干 400g");
        assertTrue(await(d, () -> d.shows("苏打饼干 400g 原味") && d.shows("￥12.80")));

        d.tap("goods_collection_tv");
        assertTrue(await(d, () -> "收藏成功".equals(d.toast()) && follows(d, "s11")));

        d.tap("share_actionBar_right").tap("ll_left");
        assertEquals("您还没有安装微信", d.toast());
        d.back();

        // the spec dialog: another spec (葱香) and a count of 2
        d.tap("goods_enjoy_shopcar");
        await(d, () -> d.shows("葱香"));
        d.tapText("葱香").tap("add_goods_num").tap("add_2_shopcar_tv");
        assertTrue(await(d, () -> inCart(d, "s12") == 2));
        assertEquals(0, inCart(d, "s11"));

        d.tap("now_pay_goods").tapText("葱香");
        assertEquals("￥13.5", d.<android.widget.TextView>view("tv_price").getText().toString());
        d.tap("tv_ok");
        assertTrue(await(d, () -> d.front() instanceof CommitOrderActivityForGoodsDetail));
        Intent order = d.front().getIntent();
        assertEquals("s12", order.getStringExtra("skuId"));
        assertEquals(1, order.getIntExtra("buyGoodsCount", 0));
        assertNotNull(order.getSerializableExtra("address"));
    }

    @Test
    public void countsAboveTheStockAreRefused() {
        AppDriver d = startLoggedIn();
        d.open(row(d, "g1", "s11"));

        // the spec dialog holds the count to the chosen spec's stock (葱香: 3)
        d.tap("goods_enjoy_shopcar");
        await(d, () -> d.shows("葱香"));
        d.tapText("葱香");
        await(d, () -> d.shows("¥13.50"));
        d.type("goods_num", "9");
        assertEquals("库存有限，无法购买更多", d.toast());
        d.tap("add_2_shopcar_tv");
        assertTrue(await(d, () -> inCart(d, "s12") == 3));

        // buy now: the server's stock check refuses more than is left
        sku(d, "s12").addProperty("stock", 1);
        d.tap("now_pay_goods").tapText("葱香").tap("tv_jia").tap("tv_ok");
        assertTrue(await(d, () -> d.toast().contains("库存不足")));
        assertEquals(GoodsDetailActivity.class, d.front().getClass());
    }

    @Test
    public void aRowOfAnotherSpecOpensTheDetailOnThatSpec() {
        AppDriver d = new AppDriver().start();
        d.open(row(d, "g1", "s12"));
        assertTrue(await(d, () -> d.shows("苏打饼干 400g 葱香")));
    }

    @Test
    public void followTogglesEvenWhenItsStatusWasAskedBeforeTheLogin() {
        AppDriver d = new AppDriver().start();
        d.open(row(d, "g1", "s11"));
        await(d, () -> d.shows("芝麻薄脆 200g"));
        d.tap("iv_gouwu").login();
        assertTrue(await(d, () -> d.front() instanceof GoodsDetailActivity));

        d.tap("goods_collection_tv");
        assertTrue(await(d, () -> "收藏成功".equals(d.toast()) && follows(d, "s11")));
        d.tap("goods_collection_tv");
        assertTrue(await(d, () -> "取消收藏成功".equals(d.toast()) && !follows(d, "s11")));

        d.tap("iv_actionBar_leftBack");
        assertEquals(MainActivity2.class, d.front().getClass());
    }

    @Test
    public void buyNowBelowTheGiftLevelTakesNoGift() {
        AppDriver d = startLoggedIn();
        d.open(row(d, "g5", "s51"));
        await(d, () -> d.shows("立即购买"));
        d.tap("now_pay_goods").type("goods_num", "3");
        assertTrue(await(d, () -> d.view("gift_goods_rc").isShown()));
        d.type("goods_num", "1");
        d.tap("add_2_shopcar_tv");
        assertTrue(await(d, () -> d.front() instanceof CommitOrderActivityForGoodsDetail));
        assertNull(d.front().getIntent().getStringArrayListExtra("choseGiftIds"));
    }

    /** The app started, the seed user logged in from the mine tab: the main screen is in front. */
    public static AppDriver startLoggedIn() {
        AppDriver d = new AppDriver().start();
        d.tap("rd_mine").tap("user_login_tv").login();
        assertTrue(await(d, () -> d.front() instanceof MainActivity2));
        return d;
    }

    /** What a goods row starts (the home feed's, RecommendFragment:177, or the message tab's). */
    public static Intent row(AppDriver d, String goodsId, String goodsInfoId) {
        return new Intent(d.app, GoodsDetailActivity.class)
                .putExtra("goodsId", goodsId).putExtra("goodsInfoId", goodsInfoId).putExtra("storeId", "1");
    }

    /** Lets the app run until the condition holds, and tells whether it does. */
    public static boolean await(AppDriver d, BooleanSupplier condition) {
        d.until(condition);
        return condition.getAsBoolean();
    }

    /** The count of a SKU in the seed user's cart on the server. */
    public static int inCart(AppDriver d, String goodsInfoId) {
        return inCart(d, "u1", goodsInfoId);
    }

    /** The count of a SKU in a user's cart on the server. */
    public static int inCart(AppDriver d, String customerId, String goodsInfoId) {
        for (JsonObject line : d.server.db.where("cart", "customerId", customerId)) {
            if (line.get("goodsInfoId").getAsString().equals(goodsInfoId)) return line.get("num").getAsInt();
        }
        return 0;
    }

    static boolean follows(AppDriver d, String goodsInfoId) {
        for (JsonObject f : d.server.db.where("follows", "customerId", "u1")) {
            if (f.get("goodsInfoId").getAsString().equals(goodsInfoId)) return true;
        }
        return false;
    }

    /** The server's record of a SKU (changing it changes the server's state). */
    static JsonObject sku(AppDriver d, String goodsInfoId) {
        for (JsonElement g : d.server.db.all("goods")) {
            for (JsonElement s : g.getAsJsonObject().getAsJsonArray("skus")) {
                if (s.getAsJsonObject().get("goodsInfoId").getAsString().equals(goodsInfoId)) return s.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(goodsInfoId);
    }
}
