/*
 * Sends each goods-detail and cart request by getting the ApiService from
 * RetrofitClient.getService and calling the endpoint method of the same or similar name with the
 * caller's argument. The class has no fields, so each call looks the service up again. The
 * Observable comes back exactly as the endpoint method returns it, because no error handling,
 * threading or unwrapping of BaseResCallBack happens here.
 */
package com.calvelio.shop.ui.home;

import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.mine.Bean.CheckAddressByStoreBean;
import com.calvelio.shop.ui.mine.Bean.CheckAddressByStoreBody;
import com.calvelio.shop.ui.mine.Bean.GoodsGetInfoBean;
import com.calvelio.shop.ui.mine.Bean.NewshopCartBean;
import com.calvelio.shop.ui.mine.Bean.NewshopCartBodr;
import com.calvelio.shop.ui.mine.Bean.RecommendBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observable;

import java.util.List;

public class GoodsDetailSource  {


    /**
     * Calls the endpoint named getGoodsGetInfo. The word Follow appears only in this wrapper's
     * name.
     */
    public Observable<BaseResCallBack<GoodsGetInfoBean>> getGoodsGetInfoFollow(String goodId) {
        return RetrofitClient.getService(ApiService.class)
                .getGoodsGetInfo(goodId);

    }

    public Observable<BaseResCallBack<List<RecommendBean>>> getRecommendList(String goodId) {
        return RetrofitClient.getService(ApiService.class)
                .getRecommendList(goodId);
    }

    public Observable<BaseResCallBack<Boolean>> getGoodsFollowStatus(String goodId) {
        return RetrofitClient.getService(ApiService.class)
                .getGoodsFollowStatus(goodId);
    }

    /**
     * Follow and cancel-follow are two separate endpoints keyed by the same goods id. Each returns
     * its String payload to the caller untouched.
     */
    public Observable<BaseResCallBack<String>> goodsCustomerFollowFollowGoods(String goodId) {
        return RetrofitClient.getService(ApiService.class)
                .goodsCustomerFollowFollowGoods(goodId);
    }

    public Observable<BaseResCallBack<String>> goodsCustomerFollowCancelFollowGoods(String goodId) {
        return RetrofitClient.getService(ApiService.class)
                .goodsCustomerFollowCancelFollowGoods(goodId);
    }



    /**
     * 新版购物车
     */
    public Observable<BaseResCallBack<NewshopCartBean>> getNewshopCart(NewshopCartBodr body){
        // The body is sent whole, so any fields it needs must be filled in by the caller first.
        return RetrofitClient.getService(ApiService.class)
                .getNewshopCart(body);
    }

    /**
     * 按店铺校验地址
     */
    public Observable<BaseResCallBack<CheckAddressByStoreBean>> getcheckAddressByStore(CheckAddressByStoreBody checkAddressByStoreBody){
        return RetrofitClient.getService(ApiService.class).getcheckAddressByStore(checkAddressByStoreBody);
    }
}
