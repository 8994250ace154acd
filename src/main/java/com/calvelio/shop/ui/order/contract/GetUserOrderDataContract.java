/*
 * Declares the callbacks of the user's order list. View holds a success and failure pair for each
 * action the list offers. PayOrderView is a separate pair for the check before payment, so a
 * screen can implement that check alone. Each callback gets the whole BaseResCallBack, typed by
 * the answer's body where there is one.
 */
package com.calvelio.shop.ui.order.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.home.bean.CommitOrderBean;
import com.calvelio.shop.ui.home.bean.MarketingSingleGoodsResponse;
import com.calvelio.shop.ui.order.Bean.CheckOrderQuitBean;
import com.calvelio.shop.ui.order.Bean.CheckReturn;
import com.calvelio.shop.ui.order.Bean.MergeOrderInfoBean;
import com.calvelio.shop.ui.order.Bean.UserOrderDataBean;
import com.calvelio.shop.ui.shopcar.bean.CheckStockAndPurchaseResponse;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * The user's orders and what can be done with one: cancel, pay, refund checks, re-buy, merged
 * orders and the offline-payment voucher. PayOrderView takes the check before paying.
 */
public interface GetUserOrderDataContract {

    interface View extends BaseView {
        void getUserOrderSuccess(BaseResCallBack<UserOrderDataBean> callBack);

        void getUserOrderFailed(BaseResCallBack<UserOrderDataBean> callBack);

        /**
         * Cancel, zero-price payment, both add-to-shopcar requests and saveCcbImage answer with
         * the raw BaseResCallBack and carry no typed body.
         */
        void cancelOrderSuccess(BaseResCallBack callBack);

        void cancelOrderFailed(BaseResCallBack callBack);

        /**
         * oderListForGOPay answers with a single CommitOrderBean, while placing a cart order
         * answers with a list of them.
         */
        void oderListForGOPaySuccess(BaseResCallBack<CommitOrderBean> callBack);

        void oderListForGOPayFailed(BaseResCallBack<CommitOrderBean> callBack);

        void checkOrderIsQuitSuccess(BaseResCallBack<List<CheckOrderQuitBean>> callBack);

        void checkOrderIsQuitFailed(BaseResCallBack<List<CheckOrderQuitBean>> callBack);

        /**
         * CheckReturn is also the answer type of the snapshot rebuild.
         */
        void checkReturnSuccess(BaseResCallBack<CheckReturn> callBack);

        void checkReturnFailed(BaseResCallBack<CheckReturn> callBack);

        void getMergeOrderInfoSuccess(BaseResCallBack<List<MergeOrderInfoBean>> callBack);

        void getMergeOrderInfoFailed(BaseResCallBack<List<MergeOrderInfoBean>> callBack);

        void orderPayDefaultSuccess(BaseResCallBack callBack);

        void orderPayDefaultFailed(BaseResCallBack callBack);

        void devanningMergeOrderAginAdd2ShopcarSuccess(BaseResCallBack callBack);

        void devanningMergeOrderAginAdd2ShopcarFailed(BaseResCallBack callBack);

        void saveCcbImageSuccess(BaseResCallBack callBack);

        void saveCcbImageFailed(BaseResCallBack callBack);

        void goodsDetail_AddGoods2ShopCarSuccess(BaseResCallBack callBack);

        void goodsDetail_AddGoods2ShopCarFailed(BaseResCallBack callBack);

        /**
         * The stock and purchase check shares its response type with PayOrderView's check before
         * payment.
         */
        void checkStockAndPurchaseSuccess(BaseResCallBack<CheckStockAndPurchaseResponse> callBack);

        void checkStockAndPurchaseFailed(BaseResCallBack<CheckStockAndPurchaseResponse> callBack);

        /**
         * The batch answer is a list, like the quit check and the merged-order info and unlike the
         * other typed answers here.
         */
        void optimalMarketingGoodsBatchSuccess(BaseResCallBack<List<MarketingSingleGoodsResponse>> callBack);

        void optimalMarketingGoodsBatchFailed(BaseResCallBack<List<MarketingSingleGoodsResponse>> callBack);
    }

    interface PayOrderView extends BaseView {
        void checkPayOrderSuccess(BaseResCallBack<CheckStockAndPurchaseResponse> callBack);

        void checkPayOrderFailed(BaseResCallBack<CheckStockAndPurchaseResponse> callBack);
    }
}
