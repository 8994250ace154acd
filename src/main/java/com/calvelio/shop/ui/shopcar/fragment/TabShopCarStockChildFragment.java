package com.calvelio.shop.ui.shopcar.fragment;

import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.shopcar.bean.RequestShopcarDataBean;
import com.calvelio.shop.ui.shopcar.bean.ShopCarRecyclerBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

import io.reactivex.Observable;

/**
 * The stock-up (囤货) twin of the cart rows: the same screen over the stock-up cart.
 */
public class TabShopCarStockChildFragment extends TabShopCarChildFragment {

    @Override
    protected Observable<BaseResCallBack<List<ShopCarRecyclerBean>>> rowsRequest(RequestShopcarDataBean bean) {
        return api().getStockShopCarRows(bean);
    }

    @Override
    protected void changeCount(FollowGoods2ShopCarBean bean) {
        api().singleEnjoyStockForPUT(bean)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(this.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (!"K-000000".equals(back.getCode())) {
                            showToast(back.getMessage());
                        }
                        requestData(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                        requestData(false);
                    }
                });
    }
}
