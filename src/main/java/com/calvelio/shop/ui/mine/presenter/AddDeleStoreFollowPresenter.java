package com.calvelio.shop.ui.mine.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.mine.Bean.RequestDeleteFollowBean;
import com.calvelio.shop.ui.mine.Bean.RequestFollowBean;
import com.calvelio.shop.ui.mine.contract.AddDeleStoreFollowContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observable;

/**
 * Follows and unfollows stores.
 */
public class AddDeleStoreFollowPresenter extends BasePresenter<AddDeleStoreFollowContract.View> {

    private static final String SUCCESS = "K-000000";

    public AddDeleStoreFollowPresenter(AddDeleStoreFollowContract.View view) {
        super(view);
    }

    /** Follows the bean's store. */
    public void addCustomerFollow(RequestFollowBean bean) {
        send(service().addCustomerFollow(bean), (ok, back) -> {
            if (ok) {
                mView.addCustomerFollowSuccess(back);
            } else {
                mView.addCustomerFollowFailed(back);
            }
        });
    }

    /** Stops following the bean's stores. */
    public void deleteCustomerFollow(RequestDeleteFollowBean bean) {
        send(service().deleteCustomerFollow(bean), (ok, back) -> {
            if (ok) {
                mView.deleteCustomerFollowSuccess(back);
            } else {
                mView.deleteCustomerFollowFailed(back);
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
