/*
 * Presenter that requests the user's delivery addresses through the shared service. It hands the
 * response to the view's success or failed callback.
 */
package com.calvelio.shop.ui.info_set.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.info_set.contract.GetAddressContract;

/**
 * The user's delivery addresses.
 */
public class GetAllAddressPresenter extends BasePresenter<GetAddressContract.GetAllAddressView> {

    public GetAllAddressPresenter(GetAddressContract.GetAllAddressView view) {
        super(view);
    }

    /**
     * Loads the user's delivery addresses.
     */
    public void GetAllAddress() {
        // With no view attached there is nobody to notify, so no request is sent.
        if (mView == null) {
            return;
        }
        send(service().getAllAddress(),
                back -> mView.GetAllAddressSuccess(back), back -> mView.GetAllAddressFailed(back));
    }
}
