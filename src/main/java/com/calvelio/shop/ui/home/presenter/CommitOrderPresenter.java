package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.bean.RequestCheckHomeFlagBean;
import com.calvelio.shop.ui.home.bean.RequestCommitOrderBean;
import com.calvelio.shop.ui.home.bean.RequestInvoiceInfoBean;
import com.calvelio.shop.ui.home.bean.RequestNowBuyBean;
import com.calvelio.shop.ui.home.contract.CommitOrderContract;
import com.calvelio.shop.ui.order.Bean.OrderPayDefaultBean;
import com.calvelio.shop.ui.order.Bean.RequestCouponsSelectedBean;
import com.calvelio.shop.ui.order.Bean.RequestGetTransportMoneyBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

import java.util.List;

/**
 * Requests of the buy-now order confirmation: the items, freight, coupons, invoice options, and
 * the order itself.
 */
public class CommitOrderPresenter extends BasePresenter<CommitOrderContract.View> {

    private static final String SUCCESS = "K-000000";

    public CommitOrderPresenter(CommitOrderContract.View view) {
        super(view);
    }

    /** Starts a buy-now order with the bean's items. */
    public void immediateBuy(RequestNowBuyBean bean) {
        send(service().immediateBuy(bean), (ok, back) -> {
            if (ok) {
                mView.immediateBuySuccess(back);
            } else {
                mView.immediateBuyFailed(back);
            }
        });
    }

    /** The user's default logistics info. */
    public void getLogisticsBaseInfo() {
        send(service().getLogisticsBaseInfo(), (ok, back) -> {
            if (ok) {
                mView.getLogisticsBaseInfoSuccess(back);
            } else {
                mView.getLogisticsBaseInfoFailed(back);
            }
        });
    }

    /** Whether home delivery is possible to the bean's address. */
    public void getCheckHomeFlag(RequestCheckHomeFlagBean bean) {
        send(service().getCheckHomeFlag(bean), (ok, back) -> {
            if (ok) {
                mView.getCheckHomeFlagSuccess(back);
            } else {
                mView.getCheckHomeFlagFailed(back);
            }
        });
    }

    /** Places the order. */
    public void commitOrder(RequestCommitOrderBean bean) {
        send(service().commitOrder(bean), (ok, back) -> {
            if (ok) {
                mView.commitOrderSuccess(back);
            } else {
                mView.commitOrderFailed(back);
            }
        });
    }

    /** The order amounts with the bean's coupons applied. */
    public void couponsSelectedComputerOrderMoney(RequestCouponsSelectedBean bean) {
        send(service().couponsSelectedComputerOrderMoney(bean), (ok, back) -> {
            if (ok) {
                mView.couponsSelectedComputerOrderMoneySuccess(back);
            } else {
                mView.couponsSelectedComputerOrderMoneyFailed(back);
            }
        });
    }

    /** Freight of each store of the order. */
    public void getTransportMoney(RequestGetTransportMoneyBean bean) {
        send(service().getTransportMoney(bean), (ok, back) -> {
            if (ok) {
                mView.getTransportMoneySuccess(back);
            } else {
                mView.getTransportMoneyFailed(back);
            }
        });
    }

    /** Uploads the order remark images. */
    public void pushEstimateInage(List<MultipartBody.Part> parts) {
        send(service().pushEstimateInage(parts), (ok, back) -> {
            if (ok) {
                mView.pushEstimateInageSuccess(back);
            } else {
                mView.pushEstimateInageFailed(back);
            }
        });
    }

    /** Whether the pay gateway of a channel (e.g. "APP") is open. */
    public void gatewayIsopen(String channel) {
        send(service().gatewayIsopen(channel), (ok, back) -> {
            if (ok) {
                mView.gatewayIsopenSuccess(back);
            } else {
                mView.gatewayIsopenFailed(back);
            }
        });
    }

    /** The goods of the order being confirmed; matchWareHouseFlag limits them to the current warehouse. */
    public void getOrderGoodsInfo(boolean matchWareHouseFlag) {
        send(service().getOrderGoodsInfo(matchWareHouseFlag), (ok, back) -> {
            if (ok) {
                mView.getOrderGoodsInfoSuccess(back);
            } else {
                mView.getOrderGoodsInfoFailed(back);
            }
        });
    }

    /** Invoice options of the order's stores. */
    public void getInvoiceInfo(RequestInvoiceInfoBean bean) {
        send(service().getInvoiceInfo(bean), (ok, back) -> {
            if (ok) {
                mView.getInvoiceInfoSuccess(back);
            } else {
                mView.getInvoiceInfoFailed(back);
            }
        });
    }

    /** Self pick-up points for the order. */
    public void getPickUpStores() {
        send(service().getPickUpStores(), (ok, back) -> {
            if (ok) {
                mView.getPickUpStoresSuccess(back);
            } else {
                mView.getPickUpStoresFailed(back);
            }
        });
    }

    /** Pays the bean's zero-amount orders without a pay channel. */
    public void orderPayDefault(OrderPayDefaultBean bean) {
        send(service().orderPayDefault(bean), (ok, back) -> {
            if (ok) {
                mView.orderPayDefaultSuccess(back);
            } else {
                mView.orderPayDefaultFailed(back);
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
