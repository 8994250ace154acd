/*
 * Lists the gift choices of one full-gift level in a dialog and keeps a single selection among
 * them. Each row shows the gift's image, status label, market price, quantity with unit and name,
 * and the selected row gets a bordered background. Tapping a row calls changeUi, which stores the
 * choice in the check flag of every gift's info object and redraws the list. Callers therefore
 * read the selection from the data list rather than from the views.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.shopcar.bean.MarketingFullGiftLevelBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.math.BigDecimal;

public class DialogGIftGoodsAdapter extends BaseRecyclerViewAdapter<MarketingFullGiftLevelBean.MarketingFullGiftDetailBean> {

    public DialogGIftGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_goods_gift, viewGroup, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        return baseViewHolder;
    }

    @Override
    public void onBindView(BaseViewHolder holder, final MarketingFullGiftLevelBean.MarketingFullGiftDetailBean bean, final int position) {
        ConstraintLayout cl_back = holder.getView(R.id.cl_back);
        ImageView item_image = holder.getView(R.id.item_image);
        TextView item_money = holder.getView(R.id.item_money);
        TextView item_count = holder.getView(R.id.item_count);
        TextView item_name = holder.getView(R.id.item_name);
        TextView goods_title_tv = holder.getView(R.id.goods_title_tv);

        MarketingFullGiftLevelBean.MarketingFullGiftDetailBean.GiftGoodsInfoVOBeanXX giftGoodsInfoVO = bean.getGiftGoodsInfoVO();
        Glide
                .with(context)
                .load(giftGoodsInfoVO.getGoodsInfoImg())
                .into(item_image);

        // Status 0 hides the label, and 1, 2 and 3 show it with their own text. Any other non-zero
        // status shows the label without setting text, so it keeps whatever a previous bind left
        // in it.
        if (giftGoodsInfoVO.getGoodsStatus() == 0) {
            //正常
            goods_title_tv.setVisibility(View.GONE);
        } else {
            goods_title_tv.setVisibility(View.VISIBLE);
        }
        if (giftGoodsInfoVO.getGoodsStatus() == 1) {
            goods_title_tv.setText("等货中");
        } else if (giftGoodsInfoVO.getGoodsStatus() == 2) {
            goods_title_tv.setText("失效");
        } else if (giftGoodsInfoVO.getGoodsStatus() == 3) {
            goods_title_tv.setText("已赠完");
        }

        BigDecimal marketPrice = giftGoodsInfoVO.getMarketPrice();
        // Rounds half-up to two places: 12.345 gives "12.35" and 5 gives "5.00".
        String marketPriceStr = marketPrice.setScale(2, BigDecimal.ROUND_HALF_UP).toString();


        SpannableString spannableString=new SpannableString("价值 ¥" + marketPriceStr);
        //第一个参数是字体颜色，第二个参数是起始位置[从0开始]
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF333333"));
        spannableString.setSpan(foregroundColorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        item_money.setText("¥" + marketPriceStr);
        // With productNum 2 and unit "box" this reads "x2box"; no separator is inserted.
        item_count.setText("x" + bean.getProductNum() + giftGoodsInfoVO.getGoodsUnit());
        item_name.setText(giftGoodsInfoVO.getGoodsInfoName());

        if (giftGoodsInfoVO.isCheck()) {
            cl_back.setBackgroundResource(R.drawable.bg_bian_b30d19);
        } else {
            cl_back.setBackgroundResource(R.drawable.bg_f8f8f8);
        }

        // The listener captures the position passed to this bind.
        cl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeUi(position);
            }
        });

    }

    /**
     * Sets check to true only at position and to false everywhere else, so exactly one gift is
     * selected afterwards, even when the tapped row was already selected. notifyDataSetChanged
     * then rebinds every row so all backgrounds follow the flags.
     */
    private void changeUi(int position) {
        for (int i = 0; i < dataList.size(); i++) {
            if (i == position) {
                dataList.get(i).getGiftGoodsInfoVO().setCheck(true);
            } else {
                dataList.get(i).getGiftGoodsInfoVO().setCheck(false);
            }
        }
        notifyDataSetChanged();
    }

}
