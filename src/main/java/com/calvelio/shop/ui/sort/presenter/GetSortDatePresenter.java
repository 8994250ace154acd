package com.calvelio.shop.ui.sort.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.calvelio.shop.ui.sort.bean.RequestSortGoodsBean;
import com.calvelio.shop.ui.sort.contract.GetSortDataContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Loads goods lists by sort conditions.
 */
public class GetSortDatePresenter extends BasePresenter<GetSortDataContract.View> {

    public GetSortDatePresenter(GetSortDataContract.View view) {
        super(view);
    }

    /** A page of goods matching the bean's conditions. */
    public void getSearchGoodsList(RequestSortGoodsBean bean) {
        RetrofitClient.getService(ApiService.class).getSearchGoodsList(bean)
                .compose(RetrofitClient.<BaseResCallBack<GoodsListBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<GoodsListBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<GoodsListBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<GoodsListBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if ("K-000000".equals(back.getCode())) {
                            mView.getSearchGoodsListSuccess(back);
                        } else {
                            mView.getSearchGoodsListFailed(back);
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
