package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.bean.GoodsAttrBean;
import com.calvelio.shop.ui.home.contract.GetGoodsSkuAttrContract;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Loads the SKU attributes (specs) of a goods.
 */
public class GetGoodsSkuAttrPresenter extends BasePresenter<GetGoodsSkuAttrContract.View> {

    public GetGoodsSkuAttrPresenter(GetGoodsSkuAttrContract.View view) {
        super(view);
    }

    /** The SKU attributes of a goods; spu is the goods (SPU) id. */
    public void getGoodsSkuAttr(String spu) {
        RetrofitClient.getService(ApiService.class).getGoodsSkuAttr(spu)
                .compose(RetrofitClient.<BaseResCallBack<GoodsAttrBean>>applySchedulers())
                .compose(mView.<BaseResCallBack<GoodsAttrBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<GoodsAttrBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<GoodsAttrBean> back) {
                        if (mView == null) {
                            return;
                        }
                        if ("K-000000".equals(back.getCode())) {
                            mView.getGoodsSkuAttrSuccess(back);
                        } else {
                            mView.getGoodsSkuAttrFailed(back);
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
