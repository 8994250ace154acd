package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.order.contract.CheckPayOrderContract;

/**
 * Merged payment of the unpaid orders under one parent order.
 */
public class CheckPayOrderPresenter extends BasePresenter<CheckPayOrderContract.View> {

    public CheckPayOrderPresenter(CheckPayOrderContract.View view) {
        super(view);
    }

    /**
     * Asks whether the orders under a parent order are paid together (0 = no).
     */
    public void queryMergePay(String parentId) {
        if (mView == null) {
            return;
        }
        send(service().queryMergePay(parentId),
                back -> mView.queryMergePaySuccess(back), back -> mView.queryMergePayFailed(back));
    }

    /**
     * Loads the orders that would be paid together under a parent order.
     */
    public void queryMergePaidList(String parentId) {
        if (mView == null) {
            return;
        }
        send(service().queryMergePaidList(parentId),
                back -> mView.queryMergePaidListSuccess(back), back -> mView.queryMergePaidListFailed(back));
    }

    /**
     * Stops paying the orders under a parent order together.
     */
    public void cancelMergePay(String parentId) {
        if (mView == null) {
            return;
        }
        send(service().cancelMergePay(parentId),
                back -> mView.cancelMergePaySuccess(back), back -> mView.cancelMergePayListFailed(back));
    }
}
