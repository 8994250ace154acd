/*
 * Wraps a MainPageSource in request methods for the home page, search, follows, cart,
 * configuration and version checks, and returns RxJava Observables for callers to subscribe to.
 * Most methods pass the source's Observable through ApiDataErrorTrans with one shared error
 * message. Several that yield BaseResCallBack skip that step: they either return the source stream
 * directly or run it through a transformer that hands the upstream back unchanged. The only state
 * is the one source instance each manager holds. Alongside the requests are pure helpers that turn
 * category lists into title lists, and one that decides from three drag events whether to load
 * another page.
 */
package com.calvelio.shop.ui.home;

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
import com.calvelio.shop.ui.home.bean.HomeMallCatDto;
import com.calvelio.shop.ui.home.bean.HomeNativeBean;
import com.calvelio.shop.ui.home.bean.HomeTipsValue;
import com.calvelio.shop.ui.home.bean.IMDetailBean;
import com.calvelio.shop.ui.home.bean.MarketInfoBean;
import com.calvelio.shop.ui.home.bean.PreHostSearchBean;
import com.calvelio.shop.ui.home.bean.RequestAppDialogSetBean;
import com.calvelio.shop.ui.home.bean.RequestGetWareIdBean;
import com.calvelio.shop.ui.home.bean.RequestStoreBean;
import com.calvelio.shop.ui.home.bean.RequestTabBean;
import com.calvelio.shop.ui.home.bean.ShowConfigInfoBean;
import com.calvelio.shop.ui.home.bean.SmartDragLoadMoreEvent;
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
import com.calvelio.shop.util.CollectionVerify;
import com.tencent.qcloud.tuikit.tuichat.model.SensitiveFilter;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import com.tomtaw.common_ui.model.response.base.trans.ApiDataErrorTrans;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class MainPageManager {

    /**
     * Created with each manager, so two managers never share a source; every request method below
     * delegates to this field.
     */
    private MainPageSource source = new MainPageSource();

    /**
     * page and pageSize go to the source unchanged. The emitted value is the response's cats list,
     * or a new empty ArrayList when the body is null or CollectionVerify.isEffective rejects its
     * cats, so subscribers get an empty list rather than null.
     */
    public Observable<List<HomeMainTableDto.CatDto>> getHomeMainTableList(int page,int pageSize){
        return source.requestHomeMainPageTableList(page,pageSize)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"))
                .flatMap(new Function<HomeMainTableDto, ObservableSource<List<HomeMainTableDto.CatDto>>>() {
                    @Override
                    public ObservableSource<List<HomeMainTableDto.CatDto>> apply(HomeMainTableDto homeMainTableDto) throws Exception {
                        // The null test comes first so getCats is never called on a null body.
                        if (homeMainTableDto != null && CollectionVerify.isEffective(homeMainTableDto.getCats())) {
                            return Observable.just(homeMainTableDto.getCats());
                        } else {
                            return Observable.just(new ArrayList<>());
                        }
                    }
                });
    }
  public   Observable<List<CateTreeBean>> getCateTree(){
        return source.getCateTree()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
   }
    /**
     * The composed transformer returns its upstream untouched, so the BaseResCallBack reaches the
     * subscriber as the source emits it, without the ApiDataErrorTrans step used by the data
     * calls; callers have to read the response status themselves.
     */
    public Observable<BaseResCallBack> deleteGoodsForShopCar(Delete_Goods2ShopCarBean  taskId){
        return source.deleteGoodsForShopCar(taskId)
                .compose(new ObservableTransformer<BaseResCallBack, BaseResCallBack>() {
                    @Override
                    public ObservableSource<BaseResCallBack> apply(Observable<BaseResCallBack> upstream) {
                        return upstream;
                    }
                });
    }
    public Observable<GoodsLlistBean> getGoodsFollow(GoodsLlistFollowBean bean){
        return source.getGoodsFollow(bean)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    public Observable<GoodsLlistBean> getgoodsSearchKeyword(SearchKeywordBean bean){
        return source.getgoodsSearchKeyword(bean)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }public Observable<BaseResCallBack> addUserSearchHistory(AddSearchBean bean){
        // Same identity transformer as deleteGoodsForShopCar, so the raw BaseResCallBack reaches
        // the caller.
        return source.addUserSearchHistory(bean)
                .compose(new ObservableTransformer<BaseResCallBack, BaseResCallBack>() {
                    @Override
                    public ObservableSource<BaseResCallBack> apply(Observable<BaseResCallBack> upstream) {
                        return upstream;
                    }
                });
    }
    public Observable<List<String>> getUserSearchHistory(){
        return source.getUserSearchHistory()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /**
     * Same pass-through pattern; there is no argument, so this call does not pick out particular
     * history entries.
     */
    public Observable<BaseResCallBack> deleteSearchHistory(){
        return source.deleteSearchHistory()
                .compose(new ObservableTransformer<BaseResCallBack, BaseResCallBack>() {
                    @Override
                    public ObservableSource<BaseResCallBack> apply(Observable<BaseResCallBack> upstream) {
                        return upstream;
                    }
                });
    }
    public Observable<GoodsCustomerBean> getGoodsCustomerFollow(GoodsCustomerFollowBean bean){
        return source.getGoodsCustomerFollow(bean)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    public Observable<List<ActivityBuildBean>> getActivityBuildFollow(){
        return source.getActivityBuildFollow()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /**
     * Adds one title per CatDto, taken from getMallName, in list order. For example, two cats give
     * two titles whose indices match the cats, so a caller can pair them by position with the list
     * from getHomeMainTableList. It returns an empty list, never null, when
     * CollectionVerify.isEffective rejects the input.
     */
    public List<String> transTableDtosToTitle(List<HomeMainTableDto.CatDto> catDtos){
        List<String> titleList = new ArrayList<>();
        if(CollectionVerify.isEffective(catDtos)){
            for (HomeMainTableDto.CatDto catDto : catDtos) {
                titleList.add(catDto.getMallName());
            }
        }
        return titleList;
    }
    //获取分类名称列表
    public List<String> CateTree(List<CateTreeBean> catDtos){
        // Same mapping as transTableDtosToTitle, but it reads getCateName from each CateTreeBean;
        // order is preserved and rejected input gives an empty list.
        List<String> titleList = new ArrayList<>();
        if(CollectionVerify.isEffective(catDtos)){
            for (CateTreeBean catDto : catDtos) {
                titleList.add(catDto.getCateName());
            }
        }
        return titleList;
    }
    /**
     * Same title mapping again, for HomeMallCatDto via getCateName.
     */
    public List<String> transCategoryDtosToTitle(List<HomeMallCatDto> catDtos){
        List<String> titleList = new ArrayList<>();
        if(CollectionVerify.isEffective(catDtos)){
            for (HomeMallCatDto catDto : catDtos) {
                titleList.add(catDto.getCateName());
            }
        }
        return titleList;
    }
    //获取主页头条信息
    public Observable<List<HomeHeadLine>> getMainPageHeadLine(){
        return source.getHeadLine()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    // 获取主页分类数据
    public Observable<CateGoryImgResult> getMallCateGoryImage(CateGoryImgReq body){
        return source.getMallCateGoryImage(body)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    public Observable<SensitiveFilter> getFilterWord(){
        return source.getFilterWord()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /**
     * 获取品牌列表
     */
    public Observable<GoodsBrandBean> getMallBrandList(CateGoryImgReq body){
        // The body has the same type as the one getMallCateGoryImage takes, but it is sent to a
        // separate source request for brands.
        return source.getMallBrandList(body)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }

    public Observable<HomeNativeBean> getAdvertList(RequestTabBean bean ){
        return source.getAdvertList(bean)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    public Observable<HomeTipsValue> getHomeTipsValue(){
        return source.getHomeTipsValue()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    public Observable<ShowConfigInfoBean> getSwitchShowConfig(){
        return source.getSwitchShowConfig()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    public Observable<BaseConfigBean> getBaseConfig(){
        return source.getBaseConfig()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    public Observable<MessageDataBean> getMessageList(RequestMessageBean messageBean){
        return source.getMessageList(messageBean)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /**
     * Emits the count as an Integer after the shared ApiDataErrorTrans step.
     */
    public Observable<Integer> getUnreadNoticeCount(){
        return source.getUnreadNoticeCount()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /***
     * 搜索预热
      */

    public Observable<PreHostSearchBean> getPreHotSearch(){
        return source.getPreHotSearch()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    public Observable<List<MarketInfoBean>> getMarketV2List(String isPush){
        return source.getMarketV2List(isPush)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /**
     * Calls the same source method with the same argument as getMarketV2List, so the two methods
     * build the same request; isPush is forwarded as given.
     */
    public Observable<List<MarketInfoBean>> getUpdateMarketV2List(String isPush){
        return source.getMarketV2List(isPush)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /// 获取用户所有地址
    public Observable<List<GetAddressBean>> getAllAddress(){
        return source.getAllAddress()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /// 获取分类数据
    public Observable<String> getSortData(){
        // The category data arrives as a String, so any parsing is left to the subscriber.
        return source.getSortData()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }

    public Observable<UserInfoBean> getUserInfo(){
        return source.getUserInfo()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    public Observable<AppDialogSetBean> getAppActiveDialogSet(RequestAppDialogSetBean body){
        return source.getAppActiveDialogSet(body)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    public Observable<CheckNewUserBean> checkNewUserDialog(){
        return source.checkNewUserDialog()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /**
     * The request bean goes to the source as given; nothing here checks its fields.
     */
    public Observable<WareIdBean> getWareId(RequestGetWareIdBean getWareIdBean){
        return source.getWareId(getWareIdBean)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /**
     * 查询匹配的店铺主页
     */
    public Observable<MatchedStoreHomeBean> getMatchedStoreHome(MatchedStoreHomeBody matchedStoreHomeBody) {

        // The manager method and the source method have different names; the body is forwarded
        // unchanged.
        return source.getMatchedStoreHomeFollow(matchedStoreHomeBody)

                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    //添加商品
    public Observable<BaseResCallBack> singleEnjoyShopCarForPOST(FollowGoods2ShopCarBean bean){
        // Returned without ApiDataErrorTrans, so the raw BaseResCallBack, including any failure
        // status, reaches the caller.
        return source.singleEnjoyShopCarForPOST(bean);
    }
    //修改数量
    public Observable<BaseResCallBack<ShopCarGoodsCountBean>> singleEnjoyShopCarForPUT(FollowGoods2ShopCarBean bean){
        // Also returned raw; the typed wrapper carries the ShopCarGoodsCountBean, and the caller
        // must check it before reading the count.
        return source.singleEnjoyShopCarForPUT(bean);
    }
    //修改数量 后台接口

    public Observable<BaseResCallBack> singleEnjoyStockForPUT(FollowGoods2ShopCarBean bean){
        // Same raw return as the other cart quantity call, but sent to a separate source request.
        return source.singleEnjoyStockForPUT(bean);
    }

    public Observable<ShopCarGoodsCountBean> getShopCarGoodsCount(){
        // Unlike the quantity calls above, this one goes through ApiDataErrorTrans and emits the
        // ShopCarGoodsCountBean itself.
        return source.getShopCarGoodsCount()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /**
     * 获取版本信息
     *
     */
    public Observable<AppVersionBean> getAppVersion(){
        return source.getAppVersion()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /// 上传版本信息
    public Observable<BaseResCallBack> upboladAppVersionInfo(VerisonInfoBean bean){
        // Raw BaseResCallBack again, with no error transform applied.
        return source.upboladAppVersionInfo(bean);
    }
    public Observable<DevanningCountSetBean> getDevanningCountSet(){
        return source.getDevanningCountSet()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
   //获取用户标识和签名
    public Observable<BaseResCallBack<IMDetailBean>> getTencentImInfos(RequestStoreBean bean){
        // The typed wrapper is returned raw, so the caller unwraps IMDetailBean and handles
        // failures itself.
        return source.getTencentIm(bean);
    }
    /**
     * 获取商品推荐列表
     *
     */
    public Observable<GoodsListBean> getHomeMainRecommendGoods(int page,int pageSize,int mallId){
        // page, pageSize and mallId go to the source in that order; swapping the ints would
        // compile but send the wrong values.
        return source.getHomeMainRecommendGoods(page,pageSize,mallId)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /**
     * 获取商品推荐列表
     *
     */
    public Observable<GoodsListBean> getMallRecommendGoodsList(int page,int pageSize,int mallId,int cateId){
        // Adds cateId after mallId; the argument order must match the source's parameter order.
        return source.getMallRecommendGoodsList(page,pageSize,mallId,cateId)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /**
     * 商品收藏
     *
     */
    public Observable<GoodsListBean> getCollectGoodsList(int page,int pageSize,int mallId){
        // Same page, pageSize and mallId shape as the recommendation call.
        return source.getCollectGoodsList(page,pageSize,mallId)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /**
     * 商家收藏集合
     *
     */
    public Observable<List<FollowStore>> getCollectStoreList( int page){
        // Takes only a page number; no page size is passed from here.
        return source.getCollectStoreList(page)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    /**
     * 获取商品集合分类查询
     *
     */

    public Observable<GoodsListBean> getMallCategoryGoodsList(int page,int pageSize,int shopTy,int mallId,int categoryId,List<Integer> brandId){
        // Six arguments are forwarded in order, and brandId is passed as the same list object the
        // caller gave.
        return source.getMallCategoryGoodsList(page,pageSize,shopTy,mallId,categoryId,brandId)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }

    /**
     * 获取商品集合品类折扣
     *
     */

    public Observable<GoodsListBean> getMallCateGoryDiscountGoods(int page,int pageSize,int mallId,int categoryId){
        // Same positional forwarding as getMallRecommendGoodsList, with categoryId last.
        return source.getMallCateGoryDiscountGoods(page,pageSize,mallId,categoryId)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }



    //需三次拖动事件均未处于打开状态，且后两次落在底部时才加载下一页
    public boolean isNeedToNextPage(ArrayList<SmartDragLoadMoreEvent> li) {
        // Stays false unless every test below passes, so a null list, or one whose size is
        // anything other than exactly three, yields false.
        boolean is = false;
        if (CollectionVerify.isEffective(li) && li.size() ==3) {
            // Positions matter: the footer test uses only the second and third events, while the
            // opening test uses all three.
            SmartDragLoadMoreEvent evApp = li.get(0);
            SmartDragLoadMoreEvent evWx = li.get(1);
            SmartDragLoadMoreEvent evThird = li.get(2);
            boolean isAllFooter = false;
            boolean isAllRefresh = false;
            // The footer test reads the second event's new state and the third event's old state;
            // both footer flags of the first event are ignored.
            if(evWx.isNewIsFooter() && evThird.isOldIsFooter()){
                isAllFooter = true;
            }
            // All six opening flags, old and new for each of the three events, must be false; a
            // single true flag blocks loading.
            if(!evApp.isOldIsOpening() && !evWx.isOldIsOpening() && !evThird.isOldIsOpening() &&!evApp.isNewIsOpening() && !evWx.isNewIsOpening() && !evThird.isNewIsOpening()){
                isAllRefresh = true;
            }
            // For example, when the second event's newIsFooter and the third's oldIsFooter are
            // true and no opening flag is set, the result is true. The same list with the first
            // event's newIsOpening set to true gives false.
            if(isAllFooter && isAllRefresh){
                is = true;
            }else {
                is = false;
            }
        }
        return is;
    }

    public Observable<SplashAdsDto>  getMainPageActiveAds(String type,String mallId){
        // type and mallId go to requestMarketActiveAds as strings in that order; the source
        // method's name differs from this one.
        return source.requestMarketActiveAds(type,mallId)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }

    /// 首页获取基础配置
    public Observable<HomeConfigBean> getHomeBaseConfig(){
        return source.getHomeBaseConfig()
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
    public Observable<HomeBaseAdvertBean> getHomeBaseAdvertData(int index){
        // index is forwarded unchanged; this method does no range check on it.
        return source.getHomeBaseAdvertData(index)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }

}
