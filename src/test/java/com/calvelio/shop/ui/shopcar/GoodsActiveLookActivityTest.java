package com.calvelio.shop.ui.shopcar;

import static com.calvelio.shop.ui.home.GoodsDetailActivityTest.await;
import static com.calvelio.shop.ui.home.GoodsDetailActivityTest.inCart;
import static com.calvelio.shop.ui.home.GoodsDetailActivityTest.startLoggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.calvelio.shop.AppDriver;
import com.calvelio.shop.MainActivity;
import com.calvelio.shop.MainActivity2;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.shopcar.activity.GoodsActiveLookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** A promotion label of a goods opens its make-up-order list, whose counts move the progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a tall screen, so that the list shows all the promotion's goods
public class GoodsActiveLookActivityTest {

    @Test
    public void aPromotionLabelOpensItsGoodsWhoseCountsMoveTheProgress() {
        AppDriver d = openPromotionOfGoods("苏打饼干 400g");
        assertTrue(d.shows("满100元减10元"));
        assertTrue(d.shows("每日坚果 25g×30包"));
        assertFalse(d.shows("天然饮用水"));
        assertTrue(d.shows("未满足条件，还差¥100.00"));

        rowButton(d, "每日坚果 25g×30包", R.id.add_goods_num);
        assertTrue(await(d, () -> d.shows("未满足条件，还差¥11.00")));
        assertEquals(1, inCart(d, "s21"));
    }

    @Test
    public void theProgressFollowsTheThresholdBothWaysAndCountsStopAtTheStock() {
        AppDriver d = openPromotionOfGoods("苏打饼干 400g");
        rowButton(d, "每日坚果 25g×30包", R.id.add_goods_num);
        rowButton(d, "芝麻薄脆 200g", R.id.add_goods_num);
        rowButton(d, "芝麻薄脆 200g", R.id.add_goods_num);
        assertTrue(await(d, () -> d.shows("满足条件，已满100元减10元")));
        rowButton(d, "芝麻薄脆 200g", R.id.reduce_goods_num);
        assertTrue(await(d, () -> d.shows("未满足条件，还差¥1.10")));

        for (int i = 0; i < 4; i++) {
            rowButton(d, "苏打饼干 400g 葱香", R.id.add_goods_num);
        }
        assertEquals("库存有限，无法购买更多", d.toast());
        assertTrue(await(d, () -> inCart(d, "s12") == 3));
    }

    /** The legacy host: under jump model 1 "go to cart" opens MainActivity, whose tabs work. */
    @Test
    public void goToCartOpensTheLegacyMainScreenUnderJumpModelOne() {
        AppDriver d = new AppDriver()
                .launch(db -> db.root.getAsJsonObject("baseConfig").addProperty("jumpModel", 1)).tapText("同意");
        d.tap("rd_mine").tap("user_login_tv").login();
        await(d, () -> d.front() instanceof MainActivity2);
        openPromotionOfGoods(d, "苏打饼干 400g").tap("go_shopcar_tv");

        assertEquals(MainActivity.class, d.front().getClass());
        assertFalse(d.shows("视频"));
        d.tap("rd_shop_car");
        assertTrue(await(d, () -> d.shows("合计：¥0.00")));
    }

    /** A promotion that has ended lists no goods and no brands; its brand filter still closes. */
    @Test
    public void theBrandFilterOfAnEndedPromotionCanBeConfirmed() {
        AppDriver d = new AppDriver().start();
        d.open(new Intent(d.app, GoodsActiveLookActivity.class).putExtra("marketId", 999L));
        d.tap("goods_brand");
        ArrayList<View> confirm = new ArrayList<>();
        shadowOf(d.app).getLatestPopupWindow().getContentView()
                .findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        d.click(confirm.get(0));
        assertEquals(GoodsActiveLookActivity.class, d.front().getClass());
        assertEquals("促销活动不存在", d.toast());
    }

    private static AppDriver openPromotionOfGoods(String goodsName) {
        return openPromotionOfGoods(startLoggedIn(), goodsName);
    }

    /**
     * Logged in, a goods row of the message tab's recommendations, the promotion row of its detail,
     * then the promotion in the sheet that opens.
     */
    private static AppDriver openPromotionOfGoods(AppDriver d, String goodsName) {
        d.tap("rd_message");
        await(d, () -> d.shows(goodsName));
        d.tapText(goodsName);
        await(d, () -> d.shows("满100减10"));
        d.tap("active_info_tv").tap("active_info_tv");
        assertTrue(await(d, () -> d.front() instanceof GoodsActiveLookActivity && d.shows("未满足条件")));
        return d;
    }

    /** Taps a button of the list row that shows this text, once the app has had time to list it. */
    private static void rowButton(AppDriver d, String text, int id) {
        await(d, () -> d.shows(text));
        d.click(d.row(text).findViewById(id));
    }
}
