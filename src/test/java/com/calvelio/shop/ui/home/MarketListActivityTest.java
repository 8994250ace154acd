/*
 * Opens the cart title's store picker as the logged-in seed user and picks whichever of the two
 * stores the title isn't showing. It then checks both outcomes of saving the choice. Either the
 * title and u1's chosenStoreId change, or a failed save keeps the picker open and leaves the old
 * title. Each test must call openPickerAndTapOtherStore first, since that creates d and records
 * before.
 */
package com.calvelio.shop.ui.home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.home.activity.MarketListActivity;
import com.google.gson.JsonElement;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cart title's store picker. */
@RunWith(RobolectricTestRunner.class)
public class MarketListActivityTest {

    private AppDriver d;
    /** The cart title before the picker opened. */
    private String before;


    private String title() {
        return d.<TextView>view("tv_shopcar_title").getText().toString();
    }

    /** Logged in, the cart's title tapped (location allowed): picks the store the title doesn't show. */
    private String openPickerAndTapOtherStore() {
        d = new AppDriver().start();
        d.tap("rd_mine").tap("user_login_tv").login();
        d.until(() -> XiYaYaApplicationLike.userBean != null && d.front() instanceof MainActivity2);
        // The cart tab asks for location; granting it lets a store name reach the title, which the
        // next wait looks for.
        d.tap("rd_shop_car").grant("ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION");
        d.until(() -> title().startsWith("星河"));
        before = title();
        d.tap("tv_shopcar_title");
        d.until(() -> d.front() instanceof MarketListActivity && d.shows("星河生鲜"));
        assertEquals(MarketListActivity.class, d.front().getClass());
        String other = before.equals("星河生鲜(岳麓店)") ? "星河生活超市(芙蓉店)" : "星河生鲜(岳麓店)";
        d.tapText(other);
        return other;
    }

    @Test
    public void chosenStoreComesBackToTheCartTitle() {
        String other = openPickerAndTapOtherStore();
        d.tap("tv_sel");
        d.until(() -> d.front() instanceof MainActivity2);

        assertEquals(other, title());
        // On the server, 岳麓店 has id 2 and 芙蓉店 has id 1.
        String id = other.equals("星河生鲜(岳麓店)") ? "2" : "1";
        assertEquals(id, d.server.db.find("users", "customerId", "u1").get("chosenStoreId").getAsString());
    }

    @Test
    public void failedSaveKeepsThePickerAndTheStore() {
        String other = openPickerAndTapOtherStore();
        // Taking the picked store out of the server's list makes the save fail; the index is that
        // store's place in the list (1 for 岳麓店, 0 for 芙蓉店).
        JsonElement store = d.server.db.all("stores").remove(other.equals("星河生鲜(岳麓店)") ? 1 : 0);
        d.tap("tv_sel");
        d.until(() -> d.toast() != null && d.toast().startsWith("选择"));

        assertEquals("选择失败，请重试", d.toast());
        assertEquals(MarketListActivity.class, d.front().getClass());
        d.server.db.all("stores").add(store);
        d.back();
        assertEquals(before, title());
    }
}
