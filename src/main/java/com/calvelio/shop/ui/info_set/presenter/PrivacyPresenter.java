/*
 * Presenter for the privacy switch. Both methods send the given request through the shared service
 * and route the response to the view's matching success or failed callback.
 */
package com.calvelio.shop.ui.info_set.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.info_set.Bean.PrivacyBeanReq;
import com.calvelio.shop.ui.info_set.contract.PrivacyContract;

/**
 * The personalised-ads (privacy) switch.
 */
public class PrivacyPresenter extends BasePresenter<PrivacyContract.View> {

    public PrivacyPresenter(PrivacyContract.View view) {
        super(view);
    }

    /**
     * Loads the switch (status 1 on, 0 off).
     */
    public void getPrivacy(PrivacyBeanReq req) {
        // A missing view skips the request entirely rather than sending it with no one to receive
        // the answer.
        if (mView == null) {
            return;
        }
        send(service().getPrivacy(req), back -> mView.getPrivacySuccess(back), back -> mView.getPrivacyFailed(back));
    }

    /**
     * Saves the switch.
     */
    public void savePrivacy(PrivacyBeanReq req) {
        if (mView == null) {
            return;
        }
        send(service().savePrivacy(req), back -> mView.savePrivacySuccess(back), back -> mView.savePrivacyFailed(back));
    }
}
