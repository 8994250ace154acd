package com.calvelio.shop.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.ui.devanning.contract.NewEnjoyDevanningContract;
import com.calvelio.shop.ui.home.adapter.HomeNativeGoodsAdapter;
import com.calvelio.shop.ui.home.bean.GoodsAttrBean;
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
import com.calvelio.shop.ui.home.event.AddressListClickEvent;
import com.calvelio.shop.ui.home.event.CollectRefreshEvent;
import com.calvelio.shop.ui.home.event.WareIdChangeEvent;
import com.calvelio.shop.ui.home.presenter.GoodsDetailPresenter;
import com.calvelio.shop.ui.home.presenter.NewEnjoyShopCarPresenter;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.info_set.Bean.JsonAddressBean;
import com.calvelio.shop.ui.login.Event.UserLoginEvent;
import com.calvelio.shop.ui.login.signature.GenerateTestUserSig;
import com.calvelio.shop.ui.login.util.TUIUtils;
import com.calvelio.shop.ui.message.activity.TGroupChatActivity;
import com.calvelio.shop.ui.mine.Bean.FollowStatusBean;
import com.calvelio.shop.ui.mine.contract.AddDeleStoreFollowContract;
import com.calvelio.shop.ui.mine.contract.GetStoreFollowStatusContract;
import com.calvelio.shop.ui.order.event.ResetCreateOrderFailedEvent;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.calvelio.shop.ui.sort.contract.GetSortDataContract;
import com.calvelio.shop.util.CountDownTimerUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.util.RemoutMessageUtil;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import com.tomtaw.common_ui.utils.PermissionHintUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, NewEnjoyShopCarContract.View,
        SupermarketEnjoyShopCarContract.View, GetRecommendGoodsContract.View, NewEnjoyStockContract.View, NewEnjoyDevanningContract.View,
        GetStoreIMContract.View, GetRecommendStoreGoodsContract.View, GetGoodsStoreSpuContract.View, GetGoodsSkuAttrContract.View, PostWMContract.View,
        GetStoreFollowStatusContract.View, AddDeleStoreFollowContract.View, GetSortDataContract.View
{
    public static boolean isPackagePayGoods;
    @BindView(R.id.goods_collection_tv)
    RadioButton goodsCollectionTv;
    @BindView(R.id.goods_enjoy_shopcar)
    TextView goodsEnjoyShopcar;
    private GoodsDetailBean.GoodsInfosBean goodsInfosBean;
    private HomeNativeGoodsAdapter goodsListAdapter;
    @BindView(R.id.have_goods_notification_tv)
    TextView haveGoodsNotificationTv;
    private Boolean isCollect;
    private boolean isFollow;
    private CountDownTimerUtils mCountDownTimerUtils;
    private NewEnjoyShopCarPresenter newEnjoyShopCarPresenter;
    private Handler openLiveAcHandle;
    @BindView(R.id.second_kill_now_buy_tv)
    TextView secondKillNowBuyTv;
    @BindView(R.id.shop_collection_tv)
    RadioButton shopCollectionTv;
    @BindView(R.id.wb_goods_detail)
    WebView wb_goods_detail;
    List<GoodsAttrBean.GoodsAttrInfo> goodsAttrBeans = new ArrayList<>();
    private boolean isRequestAddress = true;
    private boolean animatorFlag = true;
    Handler handler = new Handler();
    Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            showCustomer();
        }
    };
    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideCustomer();
        }
    };

    private void requestImPermissionAndEnter(BaseResCallBack<IMDetailBean> callBack) {
        PermissionHintUtils.requestPermissionActivity(GoodsDetailActivity.this,
                "联系客服中需要使用相机、相册、保存图片（读写手机存储）、发送语音（录音权限）等权限，请您确认后继续",
                new PermissionHintUtils.RequestPromissionListener() {
                    @Override
                    public void onGranted(boolean all) {
                        if (all) {
                            // 已获得全部请求权限
                            toTentIm(callBack);
                        } else {//权限请求失败
                            showToast("权限被拒绝,请再次申请");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            PermissionHintUtils.showPermissionNotAskAgainDialog(mActivity, "申请权限被拒，请手动授权", permissions);
                        } else {
                            showToast("权限被拒绝,请再次申请");
                        }
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    private void toTentIm(BaseResCallBack<IMDetailBean> values) {
        String chatId = values.getContext().getImGroupId();
        if (TextUtils.isEmpty(chatId)) {
            showToast("客服正忙，请稍后再试");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 2);//聊天类型
        bundle.putString("chatId", chatId);//聊天ID
        bundle.putString("chatName", goodsInfosBean.getStoreName());//聊天Name
        bundle.putBoolean("isTopChat", false);//是否在置顶列表
        bundle.putString("faceUrl", "");//头像
        bundle.putLong("storeId", -1);//店铺id
        bundle.putLong("companyId", -1);//公司id
        bundle.putString("show_btn", "-1");//显示按钮
        if (TUILogin.isUserLogined()) {
            Intent intent = new Intent(this, TGroupChatActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            String targetImId = null;
            if (!TextUtils.isEmpty(XiYaYaPreferencesManage.getInstance().getLoginName())) {
                targetImId = XiYaYaPreferencesManage.getInstance().getLoginName();
            } else {
                targetImId = XiYaYaPreferencesManage.getInstance().getQiangShiLoginName();
            }
            String sign = GenerateTestUserSig.genTestUserSig(targetImId);
            int sdkAppId = XiYaYaPreferencesManage.getInstance().getImAppId();
            TUILogin.login(XiYaYaApplicationLike.getInstance(), sdkAppId, targetImId, sign, TUIUtils.getLoginConfig(), new TUICallback() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(GoodsDetailActivity.this, TGroupChatActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    showToast("请重新登录APP账号，再次联系客服");
                }
            });
        }
    }

    @Override
    public void getTencentListFailed(BaseResCallBack<IMDetailBean> values) {
        if (RequestUrl.IS_LOG) Log.e("cqw", "/imOnlineService/tencentImDetail=" + values.getMessage());
        showToast(TextUtils.isEmpty(values.getMessage()) ? "登录已失效，请重新登录" : values.getMessage());
    }

    @Override
    public void getRecommendStoreGoodsListSuccess(BaseResCallBack<RecommendGoodsBean> values) {
        if (values.getContext() != null) {
            List<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean> list = values.getContext().getGoodsInfoVOS();
            int l = list.size();
            for (int i = 0; i < l; i++) {
                GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean bean = list.get(i);
                bean.setLeftItem(i % 2 == 0);
                bean.setShowMode(1);
            }
            goodsListAdapter.setDataList(list);
        }
    }

    @Override
    public void getRecommendStoreGoodsListFailed(BaseResCallBack<RecommendGoodsBean> values) {
        showToast(values.getMessage());
    }

    @Override
    public void getGoodsStoreSpuSuccess(BaseResCallBack<GoodsDetailBean> values) {
        values.getContext();
    }

    @Override
    public void getGoodsSkuAttrSuccess(BaseResCallBack<GoodsAttrBean> values) {
        if (values.getContext() != null) {
            goodsAttrBeans = values.getContext().getAttributeList();

        }
    }

    @Override
    public void postWMSuccess(BaseResCallBack values) {
        Log.e("dsl", "postWMSuccess: ");
    }

    @Override
    public void postWMFailed(BaseResCallBack values) {
        Log.e("dsl", "postWMFailed: " + values.getMessage());
    }

    @Override
    public void getGoodsFollowStatusSuccess(BaseResCallBack<FollowStatusBean> values) {
        isCollect = values.getContext().isStoreFollowStatus();
        if (isCollect) {
            shopCollectionTv.setText("已收藏");
            shopCollectionTv.setTextColor(getResources().getColor(R.color.app_color_yellow));
            Drawable topCollect = getRContext().getDrawable(R.drawable.icon_goods_detail_collect_selected);
            topCollect.setBounds(0, 0, topCollect.getMinimumWidth(), topCollect.getMinimumHeight());
            shopCollectionTv.setCompoundDrawables(null, topCollect, null, null);
        } else {
            shopCollectionTv.setText("收藏店铺");
            shopCollectionTv.setTextColor(getResources().getColor(R.color.color_333333));
            Drawable topCollect = getRContext().getDrawable(R.drawable.icon_goods_detail_collect_nomal);
            topCollect.setBounds(0, 0, topCollect.getMinimumWidth(), topCollect.getMinimumHeight());
            shopCollectionTv.setCompoundDrawables(null, topCollect, null, null);
        }

        isFollow = values.getContext().isGoodsFollowStatus();
        if (isFollow) {
            goodsCollectionTv.setText("已收藏");
        }
    }

    @Override
    public void addCustomerFollowSuccess(BaseResCallBack values) {
        EventBus.getDefault().post(new CollectRefreshEvent(1));
        showToast("店铺收藏成功");
        isCollect = true;
        shopCollectionTv.setText("已收藏");
        shopCollectionTv.setTextColor(getResources().getColor(R.color.app_color_yellow));
        Drawable topCollect = getRContext().getDrawable(R.drawable.icon_goods_detail_collect_selected);
        topCollect.setBounds(0, 0, topCollect.getMinimumWidth(), topCollect.getMinimumHeight());
        shopCollectionTv.setCompoundDrawables(null, topCollect, null, null);
    }

    @Override
    public void deleteCustomerFollowSuccess(BaseResCallBack values) {
        EventBus.getDefault().post(new CollectRefreshEvent(1));
        showToast("店铺取消收藏");
        isCollect = false;
        shopCollectionTv.setText("收藏店铺");
        shopCollectionTv.setTextColor(getResources().getColor(R.color.color_333333));
        Drawable topCollect = getRContext().getDrawable(R.drawable.icon_goods_detail_collect_nomal);
        topCollect.setBounds(0, 0, topCollect.getMinimumWidth(), topCollect.getMinimumHeight());
        shopCollectionTv.setCompoundDrawables(null, topCollect, null, null);
    }


    public static String[] returnImageUrlsFromHtml(String htmlCode) {
        List<String> imageSrcList = new ArrayList<String>();
        Pattern p = Pattern.compile("<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>",
                Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(htmlCode);
        String quote = null;
        String src = null;
        while (m.find()) {
            quote = m.group(1);
            // 无引号时只取第一个空白之前的部分
            src = (quote == null || quote.trim().length() == 0) ? m
                    .group(2).split("\\s+")[0] : m.group(2);
            imageSrcList.add(src);
        }
        if (imageSrcList.size() == 0) {
            return null;
        }

        return imageSrcList.toArray(new String[imageSrcList.size()]);

    }


    @Override
    protected void onDestroy() {
        animatorFlag = false;
        handler.removeCallbacks(showRunnable);
        handler.removeCallbacks(hideRunnable);
        GSYVideoManager.releaseAllVideos();
        RemoutMessageUtil.getInstance().removeAction("com.dsl.im.recollect");

        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(null);
        EventBus.getDefault().unregister(this);
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.onFinish();
        }
        if (newEnjoyShopCarPresenter != null) {
            newEnjoyShopCarPresenter.deathView();
        }
        if (openLiveAcHandle != null) {
            openLiveAcHandle.removeMessages(0);
        }
        isPackagePayGoods = false;
        Jzvd.releaseAllVideos();
        super.onDestroy();
        if (wb_goods_detail != null) {
            wb_goods_detail.clearHistory();
            ((ViewGroup) wb_goods_detail.getParent()).removeView(wb_goods_detail);
            wb_goods_detail.loadUrl("about:blank");
            wb_goods_detail.stopLoading();
            wb_goods_detail.setWebChromeClient(null);
            wb_goods_detail.setWebViewClient(null);
            wb_goods_detail.destroy();
            wb_goods_detail = null;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WareIdChangeEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResetCreateOrderFailedEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLoginEvent event) {
        if (event.isLogin) {
            mPresenter.getUserAddressList();
        }
    }

    private GetAddressBean addressBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressListClickEvent event) {
        addressBean = event.getAddressBean;
        if (addressBean != null) {
            isRequestAddress = false;
            if (addressBean.getProvinceName() == null || addressBean.getCityName() == null || addressBean.getAreaName() == null) {

                if (XiYaYaApplicationLike.provinceList != null) {
                    for (JsonAddressBean data : XiYaYaApplicationLike.provinceList) {
                        if (data.getCode().equals(addressBean.getProvinceId())) {
                            addressBean.setProvinceName(data.getName());
                        }
                    }
                }
                if (XiYaYaApplicationLike.cityList != null) {
                    for (JsonAddressBean data : XiYaYaApplicationLike.cityList) {
                        if (data.getCode().equals(addressBean.getCityId())) {
                            addressBean.setCityName(data.getName());
                        }
                    }
                }
                if (XiYaYaApplicationLike.areaList != null) {
                    for (JsonAddressBean data : XiYaYaApplicationLike.areaList) {
                        if (data.getCode().equals(addressBean.getAreaId())) {
                            addressBean.setAreaName(data.getName());
                        }
                    }
                }
            }
        }
        Log.e("dsl", "8888888888");
        goodsEnjoyShopcar.setVisibility(View.GONE);
        haveGoodsNotificationTv.setVisibility(View.GONE);
        secondKillNowBuyTv.setVisibility(View.GONE);
        initData();
    }

}
