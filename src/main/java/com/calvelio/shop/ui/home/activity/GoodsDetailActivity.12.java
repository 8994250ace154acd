/*
 * Backs a goods detail screen as a BaseActivity driven by GoodsDetailPresenter, and implements
 * many presenter contract View callbacks, most of which have empty bodies here. The product
 * description is HTML: HtmlFormat stretches its images to full width, and
 * GoodsDetailXWebViewClient, after each page load, injects JavaScript that sends image taps to a
 * bridge object and records the web view and header heights once layout settles. Cart and favorite
 * actions build request beans and subscribe to Rx streams from GoodsDetailManager or
 * MainPageManager, composed with RetrofitClient.applySchedulers or UITransformer, then report
 * results through toasts, the loading indicator or onAllError. State shared across these paths is
 * goodsInfoId, the collect flag and the two measured heights.
 */
package com.calvelio.shop.ui.home.activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.common.ShopCarGoodsCountBean;
import com.calvelio.shop.ui.devanning.contract.NewEnjoyDevanningContract;
import com.calvelio.shop.ui.home.GoodsDetailManager;
import com.calvelio.shop.ui.home.MainPageManager;
import com.calvelio.shop.ui.home.bean.CustomerInfo;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.ui.home.bean.MarketingSingleGoodsResponse;
import com.calvelio.shop.ui.home.contract.GetGoodsSkuAttrContract;
import com.calvelio.shop.ui.home.contract.GetGoodsStoreSpuContract;
import com.calvelio.shop.ui.home.contract.GetRecommendGoodsContract;
import com.calvelio.shop.ui.home.contract.GetRecommendStoreGoodsContract;
import com.calvelio.shop.ui.home.contract.GetStoreIMContract;
import com.calvelio.shop.ui.home.contract.GoodsDetailContract;
import com.calvelio.shop.ui.home.contract.NewEnjoyShopCarContract;
import com.calvelio.shop.ui.home.contract.NewEnjoyStockContract;
import com.calvelio.shop.ui.home.contract.PostWMContract;
import com.calvelio.shop.ui.home.contract.SupermarketEnjoyShopCarContract;
import com.calvelio.shop.ui.home.presenter.GoodsDetailPresenter;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.mine.Bean.CouponsCenterBean;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.mine.Bean.FollowStatusBean;
import com.calvelio.shop.ui.mine.Bean.NewshopCartBean;
import com.calvelio.shop.ui.mine.Bean.NewshopCartBodr;
import com.calvelio.shop.ui.mine.Bean.UserFollowGoodsBean;
import com.calvelio.shop.ui.mine.contract.AddDeleStoreFollowContract;
import com.calvelio.shop.ui.mine.contract.GetStoreFollowStatusContract;
import com.calvelio.shop.ui.shopcar.bean.Delete_Goods2ShopCarBean;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.calvelio.shop.ui.sort.contract.GetSortDataContract;
import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import com.tomtaw.common_ui.model.response.base.trans.UITransformer;

import io.reactivex.disposables.Disposable;
import java.util.List;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View,
        NewEnjoyShopCarContract.View, SupermarketEnjoyShopCarContract.View, GetRecommendGoodsContract.View, NewEnjoyStockContract.View,
        NewEnjoyDevanningContract.View, GetStoreIMContract.View, GetRecommendStoreGoodsContract.View, GetGoodsStoreSpuContract.View,
        GetGoodsSkuAttrContract.View, PostWMContract.View, GetStoreFollowStatusContract.View, AddDeleStoreFollowContract.View,
        GetSortDataContract.View {
    private static final String TAG = "dsl";

    @Override
    protected int initContentLayout() {
        // BaseActivity inflates this layout, so it must contain first_view_cl, goods_collection_tv
        // and wb_goods_detail; ButterKnife fails at bind time if a required bound view is missing.
        return R.layout.act_goods_detail_new;
    }

    @Override
    public void getGoodsStoreSpuFailed(BaseResCallBack<GoodsDetailBean> back) {

    }

    @Override
    public void getGoodsSkuAttrFailed(BaseResCallBack back) {

    }

    @Override
    public void optimalMarketingSingleGoodsCallBack(boolean success, BaseResCallBack<MarketingSingleGoodsResponse> back) {

    }

    @Override
    public void getFollowStatusSuccess(BaseResCallBack<Boolean> back) {

    }

    @Override
    public void getFollowStatusFailed(BaseResCallBack<Boolean> back) {

    }

    @Override
    public void addCustomerFollowFailed(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyShopCarForPOSTFailed(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyShopCarForPUTFailed(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyShopCarForPOSTToSupermarketFailed(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyShopCarForPUTToSupermarketFailed(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyStockForPOSTSuccess(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyStockForPOSTFailed(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyDevanningForPOSTSuccess(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyDevanningForPOSTFailed(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyDevanningForPUTSuccess(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyDevanningForPUTFailed(BaseResCallBack back) {

    }

    @Override
    public void getShopCarGoodsCountSuccess(BaseResCallBack<ShopCarGoodsCountBean> back) {

    }

    @Override
    public void getCouponSuccess(BaseResCallBack<CouponsCenterBean> back) {

    }

    @Override
    public void getGoodsFollowStatusFailed(BaseResCallBack<FollowStatusBean> back) {

    }

    @Override
    public void checkGoodsFollowSuccess(BaseResCallBack<UserFollowGoodsBean> back) {

    }

    @Override
    public void deleteCustomerFollowFailed(BaseResCallBack back) {

    }

    @Override
    public void getCustomerListFailed(BaseResCallBack<List<CustomerInfo>> back) {

    }

    @Override
    public void singleEnjoyShopCarForPOSTSuccess(BaseResCallBack back) {

    }

    @Override
    public void singleEnjoyShopCarForPOSTToSupermarketSuccess(BaseResCallBack back) {

    }

    /**
     * Heights in pixels; both stay 0 until the runnables posted from onPageFinished have run.
     */
    private int firstViewHeight;
    private int webViewHeight;
    @BindView(R.id.first_view_cl)
    ConstraintLayout firstViewCl;

    /**
     * Favorite toggle whose text color and top drawable are switched to reflect the collect state.
     */
    @BindView(R.id.goods_collection_tv)
    RadioButton goodsCollectionTv;


    /**
     * Renders the HTML description and is the target of the image-click script injected after each
     * load.
     */
    @BindView(R.id.wb_goods_detail)
    WebView wb_goods_detail;


    /**
     * Boxed flag, so it is null until first assigned; the unfollow success path sets it to false.
     */
    Boolean collect;

    public static class HtmlFormat {
        /**
         * Jsoup wraps fragments in html, head and body, so the result is always a full document,
         * e.g. <img src="a.png"> becomes <img src="a.png" width="100%" height="auto"> inside
         * <body>.
         */
        public static String getNewContent(String htmltext) {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                // attr replaces any existing value, so widths and heights set in the source HTML
                // are overwritten and every image scales to the web view width with its aspect
                // ratio kept.
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        }
    }


    /**
     * Non-static inner class so the callback can read and write the activity's bound views and
     * height fields.
     */
    public class GoodsDetailXWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Stores each img index in a pos property and sets its onclick to call openImage(src,
            // pos) on window.ImageWebviewClientJsImpl; that call reaches native code only when a
            // JavaScript interface with that name is registered on the web view.
            String jsCode = "javascript:(function(){var imgs=document.getElementsByTagName(\"img\");for(var i=0;i<imgs.length;i++){imgs[i].pos = i;imgs[i].onclick=function(){window.ImageWebviewClientJsImpl.openImage(this.src,this.pos);}}})()";
            Log.e(XiYaYaApplicationLike.TAG, "jsCode = " + jsCode);
            // The javascript: scheme runs the script inside the page already loaded; it runs after
            // every page finish, and because onclick is assigned rather than added, repeated runs
            // replace the handlers instead of stacking them.
            view.loadUrl(jsCode);
            // Posting defers the read until queued layout work has run, so getHeight returns the
            // laid-out size instead of the 0 it can return before layout.
            wb_goods_detail.post(new Runnable() {
                @Override
                public void run() {

                    // Skips the read if the field has been cleared by the time the runnable
                    // executes.
                    if (wb_goods_detail != null) {
                        webViewHeight = wb_goods_detail.getHeight();
                    }
                }
            });
            // Header height is measured the same deferred way, after its layout pass.
            firstViewCl.post(new Runnable() {
                @Override
                public void run() {

                    if (wb_goods_detail != null) {
                        firstViewHeight = firstViewCl.getHeight();
                    }
                }
            });
        }
    }
    /**
     * Goods id sent with the cancel-follow request.
     */
    private String goodsInfoId;
    GoodsDetailManager mGoodsDetailManager;
    /**
     * Sends a cancel-follow request for goodsInfoId; when the response text matches the expected
     * success message it toasts that text, sets collect to false and restores the toggle's normal
     * color and icon.
     */
    private void goodsCustomerFollowCancelFollowGoods() {
        mGoodsDetailManager.goodsCustomerFollowCancelFollowGoods(goodsInfoId)
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<BaseResCallBack<String>>() {


                    @Override
                    public void onNext(BaseResCallBack<String> back) {
                        Log.i("shuoyu","收藏:"+back.getContext());
                        // Exact string match: any other response text, even a success worded
                        // differently, leaves the flag and the button untouched.
                        if (back.getContext().equals("取消收藏成功")){
                            ToastUtil.toastLongMessage(back.getContext());
                            collect=false;
                            goodsCollectionTv.setTextColor(getResources().getColorStateList(R.color.color_333333));
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_goods_detail_collect_nomal);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            // The drawable goes in the top slot, so the icon sits above the button
                            // text.
                            goodsCollectionTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to the base class's shared handler rather than being handled
                        // here.
                        onAllError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                });

    }
    /**
     * Builds an add-to-cart body from fixed string flags: divisor 0, warehouse matching true,
     * presell false, sub type 0, stock verification true, warehouse id 1; only the goods id and
     * count vary.
     */
    private void getNewshopCart(String goodsInfoId1,String cont) {
        NewshopCartBodr newshopCartBodr = new NewshopCartBodr();
        Log.e("RetrofitLog","goodsInfoId:"+goodsInfoId1+"   num:"+cont);
        newshopCartBodr.setDivisorFlag("0");
        newshopCartBodr.setGoodsInfoId(goodsInfoId1);
        // String concatenation leaves cont unchanged, e.g. "3" stays "3", while a null cont
        // becomes the text "null".
        newshopCartBodr.setGoodsNum(cont+"");
        newshopCartBodr.setMatchWareHouseFlag("true");
        newshopCartBodr.setPresellFlag("false");
        newshopCartBodr.setSubType("0");
        newshopCartBodr.setVerifyStock("true");
        newshopCartBodr.setWareId("1");

        mGoodsDetailManager
                .getNewshopCart(newshopCartBodr)
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<BaseResCallBack<NewshopCartBean>>() {


                    @Override
                    public void onNext(BaseResCallBack<NewshopCartBean> back) {
                        // Any emitted response counts as success; the response body is not
                        // inspected before toasting.
                        ToastUtil.toastLongMessage("已添加商品至购物车");
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                });

    }
    private MainPageManager mMainPageManager;

    /**----添加到购物车-----*/
    private void singleEnjoyShopCarForPUT(FollowGoods2ShopCarBean follow2ShopCarBean){
        // Without a logged-in user no request is sent and the login screen opens instead.
        if (XiYaYaApplicationLike.userBean != null){
            mMainPageManager.singleEnjoyShopCarForPUT(follow2ShopCarBean)
                    .compose(new UITransformer<>())
                    .subscribe(new SubscriberWrap<BaseResCallBack>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The loading indicator shown here is hidden in both onNext and
                            // onError, so it clears whether the request succeeds or fails.
                            showLoading(true);
                        }

                        @Override
                        public void onNext(BaseResCallBack back) {
                            showLoading(false);
                            showToast(getResources().getString(R.string.app_add_goods_to_shopcar));
                        }

                        @Override
                        public void onError(Throwable t) {
                            showLoading(false);
                            // The throwable's own message is shown to the user as is.
                            showToast(t.getMessage());
                        }
                    });
        }else {
            startAct(PasswordLoginActivity.class);
        }
    }
    /**
     * 删除购物车失效商品
     * @param goodsInfoIds
     */
    private void deleteBrokenLotFromShopCar(List<String> goodsInfoIds) {
        // The request carries the list of goods ids to remove, with warehouse matching turned on.
        Delete_Goods2ShopCarBean deleteGoodsBean = new Delete_Goods2ShopCarBean();
        deleteGoodsBean.setMatchWareHouseFlag(Boolean.valueOf(true));
        deleteGoodsBean.setGoodsInfoIds(goodsInfoIds);
        mMainPageManager.deleteGoodsForShopCar(deleteGoodsBean)
                .compose(new UITransformer<>())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading(false);
                    }

                    @Override
                    public void onNext(BaseResCallBack back) {
                        // Serializes the whole response with Gson for the log, so the log shows
                        // every field that was returned.
                        Log.i("shuoyu","addUserSearchHistory:"+new Gson().toJson(back));
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }
    @Override
    public void getSearchGoodsListSuccess(BaseResCallBack<GoodsListBean> back) {

    }

    @Override
    public void getSearchGoodsListFailed(BaseResCallBack<GoodsListBean> back) {

    }
}
