package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.order.Bean.OrderDetailBean;
import com.calvelio.shop.ui.order.Bean.RequestCheckOrderBean;
import com.calvelio.shop.ui.order.contract.GetOrderDetailContract;
import com.calvelio.shop.ui.shopcar.bean.CheckStockAndPurchaseResponse;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * One order: its detail, cancelling it, and the check before paying it (to a PayOrderView).
 */
public class GetOrderDetailPresenter extends BasePresenter<GetOrderDetailContract.View> {

    private static final String SUCCESS = "K-000000";

    public GetOrderDetailPresenter(GetOrderDetailContract.View view) {
        super(view);
    }

    /**
     * Loads one order.
     */
    public void getOrderDetail(String tid) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getOrderDetail(tid)
                .compose(RetrofitClient.<BaseResCallBack<OrderDetailBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<OrderDetailBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<OrderDetailBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<OrderDetailBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.getOrderDetailSuccess(back);
                        } else {
                            mView.getOrderDetailFailed(back);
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
     * Cancels an unpaid order; tid may be several ids joined by "," for a merged order.
     */
    public void cancelOrder(String tid) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).cancelOrder(tid)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(mView.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.cancelOrderSuccess(back);
                        } else {
                            mView.cancelOrderFailed(back);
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
     * Checks stock and purchase limits before paying; reported only to a PayOrderView.
     */
    public void checkPayOrder(RequestCheckOrderBean bean) {
        if (mView == null) {
            return;
        }
        if (!(mView instanceof GetOrderDetailContract.PayOrderView)) {
            return;
        }
        final GetOrderDetailContract.PayOrderView view = (GetOrderDetailContract.PayOrderView) mView;
        RetrofitClient.getService(ApiService.class).checkPayOrder(bean)
                .compose(RetrofitClient.<BaseResCallBack<CheckStockAndPurchaseResponse>>applySchedulers())
                .compose(mView.<BaseResCallBack<CheckStockAndPurchaseResponse>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<CheckStockAndPurchaseResponse>>() {
                    @Override
                    public void onNext(BaseResCallBack<CheckStockAndPurchaseResponse> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            view.checkPayOrderSuccess(back);
                        } else {
                            view.checkPayOrderFailed(back);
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
