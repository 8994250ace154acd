/*
 * Declares the callbacks a cart-checkout screen implements, as a success and a failure method for
 * each of five requests. Each callback gets the whole BaseResCallBack, typed by what that
 * request's answer carries.
 */
package com.calvelio.shop.ui.order.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.home.bean.CheckHomeFlagBean;
import com.calvelio.shop.ui.home.bean.LogisticsBaseInfoBean;
import com.calvelio.shop.ui.home.bean.PreCommitOrder_OrderGoodsInfoBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * Cart checkout: the goods to confirm, home-delivery and fee checks, and remark images.
 */
public interface CommitOrderAllContract {

    interface View extends BaseView {
        void getOrderAllGoodsInfoSuccess(BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> callBack);

        void getOrderAllGoodsInfoFailed(BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> callBack);

        void getCheckHomeFlagSuccess(BaseResCallBack<CheckHomeFlagBean> callBack);

        void getCheckHomeFlagFailed(BaseResCallBack<CheckHomeFlagBean> callBack);

        void getLogisticsBaseInfoSuccess(BaseResCallBack<LogisticsBaseInfoBean> callBack);

        void getLogisticsBaseInfoFailed(BaseResCallBack<LogisticsBaseInfoBean> callBack);

        /**
         * The fee check answers with a bare Integer and not a bean.
         */
        void checkAddressIsFeeSuccess(BaseResCallBack<Integer> callBack);

        void checkAddressIsFeeFailed(BaseResCallBack<Integer> callBack);

        /**
         * Image uploads answer with a list of strings.
         */
        void pushEstimateInageSuccess(BaseResCallBack<List<String>> callBack);

        void pushEstimateInageFailed(BaseResCallBack<List<String>> callBack);
    }
}
