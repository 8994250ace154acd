/*
 * Declares the success and failure callbacks a view gets after loading a store's goods; both carry
 * the response typed as GoodsDetailBean.
 */
package com.calvelio.shop.ui.home.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * A goods (SPU) of a store.
 */
public interface GetGoodsStoreSpuContract {
    interface View extends BaseView {
        void getGoodsStoreSpuSuccess(BaseResCallBack<GoodsDetailBean> back);
        void getGoodsStoreSpuFailed(BaseResCallBack<GoodsDetailBean> back);
    }
}
