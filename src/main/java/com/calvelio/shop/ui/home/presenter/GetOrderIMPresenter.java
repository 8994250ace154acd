package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.home.contract.GetOrderIMContract;

/**
 * Presenter of the IM account of an order's store; the confirm screen builds it but sends nothing
 * through it.
 */
public class GetOrderIMPresenter extends BasePresenter<GetOrderIMContract.View> {

    public GetOrderIMPresenter(GetOrderIMContract.View view) {
        super(view);
    }
}
