package com.calvelio.shop.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home feed, its "+" and the cart badge. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    /** The count on MainActivity2's cart tab. */
    public static int badge(AppDriver d) throws Exception {
        java.lang.reflect.Field f = com.calvelio.shop.view.ShopCarTabView.class.getDeclaredField("number");
        f.setAccessible(true);
        return f.getInt(d.view("rd_shop_car"));
    }

    public static int cartNum(AppDriver d, String goodsInfoId) {
        for (JsonObject l : d.server.db.where("cart", "customerId", "u1")) {
            if (l.get("goodsInfoId").getAsString().equals(goodsInfoId)) return l.get("num").getAsInt();
        }
        return 0;
    }

    @Test
    public void feedShowsTheStoreGoodsAndPlusAsksLoginThenRaisesTheBadge() throws Exception {
        AppDriver d = new AppDriver().start();
        assertTrue(d.onScreen("苏打饼干 400g"));
        assertTrue(d.shows("星河生鲜岳麓店开业"));

        d.tapIn("苏打饼干 400g", "iv_gouwu");
        assertEquals(PasswordLoginActivity.class, d.front().getClass());
        assertEquals(0, cartNum(d, "s11"));

        d.login();
        assertEquals(MainActivity2.class, d.front().getClass());
        d.tapIn("苏打饼干 400g", "iv_gouwu");
        d.tapIn("苏打饼干 400g", "add_goods_num");
        assertEquals(2, cartNum(d, "s11"));
        assertEquals(2, badge(d));

        android.content.Intent detail = d.tapTextForStart("苏打饼干 400g");
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1", detail.getStringExtra("goodsId"));
    }

    @Test
    public void plusIsRefusedOnceTheCartHoldsTheWholeStock() throws Exception {
        AppDriver d = new AppDriver().launch();
        d.server.db.sku("s11").get("goods").getAsJsonObject().getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("stock", 1);
        d.tapText("同意").tapIn("苏打饼干 400g", "iv_gouwu").login();

        d.tapIn("苏打饼干 400g", "iv_gouwu");
        d.tapIn("苏打饼干 400g", "add_goods_num");

        assertEquals("该商品已售罄，暂无法购买", d.toast());
        assertEquals(1, cartNum(d, "s11"));
        assertEquals(1, badge(d));
    }
}
