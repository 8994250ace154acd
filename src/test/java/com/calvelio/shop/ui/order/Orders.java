package com.calvelio.shop.ui.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.order.fragment.OrderFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Steps the order tests share. */
final class Orders {

    private Orders() {
    }

    /** Starts the app and logs in as the seed user from the mine tab; the mine tab is in front. */
    static AppDriver loggedIn() {
        AppDriver d = new AppDriver().start().tap("rd_mine").tap("user_login_tv").login();
        return d.until(() -> d.front() instanceof com.calvelio.shop.MainActivity2);
    }

    /** Adds an unpaid order of one SKU of store 1 (freight 6), as buy-now makes it now; answers its tid. */
    static String unpaid(AppDriver d, String goodsInfoId, int num, double price) {
        JsonObject item = new JsonObject();
        item.addProperty("goodsInfoId", goodsInfoId);
        item.addProperty("num", num);
        item.addProperty("price", price);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject o = new JsonObject();
        String tid = "O" + d.server.db.newId();
        o.addProperty("tid", tid);
        o.addProperty("customerId", "u1");
        o.addProperty("storeId", "1");
        o.addProperty("payState", "NOT_PAID");
        o.addProperty("flowState", "INIT");
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.addProperty("addressId", "a1");
        o.addProperty("freight", 6);
        o.add("items", items);
        o.add("deliveries", new JsonArray());
        d.server.db.all("orders").add(o);
        return tid;
    }

    static JsonObject order(AppDriver d, String tid) {
        return d.server.db.find("orders", "tid", tid);
    }

    /** Sets the stock of a SKU. */
    static void stock(AppDriver d, String goodsInfoId, int stock) {
        for (com.google.gson.JsonElement g : d.server.db.all("goods")) {
            for (com.google.gson.JsonElement s : g.getAsJsonObject().getAsJsonArray("skus")) {
                if (goodsInfoId.equals(s.getAsJsonObject().get("goodsInfoId").getAsString())) {
                    s.getAsJsonObject().addProperty("stock", stock);
                }
            }
        }
    }

    /** The texts of the tab of my orders with this label, one per line. */
    static String tab(AppDriver d, String label) {
        for (Fragment f : ((FragmentActivity) d.front()).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && label.equals(f.getArguments().getString("orderType"))) {
                StringBuilder sb = new StringBuilder();
                texts(f.getView(), sb);
                return sb.toString();
            }
        }
        throw new IllegalStateException("no tab " + label);
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView && v.isShown()) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }


    /** Taps the button (by id) of the order row that shows this text. */
    static AppDriver tapInRow(AppDriver d, String rowText, int buttonId) {
        View row = d.text(rowText);
        while (row.getId() != R.id.content_cl) row = (View) row.getParent();
        return d.click(row.findViewById(buttonId));
    }
}
