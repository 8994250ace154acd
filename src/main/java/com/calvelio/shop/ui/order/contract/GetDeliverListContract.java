/*
 * Declares the callbacks of a delivery-way screen, a success and a failure method for each of
 * three requests, and every one is answered with a GetOrderDeliverBean.
 */
package com.calvelio.shop.ui.order.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.order.Bean.GetOrderDeliverBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Delivery ways of the stores of an order, and the deliver-to-store check.
 */
public interface GetDeliverListContract {

    interface View extends BaseView {
        /**
         * ZitiAdapter shows items of this bean's nested StoreWayResDTOList type.
         */
        void getDeliverListSuccess(BaseResCallBack<GetOrderDeliverBean> callBack);

        void getDeliverListFailed(BaseResCallBack<GetOrderDeliverBean> callBack);

        void getFreightTempDescSuccess(BaseResCallBack<GetOrderDeliverBean> callBack);

        void getFreightTempDescFailed(BaseResCallBack<GetOrderDeliverBean> callBack);

        /**
         * The store check answers with the same bean type as the delivery list.
         */
        void checkSubmitTradeDeliveryToStoreSuccess(BaseResCallBack<GetOrderDeliverBean> callBack);

        void checkSubmitTradeDeliveryToStoreFailed(BaseResCallBack<GetOrderDeliverBean> callBack);
    }
}
