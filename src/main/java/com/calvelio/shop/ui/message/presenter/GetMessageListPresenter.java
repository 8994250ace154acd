package com.calvelio.shop.ui.message.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.message.bean.MessageDataBean;
import com.calvelio.shop.ui.message.bean.RequestMessageBean;
import com.calvelio.shop.ui.message.contract.GetMessageListContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The user's app messages.
 */
public class GetMessageListPresenter extends BasePresenter<GetMessageListContract.View> {

    private static final String SUCCESS = "K-000000";

    public GetMessageListPresenter(GetMessageListContract.View view) {
        super(view);
    }

    /**
     * Loads a page of the user's messages.
     */
    public void getMessageList(RequestMessageBean bean) {
        if (mView == null) {
            return;
        }
        RetrofitClient.getService(ApiService.class).getMessageList(bean)
                .compose(RetrofitClient.<BaseResCallBack<MessageDataBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<MessageDataBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<MessageDataBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<MessageDataBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if (SUCCESS.equals(back.getCode())) {
                            mView.getMessageListSuccess(back);
                        } else {
                            mView.getMessageListFailed(back);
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
