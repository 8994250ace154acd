/*
 * Sends the follow and unfollow requests for stores through the base presenter's send, passing one
 * lambda that calls the view's success callback and one that calls its failure callback.
 */
package com.calvelio.shop.ui.mine.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.mine.Bean.RequestDeleteFollowBean;
import com.calvelio.shop.ui.mine.Bean.RequestFollowBean;
import com.calvelio.shop.ui.mine.contract.AddDeleStoreFollowContract;

/**
 * Follows and unfollows stores.
 */
public class AddDeleStoreFollowPresenter extends BasePresenter<AddDeleStoreFollowContract.View> {

    public AddDeleStoreFollowPresenter(AddDeleStoreFollowContract.View view) {
        super(view);
    }

    /** Follows the bean's store. */
    public void addCustomerFollow(RequestFollowBean bean) {
        // The first lambda forwards to the success method and the second to the failure method,
        // each handing over the response unchanged.
        send(service().addCustomerFollow(bean),
                back -> mView.addCustomerFollowSuccess(back), back -> mView.addCustomerFollowFailed(back));
    }

    /** Stops following the bean's stores. */
    public void deleteCustomerFollow(RequestDeleteFollowBean bean) {
        send(service().deleteCustomerFollow(bean),
                back -> mView.deleteCustomerFollowSuccess(back), back -> mView.deleteCustomerFollowFailed(back));
    }
}
