package com.calvelio.shop.ui.shopcar.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.shopcar.bean.RequestLookGoodsActiveBean;
import com.calvelio.shop.ui.shopcar.contract.ShopcarGoodsActiveLookContract;

/**
 * The promotion page (凑单). The whale-coin calls report to a coinView.
 */
public class ShopcarGoodsActiveLookPresenter extends BasePresenter<ShopcarGoodsActiveLookContract.View> {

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
        send(service().goodsActiveLook(bean),
                back -> mView.goodsActiveLookSuccess(back), back -> mView.goodsActiveLookFailed(back));
    }

    /**
     * Loads a promotion's levels and time.
     */
    public void getMarketingDetailInfo(String marketingId) {
        if (mView == null) {
            return;
        }
        send(service().getMarketingDetailInfo(marketingId),
                back -> mView.getMarketingDetailInfoSuccess(back), back -> mView.getMarketingDetailInfoFailed(back));
    }

    /**
     * Loads a whale-coin activity's levels and time; reported only to a coinView.
     */
    public void getcoinActivityDetailInfo(String activityId) {
        if (!(mView instanceof ShopcarGoodsActiveLookContract.coinView)) {
            return;
        }
        final ShopcarGoodsActiveLookContract.coinView view = (ShopcarGoodsActiveLookContract.coinView) mView;
        send(service().getcoinActivityDetailInfo(activityId),
                back -> view.getgetcoinActivityDetailInfoSuccess(back),
                back -> view.getgetcoinActivityDetailInfoFailed(back));
    }

    /**
     * Loads what the user has in the cart of the promotion's goods.
     */
    public void getGoodsPriceInfo(String marketingId) {
        if (mView == null) {
            return;
        }
        send(service().getGoodsPriceInfo(marketingId),
                back -> mView.getGoodsPriceInfoSuccess(back), back -> mView.getGoodsPriceInfoFailed(back));
    }

    /**
     * Loads what the user has in the stock-up list of the promotion's goods.
     */
    public void getGoodsPriceInfoForShopCar(String marketingId) {
        if (mView == null) {
            return;
        }
        send(service().getGoodsPriceInfoForShopCar(marketingId),
                back -> mView.getGoodsPriceInfoForShopCarSuccess(back),
                back -> mView.getGoodsPriceInfoForShopCarFailed(back));
    }

    /**
     * Loads what the user has of a whale-coin activity's goods; reported only to a coinView.
     */
    public void getGoodsPriceInfoForWhaleCoin(String activityId) {
        if (!(mView instanceof ShopcarGoodsActiveLookContract.coinView)) {
            return;
        }
        final ShopcarGoodsActiveLookContract.coinView view = (ShopcarGoodsActiveLookContract.coinView) mView;
        send(service().getGoodsPriceInfoForWhaleCoin(activityId),
                back -> view.getGoodsPriceInfoWhaleCoinSuccess(back),
                back -> view.getGoodsPriceInfoWhaleCoinFailed(back));
    }

    /**
     * Makes the promotion the one a cart SKU takes part in, after adding it.
     */
    public void editGoodsActive(String goodsInfoId, long marketingId) {
        if (mView == null) {
            return;
        }
        send(service().editGoodsActive(goodsInfoId, marketingId),
                back -> mView.editGoodsActiveSuccess(back), back -> mView.editGoodsActiveFailed(back));
    }

    /**
     * Makes the promotion the one a cart SKU takes part in, after its count changed.
     */
    public void editGoodsActiveForShopCar(String goodsInfoId, long marketingId) {
        if (mView == null) {
            return;
        }
        send(service().editGoodsActiveForShopCar(goodsInfoId, marketingId),
                back -> mView.editGoodsActiveForShopCarSuccess(back),
                back -> mView.editGoodsActiveForShopCarFailed(back));
    }
}
