/*
 * Drives the followed-goods tab as seed user u1, logged in through a feed row's "+": the tab must
 * list only followed goods, and "+" and "-" on its rows must change u1's cart on the server and
 * the cart badge.
 */
package com.calvelio.shop.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvelio.shop.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The followed goods (收藏) tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectFragmentTest {

    @Test
    public void showsTheUsersFollowedGoodsAndMinusToNothingDeletesTheCartLine() throws Exception {
        AppDriver d = new AppDriver().start().tapIn("苏打饼干 400g", "iv_gouwu").login();

        d.tapText("收藏");
        assertTrue(d.onScreen("每日坚果 25g×30包"));
        assertFalse(d.onScreen("苏打饼干 400g"));

        d.tapIn("每日坚果 25g×30包", "iv_gouwu");
        assertEquals(1, RecommendFragmentTest.cartNum(d, "s21"));
        assertEquals(1, RecommendFragmentTest.badge(d));

        // Minus from a count of 1 removes the cart line itself; u1's cart is then empty, so this
        // was its only line.
        d.tapIn("每日坚果 25g×30包", "reduce_goods_num");
        assertTrue(d.server.db.where("cart", "customerId", "u1").isEmpty());
        assertEquals(0, RecommendFragmentTest.badge(d));
    }
}
