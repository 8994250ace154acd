package com.calvelio.shop.ui.sort.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.sort.bean.RequestSortGoodsBean;
import com.calvelio.shop.ui.sort.contract.GetSortDataContract;

/**
 * Loads goods lists by sort conditions.
 */
public class GetSortDatePresenter extends BasePresenter<GetSortDataContract.View> {

    public GetSortDatePresenter(GetSortDataContract.View view) {
        super(view);
    }

    /** A page of goods matching the bean's conditions. */
    public void getSearchGoodsList(RequestSortGoodsBean bean) {
        send(service().getSearchGoodsList(bean),
                back -> mView.getSearchGoodsListSuccess(back), back -> mView.getSearchGoodsListFailed(back));
    }
}
