/*
 * Declares the callbacks for the merchant sign-up H5 entries: contract state, contract video,
 * whether the entry is shown, video categories and video lists, each with a success and a failure
 * method. Every failure method except getShowStatusFailed takes an untyped response, as do both
 * category and list callbacks.
 */
package com.calvelio.shop.ui.mine.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.mine.Bean.ContractStatusEntity;
import com.calvelio.shop.ui.mine.Bean.ContractVideoBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The merchant sign-up H5 pages of the "mine" page: contract state, tutorial videos and whether
 * the entry is shown.
 */
public interface HfiveContract {
    interface View extends BaseView {
        void contractStatusSuccess(BaseResCallBack<ContractStatusEntity> back);
        void contractStatusFailed(BaseResCallBack back);
        void contractVideoSuccess(BaseResCallBack<ContractVideoBean> back);
        void contractVideoFailed(BaseResCallBack back);
        void getShowStatusSuccess(BaseResCallBack<Integer> back);
        void getShowStatusFailed(BaseResCallBack<Integer> back);
        void getVideoCateSuccess(BaseResCallBack back);
        void getVideoCateFailed(BaseResCallBack back);
        void getVideoListSuccess(BaseResCallBack back);
        void getVideoListFailed(BaseResCallBack back);
    }
}
