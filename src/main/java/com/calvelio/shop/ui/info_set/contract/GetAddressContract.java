/*
 * Callbacks a delivery-address view implements. There is one success and one failed method for
 * each of three requests: loading all addresses, deleting one, and making one the default. Each
 * method receives the server's response wrapper.
 */
package com.calvelio.shop.ui.info_set.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * The user's delivery addresses.
 */
public interface GetAddressContract {

    interface GetAllAddressView extends BaseView {
        /**
         * GetAllAddressPresenter calls this when the address request succeeds.
         */
        void GetAllAddressSuccess(BaseResCallBack<List<GetAddressBean>> callBack);

        void GetAllAddressFailed(BaseResCallBack<List<GetAddressBean>> callBack);

        void deleteldAddressSuccess(BaseResCallBack callBack);

        void deleteldAddressFailed(BaseResCallBack callBack);

        void setDefaultAddressSuccess(BaseResCallBack callBack);

        void setDefaultAddressFailed(BaseResCallBack callBack);
    }
}
