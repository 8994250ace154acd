package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.bean.IMDetailBean;
import com.calvelio.shop.ui.home.bean.RequestStoreBean;
import com.calvelio.shop.ui.home.contract.GetStoreIMContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Loads the customer-service IM account of a store.
 */
public class GetStoreIMPresenter extends BasePresenter<GetStoreIMContract.View> {

    public GetStoreIMPresenter(GetStoreIMContract.View view) {
        super(view);
    }

    /** The IM account to chat with the store's customer service. */
    public void getTencentIm(RequestStoreBean bean) {
        RetrofitClient.getService(ApiService.class).getTencentIm(bean)
                .compose(RetrofitClient.<BaseResCallBack<IMDetailBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<IMDetailBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<IMDetailBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<IMDetailBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if ("K-000000".equals(back.getCode())) {
                            mView.getTencentListSuccess(back);
                        } else {
                            mView.getTencentListFailed(back);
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
