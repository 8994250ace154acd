/*
 * Declares the two view callbacks for the store's own recommended goods; both carry
 * RecommendGoodsBean, the same payload type the other recommendation contract uses.
 */
package com.calvelio.shop.ui.home.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.home.bean.RecommendGoodsBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Goods recommended by the goods' store.
 */
public interface GetRecommendStoreGoodsContract {
    interface View extends BaseView {
        void getRecommendStoreGoodsListSuccess(BaseResCallBack<RecommendGoodsBean> back);
        void getRecommendStoreGoodsListFailed(BaseResCallBack<RecommendGoodsBean> back);
    }
}
