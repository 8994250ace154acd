/*
 * Sends the cart tab's two address requests and hands each result back to the view. Loading the
 * list and saving the chosen address are separate calls, each with its own view callback.
 */
package com.calvelio.shop.ui.shopcar.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.shopcar.bean.RequestUpdateAddressBean;
import com.calvelio.shop.ui.shopcar.contract.TabShopCarContract;

/**
 * The cart tab's address bar.
 */
public class TabShopCarPresenter extends BasePresenter<TabShopCarContract.View> {

    /**
     * The view passed here becomes mView, which every request below checks before sending.
     */
    public TabShopCarPresenter(TabShopCarContract.View view) {
        super(view);
    }

    /**
     * Loads the user's delivery addresses.
     */
    public void getUserAddressList() {
        // With no view there is nobody to report to, so no request is sent at all.
        if (mView == null) {
            return;
        }
        // The same view method receives both arguments that send supplies, so it has to handle
        // success and failure itself.
        send(service().getAllAddress(), (ok, back) -> mView.getUserAddressListCallBack(ok, back));
    }

    /**
     * Makes an address the chosen delivery address.
     */
    public void updateChooseAddress(RequestUpdateAddressBean bean) {
        if (mView == null) {
            return;
        }
        // Only the request is sent here; refreshing the shown address is left to the view's
        // callback.
        send(service().updateChooseAddress(bean), (ok, back) -> mView.updateChooseAddressCallBack(ok, back));
    }
}
