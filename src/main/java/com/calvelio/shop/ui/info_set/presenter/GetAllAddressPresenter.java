package com.calvelio.shop.ui.info_set.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.info_set.contract.GetAddressContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * The user's delivery addresses.
 */
public class GetAllAddressPresenter extends BasePresenter<GetAddressContract.GetAllAddressView> {

    private static final String SUCCESS = "K-000000";

    public GetAllAddressPresenter(GetAddressContract.GetAllAddressView view) {
        super(view);
    }

    /**
     * Loads the user's delivery addresses.
     */
    public void GetAllAddress() {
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
                        if (SUCCESS.equals(back.getCode())) {
                            mView.GetAllAddressSuccess(back);
                        } else {
                            mView.GetAllAddressFailed(back);
                        }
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
