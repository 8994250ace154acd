package com.calvelio.shop.ui.stockUp.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.stockUp.contract.CheckIsStockUpContract;

/**
 * Presenter of the stock-up switch of the "mine" page; the page builds it but sends nothing
 * through it.
 */
public class CheckIsStockUpPresenter extends BasePresenter<CheckIsStockUpContract.View> {

    public CheckIsStockUpPresenter(CheckIsStockUpContract.View view) {
        super(view);
    }
}
