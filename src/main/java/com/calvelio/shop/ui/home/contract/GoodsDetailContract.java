/*
 * Declares every callback the goods detail screen receives. Most requests report through a Success
 * and Failed pair that share one BaseResCallBack payload type, so a failure handler can still read
 * the response. checkStockAndPurchaseCallBack and optimalMarketingSingleGoodsCallBack instead
 * report both outcomes through one method with an isSuccess flag. The detail itself can come from
 * three loaders, and follow state, coupons and cart additions each have more than one entry point
 * with different payload types.
 */
package com.calvelio.shop.ui.home.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.common.ShopCarGoodsCountBean;
import com.calvelio.shop.ui.home.bean.BrandInfoBean;
import com.calvelio.shop.ui.home.bean.CouponsBean;
import com.calvelio.shop.ui.home.bean.CustomerInfo;
import com.calvelio.shop.ui.home.bean.GiftBean;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.ui.home.bean.GoodsDetailBotImageBean;
import com.calvelio.shop.ui.home.bean.GoodsHotSortBean;
import com.calvelio.shop.ui.home.bean.MarketingSingleGoodsResponse;
import com.calvelio.shop.ui.home.bean.SecondKillGoodsInfoBean;
import com.calvelio.shop.ui.home.bean.StockoutSaveBean;
import com.calvelio.shop.ui.home.bean.StockoutVerifyByGoodInfoIdDetailBean;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.mine.Bean.CouponsCenterBean;
import com.calvelio.shop.ui.mine.Bean.UserFollowGoodsBean;
import com.calvelio.shop.ui.shopcar.bean.CheckStockAndPurchaseResponse;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * The goods detail screen: the SKU detail and everything around it (address, follow, cart count,
 * stock checks, gifts, flash sale, coupons).
 */
public interface GoodsDetailContract {
    interface View extends BaseView {
        /**
         * Plain, supermarket and devanning detail loads all answer with GoodsDetailBean, so they
         * can share rendering code while keeping separate handlers.
         */
        void getGoodsDetailSuccess(BaseResCallBack<GoodsDetailBean> back);
        void getGoodsDetailFailed(BaseResCallBack<GoodsDetailBean> back);
        void getGoodsDetailForSupermarketSuccess(BaseResCallBack<GoodsDetailBean> back);
        void getGoodsDetailForSupermarketFailed(BaseResCallBack<GoodsDetailBean> back);
        void getGoodsDetailForDevanningSuccess(BaseResCallBack<GoodsDetailBean> back);
        void getGoodsDetailForDevanningFailed(BaseResCallBack<GoodsDetailBean> back);
        void getCustomerListSuccess(BaseResCallBack<List<CustomerInfo>> back);
        void getCustomerListFailed(BaseResCallBack<List<CustomerInfo>> back);
        void getUserAddressListSuccess(BaseResCallBack<List<GetAddressBean>> back);
        void getUserAddressListFailed(BaseResCallBack<List<GetAddressBean>> back);
        void getGoodsDetailBotImageSuccess(BaseResCallBack<List<GoodsDetailBotImageBean>> back);
        void getGoodsDetailBotImageFailed(BaseResCallBack<List<GoodsDetailBotImageBean>> back);
        void checkGoodsFollowSuccess(BaseResCallBack<UserFollowGoodsBean> back);
        void checkGoodsFollowFailed(BaseResCallBack<UserFollowGoodsBean> back);
        /**
         * Adding or cancelling a follow takes a raw BaseResCallBack, so only the outcome matters
         * there, not a typed body.
         */
        void addGoodsFollowSuccess(BaseResCallBack back);
        void addGoodsFollowFailed(BaseResCallBack back);
        void cancelGoodsFollowSuccess(BaseResCallBack back);
        void cancelGoodsFollowFailed(BaseResCallBack back);
        void getShopCarGoodsCountSuccess(BaseResCallBack<ShopCarGoodsCountBean> back);
        void getShopCarGoodsCountFailed(BaseResCallBack<ShopCarGoodsCountBean> back);
        /**
         * One method covers both outcomes; isSuccess tells which, and back is passed either way.
         */
        void checkStockAndPurchaseCallBack(boolean isSuccess, BaseResCallBack<CheckStockAndPurchaseResponse> back);
        void getGiftInfoSuccess(BaseResCallBack<GiftBean> back);
        void getGiftInfoFailed(BaseResCallBack<GiftBean> back);
        /**
         * The stock-out check and the stock-out save are separate pairs, the save having its own
         * StockoutSaveBean payload.
         */
        void stockoutVerifyByGoodInfoIdDetailSuccess(BaseResCallBack<StockoutVerifyByGoodInfoIdDetailBean> back);
        void stockoutVerifyByGoodInfoIdDetailFailed(BaseResCallBack<StockoutVerifyByGoodInfoIdDetailBean> back);
        void stockoutSaveSuccess(BaseResCallBack<StockoutSaveBean> back);
        void stockoutSaveFailed(BaseResCallBack<StockoutSaveBean> back);
        /**
         * The flash-sale check takes a raw payload, while getSecondKillGoodsInfo carries the typed
         * SecondKillGoodsInfoBean.
         */
        void checkSecondKillGoodsSuccess(BaseResCallBack back);
        void checkSecondKillGoodsFailed(BaseResCallBack back);
        void getSecondKillGoodsInfoSuccess(BaseResCallBack<SecondKillGoodsInfoBean> back);
        void getSecondKillGoodsInfoFailed(BaseResCallBack<SecondKillGoodsInfoBean> back);
        /**
         * getCoupon answers with CouponsCenterBean, the same type CouponDialog rows come from,
         * while loginInQueryCoupon answers with CouponsBean, so the two coupon paths need
         * different handling.
         */
        void getCouponSuccess(BaseResCallBack<CouponsCenterBean> back);
        void getCouponFailed(BaseResCallBack<CouponsCenterBean> back);
        void loginInQueryCouponSuccess(BaseResCallBack<CouponsBean> back);
        void loginInQueryCouponFailed(BaseResCallBack<CouponsBean> back);
        void getGoodsBrandInfoSuccess(BaseResCallBack<BrandInfoBean> back);
        void getGoodsBrandInfoFailed(BaseResCallBack<BrandInfoBean> back);
        /**
         * Cart additions come in three pairs here, goodsDetail_AddGoods2ShopCar,
         * goods2ShopcarActive and devanningShopEnjoyShopCar, each taking a raw payload.
         */
        void goodsDetail_AddGoods2ShopCarSuccess(BaseResCallBack back);
        void goodsDetail_AddGoods2ShopCarFailed(BaseResCallBack back);
        void checkGoodsSuccess(BaseResCallBack back);
        void checkGoodsFailed(BaseResCallBack back);
        void getGoodsHotSortSuccess(BaseResCallBack<GoodsHotSortBean> back);
        void getGoodsHotSortFailed(BaseResCallBack<GoodsHotSortBean> back);
        void goods2ShopcarActiveSuccess(BaseResCallBack back);
        void goods2ShopcarActiveFailed(BaseResCallBack back);
        void devanningShopEnjoyShopCarSuccess(BaseResCallBack back);
        void devanningShopEnjoyShopCarFailed(BaseResCallBack back);
        /**
         * getFollowStatus answers with a plain Boolean, unlike checkGoodsFollow, which returns a
         * UserFollowGoodsBean.
         */
        void getFollowStatusSuccess(BaseResCallBack<Boolean> back);
        void getFollowStatusFailed(BaseResCallBack<Boolean> back);
        /**
         * As with the stock check, one method reports both outcomes, with isSuccess saying which
         * and the MarketingSingleGoodsResponse passed in either case.
         */
        void optimalMarketingSingleGoodsCallBack(boolean isSuccess, BaseResCallBack<MarketingSingleGoodsResponse> back);
    }
}
