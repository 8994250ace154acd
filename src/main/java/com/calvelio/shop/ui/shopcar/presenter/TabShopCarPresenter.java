package com.calvelio.shop.ui.shopcar.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.shopcar.bean.RequestUpdateAddressBean;
import com.calvelio.shop.ui.shopcar.contract.TabShopCarContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * The cart tab's address bar.
 */
public class TabShopCarPresenter extends BasePresenter<TabShopCarContract.View> {

    private static final String SUCCESS = "K-000000";

    public TabShopCarPresenter(TabShopCarContract.View view) {
        super(view);
    }

    /**
     * Loads the user's delivery addresses.
     */
    public void getUserAddressList() {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getAllAddress()
                .compose(RetrofitClient.<BaseResCallBack<List<GetAddressBean>>>applySchedulers())
                .compose(mView.<BaseResCallBack<List<GetAddressBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<GetAddressBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<GetAddressBean>> back) {
                        if (mView == null) {
                            return;
                        }
                        mView.getUserAddressListCallBack(SUCCESS.equals(back.getCode()), back);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onAllError(e);
                        }
                    }
                });
    }

    /**
     * Makes an address the chosen delivery address.
     */
    public void updateChooseAddress(RequestUpdateAddressBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).updateChooseAddress(bean)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(mView.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (mView == null) {
                            return;
                        }
                        mView.updateChooseAddressCallBack(SUCCESS.equals(back.getCode()), back);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onAllError(e);
                        }
                    }
                });
    }
}
