/*
 * Groups the goods-detail network requests behind one object: goods info, related recommendations,
 * follow status, follow and cancel-follow, the new cart, and address checks by store. Each method
 * hands its argument unchanged to a GoodsDetailSource made in the constructor and returns that
 * source's Observable as is.
 */
package com.calvelio.shop.ui.home;

import com.calvelio.shop.ui.mine.Bean.CheckAddressByStoreBean;
import com.calvelio.shop.ui.mine.Bean.CheckAddressByStoreBody;
import com.calvelio.shop.ui.mine.Bean.GoodsGetInfoBean;
import com.calvelio.shop.ui.mine.Bean.NewshopCartBean;
import com.calvelio.shop.ui.mine.Bean.NewshopCartBodr;
import com.calvelio.shop.ui.mine.Bean.RecommendBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observable;

import java.util.List;

public class GoodsDetailManager {

    /**
     * Set once in the constructor and never replaced, so every call on one manager goes through
     * the same source, which keeps no state of its own.
     */
    private GoodsDetailSource source;

    public GoodsDetailManager() {
        source = new GoodsDetailSource();
    }


    /**
     * 获取商品详细信息
     * @param goodId 商品Id
     */
    public Observable<BaseResCallBack<GoodsGetInfoBean>> getGoodsGetInfoFollow(String goodId) {
        return source.getGoodsGetInfoFollow(goodId);
    }

    /**
     * 获取相关推荐
     * @param goodId 商品Id
     */
    public Observable<BaseResCallBack<List<RecommendBean>>> getRecommendList(String goodId) {
        return source.getRecommendList(goodId);
    }

    /**
     * 获取当前是否已关注
     */
    public Observable<BaseResCallBack<Boolean>> getGoodsFollowStatus(String goodId){
        return source.getGoodsFollowStatus(goodId);
    }

    /**
     * 关注商品
     */
    public Observable<BaseResCallBack<String>> goodsCustomerFollowFollowGoods(String goodId){
        return source.goodsCustomerFollowFollowGoods(goodId);
    }

    /**
     * 取消关注商品
     */
    public Observable<BaseResCallBack<String>> goodsCustomerFollowCancelFollowGoods(String goodId){
        return source.goodsCustomerFollowCancelFollowGoods(goodId);
    }
    /**
     * 新版购物车
     */
    public Observable<BaseResCallBack<NewshopCartBean>> getNewshopCart(NewshopCartBodr userId){
        // Despite its name, the argument is the whole cart request body, and it is forwarded
        // unchanged.
        return source.getNewshopCart(userId);
    }

    /**
     * 按店铺校验地址
     */
    public Observable<BaseResCallBack<CheckAddressByStoreBean>> getcheckAddressByStore(CheckAddressByStoreBody checkAddressByStoreBody){
        return source.getcheckAddressByStore(checkAddressByStoreBody);
    }
}
