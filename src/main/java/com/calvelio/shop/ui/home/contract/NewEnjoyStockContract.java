/*
 * Declares the view callbacks for the stock-up list, one pair each for single POST, single PUT and
 * multi-item adds, all with raw payloads.
 */
package com.calvelio.shop.ui.home.contract;

import com.calvelio.shop.base.view.BaseView;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Adding goods to the stock-up (囤货) list.
 */
public interface NewEnjoyStockContract {
    interface View extends BaseView {
        void singleEnjoyStockForPOSTSuccess(BaseResCallBack back);
        void singleEnjoyStockForPOSTFailed(BaseResCallBack back);
        void singleEnjoyStockForPUTSuccess(BaseResCallBack back);
        void singleEnjoyStockForPUTFailed(BaseResCallBack back);
        void moreShopEnjoyStockSuccess(BaseResCallBack back);
        void moreShopEnjoyStockFailed(BaseResCallBack back);
    }
}
