/*
 * Sends one visit record through the shared send helper, which routes the reply to postWMSuccess
 * or postWMFailed on the view.
 */
package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.home.contract.PostWMContract;
import com.calvelio.shop.ui.info_set.Bean.RequestWmBean;

/**
 * Reports page visits for statistics.
 */
public class PostWMPresenter extends BasePresenter<PostWMContract.View> {

    /**
     * The view given here is the mView that receives both callbacks.
     */
    public PostWMPresenter(PostWMContract.View view) {
        super(view);
    }

    /** Records one page visit. */
    public void postWM(RequestWmBean bean) {
        send(service().postWM(bean), back -> mView.postWMSuccess(back), back -> mView.postWMFailed(back));
    }
}
