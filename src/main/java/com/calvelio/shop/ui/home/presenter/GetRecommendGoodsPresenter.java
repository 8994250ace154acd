package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.home.contract.GetRecommendGoodsContract;

/**
 * Presenter of goods recommended beside a goods; the detail screen builds it but sends nothing
 * through it.
 */
public class GetRecommendGoodsPresenter extends BasePresenter<GetRecommendGoodsContract.View> {

    public GetRecommendGoodsPresenter(GetRecommendGoodsContract.View view) {
        super(view);
    }
}
