/*
 * Binds search-result goods rows, showing one SKU per product: the first with hostSku equal to 1,
 * or the first SKU when none matches. covert sets the image, the texts, stock or status and the
 * cart button, then sets the price text. After that, the first marketing label picks the label
 * text and calls showDiscountLabel, which may override the price style. This order matters because
 * the label step can remove the strike-through and change the size and colour set just before. The
 * cart button raises the SKU's buyCount within stock, and a row click reports the SKU; both go
 * through OnItemClickListener.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.calvelio.shop.util.T;
import com.calvelio.shop.view.CustomLabel;
import com.calvelio.shop.view.recyclerview.BViewHolder;
import com.calvelio.shop.view.recyclerview.BaseRecycAdapter;

import java.math.BigDecimal;
import java.util.List;

public class ScanSearchDetailAdapter extends BaseRecycAdapter<GoodsListBean.EsGoodsBean.ContentBean> {

    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.label_active)
    CustomLabel labelActive;
    @BindView(R.id.layout_discount)
    LinearLayout layoutDiscount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.goods_image_status_tv)
    TextView tvGoodsStatus;
    @BindView(R.id.img_shop_cat)
    ImageView imgShopCar;
    /**
     * Public and read only when a click happens, so clicks before it is set do nothing.
     */
    public OnItemClickListener onItemClickListener;
    @BindView(R.id.rl_top)
    LinearLayout layoutTop;

    public ScanSearchDetailAdapter(Context mContext, List<GoodsListBean.EsGoodsBean.ContentBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected void covert(BViewHolder holder, GoodsListBean.EsGoodsBean.ContentBean data, int position) {
        // Defaults to 0 when no SKU is the host; hostSku values [0, 1, 0] pick index 1. goodsInfos
        // must be non-empty and non-null, or the lookup below throws.
        int index = 0;
        for (int i = 0; i < data.getGoodsInfos().size(); i++) {
            if (1 == data.getGoodsInfos().get(i).getHostSku()) {
                index = i;
                break;
            }
        }
        GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBean = data.getGoodsInfos().get(index);
        // The top layout is shown only on the first row.
        if (position==0){
            layoutTop.setVisibility(View.VISIBLE);
        }else {
            layoutTop.setVisibility(View.GONE);
        }
        // A null image URL loads the built-in default goods drawable.
        if (goodsInfosBean.getGoodsInfoImg() == null) {
            Glide.with(mContext).load(R.drawable.icon_goods_default).into(imgGoods);
        } else {
            Glide.with(mContext).load(goodsInfosBean.getGoodsInfoImg()).into(imgGoods);
        }
        tvGoodsName.setText(goodsInfosBean.getGoodsInfoName());
        tvGoodsInfo.setText(goodsInfosBean.getGoodsSubtitle());
        // Starts as the VIP price; instant-reduce and instant-discount labels below may replace
        // this text with a computed price.
        tvDiscount.setText("￥" + goodsInfosBean.getVipPrice().toString());
        int goodsStatus = goodsInfosBean.getGoodsStatus();
        // Status 0 with stock above 0 can be bought. Status 0 without stock and status 1 show the
        // waiting text, with a presale line when isPresell is 1. Any other status shows "失效". All
        // three non-buyable branches clear the cart listener, so a recycled row cannot add goods.
        if (goodsStatus == 0) {
            if (goodsInfosBean.getStock() > 0) {
                tvGoodsStatus.setVisibility(View.GONE);
                imgShopCar.setImageResource(R.drawable.icon_stock_selected);
                imgShopCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // With stock 5, a buyCount of 5 would become 6 and so shows the
                            // remaining-stock toast instead; a buyCount of 4 becomes 5 and is
                            // reported. The count changes only when a listener is set.
                            if (goodsInfosBean.getBuyCount() + 1 > goodsInfosBean.getStock()) {
                                T.showCenterShort("该商品库存只剩" + goodsInfosBean.getStock() + "件");
                            } else {
                                goodsInfosBean.setBuyCount(goodsInfosBean.getBuyCount() + 1);
                                // The second argument is the row position, not a quantity.
                                onItemClickListener.onShopCarClickListener(goodsInfosBean, position);
                            }
                        }

                    }
                });
            } else {   //无货状态
                imgShopCar.setOnClickListener(null);
                tvGoodsStatus.setVisibility(View.VISIBLE);
                tvGoodsStatus.setText(goodsInfosBean.getIsPresell() == 1 ? "等货中\n可预售" : "等货中");
                imgShopCar.setImageResource(R.drawable.gouwuchehuise);
            }
        } else if (goodsInfosBean.getGoodsStatus() == 1) {  //等货
            imgShopCar.setOnClickListener(null);
            tvGoodsStatus.setVisibility(View.VISIBLE);
            tvGoodsStatus.setText(goodsInfosBean.getIsPresell() == 1 ? "等货中\n可预售" : "等货中");
            imgShopCar.setImageResource(R.drawable.gouwuchehuise);
        } else {//失效
            imgShopCar.setOnClickListener(null);
            tvGoodsStatus.setVisibility(View.VISIBLE);
            tvGoodsStatus.setText("失效");
            imgShopCar.setImageResource(R.drawable.gouwuchehuise);
        }
        tvPrice.setVisibility(View.VISIBLE);
        // Inquiry items show "询价" in grey at 14sp without strike-through; showDiscountLabel leaves
        // this styling untouched for such items.
        if (goodsInfosBean.getInquiryFlag() == 1) {
            tvPrice.getPaint().setFlags(tvPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_a9));
            tvPrice.setText("询价");
        } else {
            tvPrice.setText("¥" + goodsInfosBean.getMarketPrice().toString());
            // Adds strike-through to the existing paint flags.
            // showDiscountLabel below may then remove the strike again.
            tvPrice.getPaint().setFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Only the first marketing label is used. showDiscountLabel(true) is called only for the
        // single-tier instant reduce and instant discount cases, where number is 1.
        if (goodsInfosBean.getMarketingLabels() != null && goodsInfosBean.getMarketingLabels().size() > 0) {
            labelActive.setVisibility(View.VISIBLE);
            GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean labelsBean =
                    goodsInfosBean.getMarketingLabels().get(0);
            if (labelsBean.getMarketingType() == 0) {   //满减、满折、满赠与促销活动标签
                if (labelsBean.getSubType() == 0) {   //满金额减
                    showDiscountLabel(false, goodsInfosBean.getInquiryFlag());
                    labelActive.setText(mContext.getResources().getString(R.string.label_active_full_reduce));
                } else if (labelsBean.getSubType() == 1 && labelsBean.getNumber() == 1) {   //立减
                    showDiscountLabel(true, goodsInfosBean.getInquiryFlag());
                    labelActive.setText(mContext.getResources().getString(R.string.label_active_now_reduce));
                    if (labelsBean.getAmount() != null) {
                        // Market price 100.00 with amount 15 gives 85.00 after HALF_UP rounding to
                        // two places, which overwrites the VIP price text.
                        BigDecimal disPrice = goodsInfosBean.getMarketPrice().subtract(labelsBean.getAmount()).setScale(2,
                                BigDecimal.ROUND_HALF_UP);
                        tvDiscount.setText("¥" + disPrice.toString());
                    }
                } else {  //满件减
                    showDiscountLabel(false, goodsInfosBean.getInquiryFlag());
                    labelActive.setText(mContext.getResources().getString(R.string.label_active_full_reduce));
                }
            } else if (labelsBean.getMarketingType() == 1) { //折扣
                if (labelsBean.getSubType() == 2) {   //满金额折
                    showDiscountLabel(false, goodsInfosBean.getInquiryFlag());
                    labelActive.setText(mContext.getResources().getString(R.string.label_active_full_discount));
                } else if (labelsBean.getSubType() == 3 && labelsBean.getNumber() == 1) {   //直接折扣
                    showDiscountLabel(true, goodsInfosBean.getInquiryFlag());
                    labelActive.setText(mContext.getResources().getString(R.string.label_active_now_discount));
                    if (labelsBean.getFullFold() != null) {
                        // fullFold is on a ten-point scale: 8.5 becomes 0.85, and a market price
                        // of 100.00 gives 85.00. Dividing by 10 always terminates, so no rounding
                        // mode is needed here.
                        BigDecimal discount = labelsBean.getFullFold().divide(new BigDecimal(10));
                        BigDecimal disPrice = goodsInfosBean.getMarketPrice().multiply(discount).setScale(2,
                                BigDecimal.ROUND_HALF_UP);
                        tvDiscount.setText("¥" + disPrice.toString());
                    }
                } else {  //满件折
                    showDiscountLabel(false, goodsInfosBean.getInquiryFlag());
                    labelActive.setText(mContext.getResources().getString(R.string.label_active_full_discount));
                }
            } else if (labelsBean.getMarketingType() == 2) { //赠品
                showDiscountLabel(false, goodsInfosBean.getInquiryFlag());
                if (labelsBean.getSubType() == 4) {   //满赠
                    labelActive.setText(mContext.getResources().getString(R.string.label_active_full_gift));
                } else if (labelsBean.getSubType() == 5 && labelsBean.getNumber() == 1) {   //打折送赠品
                    labelActive.setText(mContext.getResources().getString(R.string.label_active_buy_gift));
                } else {  //满件送赠品
                    labelActive.setText(mContext.getResources().getString(R.string.label_active_full_gift));
                }
            }
        } else {
            // Without labels, the price goes back to the plain red, unstruck style and the label
            // is hidden.
            showDiscountLabel(false, goodsInfosBean.getInquiryFlag());
            labelActive.setVisibility(View.GONE);
        }

        // Reports the chosen SKU, not the whole product.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(goodsInfosBean);
                }
            }
        });
    }

    /**
     * 立减-折扣标签  或 淡化原价  样式
     */
    private void showDiscountLabel(boolean isNow, int inquiryFlag) {
        // For inquiry items, only the discount layout is hidden, so the "询价" price style is kept.
        // Otherwise isNow true shows the discount layout with a grey, 14sp, struck price. isNow
        // false hides the layout and shows the price red at 16sp, clearing any strike left on a
        // recycled view.
        if (inquiryFlag == 1) {    //询价商品无折扣标签
            layoutDiscount.setVisibility(View.GONE);
        } else {
            if (isNow) {
                layoutDiscount.setVisibility(View.VISIBLE);
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_a9));
                tvPrice.getPaint().setFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                layoutDiscount.setVisibility(View.GONE);
                tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_primary_red));
                tvPrice.getPaint().setFlags(tvPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }
    }

    @Override
    protected int getContentView(int viewType) {
        return R.layout.item_scan_search_detail;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean bean);

        /**
         * num receives the row position from covert.
         */
        void onShopCarClickListener(GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean bean,int num);
    }
}
