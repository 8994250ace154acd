/*
 * Declares the two view callbacks for a recommended-goods request; success and failure both
 * receive the response typed as RecommendGoodsBean.
 */
package com.calvelio.shop.ui.home.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.home.bean.RecommendGoodsBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Goods recommended beside a goods.
 */
public interface GetRecommendGoodsContract {
    interface View extends BaseView {
        void getRecommendGoodsListSuccess(BaseResCallBack<RecommendGoodsBean> back);
        void getRecommendGoodsListFailed(BaseResCallBack<RecommendGoodsBean> back);
    }
}
