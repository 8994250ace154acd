/*
 * Sends the snapshot rebuild request and hands the answer to the view's success callback or
 * failure callback.
 */
package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.order.contract.RefreshSnapshotContract;
import com.calvelio.shop.ui.shopcar.bean.RequestShopcarDataBean;

/**
 * Rebuilds the cart snapshot that checkout reads.
 */
public class RefreshSnapshotPresenter extends BasePresenter<RefreshSnapshotContract.View> {

    public RefreshSnapshotPresenter(RefreshSnapshotContract.View view) {
        super(view);
    }

    /**
     * Rebuilds the cart snapshot.
     */
    public void refreshSnapshot(RequestShopcarDataBean bean) {
        // With no view attached nothing is sent, so no callback can reach a missing view.
        if (mView == null) {
            return;
        }
        send(service().refreshSnapshot(bean),
                back -> mView.refreshSnapshotSuccess(back), back -> mView.refreshSnapshotFailed(back));
    }
}
