/*
 * Callbacks a devanning screen implements for adding unpacked goods to the cart: a success and a
 * failure method for a single add by POST, a single add by PUT, and a multi-goods add, each given
 * the raw answer.
 */
package com.calvelio.shop.ui.devanning.contract;

import com.calvelio.shop.base.view.BaseView;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Adding unpacked (拆箱) goods to the cart.
 */
public interface NewEnjoyDevanningContract {
    interface View extends BaseView {
        void singleEnjoyDevanningForPOSTSuccess(BaseResCallBack back);
        void singleEnjoyDevanningForPOSTFailed(BaseResCallBack back);
        void singleEnjoyDevanningForPUTSuccess(BaseResCallBack back);
        void singleEnjoyDevanningForPUTFailed(BaseResCallBack back);
        void moreShopEnjoyDevanningSuccess(BaseResCallBack back);
        void moreShopEnjoyDevanningFailed(BaseResCallBack back);
    }
}
