/*
 * Declares the two callbacks a screen implements for a goods-list answer; GetSortDatePresenter
 * calls the success or failed one with the wrapped response.
 */
package com.calvelio.shop.ui.sort.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Goods lists by sort conditions.
 */
public interface GetSortDataContract {
    interface View extends BaseView {
        void getSearchGoodsListSuccess(BaseResCallBack<GoodsListBean> back);
        void getSearchGoodsListFailed(BaseResCallBack<GoodsListBean> back);
    }
}
