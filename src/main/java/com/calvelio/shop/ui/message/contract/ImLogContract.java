/*
 * ImLogPresenter.tencentImLog reports the server's answer to one of these two callbacks; the
 * answer type UnReadMsgBean has no fields.
 */
package com.calvelio.shop.ui.message.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.message.bean.UnReadMsgBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Reporting a failed IM login to the server.
 */
public interface ImLogContract {

    interface View extends BaseView {
        void tencentImLogSuccess(BaseResCallBack<UnReadMsgBean> callBack);

        void tencentImLogFailed(BaseResCallBack<UnReadMsgBean> callBack);
    }
}
