package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.order.Bean.CheckOrderBean;
import com.calvelio.shop.ui.order.contract.CheckPayOrderContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Merged payment of the unpaid orders under one parent order.
 */
public class CheckPayOrderPresenter extends BasePresenter<CheckPayOrderContract.View> {

    private static final String SUCCESS = "K-000000";

    public CheckPayOrderPresenter(CheckPayOrderContract.View view) {
        super(view);
    }

    /**
     * Asks whether the orders under a parent order are paid together (0 = no).
     */
    public void queryMergePay(String parentId) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).queryMergePay(parentId)
                .compose(RetrofitClient.<BaseResCallBack<Integer>>applySchedulers())
                .compose(mView.<BaseResCallBack<Integer>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<Integer>>() {
                    @Override
                    public void onNext(BaseResCallBack<Integer> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.queryMergePaySuccess(back);
                        } else {
                            mView.queryMergePayFailed(back);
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
     * Loads the orders that would be paid together under a parent order.
     */
    public void queryMergePaidList(String parentId) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).queryMergePaidList(parentId)
                .compose(RetrofitClient.<BaseResCallBack<CheckOrderBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<CheckOrderBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<CheckOrderBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<CheckOrderBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.queryMergePaidListSuccess(back);
                        } else {
                            mView.queryMergePaidListFailed(back);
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
     * Stops paying the orders under a parent order together.
     */
    public void cancelMergePay(String parentId) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).cancelMergePay(parentId)
                .compose(RetrofitClient.<BaseResCallBack<Integer>>applySchedulers())
                .compose(mView.<BaseResCallBack<Integer>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<Integer>>() {
                    @Override
                    public void onNext(BaseResCallBack<Integer> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.cancelMergePaySuccess(back);
                        } else {
                            mView.cancelMergePayListFailed(back);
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
