package com.calvelio.shop.ui.shopcar;

import static com.calvelio.shop.ui.home.GoodsDetailActivityTest.inCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.order.Activity.CommitOrder1AllActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cart tab over the server's cart lines. */
@RunWith(RobolectricTestRunner.class)
public class TabShopCarFragmentTest {

    private AppDriver d;


    /** Logged in as the seed user, with the goods put in the cart the way the goods "+" does. */
    private void cartWith(String... skuAndCount) {
        d = new AppDriver().start();
        d.tap("rd_mine").tap("user_login_tv").login();
        d.until(() -> XiYaYaApplicationLike.userBean != null && d.front() instanceof MainActivity2);
        for (int i = 0; i < skuAndCount.length; i += 2) {
            FollowGoods2ShopCarBean bean = new FollowGoods2ShopCarBean();
            bean.setGoodsInfoId(skuAndCount[i]);
            bean.setGoodsNum(Integer.parseInt(skuAndCount[i + 1]));
            RetrofitClient.getService(ApiService.class).singleEnjoyShopCarForPUT(bean).blockingFirst();
        }
        d.tap("rd_shop_car");
    }

    private void total(String expected) {
        d.until(() -> expected.equals(d.<TextView>view("tv_shopcar_total").getText().toString()));
        assertEquals(expected, d.<TextView>view("tv_shopcar_total").getText().toString());
    }

    @Test
    public void goodsShowWithTotalsChangeCountSelectDeleteAndCheckOut() {
        cartWith("s11", "2", "s41", "1");
        total("合计：¥42.40");
        assertTrue(d.shows("苏打饼干 400g"));

        d.tapText("+");
        total("合计：¥55.20");
        assertEquals(3, inCart(d, "s11"));
        d.tapText("−");
        total("合计：¥42.40");

        d.tap("rl_check");
        total("合计：¥16.80");
        d.tap("rl_check");
        total("合计：¥42.40");

        d.tapText("删除");
        total("合计：¥16.80");
        assertEquals(0, inCart(d, "s11"));

        d.tap("tv_shopcar_commit");
        d.until(() -> d.front() instanceof CommitOrder1AllActivity);
        assertEquals(CommitOrder1AllActivity.class, d.front().getClass());
        assertEquals(1.0, d.front().getIntent().getDoubleExtra("buyGoodsCount", 0), 0);
        assertNotNull(d.front().getIntent().getSerializableExtra("address"));
    }

    @Test
    public void totalsSelectedLinesOnlyAndRefusesOverStockAndEmptySelection() {
        cartWith("s12", "2", "s21", "1");
        // 13.50 × 2 + 89.00, less 10.00 once the selection reaches the 100.00 of 满100减10
        total("合计：¥106.00 已减¥10.00");
        d.tap("rl_check");
        total("合计：¥89.00");

        // the server has one fewer than the row knew of: it refuses, then the row knows the stock
        d.server.db.sku("s12").getAsJsonObject("goods").getAsJsonArray("skus").get(1).getAsJsonObject().addProperty("stock", 2);
        d.tapText("+");
        d.until(() -> "库存不足".equals(d.toast()));
        assertEquals("库存不足", d.toast());
        d.until(() -> d.shows("库存2件"));
        d.tapText("+");
        assertEquals("该商品库存剩余2件", d.toast());
        assertEquals(2, inCart(d, "s12"));

        d.tap("ll_select_all");
        total("合计：¥106.00 已减¥10.00");
        d.tap("ll_select_all");
        total("合计：¥0.00");
        d.tap("tv_shopcar_commit");
        assertEquals("请选择要结算的商品", d.toast());
        assertEquals(MainActivity2.class, d.front().getClass());
    }

    /** The supermarket and the split-case row open the detail in their mode, whose add raises that line. */
    @Test
    @Config(qualifiers = "h1200dp") // a tall screen, so that the list shows both groups
    public void supermarketAndSplitCaseRowsOpenTheirDetailModeWhereAddingRaisesTheirLine() {
        d = new AppDriver().start();
        d.tap("rd_mine").tap("user_login_tv").login("13700000000");
        d.until(() -> XiYaYaApplicationLike.userBean != null && d.front() instanceof MainActivity2);
        d.tap("rd_shop_car");
        addInDetail("拆零商品", "菜籽油 1.8L", 1);
        assertEquals(2, inCart(d, "u2", "s211"));
        addInDetail("整箱商品", "金穗挂面 500g", 2);
        assertEquals(6, inCart(d, "u2", "s221"));
    }

    /** Unfolds the group, opens the detail of its row (in this mode), adds one there and comes back. */
    private void addInDetail(String group, String goods, int mode) {
        d.until(() -> d.onScreen(group));
        d.tapIn(group, "shopcar_item_open_or_closed_ll").tapText(goods);
        assertEquals(GoodsDetailActivity.class, d.front().getClass());
        assertEquals(mode, d.front().getIntent().getIntExtra("isSupermarket", 0));
        d.until(() -> d.shows("加入购物车"));
        d.tap("goods_enjoy_shopcar").tap("add_2_shopcar_tv");
        d.until(() -> "已加入购物车".equals(d.toast()));
        d.back();
    }
}
