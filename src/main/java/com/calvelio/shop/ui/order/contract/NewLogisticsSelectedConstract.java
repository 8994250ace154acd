package com.calvelio.shop.ui.order.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.home.bean.LogisticsBaseInfoBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The logistics company or dedicated line last used with a store.
 */
public interface NewLogisticsSelectedConstract {

    interface View extends BaseView {
        void getNewLogisticsBaseInfoSuccess(BaseResCallBack<LogisticsBaseInfoBean> callBack);

        void getNewLogisticsBaseInfoFailed(BaseResCallBack<LogisticsBaseInfoBean> callBack);
    }
}
