/*
 * Declares the callbacks of the app message screen in success and failed pairs: the list, one
 * message read, all messages read, and delete.
 */
package com.calvelio.shop.ui.message.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.message.bean.MessageDataBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The user's app messages: the list, marking read, and deleting.
 */
public interface GetMessageListContract {

    interface View extends BaseView {
        /**
         * GetMessageListPresenter.getMessageList reports its answer to this pair.
         */
        void getMessageListSuccess(BaseResCallBack<MessageDataBean> back);

        void getMessageListFailed(BaseResCallBack<MessageDataBean> back);

        void messageReadSuccess(BaseResCallBack back);

        void messageReadFailed(BaseResCallBack back);

        void allmessageReadSuccess(BaseResCallBack back);

        void allmessageReadFailed(BaseResCallBack back);

        void deleteldMessageSuccess(BaseResCallBack back);

        void deleteldMessageFailed(BaseResCallBack back);
    }
}
