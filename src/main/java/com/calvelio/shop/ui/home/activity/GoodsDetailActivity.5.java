/*
 * Drives a product detail screen that acts as the view for many presenter contracts.
 * getGoodsDetailSuccess stores the detail response in shared fields (chosen spec, stock counts,
 * marketing id, packaging variants, store id and name), renders them, and sends follow-up requests
 * for share data, bottom images and follow status. goodsEnjoyShopCar later reads those same fields
 * to build an add-to-cart request. It chooses one of three presenters by isSupermarket, and on the
 * default path splits a fractional count into a whole-case line and a single-unit line. So a
 * detail response must arrive before any add-to-cart call.
 */
package com.calvelio.shop.ui.home.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.devanning.contract.NewEnjoyDevanningContract;
import com.calvelio.shop.ui.devanning.presenter.NewEnjoyShopCarDevanningPresenter;
import com.calvelio.shop.ui.home.bean.GoodsAttrBean;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetailBotImageBean;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetail_AddGoods2ShopCarBean;
import com.calvelio.shop.ui.home.bean.RequestGoodsHotSortBean;
import com.calvelio.shop.ui.home.bean.RequestStoreBean;
import com.calvelio.shop.ui.home.contract.GetGoodsSkuAttrContract;
import com.calvelio.shop.ui.home.contract.GetGoodsStoreSpuContract;
import com.calvelio.shop.ui.home.contract.GetRecommendGoodsContract;
import com.calvelio.shop.ui.home.contract.GetRecommendStoreGoodsContract;
import com.calvelio.shop.ui.home.contract.GetStoreIMContract;
import com.calvelio.shop.ui.home.contract.GoodsDetailContract;
import com.calvelio.shop.ui.home.contract.NewEnjoyShopCarContract;
import com.calvelio.shop.ui.home.contract.NewEnjoyStockContract;
import com.calvelio.shop.ui.home.contract.PostWMContract;
import com.calvelio.shop.ui.home.contract.SupermarketEnjoyShopCarContract;
import com.calvelio.shop.ui.home.dialog.GoodsFormatDialog;
import com.calvelio.shop.ui.home.presenter.GoodsDetailPresenter;
import com.calvelio.shop.ui.home.presenter.NewEnjoyShopCarPresenter;
import com.calvelio.shop.ui.home.presenter.SuperMarketEnjoyShopCarPresenter;
import com.calvelio.shop.ui.mine.Bean.RequestFollowBean;
import com.calvelio.shop.ui.mine.contract.AddDeleStoreFollowContract;
import com.calvelio.shop.ui.mine.contract.GetStoreFollowStatusContract;
import com.calvelio.shop.ui.mine.presenter.GetStoreFollowStatusPresenter;
import com.calvelio.shop.ui.sort.bean.RequestSortGoodsBean;
import com.calvelio.shop.ui.sort.contract.GetSortDataContract;
import com.calvelio.shop.ui.sort.presenter.GetSortDatePresenter;
import com.google.gson.Gson;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, NewEnjoyShopCarContract.View, SupermarketEnjoyShopCarContract.View,
        GetRecommendGoodsContract.View, NewEnjoyStockContract.View, NewEnjoyDevanningContract.View
        , GetStoreIMContract.View, GetRecommendStoreGoodsContract.View, GetGoodsStoreSpuContract.View, GetGoodsSkuAttrContract.View
        , PostWMContract.View, GetStoreFollowStatusContract.View, AddDeleStoreFollowContract.View, GetSortDataContract.View {

    @BindView(R.id.have_goods_notification_tv) TextView haveGoodsNotificationTv;
    @BindView(R.id.tv_presell) TextView tv_presell;
    private String initGoodsId;

    /**
     * Static, so it is shared by every instance and outlives this activity. Each detail response
     * sets it true when the chosen spec's getIsSuitGoods() is 1 and false otherwise.
     */
    public static boolean isPackagePayGoods = false;


    private GoodsDetailBean.GoodsInfosBean goodsInfosBean;
    /**
     * Holds the first packaging variant after a detail load. When it is non-null, the
     * isSupermarket 1 path takes its price and devanningId in place of goodsInfosBean.
     */
    private GoodsDetailBean.GoodsInfosBean celectedBean;
    private GoodsDetailBean.GoodsBean goods;
    private List<GoodsDetailBean.ImagesBean> images;
    private List<GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean> marketingLabels;
    private List<GoodsDetailBean.GoodsInfosBean.CouponLabelsBean> couponLabels;
    /**
     * Comes from the detail response and may be null; cart lines carry it only when it is
     * non-null.
     */
    private Long marktingId;
    private String marketingDesc_huodong;
    private int suitMarketingId;
    /**
     * The chosen spec's presell stock, used as a second bound in the purchase limit check.
     */
    private long yushouNum;

    GoodsFormatDialog goodsFormatDialog;
    private NewEnjoyShopCarPresenter newEnjoyShopCarPresenter;

    private SuperMarketEnjoyShopCarPresenter superMarketEnjoyShopCarPresenter;
    private NewEnjoyShopCarDevanningPresenter newEnjoyShopCarDevanningPresenter;
    private GetSortDatePresenter getSortDatePresenter;
    private GetStoreFollowStatusPresenter getStoreFollowStatusPresenter;

    /**
     * allNum and alreadyNum come from the detail response; when either is zero the purchase limit
     * check is skipped entirely.
     */
    private long allNum;
    private long alreadyNum;
    private String goodsInfoId;

    /**
     * Makes sure the bottom image request goes out only on the first detail response, even if the
     * detail is loaded again.
     */
    boolean isOneNum = false;
    /**
     * On the default add path, index 0 is treated as the whole-case variant and index 1 as the
     * single-unit variant. It is replaced only when a response has a non-empty list; otherwise the
     * previous list stays.
     */
    private List<GoodsDetailBean.GoodsInfosBean> devanningGoodsInfoVO;


    private int selectedDevanMode; //分装模式
    /**
     * When non-empty, overwrites the devanningId of the first packaging variant on every detail
     * load.
     */
    private String mDevanningId = "";

    int botImageRequestType = 0;

    @BindView(R.id.tv_store_from) TextView tv_store_from;
    int mStoreId = 0; //店铺id
    String mStoreName = "";//店铺名
    /**
     * Passed unchanged to goodsFormatDialog when the dialog is refreshed.
     */
    List<GoodsAttrBean.GoodsAttrInfo> goodsAttrBeans = new ArrayList<>();

    /**
     * When it is 1, the next detail response pushes fresh data into goodsFormatDialog and resets
     * it to 0.
     */
    int mUpdateType = 0;
    int updateMode = 0;

    /**
     * 1 selects the supermarket presenter, 2 the devanning presenter, and any other value the
     * default split path.
     */
    private int isSupermarket;

    /**
     * Builds a single request with matchWareHouseFlag true and sends it through the presenter that
     * isSupermarket selects. Only the default path keeps a fractional buyCount; the other paths
     * cast to int, so 2.7 becomes 2. The marketingId argument is used only for the default path's
     * whole-case line.
     */
    private void goodsEnjoyShopCar(double buyCount, long marketingId) {
        // Rejects only when both counts are non-zero and buyCount exceeds both allNum - alreadyNum
        // and allNum - yushouNum. With allNum 10, alreadyNum 4 and yushouNum 3 the bounds are 6
        // and 7: 8 is rejected, but 6.5 passes because it is not above 7.
        if (allNum != 0 && alreadyNum != 0 && buyCount > (allNum - alreadyNum) && buyCount > (allNum - yushouNum)) {//购买多于库存，限制
            showToast("已达最大限购量，不能购买更多");
            return;
        }

        if (isSupermarket == 1) {
                RequestGoodsDetail_AddGoods2ShopCarBean requestGoodsDetail_addGoods2ShopCarBean = new RequestGoodsDetail_AddGoods2ShopCarBean();
                requestGoodsDetail_addGoods2ShopCarBean.setMatchWareHouseFlag(true);
                RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean goodsInfosBean = new RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean();

                goodsInfosBean.setBuyCount((int) buyCount);
                goodsInfosBean.setGoodsInfoId(goodsInfoId);
                // When a packaging variant is held, its devanningId is set on both the request and
                // the line, and its market price is used. Otherwise the price comes from
                // goodsInfosBean and no devanningId is sent.
                if (celectedBean != null) {
                    requestGoodsDetail_addGoods2ShopCarBean.setDevanningId(celectedBean.getDevanningId());
                    goodsInfosBean.setPrice(celectedBean.getMarketPrice().toString());
                    goodsInfosBean.setDevanningId(celectedBean.getDevanningId());
                } else {
                    goodsInfosBean.setPrice(this.goodsInfosBean.getMarketPrice().toString());
                }

                if (marktingId != null) {
                    goodsInfosBean.setMarketingId(marktingId);
                }

                requestGoodsDetail_addGoods2ShopCarBean.getGoodsInfos().add(goodsInfosBean);
                superMarketEnjoyShopCarPresenter.moreShopEnjoyShopCarForSupermarket(requestGoodsDetail_addGoods2ShopCarBean);

            } else {
                if (isSupermarket == 2) {
                    // The price always comes from goodsInfosBean, no devanningId is attached, and
                    // the request goes through the devanning presenter.
                    RequestGoodsDetail_AddGoods2ShopCarBean requestGoodsDetail_addGoods2ShopCarBean = new RequestGoodsDetail_AddGoods2ShopCarBean();
                    requestGoodsDetail_addGoods2ShopCarBean.setMatchWareHouseFlag(true);
                    RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean goodsInfosBean = new RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean();

                    goodsInfosBean.setBuyCount((int) buyCount);
                    goodsInfosBean.setGoodsInfoId(goodsInfoId);
                    goodsInfosBean.setPrice(this.goodsInfosBean.getMarketPrice().toString());
                    if (this.marktingId != null) {
                        goodsInfosBean.setMarketingId(this.marktingId);
                    }
                    requestGoodsDetail_addGoods2ShopCarBean.getGoodsInfos().add(goodsInfosBean);
                    newEnjoyShopCarDevanningPresenter.moreShopEnjoyDevanning(requestGoodsDetail_addGoods2ShopCarBean);
                } else {
                    // Splits the count: 2.5 gives countInt 2 and countDouble 0.5, so two lines are
                    // built, one single-unit line with buyCount 1 and one whole-case line with
                    // buyCount 2. A count of 0.5 yields only the single-unit line, and 3.0 yields
                    // only the whole-case line.
                    int countInt = (int) Math.floor(buyCount);
                    double countDouble = buyCount - countInt;
                    RequestGoodsDetail_AddGoods2ShopCarBean requestGoodsDetail_addGoods2ShopCarBean = new RequestGoodsDetail_AddGoods2ShopCarBean();

                    requestGoodsDetail_addGoods2ShopCarBean.setMatchWareHouseFlag(true);
                    // Whatever the fraction, the single-unit line always has buyCount 1. With
                    // fewer than two variants the fractional part is dropped.
                    if (countDouble > 0 && devanningGoodsInfoVO.size() >= 2) {//非整数, 需拆分，走拆零
                        RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean goodsInfosBeanSingles = new RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean();
                        goodsInfosBeanSingles.setBuyCount(1);
                        goodsInfosBeanSingles.setGoodsInfoId(goodsInfoId);
                        GoodsDetailBean.GoodsInfosBean singlesGoodsBean = devanningGoodsInfoVO.get(1);
                        goodsInfosBeanSingles.setPrice(singlesGoodsBean.getMarketPrice().toString());
                        goodsInfosBeanSingles.setDevanningId(singlesGoodsBean.getDevanningId());
                        if (this.marktingId != null) {
                            goodsInfosBeanSingles.setMarketingId(this.marktingId);
                        }

                        requestGoodsDetail_addGoods2ShopCarBean.getGoodsInfos().add(goodsInfosBeanSingles);
                    }

                    if (countInt > 0 && devanningGoodsInfoVO.size() >= 1) {//整数， 走整箱

                        RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean goodsInfosBeanSlaveBeans = new RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean();
                        goodsInfosBeanSlaveBeans.setBuyCount(countInt);
                        goodsInfosBeanSlaveBeans.setGoodsInfoId(goodsInfoId);
                        GoodsDetailBean.GoodsInfosBean slavesGoodsBean = devanningGoodsInfoVO.get(0);
                        goodsInfosBeanSlaveBeans.setPrice(slavesGoodsBean.getMarketPrice().toString());
                        goodsInfosBeanSlaveBeans.setDevanningId(slavesGoodsBean.getDevanningId());

                        // A non-zero marketingId argument takes priority over the marktingId field
                        // for the whole-case line. The single-unit line only ever uses the field.
                        if (marketingId != 0) {
                            goodsInfosBeanSlaveBeans.setMarketingId(marketingId);
                        } else {
                            if (this.marktingId != null) {
                                goodsInfosBeanSlaveBeans.setMarketingId(this.marktingId);
                            }
                        }
                        requestGoodsDetail_addGoods2ShopCarBean.getGoodsInfos().add(goodsInfosBeanSlaveBeans);
                    }
                    // Sent even when no line was added, for example when buyCount is 0.
                    newEnjoyShopCarPresenter.moreShopEnjoyShopCar(requestGoodsDetail_addGoods2ShopCarBean);
                }
            }
    }



    /**
     * Handles the detail response. It picks the spec matching goodsInfoId, copies price, stock and
     * presell data between the spec and goods, stores the packaging variants, renders the view,
     * refreshes the dialog if one is pending, and finally asks for the follow status.
     */
    @Override
    public void getGoodsDetailSuccess(BaseResCallBack<GoodsDetailBean> callBack) {
        Log.e("shuoyu","aanihucallBack" + new Gson().toJson(callBack));
        // Runs before the null-context check, so it fires even for an empty response.
        postWm();

        // Any exception in the steps below is logged, and every step after the failing one is
        // skipped.
        try {
            if (callBack.getContext() == null) {
                return;
            }
            //获取商品分享数据
            if (getIntent().getIntExtra("isShare", 0) == 1) {
                // Only when the intent carries isShare 1: requests page 0, size 20 of the sort
                // list restricted to this goodsId.
                RequestSortGoodsBean mRequestSortGoodsBean = new RequestSortGoodsBean();
                List<String> list = new ArrayList<>();
                list.add(callBack.getContext().getGoods().getGoodsId());
                mRequestSortGoodsBean.setBrandIds(new ArrayList<>());
                mRequestSortGoodsBean.setGoodsIds(list);
                mRequestSortGoodsBean.setPageNum(0);
                mRequestSortGoodsBean.setPageSize(20);
                mRequestSortGoodsBean.setSortFlag(10);
                mRequestSortGoodsBean.setGoodsInfoType(0);
                mRequestSortGoodsBean.setMatchWareHouseFlag(true);
                getSortDatePresenter.getSearchGoodsList(mRequestSortGoodsBean);
            }
            alreadyNum = callBack.getContext().getAlreadyNum();
            allNum = callBack.getContext().getAllNum();
            marktingId = callBack.getContext().getMarktingId();

            images = callBack.getContext().getImages();

            goods = callBack.getContext().getGoods();


            // Counts specs until one matches goodsInfoId. For ids [a, b, c], b gives 1; an unknown
            // id runs to 3, which the check below resets to 0.
            int childPosition = 0;
            for (GoodsDetailBean.GoodsInfosBean bean : callBack.getContext().getGoodsInfos()) {
                if (goodsInfoId.equals(bean.getGoodsInfoId())) {
                    break;
                }
                childPosition = childPosition + 1;
            }
            // 未找到对应规格时取第一个
            if (childPosition >= callBack.getContext().getGoodsInfos().size()) {
                childPosition = 0;
            }

            // From here on goodsInfosBean is the chosen spec. Its suit marketing id, virtual stock
            // and presell stock are copied out before the view is rendered.
            goodsInfosBean = callBack.getContext().getGoodsInfos().get(childPosition);
            suitMarketingId = goodsInfosBean.getSuitMarketingId();
            goods.setVirtualStock(goodsInfosBean.getVirtualStock()); // 虚拟库存
            tv_presell.setVisibility(goodsInfosBean.getIsPresell() == 1 ? View.VISIBLE : View.GONE);//预售
            yushouNum = goodsInfosBean.getPresellStock();//预售库存
            Log.e("dsl", "getGoodsDetailSuccess: goodsInfosBean="+goodsInfosBean.getIsPresell());

            if(goodsInfosBean.getIsSuitGoods()==1){//判断是否是打包赠送商品
                isPackagePayGoods=true;
                // For a suit item, initGoodsId takes the spec's chosen product sku id.
                initGoodsId=goodsInfosBean.getChoseProductSkuId();
            }else {
                isPackagePayGoods=false;//关闭打包送
            }
            // The bottom image request uses botImageRequestType and the chosen spec's store id.
            if (!isOneNum) {
                isOneNum = true;
                RequestGoodsDetailBotImageBean bean = new RequestGoodsDetailBotImageBean();
                bean.setAllTyep(1);
                bean.setType(botImageRequestType);
                bean.setStoreId(goodsInfosBean.getStoreId());
                mPresenter.getGoodsDetailBotImage(bean);
                RequestStoreBean requestStoreBean = new RequestStoreBean();
                requestStoreBean.setCompanyInfoId(goodsInfosBean.getStoreId());//店铺的编号
            }
            // Updated on every response, and later used in the follow status request.
            mStoreId = goodsInfosBean.getStoreId();
            goodsInfosBean.setGoodsSubtitle(goods.getGoodsSubtitle());//商品的描述
            goodsInfosBean.setActiveStock(goods.getActiveStock());
            goods.setStock(goodsInfosBean.getStock());//商品的库存
            goods.setIsCanPile(goodsInfosBean.getIsCanPile());

            // A null VIP or market price leaves the existing value on goods.
            if (goodsInfosBean.getVipPrice()!=null)  //商品详情价格处理
            {
                goods.setVipPrice(goodsInfosBean.getVipPrice());//设置会员价
            }
            if (goodsInfosBean.getMarketPrice()!=null)//设置市场价
                {
                goods.setMarketPrice(goodsInfosBean.getMarketPrice());
            }
            //获取商品该规格是否有营销活动
            if (goodsInfosBean.getMarketingId() != null && !"".equals(goodsInfosBean.getMarketingId()) && !"-1".equals(goodsInfosBean.getMarketingId())) {
                goods.setActiveStock(true);
                goodsInfosBean.setActiveStock(true);
            } else {
                goods.setActiveStock(false);
                goodsInfosBean.setActiveStock(false);
            }
            // Replaces the variant list only when the response has one, and makes its first entry
            // the selected variant and the store name source.
            if ((callBack.getContext().getDevanningGoodsInfoVO() != null) && (callBack.getContext().getDevanningGoodsInfoVO().size() > 0)) {
                devanningGoodsInfoVO = callBack.getContext().getDevanningGoodsInfoVO();
                if (!TextUtils.isEmpty(mDevanningId)) {
                    devanningGoodsInfoVO.get(0).setDevanningId(mDevanningId);
                }
                celectedBean = devanningGoodsInfoVO.get(0);
                mStoreName = devanningGoodsInfoVO.get(0).getStoreName();
                tv_store_from.setText("来自" + mStoreName);
            }
            // Called only after the fields above are assigned.
            setViewData();
            RequestGoodsHotSortBean requestGoodsHotSortBean = new RequestGoodsHotSortBean();
            requestGoodsHotSortBean.setSkuId(goodsInfoId);
            requestGoodsHotSortBean.setCateId(String.valueOf(goodsInfosBean.getCateId()));
            // The dialog receives the new spec, labels, stock and variant list, and nothing
            // happens if no dialog exists yet.
            if (mUpdateType == 1) {
                if (goodsFormatDialog != null) {
                    goodsFormatDialog.setNewData(goodsInfoId, goodsInfosBean, marketingLabels, couponLabels, goodsInfosBean.getStock(), updateMode, isSupermarket, devanningGoodsInfoVO, selectedDevanMode, goodsAttrBeans, marketingDesc_huodong);
                }
                mUpdateType = 0;
            }
            // Set after rendering and the dialog refresh, with mStoreName left over from an
            // earlier response if this one has no variants.
            goodsInfosBean.setStoreName(mStoreName);
            //初始化关注信息
            if (XiYaYaApplicationLike.userBean!=null){
                RequestFollowBean requestFollowBean=new RequestFollowBean();
                requestFollowBean.setCustomerId( XiYaYaApplicationLike.userBean.getCustomerId());
                requestFollowBean.setStoreId(mStoreId);
                requestFollowBean.setGoodsInfoId(goodsInfoId);
                getStoreFollowStatusPresenter.getGoodsFollowStatus(requestFollowBean);
            }
        } catch (Exception e) {
            // String.valueOf writes "null" when the exception has no message.
            Log.e("cqw2222", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Hides the in-stock notification text.
     */
    private void defaultView() {
        haveGoodsNotificationTv.setVisibility(View.GONE);
    }

}
