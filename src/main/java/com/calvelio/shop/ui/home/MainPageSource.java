/*
 * Collects the home page's backend requests in one class that keeps no state. Each method gets the
 * ApiService proxy from RetrofitClient.getService, hands its argument to one service method, and
 * returns that method's RxJava Observable of a BaseResCallBack. Most methods pass a request bean
 * built by the caller through unchanged. A few build the request here, either as a key-value map
 * made from plain ints or as a bean filled from string arguments. The class has no fields, so
 * calls need no particular order.
 */
package com.calvelio.shop.ui.home;

import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.common.ShopCarGoodsCountBean;
import com.calvelio.shop.ui.devanning.Bean.DevanningCountSetBean;
import com.calvelio.shop.ui.home.bean.AddSearchBean;
import com.calvelio.shop.ui.home.bean.AppDialogSetBean;
import com.calvelio.shop.ui.home.bean.AppVersionBean;
import com.calvelio.shop.ui.home.bean.CateGoryImgReq;
import com.calvelio.shop.ui.home.bean.CateGoryImgResult;
import com.calvelio.shop.ui.home.bean.CateTreeBean;
import com.calvelio.shop.ui.home.bean.CheckNewUserBean;
import com.calvelio.shop.ui.home.bean.FollowStore;
import com.calvelio.shop.ui.home.bean.HomeBaseAdvertBean;
import com.calvelio.shop.ui.home.bean.HomeHeadLine;
import com.calvelio.shop.ui.home.bean.HomeMainTableDto;
import com.calvelio.shop.ui.home.bean.HomeNativeBean;
import com.calvelio.shop.ui.home.bean.HomeTipsValue;
import com.calvelio.shop.ui.home.bean.IMDetailBean;
import com.calvelio.shop.ui.home.bean.MarketInfoBean;
import com.calvelio.shop.ui.home.bean.PreHostSearchBean;
import com.calvelio.shop.ui.home.bean.RequestAppDialogSetBean;
import com.calvelio.shop.ui.home.bean.RequestGetWareIdBean;
import com.calvelio.shop.ui.home.bean.RequestMarketBean;
import com.calvelio.shop.ui.home.bean.RequestStoreBean;
import com.calvelio.shop.ui.home.bean.RequestTabBean;
import com.calvelio.shop.ui.home.bean.ShowConfigInfoBean;
import com.calvelio.shop.ui.home.bean.WareIdBean;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.info_set.Bean.GoodsCustomerFollowBean;
import com.calvelio.shop.ui.info_set.Bean.GoodsLlistFollowBean;
import com.calvelio.shop.ui.login.Bean.BaseConfigBean;
import com.calvelio.shop.ui.login.Bean.HomeConfigBean;
import com.calvelio.shop.ui.message.bean.MessageDataBean;
import com.calvelio.shop.ui.message.bean.RequestMessageBean;
import com.calvelio.shop.ui.mine.Bean.ActivityBuildBean;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.mine.Bean.GoodsCustomerBean;
import com.calvelio.shop.ui.mine.Bean.GoodsLlistBean;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBean;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBody;
import com.calvelio.shop.ui.mine.Bean.SearchKeywordBean;
import com.calvelio.shop.ui.mine.Bean.UserInfoBean;
import com.calvelio.shop.ui.mine.Bean.VerisonInfoBean;
import com.calvelio.shop.ui.shopcar.bean.Delete_Goods2ShopCarBean;
import com.calvelio.shop.ui.sort.bean.GoodsBrandBean;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.calvelio.shop.ui.splash.bean.SplashAdsDto;
import com.calvelio.shop.ui.splash.bean.SplashReqQ;
import com.tencent.qcloud.tuikit.tuichat.model.SensitiveFilter;
import com.tomtaw.common.utils.StringUtil;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPageSource {

    /**
     * Both ints go through String.valueOf because this map is typed Map<String, String>, so
     * marketId 12 and version 3 are sent as "12" and "3". The later map-building methods use
     * HashMap<String, Object> and keep their ints as Integer.
     */
    public Observable<BaseResCallBack<HomeMainTableDto>> requestHomeMainPageTableList(int marketId, int version) {
        Map<String, String> map = new HashMap<>();
        map.put("marketId", String.valueOf(marketId));
        map.put("version", String.valueOf(version));



        // A fresh lookup through RetrofitClient.getService is made on every call here and in every
        // other method, rather than holding the service in a field.
        return RetrofitClient
                .getService(ApiService.class)
                .getHomeMainTableList(map);
    }



    public Observable<BaseResCallBack<List<CateTreeBean>>> getCateTree() {
        return RetrofitClient.getService(ApiService.class)
                .getCateTree();
    }


    /**
     * The return type is the raw BaseResCallBack with no payload type, so callers can read only
     * its common fields. The same holds for the other raw-typed methods in this class.
     */
    public Observable<BaseResCallBack> deleteGoodsForShopCar(Delete_Goods2ShopCarBean bean){
        return RetrofitClient.getService(ApiService.class)
                .deleteGoodsForShopCar(bean);
    }

    /**
     * The GoodsLlistFollowBean is forwarded as given, with no checks or defaults added here;
     * paging and filter values are whatever the caller set.
     */
    public Observable<BaseResCallBack<GoodsLlistBean>> getGoodsFollow(GoodsLlistFollowBean bean){
        return RetrofitClient.getService(ApiService.class)
                .getGoodsFollow(bean);
    }

    public Observable<BaseResCallBack<GoodsLlistBean>> getgoodsSearchKeyword(SearchKeywordBean bean){
        return RetrofitClient.getService(ApiService.class)
                .getgoodsSearchKeyword(bean);
    }

    /**
     * Adding a history entry returns no typed payload; getUserSearchHistory below returns the
     * stored entries as plain strings.
     */
    public Observable<BaseResCallBack> addUserSearchHistory(AddSearchBean bean){
        return RetrofitClient.getService(ApiService.class)
                .addUserSearchHistory(bean);
    }

    public Observable<BaseResCallBack<List<String>>> getUserSearchHistory(){
        return RetrofitClient.getService(ApiService.class)
                .getUserSearchHistory();
    }

    /**
     * Takes no argument, so the request carries nothing to pick single entries.
     */
    public Observable<BaseResCallBack> deleteSearchHistory(){
        return RetrofitClient.getService(ApiService.class)
                .deleteSearchHistory();
    }

    public Observable<BaseResCallBack<GoodsCustomerBean>> getGoodsCustomerFollow(GoodsCustomerFollowBean bean){
        return RetrofitClient.getService(ApiService.class)
                .getGoodsCustomerFollow(bean);
    }

    public Observable<BaseResCallBack<List<ActivityBuildBean>>> getActivityBuildFollow(){
        return RetrofitClient.getService(ApiService.class)
                .getActivityBuildFollow();
    }
    public Observable<BaseResCallBack<List<HomeHeadLine>>> getHeadLine(){
        return RetrofitClient.getService(ApiService.class)
                .getHeadLine();
    }


    public Observable<BaseResCallBack<CateGoryImgResult>> getMallCateGoryImage(CateGoryImgReq request){
        return RetrofitClient.getService(ApiService.class)
                .getMallCateGoryImage(request);
    }

    public Observable<BaseResCallBack<SensitiveFilter>> getFilterWord(){
        return RetrofitClient.getService(ApiService.class)
                .getFilterWord();
    }

    public Observable<BaseResCallBack<GoodsBrandBean>> getMallBrandList(CateGoryImgReq request){
        return RetrofitClient.getService(ApiService.class)
                .getMallBrandList(request);
    }

    /**
     * The public name is getAdvertList, but it forwards to ApiService.getAdverList; search the
     * service interface by the latter spelling.
     */
    public Observable<BaseResCallBack<HomeNativeBean>> getAdvertList(RequestTabBean body){
        return RetrofitClient.getService(ApiService.class)
                .getAdverList(body);
    }

    public Observable<BaseResCallBack<HomeTipsValue>> getHomeTipsValue(){
        return RetrofitClient.getService(ApiService.class)
                .getHomeTipsValue();

    }

    public Observable<BaseResCallBack<ShowConfigInfoBean>> getSwitchShowConfig(){
        return RetrofitClient.getService(ApiService.class)
                .getSwitchShowConfig();
    }

    public Observable<BaseResCallBack<BaseConfigBean>> getBaseConfig(){
        return RetrofitClient.getService(ApiService.class)
                .getBaseConfig();
    }

    public Observable<BaseResCallBack<MessageDataBean>> getMessageList(RequestMessageBean bean){
        return RetrofitClient.getService(ApiService.class)
                .getMessageList(bean);
    }

    /**
     * The payload type is a boxed Integer, so callers unboxing it should expect whatever the
     * response wrapper holds, including no value.
     */
    public Observable<BaseResCallBack<Integer>> getUnreadNoticeCount(){
        return RetrofitClient.getService(ApiService.class)
                .getUnreadNoticeCount();
    }

    public Observable<BaseResCallBack<PreHostSearchBean>> getPreHotSearch(){
        return RetrofitClient.getService(ApiService.class)
                .getPreHotSearch();
    }

    /**
     * A name that StringUtil.isBlank accepts is replaced by an empty string before it is put in
     * the bean. Any other name is sent exactly as given, with no trimming.
     */
    public Observable<BaseResCallBack<List<MarketInfoBean>>> getMarketV2List(String marketName) {
        RequestMarketBean bean = new RequestMarketBean();
        bean.setMarketName(StringUtil.isBlank(marketName) ? "" : marketName);
        return RetrofitClient.getService(ApiService.class)
                .getMarketV2List(bean);
    }

    public Observable<BaseResCallBack<List<GetAddressBean>>> getAllAddress(){
        return RetrofitClient.getService(ApiService.class)
                .getAllAddress();
    }

    /**
     * The payload is a bare String, left for the caller to interpret.
     */
    public Observable<BaseResCallBack<String>> getSortData(){
        return RetrofitClient.getService(ApiService.class)
                .getSortData();
    }

    public Observable<BaseResCallBack<UserInfoBean>> getUserInfo(){
        return RetrofitClient.getService(ApiService.class)
                .getUserInfo();
    }
    public Observable<BaseResCallBack<AppDialogSetBean>> getAppActiveDialogSet(RequestAppDialogSetBean bean){
        return RetrofitClient.getService(ApiService.class)
                .getAppActiveDialogSet(bean);
    }
    public Observable<BaseResCallBack<CheckNewUserBean>> checkNewUserDialog(){
        return RetrofitClient.getService(ApiService.class)
                .checkNewUserDialog();
    }

    public Observable<BaseResCallBack<WareIdBean>> getWareId(RequestGetWareIdBean bean){
        return RetrofitClient.getService(ApiService.class)
                .getWareId(bean);
    }

    /**
     * This method and the two after it take the same FollowGoods2ShopCarBean and differ only in
     * the service method called and in the result. Only singleEnjoyShopCarForPUT returns a
     * ShopCarGoodsCountBean; the other two return the raw BaseResCallBack.
     */
    public Observable<BaseResCallBack> singleEnjoyShopCarForPOST(FollowGoods2ShopCarBean bean) {
        return RetrofitClient.getService(ApiService.class)
                .singleEnjoyShopCarForPOST(bean);
    }

    public Observable<BaseResCallBack<ShopCarGoodsCountBean>> singleEnjoyShopCarForPUT(FollowGoods2ShopCarBean bean) {
        return RetrofitClient.getService(ApiService.class)
                .singleEnjoyShopCarForPUT(bean);
    }

    public Observable<BaseResCallBack> singleEnjoyStockForPUT(FollowGoods2ShopCarBean bean){
        return RetrofitClient.getService(ApiService.class)
                .singleEnjoyStockForPUT(bean);
    }

    public Observable<BaseResCallBack<ShopCarGoodsCountBean>> getShopCarGoodsCount() {
        return RetrofitClient.getService(ApiService.class)
                .getShopCarGoodsCount();
    }


    public Observable<BaseResCallBack<AppVersionBean>> getAppVersion() {
        return RetrofitClient.getService(ApiService.class)
                .getAppVersion();
    }

    /**
     * The name is spelled upboladAppVersionInfo here and on ApiService alike; the VerisonInfoBean
     * is passed through unchanged.
     */
    public Observable<BaseResCallBack> upboladAppVersionInfo(VerisonInfoBean bean) {
        return RetrofitClient.getService(ApiService.class)
                .upboladAppVersionInfo(bean);
    }

    public Observable<BaseResCallBack<DevanningCountSetBean>> getDevanningCountSet(){
        return RetrofitClient.getService(ApiService.class)
                .getDevanningCountSet();
    }

    public Observable<BaseResCallBack<IMDetailBean>> getTencentIm(RequestStoreBean request){
        return RetrofitClient.getService(ApiService.class)
                .getTencentIm(request);
    }

    public Observable<BaseResCallBack<HomeConfigBean>> getHomeBaseConfig(){
        return RetrofitClient.getService(ApiService.class)
                .getHomeBaseConfig();
    }

    /**
     * From here on the request maps are HashMap<String, Object>, so marketId is boxed to an
     * Integer rather than turned into text as in requestHomeMainPageTableList.
     */
    public Observable<BaseResCallBack<HomeBaseAdvertBean>> getHomeBaseAdvertData(int marketId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("marketId", marketId);
        return RetrofitClient.getService(ApiService.class)
                .getHomeBaseAdvertData(map);
    }

    /**
     * pageNum and pageSize are put in the map exactly as passed, with no range check. A call with
     * marketId 5, pageNum 1 and pageSize 20 sends those three keys and nothing else.
     */
    public Observable<BaseResCallBack<GoodsListBean>> getHomeMainRecommendGoods(int marketId,int pageNum,int pageSize){
        HashMap<String, Object> map = new HashMap<>();
        map.put("marketId", marketId);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        return RetrofitClient.getService(ApiService.class)
                .getHomeMainRecommendGoods(map);
    }


    /**
     * The public name says recommend, but the request goes to ApiService.getHomeMainMallGoods. The
     * map adds mallId to the three keys used by getHomeMainRecommendGoods.
     */
    public Observable<BaseResCallBack<GoodsListBean>> getMallRecommendGoodsList(int marketId, int mallId, int pageNum, int pageSize){
        HashMap<String, Object> map = new HashMap<>();
        map.put("marketId", marketId);
        map.put("mallId", mallId);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        return RetrofitClient.getService(ApiService.class)
                .getHomeMainMallGoods(map);
    }


    public Observable<BaseResCallBack<GoodsListBean>> getCollectGoodsList(int marketId,int pageNum,int pageSize){
        HashMap<String, Object> map = new HashMap<>();
        map.put("marketId", marketId);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        return RetrofitClient.getService(ApiService.class)
                .getCollectGoodsList(map);
    }

    /**
     * The only key is marketId; there is no paging, unlike getCollectGoodsList just above.
     */
    public Observable<BaseResCallBack<List<FollowStore>>> getCollectStoreList(int marketId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("marketId", marketId);
        return RetrofitClient.getService(ApiService.class)
                .getCollectStoreList(map);
    }

    /**
     * The list argument mallBrandIds is stored under the key "brandIds". It is stored as the list
     * reference itself, and a null list becomes a null map value, which HashMap allows.
     */
    public Observable<BaseResCallBack<GoodsListBean>> getMallCategoryGoodsList(int marketId,int mallId,int catId,int pageNum,int pageSize,List<Integer> mallBrandIds){
        HashMap<String, Object> map = new HashMap<>();
        map.put("marketId", marketId);
        map.put("mallId",mallId);
        map.put("catId",catId);
        map.put("brandIds",mallBrandIds);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        return RetrofitClient.getService(ApiService.class)
                .getHomeMainMallCategoryGoods(map);
    }


    /**
     * Unlike getMallCategoryGoodsList, this map has no mallId or brand ids: only marketId, catId
     * and the two paging values.
     */
    public Observable<BaseResCallBack<GoodsListBean>> getMallCateGoryDiscountGoods(int marketId,int catId,int pageNum,int pageSize){
        HashMap<String, Object> map = new HashMap<>();
        map.put("marketId", marketId);
        map.put("catId",catId);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        return RetrofitClient.getService(ApiService.class)
                .getMallCateGoryDiscountGoods(map);
    }

    /**
     * 请求启动页
     */
    public Observable<BaseResCallBack<SplashAdsDto>> requestMarketActiveAds(String marketId, String slotType) {
        // Unlike the int-based methods above, marketId arrives as a String here and is set on the
        // SplashReqQ along with slotType without any conversion or check.
        SplashReqQ request = new SplashReqQ();
        request.setMarketId(marketId);
        request.setSlotType(slotType);
        return RetrofitClient.getService(ApiService.class).getSplashAds(request);
    }


    /**
     * The name ends in Follow, but the body is forwarded to ApiService.getMatchedStoreHome;
     * MarketListSource has the map variant of this request.
     */
    public Observable<BaseResCallBack<MatchedStoreHomeBean>> getMatchedStoreHomeFollow(MatchedStoreHomeBody request){
        return RetrofitClient.getService(ApiService.class)
                .getMatchedStoreHome(request);
    }
}
