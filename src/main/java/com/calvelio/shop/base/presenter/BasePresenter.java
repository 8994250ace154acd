package com.calvelio.shop.base.presenter;

import com.calvelio.shop.base.view.BaseView;

/**
 * Holds the view a presenter reports to; the screen attaches it on creation and detaches it when
 * it goes away.
 */
public class BasePresenter<V extends BaseView> {

    protected V mView;

    public BasePresenter() {
    }

    public BasePresenter(V view) {
        this.mView = view;
    }

    public void attachView(V view) {
        this.mView = view;
    }

    public void deathView() {
        this.mView = null;
    }
}
