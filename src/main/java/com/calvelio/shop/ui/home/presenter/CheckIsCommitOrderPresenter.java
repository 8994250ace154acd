package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.home.contract.CheckIsCommitOrderContract;

/**
 * Asks whether the user may place an order now.
 */
public class CheckIsCommitOrderPresenter extends BasePresenter<CheckIsCommitOrderContract.View> {

    public CheckIsCommitOrderPresenter(CheckIsCommitOrderContract.View view) {
        super(view);
    }

    /** Whether an order may be placed now. */
    public void checkIsCommitOrder() {
        send(service().checkIsCommitOrder(),
                back -> mView.checkIsCommitOrderSuccess(back), back -> mView.checkIsCommitOrderFailed(back));
    }
}
