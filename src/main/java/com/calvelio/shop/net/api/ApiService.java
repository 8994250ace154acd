package com.calvelio.shop.net.api;

import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import com.calvelio.shop.ui.home.bean.HomeMainTableDto;
import java.util.Map;
import retrofit2.http.QueryMap;
import com.calvelio.shop.ui.home.bean.CateTreeBean;
import java.util.List;
import com.calvelio.shop.ui.shopcar.bean.Delete_Goods2ShopCarBean;
import com.calvelio.shop.ui.info_set.Bean.GoodsLlistFollowBean;
import com.calvelio.shop.ui.mine.Bean.GoodsLlistBean;
import com.calvelio.shop.ui.mine.Bean.SearchKeywordBean;
import com.calvelio.shop.ui.home.bean.AddSearchBean;
import com.calvelio.shop.ui.info_set.Bean.GoodsCustomerFollowBean;
import com.calvelio.shop.ui.mine.Bean.GoodsCustomerBean;
import com.calvelio.shop.ui.mine.Bean.ActivityBuildBean;
import com.calvelio.shop.ui.home.bean.HomeHeadLine;
import com.calvelio.shop.ui.home.bean.CateGoryImgReq;
import com.calvelio.shop.ui.home.bean.CateGoryImgResult;
import com.tencent.qcloud.tuikit.tuichat.model.SensitiveFilter;
import com.calvelio.shop.ui.sort.bean.GoodsBrandBean;
import com.calvelio.shop.ui.home.bean.RequestTabBean;
import com.calvelio.shop.ui.home.bean.HomeNativeBean;
import com.calvelio.shop.ui.home.bean.HomeTipsValue;
import com.calvelio.shop.ui.home.bean.ShowConfigInfoBean;
import com.calvelio.shop.ui.login.Bean.BaseConfigBean;
import com.calvelio.shop.ui.message.bean.RequestMessageBean;
import com.calvelio.shop.ui.message.bean.MessageDataBean;
import com.calvelio.shop.ui.home.bean.PreHostSearchBean;
import com.calvelio.shop.ui.home.bean.RequestMarketBean;
import com.calvelio.shop.ui.home.bean.MarketInfoBean;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.mine.Bean.UserInfoBean;
import com.calvelio.shop.ui.home.bean.RequestAppDialogSetBean;
import com.calvelio.shop.ui.home.bean.AppDialogSetBean;
import com.calvelio.shop.ui.home.bean.CheckNewUserBean;
import com.calvelio.shop.ui.home.bean.RequestGetWareIdBean;
import com.calvelio.shop.ui.home.bean.WareIdBean;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.common.ShopCarGoodsCountBean;
import retrofit2.http.PUT;
import com.calvelio.shop.ui.home.bean.AppVersionBean;
import com.calvelio.shop.ui.mine.Bean.VerisonInfoBean;
import com.calvelio.shop.ui.devanning.Bean.DevanningCountSetBean;
import com.calvelio.shop.ui.home.bean.RequestStoreBean;
import com.calvelio.shop.ui.home.bean.IMDetailBean;
import com.calvelio.shop.ui.login.Bean.HomeConfigBean;
import com.calvelio.shop.ui.home.bean.HomeBaseAdvertBean;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.calvelio.shop.ui.home.bean.FollowStore;
import com.calvelio.shop.ui.splash.bean.SplashReqQ;
import com.calvelio.shop.ui.splash.bean.SplashAdsDto;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBody;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBean;
import com.calvelio.shop.ui.mine.Bean.GoodsGetInfoBean;
import com.calvelio.shop.ui.mine.Bean.RecommendBean;
import com.calvelio.shop.ui.mine.Bean.NewshopCartBodr;
import com.calvelio.shop.ui.mine.Bean.NewshopCartBean;
import com.calvelio.shop.ui.mine.Bean.CheckAddressByStoreBody;
import com.calvelio.shop.ui.mine.Bean.CheckAddressByStoreBean;
import com.calvelio.shop.ui.mine.Bean.SaveMatchedStoreBody;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.ui.home.bean.CustomerInfo;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetailBotImageBean;
import com.calvelio.shop.ui.home.bean.GoodsDetailBotImageBean;
import com.calvelio.shop.ui.home.bean.GoodsCheckFollowBean;
import com.calvelio.shop.ui.mine.Bean.UserFollowGoodsBean;
import com.calvelio.shop.ui.mine.Bean.DelectedFollowGoodsBean;
import com.calvelio.shop.ui.shopcar.bean.CheckStockAndPurchaseParams;
import com.calvelio.shop.ui.shopcar.bean.CheckStockAndPurchaseResponse;
import com.calvelio.shop.ui.home.bean.GiftBean;
import com.calvelio.shop.ui.home.bean.RequestStockoutVerifyByGoodInfoIdDetailBean;
import com.calvelio.shop.ui.home.bean.StockoutVerifyByGoodInfoIdDetailBean;
import com.calvelio.shop.ui.home.bean.RequestStockoutSaveBean;
import com.calvelio.shop.ui.home.bean.StockoutSaveBean;
import com.calvelio.shop.ui.home.bean.RequestCheckGoodsSecondKillBean;
import com.calvelio.shop.ui.home.bean.SecondKillGoodsInfoBean;
import com.calvelio.shop.ui.mine.Bean.RequestGetCouponBean;
import com.calvelio.shop.ui.mine.Bean.CouponsCenterBean;
import com.calvelio.shop.ui.home.bean.QueryCouponBean;
import com.calvelio.shop.ui.home.bean.CouponsBean;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetail_AddGoods2ShopCarBean;
import com.calvelio.shop.ui.home.bean.GoodsAttrBean;
import com.calvelio.shop.ui.sort.bean.RequestSortGoodsBean;
import com.calvelio.shop.ui.mine.Bean.RequestFollowBean;
import com.calvelio.shop.ui.mine.Bean.FollowStatusBean;
import com.calvelio.shop.ui.mine.Bean.RequestDeleteFollowBean;
import com.calvelio.shop.ui.info_set.Bean.RequestWmBean;
import com.calvelio.shop.common.CheckIsCommitOrderBean;
import com.calvelio.shop.ui.home.bean.RequestNowBuyBean;
import com.calvelio.shop.ui.home.bean.LogisticsBaseInfoBean;
import com.calvelio.shop.ui.home.bean.RequestCheckHomeFlagBean;
import com.calvelio.shop.ui.home.bean.CheckHomeFlagBean;
import com.calvelio.shop.ui.home.bean.RequestCommitOrderBean;
import com.calvelio.shop.ui.home.bean.CommitOrderBean;
import com.calvelio.shop.ui.order.Bean.RequestCouponsSelectedBean;
import com.calvelio.shop.ui.order.Bean.CouponsSelectedBean;
import com.calvelio.shop.ui.order.Bean.RequestGetTransportMoneyBean;
import com.calvelio.shop.ui.order.Bean.TransportMoneyBean;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import com.calvelio.shop.ui.home.bean.PreCommitOrder_OrderGoodsInfoBean;
import com.calvelio.shop.ui.home.bean.RequestInvoiceInfoBean;
import com.calvelio.shop.ui.home.bean.InvoiceInfoBean;
import com.calvelio.shop.ui.mine.Bean.GetUserGoodsFollowBean;
import com.calvelio.shop.ui.mine.Bean.GetUserOrderStatusCount;
import com.calvelio.shop.ui.order.Bean.RequestUserOrderBean;
import com.calvelio.shop.ui.order.Bean.UserOrderDataBean;
import com.calvelio.shop.ui.mine.Bean.CheckUserIsCompany;
import com.calvelio.shop.ui.login.Bean.RequestWechatLoginBean;
import com.calvelio.shop.ui.login.Bean.WeChatLoginUserBean;
import com.calvelio.shop.ui.order.Bean.RequestDliverTipsCheckBean;
import com.calvelio.shop.ui.home.bean.MarketingSingleGoodsRequest;
import com.calvelio.shop.ui.home.bean.MarketingSingleGoodsResponse;
import com.calvelio.shop.ui.home.bean.SelfPickUpPositionBean;
import com.calvelio.shop.ui.order.Bean.OrderPayDefaultBean;
import com.calvelio.shop.ui.order.Bean.OrderDetailBean;
import com.calvelio.shop.ui.order.Bean.CheckOrderQuitBean;
import com.calvelio.shop.ui.order.Bean.CheckReturn;
import com.calvelio.shop.ui.order.Bean.RequestCheckReturn;
import com.calvelio.shop.ui.order.Bean.MergeOrderInfoBean;
import com.calvelio.shop.ui.devanning.Bean.RequestMergeOrderBean;
import com.calvelio.shop.ui.order.Bean.RequestCheckOrderBean;
import com.calvelio.shop.ui.shopcar.bean.RequestSaveCcbImageBean;
import com.calvelio.shop.ui.order.Bean.CheckOrderBean;
import com.calvelio.shop.ui.order.Bean.CheckAddressIsFeerBean;
import com.calvelio.shop.ui.order.Bean.RequestDliverBean;
import com.calvelio.shop.ui.order.Bean.GetOrderDeliverBean;
import com.calvelio.shop.ui.stockUp.bean.RequestCheckWuliu;
import com.calvelio.shop.ui.shopcar.bean.RequestShopcarDataBean;
import com.calvelio.shop.ui.shopcar.bean.RequestUpdateAddressBean;
import com.calvelio.shop.ui.shopcar.bean.RequestLookGoodsActiveBean;
import com.calvelio.shop.ui.shopcar.bean.LookGoodsActiveBean;
import com.calvelio.shop.ui.shopcar.bean.MaretingDetailInfo;
import com.calvelio.shop.ui.shopcar.bean.GoodsPriceDetailInfoBean;
import com.calvelio.shop.ui.info_set.Bean.PrivacyBeanReq;
import com.calvelio.shop.ui.info_set.Bean.PrivacyBeanResult;
import com.calvelio.shop.ui.info_set.Bean.QueryUserPhoneBean;
import com.calvelio.shop.ui.info_set.Bean.SetPayPwdBean;
import com.calvelio.shop.ui.login.Bean.RegiestBean;
import com.calvelio.shop.ui.login.Bean.RegiestGetSmsCodeBean;
import com.calvelio.shop.ui.login.Bean.PasswordLoginBody;
import com.calvelio.shop.ui.login.Bean.SmsCodeLoginBody;
import com.calvelio.shop.ui.login.Bean.LoginUserBean;
import com.calvelio.shop.ui.login.Bean.SmsCodeBean;
import com.calvelio.shop.ui.login.Bean.RequestBindWechatBean;
import com.calvelio.shop.ui.message.bean.ImLogReq;
import com.calvelio.shop.ui.message.bean.UnReadMsgBean;
import com.calvelio.shop.ui.shopcar.bean.ShopCarRecyclerBean;
import com.calvelio.shop.ui.shopcar.bean.SendCouponsBean;
import com.calvelio.shop.ui.shopcar.bean.CheckActiveStockForStockUpBean;
import com.calvelio.shop.ui.order.Bean.PayConfigBean;
import com.calvelio.shop.ui.order.Bean.JianSheBankBean;
import com.calvelio.shop.ui.order.Bean.CompanyBankBean;
import com.calvelio.shop.ui.order.Bean.LogisticsDataBean;
import com.calvelio.shop.ui.mine.Bean.ConponsDataBean;
import com.calvelio.shop.ui.video.bean.VideoListBean;
import com.calvelio.shop.ui.sort.bean.SortBean;
import com.calvelio.shop.ui.home.bean.LogisticsCompanyListBean;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The shop server's API. Every call answers the envelope {code, message, context}; "K-000000" is
 * success.
 */
public interface ApiService {

    /** Home page category tabs of a market: query marketId and version (tab layout version, e.g. "2"). */
    @GET("home/tabs")
    Observable<BaseResCallBack<HomeMainTableDto>> getHomeMainTableList(@QueryMap Map<String, String> map);

    /** The goods category tree (top categories with their children). */
    @GET("goods/categories")
    Observable<BaseResCallBack<List<CateTreeBean>>> getCateTree();

    /** Removes goods from the cart (the body lists the SKUs); answers nothing but the code. */
    @POST("cart/delete")
    Observable<BaseResCallBack> deleteGoodsForShopCar(@Body Delete_Goods2ShopCarBean bean);

    /** A page of the store's goods for the home feed or a category (body: store, category, page, size). */
    @POST("goods/list")
    Observable<BaseResCallBack<GoodsLlistBean>> getGoodsFollow(@Body GoodsLlistFollowBean bean);

    /** A page of goods whose names match the body's keyword. */
    @POST("search/goods")
    Observable<BaseResCallBack<GoodsLlistBean>> getgoodsSearchKeyword(@Body SearchKeywordBean bean);

    /** Saves a keyword to the user's search history. */
    @POST("search/history/add")
    Observable<BaseResCallBack> addUserSearchHistory(@Body AddSearchBean bean);

    /** The user's search history keywords, newest first. */
    @GET("search/history")
    Observable<BaseResCallBack<List<String>>> getUserSearchHistory();

    /** Clears the user's search history. */
    @POST("search/history/delete")
    Observable<BaseResCallBack> deleteSearchHistory();

    /** A page of the goods the user follows (收藏; body: page, size). */
    @POST("user/follow/goods")
    Observable<BaseResCallBack<GoodsCustomerBean>> getGoodsCustomerFollow(@Body GoodsCustomerFollowBean bean);

    /** The activity carousel of the home page (image, H5 page id, name). */
    @GET("home/activities")
    Observable<BaseResCallBack<List<ActivityBuildBean>>> getActivityBuildFollow();

    /** The headline marquee of the home page. */
    @GET("home/headlines")
    Observable<BaseResCallBack<List<HomeHeadLine>>> getHeadLine();

    /** Category images of a mall (body: market, mall). */
    @POST("home/mall/categories")
    Observable<BaseResCallBack<CateGoryImgResult>> getMallCateGoryImage(@Body CateGoryImgReq request);

    /** The sensitive-word filter applied to chat messages. */
    @GET("home/sensitive-words")
    Observable<BaseResCallBack<SensitiveFilter>> getFilterWord();

    /** Brands of a mall (body: market, mall). */
    @POST("home/mall/brands")
    Observable<BaseResCallBack<GoodsBrandBean>> getMallBrandList(@Body CateGoryImgReq request);

    /** Adverts and goods blocks of a home tab (body: the tab). */
    @POST("home/adverts")
    Observable<BaseResCallBack<HomeNativeBean>> getAdverList(@Body RequestTabBean body);

    /** Tip texts shown on the home page. */
    @GET("home/tips")
    Observable<BaseResCallBack<HomeTipsValue>> getHomeTipsValue();

    /** Which optional home sections are switched on. */
    @GET("home/switches")
    Observable<BaseResCallBack<ShowConfigInfoBean>> getSwitchShowConfig();

    /** The app base config: start page mode (jumpModel), user agreement and privacy texts. */
    @GET("home/base-config")
    Observable<BaseResCallBack<BaseConfigBean>> getBaseConfig();

    /** A page of the user's messages with unread counts (body: page, size, type). */
    @POST("message/list")
    Observable<BaseResCallBack<MessageDataBean>> getMessageList(@Body RequestMessageBean bean);

    /** The number of unread notices of the user. */
    @GET("message/unread-count")
    Observable<BaseResCallBack<Integer>> getUnreadNoticeCount();

    /** Hot search words shown before the user types. */
    @GET("search/hot")
    Observable<BaseResCallBack<PreHostSearchBean>> getPreHotSearch();

    /** Markets whose name matches the body's marketName ("" for all). */
    @POST("home/markets")
    Observable<BaseResCallBack<List<MarketInfoBean>>> getMarketV2List(@Body RequestMarketBean bean);

    /** All delivery addresses of the user (the chosen one has chooseFlag 1). */
    @GET("user/addresses")
    Observable<BaseResCallBack<List<GetAddressBean>>> getAllAddress();

    /** The goods sort (category page) data as a JSON string. */
    @GET("goods/sort-data")
    Observable<BaseResCallBack<String>> getSortData();

    /** The logged-in user's profile. */
    @GET("user/info")
    Observable<BaseResCallBack<UserInfoBean>> getUserInfo();

    /** The activity pop-up to show on a page (body: page/position). */
    @POST("home/active-dialog")
    Observable<BaseResCallBack<AppDialogSetBean>> getAppActiveDialogSet(@Body RequestAppDialogSetBean bean);

    /** Whether the new-user gift dialog is to be shown to this user. */
    @GET("home/new-user-dialog")
    Observable<BaseResCallBack<CheckNewUserBean>> checkNewUserDialog();

    /** The warehouse (wareId, bulkWareId) serving a city (body: cityCode). */
    @POST("store/warehouse")
    Observable<BaseResCallBack<WareIdBean>> getWareId(@Body RequestGetWareIdBean bean);

    /** Adds a goods (SKU, count) to the cart. */
    @POST("cart/goods")
    Observable<BaseResCallBack> singleEnjoyShopCarForPOST(@Body FollowGoods2ShopCarBean bean);

    /** Sets the cart count of a goods (SKU, count; 0 removes it) and answers the new cart total. */
    @PUT("cart/goods")
    Observable<BaseResCallBack<ShopCarGoodsCountBean>> singleEnjoyShopCarForPUT(@Body FollowGoods2ShopCarBean bean);

    /** Sets the stock-up (囤货) count of a goods (SKU, count). */
    @PUT("cart/stock/goods")
    Observable<BaseResCallBack> singleEnjoyStockForPUT(@Body FollowGoods2ShopCarBean bean);

    /** The number of goods in the user's cart. */
    @GET("cart/count")
    Observable<BaseResCallBack<ShopCarGoodsCountBean>> getShopCarGoodsCount();

    /** The latest app version and its download/update info. */
    @GET("home/app-version")
    Observable<BaseResCallBack<AppVersionBean>> getAppVersion();

    /** Reports the app version and device the user runs. */
    @POST("user/app-version")
    Observable<BaseResCallBack> upboladAppVersionInfo(@Body VerisonInfoBean bean);

    /** Settings of unpacked (拆箱) sales: allowed counts. */
    @GET("goods/devanning-set")
    Observable<BaseResCallBack<DevanningCountSetBean>> getDevanningCountSet();

    /** The customer-service IM account of a store for this customer (body: store, customer IM account, app/device info). */
    @POST("store/im")
    Observable<BaseResCallBack<IMDetailBean>> getTencentIm(@Body RequestStoreBean request);

    /** Home page config (colours, search hint, switches). */
    @GET("home/config")
    Observable<BaseResCallBack<HomeConfigBean>> getHomeBaseConfig();

    /** Base adverts of a market's home page (body: marketId). */
    @POST("home/advert-data")
    Observable<BaseResCallBack<HomeBaseAdvertBean>> getHomeBaseAdvertData(@Body Map<String, Object> map);

    /** A page of recommended goods of a market (body: marketId, pageNum, pageSize). */
    @POST("home/recommend-goods")
    Observable<BaseResCallBack<GoodsListBean>> getHomeMainRecommendGoods(@Body Map<String, Object> map);

    /** A page of goods of a mall (body: marketId, mallId, pageNum, pageSize). */
    @POST("home/mall-goods")
    Observable<BaseResCallBack<GoodsListBean>> getHomeMainMallGoods(@Body Map<String, Object> map);

    /** A page of the user's collected goods in a market (body: marketId, pageNum, pageSize). */
    @POST("user/collect/goods")
    Observable<BaseResCallBack<GoodsListBean>> getCollectGoodsList(@Body Map<String, Object> map);

    /** The stores the user collected in a market (body: marketId). */
    @POST("user/collect/stores")
    Observable<BaseResCallBack<List<FollowStore>>> getCollectStoreList(@Body Map<String, Object> map);

    /** A page of goods of a mall category (body: marketId, mallId, catId, brandIds, pageNum, pageSize). */
    @POST("home/mall-category-goods")
    Observable<BaseResCallBack<GoodsListBean>> getHomeMainMallCategoryGoods(@Body Map<String, Object> map);

    /** A page of discounted goods of a category (body: marketId, catId, pageNum, pageSize). */
    @POST("home/category-discount-goods")
    Observable<BaseResCallBack<GoodsListBean>> getMallCateGoryDiscountGoods(@Body Map<String, Object> map);

    /** The start-page (splash) advert of a market and slot type. */
    @POST("home/splash-ads")
    Observable<BaseResCallBack<SplashAdsDto>> getSplashAds(@Body SplashReqQ request);

    /** The store matched to the user's position (body: lat, lng; none sent gives the default store). */
    @POST("store/matched")
    Observable<BaseResCallBack<MatchedStoreHomeBean>> getMatchedStoreHome(@Body MatchedStoreHomeBody request);

    /** A goods (SPU) with its SKU list: goodsId is the SPU id. */
    @GET("goods/info")
    Observable<BaseResCallBack<GoodsGetInfoBean>> getGoodsGetInfo(@Query("goodsId") String goodsId);

    /** Goods recommended in a store (storeId: the store, callers pass the bulk store id). */
    @GET("goods/recommend")
    Observable<BaseResCallBack<List<RecommendBean>>> getRecommendList(@Query("storeId") String storeId);

    /** Whether the user follows (收藏) a goods: goodsInfoId is the SKU id. */
    @GET("goods/follow/status")
    Observable<BaseResCallBack<Boolean>> getGoodsFollowStatus(@Query("goodsInfoId") String goodsInfoId);

    /** Follows a goods (goodsInfoId: SKU id); answers "收藏成功" on success. */
    @POST("goods/follow")
    Observable<BaseResCallBack<String>> goodsCustomerFollowFollowGoods(@Query("goodsInfoId") String goodsInfoId);

    /** Stops following a goods (goodsInfoId: SKU id); answers a result text. */
    @POST("goods/follow/cancel")
    Observable<BaseResCallBack<String>> goodsCustomerFollowCancelFollowGoods(@Query("goodsInfoId") String goodsInfoId);

    /** The user's cart grouped by store (body: user/ware filters). */
    @POST("cart/list")
    Observable<BaseResCallBack<NewshopCartBean>> getNewshopCart(@Body NewshopCartBodr body);

    /** Whether each store delivers to the given address (body: address, stores). */
    @POST("store/check-address")
    Observable<BaseResCallBack<CheckAddressByStoreBean>> getcheckAddressByStore(@Body CheckAddressByStoreBody body);

    /** Stores near a position (body: lat, lng), nearest first. */
    @POST("store/nearby")
    Observable<BaseResCallBack<List<MatchedStoreHomeBean>>> getMatchedStoreHomeMap(@Body MatchedStoreHomeBody request);

    /** Saves the store the user chose (body: store id); answers a result text. */
    @POST("store/choose")
    Observable<BaseResCallBack<String>> getSaveMatchedStoreBody(@Body SaveMatchedStoreBody request);

    /** The detail of a goods SKU (goods, SKUs, images, marketing and coupon labels): goodsInfoId is the SKU id. */
    @GET("goods/detail")
    Observable<BaseResCallBack<GoodsDetailBean>> getGoodsDetail(@Query("goodsInfoId") String goodsInfoId);

    /** The detail of a supermarket goods SKU, same shape as goods/detail: goodsInfoId is the SKU id. */
    @GET("goods/detail/supermarket")
    Observable<BaseResCallBack<GoodsDetailBean>> getGoodsDetailForSupermarket(@Query("goodsInfoId") String goodsInfoId);

    /** The detail of an unpacked (拆箱) goods SKU with its packing units (devanningGoodsInfoVO): goodsInfoId is the SKU id. */
    @GET("goods/detail/devanning")
    Observable<BaseResCallBack<GoodsDetailBean>> getGoodsDetailForDevanning(@Query("goodsInfoId") String goodsInfoId);

    /** Recent buyers of a goods SKU for the detail ticker: goodsInfoId is the SKU id. */
    @GET("goods/buyers")
    Observable<BaseResCallBack<List<CustomerInfo>>> getCustomerList(@Query("goodsInfoId") String goodsInfoId);

    /** The long image shown under a goods detail (body: store, detail type, all-type flag). */
    @POST("goods/detail/bottom-images")
    Observable<BaseResCallBack<List<GoodsDetailBotImageBean>>> getGoodsDetailBotImage(@Body RequestGoodsDetailBotImageBean bean);

    /** Whether the user follows a goods SKU (body: goodsInfoId). */
    @POST("goods/follow/check")
    Observable<BaseResCallBack<UserFollowGoodsBean>> checkGoodsFollow(@Body GoodsCheckFollowBean bean);

    /** Follows a goods SKU (body: goodsInfoId, subType). */
    @POST("goods/follow/add")
    Observable<BaseResCallBack> addGoodsFollow(@Body GoodsCheckFollowBean bean);

    /** Stops following goods SKUs (body: goodsInfoIds, subType). */
    @POST("goods/follow/delete")
    Observable<BaseResCallBack> cancelGoodsFollow(@Body DelectedFollowGoodsBean bean);

    /** Checks stock and purchase limits before buying (body: SKUs with counts); answers the limited entries in checkPure. */
    @POST("order/check-stock")
    Observable<BaseResCallBack<CheckStockAndPurchaseResponse>> checkStockAndPurchase(@Body CheckStockAndPurchaseParams params);

    /** The gift (满赠) activity of a marketing id with its levels and gift goods. */
    @GET("goods/gift")
    Observable<BaseResCallBack<GiftBean>> getGiftInfo(@Query("marketingId") String marketingId);

    /** Checks that a restock notice can be asked for a SKU in a city (body: goodsInfoId, cityCode). */
    @POST("goods/stockout/verify")
    Observable<BaseResCallBack<StockoutVerifyByGoodInfoIdDetailBean>> stockoutVerifyByGoodInfoIdDetail(@Body RequestStockoutVerifyByGoodInfoIdDetailBean bean);

    /** Registers a restock notice (缺货登记) for a SKU (body: address, SKU, wanted count). */
    @POST("goods/stockout/save")
    Observable<BaseResCallBack<StockoutSaveBean>> stockoutSave(@Body RequestStockoutSaveBean bean);

    /** Checks that a flash-sale goods can be bought in the given count (body: flash-sale goods id, count). */
    @POST("goods/flash-sale/check")
    Observable<BaseResCallBack> checkSecondKillGoods(@Body RequestCheckGoodsSecondKillBean bean);

    /** The flash-sale info of a goods (times, sale SKUs): goodsId is the SPU id. */
    @GET("goods/flash-sale/info")
    Observable<BaseResCallBack<SecondKillGoodsInfoBean>> getSecondKillGoodsInfo(@Query("goodsId") String goodsId);

    /** Takes (领取) a coupon (body: couponActivityId, couponInfoId); answers the coupon centre state. */
    @POST("coupon/receive")
    Observable<BaseResCallBack<CouponsCenterBean>> getCoupon(@Body RequestGetCouponBean bean);

    /** Coupons the logged-in user can take for the given SKUs (body: goodsInfoIds). */
    @POST("coupon/goods")
    Observable<BaseResCallBack<CouponsBean>> loginInQueryCoupon(@Body QueryCouponBean bean);

    /** Adds several goods to the cart at once (body: goodsInfos with SKU, count, marketing). */
    @POST("cart/goods/batch")
    Observable<BaseResCallBack> moreShopEnjoyShopCar(@Body RequestGoodsDetail_AddGoods2ShopCarBean bean);

    /** Adds several supermarket goods to the cart at once (body: goodsInfos). */
    @POST("cart/supermarket/goods/batch")
    Observable<BaseResCallBack> moreShopEnjoyShopCarForSupermarket(@Body RequestGoodsDetail_AddGoods2ShopCarBean bean);

    /** Adds several goods to the stock-up (囤货) list at once (body: goodsInfos with packing id, price). */
    @POST("cart/stock/goods/batch")
    Observable<BaseResCallBack> moreShopEnjoyStock(@Body RequestGoodsDetail_AddGoods2ShopCarBean bean);

    /** Adds several unpacked (拆箱) goods to the cart at once (body: goodsInfos with devanningId). */
    @POST("cart/devanning/goods/batch")
    Observable<BaseResCallBack> moreShopEnjoyDevanning(@Body RequestGoodsDetail_AddGoods2ShopCarBean bean);

    /** The SKU attributes (specs) of a goods: goodsId is the SPU id. */
    @GET("goods/sku-attrs")
    Observable<BaseResCallBack<GoodsAttrBean>> getGoodsSkuAttr(@Query("goodsId") String goodsId);

    /** A page of goods by sort conditions (body: goodsIds, brandIds, sortFlag, page, size). */
    @POST("search/sort-goods")
    Observable<BaseResCallBack<GoodsListBean>> getSearchGoodsList(@Body RequestSortGoodsBean bean);

    /** Whether the customer follows a store (body: customerId, storeId, goodsInfoId). */
    @POST("store/follow/status")
    Observable<BaseResCallBack<FollowStatusBean>> getStoreFollowStatus(@Body RequestFollowBean bean);

    /** Follows a store (body: customerId, storeId). */
    @POST("store/follow/add")
    Observable<BaseResCallBack> addCustomerFollow(@Body RequestFollowBean bean);

    /** Stops following stores (body: customerId, storeIds). */
    @POST("store/follow/delete")
    Observable<BaseResCallBack> deleteCustomerFollow(@Body RequestDeleteFollowBean bean);

    /** Records a page visit for statistics (body: client type, customer id, shop id, SKU id, page url). */
    @POST("user/visit")
    Observable<BaseResCallBack> postWM(@Body RequestWmBean bean);

    /** Whether the user may place an order now. */
    @GET("order/can-commit")
    Observable<BaseResCallBack<CheckIsCommitOrderBean>> checkIsCommitOrder();

    /** Starts a buy-now order: stores the items to confirm (body: tradeItemRequests, choseGiftIds, presellFlag). */
    @POST("order/buy-now")
    Observable<BaseResCallBack> immediateBuy(@Body RequestNowBuyBean bean);

    /** The user's default logistics info for the order being confirmed. */
    @GET("order/logistics-info")
    Observable<BaseResCallBack<LogisticsBaseInfoBean>> getLogisticsBaseInfo();

    /** Whether home delivery is possible to an address (body: customerDeliveryAddressId). */
    @POST("order/check-home-delivery")
    Observable<BaseResCallBack<CheckHomeFlagBean>> getCheckHomeFlag(@Body RequestCheckHomeFlagBean bean);

    /** Places the confirmed order (body: address, per-store commit info); answers the created orders. */
    @POST("order/commit")
    Observable<BaseResCallBack<List<CommitOrderBean>>> commitOrder(@Body RequestCommitOrderBean bean);

    /** The order amounts after applying the chosen coupons (body: couponCodeIds). */
    @POST("order/coupons-amount")
    Observable<BaseResCallBack<CouponsSelectedBean>> couponsSelectedComputerOrderMoney(@Body RequestCouponsSelectedBean bean);

    /** Freight of each store of the order (body: tradeParams with address, deliver way). */
    @POST("order/freight")
    Observable<BaseResCallBack<List<TransportMoneyBean>>> getTransportMoney(@Body RequestGetTransportMoneyBean bean);

    /** Uploads order remark images (parts named uploadFile); answers their urls. */
    @Multipart
    @POST("order/images")
    Observable<BaseResCallBack<List<String>>> pushEstimateInage(@Part List<MultipartBody.Part> parts);

    /** Whether the online pay gateway is open for a channel (e.g. "APP"). */
    @GET("order/gateway-open")
    Observable<BaseResCallBack<Boolean>> gatewayIsopen(@Query("channel") String channel);

    /** The goods of the order being confirmed (buy-now items): matchWareHouseFlag limits it to the current warehouse. */
    @GET("order/confirm-goods")
    Observable<BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean>> getOrderGoodsInfo(@Query("matchWareHouseFlag") boolean matchWareHouseFlag);

    /** Invoice options of the order's stores (body: store ids). */
    @POST("order/invoice-info")
    Observable<BaseResCallBack<List<InvoiceInfoBean>>> getInvoiceInfo(@Body RequestInvoiceInfoBean bean);

    /** How many goods and stores the user follows. */
    @GET("user/follow/count")
    Observable<BaseResCallBack<GetUserGoodsFollowBean>> getUserGoodsFollowCount();

    /** The user's order counts by state (to pay, to deliver, to receive, refund). */
    @GET("order/status-count")
    Observable<BaseResCallBack<GetUserOrderStatusCount>> getUserOrderStatusCount();

    /** How many goods the user has in stock-up (囤货). */
    @GET("cart/stock/count")
    Observable<BaseResCallBack<Integer>> getStockUpCount();

    /** A page of the user's orders (body: page, size, pay state, flow states, mark type). */
    @POST("order/list")
    Observable<BaseResCallBack<UserOrderDataBean>> getUserOrder(@Body RequestUserOrderBean bean);

    /** The company (shop guide) record of an account, or none: accountName is the login phone. */
    @GET("user/company")
    Observable<BaseResCallBack<CheckUserIsCompany>> checkUserIsCompany(@Query("accountName") String accountName);

    /** Logs in with a WeChat auth code (body: code, appId, channel, appSecret); answers loginFlag and the user or the WeChat info to bind. */
    @POST("user/wechat-login")
    Observable<BaseResCallBack<WeChatLoginUserBean>> weChatLogin(@Body RequestWechatLoginBean bean);

    /** Whether stock-up (囤货) is on for the user: "1" means on. */
    @GET("user/stock-up")
    Observable<BaseResCallBack<String>> getIsStockUp();

    /** Records the chosen delivery way and answers its tip text (body: addressId, customerId, deliverWay). */
    @POST("order/delivery-tips")
    Observable<BaseResCallBack<String>> queryDeliveryTipsAfterSelect(@Body RequestDliverTipsCheckBean bean);

    /** The best promotion level reached by buying a count of a SKU (body: goodsInfoId, buyCount). */
    @POST("goods/marketing/optimal")
    Observable<BaseResCallBack<MarketingSingleGoodsResponse>> optimalMarketingSingleGoods(@Body MarketingSingleGoodsRequest request);

    /** Self pick-up points (自提点) for the order being confirmed. */
    @GET("order/pick-up-stores")
    Observable<BaseResCallBack<SelfPickUpPositionBean>> getPickUpStores();

    /** Pays orders whose amount is 0 without a pay channel (body: tradeIds). */
    @POST("order/pay-default")
    Observable<BaseResCallBack> orderPayDefault(@Body OrderPayDefaultBean bean);

    /** Cancels the user's unpaid order: tid is one order id, or several ids joined by "," for a merged order. */
    @POST("order/cancel")
    Observable<BaseResCallBack> cancelOrder(@Query("tid") String tid);

    /** Deletes one of the user's finished or cancelled orders from the list: tid is the order id. */
    @POST("order/delete")
    Observable<BaseResCallBack> deleteOrderById(@Query("tid") String tid);

    /** Everything of one order (state, goods, gifts, prices, address, deliveries): tid is the order id. */
    @GET("order/detail")
    Observable<BaseResCallBack<OrderDetailBean>> getOrderDetail(@Query("tid") String tid);

    /** The pay data (tid, price, store) of an unpaid order, to open the pay screen with: tid is the order id. */
    @GET("order/pay-info")
    Observable<BaseResCallBack<CommitOrderBean>> oderListForGOPay(@Query("tid") String tid);

    /** Before paying: whether the order's goods still have stock and purchase limits allow it (body: tid, parentTid); type 0 = may pay, 1-3 = why not. */
    @POST("order/check-pay")
    Observable<BaseResCallBack<CheckStockAndPurchaseResponse>> checkPayOrder(@Body RequestCheckOrderBean bean);

    /** The orders linked to an order (same parent) that have a refund or return in progress; empty when none: tid is the order id. */
    @GET("order/refund/linked")
    Observable<BaseResCallBack<List<CheckOrderQuitBean>>> checkOrderIsQuit(@Query("tid") String tid);

    /** Whether an order waiting for transport may still be refunded (body: tid); answers canReturnFlag. */
    @POST("order/refund/check")
    Observable<BaseResCallBack<CheckReturn>> checkReturn(@Body RequestCheckReturn bean);

    /** The sub-orders of a merged order, each with its goods and state (body: tids). */
    @POST("order/merge/info")
    Observable<BaseResCallBack<List<MergeOrderInfoBean>>> getMergeOrderInfo(@Body RequestMergeOrderBean bean);

    /** Puts the goods of several (merged) orders back into the cart, devanning/bulk goods included (body: orderIds). */
    @POST("cart/rebuy/merged")
    Observable<BaseResCallBack> devanningMergeOrderAginAdd2Shopcar(@Body RequestMergeOrderBean bean);

    /** Saves the uploaded CCB transfer voucher image of an offline payment (body: payOrderNo, ccbPayImg url). */
    @POST("pay/ccb/voucher")
    Observable<BaseResCallBack> saveCcbImage(@Body RequestSaveCcbImageBean bean);

    /** Whether the unpaid orders under a parent order are set to be paid together: 0 = no merged payment, other = merged. parentId is the parent order id. */
    @GET("pay/merge/state")
    Observable<BaseResCallBack<Integer>> queryMergePay(@Query("parentId") String parentId);

    /** The unpaid orders that would be paid together under a parent order, with goods, gifts and the amount to pay: parentId is the parent order id. */
    @GET("pay/merge/orders")
    Observable<BaseResCallBack<CheckOrderBean>> queryMergePaidList(@Query("parentId") String parentId);

    /** Stops paying the orders under a parent order together (each is paid alone); answers the new merge state (0): parentId is the parent order id. */
    @POST("pay/merge/cancel")
    Observable<BaseResCallBack<Integer>> cancelMergePay(@Query("parentId") String parentId);

    /** The checked cart goods to confirm as one order, grouped by store, with prices and gifts: matchWareHouseFlag limits them to the current warehouse. */
    @GET("order/confirm-cart-goods")
    Observable<BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean>> getOrderAllGoodsInfo(@Query("matchWareHouseFlag") boolean matchWareHouseFlag);

    /** Like getOrderAllGoodsInfo, for the checked goods of the stock-up (囤货) list: matchWareHouseFlag limits them to the current warehouse. */
    @GET("order/confirm-stock-goods")
    Observable<BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean>> getOrderAllGoodsInfoForStock(@Query("matchWareHouseFlag") boolean matchWareHouseFlag);

    /** Whether delivery from a store to an address costs a fee (body: addressId, storeId): 1 = fee, 0 = free. */
    @POST("order/address-fee")
    Observable<BaseResCallBack<Integer>> checkAddressIsFee(@Body CheckAddressIsFeerBean bean);

    /** Places the confirmed cart order (body: address, per-store commit info, wareId, orderSource); answers the created orders, one per store. */
    @POST("order/commit-cart")
    Observable<BaseResCallBack<List<CommitOrderBean>>> commitOrderAll(@Body RequestCommitOrderBean bean);

    /** Like commitOrderAll, for the goods of the stock-up (囤货) list; answers the created orders. */
    @POST("order/commit-stock")
    Observable<BaseResCallBack<List<CommitOrderBean>>> commitOrderAllForStock(@Body RequestCommitOrderBean bean);

    /** The delivery ways each store offers to an address, with their remarks and pick-up points (body: addressId, customerId, deliveryWayDTOS per store). */
    @POST("order/deliver-ways")
    Observable<BaseResCallBack<GetOrderDeliverBean>> getDeliverList(@Body RequestDliverBean bean);

    /** Whether the goods count per market may be delivered to the store for an address (body: addressId, marketlist of marketId + totalSkuNum). */
    @POST("order/check-deliver-to-store")
    Observable<BaseResCallBack<GetOrderDeliverBean>> checkSubmitTradeDeliveryToStore(@Body RequestCheckWuliu bean);

    /** The user's last logistics company or dedicated line for a store: storeId is the store, type the delivery kind (the screen's selectType). */
    @GET("order/logistics-info/store")
    Observable<BaseResCallBack<LogisticsBaseInfoBean>> getNewLogisticsBaseInfo(@Query("storeId") int storeId, @Query("type") int type);

    /** Rebuilds the cart snapshot used for checkout (body: pageNum, pageSize, goodsInfoIds, refresh, matchWareHouseFlag). */
    @POST("cart/snapshot/refresh")
    Observable<BaseResCallBack<CheckReturn>> refreshSnapshot(@Body RequestShopcarDataBean bean);

    /** Makes one of the user's addresses the chosen delivery address, which also picks the warehouse (body: deliveryAddressId, customerId, matchWareHouseFlag). */
    @POST("address/choose")
    Observable<BaseResCallBack> updateChooseAddress(@Body RequestUpdateAddressBean bean);

    /** A page of the goods of a promotion (凑单), with brands and the count already in the cart (body: marketingId or conActivityId, brandIds, sortFlag, pageNum, pageSize, purchaseType 1 cart / 0 stock-up). */
    @POST("cart/marketing/goods")
    Observable<BaseResCallBack<LookGoodsActiveBean>> goodsActiveLook(@Body RequestLookGoodsActiveBean bean);

    /** A promotion's name, type, time and levels (thresholds): marketingId is the promotion id. */
    @GET("cart/marketing/detail")
    Observable<BaseResCallBack<MaretingDetailInfo>> getMarketingDetailInfo(@Query("marketingId") String marketingId);

    /** A whale-coin (返鲸币) activity's name, time and levels: activityId is the activity id. */
    @GET("cart/coin-activity/detail")
    Observable<BaseResCallBack<MaretingDetailInfo>> getcoinActivityDetailInfo(@Query("activityId") String activityId);

    /** What the user has in the cart of a promotion's goods: count, amount, level reached and what is missing: marketingId is the promotion id. */
    @GET("cart/marketing/price")
    Observable<BaseResCallBack<GoodsPriceDetailInfoBean>> getGoodsPriceInfo(@Query("marketingId") String marketingId);

    /** Like getGoodsPriceInfo, counted over the stock-up (囤货) list: marketingId is the promotion id. */
    @GET("cart/stock/marketing/price")
    Observable<BaseResCallBack<GoodsPriceDetailInfoBean>> getGoodsPriceInfoForShopCar(@Query("marketingId") String marketingId);

    /** What the user has in the cart of a whale-coin activity's goods: count, amount and coins to get: activityId is the activity id. */
    @GET("cart/coin-activity/price")
    Observable<BaseResCallBack<GoodsPriceDetailInfoBean>> getGoodsPriceInfoForWhaleCoin(@Query("activityId") String activityId);

    /** Makes a promotion the one a cart SKU takes part in, after it was added from the promotion page: goodsInfoId is the SKU, marketingId the promotion. */
    @POST("cart/marketing/select")
    Observable<BaseResCallBack> editGoodsActive(@Query("goodsInfoId") String goodsInfoId, @Query("marketingId") long marketingId);

    /** Makes a promotion the one a cart (or stock-up) SKU takes part in, after its count changed: goodsInfoId is the SKU, marketingId the promotion. */
    @POST("cart/marketing/select-count")
    Observable<BaseResCallBack> editGoodsActiveForShopCar(@Query("goodsInfoId") String goodsInfoId, @Query("marketingId") long marketingId);

    /** The personalised-ads (privacy) switch of the user (body: clientId, type); answers status 1 on / 0 off. */
    @POST("user/privacy")
    Observable<BaseResCallBack<PrivacyBeanResult>> getPrivacy(@Body PrivacyBeanReq bean);

    /** Saves the personalised-ads (privacy) switch (body: type, status 1 on / 0 off). */
    @POST("user/privacy/save")
    Observable<BaseResCallBack> savePrivacy(@Body PrivacyBeanReq bean);

    /** The logged-in user's phone (customerAccount). */
    @GET("user/phone")
    Observable<BaseResCallBack<QueryUserPhoneBean>> queryUserPhone();

    /** Sends an SMS code to set or reset the pay password (body: customerAccount = phone). */
    @POST("user/pay-pwd/sms-code")
    Observable<BaseResCallBack> setPayPwdSmsCode(@Body SetPayPwdBean bean);

    /** Checks the pay-password SMS code (body: customerAccount, verifyCode); answers the uid to set the new pay password with. */
    @POST("user/pay-pwd/sms-code/verify")
    Observable<BaseResCallBack<String>> setPayPwdSmsCodeNext(@Body RegiestBean bean);

    /** Logs in with account and password, both Base64 as the app sends them (body: customerAccount, customerPassword); answers the user with token. */
    @POST("login/password")
    Observable<BaseResCallBack<LoginUserBean>> userLogin(@Body PasswordLoginBody body);

    /** Sends a login SMS code to a phone: phone is the phone number. */
    @POST("login/sms-code")
    Observable<BaseResCallBack> getSMSCode(@Query("phone") String phone);

    /** Logs in with an SMS code (body: customerAccount = phone, verificationCode); answers the user with token. */
    @POST("login/sms")
    Observable<BaseResCallBack<LoginUserBean>> smsCodeLogin(@Body SmsCodeLoginBody body);

    /** Sends an SMS code to bind a phone to a WeChat account: phone is the phone number, wechatId the WeChat user id from weChatLogin; answers isRegister. */
    @POST("login/wechat/bind/sms-code")
    Observable<BaseResCallBack<SmsCodeBean>> getSmsCode2BindPhone(@Query("phone") String phone, @Query("wechatId") String wechatId);

    /** Binds a phone to a WeChat account and logs in (body: id = WeChat user id, channel, phone, verifyCode); answers the user with token. */
    @POST("login/wechat/bind")
    Observable<BaseResCallBack<LoginUserBean>> bindPhoneAndWechat(@Body RequestBindWechatBean bean);

    /** Sends an SMS code to reset the login password (body: customerAccount = phone). */
    @POST("login/pwd/sms-code")
    Observable<BaseResCallBack> forgetGetSMSCode(@Body RegiestGetSmsCodeBean bean);

    /** Checks the reset-password SMS code (body: customerAccount, verifyCode); answers the uid to set the new password with. */
    @POST("login/pwd/sms-code/verify")
    Observable<BaseResCallBack<String>> enterSmsCode(@Body RegiestBean bean);

    /** Records a failed IM (Tencent) login of the app (body: account, errorCode, errorMessage, sign); answers the unread message count. */
    @POST("message/im-log")
    Observable<BaseResCallBack<UnReadMsgBean>> tencentImLog(@Body ImLogReq bean);

    /**
     * The cart of the chosen store as display rows, in order: each row one goods (goodsInfoBean with
     * price, count, stock, isCheck 1/0) with its row type (0/1/8/9 normal, 2 loose, 6 by the box,
     * 3 invalid), its group flags (firstItem, lastItem, openItem), the activity it joins
     * (marketingGroupBean) and, on invalid rows, invalidGoodsNum.
     */
    @POST("cart/rows")
    Observable<BaseResCallBack<List<ShopCarRecyclerBean>>> getShopCarRows(@Body RequestShopcarDataBean bean);

    /** Selects or unselects cart goods (body: goodsInfoIds list, checked boolean). */
    @POST("cart/check")
    Observable<BaseResCallBack> checkShopCarGoods(@Body Map<String, Object> body);

    /** Moves a cart goods to another activity (body: goodsInfoId, marketingId). */
    @POST("cart/marketing")
    Observable<BaseResCallBack> changeShopCarMarketing(@Body Map<String, Object> body);

    /** Picks the gifts of a gift activity in the cart (body: marketingId, giftGoodsInfoIds list). */
    @POST("cart/gifts")
    Observable<BaseResCallBack> chooseShopCarGifts(@Body Map<String, Object> body);

    /** Coupons that can be claimed for the goods of the cart. */
    @GET("cart/coupons")
    Observable<BaseResCallBack<CouponsCenterBean>> getShopCarCoupons();

    /** Coupons the user was given and may use on the cart. */
    @GET("cart/coupons/sent")
    Observable<BaseResCallBack<SendCouponsBean>> getShopCarSendCoupons();

    /** Selected cart goods whose activity stock falls short of the count (empty list when none). */
    @GET("cart/check-purchase")
    Observable<BaseResCallBack<CheckActiveStockForStockUpBean>> checkShopCarPurchase();

    /** Online pay settings: the WeChat mini program that takes the payment (wxUserCode). */
    @GET("pay/config")
    Observable<BaseResCallBack<PayConfigBean>> getPayConfig();

    /** Opens a CCB cashier for an order (tid; merged orders by parent tid) and answers its URL. */
    @POST("pay/ccb")
    Observable<BaseResCallBack<JianSheBankBean>> getJianSheBankPay(@Query("tid") String tid);

    /** The company bank accounts for offline transfer. */
    @GET("pay/company-banks")
    Observable<BaseResCallBack<List<CompanyBankBean>>> getCompanyBanks();

    /** The reasons a user may pick for a refund or return: one map (code to label) per reason. */
    @GET("order/refund/reasons")
    Observable<BaseResCallBack<List<Map<String, String>>>> getRefundReasons();

    /** Asks for a refund (returnType 0) or a return (1) (body: tid, tids, reason, description, images). */
    @POST("order/refund/apply")
    Observable<BaseResCallBack> applyRefund(@Body Map<String, Object> body);

    /** The deliveries of an order, with carrier, number, time and shipped goods. */
    @GET("order/delivers")
    Observable<BaseResCallBack<LogisticsDataBean>> getLogisticsData(@Query("tid") String tid);

    /** Confirms the user received an order. */
    @POST("order/confirm-receipt")
    Observable<BaseResCallBack> confirmReceipt(@Query("tid") String tid);

    /** Evaluates an order (body: tid, storeId, score 1-5, content). */
    @POST("order/evaluate")
    Observable<BaseResCallBack> evaluateOrder(@Body Map<String, Object> body);

    /** Creates a flash-sale order (body: flashSaleGoodsId, num, deliveryAddressId) and answers it. */
    @POST("order/commit-flash-sale")
    Observable<BaseResCallBack<List<CommitOrderBean>>> commitSecondKillOrder(@Body Map<String, Object> body);

    /**
     * Adds or edits a delivery address (body: deliveryAddressId when editing, consigneeName,
     * consigneeNumber, provinceId, cityId, areaId, deliveryAddress, isDefaltAddress 1/0).
     */
    @POST("user/address/save")
    Observable<BaseResCallBack> saveAddress(@Body Map<String, Object> body);

    /** The coupon centre: coupons the user can claim now. */
    @GET("coupon/center")
    Observable<BaseResCallBack<CouponsCenterBean>> getCouponsCenter();

    /** The user's own coupons by status (0 usable, 1 used, 2 expired). */
    @GET("coupon/mine")
    Observable<BaseResCallBack<ConponsDataBean>> getMyCoupons(@Query("status") int status);

    /** The goods a coupon may be used on. */
    @GET("coupon/goods-list")
    Observable<BaseResCallBack<List<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean>>> getCouponGoods(@Query("activityId") String activityId, @Query("couponId") String couponId);

    /** The coupons of a coupon activity (shown from a goods label). */
    @GET("coupon/activity")
    Observable<BaseResCallBack<CouponsCenterBean>> getActivityCoupons(@Query("activityId") String activityId);

    /** Help videos of a kind (1 for merchants, 2 for users). */
    @GET("video/list")
    Observable<BaseResCallBack<List<VideoListBean.VideoManagementVOPageBean.ContentBean>>> getVideoList(@Query("type") int type);

    /** Sets the pay password after the SMS check (body: customerAccount, uid, smsCode, payPassword). */
    @POST("user/pay-password")
    Observable<BaseResCallBack> setPayPwd(@Body Map<String, Object> body);

    /** Goods (SPUs with their SKUs) of a category page (body: cateId, storeCateId, brokenLot, brandIds, goodsInfoType 0 all / 1 supermarket price / 2 agent price, sortFlag, pageNum, pageSize). */
    @POST("goods/category/list")
    Observable<BaseResCallBack<List<GoodsListBean.EsGoodsBean.ContentBean>>> getCategoryGoods(@Body Map<String, Object> body);

    /** The brands found among the goods of a category (either id may be absent). */
    @GET("goods/category/brands")
    Observable<BaseResCallBack<List<GoodsBrandBean.GoodsBrandVOSBean>>> getCategoryBrands(@Query("cateId") String cateId, @Query("storeCateId") String storeCateId);

    /** The categories of the broken-lot (拆零) area. */
    @GET("goods/broken-lot/categories")
    Observable<BaseResCallBack<List<SortBean>>> getBrokenLotCategories();

    /** The logistics companies a store ships with (type 1 consignment / 8 designated line). */
    @GET("order/logistics-companies")
    Observable<BaseResCallBack<List<LogisticsCompanyListBean.LogisticsCompanyVOListBean>>> getLogisticsCompanyList(@Query("storeId") int storeId, @Query("type") int type);

    /** A page of the user's app messages of one type ("1" service notices, "0" offers). */
    @GET("message/app-list")
    Observable<BaseResCallBack<MessageDataBean>> getAppMessageList(@Query("messageType") String messageType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /** Marks the message the body describes (title and send time) as read. */
    @POST("message/read")
    Observable<BaseResCallBack> readAppMessage(@Body MessageDataBean.AppMessageVOPageBean.ContentBean message);

    /** Deletes the message the body describes (title and send time). */
    @POST("message/delete")
    Observable<BaseResCallBack> deleteAppMessage(@Body MessageDataBean.AppMessageVOPageBean.ContentBean message);

    /** Sets a new login password after the SMS step (body: phone, uid, smsCode, password Base64). */
    @POST("login/pwd/reset")
    Observable<BaseResCallBack> setNewPwd(@Body Map<String, String> body);

    /** Sends a register SMS code to the phone. */
    @POST("login/register/sms-code")
    Observable<BaseResCallBack> getRegiestSmsCode(@Query("phone") String phone);

    /** Registers a customer (body: customerAccount, verifyCode, customerPassword Base64, shareFriendPhoneNum). */
    @POST("login/register")
    Observable<BaseResCallBack> userRegiest(@Body Map<String, String> body);

    /** The stock-up (囤货) cart as display rows, in the same shape as cart/rows. */
    @POST("cart/stock/rows")
    Observable<BaseResCallBack<List<ShopCarRecyclerBean>>> getStockShopCarRows(@Body RequestShopcarDataBean bean);

    /** Deletes one of the user's delivery addresses. */
    @POST("user/address/delete")
    Observable<BaseResCallBack> deleteldAddress(@Query("deliveryAddressId") String deliveryAddressId);

    /** Makes one of the user's delivery addresses the default. */
    @POST("user/address/default")
    Observable<BaseResCallBack> setDefaultAddress(@Query("deliveryAddressId") String deliveryAddressId);

    /** Follows the cart goods of the body (goodsInfoIds) and takes them out of the cart. */
    @POST("cart/collect")
    Observable<BaseResCallBack> collectShopCarGoods(@Body Map<String, Object> body);

    /** Claims a coupon from the cart; answers the cart's coupons again. */
    @POST("cart/coupons/receive")
    Observable<BaseResCallBack<CouponsCenterBean>> claimShopCarCoupon(@Body RequestGetCouponBean bean);
}
