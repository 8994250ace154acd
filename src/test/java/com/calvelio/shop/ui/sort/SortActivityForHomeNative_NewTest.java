package com.calvelio.shop.ui.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.ui.home.activity.NativeActiHomeSecondActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The category goods screen with its brand and price-type filters and price order. */
@RunWith(RobolectricTestRunner.class)
public class SortActivityForHomeNative_NewTest {

    @Test
    public void pageLinkOpensCategoryGoodsThatBrandAndPriceFilterAndOrder() {
        AppDriver d = new AppDriver().start();
        d.open(new Intent(d.app, NativeActiHomeSecondActivity.class).putExtra("pageCode", "drinks"));
        // a goods-list link on the page (category 酒水饮料 and its sub-categories)
        d.js("WebviewClientJsImpl", "goNormalWebActivity",
                "{\"content\":{\"app\":{\"routeName\":\"GoodsList\",\"params\":{\"cateId\":\"20\"}}}}");
        assertEquals(SortActivityForHomeNative_New.class, d.front().getClass());
        assertTrue(d.shows("天然饮用水") && d.shows("鲜榨橙汁") && d.shows("纯果汁") && d.shows("星河椰子汁"));

        // price type 商超价: the SKUs of that price type only
        d.tap("sort_price_type_tv").tap("tv_sc").tap("enter_condition_tv");
        assertFalse(d.shows("鲜榨橙汁"));
        assertTrue(d.shows("天然饮用水") && d.shows("纯果汁") && d.shows("星河椰子汁"));

        // the brand widget lists the category's brands; 星河 keeps its goods only
        d.tap("sort_brand_tv");
        assertEquals("山泉", d.text("山泉").getText().toString());
        d.tapText("星河").tap("enter_condition_tv");
        assertTrue(d.shows("星河椰子汁"));
        assertFalse(d.shows("天然饮用水") || d.shows("纯果汁"));

        // reset brands, then order by price, low to high and back
        d.tap("sort_brand_tv").tap("reset_condition_tv");
        d.tap("sort_price_tv");
        String up = d.screen();
        assertTrue(up.indexOf("星河椰子汁") < up.indexOf("天然饮用水") && up.indexOf("天然饮用水") < up.indexOf("纯果汁"));
        d.tap("sort_price_tv");
        String down = d.screen();
        assertTrue(down.indexOf("纯果汁") < down.indexOf("天然饮用水") && down.indexOf("天然饮用水") < down.indexOf("星河椰子汁"));
    }

    @Test
    public void storeTileKeepsToTheStoresCompanyAndShowsEmpty() {
        AppDriver d = new AppDriver().start();
        // the extras of a home category tile (HomeNativeTopSortItemAdapter) of store 2's company
        d.open(new Intent(d.app, StoreSortActivityForHomeNative_New.class).putExtra("threeCateID", "20")
                .putExtra("companyType", 1).putExtra("companyId", 102).putExtra("storeName", "星河生鲜(岳麓店)"));
        assertEquals("星河生鲜(岳麓店)", d.<android.widget.TextView>view("sort_title_tv").getText().toString());
        assertTrue(d.shows("鲜榨橙汁"));
        assertFalse(d.shows("天然饮用水") || d.shows("星河椰子汁"));

        // its one drink has no 商超价 SKU
        d.tap("sort_price_type_tv").tap("tv_sc").tap("enter_condition_tv");
        assertFalse(d.shows("鲜榨橙汁"));
        assertEquals(View.VISIBLE, d.view("sort_empty_tv").getVisibility());
    }
}
