package com.calvelio.shop.base.presenter;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observable;

/**
 * Holds the view a presenter reports to; the screen attaches it on creation and detaches it when
 * it goes away. send() runs a request and hands its answer to the view's callbacks.
 */
public class BasePresenter<V extends BaseView> {

    private static final String SUCCESS = "K-000000";

    protected V mView;

    public BasePresenter() {
    }

    public BasePresenter(V view) {
        this.mView = view;
    }

    public void attachView(V view) {
        this.mView = view;
    }

    public void deathView() {
        this.mView = null;
    }

    /** The server's API. */
    protected static ApiService service() {
        return RetrofitClient.getService(ApiService.class);
    }

    /** Receives one answer and whether its code is the success code. */
    protected interface Reply<R> {
        void onAnswer(boolean success, R back);
    }

    /** Receives one answer. */
    protected interface Answer<R> {
        void onAnswer(R back);
    }

    /**
     * Sends a request on the io thread, bound to the view's lifecycle, and hands the answer to reply
     * on the main thread while the view is attached; a transport error goes to the view's
     * onAllError while it is attached.
     */
    protected <R extends BaseResCallBack> void send(Observable<R> request, final Reply<R> reply) {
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

    /** As send(request, reply): an answer with the success code goes to success, any other to failed. */
    protected <R extends BaseResCallBack> void send(Observable<R> request, final Answer<R> success,
                                                    final Answer<R> failed) {
        send(request, (ok, back) -> {
            if (ok) {
                success.onAnswer(back);
            } else {
                failed.onAnswer(back);
            }
        });
    }
}
