/*
 * Bridges JavaScript in a web page to native screens and shopping-cart events: each of its two
 * entry points takes a JSON string, parses it with Gson and acts on one field. goNormalWebActivity
 * reads content.app.routeName and either starts an activity, carrying values from
 * content.app.params as extras, or posts an EventBus event. activeListWebActivity returns early to
 * the login screen when no user is signed in, then reads the type field and posts a BuySuitEvent
 * or SupermarketGoodsAdd2ShopcarEvent for whichever subscriber handles it. Both rely on the stored
 * context to start activities and on the static XiYaYaApplicationLike.userBean as the signed-in
 * check.
 */
package com.calvelio.shop.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;

import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.home.activity.ActiveListH5Activity;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.home.activity.SecondKillActivity;
import com.calvelio.shop.ui.home.bean.MagicBean;
import com.calvelio.shop.ui.home.bean.SuitWebViewBean;
import com.calvelio.shop.ui.home.event.AddGoods2ShopcarEvent;
import com.calvelio.shop.ui.home.event.BuySuitEvent;
import com.calvelio.shop.ui.home.event.SupermarketGoodsAdd2ShopcarEvent;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.mine.activity.CouponsActivity;
import com.calvelio.shop.ui.mine.activity.CouponsCenterActivity;
import com.calvelio.shop.ui.shopcar.activity.CouponsNowPlayActivity;
import com.calvelio.shop.ui.sort.SortActivityForHomeNative_New;
import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class WebviewClientJsImpl {

    /**
     * Every startActivity call in this class goes through this context, so it must be one that can
     * start activities for as long as the page can call in.
     */
    private Context context;
    private RelativeLayout rl_actionbar;

    /**
     * Starts as an empty map; the two-argument constructor replaces it with the caller's map
     * rather than copying entries into this one.
     */
    private HashMap<String,String> mWebHasMap = new HashMap<>();

    public WebviewClientJsImpl(Context context) {
        this.context = context;
    }

    public WebviewClientJsImpl(Context context,HashMap<String,String> mWebHasMap) {
        this.context = context;
        this.mWebHasMap = mWebHasMap;
    }

    /**
     * h5页面的点击跳转
     *
     * @param name h5传入的json数据
     */
    @JavascriptInterface
    public void goNormalWebActivity(String name) {
        Log.e(XiYaYaApplicationLike.TAG, "goNormalWebActivity name = " + name);
        Gson gson = new Gson();
        // The payload must match MagicBean; all routing below reads content.app.routeName and
        // content.app.params from it.
        MagicBean bean = gson.fromJson(name, MagicBean.class);

        // A payload with no app section is ignored without any navigation.
        if(bean.getContent().getApp() == null){
            return;
        }

        // Route names are compared case-sensitively, and a name matching none of the branches
        // falls through and does nothing.
        if("PageLink".equals(bean.getContent().getApp().getRouteName())) {
            Intent intent = new Intent(context, SecondKillActivity.class);
            intent.putExtra("pagedata", bean.getContent().getApp().getParams());
            context.startActivity(intent);

        }else if("CateOnelevelList".equals(bean.getContent().getApp().getRouteName())) {
            // The category id is passed under the key "threeCateID", the same key the GoodsList
            // branch uses for the same screen.
            Intent intent = new Intent(context, SortActivityForHomeNative_New.class);
            intent.putExtra("threeCateID", bean.getContent().getApp().getParams().getCateId());
            context.startActivity(intent);

        }else if("GoodsDetail".equals(bean.getContent().getApp().getRouteName())) {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            // The goods id goes under "goodsId" (what the detail screen reads), the sku id under
            // "goodsInfoId".
            intent.putExtra("goodsId", bean.getContent().getApp().getParams().getGoodsId());
            intent.putExtra("goodsInfoId", bean.getContent().getApp().getParams().getSkuId());
            context.startActivity(intent);

        }else if ("cartNum".equals(bean.getContent().getApp().getRouteName())) {
            // Cart actions need a signed-in user; without one the login screen opens and the
            // request is dropped, not queued for after login.
            if(XiYaYaApplicationLike.userBean == null){
                context.startActivity(new Intent(context, PasswordLoginActivity.class));
                return;
            }

            // Rejects a quantity above the reported stock, e.g. num 5 with stock 3 returns here
            // without posting, while num 3 with stock 3 goes on to the event.
            if(bean.getContent().getApp().getParams().getNum() > bean.getContent().getApp().getParams().getStock()){
                T.showCenterShort("库存有限，无法购买更多");
                return;
            }

            // The cart is not changed here; the goods id and quantity are handed to whichever
            // subscriber receives AddGoods2ShopcarEvent.
            EventBus.getDefault().post(new AddGoods2ShopcarEvent(bean.getContent().getApp().getParams().getGoodsId(), bean.getContent().getApp().getParams().getNum()));

        } else if ("CouponCenter".equals(bean.getContent().getApp().getRouteName())) {
            // The same login gate is repeated in the CouponCenter, SpecialGoodsList and
            // CouponPromotion branches.
            if(XiYaYaApplicationLike.userBean == null){
                context.startActivity(new Intent(context, PasswordLoginActivity.class));
                return;
            }

            Intent intent = new Intent(context, CouponsCenterActivity.class);
            context.startActivity(intent);

        } else if ("SpecialGoodsList".equals(bean.getContent().getApp().getRouteName())) {
            if(XiYaYaApplicationLike.userBean == null){
                context.startActivity(new Intent(context, PasswordLoginActivity.class));
                return;
            }

            Intent intent = new Intent(context, CouponsActivity.class);
            context.startActivity(intent);

        } else if ("CouponPromotion".equals(bean.getContent().getApp().getRouteName())) {
            if(XiYaYaApplicationLike.userBean == null){
                context.startActivity(new Intent(context, PasswordLoginActivity.class));
                return;
            }

            Intent intent = new Intent(context, CouponsNowPlayActivity.class);
            // Both ids come from params unchanged; the coupon promotion screen receives them under
            // "activityId" and "couponId".
            intent.putExtra("activityId", bean.getContent().getApp().getParams().getActivityId());
            intent.putExtra("couponId", bean.getContent().getApp().getParams().getCouponId());
            context.startActivity(intent);

        } else if ("outLongin".equals(bean.getContent().getApp().getRouteName())) {

            // The outLongin route opens the login screen whether or not a user is already signed
            // in.
            context.startActivity(new Intent(context, PasswordLoginActivity.class));
        } else if ("GoodsList".equals(bean.getContent().getApp().getRouteName())) {
            Intent intent = new Intent(context, SortActivityForHomeNative_New.class);
            intent.putExtra("threeCateID", bean.getContent().getApp().getParams().getCateId());
            context.startActivity(intent);

        }else if("SpellGroupDetail".equals(bean.getContent().getApp().getRouteName())){
            // Opens the group-buy list page with no extras, so any params in the payload are not
            // used for this route.
            Intent intent = new Intent(context,ActiveListH5Activity.class);
            context.startActivity(intent);
       }

    }

    /**
     * h5页面的点击跳转
     *
     * @param name h5传入的json数据
     */
    @JavascriptInterface
    public void activeListWebActivity(String name) {

        // The login check runs before parsing, so a call from a signed-out user never parses the
        // payload at all.
        if (XiYaYaApplicationLike.userBean == null) {
            Intent intent = new Intent(context, PasswordLoginActivity.class);
            context.startActivity(intent);
            return;
        }

        Gson gson = new Gson();
        SuitWebViewBean bean = gson.fromJson(name, SuitWebViewBean.class);

        // Gson yields null when given no JSON document, and that case is skipped.
        if (bean != null) {
            // The third BuySuitEvent argument tells the cases apart: 2 for customer service, 1 for
            // buying a suit, 3 for goods detail; the receiving subscriber decides what each means.
            switch (bean.getType()) {
                case "cusTomer"://客服


                    EventBus.getDefault().post(new BuySuitEvent(0, 0,2));
                    break;

                case "buySuit":
                    // The quantity and marketing id come from the payload's content section.
                    EventBus.getDefault().post(new BuySuitEvent(bean.getContent().getNumValue(), bean.getContent().getMarketingId(),1));

                    break;
                case "Addcart":
                    if (XiYaYaApplicationLike.userBean == null) {
                        context.startActivity(new Intent(context, PasswordLoginActivity.class));
                        return;
                    }

                    // Adds the given goodsInfoId with a fixed quantity of 1.
                    EventBus.getDefault().post(new SupermarketGoodsAdd2ShopcarEvent(bean.getContent().getGoodsInfoId(),1));
                    break;
                case "GoodsDetail":
                    // Only goodsInfoId is carried here; the first two numeric arguments are passed
                    // as 0.
                    EventBus.getDefault().post(new BuySuitEvent(0, 0,3,bean.getContent().getGoodsInfoId()));
                    break;
                default:
                    break;
            }

        }

    }


    public void setView(RelativeLayout rl_actionbar) {

        // Keeps the action bar layout reference for as long as this bridge object lives.
        this.rl_actionbar = rl_actionbar;

    }
}
