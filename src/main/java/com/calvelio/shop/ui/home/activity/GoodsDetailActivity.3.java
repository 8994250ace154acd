package com.calvelio.shop.ui.home.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.devanning.contract.NewEnjoyDevanningContract;
import com.calvelio.shop.ui.home.adapter.HomeNativeGoodsAdapter;
import com.calvelio.shop.ui.home.bean.GoodsCheckFollowBean;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.ui.home.bean.RequestStoreBean;
import com.calvelio.shop.ui.home.bean.SecondKillGoodsInfoBean;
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
import com.calvelio.shop.ui.home.dialog.GouWuDialog;
import com.calvelio.shop.ui.home.dialog.ShareFragment;
import com.calvelio.shop.ui.home.presenter.GetGoodsSkuAttrPresenter;
import com.calvelio.shop.ui.home.presenter.GetStoreIMPresenter;
import com.calvelio.shop.ui.home.presenter.GoodsDetailPresenter;
import com.calvelio.shop.ui.home.presenter.NewEnjoyShopCarPresenter;
import com.calvelio.shop.ui.home.presenter.NewEnjoyStockPresenter;
import com.calvelio.shop.ui.info_set.Activity.AddressListActivity;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.login.signature.GenerateTestUserSig;
import com.calvelio.shop.ui.login.util.TUIUtils;
import com.calvelio.shop.ui.mine.Bean.DelectedFollowGoodsBean;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.mine.Bean.GoodsInfoList;
import com.calvelio.shop.ui.mine.contract.AddDeleStoreFollowContract;
import com.calvelio.shop.ui.mine.contract.GetStoreFollowStatusContract;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.calvelio.shop.ui.sort.contract.GetSortDataContract;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMLogListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.util.RemoutMessageUtil;
import java.util.List;

/**
 * 商品详情界面
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, NewEnjoyShopCarContract.View
        , SupermarketEnjoyShopCarContract.View, GetRecommendGoodsContract.View,
        NewEnjoyStockContract.View, NewEnjoyDevanningContract.View, GetStoreIMContract.View,
        GetRecommendStoreGoodsContract.View, GetGoodsStoreSpuContract.View, GetGoodsSkuAttrContract.View,
        PostWMContract.View, GetStoreFollowStatusContract.View, AddDeleStoreFollowContract.View, GetSortDataContract.View {
    private int isSupermarket;
    @BindView(R.id.ll_store_from_layout)
    LinearLayout ll_store_from_layout;
    private String spu = "";

    private GetGoodsSkuAttrPresenter getGoodsSkuAttrPresenter;

    @BindView(R.id.child_enjoy_shopcar_tv)
    TextView child_enjoy_shopcar_tv;
    @BindView(R.id.goods_collection_tv)
    RadioButton goodsCollectionTv;
    @BindView(R.id.goods_enjoy_shopcar)
    TextView goodsEnjoyShopcar;
    @BindView(R.id.package_now_buy_tv)
    TextView package_now_buy_tv;
    @BindView(R.id.iv_new_shopcar_iv)
    ImageView iv_new_shopcar_iv;
    @BindView(R.id.share_actionBar_right)
    ImageView share_actionBar_right;
    @BindView(R.id.no_init_goods_suit_pay)
    ConstraintLayout no_init_goods_suit_pay;
    @BindView(R.id.child_now_pay_tv)
    TextView child_now_pay_tv;
    @BindView(R.id.child_enjoy_stock_tv)
    TextView child_enjoy_stock_tv;
    @BindView(R.id.tv_name_title_spec_info)
    TextView tv_name_title_spec_info;
    @BindView(R.id.start_init_goods_tv)
    TextView start_init_goods_tv;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    private String initGoodsId;
    private int suitMarketingId;
    private boolean startIntent;
    private int firstViewHeight;

    private int webViewHeight;
    String mStoreName = "";
    private boolean isFollow;
    private boolean isFromBroadcast;
    private boolean isRequestAddress = true;  //本次是否请求地址
    private GetStoreIMPresenter getStoreIMPresenter;
    Boolean collect;
    private List<GoodsInfoList> goodsInfoList;
    private NewEnjoyShopCarPresenter newEnjoyShopCarPresenter;
    private NewEnjoyStockPresenter newEnjoyStockPresenter;
    private HomeNativeGoodsAdapter goodsListAdapter;
    private GetAddressBean addressBean;
    private SecondKillGoodsInfoBean.FlashSaleGoodsVOSBean flashSaleGoodsVOSBean;
    private String giftActiveId;
    private String goodsInfoId;
    private GoodsDetailBean.GoodsInfosBean goodsInfosBean;
    private boolean isGiftActive;
    private boolean isGiftNowPayClick;

    private void initIM() {
        final V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(6);
        config.setLogListener(new V2TIMLogListener() {
            @Override
            public void onLog(int logLevel, String logContent) {
            }
        });
        V2TIMManager.getInstance().addIMSDKListener(new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                super.onConnecting();
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onConnectFailed(int code, String error) {
                super.onConnectFailed(code, error);
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                super.onSelfInfoUpdated(info);
            }

            @Override
            public void onUserStatusChanged(List<V2TIMUserStatus> statusList) {
                super.onUserStatusChanged(statusList);
            }

        });
        V2TIMManager.getInstance().initSDK(this, RequestUrl.SdkAppID, config);
    }

    private void recommendGoodsAdd2ShopCar() {
        //为你推荐商品加入购物车
        goodsListAdapter.setRecycleViewItemChlidClickListener(new RecycleViewItemChlidClickListener<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean>() {
            @Override
            public void setChlidClickListener_1(View view, GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean bean, int position) {
                if (XiYaYaApplicationLike.userBean == null) {
                    startAct(PasswordLoginActivity.class);
                    return;
                }
                FollowGoods2ShopCarBean bean1 = new FollowGoods2ShopCarBean();
                bean1.setGoodsInfoId(bean.getGoodsInfoId());
                bean1.setGoodsNum(bean.getBuyCount());
                bean1.setMatchWareHouseFlag(true);
                if ("0".equals(bean.getPileFlag()))
                    newEnjoyShopCarPresenter.singleEnjoyShopCarForPUT(bean1);
                else
                    newEnjoyStockPresenter.singleEnjoyStockForPUT(bean1);
            }

            @Override
            public void setChlidClickListener_2(View view, GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean bean, int position) {
            }

            @Override
            public void setChlidClickListener_3(View view, GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean bean, int position) {
            }
        });
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(spu)) {
            getGoodsSkuAttrPresenter.getGoodsSkuAttr(spu);
        }
        //注册广播
        RemoutMessageUtil.getInstance().addAction(new RemoutMessageUtil.Interface1() {
            @Override
            public void onAction(Object o) {
                isFromBroadcast = true;
                String pkName = "";
                try {
                    pkName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                RequestStoreBean bean = new RequestStoreBean();
                bean.setCompanyInfoId(goodsInfosBean.getCompanyInfoId());
                bean.setAppVersion(pkName);
                bean.setAppSysModel(Build.MODEL);
                bean.setAppPlatform(0);
                if (XiYaYaApplicationLike.userBean != null)
                    bean.setCustomerImAccount(XiYaYaApplicationLike.userBean.getAccountName());
                getStoreIMPresenter.getTencentIm(bean);
            }
        }, "com.dsl.im.recollect");

        //发送请求
        if (XiYaYaApplicationLike.userBean != null) {
            if (isRequestAddress)
                mPresenter.getUserAddressList();
            if (isSupermarket == 1) {  //如果是超市商品
                goodsCollectionTv.setVisibility(View.GONE);
                goodsEnjoyShopcar.setBackgroundResource(R.drawable.shape_bg_yellow_22);
            } else {
                GoodsCheckFollowBean bean = new GoodsCheckFollowBean();
                bean.setGoodsInfoId(goodsInfoId);
                bean.setMatchWareHouseFlag(true);
            }

        }
    }

    @OnClick({R.id.goods_enjoy_shopcar, R.id.iv_actionBar_right, R.id.rd_people_service, R.id.rd_shop_car
            , R.id.shop_collection_tv, R.id.goods_collection_tv, R.id.child_enjoy_shopcar_tv
            , R.id.share_actionBar_right, R.id.img_goods_enjoy_shopcar, R.id.child_now_pay_tv
            , R.id.iv_new_shopcar_iv, R.id.now_pay_goods, R.id.second_kill_now_buy_tv
            , R.id.have_goods_notification_tv, R.id.goods_stander_num_2, R.id.child_enjoy_stock_tv
            , R.id.goods_num_more_info_iv, R.id.no_init_goods_suit_pay, R.id.tv_name_title_spec_info
            , R.id.start_init_goods_tv, R.id.tv_actionBar_left, R.id.tv_actionBar_center
            , R.id.package_now_buy_tv, R.id.tv_actionBar_right, R.id.ll_store_from_layout
            , 2131363485, 2131363982, 2131364068})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_store_from_layout) return;
        //未登录
        if (XiYaYaApplicationLike.userBean == null) {
            startAct(PasswordLoginActivity.class);
            finish();
            return;
        }
        //已登录
        switch (view.getId()) {
            case R.id.tv_actionBar_left:
                nestedScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.tv_actionBar_center:
                nestedScrollView.smoothScrollTo(0, firstViewHeight);
                break;
            case R.id.tv_actionBar_right:
                nestedScrollView.smoothScrollTo(0, firstViewHeight + webViewHeight + 160);
                break;
            case R.id.rd_people_service:
                if (goodsInfosBean == null) return;
                //当前未登录
                if (!TUILogin.isUserLogined()) {
                    String loginAccountId = XiYaYaApplicationLike.userBean.getAccountName();
                    String loginPrivateMapKey = GenerateTestUserSig.genTestUserSig(loginAccountId);
                    int sdkAppId = XiYaYaPreferencesManage.getInstance().getImAppId();
                    TUILogin.login(XiYaYaApplicationLike.getInstance(), sdkAppId, loginAccountId, loginPrivateMapKey, TUIUtils.getLoginConfig(), new TUICallback() {
                        @Override
                        public void onSuccess() {
                            RequestStoreBean bean = new RequestStoreBean();
                            bean.setCompanyInfoId(goodsInfosBean.getCompanyInfoId());
                            try {
                                bean.setAppVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            bean.setAppSysModel(Build.MODEL);
                            bean.setAppPlatform(0);
                            if (XiYaYaApplicationLike.userBean != null)
                                bean.setCustomerImAccount(XiYaYaApplicationLike.userBean.getAccountName());
                            Log.i("devtag", "aaaa客服:" + new Gson().toJson(bean));
                            getStoreIMPresenter.getTencentIm(bean);
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                        }
                    });
                } else {
                    RequestStoreBean bean = new RequestStoreBean();
                    bean.setCompanyInfoId(goodsInfosBean.getCompanyInfoId());
                    try {
                        bean.setAppVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    bean.setAppSysModel(Build.MODEL);
                    bean.setAppPlatform(0);
                    if (XiYaYaApplicationLike.userBean != null)
                        bean.setCustomerImAccount(XiYaYaApplicationLike.userBean.getAccountName());
                    Log.i("devtag", "aaaa客服:" + new Gson().toJson(bean));
                    getStoreIMPresenter.getTencentIm(bean);
                }


                break;
            case R.id.goods_enjoy_shopcar:  //加入购物车
            case R.id.img_goods_enjoy_shopcar:  //加入购物车
            case R.id.goods_num_more_info_iv:  //加入购物车
            case R.id.goods_stander_num_2:     //加入购物车
                add2Shopcar(1);
                break;
            case R.id.have_goods_notification_tv:
                add2Shopcar(3);
                break;
            case R.id.child_enjoy_shopcar_tv: //加入购物车
                //判断商品状态
                if (goodsInfosBean != null
                        && goodsInfosBean.getStock() < 1) {
                    com.calvelio.shop.util.T.showCenterShort("该商品已售罄，暂无法购买");
                    return;
                }
                add2Shopcar(1);
                break;
            case R.id.iv_actionBar_right: //商品收藏
                if (isFollow) { //已关注 取消收藏
                    DelectedFollowGoodsBean bean = new DelectedFollowGoodsBean();
                    bean.getGoodsInfoIds().add(goodsInfoId);
                    bean.setMatchWareHouseFlag(true);
                    bean.setSubType(isSupermarket);
                    mPresenter.cancelGoodsFollow(bean);
                } else {  //未关注商品  加入收藏
                    GoodsCheckFollowBean bean = new GoodsCheckFollowBean();
                    bean.setGoodsInfoId(goodsInfoId);
                    bean.setMatchWareHouseFlag(true);
                    bean.setSubType(isSupermarket);
                    mPresenter.addGoodsFollow(bean);
                }
                break;
            case R.id.share_actionBar_right: //分享
                showShare();
                break;
            case R.id.rd_shop_car: //购物车
            case R.id.iv_new_shopcar_iv:
                startAct(ShopCarActivity.class);
                break;


            case R.id.now_pay_goods:
                if (isGiftActive) {  //活动商品
                    isGiftNowPayClick = true;
                    mPresenter.getGiftInfo(giftActiveId);
                } else { //需要根据商品属性判断规格型号的增减
                    GouWuDialog dialog = new GouWuDialog(GoodsDetailActivity.this, goodsImg, goodsInfoList, "立即购买", new GouWuDialog.ConfirmListener() {
                        @Override
                        public void onClick(String buyCount, String goodsId) {
                            goodsNowPay(Long.parseLong(goodsId), Long.parseLong(buyCount));
                        }
                    });
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.show();
                }
                break;
            case R.id.child_now_pay_tv://立即购买
                if (addressBean == null) {
                    showToast("请先添加收货地址");
                    startAct(AddressListActivity.class);
                    return;
                }
                //判断商品状态
                if (goodsInfosBean != null
                        && goodsInfosBean.getStock() < 1) {
                    com.calvelio.shop.util.T.showCenterShort("该商品已售罄，暂无法购买");
                    return;
                }
                add2Shopcar(2);
                break;
            case R.id.child_enjoy_stock_tv: //囤货
                add2Shopcar(9);
                break;
            case R.id.second_kill_now_buy_tv: //秒杀
                secondKillSet();
                break;
            case R.id.tv_name_title_spec_info:  //秒杀
                if (flashSaleGoodsVOSBean != null) {
                    secondKillSet();
                    return;
                }
                add2Shopcar(1);
                break;
            case R.id.goods_collection_tv:  //收藏
                if (!collect)
                    goodsCustomerFollowFollowGoods();  //添加收藏
                else
                    goodsCustomerFollowCancelFollowGoods();
                break;
            case R.id.shop_collection_tv: //店铺收藏
                onClickStoreCollect();
                break;
            case R.id.start_init_goods_tv://去组队拼团
                Intent intent = new Intent(GoodsDetailActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", spu);
                intent.putExtra("goodsInfoId", initGoodsId);
                startActivity(intent);
                break;
            case R.id.no_init_goods_suit_pay:  //组队
            case R.id.package_now_buy_tv://加入套餐
                //如果是从活动详情界面过来的  直接销毁当前界面即可
                if (startIntent) {
                    finish();
                } else {
                    Intent intent1 = new Intent(this, ActiveDetailActivity.class);
                    intent1.putExtra("suitMarketingId", suitMarketingId);
                    startActivity(intent1);
                }
                break;
        }
    }

    String goodsImg;

    //分享
    private void showShare() {
        if (goodsInfosBean == null) {
            showToast("分享出错");
            return;
        }
        String simpleGoodsDesc = goodsInfosBean.getGoodsSubtitle() + ("\n来自" + mStoreName);
        String goodsInfoName = goodsInfosBean.getGoodsInfoName();
        String goodsInfoImg = goodsInfosBean.getGoodsInfoImg();
        String goodsId = goodsInfosBean.getGoodsId();
        ShareFragment fragment = new ShareFragment(this, goodsId, String.valueOf(goodsInfosBean.getStoreId()), goodsInfoName, simpleGoodsDesc, goodsInfoImg);
        fragment.setShareCall(new ShareFragment.ShareCall() {
            @Override
            public void shareCall(int type) {
                XiYaYaApplicationLike.shareGoodsBean = goodsInfosBean;
                XiYaYaApplicationLike.shareType = type;
            }
        });
        new XPopup.Builder(this).asCustom(fragment).show();
    }


}
