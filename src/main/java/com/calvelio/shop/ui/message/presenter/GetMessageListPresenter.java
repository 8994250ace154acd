/*
 * Sends one page request for the user's app messages and hands the answer to the view's
 * getMessageList callbacks.
 */
package com.calvelio.shop.ui.message.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.message.bean.RequestMessageBean;
import com.calvelio.shop.ui.message.contract.GetMessageListContract;

/**
 * The user's app messages.
 */
public class GetMessageListPresenter extends BasePresenter<GetMessageListContract.View> {

    public GetMessageListPresenter(GetMessageListContract.View view) {
        super(view);
    }

    /**
     * Loads a page of the user's messages.
     */
    public void getMessageList(RequestMessageBean bean) {
        // Without a view there is nowhere to report the answer, so the request is not sent.
        if (mView == null) {
            return;
        }
        // Success and failure go to separate callbacks, so the view never has to tell them apart
        // itself.
        send(service().getMessageList(bean),
                back -> mView.getMessageListSuccess(back), back -> mView.getMessageListFailed(back));
    }
}
