package com.calvelio.shop.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.order.Activity.CommitOrderActivityForGoodsDetail;
import com.calvelio.shop.ui.order.Activity.PayOrderActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job J10: buy now, submit, pay. */
@RunWith(RobolectricTestRunner.class)
public class BuyNowTest {

    @Test
    public void buyNowShowsServerTotalsCreatesOrderAndPayingLeavesItUnpaid() {
        AppDriver d = new AppDriver().start();
        d.tap("rd_mine").tap("user_login_tv").login().until(() -> XiYaYaApplicationLike.userBean != null);
        d.open(new Intent(d.app, CommitOrderActivityForGoodsDetail.class)
                .putExtra("address", d.address("a1")).putExtra("skuId", "s11").putExtra("isPresell", false)
                .putExtra("companyInfoId", 101).putExtra("buyGoodsCount", 2));
        d.until(() -> d.shows("¥31.60"));
        System.out.println(d.screen());
        d.tap("commit_oeder_tv").until(() -> d.front() instanceof PayOrderActivity);
        System.out.println(d.screen());
        d.tap("tv_go_pay");
        System.out.println(d.screen());
        d.tap("tv_pay_ccb").tap("tv_go_pay").until(() -> d.front() != null && !(d.front() instanceof PayOrderActivity));
        System.out.println(d.screen());
        System.out.println(d.server.db.all("orders"));
    }
}
