/*
 * Declares the view callbacks for loading a goods' SKU attributes: success carries a
 * GoodsAttrBean, failure only a raw BaseResCallBack.
 */
package com.calvelio.shop.ui.home.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.home.bean.GoodsAttrBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The SKU attributes of a goods.
 */
public interface GetGoodsSkuAttrContract {
    interface View extends BaseView {
        void getGoodsSkuAttrSuccess(BaseResCallBack<GoodsAttrBean> back);
        void getGoodsSkuAttrFailed(BaseResCallBack back);
    }
}
