/*
 * Wraps two store-matching requests in a class with no fields: each method gets the ApiService
 * proxy from RetrofitClient and forwards the caller's request body unchanged. The save call
 * returns a bare String payload, and the map call returns a list of MatchedStoreHomeBean.
 */
package com.calvelio.shop.ui.home;

import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBean;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBody;
import com.calvelio.shop.ui.mine.Bean.SaveMatchedStoreBody;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observable;

import java.util.List;

public class MarketListSource {

   public Observable<BaseResCallBack<List<MatchedStoreHomeBean>>> getMatchedStoreHomeMapFollow(MatchedStoreHomeBody request){
      return RetrofitClient.getService(ApiService.class)
              .getMatchedStoreHomeMap(request);
   }
   public Observable<BaseResCallBack<String>> getSaveMatchedStoreBodyFollow(SaveMatchedStoreBody request){
      return RetrofitClient.getService(ApiService.class)
              .getSaveMatchedStoreBody(request);
   }


}
