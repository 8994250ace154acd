/*
 * Declares the view callbacks for adding goods to the cart: a pair each for single POST, single
 * PUT and a multi-item add, all with raw payloads.
 */
package com.calvelio.shop.ui.home.contract;

import com.calvelio.shop.base.view.BaseView;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Adding goods to the cart, one by one or several at once.
 */
public interface NewEnjoyShopCarContract {
    interface View extends BaseView {
        void singleEnjoyShopCarForPOSTSuccess(BaseResCallBack back);
        void singleEnjoyShopCarForPOSTFailed(BaseResCallBack back);
        void singleEnjoyShopCarForPUTSuccess(BaseResCallBack back);
        void singleEnjoyShopCarForPUTFailed(BaseResCallBack back);
        void moreShopEnjoyShopCarSuccess(BaseResCallBack back);
        void moreShopEnjoyShopCarFailed(BaseResCallBack back);
    }
}
