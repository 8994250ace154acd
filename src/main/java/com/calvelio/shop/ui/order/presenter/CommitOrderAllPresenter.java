package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.home.bean.RequestCheckHomeFlagBean;
import com.calvelio.shop.ui.order.Bean.CheckAddressIsFeerBean;
import com.calvelio.shop.ui.order.contract.CommitOrderAllContract;

import okhttp3.MultipartBody;

import java.util.List;

/**
 * Cart checkout: the goods to confirm, the home-delivery and fee checks, and remark images.
 */
public class CommitOrderAllPresenter extends BasePresenter<CommitOrderAllContract.View> {

    public CommitOrderAllPresenter(CommitOrderAllContract.View view) {
        super(view);
    }

    /**
     * Loads the checked cart goods to confirm, grouped by store; matchWareHouseFlag limits them to
     * the current warehouse.
     */
    public void getOrderAllGoodsInfo(boolean matchWareHouseFlag) {
        if (mView == null) {
            return;
        }
        send(service().getOrderAllGoodsInfo(matchWareHouseFlag),
                back -> mView.getOrderAllGoodsInfoSuccess(back), back -> mView.getOrderAllGoodsInfoFailed(back));
    }

    /**
     * Checks whether home delivery is possible to the chosen address.
     */
    public void getCheckHomeFlag(RequestCheckHomeFlagBean bean) {
        if (mView == null) {
            return;
        }
        send(service().getCheckHomeFlag(bean),
                back -> mView.getCheckHomeFlagSuccess(back), back -> mView.getCheckHomeFlagFailed(back));
    }

    /**
     * Checks whether delivery from the store to the address costs a fee.
     */
    public void checkAddressIsFee(CheckAddressIsFeerBean bean) {
        if (mView == null) {
            return;
        }
        send(service().checkAddressIsFee(bean),
                back -> mView.checkAddressIsFeeSuccess(back), back -> mView.checkAddressIsFeeFailed(back));
    }

    /**
     * Uploads order remark or voucher images (parts named "uploadFile"); answers their urls.
     */
    public void pushEstimateInage(List<MultipartBody.Part> parts) {
        if (mView == null) {
            return;
        }
        send(service().pushEstimateInage(parts),
                back -> mView.pushEstimateInageSuccess(back), back -> mView.pushEstimateInageFailed(back));
    }
}
