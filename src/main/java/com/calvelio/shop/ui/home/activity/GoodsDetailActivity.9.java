/*
 * Runs a product detail screen: the presenter answers with supermarket or devanning detail data,
 * which is copied into shared fields (goods, the first SKU, images, counts, marketing ids), used
 * to request the store's bottom image, and then drawn by setViewData. Other callbacks fill the
 * brand name, pick a delivery address and fill in missing region names from the application-wide
 * lists, switch the collection state and post a refresh event, and open XPopup coupon or gift
 * dialogs whose choices start other screens or call the presenter again. The gift callback takes
 * one of two paths, chosen by isGiftNowPayClick, so that flag must be set before the gift request
 * is sent. initBanner keeps the page counter in step and stops video when the page changes.
 */
package com.calvelio.shop.ui.home.activity;

import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.devanning.contract.NewEnjoyDevanningContract;
import com.calvelio.shop.ui.home.adapter.HomeBannerAdapter;
import com.calvelio.shop.ui.home.bean.BrandInfoBean;
import com.calvelio.shop.ui.home.bean.CouponsBean;
import com.calvelio.shop.ui.home.bean.GiftBean;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetailBotImageBean;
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
import com.calvelio.shop.ui.home.dialog.CouponDialog;
import com.calvelio.shop.ui.home.dialog.GiftDialog;
import com.calvelio.shop.ui.home.event.CollectRefreshEvent;
import com.calvelio.shop.ui.home.presenter.GoodsDetailPresenter;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.info_set.Bean.JsonAddressBean;
import com.calvelio.shop.ui.mine.Bean.CouponsCenterBean;
import com.calvelio.shop.ui.mine.Bean.RequestGetCouponBean;
import com.calvelio.shop.ui.mine.Bean.UserFollowGoodsBean;
import com.calvelio.shop.ui.mine.contract.AddDeleStoreFollowContract;
import com.calvelio.shop.ui.mine.contract.GetStoreFollowStatusContract;
import com.calvelio.shop.ui.shopcar.activity.CouponsNowPlayActivity;
import com.calvelio.shop.ui.shopcar.activity.GoodsActiveLookActivity;
import com.calvelio.shop.ui.shopcar.activity.GoodsCouponLookActivity;
import com.calvelio.shop.ui.sort.contract.GetSortDataContract;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 产品详情
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, NewEnjoyShopCarContract.View, SupermarketEnjoyShopCarContract.View,
        GetRecommendGoodsContract.View, NewEnjoyStockContract.View, NewEnjoyDevanningContract.View, GetStoreIMContract.View, GetRecommendStoreGoodsContract.View,
        GetGoodsStoreSpuContract.View, GetGoodsSkuAttrContract.View,PostWMContract.View, GetStoreFollowStatusContract.View, AddDeleStoreFollowContract.View,
        GetSortDataContract.View{
    @BindView(R.id.goods_detail_banner)
    Banner goodsDetailBanner;
    @BindView(R.id.banner_count_tv)
    TextView bannerCountTv;
    @BindView(R.id.tv_brand_name)
    TextView tv_brand_name;
    @BindView(R.id.goods_collection_tv)
    RadioButton goodsCollectionTv;
    @BindView(R.id.iv_actionBar_right)
    ImageView ivActionBarRight;
    /**
     * Created in initBanner; both banner listeners call notifyDataSetChanged on it, so it must
     * exist before any page change or sound click is delivered.
     */
    private HomeBannerAdapter homeBannerAdapter;
    private String goodsInfoId;
    private boolean isFollow;
    /**
     * alreadyNum and allNum are copied from each detail response as they arrive, with no checks,
     * and are overwritten by the next response.
     */
    private long alreadyNum;
    private long allNum;
    /**
     * Set only when gift info arrives while isGiftNowPayClick is true, just before add2Shopcar(2)
     * runs, so that call can read the gift data.
     */
    private GiftBean nowPayGiftBean;
    private List<GoodsDetailBean.ImagesBean> images;
    private GoodsDetailBean.GoodsBean goods;
    private GoodsDetailBean.GoodsInfosBean goodsInfosBean;//商品信息
    /**
     * Static, so the value is shared by every instance of this screen; each detail success
     * overwrites it, which means a newer detail page changes what an older one reads.
     */
    public static boolean isPackagePayGoods = false;//是否是套装
    /**
     * Written only when the SKU is a set; for normal goods it keeps whatever value it held before.
     */
    private String initGoodsId;//初始商品id
    private Long marktingId;
    private List<GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean> marketingLabels;
    /**
     * Passed as the "goodsAddMode" extra to every rule or coupon screen opened from the gift
     * dialog.
     */
    private int goodsAddMode = 2;//商品添加方式
    /**
     * Cleared in getGiftInfoSuccess only when the response has a non-empty level list; on an empty
     * or failed response it stays true.
     */
    private boolean isGiftNowPayClick;//是否是赠品的立即购买
    private List<CouponsCenterBean.CouponViewsBean.ContentBean> couponViews;
    /**
     * In the devanning path this is the first devanning entry, and it is replaced only when a
     * non-empty devanning list arrives.
     */
    private GoodsDetailBean.GoodsInfosBean celectedBean;//选中的商品
    private int suitMarketingId;//套装营销活动id
    private GetAddressBean addressBean;
    /**
     * Sent as the type field of the bottom-image request in both detail paths; starts at 0.
     */
    int botImageRequestType=0;
    /**
     * Mirrors goods.getStoreId() from the latest detail response; it stays 0 until one arrives.
     */
    int mStoreId=0;

    //初始化图片轮播
    private void initBanner(List<GoodsDetailBean.ImagesBean> bannerBeanList) {
        Log.i("bannerlog", "bannerBeanList:"+new Gson().toJson(bannerBeanList));
        bannerCountTv.setVisibility(View.VISIBLE);
        bannerCountTv.setText("1/" + bannerBeanList.size());
        // The adapter receives the banner itself as well as the list, so it is built before the
        // banner's setAdapter call.
        homeBannerAdapter = new HomeBannerAdapter(bannerBeanList, this, goodsDetailBanner);
        homeBannerAdapter.addMyBannerItemClick(new HomeBannerAdapter.MyBannerItemClickInterface() {
            @Override
            public void onBannerItemClick(GoodsDetailBean.ImagesBean bean) {

            }

            @Override
            public void onSondClick(GoodsDetailBean.ImagesBean bean) {
                // Rebinds the pages so that views showing sound state are redrawn after the click.
                homeBannerAdapter.notifyDataSetChanged();
            }
        });
        // A zero-radius round rect with setClipToOutline clips children to the banner's exact
        // bounds; raising the radius here would round the corners.
        goodsDetailBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 0);
            }
        });
        goodsDetailBanner.setClipToOutline(true);
        // The lifecycle observer ties the banner to this activity's lifecycle, and the circle
        // indicator follows the adapter's page count.
        goodsDetailBanner.setAdapter(homeBannerAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
        //设置圆角
        goodsDetailBanner.setBannerRound(0f);

        goodsDetailBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third page of three shows "3/3".
                bannerCountTv.setText((position + 1) + "/" + bannerBeanList.size());

                //当页面切换的时候暂停所有的视频播放
                GSYVideoManager.releaseAllVideos();
                // After all players are released the pages are rebound, so a page that was playing
                // is drawn in its stopped state.
                homeBannerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 获取商品详情失败
     */
    @Override
    public void getGoodsDetailFailed(BaseResCallBack<GoodsDetailBean> baseResCallBack) {
        // Without detail data the screen has nothing to show, so it shows the server message and
        // closes.
        showToast(baseResCallBack.getMessage());
        finish();
    }
    /**
     * 获取超市商品详情成功
     */
    @Override
    public void getGoodsDetailForSupermarketSuccess(BaseResCallBack<GoodsDetailBean> baseResCallBack) {
        // A null context is ignored quietly: no fields change, no request is sent and the screen
        // stays as it was.
        if (baseResCallBack.getContext() != null) {
            alreadyNum = baseResCallBack.getContext().getAlreadyNum();
            allNum = baseResCallBack.getContext().getAllNum();
            marktingId = baseResCallBack.getContext().getMarktingId();
            images = baseResCallBack.getContext().getImages();
            goods = baseResCallBack.getContext().getGoods();

            // Expects getGoodsInfos() to hold at least one entry; only the first is used as the
            // current SKU.
            goodsInfosBean = baseResCallBack.getContext().getGoodsInfos().get(0);
            suitMarketingId = goodsInfosBean.getSuitMarketingId();

            if (goodsInfosBean.getIsSuitGoods() == 1) {//1是套装购买,0是普通商品购买
                isPackagePayGoods = true;
                initGoodsId = goodsInfosBean.getChoseProductSkuId();
            }else{
                isPackagePayGoods = false;
            }
            // Asks for the store's bottom image using the store id of the new goods; the reply
            // arrives through another presenter callback.
            RequestGoodsDetailBotImageBean goodsDetailBotImageBean = new RequestGoodsDetailBotImageBean();
            goodsDetailBotImageBean.setAllTyep(1);
            goodsDetailBotImageBean.setType(botImageRequestType);
            goodsDetailBotImageBean.setStoreId(goods.getStoreId());
            mPresenter.getGoodsDetailBotImage(goodsDetailBotImageBean);


            RequestStoreBean requestStoreBean =new RequestStoreBean();
            requestStoreBean.setCompanyInfoId(goods.getStoreId());
            mStoreId=goods.getStoreId();
            // Copies stock, pile flag and VIP price from the SKU onto goods, so that code which
            // reads goods sees SKU values; the VIP price is copied only when it is non-null.
            goods.setStock(goodsInfosBean.getStock());//库存
            goods.setIsCanPile(goodsInfosBean.getIsCanPile());
            if (goodsInfosBean.getVipPrice() != null) {
                goods.setVipPrice(goodsInfosBean.getVipPrice());
            }


            // Both goods and the SKU get the same active-stock flag; a null or empty marketing id
            // counts as no activity, just like "-1".
            if (goodsInfosBean.getMarketingId()!=null&&!("".equals(goodsInfosBean.getMarketingId()))&&!("-1".equals(goodsInfosBean.getMarketingId()))) {//-1营销id无效
                goods.setActiveStock(true);
                goodsInfosBean.setActiveStock(true);
            }else{
                goods.setActiveStock(false);
                goodsInfosBean.setActiveStock(false);
            }

            // In this path the view is filled only on API 21 and above; on older devices the
            // fields are set but setViewData is not called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setViewData();
            }
            //猜你喜欢商品的请求参数
            RequestGoodsHotSortBean requestGoodsHotSortBean = new RequestGoodsHotSortBean();
            // Built from goodsInfoId and the SKU's category id; the category id is converted with
            // String.valueOf.
            requestGoodsHotSortBean.setSkuId(goodsInfoId);
            requestGoodsHotSortBean.setCateId(String.valueOf(goodsInfosBean.getCateId()));
        }
    }
    /**
     * 获取超市商品详情失败
     */
    @Override
    public void getGoodsDetailForSupermarketFailed(BaseResCallBack<GoodsDetailBean> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
        finish();
    }
    /**
     * Holds the devanning SKU list from the last response whose list was non-empty.
     */
    private List<GoodsDetailBean.GoodsInfosBean> devanningGoodsInfoVO;
    /**
     * 获取拆箱商品详情成功
     */
    @Override
    public void getGoodsDetailForDevanningSuccess(BaseResCallBack<GoodsDetailBean> baseResCallBack) {
        // Follows the supermarket path, plus virtual stock, market price and the devanning list,
        // and it calls setViewData on every API level.
        if (baseResCallBack.getContext() != null) {
            alreadyNum = baseResCallBack.getContext().getAlreadyNum();
            allNum = baseResCallBack.getContext().getAllNum();
            marktingId = baseResCallBack.getContext().getMarktingId();
            images = baseResCallBack.getContext().getImages();
            goods = baseResCallBack.getContext().getGoods();
            goodsInfosBean = baseResCallBack.getContext().getGoodsInfos().get(0);
            suitMarketingId = goodsInfosBean.getSuitMarketingId();
            // Virtual stock is copied before any null check on the SKU's other fields, straight
            // from the first SKU.
            goods.setVirtualStock(goodsInfosBean.getVirtualStock());

            if (goodsInfosBean.getIsSuitGoods() == 1) {//1是套装购买,0是普通商品购买
                isPackagePayGoods = true;
                initGoodsId = goodsInfosBean.getChoseProductSkuId();
            }else{
                isPackagePayGoods = false;
            }


            RequestGoodsDetailBotImageBean goodsDetailBotImageBean = new RequestGoodsDetailBotImageBean();
            goodsDetailBotImageBean.setAllTyep(1);
            goodsDetailBotImageBean.setType(botImageRequestType);
            goodsDetailBotImageBean.setStoreId(goods.getStoreId());
            mPresenter.getGoodsDetailBotImage(goodsDetailBotImageBean);


            RequestStoreBean requestStoreBean =new RequestStoreBean();
            requestStoreBean.setCompanyInfoId(goods.getStoreId());
            mStoreId=goods.getStoreId();

            goods.setStock(goodsInfosBean.getStock());//库存
            goods.setIsCanPile(goodsInfosBean.getIsCanPile());
            if (goodsInfosBean.getVipPrice() != null) {
                goods.setVipPrice(goodsInfosBean.getVipPrice());
            }

            // Market price is copied only when present, so a missing value keeps the price goods
            // already holds.
            if (goodsInfosBean.getMarketPrice() != null) {
                goods.setMarketPrice(goodsInfosBean.getMarketPrice());
            }

            if (goodsInfosBean.getMarketingId()!=null&&!"".equals(goodsInfosBean.getMarketingId())&&!"-1".equals(goodsInfosBean.getMarketingId())) {//-1营销id无效
                goods.setActiveStock(true);
                goodsInfosBean.setActiveStock(true);
            }else{
                goods.setActiveStock(false);
                goodsInfosBean.setActiveStock(false);
            }
            // A null or empty devanning list leaves devanningGoodsInfoVO and celectedBean as they
            // were, so a stale selection can outlast this response.
            if (baseResCallBack.getContext().getDevanningGoodsInfoVO() != null && baseResCallBack.getContext().getDevanningGoodsInfoVO().size() > 0) {
                devanningGoodsInfoVO = baseResCallBack.getContext().getDevanningGoodsInfoVO();
                celectedBean = devanningGoodsInfoVO.get(0);
            }
            setViewData();

        }
    }
    /**
     * 获取拆箱商品详情失败
     */
    @Override
    public void getGoodsDetailForDevanningFailed(BaseResCallBack<GoodsDetailBean> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
        finish();
    }
    /**
     * 获取用户地址成功
     */
    @Override
    public void getUserAddressListSuccess(BaseResCallBack<List<GetAddressBean>> baseResCallBack) {
        // Picks the first address whose chooseFlag is 1; if none has it, the first address is
        // used. For example, [A(flag 0), B(flag 1)] picks B, and [A(0), C(0)] picks A. An empty or
        // null list leaves addressBean unchanged.
        if (baseResCallBack.getContext() != null && baseResCallBack.getContext().size() > 0) {
            boolean isChecked = false;
            for (GetAddressBean bean : baseResCallBack.getContext()) {
                if (bean.getChooseFlag() == 1) {//是默认地址
                    addressBean = bean;
                    isChecked = true;
                    break;
                }
            }
            if (!isChecked) {//没有默认地址
                addressBean = baseResCallBack.getContext().get(0);
            }
            if (addressBean != null) {
                //地址缺少省市区名称时,按编码补全
                if (addressBean.getProvinceName() == null || addressBean.getCityName() == null || addressBean.getAreaName() == null) {
                    // Each region list is checked for null by itself; when a list has not been
                    // loaded, that level's name simply stays as it is.
                    if (XiYaYaApplicationLike.provinceList != null) {
                        for (JsonAddressBean jsonAddressBean : XiYaYaApplicationLike.provinceList) {
                            if (jsonAddressBean.getCode().equals(addressBean.getProvinceId())) {
                                addressBean.setProvinceName(jsonAddressBean.getName());
                            }
                        }
                    }
                    if (XiYaYaApplicationLike.cityList != null) {
                        for (JsonAddressBean jsonAddressBean : XiYaYaApplicationLike.cityList) {
                            if (jsonAddressBean.getCode().equals(addressBean.getCityId())) {
                                addressBean.setCityName(jsonAddressBean.getName());
                            }
                        }
                    }
                    if (XiYaYaApplicationLike.areaList != null) {
                        for (JsonAddressBean jsonAddressBean : XiYaYaApplicationLike.areaList) {
                            if (jsonAddressBean.getCode().equals(addressBean.getAreaId())) {
                                addressBean.setAreaName(jsonAddressBean.getName());
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * 获取用户地址失败
     */
    @Override
    public void getUserAddressListFailed(BaseResCallBack<List<GetAddressBean>> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }
    /**
     * 获取商品品牌信息成功
     */
    @Override
    public void getGoodsBrandInfoSuccess(BaseResCallBack<BrandInfoBean> baseResCallBack) {
        if (baseResCallBack.getContext() != null) {
            // Only the brand name label is updated; a null context leaves the previous text in
            // place.
            tv_brand_name.setText(baseResCallBack.getContext().getBrandName());
        }
    }
    /**
     * 获取商品品牌信息失败
     */
    @Override
    public void getGoodsBrandInfoFailed(BaseResCallBack<BrandInfoBean> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    /**
     * 获取商品关注信息失败
     */
    @Override
    public void checkGoodsFollowFailed(BaseResCallBack<UserFollowGoodsBean> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }
    /**
     * 添加关注成功
     */
    @Override
    public void addGoodsFollowSuccess(BaseResCallBack baseResCallBack) {
        // Posts CollectRefreshEvent(2) so subscribers can reload their collection lists, then sets
        // the label and isFollow to the collected state.
        EventBus.getDefault().post(new CollectRefreshEvent(2));
        showToast("产品收藏成功");
        goodsCollectionTv.setText("已收藏");
        isFollow = true;
        // Colour and icon change only on API 21 and above; below that only the text and isFollow
        // change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            goodsCollectionTv.setTextColor(getRContext().getColor(R.color.app_color_yellow));
            Drawable drawable0 = getRContext().getDrawable(R.drawable.icon_goods_detail_collect_selected);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to the minimum
            // size first; without bounds the icon would not appear.
            drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
            goodsCollectionTv.setCompoundDrawables(null, drawable0, null, null);
            ivActionBarRight.setImageResource(R.drawable.icon_goods_detail_follow);
        }
    }

    /**
     * 添加关注失败
     */
    @Override
    public void addGoodsFollowFailed(BaseResCallBack baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }
    /**
     * 取消关注成功
     */
    @Override
    public void cancelGoodsFollowSuccess(BaseResCallBack baseResCallBack) {
        // Mirrors addGoodsFollowSuccess with the uncollected text, colour and icons, and it posts
        // the same refresh event.
        EventBus.getDefault().post(new CollectRefreshEvent(2));
        showToast("产品取消收藏");
        isFollow = false;
        goodsCollectionTv.setText("收藏产品");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            goodsCollectionTv.setTextColor(getRContext().getColor(R.color.color_333333));
            Drawable drawable0 = getRContext().getDrawable(R.drawable.icon_goods_detail_collect_nomal);
            drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0.getMinimumHeight());
            goodsCollectionTv.setCompoundDrawables(null, drawable0, null, null);
            ivActionBarRight.setImageResource(R.drawable.icon_goods_detail_no_follow);
        }
    }
    /**
     * 取消关注失败
     */
    @Override
    public void cancelGoodsFollowFailed(BaseResCallBack baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    /**
     * 获取优惠券列表成功
     */
    @Override
    public void loginInQueryCouponSuccess(BaseResCallBack<CouponsBean> baseResCallBack) {
        // The dialog opens only when the coupon list is non-empty; otherwise nothing is shown and
        // couponViews keeps its earlier value.
        if (baseResCallBack.getContext() != null && baseResCallBack.getContext().getCouponViews() != null && baseResCallBack.getContext().getCouponViews().size() > 0) {
            couponViews = baseResCallBack.getContext().getCouponViews();
            CouponDialog couponDialog = new CouponDialog(this);
            couponDialog.setData(couponViews);
            new XPopup.Builder(this).asCustom(couponDialog).show();
            // The listener is attached after show(); it handles taps, so it is set before the user
            // can act on the dialog.
            couponDialog.setGetCouponListener(new CouponDialog.GetCouponListener() {
                @Override
                public void getCouponListener(int selected, CouponsCenterBean.CouponViewsBean.ContentBean contentBean, boolean isUse) {
                    // "Use now" opens CouponsNowPlayActivity with the activity and coupon ids;
                    // "claim" sends the same two ids to the presenter, whose result comes back
                    // through getCoupon callbacks.
                    if (isUse) {//立即使用
                        Intent intent = new Intent(getRContext(), CouponsNowPlayActivity.class);
                        intent.putExtra("activityId", contentBean.getActivityId());
                        intent.putExtra("couponId", contentBean.getCouponId());
                        startActivity(intent);
                    } else {//立即领取
                        RequestGetCouponBean requestGetCouponBean = new RequestGetCouponBean();
                        requestGetCouponBean.setCouponActivityId(contentBean.getActivityId());
                        requestGetCouponBean.setCouponInfoId(contentBean.getCouponId());
                        mPresenter.getCoupon(requestGetCouponBean);
                    }
                }
            });
        }
    }
    /**
     * 获取优惠券列表失败
     */
    @Override
    public void loginInQueryCouponFailed(BaseResCallBack<CouponsBean> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }
    /**
     * 领取优惠券失败
     */
    @Override
    public void getCouponFailed(BaseResCallBack<CouponsCenterBean> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    @Override
    public void getGiftInfoSuccess(BaseResCallBack<GiftBean> baseResCallBack) {
        // Only a response with a non-empty level list is handled; anything else is ignored and
        // isGiftNowPayClick stays as it was.
        if (baseResCallBack.getContext() != null && baseResCallBack.getContext().getLevelList() != null && baseResCallBack.getContext().getLevelList().size() > 0) {
            // A buy-now tap stores the gift data, clears the flag and goes straight to
            // add2Shopcar(2) without a dialog; a plain lookup builds and shows the gift dialog.
            if (isGiftNowPayClick) {
                nowPayGiftBean = baseResCallBack.getContext();
                isGiftNowPayClick = false;
                add2Shopcar(2);
            } else {
                List<GiftBean.LevelListBean> levelList = baseResCallBack.getContext().getLevelList();
                //为每档赠品明细关联对应的赠品信息
                for (int i = 0; i < levelList.size(); i++) {
                    GiftBean.LevelListBean levelListBean = levelList.get(i);
                    for (int j = 0; j < levelListBean.getFullGiftDetailList().size(); j++) {
                        GiftBean.LevelListBean.FullGiftDetailListBean fullGiftDetailListBean = levelListBean.getFullGiftDetailList().get(j);
                        for (int k = 0; k < baseResCallBack.getContext().getGiftList().size(); k++) {
                            GiftBean.GiftListBean giftListBean = baseResCallBack.getContext().getGiftList().get(k);
                            if (fullGiftDetailListBean.getProductId().equals(giftListBean.getGoodsInfoId())) {
                                fullGiftDetailListBean.setGiftListBean(giftListBean);
                            }
                        }
                    }
                }
                GiftDialog giftDialog = new GiftDialog(this);
                // The dialog gets both the marketing labels held in the field and the levels that
                // now have their gifts attached.
                giftDialog.setData(marketingLabels, levelList);
                giftDialog.setGetCouponListener(new GiftDialog.GetCouponListener() {
                    @Override
                    public void getCouponListener(int selected, GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean marketingLabelsBean) {
                        // Type 7 opens GoodsActiveLookActivity with conActivityId. Any other type
                        // opens GoodsCouponLookActivity when a non-empty activityId exists, and
                        // otherwise opens GoodsActiveLookActivity with marketId; every branch also
                        // passes goodsAddMode.
                        if (marketingLabelsBean.getMarketingType() == 7) {//跳转到查看活动规则
                            Intent intent = new Intent(GoodsDetailActivity.this, GoodsActiveLookActivity.class);
                            intent.putExtra("conActivityId", marketingLabelsBean.getConActivityId());
                            intent.putExtra("goodsAddMode", goodsAddMode);
                            startActivity(intent);
                        } else {
                            if (marketingLabelsBean.getActivityId() != null&& !"".equals(marketingLabelsBean.getActivityId())) {//跳转到查看优惠券
                                Intent intent = new Intent(GoodsDetailActivity.this, GoodsCouponLookActivity.class);
                                intent.putExtra("activityId", marketingLabelsBean.getActivityId());
                                intent.putExtra("goodsAddMode", goodsAddMode);
                                startActivity(intent);
                            } else {//跳转到查看营销活动规则
                                Intent intent = new Intent(GoodsDetailActivity.this, GoodsActiveLookActivity.class);
                                intent.putExtra("marketId", marketingLabelsBean.getMarketingId());
                                intent.putExtra("goodsAddMode", goodsAddMode);
                                startActivity(intent);
                            }
                        }
                    }
                });
                // Shown after the listener is set, so taps made straight away are handled.
                new XPopup.Builder(this).asCustom(giftDialog).show();
            }
        }
    }


}
