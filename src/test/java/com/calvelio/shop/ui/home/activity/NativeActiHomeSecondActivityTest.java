package com.calvelio.shop.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.util.WebviewClientJsImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The poster page (no opener in the app: opened with its extras) and the routes of its bridge,
 * WebviewClientJsImpl.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeActiHomeSecondActivityTest {

    private static String route(String name, String params) {
        return "{\"content\":{\"app\":{\"routeName\":\"" + name + "\",\"params\":" + params + "}}}";
    }

    @Test
    public void posterAddressAndBridgeRoutes() {
        AppDriver d = new AppDriver().start();
        d.open(new Intent(d.app, NativeActiHomeSecondActivity.class).putExtra("pageCode", "winter").putExtra("storeId", 2));
        assertEquals("https://h5.shop.example/poster/winter/2?themeColor=ff6200", d.webUrl());
        d.back();
        d.open(new Intent(d.app, NativeActiHomeSecondActivity.class).putExtra("pageCode", "winter").putExtra("storeId", -1));
        assertEquals("https://h5.shop.example/poster/winter?themeColor=ff6200", d.webUrl());

        WebviewClientJsImpl bridge = (WebviewClientJsImpl) d.bridge("WebviewClientJsImpl");
        // goods detail: the goods id under "goodsId", the sku id under "goodsInfoId"
        bridge.goNormalWebActivity(route("GoodsDetail", "{\"goodsId\":\"g1\",\"skuId\":\"s12\"}"));
        Intent detail = shadowOf(d.app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g1", detail.getStringExtra("goodsId"));
        assertEquals("s12", detail.getStringExtra("goodsInfoId"));

        // adding to the cart asks a logged-out user to log in
        d.js("WebviewClientJsImpl", "goNormalWebActivity", route("cartNum", "{\"goodsId\":\"g1\",\"num\":1,\"stock\":50}"));
        assertEquals(PasswordLoginActivity.class, d.front().getClass());
        d.login();
        // logged in, a count above the stock is refused
        d.js("WebviewClientJsImpl", "goNormalWebActivity", route("cartNum", "{\"goodsId\":\"g1\",\"num\":4,\"stock\":3}"));
        assertEquals(NativeActiHomeSecondActivity.class, d.front().getClass());
        assertEquals("库存有限，无法购买更多", d.toast());
    }
}
