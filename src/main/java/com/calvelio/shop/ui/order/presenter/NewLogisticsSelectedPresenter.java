package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.bean.LogisticsBaseInfoBean;
import com.calvelio.shop.ui.order.contract.NewLogisticsSelectedConstract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The logistics company or dedicated line last used with a store.
 */
public class NewLogisticsSelectedPresenter extends BasePresenter<NewLogisticsSelectedConstract.View> {

    private static final String SUCCESS = "K-000000";

    public NewLogisticsSelectedPresenter(NewLogisticsSelectedConstract.View view) {
        super(view);
    }

    /**
     * Loads the last logistics choice for a store; type is the delivery kind being chosen.
     */
    public void getNewLogisticsBaseInfo(int storeId, int type) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getNewLogisticsBaseInfo(storeId, type)
                .compose(RetrofitClient.<BaseResCallBack<LogisticsBaseInfoBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<LogisticsBaseInfoBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<LogisticsBaseInfoBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<LogisticsBaseInfoBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.getNewLogisticsBaseInfoSuccess(back);
                        } else {
                            mView.getNewLogisticsBaseInfoFailed(back);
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
