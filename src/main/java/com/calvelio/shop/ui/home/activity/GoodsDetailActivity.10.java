/*
 * Renders a product detail screen by reacting to presenter callbacks: it shows customer info, a
 * top-ten hot-ranking badge, a bottom image, flash-sale pricing with a live countdown, and
 * confirms cart additions by re-querying the cart count. Purchase checks (plain, stock-and-limit,
 * flash-sale) end in launching an order screen with the address, quantity, packaging id and chosen
 * gift ids. State is shared between the callbacks: addressBean, goodsInfosBean, celectedBean,
 * buyGoodsCount, devanningGoodsInfoVO and successFullGiftDetailList must be set before the
 * purchase and stock-out callbacks run. Some calls come in pairs: stock-out verify comes before
 * save, and flash-sale info comes before the flash-sale check.
 */
package com.calvelio.shop.ui.home.activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.common.ShopCarGoodsCountBean;
import com.calvelio.shop.ui.devanning.contract.NewEnjoyDevanningContract;
import com.calvelio.shop.ui.home.bean.CustomerInfo;
import com.calvelio.shop.ui.home.bean.GiftBean;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.ui.home.bean.GoodsDetailBotImageBean;
import com.calvelio.shop.ui.home.bean.GoodsHotSortBean;
import com.calvelio.shop.ui.home.bean.RequestStockoutSaveBean;
import com.calvelio.shop.ui.home.bean.SecondKillGoodsInfoBean;
import com.calvelio.shop.ui.home.bean.StockoutSaveBean;
import com.calvelio.shop.ui.home.bean.StockoutVerifyByGoodInfoIdDetailBean;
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
import com.calvelio.shop.ui.info_set.Activity.AddressListActivity;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.mine.Bean.RequestDeleteFollowBean;
import com.calvelio.shop.ui.mine.Bean.RequestFollowBean;
import com.calvelio.shop.ui.mine.contract.AddDeleStoreFollowContract;
import com.calvelio.shop.ui.mine.contract.GetStoreFollowStatusContract;
import com.calvelio.shop.ui.mine.presenter.AddDeleStoreFollowPresenter;
import com.calvelio.shop.ui.order.Activity.CommitOrderActivityForGoodsDetail;
import com.calvelio.shop.ui.order.Activity.CommitSecondKillOrderActivity;
import com.calvelio.shop.ui.shopcar.bean.CheckStockAndPurchaseResponse;
import com.calvelio.shop.ui.shopcar.bean.DevanningGoodsInfoBean;
import com.calvelio.shop.ui.shopcar.bean.MarketingFullGiftLevelBean;
import com.calvelio.shop.ui.sort.contract.GetSortDataContract;
import com.calvelio.shop.util.CountDownTimerUtils;
import com.calvelio.shop.util.DateDiffUtil;
import com.calvelio.shop.util.GlideEngine;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.VerticalAlignTextSpan;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, NewEnjoyShopCarContract.View, SupermarketEnjoyShopCarContract.View, GetRecommendGoodsContract.View,
        NewEnjoyStockContract.View, NewEnjoyDevanningContract.View, GetStoreIMContract.View, GetRecommendStoreGoodsContract.View ,
GetGoodsStoreSpuContract.View , GetGoodsSkuAttrContract.View , PostWMContract.View , GetStoreFollowStatusContract.View, AddDeleStoreFollowContract.View , GetSortDataContract.View {
  @BindView(R.id.final_price_tv)
  TextView final_price_tv;

  @BindView(R.id.active_price_name)
  TextView active_price_name;
  /**
   * 会员信息
   */
  private List<CustomerInfo> customerInfoList;
  /**
   * Holds the flash-sale countdown built in getSecondKillGoodsInfoSuccess, and stays null when the
   * session has already ended.
   */
  private CountDownTimerUtils mCountDownTimerUtils;
  /**
   * The chosen SKU whose devanning id is sent when the bought quantity is a whole number.
   */
  private GoodsDetailBean.GoodsInfosBean celectedBean;
  private AddDeleStoreFollowPresenter addDeleStoreFollowPresenter;
  private GetAddressBean addressBean;
  /**
   * Quantity the user asked for, kept as a double because a half unit is allowed; whole and
   * fractional values lead to different order extras.
   */
  private double buyGoodsCount;
  private String goodsInfoId;
  private GoodsDetailBean.GoodsInfosBean goodsInfosBean;
  /**
   * Full-gift entries whose checked, available gifts are passed to the order screen as
   * choseGiftIds.
   */
  private List<MarketingFullGiftLevelBean.MarketingFullGiftDetailBean> successFullGiftDetailList;


  @Override
  public void getCustomerListSuccess(BaseResCallBack<List<CustomerInfo>> customerInfoList) {
    // A null or empty result is ignored, so showCustomer only runs with at least one customer.
    if (customerInfoList.getContext() != null
        && customerInfoList.getContext().size() > 0){
      this.customerInfoList = customerInfoList.getContext();
      showCustomer();
    }
  }

  @Override
  public void getGiftInfoFailed(BaseResCallBack<GiftBean> detailFailedRes) {
    showToast(detailFailedRes.getMessage());
  }

  /**
   * 添加商品到购物车成功
   *
   */
  @Override
  public void goodsDetail_AddGoods2ShopCarSuccess(BaseResCallBack simpleRes) {
    showToast(simpleRes.getMessage());
    // Re-queries the cart count after every successful add, so the badge reflects the server's
    // number instead of a local increment.
    mPresenter.getShopCarGoodsCount();
  }

  /**
   * 添加商品到购物车失败
   *
   * @param detailFailedRes
   */
  @Override
  public void goodsDetail_AddGoods2ShopCarFailed(BaseResCallBack detailFailedRes) {
    showToast(detailFailedRes.getMessage());
  }

  @Override
  public void getShopCarGoodsCountFailed(BaseResCallBack<ShopCarGoodsCountBean> goodsSkuAttrFailRes) {
    showToast(goodsSkuAttrFailRes.getMessage());
  }

  @Override
  public void stockoutVerifyByGoodInfoIdDetailSuccess(BaseResCallBack<StockoutVerifyByGoodInfoIdDetailBean> simpleRes) {
    // The second step of the stock-out notice: the verify call succeeded, so a save request is
    // built from the current address, SKU and quantity; addressBean and goodsInfosBean must be
    // non-null, and the city id must parse as a decimal integer.
    RequestStockoutSaveBean stockoutSaveBean = new RequestStockoutSaveBean();
    stockoutSaveBean.setCityCode(Integer.parseInt(addressBean.getCityId()));
    stockoutSaveBean.setGoodsInfoId(goodsInfoId);
    stockoutSaveBean.setGoodsInfoNo(goodsInfosBean.getGoodsInfoNo());
    stockoutSaveBean.setMatchWareHouseFlag(true);
    stockoutSaveBean.setStockoutNum(buyGoodsCount);
    mPresenter.stockoutSave(stockoutSaveBean);
  }

  @Override
  public void stockoutVerifyByGoodInfoIdDetailFailed(BaseResCallBack<StockoutVerifyByGoodInfoIdDetailBean> networkErrorRes) {
    showToast(networkErrorRes.getMessage());
  }

  @Override
  public void stockoutSaveSuccess(BaseResCallBack<StockoutSaveBean> simpleRes) {
    // The success toast appears only when the save returns a body; a null context finishes
    // silently.
    if (simpleRes.getContext() != null){
      showToast("通知成功");
    }
  }

  @Override
  public void stockoutSaveFailed(BaseResCallBack<StockoutSaveBean> networkErrorRes) {
    showToast(networkErrorRes.getMessage());
  }

  @Override
  public void checkGoodsSuccess(BaseResCallBack simpleRes) {
    // Without an address the user is sent to the address list instead of the order screen, and
    // nothing else is passed on.
    if (addressBean != null){
      Intent intent = new Intent(GoodsDetailActivity.this, CommitOrderActivityForGoodsDetail.class);
      intent.putExtra("address",addressBean);
      intent.putExtra("skuId", goodsInfoId);
      intent.putExtra("isPresell", goodsInfosBean.getIsPresell() == 1);
      intent.putExtra("companyInfoId", goodsInfosBean.getCompanyInfoId());
      // Whole quantities pass through unchanged with the selected SKU's devanning id; a fractional
      // quantity is doubled and uses the second packaging entry, e.g. 2.0 gives floor 2 minus 2
      // equal to 0, so it sends 2, while 1.5 gives -0.5, so it sends (int)3.0 = 3.
      if (Math.floor(buyGoodsCount) - buyGoodsCount == 0){
        //输入整数
        intent.putExtra("buyGoodsCount", (int)buyGoodsCount);
        intent.putExtra("devanningId", celectedBean.getDevanningId() );
      } else {
        //输入小数
        intent.putExtra("buyGoodsCount", (int)(buyGoodsCount*2));
        // The devanningId extra is left out when only one packaging entry exists.
        if (devanningGoodsInfoVO.size() > 1){
          intent.putExtra("devanningId", devanningGoodsInfoVO.get(1).getDevanningId() );
        }
      }
      if (successFullGiftDetailList != null && successFullGiftDetailList.size() > 0){
        //回掉选中的满赠商品
        ArrayList<String> choseGiftIds = new ArrayList<>();
        for (int i = 0; i < successFullGiftDetailList.size(); i++) {
          // A gift counts only if the user checked it and its goodsStatus is 0; the extra is
          // attached only when the gift list is non-empty, even if no gift qualifies.
          if (successFullGiftDetailList.get(i).getGiftGoodsInfoVO().isCheck() && successFullGiftDetailList.get(i).getGiftGoodsInfoVO().getGoodsStatus() == 0){
            choseGiftIds.add(successFullGiftDetailList.get(i).getGiftGoodsInfoVO().getGoodsInfoId());
          }
        }
        intent.putStringArrayListExtra("choseGiftIds", choseGiftIds);
      }
      startActivity(intent);
    } else {
      showToast("请先添加收货地址");
      startAct(AddressListActivity.class);
    }
  }

  @Override
  public void checkGoodsFailed(BaseResCallBack simpleRes) {
    showToast(simpleRes.getMessage());
  }

  @Override
  public void getGoodsHotSortSuccess(BaseResCallBack<GoodsHotSortBean> goodsHotSortSuccess) {
    if (goodsHotSortSuccess.getContext() != null){
      int top = goodsHotSortSuccess.getContext().getTop();
      // Only ranks up to 10 show the badge, e.g. top 3 shows "TOP3" with the category name; the
      // category id is kept in parentCateId.
      if (top < 11){
        hot_goods_group.setVisibility(View.VISIBLE);
        hotGoodsGradleTv.setText("TOP"+goodsHotSortSuccess.getContext().getTop());
        hotGoodsTypeTv.setText(goodsHotSortSuccess.getContext().getCateName());
        parentCateId = goodsHotSortSuccess.getContext().getCateId();
      }
    }
  }

  @Override
  public void getGoodsHotSortFailed(BaseResCallBack<GoodsHotSortBean> networkErrorRes) {
    showToast(networkErrorRes.getMessage());
  }

  /**
   * Store id used by the follow toggle; it stays 0 until set.
   */
  int mStoreId = 0;
  private Boolean isCollect;
  private void onClickStoreCollect() {
    // A null isCollect counts as not followed, so the click sends a follow request; only an
    // explicit true sends an unfollow for mStoreId.
    if (isCollect != null && isCollect){
      RequestDeleteFollowBean deleteFollowBean  = new RequestDeleteFollowBean();
      deleteFollowBean.setCustomerId(XiYaYaApplicationLike.userBean.getCustomerId());
      List<Integer> storeList = new ArrayList<>();
      storeList.add(mStoreId);
      deleteFollowBean.setStoreIds(storeList);
      addDeleStoreFollowPresenter.deleteCustomerFollow(deleteFollowBean);
    } else {
      RequestFollowBean followBean = new RequestFollowBean();
      followBean.setCustomerId(XiYaYaApplicationLike.userBean.getCustomerId());
      followBean.setStoreId(mStoreId);
      addDeleStoreFollowPresenter.addCustomerFollow(followBean);
    }
  }


  private SecondKillGoodsInfoBean.FlashSaleGoodsVOSBean flashSaleGoodsVOSBean;
  @Override
  public void getSecondKillGoodsInfoSuccess(BaseResCallBack<SecondKillGoodsInfoBean> secondKillGoodsInfoBeanBaseResCallBack) {
    // Only the first flash-sale entry is used, and the page switches to flash-sale mode only when
    // that list is non-empty.
    if (secondKillGoodsInfoBeanBaseResCallBack.getContext() != null && secondKillGoodsInfoBeanBaseResCallBack.getContext().getFlashSaleGoodsVOS() != null && secondKillGoodsInfoBeanBaseResCallBack.getContext().getFlashSaleGoodsVOS().size() > 0){
      //显示秒杀价
      flashSaleGoodsVOSBean = secondKillGoodsInfoBeanBaseResCallBack.getContext().getFlashSaleGoodsVOS().get(0);

      tv_price_rmb_tag.setText("¥");
      tv_price_rmb_tag.setTextColor(getResources().getColor(R.color.black_35));
      goodsMoney.setTextColor(getResources().getColor(R.color.black_35));
      // The market price is greyed out and struck through so the flash-sale price shown in
      // final_price_ll reads as the current price.
      goodsMoney.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
      goodsMoney.setText(goodsInfosBean.getMarketPrice().toString());
      final_price_ll.setVisibility(View.VISIBLE);
      //秒杀价
      final String finalPriceStr = "秒杀价¥"+flashSaleGoodsVOSBean.getPrice().toString();
      SpannableString spanFinalPrice = new SpannableString(finalPriceStr);
      spanFinalPrice.setSpan(new VerticalAlignTextSpan((int) UIUtil.dp2px(this, 9)), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      spanFinalPrice.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(this, 14)), 4, finalPriceStr.length() , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      active_price_name.setText("秒杀价 ¥");
      final_price_tv.setText(flashSaleGoodsVOSBean.getPrice().toString());




      // Both timestamps must match this millisecond pattern; if either fails to parse, the
      // ParseException is caught and no countdown starts, though the buttons have already been
      // switched.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
      //服务器时间
      String serverTime = secondKillGoodsInfoBeanBaseResCallBack.getContext().getServerTime();
      //秒杀场次日期时间
      String activityFullTime = flashSaleGoodsVOSBean.getActivityFullTime();
      Log.e("dsl","999999999999");
      // In flash-sale mode the restock notice and add-to-cart buttons are hidden, leaving only the
      // buy-now button.
      haveGoodsNotificationTv.setVisibility(View.GONE);
      goodsEnjoyShopcar.setVisibility(View.GONE);
      secondKillNowBuyTv.setVisibility(View.VISIBLE);
      try {
        long serverTimestamp = sdf.parse(serverTime).getTime();
        //场次开始时间加两小时
        long secondKillTimestamp = sdf.parse(activityFullTime).getTime() + 2*60*60*1000;
        // The countdown runs only while server time is before the end; e.g. server time 10:30
        // against a 12:00 end gives 5,400,000 ms counted down in 1000 ms ticks.
        if (serverTimestamp < secondKillTimestamp){
          //显示倒计时
          mCountDownTimerUtils = new CountDownTimerUtils(secondKillTimestamp - serverTimestamp, 1000);
          mCountDownTimerUtils.setMyCountDownTimerUtils(new CountDownTimerUtils.MyCountDownTimerUtils() {
            @Override
            public void onChange(long l) {
              // The remaining milliseconds are turned into seconds and then into a list whose
              // first three entries fill the hour, minute and second fields.
              List<String> secondKillTime = DateDiffUtil.praseFromLong2DHMSStringList(l / 1000);
              secondKillTimeH.setText(secondKillTime.get(0));
              secondKillTimeM.setText(secondKillTime.get(1));
              secondKillTimeS.setText(secondKillTime.get(2));
            }

            @Override
            public void onFinish() {
              //秒杀结束，重新获取商品信息
              mPresenter.getGoodsDetail(goodsInfoId);
            }
          });
          mCountDownTimerUtils.start();
        }
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void getSecondKillGoodsInfoFailed(BaseResCallBack<SecondKillGoodsInfoBean> secondKillGoodsInfoBeanBaseResCallBack) {
    showToast(secondKillGoodsInfoBeanBaseResCallBack.getMessage());
  }

  @Override
  public void checkSecondKillGoodsSuccess(BaseResCallBack simpleRes) {
    //跳转秒至点单界面
    Intent intent = new Intent(GoodsDetailActivity.this, CommitSecondKillOrderActivity.class);
    intent.putExtra("address",addressBean);
    intent.putExtra("postage", flashSaleGoodsVOSBean.getPostage());
    intent.putExtra("flashSaleGoodsId", String.valueOf(flashSaleGoodsVOSBean.getId()));
    intent.putExtra("buyGoodsCount", (int)buyGoodsCount);
    startActivity(intent);
  }

  @Override
  public void checkSecondKillGoodsFailed(BaseResCallBack simpleRes) {
    showToast(simpleRes.getMessage());
  }

  @Override
  public void goods2ShopcarActiveSuccess(BaseResCallBack simpleRes) {
    showToast(simpleRes.getMessage());
    mPresenter.getShopCarGoodsCount();
  }

  @Override
  public void goods2ShopcarActiveFailed(BaseResCallBack simpleRes) {
    showToast(simpleRes.getMessage());
  }

  @Override
  public void devanningShopEnjoyShopCarSuccess(BaseResCallBack simpleRes) {
    //加车成功
    showToast(simpleRes.getMessage());
    mPresenter.getShopCarGoodsCount();
  }

  @Override
  public void devanningShopEnjoyShopCarFailed(BaseResCallBack simpleRes) {
    showToast(simpleRes.getMessage());
  }

  @Override
  public void checkStockAndPurchaseCallBack(boolean purchaseCheckFlag, BaseResCallBack<CheckStockAndPurchaseResponse> checkStockAndPurchaseResponseBaseResCallBack) {
    // A false flag means the server rejected the stock or limit check, and its message is shown; a
    // true flag with no context or checkPure list does nothing.
    if (purchaseCheckFlag){
      // 验证通过
      if (checkStockAndPurchaseResponseBaseResCallBack.getContext() != null && checkStockAndPurchaseResponseBaseResCallBack.getContext().getCheckPure() != null){
        List<DevanningGoodsInfoBean>  checkPure = checkStockAndPurchaseResponseBaseResCallBack.getContext().getCheckPure();
        //收集有类型且有限购数量的商品（预售商品除外）
        List<DevanningGoodsInfoBean>  buyNumGoodsList = new ArrayList<>();
        for (DevanningGoodsInfoBean devanningGoodsInfoBean : checkPure) {
          // Limited entries are collected only for goods that are not presell (isPresell != 1), so
          // presell goods never stop here on a purchase limit.
          if (devanningGoodsInfoBean.getType() != null && devanningGoodsInfoBean.getMaxPurchase() != null && goodsInfosBean.getIsPresell() != 1){
            buyNumGoodsList.add(devanningGoodsInfoBean);
          }
        }
        if (buyNumGoodsList.size() > 0){
          // Only the first limited entry's maximum appears in the toast, and the early return
          // stops the order screen from opening.
          showToast("商品限购"+buyNumGoodsList.get(0).getMaxPurchase().toString()+"件，无法购买更多");
          return;
        }
        if (addressBean != null){
          // From here on it matches checkGoodsSuccess: the same extras, the same
          // whole-versus-fractional quantity handling and the same gift filter.
          Intent intent = new Intent(GoodsDetailActivity.this, CommitOrderActivityForGoodsDetail.class);
          intent.putExtra("address",addressBean);
          intent.putExtra("skuId", goodsInfoId);
          intent.putExtra("isPresell",goodsInfosBean.getIsPresell() == 1);
          intent.putExtra("companyInfoId", goodsInfosBean.getCompanyInfoId());
          if (Math.floor(buyGoodsCount) - buyGoodsCount == 0){
            //输入整数
            intent.putExtra("buyGoodsCount", (int)buyGoodsCount);
            intent.putExtra("devanningId", celectedBean.getDevanningId() );
          } else {
            //输入小数
            intent.putExtra("buyGoodsCount", (int)(buyGoodsCount*2));
            if (devanningGoodsInfoVO.size() > 1){
              intent.putExtra("devanningId", devanningGoodsInfoVO.get(1).getDevanningId() );
            }
          }
          if (successFullGiftDetailList != null && successFullGiftDetailList.size() > 0){
            //回掉选中的满赠商品
            ArrayList<String> choseGiftIds = new ArrayList<>();
            for (int i = 0; i < successFullGiftDetailList.size(); i++) {
              if (successFullGiftDetailList.get(i).getGiftGoodsInfoVO().isCheck() && successFullGiftDetailList.get(i).getGiftGoodsInfoVO().getGoodsStatus() == 0){
                choseGiftIds.add(successFullGiftDetailList.get(i).getGiftGoodsInfoVO().getGoodsInfoId());
              }
            }
            intent.putStringArrayListExtra("choseGiftIds", choseGiftIds);
          }
          startActivity(intent);
        } else {
          showToast("请先添加收货地址");
          startAct(AddressListActivity.class);
        }
      }
    } else {
      //验证不通过
      showToast(checkStockAndPurchaseResponseBaseResCallBack.getMessage());
    }
  }

  @Override
  public void getGoodsDetailBotImageSuccess(BaseResCallBack<List<GoodsDetailBotImageBean>> goodsDetailBotImageSuccess) {
    if (goodsDetailBotImageSuccess.getContext() != null && goodsDetailBotImageSuccess.getContext().size() > 0){
      //底部的图片
      GlideEngine.createGlideEngine().loadImage(this, goodsDetailBotImageSuccess.getContext().get(0).getImageUrl(), botIamgeIv, bot_long_iamge_iv, new OnImageCompleteCallback() {
        @Override
        public void onShowLoading() {

        }

        @Override
        public void onHideLoading() {

        }
      });
    }
  }

  @Override
  public void getGoodsDetailBotImageFailed(BaseResCallBack<List<GoodsDetailBotImageBean>> goodsDetailBotImageFailed) {
    showToast(goodsDetailBotImageFailed.getMessage());
  }

  /**
   * Category id from the hot-ranking result, set only when the goods ranks in the top ten.
   */
  private int parentCateId;

  /**
   * Packaging variants for the goods; index 1 supplies the devanning id for fractional quantities.
   */
  private List<GoodsDetailBean.GoodsInfosBean> devanningGoodsInfoVO;

  @BindView(R.id.hot_goods_gradle_tv)
  TextView hotGoodsGradleTv;
  @BindView(R.id.hot_goods_type_tv)
  TextView hotGoodsTypeTv;
  @BindView(R.id.hot_goods_group)
  Group hot_goods_group;

  @BindView(R.id.goods_enjoy_shopcar)
  TextView goodsEnjoyShopcar;
  @BindView(R.id.second_kill_now_buy_tv)
  TextView secondKillNowBuyTv;
  @BindView(R.id.have_goods_notification_tv)
  TextView haveGoodsNotificationTv;

  @BindView(R.id.goods_money)
  TextView goodsMoney;

  @BindView(R.id.second_kill_time_h)
  TextView secondKillTimeH;
  @BindView(R.id.second_kill_time_m)
  TextView secondKillTimeM;
  @BindView(R.id.second_kill_time_s)
  TextView secondKillTimeS;

  @BindView(R.id.final_price_ll)
  LinearLayout final_price_ll;

  @BindView(R.id.bot_iamge_iv)
  ImageView botIamgeIv;
  /**
   * Large-image view paired with botIamgeIv for the bottom image.
   */
  @BindView(R.id.bot_long_iamge_iv)
  SubsamplingScaleImageView bot_long_iamge_iv;

  @BindView(R.id.tv_price_rmb_tag)
  TextView tv_price_rmb_tag;

}
