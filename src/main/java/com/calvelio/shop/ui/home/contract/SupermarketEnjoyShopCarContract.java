/*
 * Declares the supermarket counterparts of the cart callbacks: single POST, single PUT and
 * multi-item adds, each as a Success and Failed pair with raw payloads.
 */
package com.calvelio.shop.ui.home.contract;

import com.calvelio.shop.base.view.BaseView;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Adding supermarket goods to the cart.
 */
public interface SupermarketEnjoyShopCarContract {
    interface View extends BaseView {
        void singleEnjoyShopCarForPOSTToSupermarketSuccess(BaseResCallBack back);
        void singleEnjoyShopCarForPOSTToSupermarketFailed(BaseResCallBack back);
        void singleEnjoyShopCarForPUTToSupermarketSuccess(BaseResCallBack back);
        void singleEnjoyShopCarForPUTToSupermarketFailed(BaseResCallBack back);
        void moreShopEnjoyShopCarForSupermarketSuccess(BaseResCallBack back);
        void moreShopEnjoyShopCarForSupermarketFailed(BaseResCallBack back);
    }
}
