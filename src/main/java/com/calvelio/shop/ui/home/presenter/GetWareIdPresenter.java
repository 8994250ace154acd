package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.home.bean.RequestGetWareIdBean;
import com.calvelio.shop.ui.home.contract.GetWareIdContract;

/**
 * Loads the warehouse that serves a city.
 */
public class GetWareIdPresenter extends BasePresenter<GetWareIdContract.View> {

    public GetWareIdPresenter(GetWareIdContract.View view) {
        super(view);
    }

    /** The warehouse of the bean's city. */
    public void getWareId(RequestGetWareIdBean bean) {
        send(service().getWareId(bean), back -> mView.getWareIdSuccess(back), back -> mView.getWareIdFailed(back));
    }
}
