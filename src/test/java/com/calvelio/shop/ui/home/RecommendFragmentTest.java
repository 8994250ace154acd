/*
 * Checks the home feed's goods rows and their cart buttons against the test server, reading
 * results from the server's cart lines and from the cart tab's badge. badge and cartNum are shared
 * with the other home tests. laterPagesAsked wraps the server's goods/list route to count requests
 * for pages after the first, both while the given steps run and while the list is then scrolled.
 */
package com.calvelio.shop.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import shopserver.ShopServer;

/** The home feed, its "+" and the cart badge. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    /** The count on MainActivity2's cart tab. */
    public static int badge(AppDriver d) throws Exception {
        // The badge count lives in ShopCarTabView's private field number, read by reflection from
        // the view at rd_shop_car.
        java.lang.reflect.Field f = com.calvelio.shop.view.ShopCarTabView.class.getDeclaredField("number");
        f.setAccessible(true);
        return f.getInt(d.view("rd_shop_car"));
    }

    /**
     * Seed user u1's count of a SKU, or 0 when the cart has no line for it.
     */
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

        // Logged out, "+" opens the login screen and adds no cart line.
        d.tapIn("苏打饼干 400g", "iv_gouwu");
        assertEquals(PasswordLoginActivity.class, d.front().getClass());
        assertEquals(0, cartNum(d, "s11"));

        d.login();
        assertEquals(MainActivity2.class, d.front().getClass());
        // Logged in, the first tap adds a line with count 1 and the second raises it to 2, and the
        // badge follows.
        d.tapIn("苏打饼干 400g", "iv_gouwu");
        d.tapIn("苏打饼干 400g", "add_goods_num");
        assertEquals(2, cartNum(d, "s11"));
        assertEquals(2, badge(d));

        // The row's tap is checked through the Intent it starts: GoodsDetailActivity for goods g1.
        android.content.Intent detail = d.tapTextForStart("苏打饼干 400g");
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1", detail.getStringExtra("goodsId"));
    }

    @Test
    public void plusIsRefusedOnceTheCartHoldsTheWholeStock() throws Exception {
        AppDriver d = new AppDriver().launch();
        // With the first SKU of s11's goods at stock 1, the first "+" takes the whole stock and
        // the second is refused with the sold-out toast.
        d.server.db.sku("s11").get("goods").getAsJsonObject().getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("stock", 1);
        d.tapText("同意").tapIn("苏打饼干 400g", "iv_gouwu").login();

        d.tapIn("苏打饼干 400g", "iv_gouwu");
        d.tapIn("苏打饼干 400g", "add_goods_num");

        assertEquals("该商品已售罄，暂无法购买", d.toast());
        assertEquals(1, cartNum(d, "s11"));
        assertEquals(1, badge(d));

        // minus still works on a line that holds the whole stock
        d.tapIn("苏打饼干 400g", "reduce_goods_num").settle();
        assertEquals(0, cartNum(d, "s11"));
    }

    /** No activity to head the feed, and a first page shorter than a page: it is the last one. */
    @Test
    public void aShortFeedUnderNoActivityAsksForNoFurtherPage() {
        AppDriver d = new AppDriver();
        // a callback's throw reaches RxJava's error handler, which on a device ends the app
        List<Throwable> thrown = new ArrayList<>();
        // Collects whatever reaches RxJava's global error handler, so the test can assert no
        // callback threw; the finally block restores the default handler.
        RxJavaPlugins.setErrorHandler(thrown::add);
        try {
            assertEquals(0, laterPagesAsked(d, () -> {
                // The launch callback edits the seed data before the app starts; an empty
                // activities list leaves no activity to head the feed.
                d.launch(db -> db.root.add("activities", new JsonArray())).tapText("同意");
                assertTrue(d.onScreen("苏打饼干 400g"));
                assertEquals(Collections.emptyList(), thrown);
            }));
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /**
     * How many pages after the first the app asks goods/list for while the steps run and then
     * while the shown rv_list is scrolled down twice.
     */
    public static int laterPagesAsked(AppDriver d, Runnable steps) {
        ShopServer.Route goods = d.server.routeOf("goods/list");
        AtomicInteger laterPages = new AtomicInteger();
        d.server.route("goods/list", r -> {
            // pageNum 0 is the first page, so any request with a higher number counts as a later
            // page; every request is then passed on to the original route.
            if (r.num("pageNum", 0) > 0) laterPages.incrementAndGet();
            return goods.handle(r);
        });
        try {
            steps.run();
            RecyclerView list = d.view("rv_list");
            // Two scrolls down, each let run until the app settles, give the list the chance to
            // ask for more pages.
            list.scrollBy(0, 5000);
            d.settle();
            list.scrollBy(0, 5000);
            d.settle();
            return laterPages.get();
        } finally {
            // Restores the original route, so the server answers goods/list normally after the
            // count.
            d.server.route("goods/list", goods);
        }
    }
}
