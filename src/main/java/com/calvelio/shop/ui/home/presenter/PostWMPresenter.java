package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.contract.PostWMContract;
import com.calvelio.shop.ui.info_set.Bean.RequestWmBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Reports page visits for statistics.
 */
public class PostWMPresenter extends BasePresenter<PostWMContract.View> {

    public PostWMPresenter(PostWMContract.View view) {
        super(view);
    }

    /** Records one page visit. */
    public void postWM(RequestWmBean bean) {
        RetrofitClient.getService(ApiService.class).postWM(bean)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(mView.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (mView == null) {
                            return;
                        }
                        if ("K-000000".equals(back.getCode())) {
                            mView.postWMSuccess(back);
                        } else {
                            mView.postWMFailed(back);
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
