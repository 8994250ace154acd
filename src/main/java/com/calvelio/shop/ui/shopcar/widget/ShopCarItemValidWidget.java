/*
 * Renders one cart row for goods that can still be bought. setData copies a ShopCarRecyclerBean
 * and its DevanningGoodsInfoBean into the inflated views: check icon, image, status text,
 * subtitle, stock and purchase-limit hints, price and quantity stepper. It also wires taps to the
 * OnItemClickListener given through setListener. Quantity edits write the new buy count into that
 * same goods bean before the listener is called, so the caller reads the changed value from the
 * bean it passed in. Content taps open GoodsDetailActivity with extras chosen by the row type. A
 * long press or a slide-out button reports collect (1) or delete (2).
 */
package com.calvelio.shop.ui.shopcar.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.yan.library.SlideLayout;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.shopcar.bean.DevanningGoodsInfoBean;
import com.calvelio.shop.ui.shopcar.bean.MarketingBean;
import com.calvelio.shop.ui.shopcar.bean.ShopCarRecyclerBean;
import com.calvelio.shop.ui.shopcar.dialog.ShopCarCollectAndDeleteDialog;
import com.calvelio.shop.util.L;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.T;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.CustomLabel;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 有效的商品
 */
public class ShopCarItemValidWidget extends LinearLayout {
    /**
     * Swipe container for the row; setData and the collect/delete handlers call fastCloseSlide so
     * the row is shown closed after rebinding or after an action.
     */
    @BindView(R.id.sl_content)
    SlideLayout sl_content;
    /**
     * Slide-out button that reports type 2 to onLongClick, the same code the long-press dialog's
     * delete uses.
     */
    @BindView(R.id.tv_delete)
    LinearLayout deleteView;
    /**
     * Slide-out button that reports type 1 to onLongClick, the same code the long-press dialog's
     * collect uses.
     */
    @BindView(R.id.tv_cancel)
    LinearLayout cancelView;
    @BindView(R.id.item_view)
    LinearLayoutCompat itemView;
    /**
     * Icon picked from isCheck: 2 disabled, 1 checked, 0 unchecked; any other value keeps the icon
     * from the previous bind.
     */
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    /**
     * Set from goodsStatus first, then overwritten with the waiting text when the needed quantity
     * exceeds stock.
     */
    @BindView(R.id.tv_goods_status)
    TextView tvGoodsStatus;
    /**
     * Restyled on every bind: a red filled background with white text under a purchase limit, and
     * red text on no background otherwise.
     */
    @BindView(R.id.label_stock)
    CustomLabel labelStock;
    @BindView(R.id.tv_purchase_num)
    TextView tvPurchaseNum;
    @BindView(R.id.label_other_active)
    CustomLabel labelOtherActive;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.stepper_operate)
    ShopCarStepperWidget stepperOperateWidget;
    @BindView(R.id.layout_stock_hint)
    LinearLayout layoutStockHint;
    @BindView(R.id.label_go_stock)
    CustomLabel labelGoStock;
    @BindView(R.id.layout_go_stock)
    RelativeLayout layoutGoStock;
    /**
     * Shown only when setData receives a non-empty quan string.
     */
    @BindView(R.id.tv_quan)
    TextView tv_quan;
    /**
     * inflate with this widget as root attaches the layout to it and returns the root, so this
     * holds the widget itself.
     */
    private View view;


    /**
     * Main content area; tapping it opens the detail page, and its height is copied to the
     * slide-out panel after layout.
     */
    @BindView(R.id.scroolView)
    ConstraintLayout scroolRelativeLayout;

    /**
     * Gets click and long-press handlers only for row types 0, 1, 6, 8 and 9.
     */
    @BindView(R.id.layout_right)
    View layout_right;
    @BindView(R.id.ll_rightSlide)
    LinearLayout ll_rightSlide;

    /**
     * Bean from the latest setData; enterGoodsDetailPage reads it and returns early while it is
     * still null.
     */
    private ShopCarRecyclerBean goodsDto;
    private Context mContext;
    /**
     * Tap target around the check icon; it reports onImgCheckClick.
     */
    @BindView(R.id.rl_check)
    View rlCheck;


    public ShopCarItemValidWidget(Context context) {
        this(context, null);
    }

    public ShopCarItemValidWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors end here, so each instance inflates and binds its layout exactly
     * once.
     */
    public ShopCarItemValidWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_car_valid2, this);
        // Binding must follow inflation, because the @BindView ids exist only after the layout has
        // been attached.
        ButterKnife.bind(this, view);
    }

    /**
     * Binds one row and may be called again on the same widget. Nearly everything from the check
     * icon to the content click handler runs only when the goods bean is non-null. The type-based
     * long-press and slide handlers and the height listener are set regardless.
     */
    public void setData(final ShopCarRecyclerBean recyclerBean,  String quan) {
        L.d("shuoyu","arecyclerBeanaaa:"+new Gson().toJson(recyclerBean));
        if (quan!=null&&!quan.equals("")){
            tv_quan.setText(quan);
            tv_quan.setVisibility(View.VISIBLE);
        }else {
            tv_quan.setVisibility(View.GONE);
        }
        // Closes any swipe left open so the row always starts closed.
        sl_content.fastCloseSlide();
        goodsDto = recyclerBean;
        // The stepper and click listeners below capture this bean and change its buy count in
        // place.
        DevanningGoodsInfoBean data = recyclerBean.getGoodsInfoBean();
        if (data != null) {

            if (data.getIsCheck() == 2) {
                imgCheck.setImageResource(R.drawable.icon_select_disable);
            } else if (data.getIsCheck() == 1) {
                imgCheck.setImageResource(R.mipmap.iv_true);
            } else if (data.getIsCheck() == 0) {
                imgCheck.setImageResource(R.mipmap.iv_false);
            }

            Glide.with(mContext)
                    .load((data.getGoodsInfoImg()))
                    .into(imgGoods);

            // Status 0 hides the label, 1 shows the waiting text (a two-line form when isPresell
            // is 1), 4 shows the regional-limit text; other values leave the label unchanged.
            if (data.getGoodsStatus() == 0) {
                tvGoodsStatus.setVisibility(View.GONE);
            } else if (data.getGoodsStatus() == 1) {
                tvGoodsStatus.setText(data.getIsPresell() == 1 ? "等货中\n可预售" : "等货中");
                tvGoodsStatus.setVisibility(View.VISIBLE);
            } else if (data.getGoodsStatus() == 4) {
                tvGoodsStatus.setText("区域限购");
                tvGoodsStatus.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(data.getGoodsInfoName())) {
                tvGoodsName.setText(data.getGoodsInfoName());
            }
            // Types 2 and 6 take the subtitle from the spu goods, and types 0, 1, 8 and 9 from the
            // sku. Other types leave the previous text. Only the first ".00" is shortened:
            // "1.00x2.00" becomes "1.0x2.00".
            if (recyclerBean.getType() == 2 || recyclerBean.getType() == 6) {
                if (data.getGoods() != null && !TextUtils.isEmpty(data.getGoods().getGoodsSubtitle())) {
                    String goodsSubtitle = data.getGoods().getGoodsSubtitle();
                    if (goodsSubtitle.contains(".00")) {
                        goodsSubtitle = goodsSubtitle.replaceFirst("\\.00", ".0");
                    }
                    tvGoodsInfo.setText(goodsSubtitle);
                }
            } else if (recyclerBean.getType() == 0 || recyclerBean.getType() == 1 || recyclerBean.getType() == 8 || recyclerBean.getType() == 9) {
                if (!TextUtils.isEmpty(data.getGoodsInfoSubtitle())) {
                    String goodsInfoSubtitle = data.getGoodsInfoSubtitle();
                    if (goodsInfoSubtitle.contains(".00")) {
                        goodsInfoSubtitle = goodsInfoSubtitle.replaceFirst("\\.00", ".0");
                    }
                    tvGoodsInfo.setText(goodsInfoSubtitle);
                }
            }

            //新购买数量
            int i = (int) (Math.ceil(data.getBuyOtherCount() + data.getBuyCount()) * data.getDivisorFlag());
            // i is the ceiling of buyOtherCount plus buyCount, multiplied by divisorFlag, then
            // cast to int; for example 2.5 + 3 gives ceil 6, and a divisorFlag of 2 gives 12. A
            // result of 0 falls back to presellStock.
            if (i == 0) {
                i = data.getPresellStock();
            }
            System.out.println("buyCount：" + i);
            StringUtil.convertDoubleToString(data.getStock());
            System.out.println("库存数量:" + StringUtil.convertDoubleToString(data.getStock()));
            // Overrides the status chosen above whenever the needed quantity is strictly larger
            // than stock.
            if (i > data.getStock()) {
                System.out.println("jinlaile:");
                tvGoodsStatus.setText("等货中");
                tvGoodsStatus.setVisibility(View.VISIBLE);
            }
            BigDecimal purchaseNumOfMarketing = data.getPurchaseNumOfMarketing();
            //数量大于库存或有限购活动
            if (i >= data.getStock() || purchaseNumOfMarketing != null) {
                layoutStockHint.setVisibility(View.GONE);
                if (i >= data.getStock()) {
                    labelStock.setText("库存" + StringUtil.convertDoubleToString(data.getStock()) + "件");
                    labelStock.setVisibility(View.VISIBLE);
                } else {
                    labelStock.setVisibility(View.GONE);
                }

                //限购
                if (purchaseNumOfMarketing != null) {
                    labelStock.setColor(mContext.getResources().getColor(R.color.app_color_red));
                    labelStock.setRadius(2, 0, 6, 2);
                    labelStock.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvPurchaseNum.setVisibility(View.VISIBLE);
                    // intValue drops any fraction of the limit. A limit of 0 shows the full-price
                    // notice. A limit of 3 with i = 5 shows the "limited to 3" notice. When i is
                    // within the limit, the hint is hidden.
                    int intValue = purchaseNumOfMarketing.intValue();
                    String purchaseHint = "";
                    if (intValue == 0) {
                        purchaseHint = "活动限购，将按原价购买";
                    } else if (i > intValue) {
                        purchaseHint = "活动限" + intValue + "件,超过按原价购买";
                    } else {
                        tvPurchaseNum.setVisibility(View.GONE);
                    }
                    tvPurchaseNum.setText(purchaseHint);
                } else {
                    // Removes the red fill a previous bind may have applied, so a reused row
                    // without a limit shows plain red text.
                    labelStock.clearBg();
                    labelStock.setTextColor(mContext.getResources().getColor(R.color.app_color_red));
                    tvPurchaseNum.setVisibility(View.GONE);
                }
            } else {
                layoutStockHint.setVisibility(View.GONE);
            }


            //有其他营销活动
            if (data.getMarketingBeans() != null && data.getMarketingBeans().size() > 1) {
                labelOtherActive.setVisibility(View.VISIBLE);
            } else {
                labelOtherActive.setVisibility(View.GONE);
            }

            // The money text uses 14sp and 16sp, converted to pixels, as its two text sizes. A
            // null market price keeps the previous text.
            if (data.getMarketPrice() != null) {
                tvPrice.setText(StringUtil.convertHumpMoney(data.getMarketPrice(), (int) UIUtil.sp2px(mContext, 14), (int) UIUtil.sp2px(mContext, 16)));
            }
            //非正常状态且非预售的商品，不能修改数量
            if (data.getGoodsStatus() != 0 && data.getIsPresell()!=1) {
                stepperOperateWidget.setEnable(false);
                stepperOperateWidget.setValue(1);
            } else {
                stepperOperateWidget.setEnable(true);
                stepperOperateWidget.setValue(data.getBuyCount());
            }


            // Each callback does nothing unless a listener is set. Any change goes into data
            // first, then the whole recyclerBean is passed on.
            stepperOperateWidget.setListener(new ShopCarStepperWidget.OnStepperListener() {
                //直接减少
                @Override
                public void onSubClick() {
                    if (listener != null) {
                        // Lowers the count by one with no bound checked here, then notifies the
                        // listener.
                        data.setBuyCount(data.getBuyCount() - 1);
                        listener.onNumChangedListener(recyclerBean);
                    }
                }

                //直接增加
                @Override
                public void onAddClick() {
                    if (listener != null) {
                        // Below stock the count always rises by one. At or above stock, only
                        // presell goods may keep rising, up to presellStock; with stock 5,
                        // presellStock 8 and count 5, it becomes 6. Otherwise a toast shows the
                        // remaining stock, and the listener is notified even when nothing changed.
                        if (data.getBuyCount() < data.getStock()) {
                            data.setBuyCount(data.getBuyCount() + 1);
                        } else if(data.getIsPresell()==1) {
                            if (data.getBuyCount() < data.getPresellStock()){
                                data.setBuyCount(data.getBuyCount() + 1);
                            } else {
                                T.showCenterLong("该商品预售库存剩余" + data.getPresellStock() + "件");
                            }
                        } else {
                            T.showCenterLong("该商品库存剩余" + StringUtil.convertDoubleToString(data.getStock()) + "件");
                        }
                        listener.onNumChangedListener(recyclerBean);
                    }

                }

                //数量点击
                @Override
                public void onNumClick() {
                    if (listener != null) {
                        listener.onNumClick(recyclerBean);
                    }
                }

                @Override
                public void onExpandClick(boolean isExpand, ShopCarStepperWidget stepper) {

                }

                //输入商品数量
                @Override
                public void onNumberChange(int num) {
                    if (listener != null) {
                        // A typed number up to stock is accepted. Above stock, presell goods
                        // accept it only when it is strictly below presellStock, so with
                        // presellStock 8 the value 7 is taken and 8 shows the toast. The listener
                        // is called in every case.
                        if (num<=data.getStock()){
                            data.setBuyCount(num);
                        }else if (data.getIsPresell()==1){
                            if (num<data.getPresellStock()){
                                data.setBuyCount(num);
                            }else {
                                T.showCenterLong("该商品预售库存剩余" + data.getPresellStock() + "件");
                            }
                        }else {
                            T.showCenterLong("该商品库存剩余" + StringUtil.convertDoubleToString(data.getStock()) + "件");
                        }
                        listener.onNumChangedListener(recyclerBean);
                    }
                }
            });
            // Tab 1 always hides the go-to-stock area; other tabs show it only when pileFlag is
            // non-zero.
            if (recyclerBean.getTab() == 1) {
                layoutGoStock.setVisibility(View.GONE);
            } else {
                if (data.getPileFlag() != 0) {
                    layoutGoStock.setVisibility(View.VISIBLE);
                } else {
                    layoutGoStock.setVisibility(View.GONE);
                }
            }
            // Clearing first drops a gradient from an earlier bind. A virtualStock of 0 or less
            // then gets a flat grey fill; otherwise a left-to-right gradient is set.
            labelGoStock.clearBg();
            if (data.getVirtualStock() <= 0) {
                labelGoStock.setColor(mContext.getResources().getColor(R.color.color_d9d9d9));
            } else {
                labelGoStock.setGradientOrientation(0);
                labelGoStock.setGradientStartColor(Color.parseColor("#FF6200"));
                labelGoStock.setGradientEndColor(Color.parseColor("#FF8600"));
            }
            labelGoStock.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onGoStock(recyclerBean);
                }
            });
            rlCheck.setOnClickListener(view -> {
                if (listener != null) {
                    if (recyclerBean != null) {
                        listener.onImgCheckClick(recyclerBean);
                    }
                }
            });
            labelOtherActive.setOnClickListener(view -> {
                if (listener != null) {
                    // Reports a promotion switch only when the row has a marketing group, passing
                    // the sku bean and that group's marketing VO.
                    if (recyclerBean != null && recyclerBean.getMarketingGroupBean() != null)
                        listener.onChangeOtherActiveClick(recyclerBean.getGoodsInfoBean(), recyclerBean.getMarketingGroupBean().getMarketingVO());
                }
            });
            // Content taps open the detail page for every row type, including type 2, whose
            // right-hand area gets no handler below.
            scroolRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    enterGoodsDetailPage();
                }
            });
        }
        // These types get detail navigation from the right-hand area, a long-press dialog and
        // active slide buttons; other types only have the slide buttons cleared.
        if (recyclerBean.getType() == 0 || recyclerBean.getType() == 1 || recyclerBean.getType() == 6 || recyclerBean.getType() == 8 || recyclerBean.getType() == 9) {
            layout_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    enterGoodsDetailPage();

                }
            });
            layout_right.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The dialog's collect maps to type 1 and delete to type 2, matching the slide
                    // buttons; returning true consumes the long press.
                    ShopCarCollectAndDeleteDialog dialog = new ShopCarCollectAndDeleteDialog(mContext);
                    dialog.setOnCollectDeleteListener(new ShopCarCollectAndDeleteDialog.OnCollectDeleteListener() {
                        @Override
                        public void onCollect() {
                            sl_content.fastCloseSlide();
                            if (listener != null)
                                listener.onLongClick(1, recyclerBean);
                        }

                        @Override
                        public void onDelete() {
                            sl_content.fastCloseSlide();
                            if (listener != null)
                                listener.onLongClick(2, recyclerBean);
                        }
                    });
                    dialog.show();
                    return true;
                }
            });


            //删除商品
            deleteView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    sl_content.fastCloseSlide();
                    if (listener != null)
                        listener.onLongClick(2, recyclerBean);
                }
            });


            //收藏商品
            cancelView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    sl_content.fastCloseSlide();
                    if (listener != null)
                        listener.onLongClick(1, recyclerBean);

                }
            });
        } else {
            // Drops handlers from an earlier bind so a reused row of another type does not report
            // actions.
            deleteView.setOnClickListener(null);
            cancelView.setOnClickListener(null);
        }

        // After each layout pass, the slide-out panel's height is matched to the content's
        // measured height, so the buttons span the whole row; only a change asks for a new layout.
        scroolRelativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = scroolRelativeLayout.getHeight();
                ViewGroup.LayoutParams layoutParams = ll_rightSlide.getLayoutParams();
                if (layoutParams.height != height) {
                    layoutParams.height = height;
                    ll_rightSlide.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * 进入商品详情页面
     */
    private void enterGoodsDetailPage() {
        if (goodsDto == null) {
            return;
        }
        DevanningGoodsInfoBean goodsInfo = goodsDto.getGoodsInfoBean();
        // Type 2 sends isSupermarket 1 and type 6 sends 2. Types 0, 1, 8 and 9 send only the two
        // ids. Any other type starts nothing.
        if (goodsDto.getType() == 2) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsInfoId", goodsInfo.getGoodsInfoId());// 商品详情（skuId）
            intent.putExtra("goodsId", goodsInfo.getGoodsId());// 商品详情（spuId）
            intent.putExtra("isSupermarket", 1);
            mContext.startActivity(intent);
        } else if (goodsDto.getType() == 6) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsInfoId", goodsInfo.getGoodsInfoId());// 商品详情（skuId）
            intent.putExtra("goodsId", goodsInfo.getGoodsId());// 商品详情（spuId）
            intent.putExtra("isSupermarket", 2);
            mContext.startActivity(intent);
        } else if (goodsDto.getType() == 0 || goodsDto.getType() == 1 || goodsDto.getType() == 8 || goodsDto.getType() == 9) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("goodsInfoId", goodsInfo.getGoodsInfoId());// 商品详情（skuId）
            intent.putExtra("goodsId", goodsInfo.getGoodsId());// 商品详情（spuId）
            mContext.startActivity(intent);

        }
    }

    /**
     * Reports whether the map has a key with the same devanningId and goodsInfoId. It scans the
     * entries instead of using the map's own lookup. An empty map gives false.
     */
    private boolean containsKey(Map<DevanningGoodsInfoBean, ShopCarStepperWidget> hashMap, DevanningGoodsInfoBean key) {
        boolean flag = false;
        for (Map.Entry<DevanningGoodsInfoBean, ShopCarStepperWidget> entry : hashMap.entrySet()) {
            DevanningGoodsInfoBean mapKey = entry.getKey();
            // TextUtils.equals counts two null goodsInfoIds as equal, so such keys still match on
            // devanningId alone.
            if (mapKey.getDevanningId() == key.getDevanningId() && TextUtils.equals(mapKey.getGoodsInfoId(), key.getGoodsInfoId())) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Callbacks the row raises. Each receives the bean the row was bound with, already holding any
     * quantity change.
     */
    public interface OnItemClickListener {
        void onNumClick(ShopCarRecyclerBean recyclerBean);


        void onNumChangedListener(ShopCarRecyclerBean recyclerBean);

        void onNumChangedListener2(ShopCarRecyclerBean recyclerBean);

        void onImgCheckClick(ShopCarRecyclerBean recyclerBean);

        void onChangeOtherActiveClick(DevanningGoodsInfoBean recyclerBean, MarketingBean marketingBean);

        void onGoStock(ShopCarRecyclerBean recyclerBean);

        /**
         * type is 1 for collect and 2 for delete, from both the long-press dialog and the
         * slide-out buttons.
         */
        void onLongClick(int type, ShopCarRecyclerBean recyclerBean);
    }

    /**
     * While this is null, every callback-based tap is ignored; only content taps still open the
     * detail page.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


}
