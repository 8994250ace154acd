/*
 * Drives a home category tab against the test server: its goods list, narrowing by a sub-category,
 * its paging, and minus on a cart line for a second user.
 */
package com.calvelio.shop.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.application.XiYaYaApplicationLike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A category tab of the home page, with its sub-category strip. */
@RunWith(RobolectricTestRunner.class)
public class HomeChildFragmentTest {

    @Test
    public void categoryTabShowsItsGoodsAndASubCategoryNarrowsThemUntilTappedAgain() {
        AppDriver d = new AppDriver().start();

        d.tapText("酒水饮料");
        assertTrue(d.onScreen("天然饮用水 550ml×24瓶"));
        assertFalse(d.onScreen("苏打饼干 400g"));

        d.tapText("果汁");
        assertTrue(d.onScreen("纯果汁 300ml×12瓶"));
        assertFalse(d.onScreen("天然饮用水"));

        // A second tap on the same sub-category lifts the narrowing, and the whole category shows
        // again.
        d.tapText("果汁");
        assertTrue(d.onScreen("天然饮用水 550ml×24瓶"));
    }

    @Test
    public void aShortPageOfACategoryIsTheLastOneAskedFor() {
        AppDriver d = new AppDriver();
        // A category page shorter than a full page must lead to no request for a later page, even
        // after the list is scrolled down twice.
        assertEquals(0, RecommendFragmentTest.laterPagesAsked(d, () -> {
            d.start().tapText("酒水饮料");
            assertTrue(d.onScreen("天然饮用水 550ml×24瓶"));
        }));
    }

    @Test
    public void minusOnALineThatHoldsTheWholeStockTakesItOutAndTheBadgeShowsTheRestOfTheCart() throws Exception {
        AppDriver d = new AppDriver().launch();
        // Sets the stock of the first SKU of s21's goods to 1 before the app is used, so that u2's
        // cart line for it holds the whole stock.
        d.server.db.sku("s21").get("goods").getAsJsonObject().getAsJsonArray("skus").get(0).getAsJsonObject().addProperty("stock", 1);
        // Logs in with 13700000000, whose cart lines the assertions below look up under u2.
        d.tapText("同意").tapText("休闲食品").tapIn("苏打饼干 400g", "iv_gouwu").login("13700000000");
        d.until(() -> XiYaYaApplicationLike.userBean != null && d.front() instanceof MainActivity2);

        d.tapText("坚果炒货").tapIn("每日坚果 25g×30包", "reduce_goods_num").settle();
        assertTrue(d.server.db.where("cart", "customerId", "u2").stream()
                .noneMatch(l -> l.get("goodsInfoId").getAsString().equals("s21")));
        // After the line goes, the badge counts the rest of u2's cart, 12.
        assertEquals(12, RecommendFragmentTest.badge(d));
    }
}
