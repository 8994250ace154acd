package com.calvelio.shop.ui.order;

import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observable;

/**
 * Order calls whose answers the screen handles itself (it adds the schedulers and subscribes).
 */
public class OrderManager {

    /**
     * Deletes one of the user's finished or cancelled orders; the answer's code is "K-000000" when
     * it is gone.
     */
    public Observable<BaseResCallBack> deleteOrderById(String tid) {
        return RetrofitClient.getService(ApiService.class).deleteOrderById(tid);
    }
}
