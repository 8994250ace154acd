package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.order.Bean.GetOrderDeliverBean;
import com.calvelio.shop.ui.order.Bean.RequestDliverBean;
import com.calvelio.shop.ui.order.contract.GetDeliverListContract;
import com.calvelio.shop.ui.stockUp.bean.RequestCheckWuliu;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Delivery ways of the stores of an order, and the deliver-to-store check.
 */
public class GetDeliverListPresenter extends BasePresenter<GetDeliverListContract.View> {

    private static final String SUCCESS = "K-000000";

    public GetDeliverListPresenter(GetDeliverListContract.View view) {
        super(view);
    }

    /**
     * Loads the delivery ways each store offers to the address.
     */
    public void getDeliverList(RequestDliverBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getDeliverList(bean)
                .compose(RetrofitClient.<BaseResCallBack<GetOrderDeliverBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<GetOrderDeliverBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<GetOrderDeliverBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<GetOrderDeliverBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.getDeliverListSuccess(back);
                        } else {
                            mView.getDeliverListFailed(back);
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
     * Checks whether the goods count per market may be delivered to the store.
     */
    public void checkSubmitTradeDeliveryToStore(RequestCheckWuliu bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).checkSubmitTradeDeliveryToStore(bean)
                .compose(RetrofitClient.<BaseResCallBack<GetOrderDeliverBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<GetOrderDeliverBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<GetOrderDeliverBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<GetOrderDeliverBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.checkSubmitTradeDeliveryToStoreSuccess(back);
                        } else {
                            mView.checkSubmitTradeDeliveryToStoreFailed(back);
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
