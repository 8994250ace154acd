/*
 * Declares the callbacks a view gets back from following and unfollowing stores, with one success
 * and one failure method for each of the two requests, each given the whole response.
 */
package com.calvelio.shop.ui.mine.contract;

import com.calvelio.shop.base.view.BaseView;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Following and unfollowing stores.
 */
public interface AddDeleStoreFollowContract {
    interface View extends BaseView {
        void addCustomerFollowSuccess(BaseResCallBack back);
        void addCustomerFollowFailed(BaseResCallBack back);
        void deleteCustomerFollowSuccess(BaseResCallBack back);
        void deleteCustomerFollowFailed(BaseResCallBack back);
    }
}
