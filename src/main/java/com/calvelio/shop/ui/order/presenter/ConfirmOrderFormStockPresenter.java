package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.bean.CommitOrderBean;
import com.calvelio.shop.ui.home.bean.RequestCommitOrderBean;
import com.calvelio.shop.ui.order.contract.ConfirmOrderContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * Placing an order from the stock-up (囤货) list.
 */
public class ConfirmOrderFormStockPresenter extends BasePresenter<ConfirmOrderContract.View> {

    private static final String SUCCESS = "K-000000";

    public ConfirmOrderFormStockPresenter(ConfirmOrderContract.View view) {
        super(view);
    }

    /**
     * Places the confirmed stock-up order; answers the created orders.
     */
    public void commitOrderAll(RequestCommitOrderBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).commitOrderAllForStock(bean)
                .compose(RetrofitClient.<BaseResCallBack<List<CommitOrderBean>>>applySchedulers())
                .compose(mView.<BaseResCallBack<List<CommitOrderBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<CommitOrderBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<CommitOrderBean>> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.commitOrderAllSuccess(back);
                        } else {
                            mView.commitOrderAllFailed(back);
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
