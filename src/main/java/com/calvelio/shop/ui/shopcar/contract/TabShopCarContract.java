package com.calvelio.shop.ui.shopcar.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * The cart tab's address bar: the user's addresses and choosing one.
 */
public interface TabShopCarContract {

    interface View extends BaseView {
        void getUserAddressListCallBack(boolean isSuccess, BaseResCallBack<List<GetAddressBean>> response);

        void updateChooseAddressCallBack(boolean isSuccess, BaseResCallBack back);
    }
}
