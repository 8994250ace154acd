package com.calvelio.shop.ui.mine.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.mine.contract.HfiveContract;

/**
 * Presenter of the merchant sign-up H5 entries of the "mine" page; the page builds it but sends
 * nothing through it.
 */
public class HfivePresenter extends BasePresenter<HfiveContract.View> {

    public HfivePresenter(HfiveContract.View view) {
        super(view);
    }
}
