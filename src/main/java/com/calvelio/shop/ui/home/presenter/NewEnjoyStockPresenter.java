package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetail_AddGoods2ShopCarBean;
import com.calvelio.shop.ui.home.contract.NewEnjoyStockContract;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observable;

/**
 * Adds goods to the stock-up (囤货) list.
 */
public class NewEnjoyStockPresenter extends BasePresenter<NewEnjoyStockContract.View> {

    private static final String SUCCESS = "K-000000";

    public NewEnjoyStockPresenter(NewEnjoyStockContract.View view) {
        super(view);
    }

    /** Sets the stock-up count of one goods. */
    public void singleEnjoyStockForPUT(FollowGoods2ShopCarBean bean) {
        send(service().singleEnjoyStockForPUT(bean), (ok, back) -> {
            if (ok) {
                mView.singleEnjoyStockForPUTSuccess(back);
            } else {
                mView.singleEnjoyStockForPUTFailed(back);
            }
        });
    }

    /** Adds the bean's goods to the stock-up list at once. */
    public void moreShopEnjoyStock(RequestGoodsDetail_AddGoods2ShopCarBean bean) {
        send(service().moreShopEnjoyStock(bean), (ok, back) -> {
            if (ok) {
                mView.moreShopEnjoyStockSuccess(back);
            } else {
                mView.moreShopEnjoyStockFailed(back);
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
