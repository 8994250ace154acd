/*
 * Declares the view callbacks for looking up a city's warehouses; success and failure both carry
 * the response typed as WareIdBean.
 */
package com.calvelio.shop.ui.home.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.home.bean.WareIdBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The warehouse serving a city.
 */
public interface GetWareIdContract {
    interface View extends BaseView {
        void getWareIdSuccess(BaseResCallBack<WareIdBean> back);
        void getWareIdFailed(BaseResCallBack<WareIdBean> back);
    }
}
