package com.calvelio.shop.ui.home.activity;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.devanning.contract.NewEnjoyDevanningContract;
import com.calvelio.shop.ui.home.adapter.HomeNativeGoodsAdapter;
import com.calvelio.shop.ui.home.adapter.SuitGoodsNewAdapter;
import com.calvelio.shop.ui.home.adapter.TuijianAdapter1;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.ui.home.bean.IMDetailBean;
import com.calvelio.shop.ui.home.bean.RecommendGoodsBean;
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
import com.calvelio.shop.ui.home.presenter.GoodsDetailPresenter;
import com.calvelio.shop.ui.login.Bean.LoginUserBean;
import com.calvelio.shop.ui.mine.contract.AddDeleStoreFollowContract;
import com.calvelio.shop.ui.mine.contract.GetStoreFollowStatusContract;
import com.calvelio.shop.ui.shopcar.event.RefreshShopcarGoodsCountEvent;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.calvelio.shop.ui.sort.contract.GetSortDataContract;
import com.calvelio.shop.util.ImageWebviewClientJsImpl;
import com.calvelio.shop.util.PermissionXUtil;
import com.calvelio.shop.util.UIUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.qcloud.tuikit.tuichat.util.RemoutMessageUtil;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 商品详情
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, NewEnjoyShopCarContract.View, SupermarketEnjoyShopCarContract.View, GetRecommendGoodsContract.View, NewEnjoyStockContract.View, NewEnjoyDevanningContract.View, GetStoreIMContract.View, GetRecommendStoreGoodsContract.View, GetGoodsStoreSpuContract.View, GetGoodsSkuAttrContract.View, PostWMContract.View, GetStoreFollowStatusContract.View, AddDeleStoreFollowContract.View, GetSortDataContract.View {


    @BindView(R.id.vip_price_cl_1)
    ConstraintLayout vipPriceCl1;
    @BindView(R.id.coupon_price_tv)
    TextView couponPriceTv;
    @BindView(R.id.start_price_tv)
    TextView startPriceTv;
    @BindView(R.id.start_price_tv_2)
    TextView startPriceTv2;
    @BindView(R.id.textView91)
    TextView textView91;
    @BindView(R.id.top_active_info_tv)
    TextView topActiveInfoTv;
    @BindView(R.id.goods_active_show_top_cl)
    ConstraintLayout goodsActiveShowTopCl;
    @BindView(R.id.ll_price_name_layout)
    LinearLayout llPriceNameLayout;
    @BindView(R.id.suit_goods_count)
    TextView suit_goods_count;
    @BindView(R.id.goods_suit_goods_rc)
    RecyclerView goodsSuitGoodsRc;
    @BindView(R.id.top_suit_group)
    Group topSuitGroup;
    @BindView(R.id.final_price_ll)
    LinearLayout final_price_ll;
    @BindView(R.id.tv_price_rmb_tag)
    TextView tv_price_rmb_tag;
    @BindView(R.id.goods_money)
    TextView goodsMoney;

    private boolean isFromBroadcast;

    private String goodsInfoId;
    private GoodsDetailBean.GoodsInfosBean goodsInfosBean;
    private GoodsDetailBean.GoodsBean goods;
    private HomeNativeGoodsAdapter goodsListAdapter;
    private boolean isgoodsActiveShowTopClShow;
    private int isSupermarket;


    //处理顶部活动显示
    private void topActiveGoodsShow(int markettype, GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean item) {

        boolean isshowsuitgoods = false;

        //没有指定活动且商品带有搭配购标签时不处理
        if (item == null && goodsInfosBean.getMarketingLabels() != null && goodsInfosBean.getMarketingLabels().size() > 0) {
            for (GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean goodsSuitSubBean :
                    goodsInfosBean.getMarketingLabels()) {
                if (goodsSuitSubBean.getMarketingType() == 2) {
                    isshowsuitgoods = true;
                    break;
                }
            }
            if (isshowsuitgoods) {
                return;
            }
        }

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) UIUtil.dp2px(this, 8);
        layoutParams.setMargins(margin, (int) UIUtil.dp2px(this, -10), margin, 0);
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.topToBottom = R.id.goods_active_show_top_cl;
        llPriceNameLayout.setLayoutParams(layoutParams);
        goodsActiveShowTopCl.setVisibility(View.GONE);
        isgoodsActiveShowTopClShow = true;
        final_price_ll.setVisibility(View.GONE);
        vipPriceCl1.setVisibility(View.GONE);
        tv_price_rmb_tag.setVisibility(View.GONE);
        goodsMoney.setVisibility(View.GONE);

        //搭配购
        if (markettype == 3) {

            startPriceTv2.setVisibility(View.GONE);
            topSuitGroup.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            goodsSuitGoodsRc.setLayoutManager(linearLayoutManager);
            SuitGoodsNewAdapter suitGoodsAdapter = new SuitGoodsNewAdapter(this);
            goodsSuitGoodsRc.setAdapter(suitGoodsAdapter);
            //处理搭配购
            if (goodsInfosBean.getSuitGoodsList() != null) {
                suitGoodsAdapter.setDataList(goodsInfosBean.getSuitGoodsList());
                String text = "共" + goodsInfosBean.getSuitGoodsList().size() + "件关联商品";
                SpannableString spannableString = new SpannableString(text);

                if (text.contains("件")) {
                    int indexofhe = text.indexOf("件");
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#B30D19")), 1, indexofhe, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    suit_goods_count.setText(spannableString);

                    startPriceTv2.setText("¥" + goodsInfosBean.getMarketPrice().setScale(2, RoundingMode.HALF_UP).toString());
                    startPriceTv.setText("¥" + goodsInfosBean.getMarketPrice().setScale(2, RoundingMode.HALF_UP).toString() + "原价");
                    if (goodsInfosBean.getTheirPriceDiscount() != null) {
                        couponPriceTv.setText("¥" + goodsInfosBean.getTheirPriceDiscount().setScale(2, RoundingMode.HALF_UP).toString() + "优惠价");
                    }

                }

            }

        } else {

            List<GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean.levelLabelVOSBean> levelLabelVOS = item.getLevelLabelVOS();
            if (levelLabelVOS.size() > 1) {
                Collections.reverse(levelLabelVOS);
                for (int i = 0; i < levelLabelVOS.size(); i++) {
                    String marketingDesc = levelLabelVOS.get(i).getMarketingDesc();
                    int size = levelLabelVOS.size();
                }
            }


            //处理阶梯价
            String goodsSubtitle = goods.getGoodsSubtitle();

            String[] split = goodsSubtitle.split("x");
            String activeprice;
            if (split.length > 1) {
                activeprice = "折后仅 ¥" + split[split.length - 1];
            } else {
                activeprice = "折后仅 ¥";
            }

            activeprice = activeprice.replace(")", "");


            if (activeprice.contains(".")) {

                SpannableString spannableString = new SpannableString(activeprice);
                spannableString.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(this, 16)), activeprice.indexOf("¥") + 1, activeprice.indexOf("."), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);


                topActiveInfoTv.setText(spannableString);
            } else {

                SpannableString spannableString = new SpannableString(activeprice);
                spannableString.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(this, 16)), activeprice.indexOf("¥") + 1, activeprice.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                topActiveInfoTv.setText(spannableString);

            }
            String priceShow;
            if (isSupermarket == 2 && goodsInfosBean.getRetailPrice() != null && goodsInfosBean.getRetailPrice().compareTo(BigDecimal.ZERO) > 0) {
                priceShow = "¥" + goodsInfosBean.getMarketPrice().toString();
                if (priceShow.contains(".")) {
                    SpannableString spannableString = new SpannableString(priceShow);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(this, 20)), priceShow.indexOf("¥") + 1, priceShow.indexOf("."), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    startPriceTv2.setText(spannableString);
                } else {
                    SpannableString spannableString = new SpannableString(priceShow);
                    spannableString.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(this, 20)), priceShow.indexOf("¥") + 1, priceShow.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    startPriceTv2.setText(spannableString);
                }
                textView91.setText("原价");
                startPriceTv.setText(goodsInfosBean.getRetailPrice().setScale(2, RoundingMode.HALF_UP).toString());

                BigDecimal finish = goodsInfosBean.getRetailPrice().subtract(goodsInfosBean.getMarketPrice());
                couponPriceTv.setText("立减" + finish.setScale(2, RoundingMode.HALF_UP).toString() + "元");
            } else {
                if (goodsInfosBean.getTheirPriceDiscount() != null) {
                    priceShow = "¥" + goodsInfosBean.getMarketPrice().subtract(goodsInfosBean.getTheirPriceDiscount()).toString();
                    if (priceShow.contains(".")) {
                        SpannableString spannableString = new SpannableString(priceShow);
                        spannableString.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(this, 20)), priceShow.indexOf("¥") + 1, priceShow.indexOf("."), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        startPriceTv2.setText(spannableString);
                    } else {
                        SpannableString spannableString = new SpannableString(priceShow);
                        spannableString.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(this, 20)), priceShow.indexOf("¥") + 1, priceShow.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        startPriceTv2.setText(spannableString);
                    }
                    textView91.setText("原价");
                    startPriceTv.setText(goodsInfosBean.getMarketPrice().setScale(2, RoundingMode.HALF_UP).toString());


                    int temp = Math.max(goodsInfosBean.getTheirPriceFullCount(), goodsInfosBean.getTheirPriceFullCountForDiscount());

                    if (markettype == 0) {
                        //满减
                        if (levelLabelVOS.size() > 0) {

                            GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean.levelLabelVOSBean levelLabelVOSBean = levelLabelVOS.get(0);
                            couponPriceTv.setText("满" + temp + "件立减" + levelLabelVOSBean.getReduction().setScale(2, RoundingMode.HALF_UP).toString() + "元");
                        } else {
                            BigDecimal bigDecimal = new BigDecimal(temp).multiply(goodsInfosBean.getTheirPriceDiscount());
                            couponPriceTv.setText("满" + temp + "件立减" + bigDecimal.setScale(2, RoundingMode.HALF_UP).toString() + "元");
                        }
                    } else if (markettype == 1) {
                        BigDecimal bigDecimal = new BigDecimal(temp).multiply(goodsInfosBean.getTheirPriceDiscount());
                        couponPriceTv.setText("满" + temp + "件立减" + bigDecimal.setScale(2, RoundingMode.HALF_UP).toString() + "元");
                    }

                }
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();


        LoginUserBean userBean = XiYaYaApplicationLike.userBean;
        if (isSupermarket == 1) {
            mPresenter.getGoodsDetailForSupermarket(goodsInfoId);
        } else if (isSupermarket == 2) {
            mPresenter.getGoodsDetailForDevanning(goodsInfoId);
        } else {
            mPresenter.getGoodsDetail(goodsInfoId);
        }
        mPresenter.getUserAddressList();

    }

    @Override
    public void onBackPressed() {
        //视频全屏时先退出全屏
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * webview设置
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void detailInfoSet(String  strHtml) {
        WebSettings settings = wb_goods_detail.getSettings();
        //不显示缩放控件
        settings.setDisplayZoomControls(false);
        //启用或禁用WebView的javascript执行。
        settings.setJavaScriptEnabled(true);
        // 设置自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 设置从网络中加载
        settings.setBlockNetworkImage(false);
        //设置编码格式
        settings.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        if (strHtml == null) {
            return;
        }
        strHtml = strHtml.replace("\\\"", "\"");
        String[] strArr = returnImageUrlsFromHtml(strHtml);

        ImageWebviewClientJsImpl imageWebviewClientJs = new ImageWebviewClientJsImpl(GoodsDetailActivity.this,
                strArr);

        wb_goods_detail.addJavascriptInterface(imageWebviewClientJs, "ImageWebviewClientJsImpl");
        wb_goods_detail.setWebViewClient(new GoodsDetailXWebViewClient());

        wb_goods_detail.getSettings().setLoadsImagesAutomatically(true);
        String replacedString = strHtml.replace("<img", "<img style=\"width:100%\" ");
        Log.i("shuoyu", "replacedString:" + replacedString);
        wb_goods_detail.loadDataWithBaseURL(null, replacedString, "text/html", "UTF-8", null);
    }

    @Override
    public void singleEnjoyShopCarForPUTSuccess(BaseResCallBack baseResCallBack) {
        EventBus.getDefault().post(new RefreshShopcarGoodsCountEvent(0));
        showToast(getResources().getString(R.string.app_add_goods_to_shopcar));
        mPresenter.getShopCarGoodsCount();
    }




    @Override
    public void moreShopEnjoyShopCarSuccess(BaseResCallBack baseResCallBack) {
        showToast(getResources().getString(R.string.app_add_goods_to_shopcar));
    }

    @Override
    public void moreShopEnjoyShopCarFailed(BaseResCallBack baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    @Override
    public void singleEnjoyShopCarForPUTToSupermarketSuccess(BaseResCallBack baseResCallBack) {
        showToast(getResources().getString(R.string.app_add_goods_to_shopcar));
        mPresenter.getShopCarGoodsCount();
    }


    //添加商品到商超购物车
    @Override
    public void moreShopEnjoyShopCarForSupermarketSuccess(BaseResCallBack baseResCallBack) {
        EventBus.getDefault().post(new RefreshShopcarGoodsCountEvent(0));
        showToast(getResources().getString(R.string.app_add_goods_to_shopcar));
        mPresenter.getShopCarGoodsCount();
    }

    @Override
    public void moreShopEnjoyShopCarForSupermarketFailed(BaseResCallBack baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    @Override
    public void getRecommendGoodsListSuccess(BaseResCallBack<RecommendGoodsBean> baseResCallBack) {
        if (baseResCallBack.getContext() != null) {
            List<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean> goodsInfoVOS = baseResCallBack.getContext().getGoodsInfoVOS();
            int size = goodsInfoVOS.size();
            for (int i = 0; i < size; i++) {
                GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBean = goodsInfoVOS.get(i);
                goodsInfosBean.setLeftItem(i % 2 == 0);
                goodsInfosBean.setShowMode(1);
            }
            if (goodsInfoVOS.size() > 0) {
                tmp_view30.setVisibility(View.VISIBLE);
                recommendGoodsRc.setVisibility(View.VISIBLE);
                goodsListAdapter.setDataList(goodsInfoVOS);
            } else {
                tmp_view30.setVisibility(View.GONE);
                recommendGoodsRc.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getRecommendGoodsListFailed(BaseResCallBack<RecommendGoodsBean> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    @Override
    public void singleEnjoyStockForPUTSuccess(BaseResCallBack baseResCallBack) {
        EventBus.getDefault().post(new RefreshShopcarGoodsCountEvent(0));
        showToast(getResources().getString(R.string.app_add_goods_to_stock));
        mPresenter.getShopCarGoodsCount();
    }

    @Override
    public void singleEnjoyStockForPUTFailed(BaseResCallBack baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    @Override
    public void moreShopEnjoyStockSuccess(BaseResCallBack baseResCallBack) {
        EventBus.getDefault().post(new RefreshShopcarGoodsCountEvent(0));
        showToast(getResources().getString(R.string.app_add_goods_to_stock));
        mPresenter.getShopCarGoodsCount();
    }

    @Override
    public void moreShopEnjoyStockFailed(BaseResCallBack baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    @BindView(R.id.wb_goods_detail)
    WebView wb_goods_detail;

    @BindView(R.id.recommend_goods_rc)
    RecyclerView recommendGoodsRc;

    @BindView(R.id.tmp_view30)
    ImageView tmp_view30;

    TuijianAdapter1 adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void moreShopEnjoyDevanningSuccess(BaseResCallBack baseResCallBack) {
        EventBus.getDefault().post(new RefreshShopcarGoodsCountEvent(0));
        showToast(getResources().getString(R.string.app_add_goods_to_shopcar));
        mPresenter.getShopCarGoodsCount();
    }

    @Override
    public void moreShopEnjoyDevanningFailed(BaseResCallBack baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }


    @Override
    public void getTencentListSuccess(BaseResCallBack<IMDetailBean> baseResCallBack) {


        if (isFromBroadcast) {
            RemoutMessageUtil.getInstance().doAction1(false, "com.dsl.im.showview");
            isFromBroadcast = false;
            return;
        }

        isFromBroadcast = false;


        if (baseResCallBack.getContext() != null) {
            List<IMDetailBean.IMDetailBeanInfo> imOnlineServerItemRopList = baseResCallBack.getContext().getImOnlineServerItemRopList();

            String customerServiceType = baseResCallBack.getContext().getCustomerServiceType();
            if ("TENCENT_IM".equals(customerServiceType)) {
                if (imOnlineServerItemRopList != null && imOnlineServerItemRopList.size() > 0) {
                    isHavePermission(baseResCallBack);
                }
            } else if ("SOBOT".equals(customerServiceType)) {
            } else {
                showToast(baseResCallBack.getMessage());

            }
        }
    }

    private void isHavePermission(BaseResCallBack<IMDetailBean> baseResCallBack) {
        String[] PERMISSIONS_AS  = new String[]{
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO",
        };
        if (!PermissionXUtil.lacksPermissions(GoodsDetailActivity.this, PERMISSIONS_AS )) {
            toTentIm(baseResCallBack);
        } else {
            requestImPermissionAndEnter(baseResCallBack);
        }
    }

}
