package com.calvelio.shop.ui.mine.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.mine.Bean.RequestFollowBean;
import com.calvelio.shop.ui.mine.contract.GetStoreFollowStatusContract;

/**
 * Asks whether the customer follows a store.
 */
public class GetStoreFollowStatusPresenter extends BasePresenter<GetStoreFollowStatusContract.View> {

    public GetStoreFollowStatusPresenter(GetStoreFollowStatusContract.View view) {
        super(view);
    }

    /** The follow state of the bean's store for the bean's customer. */
    public void getGoodsFollowStatus(RequestFollowBean bean) {
        send(service().getStoreFollowStatus(bean),
                back -> mView.getGoodsFollowStatusSuccess(back), back -> mView.getGoodsFollowStatusFailed(back));
    }
}
