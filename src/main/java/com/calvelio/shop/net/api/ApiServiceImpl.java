package com.calvelio.shop.net.api;

import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.home.bean.MarketingSingleGoodsRequest;
import com.calvelio.shop.ui.home.bean.MarketingSingleGoodsResponse;
import com.calvelio.shop.ui.home.bean.RequestGetWareIdBean;
import com.calvelio.shop.ui.home.bean.WareIdBean;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.login.Bean.RequestWechatLoginBean;
import com.calvelio.shop.ui.login.Bean.WeChatLoginUserBean;
import com.calvelio.shop.ui.order.Bean.RequestDliverTipsCheckBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observable;

import java.util.List;

/**
 * ApiService calls for callers outside the presenters (WeChat entry, application, dialogs, order
 * screens). Each gives the raw answer envelope, sent on the io thread and delivered on the main
 * thread, so callers can subscribe and touch the UI directly.
 */
public class ApiServiceImpl {

    /** Logs in with a WeChat auth code; the answer says whether the account is bound yet. */
    public Observable<BaseResCallBack<WeChatLoginUserBean>> weChatLogin(RequestWechatLoginBean bean) {
        return service().weChatLogin(bean)
                .compose(RetrofitClient.<BaseResCallBack<WeChatLoginUserBean>>applySchedulers());
    }

    /** All delivery addresses of the user. */
    public Observable<BaseResCallBack<List<GetAddressBean>>> getAllAddress() {
        return service().getAllAddress()
                .compose(RetrofitClient.<BaseResCallBack<List<GetAddressBean>>>applySchedulers());
    }

    /** The warehouse serving the bean's city. */
    public Observable<BaseResCallBack<WareIdBean>> getWareId(RequestGetWareIdBean bean) {
        return service().getWareId(bean)
                .compose(RetrofitClient.<BaseResCallBack<WareIdBean>>applySchedulers());
    }

    /** Whether stock-up is on for the user ("1" means on). */
    public Observable<BaseResCallBack<String>> getIsStockUp() {
        return service().getIsStockUp()
                .compose(RetrofitClient.<BaseResCallBack<String>>applySchedulers());
    }

    /** Reports the chosen delivery way and gives its tip text. */
    public Observable<BaseResCallBack<String>> queryDeliveryTipsAfterSelect(RequestDliverTipsCheckBean bean) {
        return service().queryDeliveryTipsAfterSelect(bean)
                .compose(RetrofitClient.<BaseResCallBack<String>>applySchedulers());
    }

    /** The best promotion reached by buying the request's count of a SKU. */
    public Observable<BaseResCallBack<MarketingSingleGoodsResponse>> optimalMarketingSingleGoods(MarketingSingleGoodsRequest request) {
        return service().optimalMarketingSingleGoods(request)
                .compose(RetrofitClient.<BaseResCallBack<MarketingSingleGoodsResponse>>applySchedulers());
    }

    private static ApiService service() {
        return RetrofitClient.getService(ApiService.class);
    }
}
