package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.home.bean.GoodsCheckFollowBean;
import com.calvelio.shop.ui.home.bean.QueryCouponBean;
import com.calvelio.shop.ui.home.bean.RequestCheckGoodsSecondKillBean;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetailBotImageBean;
import com.calvelio.shop.ui.home.bean.RequestStockoutSaveBean;
import com.calvelio.shop.ui.home.bean.RequestStockoutVerifyByGoodInfoIdDetailBean;
import com.calvelio.shop.ui.home.contract.GoodsDetailContract;
import com.calvelio.shop.ui.mine.Bean.DelectedFollowGoodsBean;
import com.calvelio.shop.ui.mine.Bean.RequestGetCouponBean;
import com.calvelio.shop.ui.shopcar.bean.CheckStockAndPurchaseParams;

/**
 * Requests of the goods detail screen. Each method sends one request and reports the answer to
 * the View callbacks of the same name (xxxSuccess / xxxFailed, or xxxCallBack with a success flag).
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.View> {

    public GoodsDetailPresenter(GoodsDetailContract.View view) {
        super(view);
    }

    /** The detail of a SKU. */
    public void getGoodsDetail(String goodsInfoId) {
        send(service().getGoodsDetail(goodsInfoId),
                back -> mView.getGoodsDetailSuccess(back), back -> mView.getGoodsDetailFailed(back));
    }

    /** The detail of a supermarket SKU. */
    public void getGoodsDetailForSupermarket(String goodsInfoId) {
        send(service().getGoodsDetailForSupermarket(goodsInfoId),
                back -> mView.getGoodsDetailForSupermarketSuccess(back),
                back -> mView.getGoodsDetailForSupermarketFailed(back));
    }

    /** The detail of an unpacked (拆箱) SKU. */
    public void getGoodsDetailForDevanning(String goodsInfoId) {
        send(service().getGoodsDetailForDevanning(goodsInfoId),
                back -> mView.getGoodsDetailForDevanningSuccess(back),
                back -> mView.getGoodsDetailForDevanningFailed(back));
    }

    /** Recent buyers of a SKU. */
    public void getCustomerList(String goodsInfoId) {
        send(service().getCustomerList(goodsInfoId),
                back -> mView.getCustomerListSuccess(back), back -> mView.getCustomerListFailed(back));
    }

    /** The user's delivery addresses. */
    public void getUserAddressList() {
        send(service().getAllAddress(),
                back -> mView.getUserAddressListSuccess(back), back -> mView.getUserAddressListFailed(back));
    }

    /** The long image under the detail. */
    public void getGoodsDetailBotImage(RequestGoodsDetailBotImageBean bean) {
        send(service().getGoodsDetailBotImage(bean),
                back -> mView.getGoodsDetailBotImageSuccess(back), back -> mView.getGoodsDetailBotImageFailed(back));
    }

    /** Whether the user follows the SKU. */
    public void checkGoodsFollow(GoodsCheckFollowBean bean) {
        send(service().checkGoodsFollow(bean),
                back -> mView.checkGoodsFollowSuccess(back), back -> mView.checkGoodsFollowFailed(back));
    }

    /** Follows the SKU. */
    public void addGoodsFollow(GoodsCheckFollowBean bean) {
        send(service().addGoodsFollow(bean),
                back -> mView.addGoodsFollowSuccess(back), back -> mView.addGoodsFollowFailed(back));
    }

    /** Stops following the SKUs. */
    public void cancelGoodsFollow(DelectedFollowGoodsBean bean) {
        send(service().cancelGoodsFollow(bean),
                back -> mView.cancelGoodsFollowSuccess(back), back -> mView.cancelGoodsFollowFailed(back));
    }

    /** The number of goods in the cart. */
    public void getShopCarGoodsCount() {
        send(service().getShopCarGoodsCount(),
                back -> mView.getShopCarGoodsCountSuccess(back), back -> mView.getShopCarGoodsCountFailed(back));
    }

    /** Stock and purchase-limit check before buying; the flag tells whether the check passed. */
    public void checkStockAndPurchase(CheckStockAndPurchaseParams params) {
        send(service().checkStockAndPurchase(params), (ok, back) -> mView.checkStockAndPurchaseCallBack(ok, back));
    }

    /** The gift activity of a marketing id. */
    public void getGiftInfo(String marketingId) {
        send(service().getGiftInfo(marketingId),
                back -> mView.getGiftInfoSuccess(back), back -> mView.getGiftInfoFailed(back));
    }

    /** First step of a restock notice: may one be asked for? */
    public void stockoutVerifyByGoodInfoIdDetail(RequestStockoutVerifyByGoodInfoIdDetailBean bean) {
        send(service().stockoutVerifyByGoodInfoIdDetail(bean),
                back -> mView.stockoutVerifyByGoodInfoIdDetailSuccess(back),
                back -> mView.stockoutVerifyByGoodInfoIdDetailFailed(back));
    }

    /** Second step of a restock notice: registers it. */
    public void stockoutSave(RequestStockoutSaveBean bean) {
        send(service().stockoutSave(bean),
                back -> mView.stockoutSaveSuccess(back), back -> mView.stockoutSaveFailed(back));
    }

    /** Whether a flash-sale goods can be bought in the chosen count. */
    public void checkSecondKillGoods(RequestCheckGoodsSecondKillBean bean) {
        send(service().checkSecondKillGoods(bean),
                back -> mView.checkSecondKillGoodsSuccess(back), back -> mView.checkSecondKillGoodsFailed(back));
    }

    /** The flash-sale info of a goods (SPU id). */
    public void getSecondKillGoodsInfo(String goodsId) {
        send(service().getSecondKillGoodsInfo(goodsId),
                back -> mView.getSecondKillGoodsInfoSuccess(back), back -> mView.getSecondKillGoodsInfoFailed(back));
    }

    /** Takes a coupon. */
    public void getCoupon(RequestGetCouponBean bean) {
        send(service().getCoupon(bean), back -> mView.getCouponSuccess(back), back -> mView.getCouponFailed(back));
    }

    /** Coupons the logged-in user can take for the SKUs. */
    public void loginInQueryCoupon(QueryCouponBean bean) {
        send(service().loginInQueryCoupon(bean),
                back -> mView.loginInQueryCouponSuccess(back), back -> mView.loginInQueryCouponFailed(back));
    }
}
