/*
 * Handles the purchase actions on a product detail screen: a flash-sale dialog, and one
 * spec/quantity dialog that serves add-to-cart, buy-now and restock-notice requests. add2Shopcar
 * feeds the dialog the current product state. The dialog's callbacks write buyGoodsCount and the
 * selection fields, then call a request builder that sends one item to a presenter. The builders
 * read shared state loaded earlier: goodsInfosBean, devanningGoodsInfoVO, marktingId and
 * addressBean. Product detail must be loaded before any dialog opens. A spec change in the dialog
 * reloads the detail through the presenter.
 */
package com.calvelio.shop.ui.home.activity;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.devanning.contract.NewEnjoyDevanningContract;
import com.calvelio.shop.ui.home.bean.GiftBean;
import com.calvelio.shop.ui.home.bean.GoodsAttrBean;
import com.calvelio.shop.ui.home.bean.GoodsCheckFollowBean;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.ui.home.bean.RequestCheckGoodsSecondKillBean;
import com.calvelio.shop.ui.home.bean.RequestGoodsDetail_AddGoods2ShopCarBean;
import com.calvelio.shop.ui.home.bean.RequestStockoutVerifyByGoodInfoIdDetailBean;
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
import com.calvelio.shop.ui.home.dialog.GoodsFormatDialog;
import com.calvelio.shop.ui.home.dialog.SecondKillGoodsDialog;
import com.calvelio.shop.ui.home.presenter.GoodsDetailPresenter;
import com.calvelio.shop.ui.home.presenter.NewEnjoyStockPresenter;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.mine.contract.AddDeleStoreFollowContract;
import com.calvelio.shop.ui.mine.contract.GetStoreFollowStatusContract;
import com.calvelio.shop.ui.shopcar.bean.CheckStockAndPurchaseParams;
import com.calvelio.shop.ui.shopcar.bean.DevanningGoodsInfoBean;
import com.calvelio.shop.ui.shopcar.bean.MarketingFullGiftLevelBean;
import com.calvelio.shop.ui.sort.contract.GetSortDataContract;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.T;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, NewEnjoyShopCarContract.View, SupermarketEnjoyShopCarContract.View, GetRecommendGoodsContract.View, NewEnjoyStockContract.View, NewEnjoyDevanningContract.View, GetStoreIMContract.View
        , GetRecommendStoreGoodsContract.View, GetGoodsStoreSpuContract.View, GetGoodsSkuAttrContract.View, PostWMContract.View, GetStoreFollowStatusContract.View, AddDeleStoreFollowContract.View, GetSortDataContract.View {
    /**
     * Packing option last picked in the dialog, written by cardSelected.
     */
    private GoodsDetailBean.GoodsInfosBean celectedBean;
    @BindView(R.id.goods_active_show_top_cl)
    ConstraintLayout goodsActiveShowTopCl;
    @BindView(R.id.tv_price_rmb_tag)
    TextView tv_price_rmb_tag;
    @BindView(R.id.vip_price_tv_1)
    TextView vipPriceTv1;
    @BindView(R.id.goods_money)
    TextView goodsMoney;
    @BindView(R.id.goods_collection_tv)
    RadioButton goodsCollectionTv;
    @BindView(R.id.goods_enjoy_shopcar)
    TextView goodsEnjoyShopcar;
    /**
     * Recreated on every add2Shopcar call; the callbacks reach it through this field, so they act
     * on the newest dialog.
     */
    GoodsFormatDialog goodsFormatDialog;
    private NewEnjoyStockPresenter newEnjoyStockPresenter;
    private GiftBean nowPayGiftBean;
    /**
     * Kept as a double because a fractional count means the split packing unit (see goodsNowPay);
     * every dialog callback writes it before a request builder reads it.
     */
    private double buyGoodsCount;
    private String goodsInfoId;
    private GetAddressBean addressBean;
    /**
     * Packing units of the product: index 0 is used for whole counts, index 1 for fractional
     * counts.
     */
    private List<GoodsDetailBean.GoodsInfosBean> devanningGoodsInfoVO;
    /**
     * When true and the dialog reports packing mode 0, the price views are hidden.
     */
    private boolean isgoodsActiveShowTopClShow;
    private String mDevanningId = "";
    /**
     * Set by notificationUpdate: 2 for supermarket goods, 1 for devanning goods, 0 otherwise,
     * matching the detail endpoint that was called.
     */
    int botImageRequestType = 0;
    List<GoodsAttrBean.GoodsAttrInfo> goodsAttrBeans = new ArrayList<>();
    /**
     * notificationUpdate sets this to 1 and stores the dialog mode in updateMode, marking the next
     * detail load as a spec switch.
     */
    int mUpdateType = 0;
    int updateMode = 0;

    private SecondKillGoodsInfoBean.FlashSaleGoodsVOSBean flashSaleGoodsVOSBean;
    private String specTitle;
    private GoodsDetailBean.GoodsInfosBean goodsInfosBean;
    private String marketingDesc;
    private String marketingDesc_huodong;
    private List<GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean> marketingLabels;
    private List<GoodsDetailBean.GoodsInfosBean.CouponLabelsBean> couponLabels;
    /**
     * Picks the goods type: 1 supermarket, 2 devanning, anything else standard; it selects the
     * detail endpoint, hides the follow button and decides how restock notices work.
     */
    private int isSupermarket;
    /**
     * Fallback marketing id, used only when the dialog reports 0.
     */
    private Long marktingId;
    private int marketingType = -1;
    /**
     * Passed back into the dialog, so a reopened dialog keeps the packing mode chosen last time.
     */
    private int selectedDevanMode;
 /**
  * Opens the flash-sale dialog only once flash-sale data has loaded; otherwise it shows a "data
  * not loaded yet" toast.
  */
 private void secondKillSet() {

        if (flashSaleGoodsVOSBean!=null){
            SecondKillGoodsDialog secondKillGoodsDialog = new SecondKillGoodsDialog(GoodsDetailActivity.this);
            secondKillGoodsDialog.setData(flashSaleGoodsVOSBean);
            new XPopup.Builder(this)
                    .autoFocusEditText(false)
                    .asCustom(secondKillGoodsDialog)
                    .show();
            secondKillGoodsDialog.setGetCouponListener(new SecondKillGoodsDialog.GetCouponListener() {
                @Override
                public void getCouponListener(int buyCount) {
                    // The dialog closes before the check request is built from the chosen count
                    // and the flash-sale goods id.
                    secondKillGoodsDialog.dismiss();
                    RequestCheckGoodsSecondKillBean bean = new RequestCheckGoodsSecondKillBean();
                    bean.setFlashSaleGoodsNum(buyCount);
                    bean.setFlashSaleGoodsId(flashSaleGoodsVOSBean.getId());
                    bean.setMatchWareHouseFlag(true);
                    mPresenter.checkSecondKillGoods(bean);
                }
            });
        }else {
            showToast("数据未获取完成");
        }

    }



    /**
     * mode 1 adds to cart, 2 buys now, 3 asks for a restock notice. Product status 4 is refused
     * with a "not sold in this region" toast before any dialog opens.
     */
    private void add2Shopcar(int mode) {
        if (goodsInfosBean == null) {
            T.showCenterShort("添加失败，请重新操作");
            return;
        }
        if (goodsInfosBean.getGoodsStatus() == 4) {
            T.showCenterShort("暂不支持该区域销售");
            return;
        }

        goodsFormatDialog = new GoodsFormatDialog(this);
        // The dialog gets the current spec, marketing, coupon and packing state, plus the stock
        // from the loaded product.
        goodsFormatDialog.setData(goodsInfoId, goodsInfosBean, marketingLabels, couponLabels, goodsInfosBean.getStock(), mode, isSupermarket, devanningGoodsInfoVO, selectedDevanMode, goodsAttrBeans, marketingDesc, marketingType, specTitle, marketingDesc_huodong);
        // Gift activity data applies only to buy-now, and only when it has been loaded.
        if (mode == 2) {
            if (nowPayGiftBean != null) {
                goodsFormatDialog.setGiftActiveData(nowPayGiftBean);
            }
        }
        new XPopup.Builder(this)
                .autoFocusEditText(false)
                .asCustom(goodsFormatDialog)
                .show();
        goodsFormatDialog.setGetCouponListener(new GoodsFormatDialog.GetCouponListener() {

            @Override
            public void getCouponListener(double buyCount, long marketingId) {

                // The count is stored before dispatch, because the builders read the field rather
                // than the argument.
                buyGoodsCount = buyCount;
                goodsFormatDialog.dismiss();
                //1 加入购物车  2 立即购买  3 到货通知
                if (mode == 1) {
                    goodsEnjoyShopCar(buyCount, marketingId);
                } else if (mode == 2) {
                    Log.i("shuoyu", "buyCount:" + buyCount + "  marketId:" + marketingId);
                    goodsNowPay(buyCount, marketingId);
                } else if (mode == 3) {
                    goodsHaveStockNotification();
                }
            }

            @Override
            public void add2Stock(double buyCount, long marketingId) {
                buyGoodsCount = buyCount;
                goodsEnjoyStock(marketingId, goodsFormatDialog);
            }

            @Override
            public void notificationHaveStock(int buyCount) {
                buyGoodsCount = buyCount;
                goodsFormatDialog.dismiss();
                goodsHaveStockNotification();
            }

            @Override
            public void haveGiftGoodsNowPay(int buyCount, List<MarketingFullGiftLevelBean.MarketingFullGiftDetailBean> successFullGiftDetailList, long marketingId) {
                GoodsDetailActivity.this.haveGiftGoodsNowPay(buyCount, successFullGiftDetailList, marketingId, goodsFormatDialog);

            }

            @Override
            public void cardSelected(GoodsDetailBean.GoodsInfosBean goodsInfosBean, boolean isSuccess, int selectedDevanMode) {
                GoodsDetailActivity.this.selectedDevanMode = selectedDevanMode;
                GoodsDetailActivity.this.celectedBean = goodsInfosBean;
                if (GoodsDetailActivity.this.selectedDevanMode == 0 && isgoodsActiveShowTopClShow){
                    goodsMoney.setVisibility(View.GONE);
                    tv_price_rmb_tag.setVisibility(View.GONE);
                    goodsActiveShowTopCl.setVisibility(View.GONE);
                }else {
                    goodsMoney.setVisibility(View.VISIBLE);
                    tv_price_rmb_tag.setVisibility(View.VISIBLE);
                    goodsActiveShowTopCl.setVisibility(View.GONE);
                }
                if (XiYaYaApplicationLike.isVip){
                    // The VIP price is shown only when it is positive and below the market price.
                    // For example, market 10 and VIP 8 sets both texts, while VIP 12 sets only the
                    // market price.
                    if (goodsInfosBean.getVipPrice() != null && goodsInfosBean.getVipPrice().compareTo(new BigDecimal(0))>0 && goodsInfosBean.getVipPrice().compareTo(goodsInfosBean.getMarketPrice())<0) {
                        goodsMoney.setText(goodsInfosBean.getMarketPrice().toString());
                        vipPriceTv1.setText("¥"+goodsInfosBean.getVipPrice().toString());
                    }else {
                        goodsMoney.setText(goodsInfosBean.getMarketPrice().toString());
                    }
                }else {
                    goodsMoney.setText(goodsInfosBean.getMarketPrice().toString());
                }
            }

            @Override
            public void notificationUpdate(String checkGoodsInfoId, int devanningID) {
                mUpdateType = 1;
                updateMode = mode;
                goodsInfoId = checkGoodsInfoId;
                mDevanningId = String.valueOf(devanningID);
                if (isSupermarket == 1) {
                    botImageRequestType = 2;
                    mPresenter.getGoodsDetailForSupermarket(checkGoodsInfoId);
                } else if (isSupermarket == 2) {
                    botImageRequestType = 1;
                    mPresenter.getGoodsDetailForDevanning(checkGoodsInfoId);
                } else {
                    botImageRequestType = 0;
                    mPresenter.getGoodsDetail(checkGoodsInfoId);
                }
                // The follow state is checked only for logged-in users and never for supermarket
                // goods, which hide the collection button and use a yellow cart button instead.
                if (XiYaYaApplicationLike.userBean != null) {
                    if (isSupermarket==1){
                        goodsCollectionTv.setVisibility(View.GONE);
                        goodsEnjoyShopcar.setBackgroundResource(R.drawable.shape_bg_yellow_22);
                    }else {
                        GoodsCheckFollowBean bean = new GoodsCheckFollowBean();
                        bean.setGoodsInfoId(checkGoodsInfoId);
                        bean.setMatchWareHouseFlag(true);
                        mPresenter.checkGoodsFollow(bean);
                    }

                }
            }
        });

    }

    /**
     * Sends a one-item stock-up request. The packing id and price come from the first packing
     * unit, so devanningGoodsInfoVO must not be empty.
     */
    private void goodsEnjoyStock(long marketingId, GoodsFormatDialog goodsFormatDialog) {
        goodsFormatDialog.dismiss();
        // A count above the virtual stock is refused; with virtual stock 5, a count of 6 shows the
        // "maximum reached" toast.
        if (buyGoodsCount > goodsInfosBean.getVirtualStock()) {
            showToast("已达最大可囤数量");
            return;
        }
        RequestGoodsDetail_AddGoods2ShopCarBean bean = new RequestGoodsDetail_AddGoods2ShopCarBean();
        bean.setMatchWareHouseFlag(true);
        RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean bean1 = new RequestGoodsDetail_AddGoods2ShopCarBean.GoodsInfosBean();
        // The cast drops any fraction, so a count of 2.5 is sent as 2.
        bean1.setBuyCount((int) buyGoodsCount);
        bean1.setGoodsInfoId(goodsInfoId);
        GoodsDetailBean.GoodsInfosBean infosBeanselected = devanningGoodsInfoVO.get(0);
        bean1.setPrice(infosBeanselected.getMarketPrice().toString());
        bean1.setDevanningId(infosBeanselected.getDevanningId());
        // The dialog's marketing id wins unless it is 0; then marktingId is used, and when that is
        // null no id is set.
        if (marketingId != 0) {
            bean1.setMarketingId(marketingId);
        } else {
            if (marktingId != null) {
                bean1.setMarketingId(marktingId);
            }
        }
        bean.getGoodsInfos().add(bean1);
        newEnjoyStockPresenter.moreShopEnjoyStock(bean);
    }


    /**
     * Gift tiers that the dialog reported as met for the last gift buy-now.
     */
    private List<MarketingFullGiftLevelBean.MarketingFullGiftDetailBean> successFullGiftDetailList;

    /**
     * Builds a stock-and-purchase check for one item of the loaded product, using that product's
     * own packing id and divisor, which ignores the packing unit list. The pre-sale flag is set
     * when getIsPresell() returns 1.
     */
    private void haveGiftGoodsNowPay(int buyCount, List<MarketingFullGiftLevelBean.MarketingFullGiftDetailBean> successFullGiftDetailList, long marketingId, GoodsFormatDialog goodsFormatDialog) {
        buyGoodsCount = buyCount;
        goodsFormatDialog.dismiss();
        this.successFullGiftDetailList = successFullGiftDetailList;
        CheckStockAndPurchaseParams params = new CheckStockAndPurchaseParams();
        List<DevanningGoodsInfoBean> list = new ArrayList<>();
        DevanningGoodsInfoBean bean = new DevanningGoodsInfoBean();
        bean.setGoodsInfoId(goodsInfosBean.getGoodsInfoId());
        if (marketingId != 0) {                      ////赠品活动

            bean.setMarketingId(marketingId);
        } else {
            if (marktingId != null) {                   ////普通活动
                bean.setMarketingId(marktingId);
            }
        }
        bean.setBuyCount(buyCount);
        bean.setDivisorFlag(goodsInfosBean.getDivisorFlag());
        bean.setDevanningId(StringUtil.parseSafeLong(goodsInfosBean.getDevanningId()));
        list.add(bean);
        params.setCheckPure(list);
        params.setNeedCheack(false);
        params.setPresellFlag(goodsInfosBean.getIsPresell() == 1);
        mPresenter.checkStockAndPurchase(params);
    }

    /**
     * A restock notice needs a delivery address. Standard goods send a verify request for the
     * address city; other goods types only show a success toast.
     */
    private void goodsHaveStockNotification() {
        if (addressBean != null) {
            if (isSupermarket == 0) {
                RequestStockoutVerifyByGoodInfoIdDetailBean bean = new RequestStockoutVerifyByGoodInfoIdDetailBean();
                bean.setGoodsInfoId(goodsInfoId);
                // Integer.parseInt throws NumberFormatException if the city id is not a plain
                // integer.
                bean.setCityCode(Integer.parseInt(addressBean.getCityId()));
                bean.setMatchWareHouseFlag(true);
                mPresenter.stockoutVerifyByGoodInfoIdDetail(bean);
            } else {
                showToast("通知成功");
            }
        } else {
            // Without an address, a logged-in user starts an address fetch and is asked to retry;
            // a guest gets no feedback.
            if (XiYaYaApplicationLike.userBean != null) {
                mPresenter.getUserAddressList();
                showToast("获取收货地址中，请稍后重试");
            }
        }
    }

    /**
     * Builds a one-item stock-and-purchase check for buy-now, choosing the packing unit from the
     * count's fraction.
     */
    private void goodsNowPay(double buyCount, long marketingId) {
        CheckStockAndPurchaseParams params = new CheckStockAndPurchaseParams();
        List<DevanningGoodsInfoBean> list = new ArrayList<>();
        DevanningGoodsInfoBean bean = new DevanningGoodsInfoBean();
        bean.setGoodsInfoId(goodsInfosBean.getGoodsInfoId());
        if (marketingId != 0) {                      ////赠品活动
            bean.setMarketingId(marketingId);
        } else {
            if (marktingId != null) {                   ////普通活动
                bean.setMarketingId(marktingId);
            }
        }
        int bCount = (int) buyCount;
        // a fractional count is bought in the second (split) packing unit
        if ((float) (buyCount - bCount) > 0) {
            // A count of 1.5 with a divisor flag of 10 on the second unit becomes 15 of that unit;
            // the product is cast to int. With only one unit listed, no packing id, divisor or
            // count is set.
            if (devanningGoodsInfoVO.size() > 1) {
                bean.setDevanningId(StringUtil.parseSafeLong(devanningGoodsInfoVO.get(1).getDevanningId()));
                bean.setDivisorFlag(devanningGoodsInfoVO.get(1).getDivisorFlag());
                bean.setBuyCount((int) (devanningGoodsInfoVO.get(1).getDivisorFlag() * buyCount));
            }

        } else {
            // A whole count such as 3.0 is sent as 3 of the first unit; an empty list leaves those
            // fields unset.
            if (devanningGoodsInfoVO.size() > 0) {
                bean.setDevanningId(StringUtil.parseSafeLong(devanningGoodsInfoVO.get(0).getDevanningId()));
                bean.setDivisorFlag(devanningGoodsInfoVO.get(0).getDivisorFlag());
                bean.setBuyCount((int) buyCount);
            }
        }

        list.add(bean);
        params.setCheckPure(list);
        // The request always carries needCheack false and exactly one item.
        params.setNeedCheack(false);
        params.setPresellFlag(goodsInfosBean.getIsPresell() == 1);
        Log.i("shuoyu", new Gson().toJson(params) + "");
        mPresenter.checkStockAndPurchase(params);
    }


}
