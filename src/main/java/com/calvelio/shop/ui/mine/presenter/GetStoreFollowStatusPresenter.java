package com.calvelio.shop.ui.mine.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.mine.Bean.FollowStatusBean;
import com.calvelio.shop.ui.mine.Bean.RequestFollowBean;
import com.calvelio.shop.ui.mine.contract.GetStoreFollowStatusContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Asks whether the customer follows a store.
 */
public class GetStoreFollowStatusPresenter extends BasePresenter<GetStoreFollowStatusContract.View> {

    public GetStoreFollowStatusPresenter(GetStoreFollowStatusContract.View view) {
        super(view);
    }

    /** The follow state of the bean's store for the bean's customer. */
    public void getGoodsFollowStatus(RequestFollowBean bean) {
        RetrofitClient.getService(ApiService.class).getStoreFollowStatus(bean)
                .compose(RetrofitClient.<BaseResCallBack<FollowStatusBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<FollowStatusBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<FollowStatusBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<FollowStatusBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if ("K-000000".equals(back.getCode())) {
                            mView.getGoodsFollowStatusSuccess(back);
                        } else {
                            mView.getGoodsFollowStatusFailed(back);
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
