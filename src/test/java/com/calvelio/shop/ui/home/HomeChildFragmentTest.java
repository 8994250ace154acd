package com.calvelio.shop.ui.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvelio.shop.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job J3: a category tab of the home page, with its sub-category strip. */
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

        d.tapText("果汁");
        assertTrue(d.onScreen("天然饮用水 550ml×24瓶"));
    }
}
