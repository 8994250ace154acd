package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.devanning.Bean.RequestMergeOrderBean;
import com.calvelio.shop.ui.home.bean.CommitOrderBean;
import com.calvelio.shop.ui.order.Bean.CheckOrderQuitBean;
import com.calvelio.shop.ui.order.Bean.CheckReturn;
import com.calvelio.shop.ui.order.Bean.MergeOrderInfoBean;
import com.calvelio.shop.ui.order.Bean.OrderPayDefaultBean;
import com.calvelio.shop.ui.order.Bean.RequestCheckOrderBean;
import com.calvelio.shop.ui.order.Bean.RequestCheckReturn;
import com.calvelio.shop.ui.order.Bean.RequestUserOrderBean;
import com.calvelio.shop.ui.order.Bean.UserOrderDataBean;
import com.calvelio.shop.ui.order.contract.GetUserOrderDataContract;
import com.calvelio.shop.ui.shopcar.bean.CheckStockAndPurchaseResponse;
import com.calvelio.shop.ui.shopcar.bean.RequestSaveCcbImageBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * The user's orders and the actions on one of them. checkPayOrder reports to a PayOrderView.
 */
public class GetUserOrderDataPresenter extends BasePresenter<GetUserOrderDataContract.View> {

    private static final String SUCCESS = "K-000000";

    public GetUserOrderDataPresenter(GetUserOrderDataContract.View view) {
        super(view);
    }

    /**
     * Loads a page of the user's orders.
     */
    public void getUserOrder(RequestUserOrderBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getUserOrder(bean)
                .compose(RetrofitClient.<BaseResCallBack<UserOrderDataBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<UserOrderDataBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<UserOrderDataBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<UserOrderDataBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.getUserOrderSuccess(back);
                        } else {
                            mView.getUserOrderFailed(back);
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
     * Loads the pay data of an unpaid order, to open the pay screen with.
     */
    public void oderListForGOPay(String tid) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).oderListForGOPay(tid)
                .compose(RetrofitClient.<BaseResCallBack<CommitOrderBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<CommitOrderBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<CommitOrderBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<CommitOrderBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.oderListForGOPaySuccess(back);
                        } else {
                            mView.oderListForGOPayFailed(back);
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
     * Loads the linked orders that have a refund or return in progress.
     */
    public void checkOrderIsQuit(String tid) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).checkOrderIsQuit(tid)
                .compose(RetrofitClient.<BaseResCallBack<List<CheckOrderQuitBean>>>applySchedulers())
                .compose(mView.<BaseResCallBack<List<CheckOrderQuitBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<CheckOrderQuitBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<CheckOrderQuitBean>> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.checkOrderIsQuitSuccess(back);
                        } else {
                            mView.checkOrderIsQuitFailed(back);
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
     * Checks whether an order waiting for transport may still be refunded.
     */
    public void checkReturn(RequestCheckReturn bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).checkReturn(bean)
                .compose(RetrofitClient.<BaseResCallBack<CheckReturn>>applySchedulers())
                .compose(mView.<BaseResCallBack<CheckReturn>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<CheckReturn>>() {
                    @Override
                    public void onNext(BaseResCallBack<CheckReturn> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.checkReturnSuccess(back);
                        } else {
                            mView.checkReturnFailed(back);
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
     * Loads the sub-orders of a merged order.
     */
    public void getMergeOrderInfo(RequestMergeOrderBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getMergeOrderInfo(bean)
                .compose(RetrofitClient.<BaseResCallBack<List<MergeOrderInfoBean>>>applySchedulers())
                .compose(mView.<BaseResCallBack<List<MergeOrderInfoBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<MergeOrderInfoBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<MergeOrderInfoBean>> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.getMergeOrderInfoSuccess(back);
                        } else {
                            mView.getMergeOrderInfoFailed(back);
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
     * Pays orders whose amount is 0 without a pay channel.
     */
    public void orderPayDefault(OrderPayDefaultBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).orderPayDefault(bean)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(mView.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.orderPayDefaultSuccess(back);
                        } else {
                            mView.orderPayDefaultFailed(back);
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
     * Puts the goods of several merged orders back into the cart.
     */
    public void devanningMergeOrderAginAdd2Shopcar(RequestMergeOrderBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).devanningMergeOrderAginAdd2Shopcar(bean)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(mView.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.devanningMergeOrderAginAdd2ShopcarSuccess(back);
                        } else {
                            mView.devanningMergeOrderAginAdd2ShopcarFailed(back);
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
        if (!(mView instanceof GetUserOrderDataContract.PayOrderView)) {
            return;
        }
        final GetUserOrderDataContract.PayOrderView view = (GetUserOrderDataContract.PayOrderView) mView;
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

    /**
     * Saves the uploaded CCB transfer voucher of an offline payment.
     */
    public void saveCcbImage(RequestSaveCcbImageBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).saveCcbImage(bean)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(mView.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.saveCcbImageSuccess(back);
                        } else {
                            mView.saveCcbImageFailed(back);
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
