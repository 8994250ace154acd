package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetail_AddGoods2ShopCarBean;
import com.calvelio.shop.ui.home.contract.SupermarketEnjoyShopCarContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Adds supermarket goods to the cart.
 */
public class SuperMarketEnjoyShopCarPresenter extends BasePresenter<SupermarketEnjoyShopCarContract.View> {

    public SuperMarketEnjoyShopCarPresenter(SupermarketEnjoyShopCarContract.View view) {
        super(view);
    }

    /** Adds the bean's goods to the cart at once. */
    public void moreShopEnjoyShopCarForSupermarket(RequestGoodsDetail_AddGoods2ShopCarBean bean) {
        RetrofitClient.getService(ApiService.class).moreShopEnjoyShopCarForSupermarket(bean)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(mView.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (mView == null) {
                            return;
                        }
                        if ("K-000000".equals(back.getCode())) {
                            mView.moreShopEnjoyShopCarForSupermarketSuccess(back);
                        } else {
                            mView.moreShopEnjoyShopCarForSupermarketFailed(back);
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
