package com.calvelio.shop.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calvelio.shop.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feed's activity GIF opens its H5 page, whose bridge opens a goods' detail. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void feedGifOpensItsPageAndThePageOpensGoodsDetail() {
        AppDriver d = new AppDriver().start();

        d.tap("iv_gif");

        assertEquals(WebViewActivity.class, d.front().getClass());
        // the first activity of the server's carousel, in the matched store
        assertEquals("https://h5.shop.example/?tplId=1001&storeId=1", d.webUrl());
        assertTrue(d.shows("冬季囤货节"));

        // what the page's script calls on a goods tile (the detail screen itself is not opened)
        ((WebViewActivity.JsInterface) d.bridge("android"))
                .jumpGoodsDetail("{\"storeId\":\"1\",\"goodsId\":\"g1\",\"goodsInfoId\":\"s11\"}");

        Intent detail = shadowOf(d.app).peekNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1", detail.getStringExtra("goodsId"));
    }
}
