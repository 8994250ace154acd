/*
 * Drives the home search screen through AppDriver and checks both the screen and the server's
 * records for found goods, user u1's search history and the cart. Each test taps a goods' cart
 * icon before login, which leads to the login screen, logs in and then opens search from the home
 * box. history() reads u1's searchHistory rows in their stored order, so each list assertion fixes
 * both the keywords and their order, newest last.
 */
package com.calvelio.shop.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.ui.home.RecommendFragmentTest;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search from the home page's search box. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Collects the keyword of each u1 row that where returns, keeping that order; the seeded rows
     * alone give [大米, 坚果].
     */
    static List<String> history(AppDriver d) {
        List<String> out = new ArrayList<>();
        for (JsonObject h : d.server.db.where("searchHistory", "customerId", "u1")) {
            out.add(h.get("keyword").getAsString());
        }
        return out;
    }

    @Test
    public void keywordFindsGoodsAndIsKeptInTheHistoryUntilCleared() {
        AppDriver d = new AppDriver().start().tapIn("苏打饼干 400g", "iv_gouwu").login();
        d.tap("home_search_tv");
        assertEquals(SearchActivity.class, d.front().getClass());
        // The seeded history keywords show as soon as the screen opens, before any search.
        assertTrue(d.shows("坚果"));
        assertTrue(d.shows("大米"));

        d.type("home_title_search_tv", "饼干").tap("tv_search");
        assertTrue(d.shows("苏打饼干 400g"));
        assertFalse(d.shows("每日坚果"));
        // The new keyword is appended after the two seeded ones, so the stored list ends with the
        // newest.
        assertEquals(List.of("大米", "坚果", "饼干"), history(d));

        d.back().tap("home_search_tv");
        // The reopened screen shows the latest keyword, 饼干, in its history row.
        assertEquals("饼干", d.<android.widget.TextView>view("search_item").getText().toString());
        d.tap("delected_search_history_iv");
        // Clearing removes the server rows, not only the rows on screen.
        assertTrue(history(d).isEmpty());
        assertFalse(d.shows("大米"));
    }

    @Test
    public void emptyKeywordIsNotKeptAndFindsNothingWhileARepeatedOneIsKeptOnceAsTheNewest() {
        AppDriver d = new AppDriver().start().tapIn("苏打饼干 400g", "iv_gouwu").login();
        d.tap("home_search_tv");

        // Searching with the box still empty stores no keyword and lists no goods.
        d.tap("tv_search");
        assertEquals(List.of("大米", "坚果"), history(d));
        assertFalse(d.shows("苏打饼干"));

        d.type("home_title_search_tv", "大米").tap("tv_search");
        // A repeated keyword is not stored twice: 大米 moves from first to last, so [大米, 坚果] becomes
        // [坚果, 大米].
        assertEquals(List.of("坚果", "大米"), history(d));
    }

    @Test
    public void aResultIsAddedWithItsToastAndTakenOutWithTheBadgeAtTheServersCount() throws Exception {
        AppDriver d = new AppDriver().start().tapIn("苏打饼干 400g", "iv_gouwu").login();
        d.tap("home_search_tv").type("home_title_search_tv", "饼干").tap("tv_search");

        d.tapIn("苏打饼干 400g", "iv_gouwu");
        assertEquals("已加入购物车", d.toast());
        // Reducing the one added piece brings the server's cart count for s11 back to 0, and the
        // home badge must follow after going back.
        d.tapIn("苏打饼干 400g", "reduce_goods_num").settle();
        assertEquals(0, RecommendFragmentTest.cartNum(d, "s11"));
        d.back();
        assertEquals(0, RecommendFragmentTest.badge(d));
    }
}
