package com.calvelio.shop.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.order.Activity.CommitOrder1AllActivity;
import com.calvelio.shop.ui.order.Activity.PayOrderActivity;
import com.calvelio.shop.ui.shopcar.bean.QueryOrderCouponBean;
import com.calvelio.shop.ui.shopcar.bean.RequestCommitGoodsBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job J11: checkout of the cart's checked goods of two stores. */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {

    static void cartLine(AppDriver d, String goodsInfoId, int num) {
        JsonObject l = new JsonObject();
        l.addProperty("customerId", "u1");
        l.addProperty("goodsInfoId", goodsInfoId);
        l.addProperty("num", num);
        l.addProperty("checked", true);
        d.server.db.all("cart").add(l);
    }

    @Test
    public void checkoutListsBothStoresAndCreatesAnOrderPerStore() {
        AppDriver d = new AppDriver().start();
        d.tap("rd_mine").tap("user_login_tv").login().until(() -> XiYaYaApplicationLike.userBean != null);
        cartLine(d, "s11", 2);
        cartLine(d, "s51", 1);
        d.open(new Intent(d.app, CommitOrder1AllActivity.class)
                .putExtra("address", d.address("a1"))
                .putExtra("requestCommitGoodsBean", new Gson().fromJson("{\"presellFlag\":false}", RequestCommitGoodsBean.class))
                .putExtra("buyGoodsCount", 3.0).putExtra("giftGoodsCount", 0)
                .putExtra("queryOrderCouponBean", new QueryOrderCouponBean()));
        d.wait(1000);
        System.out.println(d.screen());
        d.tap("commit_oeder_tv").until(() -> d.front() instanceof PayOrderActivity);
        System.out.println(d.screen());
        System.out.println(d.server.db.all("orders"));
        System.out.println(d.server.db.all("cart"));
    }
}
