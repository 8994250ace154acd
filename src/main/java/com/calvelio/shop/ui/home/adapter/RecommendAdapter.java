/*
 * Binds recommended goods into item_recommend rows, using only the first entry of goodsInfos for
 * the cart count, prices, marketing text and stock state. convert shows a flipping image carousel
 * when an item has more than one image, and a single image otherwise. It then builds the sale
 * price as a styled string with a smaller currency sign and decimal part. One DecimalFormat and
 * the constructor's Context serve every bind, and each branch resets visibilities so a recycled
 * holder shows no state from an earlier item.
 */
package com.calvelio.shop.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.mine.Bean.GoodsLlistBean;
import com.calvelio.shop.util.GlideEngine;
import com.calvelio.shop.util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;

public class RecommendAdapter extends BaseQuickAdapter<GoodsLlistBean.ContentBean, BaseViewHolder> {
    /**
     * Always prints two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00"; used for both the
     * original and the final price.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Needed to create carousel image views, read dimension resources and start Glide loads.
     */
    Context context;

    public RecommendAdapter(Context context) {
        super(R.layout.item_recommend);
        this.context = context;

    }
    @SuppressLint("WrongConstant")
    @Override
    protected void convert(BaseViewHolder holder, GoodsLlistBean.ContentBean bean) {
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_quan = holder.getView(R.id.tv_quan);
        TextView tv_market_price = holder.getView(R.id.tv_market_price);
        TextView tv_unit_price = holder.getView(R.id.tv_unit_price);
        ImageView iv_image = holder.getView(R.id.iv_image);
        ImageView mGouwu = holder.getView(R.id.iv_gouwu);
        tv_title.setText(bean.getGoodsName());
        TextView ivImage = (TextView) holder.getView(R.id.tv_yuanjia);
        // ORs the strike-through flag into the current flags, so the original price is drawn
        // crossed out; nothing here clears it, so it stays on for every bind of this view.
        ivImage.getPaint().setFlags(ivImage.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ViewFlipper mViewFlipper = (ViewFlipper)holder.getView(R.id.viewFlipper);
        LinearLayout mLayoutAdd = holder.getView(R.id.layout_add);
        TextView tv_goods_num = holder.getView(R.id.goods_num);

        // A null list or a single image goes to the else branch, which shows goodsImg in the
        // static image view and hides the flipper.
        if (bean.getImagesList() != null && bean.getImagesList().size() > 1) {
            mViewFlipper.removeAllViews();
            for (int i = 0; i < bean.getImagesList().size(); i++) {
                RoundedImageView mImageView = new RoundedImageView(context);
                // The four radii are top-left, top-right, bottom-left and bottom-right, so only
                // the top corners are rounded by dimen_8.
                mImageView.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen_8), context.getResources().getDimensionPixelSize(R.dimen.dimen_8), 0, 0);
                Glide.with(context).load(bean.getImagesList().get(i)).into(mImageView);
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Views from earlier binds are removed before the loop, so a recycled holder shows
                // only this item's images.
                mViewFlipper.addView(mImageView);
            }
            // Started on each bind that has several images; the flipper is hidden in the other
            // branch rather than stopped.
            mViewFlipper.startFlipping();  //开始播放
            mViewFlipper.setVisibility(View.VISIBLE);
            iv_image.setVisibility(View.GONE);
        } else {
            mViewFlipper.setVisibility(View.GONE);
            iv_image.setVisibility(View.VISIBLE);
            GlideEngine.createGlideEngine().loadImage(context, bean.getGoodsImg(), iv_image);
        }

        // The count layout replaces the cart icon only when the first SKU's buyCount is non-null
        // and not exactly "0": "3" shows 3, while null or "0" shows the cart icon.
        if (bean.getGoodsInfos()!=null && bean.getGoodsInfos().size() > 0){
            if (bean.getGoodsInfos().get(0).getBuyCount() != null && !bean.getGoodsInfos().get(0).getBuyCount().equals("0")) {
                tv_goods_num.setText(bean.getGoodsInfos().get(0).getBuyCount());
                mLayoutAdd.setVisibility(View.VISIBLE);
                mGouwu.setVisibility(View.GONE);
            } else {
                mLayoutAdd.setVisibility(View.GONE);
                mGouwu.setVisibility(View.VISIBLE);
            }
        }else {
            mLayoutAdd.setVisibility(View.GONE);
            mGouwu.setVisibility(View.VISIBLE);
        }
        if (bean.getGoodsInfos() != null && bean.getGoodsInfos().size() > 0) {
            // goodsSubtitleNew is shown as is after the currency sign, without going through the
            // two-decimal format.
            tv_unit_price.setText("￥" + bean.getGoodsInfos().get(0).getGoodsSubtitleNew());

            if (bean.getGoodsInfos().get(0).getMarketingDesc() != null) {
                tv_quan.setText(bean.getGoodsInfos().get(0).getMarketingDesc());
                tv_quan.setVisibility(View.VISIBLE);
            } else {
                tv_quan.setVisibility(View.GONE);
            }
        } else {
            tv_unit_price.setText("");
            tv_quan.setVisibility(View.GONE);
        }

        String prices = "";
        if (bean.getGoodsInfos() != null && bean.getGoodsInfos().size() > 0) {
            // A blank market price is formatted as 0, giving "原价￥0.00"; a non-numeric value makes
            // parseDouble throw NumberFormatException.
            ivImage.setText("原价￥" + df.format(Double.parseDouble(StringUtil.isBlank(bean.getGoodsInfos().get(0).getMarketPrice()) ? "0" : bean.getGoodsInfos().get(0).getMarketPrice())));
            // Types "0" and "1" both take theirPrice and show the struck original price; "2", any
            // other value and null take marketPrice and hide it.
            if (bean.getGoodsInfos().get(0).getMarketingType() != null && bean.getGoodsInfos().get(0).getMarketingType().equals("0")) {
                prices = bean.getGoodsInfos().get(0).getTheirPrice();
                ivImage.setVisibility(View.VISIBLE);
            } else if (bean.getGoodsInfos().get(0).getMarketingType() != null && bean.getGoodsInfos().get(0).getMarketingType().equals("1")) {
                prices = bean.getGoodsInfos().get(0).getTheirPrice();
                ivImage.setVisibility(View.VISIBLE);
            } else if (bean.getGoodsInfos().get(0).getMarketingType() != null && bean.getGoodsInfos().get(0).getMarketingType().equals("2")) {
                prices = bean.getGoodsInfos().get(0).getMarketPrice();
                ivImage.setVisibility(View.GONE);
            } else {
                prices = bean.getGoodsInfos().get(0).getMarketPrice();
                ivImage.setVisibility(View.GONE);
            }
        } else {
            ivImage.setVisibility(View.GONE);
        }
        // A blank price becomes 0.00; for example "12.5" gives "￥12.50". prices stays "" when
        // there are no goodsInfos, so such items show "￥0.00".
        String finalPrice = "￥" + df.format(Double.parseDouble(StringUtil.isBlank(prices) ? "0.00" : prices));
        SpannableString spPrice = new SpannableString(finalPrice);
        // Shrinks only the first character, the currency sign, to 80 percent.
        spPrice.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The decimal part from '.' to the end is also shrunk, so "￥12.50" draws "12" at full size
        // and ".50" smaller; the -1 check skips this when the formatted text has no '.'.
        int ind = finalPrice.indexOf('.');
        if (ind != -1) {
            spPrice.setSpan(new RelativeSizeSpan(0.8f), ind, finalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_market_price.setText(spPrice);

        TextView tv_goods_image_status = (TextView) holder.getView(R.id.goods_image_status_tv);
        // Items without goodsInfos count as stock "0"; any value below 1 after parsing, such as
        // "0.5", "0" or blank, shows the status label.
        String stock = bean.getGoodsInfos() != null && bean.getGoodsInfos().size() > 0 ? bean.getGoodsInfos().get(0).getStock() : "0";
        if(Double.valueOf(Double.parseDouble(!StringUtil.isBlank(stock)?stock:"0" ))<1){
            tv_goods_image_status.setVisibility(View.VISIBLE);
        }else{
            tv_goods_image_status.setVisibility(View.GONE);
        }
    }
}
