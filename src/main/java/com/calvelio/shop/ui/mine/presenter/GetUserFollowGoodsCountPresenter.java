package com.calvelio.shop.ui.mine.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.mine.contract.GetUserFollowGoodsCountContract;
import com.calvelio.shop.ui.mine.contract.GetUserFollowGoodsCountContract.GetStockUpCountView;
import com.calvelio.shop.ui.mine.contract.GetUserFollowGoodsCountContract.GetUserOrderStatusCountView;
import com.calvelio.shop.ui.order.Bean.RequestUserOrderBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observable;

/**
 * Requests of the "mine" page. Order and stock-up counts go to the page only when it also
 * implements GetUserOrderStatusCountView or GetStockUpCountView.
 */
public class GetUserFollowGoodsCountPresenter extends BasePresenter<GetUserFollowGoodsCountContract.View> {

    private static final String SUCCESS = "K-000000";

    public GetUserFollowGoodsCountPresenter(GetUserFollowGoodsCountContract.View view) {
        super(view);
    }

    /** The user's profile. */
    public void getUserInfo() {
        send(service().getUserInfo(), (ok, back) -> {
            if (ok) {
                mView.getUserInfoSuccess(back);
            } else {
                mView.getUserInfoFailed(back);
            }
        });
    }

    /** How many goods and stores the user follows. */
    public void getUserGoodsFollowCount() {
        send(service().getUserGoodsFollowCount(), (ok, back) -> {
            if (ok) {
                mView.getUserGoodsFollowCountSuccess(back);
            } else {
                mView.getUserGoodsFollowCountFailed(back);
            }
        });
    }

    /** The user's order counts by state. */
    public void getUserOrderStatusCount() {
        send(service().getUserOrderStatusCount(), (ok, back) -> {
            if (!(mView instanceof GetUserOrderStatusCountView)) {
                return;
            }
            if (ok) {
                ((GetUserOrderStatusCountView) mView).getUserOrderStatusCountSuccess(back);
            } else {
                ((GetUserOrderStatusCountView) mView).getUserOrderStatusCountFailed(back);
            }
        });
    }

    /** How many goods the user has in stock-up. */
    public void getStockUpCount() {
        send(service().getStockUpCount(), (ok, back) -> {
            if (!(mView instanceof GetStockUpCountView)) {
                return;
            }
            if (ok) {
                ((GetStockUpCountView) mView).getStockUpCountSuccess(back);
            } else {
                ((GetStockUpCountView) mView).getStockUpCountFailed(back);
            }
        });
    }

    /** A page of the user's orders. */
    public void getUserOrder(RequestUserOrderBean bean) {
        send(service().getUserOrder(bean), (ok, back) -> {
            if (ok) {
                mView.getUserOrderSuccess(back);
            } else {
                mView.getUserOrderFailed(back);
            }
        });
    }

    /** The company (shop guide) record of an account. */
    public void checkUserIsCompany(String accountName) {
        send(service().checkUserIsCompany(accountName), (ok, back) -> {
            if (ok) {
                mView.checkUserIsCompanySuccess(back);
            } else {
                mView.checkUserIsCompanyFailed(back);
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
