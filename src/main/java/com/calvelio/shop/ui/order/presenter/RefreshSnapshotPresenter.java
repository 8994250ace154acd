package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.order.Bean.CheckReturn;
import com.calvelio.shop.ui.order.contract.RefreshSnapshotContract;
import com.calvelio.shop.ui.shopcar.bean.RequestShopcarDataBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Rebuilds the cart snapshot that checkout reads.
 */
public class RefreshSnapshotPresenter extends BasePresenter<RefreshSnapshotContract.View> {

    private static final String SUCCESS = "K-000000";

    public RefreshSnapshotPresenter(RefreshSnapshotContract.View view) {
        super(view);
    }

    /**
     * Rebuilds the cart snapshot.
     */
    public void refreshSnapshot(RequestShopcarDataBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).refreshSnapshot(bean)
                .compose(RetrofitClient.<BaseResCallBack<CheckReturn>>applySchedulers())
                .compose(mView.<BaseResCallBack<CheckReturn>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<CheckReturn>>() {
                    @Override
                    public void onNext(BaseResCallBack<CheckReturn> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.refreshSnapshotSuccess(back);
                        } else {
                            mView.refreshSnapshotFailed(back);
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
