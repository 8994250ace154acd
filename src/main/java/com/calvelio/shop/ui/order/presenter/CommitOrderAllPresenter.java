package com.calvelio.shop.ui.order.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.bean.CheckHomeFlagBean;
import com.calvelio.shop.ui.home.bean.PreCommitOrder_OrderGoodsInfoBean;
import com.calvelio.shop.ui.home.bean.RequestCheckHomeFlagBean;
import com.calvelio.shop.ui.order.Bean.CheckAddressIsFeerBean;
import com.calvelio.shop.ui.order.contract.CommitOrderAllContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import okhttp3.MultipartBody;

import java.util.List;

/**
 * Cart checkout: the goods to confirm, the home-delivery and fee checks, and remark images.
 */
public class CommitOrderAllPresenter extends BasePresenter<CommitOrderAllContract.View> {

    private static final String SUCCESS = "K-000000";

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
        RetrofitClient.getService(ApiService.class).getOrderAllGoodsInfo(matchWareHouseFlag)
                .compose(RetrofitClient.<BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<PreCommitOrder_OrderGoodsInfoBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.getOrderAllGoodsInfoSuccess(back);
                        } else {
                            mView.getOrderAllGoodsInfoFailed(back);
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

    /**
     * Checks whether home delivery is possible to the chosen address.
     */
    public void getCheckHomeFlag(RequestCheckHomeFlagBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getCheckHomeFlag(bean)
                .compose(RetrofitClient.<BaseResCallBack<CheckHomeFlagBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<CheckHomeFlagBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<CheckHomeFlagBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<CheckHomeFlagBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.getCheckHomeFlagSuccess(back);
                        } else {
                            mView.getCheckHomeFlagFailed(back);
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

    /**
     * Checks whether delivery from the store to the address costs a fee.
     */
    public void checkAddressIsFee(CheckAddressIsFeerBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).checkAddressIsFee(bean)
                .compose(RetrofitClient.<BaseResCallBack<Integer>>applySchedulers())
                .compose(mView.<BaseResCallBack<Integer>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<Integer>>() {
                    @Override
                    public void onNext(BaseResCallBack<Integer> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.checkAddressIsFeeSuccess(back);
                        } else {
                            mView.checkAddressIsFeeFailed(back);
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

    /**
     * Uploads order remark or voucher images (parts named "uploadFile"); answers their urls.
     */
    public void pushEstimateInage(List<MultipartBody.Part> parts) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).pushEstimateInage(parts)
                .compose(RetrofitClient.<BaseResCallBack<List<String>>>applySchedulers())
                .compose(mView.<BaseResCallBack<List<String>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<String>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<String>> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.pushEstimateInageSuccess(back);
                        } else {
                            mView.pushEstimateInageFailed(back);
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
