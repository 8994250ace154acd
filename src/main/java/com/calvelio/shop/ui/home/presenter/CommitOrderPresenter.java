package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.home.bean.RequestCheckHomeFlagBean;
import com.calvelio.shop.ui.home.bean.RequestCommitOrderBean;
import com.calvelio.shop.ui.home.bean.RequestInvoiceInfoBean;
import com.calvelio.shop.ui.home.bean.RequestNowBuyBean;
import com.calvelio.shop.ui.home.contract.CommitOrderContract;
import com.calvelio.shop.ui.order.Bean.OrderPayDefaultBean;
import com.calvelio.shop.ui.order.Bean.RequestCouponsSelectedBean;
import com.calvelio.shop.ui.order.Bean.RequestGetTransportMoneyBean;

import okhttp3.MultipartBody;

import java.util.List;

/**
 * Requests of the buy-now order confirmation: the items, freight, coupons, invoice options, and
 * the order itself.
 */
public class CommitOrderPresenter extends BasePresenter<CommitOrderContract.View> {

    public CommitOrderPresenter(CommitOrderContract.View view) {
        super(view);
    }

    /** Starts a buy-now order with the bean's items. */
    public void immediateBuy(RequestNowBuyBean bean) {
        send(service().immediateBuy(bean),
                back -> mView.immediateBuySuccess(back), back -> mView.immediateBuyFailed(back));
    }

    /** The user's default logistics info. */
    public void getLogisticsBaseInfo() {
        send(service().getLogisticsBaseInfo(),
                back -> mView.getLogisticsBaseInfoSuccess(back), back -> mView.getLogisticsBaseInfoFailed(back));
    }

    /** Whether home delivery is possible to the bean's address. */
    public void getCheckHomeFlag(RequestCheckHomeFlagBean bean) {
        send(service().getCheckHomeFlag(bean),
                back -> mView.getCheckHomeFlagSuccess(back), back -> mView.getCheckHomeFlagFailed(back));
    }

    /** Places the order. */
    public void commitOrder(RequestCommitOrderBean bean) {
        send(service().commitOrder(bean),
                back -> mView.commitOrderSuccess(back), back -> mView.commitOrderFailed(back));
    }

    /** The order amounts with the bean's coupons applied. */
    public void couponsSelectedComputerOrderMoney(RequestCouponsSelectedBean bean) {
        send(service().couponsSelectedComputerOrderMoney(bean),
                back -> mView.couponsSelectedComputerOrderMoneySuccess(back),
                back -> mView.couponsSelectedComputerOrderMoneyFailed(back));
    }

    /** Freight of each store of the order. */
    public void getTransportMoney(RequestGetTransportMoneyBean bean) {
        send(service().getTransportMoney(bean),
                back -> mView.getTransportMoneySuccess(back), back -> mView.getTransportMoneyFailed(back));
    }

    /** Uploads the order remark images. */
    public void pushEstimateInage(List<MultipartBody.Part> parts) {
        send(service().pushEstimateInage(parts),
                back -> mView.pushEstimateInageSuccess(back), back -> mView.pushEstimateInageFailed(back));
    }

    /** Whether the pay gateway of a channel (e.g. "APP") is open. */
    public void gatewayIsopen(String channel) {
        send(service().gatewayIsopen(channel),
                back -> mView.gatewayIsopenSuccess(back), back -> mView.gatewayIsopenFailed(back));
    }

    /** The goods of the order being confirmed; matchWareHouseFlag limits them to the current warehouse. */
    public void getOrderGoodsInfo(boolean matchWareHouseFlag) {
        send(service().getOrderGoodsInfo(matchWareHouseFlag),
                back -> mView.getOrderGoodsInfoSuccess(back), back -> mView.getOrderGoodsInfoFailed(back));
    }

    /** Invoice options of the order's stores. */
    public void getInvoiceInfo(RequestInvoiceInfoBean bean) {
        send(service().getInvoiceInfo(bean),
                back -> mView.getInvoiceInfoSuccess(back), back -> mView.getInvoiceInfoFailed(back));
    }

    /** Self pick-up points for the order. */
    public void getPickUpStores() {
        send(service().getPickUpStores(),
                back -> mView.getPickUpStoresSuccess(back), back -> mView.getPickUpStoresFailed(back));
    }

    /** Pays the bean's zero-amount orders without a pay channel. */
    public void orderPayDefault(OrderPayDefaultBean bean) {
        send(service().orderPayDefault(bean),
                back -> mView.orderPayDefaultSuccess(back), back -> mView.orderPayDefaultFailed(back));
    }
}
