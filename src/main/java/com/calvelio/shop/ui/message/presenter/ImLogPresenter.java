package com.calvelio.shop.ui.message.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.message.bean.ImLogReq;
import com.calvelio.shop.ui.message.contract.ImLogContract;

/**
 * Reports a failed IM login to the server.
 */
public class ImLogPresenter extends BasePresenter<ImLogContract.View> {

    public ImLogPresenter(ImLogContract.View view) {
        super(view);
    }

    /**
     * Reports a failed IM login (account, error, signature).
     */
    public void tencentImLog(ImLogReq req) {
        if (mView == null) {
            return;
        }
        send(service().tencentImLog(req),
                back -> mView.tencentImLogSuccess(back), back -> mView.tencentImLogFailed(back));
    }
}
