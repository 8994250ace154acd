package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.bean.RequestGetWareIdBean;
import com.calvelio.shop.ui.home.bean.WareIdBean;
import com.calvelio.shop.ui.home.contract.GetWareIdContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Loads the warehouse that serves a city.
 */
public class GetWareIdPresenter extends BasePresenter<GetWareIdContract.View> {

    public GetWareIdPresenter(GetWareIdContract.View view) {
        super(view);
    }

    /** The warehouse of the bean's city. */
    public void getWareId(RequestGetWareIdBean bean) {
        RetrofitClient.getService(ApiService.class).getWareId(bean)
                .compose(RetrofitClient.<BaseResCallBack<WareIdBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<WareIdBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<WareIdBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<WareIdBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if ("K-000000".equals(back.getCode())) {
                            mView.getWareIdSuccess(back);
                        } else {
                            mView.getWareIdFailed(back);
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
