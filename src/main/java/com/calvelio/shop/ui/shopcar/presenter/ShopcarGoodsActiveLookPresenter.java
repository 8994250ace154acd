package com.calvelio.shop.ui.shopcar.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.shopcar.bean.GoodsPriceDetailInfoBean;
import com.calvelio.shop.ui.shopcar.bean.LookGoodsActiveBean;
import com.calvelio.shop.ui.shopcar.bean.MaretingDetailInfo;
import com.calvelio.shop.ui.shopcar.bean.RequestLookGoodsActiveBean;
import com.calvelio.shop.ui.shopcar.contract.ShopcarGoodsActiveLookContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The promotion page (凑单). The whale-coin calls report to a coinView.
 */
public class ShopcarGoodsActiveLookPresenter extends BasePresenter<ShopcarGoodsActiveLookContract.View> {

    private static final String SUCCESS = "K-000000";

    public ShopcarGoodsActiveLookPresenter(ShopcarGoodsActiveLookContract.View view) {
        super(view);
    }

    /**
     * Loads a page of the promotion's goods.
     */
    public void goodsActiveLook(RequestLookGoodsActiveBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).goodsActiveLook(bean)
                .compose(RetrofitClient.<BaseResCallBack<LookGoodsActiveBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<LookGoodsActiveBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<LookGoodsActiveBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<LookGoodsActiveBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.goodsActiveLookSuccess(back);
                        } else {
                            mView.goodsActiveLookFailed(back);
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

    /**
     * Loads a promotion's levels and time.
     */
    public void getMarketingDetailInfo(String marketingId) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getMarketingDetailInfo(marketingId)
                .compose(RetrofitClient.<BaseResCallBack<MaretingDetailInfo>>applySchedulers())
                .compose(mView.<BaseResCallBack<MaretingDetailInfo>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<MaretingDetailInfo>>() {
                    @Override
                    public void onNext(BaseResCallBack<MaretingDetailInfo> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.getMarketingDetailInfoSuccess(back);
                        } else {
                            mView.getMarketingDetailInfoFailed(back);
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

    /**
     * Loads a whale-coin activity's levels and time; reported only to a coinView.
     */
    public void getcoinActivityDetailInfo(String activityId) {
        if (mView == null) {
            return;
        }
        if (!(mView instanceof ShopcarGoodsActiveLookContract.coinView)) {
            return;
        }
        final ShopcarGoodsActiveLookContract.coinView view = (ShopcarGoodsActiveLookContract.coinView) mView;
        RetrofitClient.getService(ApiService.class).getcoinActivityDetailInfo(activityId)
                .compose(RetrofitClient.<BaseResCallBack<MaretingDetailInfo>>applySchedulers())
                .compose(mView.<BaseResCallBack<MaretingDetailInfo>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<MaretingDetailInfo>>() {
                    @Override
                    public void onNext(BaseResCallBack<MaretingDetailInfo> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            view.getgetcoinActivityDetailInfoSuccess(back);
                        } else {
                            view.getgetcoinActivityDetailInfoFailed(back);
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

    /**
     * Loads what the user has in the cart of the promotion's goods.
     */
    public void getGoodsPriceInfo(String marketingId) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getGoodsPriceInfo(marketingId)
                .compose(RetrofitClient.<BaseResCallBack<GoodsPriceDetailInfoBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<GoodsPriceDetailInfoBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<GoodsPriceDetailInfoBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<GoodsPriceDetailInfoBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.getGoodsPriceInfoSuccess(back);
                        } else {
                            mView.getGoodsPriceInfoFailed(back);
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

    /**
     * Loads what the user has in the stock-up list of the promotion's goods.
     */
    public void getGoodsPriceInfoForShopCar(String marketingId) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getGoodsPriceInfoForShopCar(marketingId)
                .compose(RetrofitClient.<BaseResCallBack<GoodsPriceDetailInfoBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<GoodsPriceDetailInfoBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<GoodsPriceDetailInfoBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<GoodsPriceDetailInfoBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.getGoodsPriceInfoForShopCarSuccess(back);
                        } else {
                            mView.getGoodsPriceInfoForShopCarFailed(back);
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

    /**
     * Loads what the user has of a whale-coin activity's goods; reported only to a coinView.
     */
    public void getGoodsPriceInfoForWhaleCoin(String activityId) {
        if (mView == null) {
            return;
        }
        if (!(mView instanceof ShopcarGoodsActiveLookContract.coinView)) {
            return;
        }
        final ShopcarGoodsActiveLookContract.coinView view = (ShopcarGoodsActiveLookContract.coinView) mView;
        RetrofitClient.getService(ApiService.class).getGoodsPriceInfoForWhaleCoin(activityId)
                .compose(RetrofitClient.<BaseResCallBack<GoodsPriceDetailInfoBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<GoodsPriceDetailInfoBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<GoodsPriceDetailInfoBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<GoodsPriceDetailInfoBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            view.getGoodsPriceInfoWhaleCoinSuccess(back);
                        } else {
                            view.getGoodsPriceInfoWhaleCoinFailed(back);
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

    /**
     * Makes the promotion the one a cart SKU takes part in, after adding it.
     */
    public void editGoodsActive(String goodsInfoId, long marketingId) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).editGoodsActive(goodsInfoId, marketingId)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(mView.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.editGoodsActiveSuccess(back);
                        } else {
                            mView.editGoodsActiveFailed(back);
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

    /**
     * Makes the promotion the one a cart SKU takes part in, after its count changed.
     */
    public void editGoodsActiveForShopCar(String goodsInfoId, long marketingId) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).editGoodsActiveForShopCar(goodsInfoId, marketingId)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(mView.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.editGoodsActiveForShopCarSuccess(back);
                        } else {
                            mView.editGoodsActiveForShopCarFailed(back);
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
