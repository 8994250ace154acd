/*
 * Declares the two callbacks a view gets back from the follow-state query; success and failure
 * both carry a response typed with FollowStatusBean.
 */
package com.calvelio.shop.ui.mine.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.mine.Bean.FollowStatusBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Whether the customer follows a store.
 */
public interface GetStoreFollowStatusContract {
    interface View extends BaseView {
        void getGoodsFollowStatusSuccess(BaseResCallBack<FollowStatusBean> back);
        void getGoodsFollowStatusFailed(BaseResCallBack<FollowStatusBean> back);
    }
}
