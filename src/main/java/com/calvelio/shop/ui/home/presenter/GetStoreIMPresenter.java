package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.home.bean.RequestStoreBean;
import com.calvelio.shop.ui.home.contract.GetStoreIMContract;

/**
 * Loads the customer-service IM account of a store.
 */
public class GetStoreIMPresenter extends BasePresenter<GetStoreIMContract.View> {

    public GetStoreIMPresenter(GetStoreIMContract.View view) {
        super(view);
    }

    /** The IM account to chat with the store's customer service. */
    public void getTencentIm(RequestStoreBean bean) {
        send(service().getTencentIm(bean),
                back -> mView.getTencentListSuccess(back), back -> mView.getTencentListFailed(back));
    }
}
