/*
 * A bottom popup where the shopper picks a spec and a quantity for one goods item, then confirms
 * an action that is handed to a GetCouponListener. Callers fill the fields with setData before the
 * popup is created, because onCreate builds the screen from them; setNewData later replaces the
 * state and redraws the already bound views. The quantity EditText is the hub: buttons and code
 * write text into it, and its TextWatcher parses that text, caps it at localStock and stores
 * goods_count, which the confirm button reads. In buy-now mode each quantity change may ask the
 * server for the best single-goods promotion, whose reply fills marketId and the gift list used on
 * confirm.
 */
package com.calvelio.shop.ui.home.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.net.api.ApiServiceImpl;
import com.calvelio.shop.net.retrofit.WithoutLoadingObserver;
import com.calvelio.shop.ui.home.adapter.DialogGIftGoodsAdapter;
import com.calvelio.shop.ui.home.adapter.GoodsSpuAdapter;
import com.calvelio.shop.ui.home.bean.GiftBean;
import com.calvelio.shop.ui.home.bean.GoodsAttrBean;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.ui.home.bean.MarketingSingleGoodsRequest;
import com.calvelio.shop.ui.home.bean.MarketingSingleGoodsResponse;
import com.calvelio.shop.ui.shopcar.bean.MarketingFullDiscountLevelBean;
import com.calvelio.shop.ui.shopcar.bean.MarketingFullGiftLevelBean;
import com.calvelio.shop.ui.shopcar.bean.MarketingFullReductionLevelBean;
import com.calvelio.shop.util.KeyBroadUtil;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.T;
import com.calvelio.shop.util.UIUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoodsFormatDialog extends BottomPopupView {

    /**
     * Network client built in the constructor and used by optimalMarketingSingleGoods.
     */
    ApiServiceImpl mService;
    @BindView(R.id.close_dialog_iv)
    ImageView closeDialogIv;
    @BindView(R.id.goods_image)
    ImageView goodsImage;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.tv_subject_1)
    TextView tvSubject1;
    @BindView(R.id.ll_zengpin)
    LinearLayout ll_zengpin;
    @BindView(R.id.gift_goods_rc)
    RecyclerView giftGoodsRc;
    @BindView(R.id.reduce_goods_num)
    TextView reduceGoodsNum;
    @BindView(R.id.goods_num)
    EditText goodsNum;
    @BindView(R.id.add_goods_num)
    TextView addGoodsNum;
    @BindView(R.id.add_2_shopcar_tv)
    TextView add2ShopcarTv;
    @BindView(R.id.goods_gift_info_tv)
    TextView goodsGiftInfoTv;


    private GoodsDetailBean.GoodsInfosBean goodsInfosBean;
    private List<GoodsDetailBean.GoodsInfosBean.CouponLabelsBean> couponViews;
    private GoodsSpuAdapter goodsSpuAdapter;
    private DialogGIftGoodsAdapter dialogGIftGoodsAdapter;
    private List<GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean> marketingLabels;
    private double stock;
    private String goodsInfoId;
    private GetCouponListener getCouponListener;
    private int mode;//mode: 1  加入购物车  2  立即购买  9  先囤后提
    private int isSupermarket;
    /**
     * Quantity that the confirm button acts on. It is written by the TextWatcher, selectedCard,
     * the no-option branch of updateDevanningUI and dismiss, and it can be fractional when numStep
     * is 0.5.
     */
    private double goods_count = 0;
    private boolean isManualInput;
    private int marketingType;
    private GiftBean nowPayGiftBean;
    /**
     * Upper bound for the quantity. It comes from stock, presell stock or, in mode 9, virtual
     * stock. Outside mode 3 the watcher also lowers it to 99999 when it is larger.
     */
    private double localStock;
    /**
     * Amount the plus and minus buttons add or remove. It is 0.5 when there are several devanning
     * options outside mode 9, otherwise 1, and a gift promotion reply sets it back to 1.
     */
    private double numStep;
    private List<GoodsDetailBean.GoodsInfosBean> devanningGoodsInfoVO = new ArrayList<>();
    /**
     * Preselected devanning option. Values 0 to 2 pick the spec label style, and selectedCard also
     * uses the value as an index into devanningGoodsInfoVO.
     */
    private int selectedDevanMode;
    private boolean isShowActiveStock;
    String specTitle;
    private List<GoodsAttrBean.GoodsAttrInfo> goodsAttrBeans = new ArrayList<>();
    private String marketingDesc_huodong;


    /**
     * Keeps the context for Glide, unit conversion and the keyboard helper. selectedCard casts it
     * to Activity, so the popup must be built with an Activity context.
     */
    public GoodsFormatDialog(Context context) {
        super(context);
        this.context = context;
        mService = new ApiServiceImpl();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must happen before any bound view field below is touched.
        ButterKnife.bind(this);
        // The goods' specs (SKUs); choosing one has the screen load that SKU's detail, which comes
        // back through setNewData (notificationUpdate).
        RecyclerView spuRc = findViewById(R.id.goods_spu_rc);
        spuRc.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        goodsSpuAdapter = new GoodsSpuAdapter(context);
        spuRc.setAdapter(goodsSpuAdapter);
        // The listener is read at tap time, so setGetCouponListener must have been called before a
        // spec can be tapped.
        goodsSpuAdapter.setItemListener(item -> getCouponListener.notificationUpdate(item.getGoodsInfoId(), item.getDevanningId()));
        if (goodsInfosBean != null) {
            if (goodsInfosBean.getInquiryFlag() == 1) {
                goodsPrice.setText("询价");
            } else {
                BigDecimal price;
                // The VIP price is shown only for a VIP user whose VIP price is above zero and
                // below the market price, and only when the goods has no marketing labels.
                // Example: market 10 and VIP 8 with no labels shows 8; with any label it shows 10.
                // The same rule is repeated in setNewData and selectedCard.
                if (XiYaYaApplicationLike.isVip && goodsInfosBean.getVipPrice() != null && goodsInfosBean.getVipPrice().compareTo(new BigDecimal(0)) > 0 && goodsInfosBean.getVipPrice().compareTo(goodsInfosBean.getMarketPrice()) < 0) {
                    if (marketingLabels == null || marketingLabels.size() == 0) {
                        price = goodsInfosBean.getVipPrice();
                    } else {
                        price = goodsInfosBean.getMarketPrice();
                    }
                } else {
                    price = goodsInfosBean.getMarketPrice();
                }
                goodsPrice.setText(StringUtil.convertHumpMoney(price, (int) UIUtil.sp2px(context, 20), (int) UIUtil.sp2px(context, 26)));
            }
            Glide.with(context).load(goodsInfosBean.getGoodsInfoImg()).into(goodsImage);
        }
        // This runs before the TextWatcher is attached below, so its setText calls do not reach
        // goods_count. That is why the no-option branch and selectedCard assign goods_count
        // directly.
        updateDevanningUI();

        // Focusing the field empties it. The watcher turns the empty text into goods_count 0 and
        // the inactive button look until a number is typed.
        goodsNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    goodsNum.setText("");
                    KeyBroadUtil.showSoftKeyboard(goodsNum); //显示键盘
                }
            }
        });


        // The check uses the whole current text, not the cursor position. Once a digit follows the
        // dot, newly typed characters are cut by that many digits, which caps input at one decimal
        // place.
        InputFilter lengthFilter = new InputFilter() {// 限制小数位数
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Deletions arrive with an empty source; returning null keeps the change as typed.
                if ("".equals(source.toString())) {
                    return null;
                }
                String dValue = dest.toString();
                // A trailing dot yields one element, because "3." splits to just "3". So the first
                // digit after the dot is still accepted.
                String[] splitArray = dValue.split("\\.");
                if (splitArray.length > 1) {
                    String dotValue = splitArray[1];
                    int diff = dotValue.length() + 1 - 1;
                    if (diff > 0) {
                        // Example: the text is "1.5" and "7" is typed (start 0, end 1). diff is 1,
                        // so subSequence(0, 0) is returned and nothing is inserted.
                        return source.subSequence(start, end - diff);
                    }
                }

                return null;
            }
        };

        goodsNum.setFilters(new InputFilter[]{lengthFilter});

        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone dot would make Double.parseDouble throw, so it is ignored and goods_count
                // is left unchanged. This check runs before the flag is taken.
                if (".".equals(s.toString())) {
                    return;
                }
                // setText calls below re-enter this method. The flag makes the nested call return
                // at once, so the outer call decides goods_count.
                if (flag) {
                    return;
                }
                flag = true;

                if ("".equals(s.toString())) {
                    goods_count = 0;
                    changeUI();
                    flag = false;
                    return;
                }
                // Mode 3 takes the typed number with no stock limit; the other modes compare it
                // with localStock.
                if (Double.parseDouble(s.toString()) > 0) {
                    if (mode == 3) {
                        goods_count = Double.parseDouble(s.toString());
                    } else {
                        // Caps very large stock values so the field never shows more than 99999.
                        if (localStock > 99999) {
                            localStock = 99999;
                        }
                        // Example: localStock 3 and "5" typed rewrites the field to "3.0". The
                        // nested watcher call is blocked by the flag, so goods_count is set to 3
                        // here.
                        if (Double.parseDouble(s.toString()) > localStock) {
                            KeyBroadUtil.hideSoftKeyboard(goodsNum);
                            goodsNum.setText(String.valueOf(localStock));
                            goods_count = localStock;
                            T.showCenterShort("库存有限，无法购买更多");
                        } else {
                            if (Double.parseDouble(s.toString()) == localStock) {
                                goods_count = localStock;
                            } else {
                                goods_count = Double.parseDouble(s.toString());
                            }
                        }
                    }
                } else {
                    // Zero or negative text counts as no quantity; the field keeps the text it
                    // has.
                    KeyBroadUtil.hideSoftKeyboard(goodsNum);
                    goods_count = 0;
                }
                changeUI();

                // A promotion query is made only in mode 2 when isCanPile is 0, the same case that
                // labels the button for buying now.
                if (mode == 2) {
                    if (goodsInfosBean.getIsCanPile() == 0) {
                        optimalMarketingSingleGoods(goodsInfoId, goods_count);
                    }
                }
                flag = false;
            }
        };

        goodsNum.addTextChangedListener(watcher);


        // In mode 2 with isCanPile other than 0, the button keeps the layout's text. Any mode
        // other than 1, 2 or 9, including 3, gets "到货通知", which the confirm handler recognises by
        // its text.
        if (mode == 1) {
            add2ShopcarTv.setText("加入购物车");
        } else if (mode == 9) {
            add2ShopcarTv.setText("先囤后提");
        } else if (mode == 2) {

        } else {
            add2ShopcarTv.setText("到货通知");
        }

        if (mode == 2) {
            if (goodsInfosBean.getIsCanPile() == 0) {
                add2ShopcarTv.setText("立即购买");
            }
        }
    }


    /**
     * Redraws the spec list, promotion text, spec label, stock, step and starting quantity from
     * the current fields. goodsInfosBean must be non-null here, because both branches read it.
     */
    private void updateDevanningUI() {
        if (goodsAttrBeans != null && goodsAttrBeans.size() > 0) {
            for (int i = 0; i < goodsAttrBeans.size(); i++) {
                // If several entries share the id, the last one becomes the selected index.
                // goodsInfoId must be non-null whenever the list is non-empty.
                if (goodsInfoId.equals(goodsAttrBeans.get(i).getGoodsInfoId())) {
                    goodsSpuAdapter.setIndex(i);
                }

            }
            goodsSpuAdapter.setDataList(goodsAttrBeans);

        }
        if (marketingDesc_huodong != null) {
            goodsGiftInfoTv.setText(marketingDesc_huodong);
            goodsGiftInfoTv.setVisibility(View.VISIBLE);
        } else {
            goodsGiftInfoTv.setVisibility(View.GONE);
        }


        if (devanningGoodsInfoVO != null && devanningGoodsInfoVO.size() > 0) {
            // Puts options with a larger divisorFlag first. Collections.sort is stable, so options
            // with equal flags keep their given order.
            Collections.sort(devanningGoodsInfoVO, new Comparator<GoodsDetailBean.GoodsInfosBean>() {
                @Override
                public int compare(GoodsDetailBean.GoodsInfosBean o1, GoodsDetailBean.GoodsInfosBean o2) {
                    if (o1.getDivisorFlag() > o2.getDivisorFlag()) {
                        return -1;// 大的放前面
                    } else if (o1.getDivisorFlag() == o2.getDivisorFlag()) {
                        return 0;// 相等
                    } else {
                        return 1;// 小的放后面
                    }
                }
            });
            // Presell stock replaces normal stock when the goods is a presell item; mode 9
            // overrides both just below.
            localStock = goodsInfosBean.getStock();
            if (goodsInfosBean.getIsPresell() == 1) {
                localStock = goodsInfosBean.getPresellStock();
            }
            String str = specTitle;
            tvSubject1.setText(str);
            goodsName.setText("已选:" + specTitle);

            if (mode == 9) {
                goodsNum.setText("1");
                numStep = 1;
                localStock = goodsInfosBean.getVirtualStock();
            } else {
                // With one devanning option the quantity moves in whole units. With more than one
                // it starts at 0.5 and moves by half units.
                if (devanningGoodsInfoVO.size() == 1) {
                    goodsNum.setText("1");
                    numStep = 1;
                } else {
                    goodsNum.setText("0.5");
                    numStep = 0.5;
                }
            }
            // This ends in selectedCard, which sets the quantity back to numStep and reports the
            // chosen option to the listener.
            defaultSelectedDevanningMode();
        } else {
            // Without devanning options the quantity is one whole unit, and goods_count is set
            // directly because the watcher may not be attached yet.
            numStep = 1;
            goodsNum.setText("1");
            goods_count = 1;
            localStock = goodsInfosBean.getStock();
            if (goodsInfosBean.getIsPresell() == 1) {
                localStock = goodsInfosBean.getPresellStock();
            }
            changeUI();
            String goodsSubtitle = goodsInfosBean.getGoodsSubtitle();

            // Characters from index 2 onward are drawn at 10dp. Example: a subtitle "ab12" keeps
            // "ab" at the view's size and draws "12" smaller. The subtitle must be non-null.
            if (goodsSubtitle.length() > 2) {
                SpannableString spannableString = new SpannableString(goodsSubtitle);
                AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) UIUtil.dp2px(context, 10));
                spannableString.setSpan(span, 2, goodsSubtitle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvSubject1.setText(spannableString);
            } else {
                tvSubject1.setText(goodsInfosBean.getGoodsSubtitle());
            }

        }
    }

    private long marketId;

    /**
     * Asks the server for the best promotion for this quantity and updates the gift row from the
     * reply. Errors and failed replies leave the screen as it was.
     */
    private void optimalMarketingSingleGoods(String goodsInfoId, double buyCount) {
        // A zero or negative quantity sends no request.
        if (buyCount <= 0) return;
        MarketingSingleGoodsRequest request = new MarketingSingleGoodsRequest();
        request.setBuyCount(buyCount);
        request.setGoodsInfoId(goodsInfoId);
        mService.optimalMarketingSingleGoods(request).subscribe(new WithoutLoadingObserver<MarketingSingleGoodsResponse>() {
            @Override
            protected void onAllError(Throwable e) {

            }

            @Override
            protected void onSuccess(BaseResCallBack<MarketingSingleGoodsResponse> baseResCallBack) {
                if (baseResCallBack.getContext() != null) {
                    MarketingSingleGoodsResponse response = baseResCallBack.getContext();

                    // marketId is kept from every successful reply, even when no level is reached,
                    // and later goes to the listener on confirm.
                    marketId = response.getMarketingId();

                    // Only one promotion type is shown, checked in the order reduction, discount,
                    // gift. Reduction and discount hide the gift row.
                    if (response.isReachLevel()) {
                        MarketingFullReductionLevelBean fullReductionLevel = response.getCurrentFullReductionLevel();
                        MarketingFullDiscountLevelBean fullDiscountLevel = response.getCurrentFullDiscountLevel();
                        MarketingFullGiftLevelBean fullGiftLevel = response.getCurrentFullGiftLevel();

                        if (fullReductionLevel != null) {
                            giftGoodsRc.setVisibility(View.GONE);
                            ll_zengpin.setVisibility(View.GONE);

                            double reduction = fullReductionLevel.getReduction();
                            double fullAmount = 0;
                            int fullCount = 0;

                            if (fullReductionLevel.getFullAmount() != 0) {//判断是满金额还是满数量
                                fullAmount = fullReductionLevel.getFullAmount();


                            } else if (fullReductionLevel.getFullCount() != 0) {
                                fullCount = fullReductionLevel.getFullCount();

                            }
                        } else if (fullDiscountLevel != null) {
                            giftGoodsRc.setVisibility(View.GONE);
                            ll_zengpin.setVisibility(View.GONE);

                            double discount = fullDiscountLevel.getDiscount();
                            double fullAmount = 0;
                            int fullCount = 0;

                            if (fullDiscountLevel.getFullAmount() != 0) {
                                fullAmount = fullDiscountLevel.getFullAmount();

                            } else if (fullDiscountLevel.getFullCount() != 0) {
                                fullCount = fullDiscountLevel.getFullCount();
                            }
                            String discountStr = StringUtil.formatDecimalToStr(StringUtil.getDiscount(discount));
                        } else if (fullGiftLevel != null) {
                            if (mode != 9) {
                                ll_zengpin.setVisibility(View.VISIBLE);
                                giftGoodsRc.setVisibility(View.VISIBLE);
                            }

                            // A fold above 1 multiplies each gift count, and the result is
                            // truncated to int. Example: 2 gifts with fold 1.5 become 3; 3 gifts
                            // with fold 1.5 become 4.
                            double reMarketingFold = response.getReMarketingFold();
                            if (fullGiftLevel.getFullGiftDetailList() != null) {
                                giftGoodsRc.setVisibility(View.VISIBLE);
                                ll_zengpin.setVisibility(View.VISIBLE);

                                List<MarketingFullGiftLevelBean.MarketingFullGiftDetailBean> fullGiftDetailList = fullGiftLevel.getFullGiftDetailList();
                                // Gift type 0 checks every gift whose status is 0. Gift type 1
                                // checks only the first such gift.
                                if (fullGiftLevel.getGiftType() == 0) {
                                    for (MarketingFullGiftLevelBean.MarketingFullGiftDetailBean item : fullGiftDetailList) {
                                        MarketingFullGiftLevelBean.MarketingFullGiftDetailBean.GiftGoodsInfoVOBeanXX giftGoodsInfo = item.getGiftGoodsInfoVO();
                                        if(reMarketingFold>1){
                                            item.setProductNum((int) (item.getProductNum()*reMarketingFold));
                                        }
                                        if (giftGoodsInfo != null && giftGoodsInfo.getGoodsStatus() == 0) {
                                            giftGoodsInfo.setCheck(true);
                                        }
                                    }
                                } else if (fullGiftLevel.getGiftType() == 1) {
                                    for (MarketingFullGiftLevelBean.MarketingFullGiftDetailBean item : fullGiftDetailList) {
                                        MarketingFullGiftLevelBean.MarketingFullGiftDetailBean.GiftGoodsInfoVOBeanXX giftGoodsInfo = item.getGiftGoodsInfoVO();

                                        if(reMarketingFold>1){
                                            item.setProductNum((int) (item.getProductNum()*reMarketingFold));
                                        }
                                        if (giftGoodsInfo != null && giftGoodsInfo.getGoodsStatus() == 0) {
                                            giftGoodsInfo.setCheck(true);
                                            // The loop stops at the first available gift, so the
                                            // fold is not applied to items after it.
                                            break;
                                        }
                                    }
                                }

                                // The adapter and layout manager are created once; later replies
                                // only swap the list.
                                if (dialogGIftGoodsAdapter == null) {
                                    giftGoodsRc.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                                    dialogGIftGoodsAdapter = new DialogGIftGoodsAdapter(context);
                                    giftGoodsRc.setAdapter(dialogGIftGoodsAdapter);
                                }
                                dialogGIftGoodsAdapter.setDataList(fullGiftLevel.getFullGiftDetailList());
                            } else {
                                giftGoodsRc.setVisibility(View.GONE);
                                ll_zengpin.setVisibility(View.GONE);
                            }
                            double fullAmount = 0;
                            int fullCount = 0;
                            if (fullGiftLevel.getFullCount() != 0) {
                                fullCount = (int) fullGiftLevel.getFullCount();

                            } else if (fullGiftLevel.getFullAmount() != null) {
                                fullAmount = fullGiftLevel.getFullAmount().intValue();
                            }
                            int giftType = fullGiftLevel.getGiftType();
                            // Gift promotions count whole units, so the step becomes 1 and a
                            // fractional quantity is rounded up. Example: 2.5 gives 2, the
                            // remainder 0.5 is above zero, and "3" is written. Because this
                            // callback runs outside the watcher, that text reaches goods_count and
                            // can send a new request for 3.
                            numStep = 1;
                            int goodsCount=(int)goods_count;   //当前商品数量的整数部分，有小数时向上取整
                            if ((float)(goods_count-goodsCount)>0){
                                goodsNum.setText(String.valueOf(goodsCount+1));
                            }
                        }

                    } else {
                        giftGoodsRc.setVisibility(View.GONE);
                        ll_zengpin.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            protected void onFail(BaseResCallBack<MarketingSingleGoodsResponse> baseResCallBack) {

            }
        });
    }

    private Context context;

    /**
     * Re-entry guard for the quantity watcher; it is true only while afterTextChanged is running.
     */
    private boolean flag = false;

    private boolean updateDevanningInfo = false;

    private int mType = -1;

    /**
     * Styles the spec label for the preselected option and loads that option through selectedCard.
     * Only case 0 resets localStock; values outside 0 to 2 change no style.
     */
    private void defaultSelectedDevanningMode() {
        switch (selectedDevanMode) {
            case 0:
                if (mode == 9) {
                    localStock = goodsInfosBean.getVirtualStock();
                } else {
                    if (goodsInfosBean.getIsPresell() != 1) {

                        localStock = goodsInfosBean.getStock();
                    } else {
                        localStock = goodsInfosBean.getPresellStock();

                    }
                }
                tvSubject1.setTextColor(getResources().getColor(R.color.app_color_yellow));
                tvSubject1.setBackgroundResource(R.drawable.shape_bg_qian_huise_selected_4);
                break;
            case 1:

                tvSubject1.setTextColor(getResources().getColor(R.color.app_color_main_black));
                tvSubject1.setBackgroundResource(R.drawable.shape_bg_qian_huise_4);

                break;
            case 2:

                tvSubject1.setTextColor(getResources().getColor(R.color.app_color_main_black));
                tvSubject1.setBackgroundResource(R.drawable.shape_bg_qian_huise_4);
                break;
        }

        selectedCard(selectedDevanMode);
    }

    /**
     * Shows the confirm button as active only for a positive quantity.
     */
    private void changeUI() {
        if (goods_count > 0) {
            add2ShopcarTv.setBackgroundResource(R.drawable.background_b30d19_bf0714_10);
        } else {
            add2ShopcarTv.setBackgroundResource(R.drawable.shape_bg_tmpc_radius_24);
        }

        if (goodsInfosBean.isActiveStock()) {

            // The colour span covers the number between the two marker characters. Example: an
            // active stock of 5 puts the span on "5" alone.
            String activeStockText = "参与优惠商品数仅剩" + goodsInfosBean.getActiveStock() + "件";
            int activeStockNum = activeStockText.indexOf("剩");
            int jianIndex = activeStockText.indexOf("件");
            SpannableString color1 = new SpannableString(activeStockText);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#" + "FFFF4F00"));
            color1.setSpan(colorSpan1, activeStockNum + 1, jianIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            isShowActiveStock = true;
        }
    }

    @Override
    protected int getMaxHeight() {
        // The popup may take at most 90 percent of the screen height.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .9f);
    }

    /**
     * 俩个列表，一个优惠券的，一个促销活动标签的
     */
    public void setData(String goodsInfoId, GoodsDetailBean.GoodsInfosBean goodsInfosBean, List<GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean> marketingLabels, List<GoodsDetailBean.GoodsInfosBean.CouponLabelsBean> couponViews, double stock, int mode, int isSupermarket, List<GoodsDetailBean.GoodsInfosBean> devanningGoodsInfoVO, int selectedDevanMode, List<GoodsAttrBean.GoodsAttrInfo> goodsAttrBeans, String marketingDesc, int marketingType, String specTitle,String marketingDesc_huodong) {
        this.marketingDesc_huodong=marketingDesc_huodong;

        this.goodsInfoId = goodsInfoId;
        this.couponViews = couponViews;
        this.goodsInfosBean = goodsInfosBean;
        this.marketingLabels = marketingLabels;
        this.stock = stock;
        this.mode = mode;
        this.isSupermarket = isSupermarket;
        this.devanningGoodsInfoVO = devanningGoodsInfoVO;
        this.specTitle = specTitle;
        this.selectedDevanMode = selectedDevanMode;
        this.goodsAttrBeans = goodsAttrBeans;
        this.marketingDesc = marketingDesc;
        this.marketingType = marketingType;
    }

    /**
     * Replaces the state of a popup whose views are already bound, then redraws. specTitle,
     * marketingDesc and marketingType keep their earlier values.
     */
    public void setNewData(String goodsInfoId, GoodsDetailBean.GoodsInfosBean goodsInfosBean, List<GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean> marketingLabels, List<GoodsDetailBean.GoodsInfosBean.CouponLabelsBean> couponViews, double stock, int mode, int isSupermarket, List<GoodsDetailBean.GoodsInfosBean> devanningGoodsInfoVO, int selectedDevanMode, List<GoodsAttrBean.GoodsAttrInfo> goodsAttrBeans,String marketingDesc_huodong) {

        this.marketingDesc_huodong=marketingDesc_huodong;
        this.goodsInfoId = goodsInfoId;
        this.couponViews = couponViews;
        this.goodsInfosBean = goodsInfosBean;
        this.marketingLabels = marketingLabels;
        this.stock = stock;
        this.mode = mode;
        this.isSupermarket = isSupermarket;
        this.devanningGoodsInfoVO = devanningGoodsInfoVO;
        this.selectedDevanMode = selectedDevanMode;
        this.goodsAttrBeans = goodsAttrBeans;

        if (goodsInfosBean != null) {
            if (goodsInfosBean.getInquiryFlag() == 1) {
                goodsPrice.setText("询价");
            } else {
                BigDecimal price;
                if (XiYaYaApplicationLike.isVip && goodsInfosBean.getVipPrice() != null && goodsInfosBean.getVipPrice().compareTo(new BigDecimal(0)) > 0 && goodsInfosBean.getVipPrice().compareTo(goodsInfosBean.getMarketPrice()) < 0) {
                    if (marketingLabels == null || marketingLabels.size() == 0) {
                        price = goodsInfosBean.getVipPrice();
                    } else {
                        price = goodsInfosBean.getMarketPrice();
                    }
                } else {
                    price = goodsInfosBean.getMarketPrice();
                }
                goodsPrice.setText(StringUtil.convertHumpMoney(price, (int) UIUtil.sp2px(context, 20), (int) UIUtil.sp2px(context, 26)));
            }
            Glide.with(context).load(goodsInfosBean.getGoodsInfoImg()).into(goodsImage);
        }

        // The watcher is attached by now, so the setText calls in updateDevanningUI update
        // goods_count and, in mode 2, may send a promotion request.
        onShow();
        updateDevanningUI();

        if (mode == 1) {
            add2ShopcarTv.setText("加入购物车");
        } else if (mode == 9) {
            add2ShopcarTv.setText("先囤后提");
        } else if (mode == 2) {

        } else {
            add2ShopcarTv.setText("到货通知");
        }

        if (mode == 2) {
            if (goodsInfosBean.getIsCanPile() == 0) {
                add2ShopcarTv.setText("立即购买");
            }
        }

    }

    private String marketingDesc;


    @OnClick({R.id.close_dialog_iv, R.id.add_goods_num, R.id.reduce_goods_num, R.id.add_2_shopcar_tv, R.id.tv_subject_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_dialog_iv:
                dismiss();
                break;
            case R.id.add_goods_num:
                KeyBroadUtil.hideSoftKeyboard(view);
                // An empty field counts as 0, so one tap gives numStep.
                String addgoodsCount = "".equals(goodsNum.getText().toString()) ? "0" : goodsNum.getText().toString();
                if (mode == 3) {
                    goodsNum.setText(String.valueOf(Double.valueOf(addgoodsCount) + 1));
                } else {
                    // The check uses the value before the step, so the result can pass localStock.
                    // Example: 2.5 with step 1 and stock 3 writes 3.5, and the watcher then lowers
                    // it to 3.
                    if (Double.valueOf(addgoodsCount) < localStock) {
                        goodsNum.setText(String.valueOf(processFloat(Double.valueOf(addgoodsCount) + numStep)));
                    } else {
                        T.showCenterShort("库存有限，无法购买更多");
                    }
                }
                break;
            case R.id.reduce_goods_num:
                KeyBroadUtil.hideSoftKeyboard(goodsNum);
                String reduceGoodsCount = numStep + "";
                // An empty field counts as numStep, so one tap gives 0.
                reduceGoodsCount = "".equals(goodsNum.getText().toString()) ? reduceGoodsCount : goodsNum.getText().toString();
                // The step can take the value below zero, for example 0.5 minus 1. The watcher
                // treats any non-positive value as 0.
                if (Double.valueOf(reduceGoodsCount) > 0) {
                    goodsNum.setText(String.valueOf(processFloat(Double.valueOf(reduceGoodsCount) - numStep)));
                }
                break;
            case R.id.add_2_shopcar_tv:
                // A zero quantity makes the tap do nothing.
                if (goods_count > 0) {
                    // In mode 2 the gift path is used only if a promotion response has already
                    // created the gift adapter and the latest response still shows the gift row.
                    if (mode == 2) {//立即购买（有赠品）

                        // In mode 2 the gift path runs only when a promotion reply has already
                        // created the gift adapter and the latest reply left the gift row visible.
                        if (dialogGIftGoodsAdapter != null && giftGoodsRc.getVisibility() == View.VISIBLE) {
                            // The quantity is truncated to int here, so 2.5 is sent as 2.
                            getCouponListener.haveGiftGoodsNowPay((int) goods_count, dialogGIftGoodsAdapter.dataList, marketId);
                            break;
                        }
                    }
                    // The button label is checked before the mode, so a button showing "到货通知"
                    // always sends the stock notice.
                    if ("到货通知".equals(add2ShopcarTv.getText().toString().trim())) {
                        getCouponListener.notificationHaveStock((int) goods_count);
                    } else if (mode == 9) {
                        getCouponListener.add2Stock(goods_count, marketId);
                    } else {//非赠品逻辑
                        getCouponListener.getCouponListener(goods_count, marketId);
                    }
                }
                break;
            // Tapping the spec label selects option 0 and reloads its stock, price and quantity.
            case R.id.tv_subject_1:
                if (mode == 9) {
                    localStock = goodsInfosBean.getVirtualStock();
                } else {
                    if (goodsInfosBean.getIsPresell() == 1) {
                        localStock = goodsInfosBean.getPresellStock();
                    } else {
                        localStock = goodsInfosBean.getStock();
                    }
                }

                tvSubject1.setTextColor(getResources().getColor(R.color.app_color_yellow));
                tvSubject1.setBackgroundResource(R.drawable.shape_bg_qian_huise_selected_4);


                selectedCard(0);
                break;

        }
    }

    /**
     * Resets the quantity to one step and shows the price of the option at position, using the
     * same VIP price rule as onCreate. The listener is told only when position is inside the list.
     */
    private void selectedCard(int position) {
        KeyBroadUtil.hideSoftKeyboard((Activity) context);
        // processFloat keeps a whole step as "1" instead of "1.0". goods_count is then set
        // directly, because the watcher may not be attached yet.
        goodsNum.setText(String.valueOf(processFloat(numStep)));
        goods_count = numStep;
        changeUI();
        if (devanningGoodsInfoVO != null && devanningGoodsInfoVO.size() > position) {
            BigDecimal price;
            if (XiYaYaApplicationLike.isVip && devanningGoodsInfoVO.get(position).getVipPrice() != null && devanningGoodsInfoVO.get(position).getVipPrice().compareTo(new BigDecimal(0)) > 0 && devanningGoodsInfoVO.get(position).getVipPrice().compareTo(devanningGoodsInfoVO.get(position).getMarketPrice()) < 0) {
                if (marketingLabels == null || marketingLabels.size() == 0) {
                    price = devanningGoodsInfoVO.get(position).getVipPrice();
                } else {
                    price = devanningGoodsInfoVO.get(position).getMarketPrice();
                }
            } else {
                price = devanningGoodsInfoVO.get(position).getMarketPrice();
            }
            goodsPrice.setText(StringUtil.convertHumpMoney(price, (int) UIUtil.sp2px(context, 20), (int) UIUtil.sp2px(context, 26)));
            // canGetGiftActive is true only when at least one unit is in stock.
            getCouponListener.cardSelected(devanningGoodsInfoVO.get(position), localStock >= 1 ? true : false, position);
        }
    }

    /**
     * Stores the gift data; the code shown here does not read it again.
     */
    public void setGiftActiveData(GiftBean nowPayGiftBean) {
        this.nowPayGiftBean = nowPayGiftBean;
    }

    public void setGetCouponListener(GetCouponListener getCouponListener) {
        this.getCouponListener = getCouponListener;
    }

    @Override
    public void dismiss() {
        // Clears the quantity, so nothing is counted until the popup sets a new one.
        goods_count = 0;
        super.dismiss();
    }

    /**
     * Returns an Integer for whole numbers and a Double otherwise, so String.valueOf gives "2" for
     * 2.0 and "2.5" for 2.5. Casting to int limits whole numbers to the int range.
     */
    public static Object processFloat(double n) {
        double v = (double) ((int) n);
        if (n == v) {
            return (int) n;
        } else {
            return n;//比如1.2,不可以转换成int类型的
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_goods_count1;
    }

    /**
     * Callbacks through which the popup hands every user decision back to its host screen.
     */
    public interface GetCouponListener {
        /**
         * Confirm in the default path, with the possibly fractional quantity and the last
         * promotion id (0 if no reply has arrived).
         */
        void getCouponListener(double buy_number, long marketingId);

        /**
         * Confirm when the button shows the stock-notice label; the quantity arrives truncated to
         * int.
         */
        void notificationHaveStock(int i);

        /**
         * Sent when a spec is tapped, with that spec's goods id and devanning id.
         */
        void notificationUpdate(String selectedDialogType, int i);

        /**
         * Sent by selectedCard with the chosen option, whether at least one unit is in stock, and
         * the option's index.
         */
        void cardSelected(GoodsDetailBean.GoodsInfosBean goodsInfosBean, boolean canGetGiftActive, int index);//选择拆零方式 回调

        /**
         * Buy now with the gift list as the promotion reply marked it.
         */
        void haveGiftGoodsNowPay(int count, List<MarketingFullGiftLevelBean.MarketingFullGiftDetailBean> list, long marketId);


        /**
         * Confirm in mode 9, with the possibly fractional quantity and the last promotion id.
         */
        void add2Stock(double bugNum, long marketingId);//加入囤货清单

    }
}
