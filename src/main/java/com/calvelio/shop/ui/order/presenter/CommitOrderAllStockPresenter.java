package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.bean.PreCommitOrder_OrderGoodsInfoBean;
import com.calvelio.shop.ui.order.contract.CommitOrderAllContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Checkout of the stock-up (囤货) list: the goods to confirm.
 */
public class CommitOrderAllStockPresenter extends BasePresenter<CommitOrderAllContract.View> {

    private static final String SUCCESS = "K-000000";

    public CommitOrderAllStockPresenter(CommitOrderAllContract.View view) {
        super(view);
    }

    /**
     * Loads the checked stock-up goods to confirm, grouped by store; matchWareHouseFlag limits them
     * to the current warehouse.
     */
    public void getOrderAllGoodsInfo(boolean matchWareHouseFlag) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getOrderAllGoodsInfoForStock(matchWareHouseFlag)
                .compose(RetrofitClient.<BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.getOrderAllGoodsInfoSuccess(back);
                        } else {
                            mView.getOrderAllGoodsInfoFailed(back);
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
