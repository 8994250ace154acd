package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.order.contract.NewLogisticsSelectedConstract;

/**
 * The logistics company or dedicated line last used with a store.
 */
public class NewLogisticsSelectedPresenter extends BasePresenter<NewLogisticsSelectedConstract.View> {

    public NewLogisticsSelectedPresenter(NewLogisticsSelectedConstract.View view) {
        super(view);
    }

    /**
     * Loads the last logistics choice for a store; type is the delivery kind being chosen.
     */
    public void getNewLogisticsBaseInfo(int storeId, int type) {
        if (mView == null) {
            return;
        }
        send(service().getNewLogisticsBaseInfo(storeId, type),
                back -> mView.getNewLogisticsBaseInfoSuccess(back), back -> mView.getNewLogisticsBaseInfoFailed(back));
    }
}
