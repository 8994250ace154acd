/*
 * Declares every callback the buy-now confirm screen receives while it loads goods, pick-up
 * stores, invoice info, freight, logistics and coupons, then places the order. Each request has a
 * Success and a Failed method, fifteen pairs in all, and both halves of a pair take the same
 * BaseResCallBack type.
 */
package com.calvelio.shop.ui.home.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.home.bean.CheckHomeFlagBean;
import com.calvelio.shop.ui.home.bean.CommitOrderBean;
import com.calvelio.shop.ui.home.bean.InvoiceInfoBean;
import com.calvelio.shop.ui.home.bean.LogisticsBaseInfoBean;
import com.calvelio.shop.ui.home.bean.PreCommitOrder_OrderGoodsInfoBean;
import com.calvelio.shop.ui.home.bean.SelfPickUpPositionBean;
import com.calvelio.shop.ui.order.Bean.CouponsSelectedBean;
import com.calvelio.shop.ui.order.Bean.TransportMoneyBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * Confirming and placing a buy-now order from the goods detail.
 */
public interface CommitOrderContract {
    /**
     * Because a Failed method gets the same typed wrapper as its Success twin, a failure handler
     * can still read whatever the server returned.
     */
    interface View extends BaseView {
        /**
         * immediateBuy, orderPayDefault and delectedSecondKillGoods take a raw BaseResCallBack, so
         * their payload type is not checked at compile time.
         */
        void immediateBuySuccess(BaseResCallBack back);
        void immediateBuyFailed(BaseResCallBack back);
        void gatewayIsopenSuccess(BaseResCallBack<Boolean> back);
        void gatewayIsopenFailed(BaseResCallBack<Boolean> back);
        void getOrderGoodsInfoSuccess(BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> back);
        void getOrderGoodsInfoFailed(BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> back);
        void getPickUpStoresSuccess(BaseResCallBack<SelfPickUpPositionBean> back);
        void getPickUpStoresFailed(BaseResCallBack<SelfPickUpPositionBean> back);
        /**
         * Invoice info arrives as a List of InvoiceInfoBean, the list form fitting a request whose
         * companyInfoIds can name several companies.
         */
        void getInvoiceInfoSuccess(BaseResCallBack<List<InvoiceInfoBean>> back);
        void getInvoiceInfoFailed(BaseResCallBack<List<InvoiceInfoBean>> back);
        void getCheckHomeFlagSuccess(BaseResCallBack<CheckHomeFlagBean> back);
        void getCheckHomeFlagFailed(BaseResCallBack<CheckHomeFlagBean> back);
        void getTransportMoneySuccess(BaseResCallBack<List<TransportMoneyBean>> back);
        void getTransportMoneyFailed(BaseResCallBack<List<TransportMoneyBean>> back);
        /**
         * pushEstimateInage answers with a list of strings rather than a bean.
         */
        void pushEstimateInageSuccess(BaseResCallBack<List<String>> back);
        void pushEstimateInageFailed(BaseResCallBack<List<String>> back);
        void getLogisticsBaseInfoSuccess(BaseResCallBack<LogisticsBaseInfoBean> back);
        void getLogisticsBaseInfoFailed(BaseResCallBack<LogisticsBaseInfoBean> back);
        void commitOrderSuccess(BaseResCallBack<List<CommitOrderBean>> back);
        void commitOrderFailed(BaseResCallBack<List<CommitOrderBean>> back);
        void couponsSelectedComputerOrderMoneySuccess(BaseResCallBack<CouponsSelectedBean> back);
        void couponsSelectedComputerOrderMoneyFailed(BaseResCallBack<CouponsSelectedBean> back);
        void orderPayDefaultSuccess(BaseResCallBack back);
        void orderPayDefaultFailed(BaseResCallBack back);
        /**
         * checkAddressIsFeer answers with a bare Integer.
         */
        void checkAddressIsFeerSuccess(BaseResCallBack<Integer> back);
        void checkAddressIsFeerFailed(BaseResCallBack<Integer> back);
        /**
         * getOrderAllGoodsInfo uses the same PreCommitOrder_OrderGoodsInfoBean payload as
         * getOrderGoodsInfo, so one parser can serve both.
         */
        void getOrderAllGoodsInfoSuccess(BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> back);
        void getOrderAllGoodsInfoFailed(BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> back);
        void delectedSecondKillGoodsSuccess(BaseResCallBack back);
        void delectedSecondKillGoodsFailed(BaseResCallBack back);
    }
}
