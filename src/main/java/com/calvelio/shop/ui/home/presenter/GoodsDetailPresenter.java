package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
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
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observable;

/**
 * Requests of the goods detail screen. Each method sends one request and reports the answer to
 * the View callbacks of the same name (xxxSuccess / xxxFailed, or xxxCallBack with a success flag).
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.View> {

    private static final String SUCCESS = "K-000000";

    public GoodsDetailPresenter(GoodsDetailContract.View view) {
        super(view);
    }

    /** The detail of a SKU. */
    public void getGoodsDetail(String goodsInfoId) {
        send(service().getGoodsDetail(goodsInfoId), (ok, back) -> {
            if (ok) {
                mView.getGoodsDetailSuccess(back);
            } else {
                mView.getGoodsDetailFailed(back);
            }
        });
    }

    /** The detail of a supermarket SKU. */
    public void getGoodsDetailForSupermarket(String goodsInfoId) {
        send(service().getGoodsDetailForSupermarket(goodsInfoId), (ok, back) -> {
            if (ok) {
                mView.getGoodsDetailForSupermarketSuccess(back);
            } else {
                mView.getGoodsDetailForSupermarketFailed(back);
            }
        });
    }

    /** The detail of an unpacked (拆箱) SKU. */
    public void getGoodsDetailForDevanning(String goodsInfoId) {
        send(service().getGoodsDetailForDevanning(goodsInfoId), (ok, back) -> {
            if (ok) {
                mView.getGoodsDetailForDevanningSuccess(back);
            } else {
                mView.getGoodsDetailForDevanningFailed(back);
            }
        });
    }

    /** Recent buyers of a SKU. */
    public void getCustomerList(String goodsInfoId) {
        send(service().getCustomerList(goodsInfoId), (ok, back) -> {
            if (ok) {
                mView.getCustomerListSuccess(back);
            } else {
                mView.getCustomerListFailed(back);
            }
        });
    }

    /** The user's delivery addresses. */
    public void getUserAddressList() {
        send(service().getAllAddress(), (ok, back) -> {
            if (ok) {
                mView.getUserAddressListSuccess(back);
            } else {
                mView.getUserAddressListFailed(back);
            }
        });
    }

    /** The long image under the detail. */
    public void getGoodsDetailBotImage(RequestGoodsDetailBotImageBean bean) {
        send(service().getGoodsDetailBotImage(bean), (ok, back) -> {
            if (ok) {
                mView.getGoodsDetailBotImageSuccess(back);
            } else {
                mView.getGoodsDetailBotImageFailed(back);
            }
        });
    }

    /** Whether the user follows the SKU. */
    public void checkGoodsFollow(GoodsCheckFollowBean bean) {
        send(service().checkGoodsFollow(bean), (ok, back) -> {
            if (ok) {
                mView.checkGoodsFollowSuccess(back);
            } else {
                mView.checkGoodsFollowFailed(back);
            }
        });
    }

    /** Follows the SKU. */
    public void addGoodsFollow(GoodsCheckFollowBean bean) {
        send(service().addGoodsFollow(bean), (ok, back) -> {
            if (ok) {
                mView.addGoodsFollowSuccess(back);
            } else {
                mView.addGoodsFollowFailed(back);
            }
        });
    }

    /** Stops following the SKUs. */
    public void cancelGoodsFollow(DelectedFollowGoodsBean bean) {
        send(service().cancelGoodsFollow(bean), (ok, back) -> {
            if (ok) {
                mView.cancelGoodsFollowSuccess(back);
            } else {
                mView.cancelGoodsFollowFailed(back);
            }
        });
    }

    /** The number of goods in the cart. */
    public void getShopCarGoodsCount() {
        send(service().getShopCarGoodsCount(), (ok, back) -> {
            if (ok) {
                mView.getShopCarGoodsCountSuccess(back);
            } else {
                mView.getShopCarGoodsCountFailed(back);
            }
        });
    }

    /** Stock and purchase-limit check before buying; the flag tells whether the check passed. */
    public void checkStockAndPurchase(CheckStockAndPurchaseParams params) {
        send(service().checkStockAndPurchase(params), (ok, back) -> mView.checkStockAndPurchaseCallBack(ok, back));
    }

    /** The gift activity of a marketing id. */
    public void getGiftInfo(String marketingId) {
        send(service().getGiftInfo(marketingId), (ok, back) -> {
            if (ok) {
                mView.getGiftInfoSuccess(back);
            } else {
                mView.getGiftInfoFailed(back);
            }
        });
    }

    /** First step of a restock notice: may one be asked for? */
    public void stockoutVerifyByGoodInfoIdDetail(RequestStockoutVerifyByGoodInfoIdDetailBean bean) {
        send(service().stockoutVerifyByGoodInfoIdDetail(bean), (ok, back) -> {
            if (ok) {
                mView.stockoutVerifyByGoodInfoIdDetailSuccess(back);
            } else {
                mView.stockoutVerifyByGoodInfoIdDetailFailed(back);
            }
        });
    }

    /** Second step of a restock notice: registers it. */
    public void stockoutSave(RequestStockoutSaveBean bean) {
        send(service().stockoutSave(bean), (ok, back) -> {
            if (ok) {
                mView.stockoutSaveSuccess(back);
            } else {
                mView.stockoutSaveFailed(back);
            }
        });
    }

    /** Whether a flash-sale goods can be bought in the chosen count. */
    public void checkSecondKillGoods(RequestCheckGoodsSecondKillBean bean) {
        send(service().checkSecondKillGoods(bean), (ok, back) -> {
            if (ok) {
                mView.checkSecondKillGoodsSuccess(back);
            } else {
                mView.checkSecondKillGoodsFailed(back);
            }
        });
    }

    /** The flash-sale info of a goods (SPU id). */
    public void getSecondKillGoodsInfo(String goodsId) {
        send(service().getSecondKillGoodsInfo(goodsId), (ok, back) -> {
            if (ok) {
                mView.getSecondKillGoodsInfoSuccess(back);
            } else {
                mView.getSecondKillGoodsInfoFailed(back);
            }
        });
    }

    /** Takes a coupon. */
    public void getCoupon(RequestGetCouponBean bean) {
        send(service().getCoupon(bean), (ok, back) -> {
            if (ok) {
                mView.getCouponSuccess(back);
            } else {
                mView.getCouponFailed(back);
            }
        });
    }

    /** Coupons the logged-in user can take for the SKUs. */
    public void loginInQueryCoupon(QueryCouponBean bean) {
        send(service().loginInQueryCoupon(bean), (ok, back) -> {
            if (ok) {
                mView.loginInQueryCouponSuccess(back);
            } else {
                mView.loginInQueryCouponFailed(back);
            }
        });
    }

    private static ApiService service() {
        return RetrofitClient.getService(ApiService.class);
    }

    /** Receives one answer and whether its code is the success code. */
    private interface Reply<R> {
        void onAnswer(boolean success, R back);
    }

    /**
     * Sends a request on the io thread and hands the answer to reply on the main thread while the
     * view is attached; a transport error goes to the view's onAllError.
     */
    private <R extends BaseResCallBack> void send(Observable<R> request, final Reply<R> reply) {
        request.compose(RetrofitClient.<R>applySchedulers())
                .compose(mView.<R>bindToLifecycleR())
                .subscribe(new SubscriberWrap<R>() {
                    @Override
                    public void onNext(R back) {
                        if (mView != null) {
                            reply.onAnswer(SUCCESS.equals(back.getCode()), back);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onAllError(e);
                        }
                    }
                });
    }
}
