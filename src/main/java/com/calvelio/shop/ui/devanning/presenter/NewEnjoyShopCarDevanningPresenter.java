package com.calvelio.shop.ui.devanning.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.devanning.contract.NewEnjoyDevanningContract;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetail_AddGoods2ShopCarBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Adds unpacked (拆箱) goods to the cart.
 */
public class NewEnjoyShopCarDevanningPresenter extends BasePresenter<NewEnjoyDevanningContract.View> {

    public NewEnjoyShopCarDevanningPresenter(NewEnjoyDevanningContract.View view) {
        super(view);
    }

    /** Adds the bean's goods (with packing ids) to the cart at once. */
    public void moreShopEnjoyDevanning(RequestGoodsDetail_AddGoods2ShopCarBean bean) {
        RetrofitClient.getService(ApiService.class).moreShopEnjoyDevanning(bean)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(mView.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (mView == null) {
                            return;
                        }
                        if ("K-000000".equals(back.getCode())) {
                            mView.moreShopEnjoyDevanningSuccess(back);
                        } else {
                            mView.moreShopEnjoyDevanningFailed(back);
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
