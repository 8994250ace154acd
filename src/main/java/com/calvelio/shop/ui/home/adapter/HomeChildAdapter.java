/*
 * Renders a product card for each goods entry: title, image, cart count or add button, current
 * price with an optional promotion tag, a struck-through original price and an out-of-stock label.
 * Every price and stock value is read from the first goods-info entry. When that list is null or
 * empty, the card shows a blank unit price, hides the tag and the original price, shows ￥0.00 and
 * shows the out-of-stock label. Price and stock strings are parsed as doubles, with blank strings
 * treated as zero.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.mine.Bean.GoodsLlistBean;
import com.calvelio.shop.util.GlideEngine;
import com.calvelio.shop.util.StringUtil;

import java.text.DecimalFormat;

public class HomeChildAdapter extends BaseQuickAdapter<GoodsLlistBean.ContentBean, BaseViewHolder> {

    /**
     * Formats prices to exactly two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00". It
     * uses the default locale.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    Context context;

    public HomeChildAdapter(Context context) {
        super(R.layout.item_home_child);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsLlistBean.ContentBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_market_price = helper.getView(R.id.tv_market_price);
        TextView tv_unit_price = helper.getView(R.id.tv_unit_price);
        TextView tv_quan = helper.getView(R.id.tv_quan);
        ImageView iv_image = helper.getView(R.id.iv_image);
        TextView tv_yuanjia = helper.getView(R.id.tv_yuanjia);
        TextView iv_gouwu = helper.getView(R.id.iv_gouwu);
        LinearLayout layout_add = helper.getView(R.id.layout_add);
        TextView goods_num = helper.getView(R.id.goods_num);
        // ORs in the strike-through flag so other paint flags are kept; repeating it on a recycled
        // view has no further effect.
        tv_yuanjia.getPaint().setFlags(tv_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_title.setText(item.getGoodsName());
        GlideEngine.createGlideEngine().loadImage(context,item.getHorizontalImg(),iv_image);
        //已加购时显示加购数量，否则显示加购按钮
        if(item.getGoodsInfos()!=null&&item.getGoodsInfos().size()>0&&item.getGoodsInfos().get(0).getBuyCount()!=null&&!item.getGoodsInfos().get(0).getBuyCount().equals("0")){
            //显示
            goods_num.setText(item.getGoodsInfos().get(0).getBuyCount());
            // The count is shown only when it is non-null and not the string "0"; otherwise the
            // add button takes its place.
            layout_add.setVisibility(View.VISIBLE);
            iv_gouwu.setVisibility(View.GONE);
        }else {
            //隐藏
            layout_add.setVisibility(View.GONE);
            iv_gouwu.setVisibility(View.VISIBLE);

        }


        // Goods infos may be null or empty; the first entry is read only when present.
        if (item.getGoodsInfos() != null && item.getGoodsInfos().size() > 0) {
            tv_unit_price.setText("￥"+item.getGoodsInfos().get(0).getGoodsSubtitleNew());
            if (item.getGoodsInfos().get(0).getMarketingDesc() != null) {
                tv_quan.setText(item.getGoodsInfos().get(0).getMarketingDesc());
                tv_quan.setVisibility(View.VISIBLE);
            } else {
                tv_quan.setVisibility(View.GONE);
            }
        } else {
            tv_unit_price.setText("");
            tv_quan.setVisibility(View.GONE);
        }

        String info = "";
        if (item.getGoodsInfos() != null && item.getGoodsInfos().size() > 0) {
            // A blank market price is parsed as "0", which gives "原价￥0.00". A non-numeric string
            // makes `parseDouble` throw.
            tv_yuanjia.setText("原价￥"+df.format(Double.parseDouble(StringUtil.isBlank(item.getGoodsInfos().get(0).getMarketPrice()) ? "0" : item.getGoodsInfos().get(0).getMarketPrice())));
            // Marketing types "0" and "1" show the member price with the original price struck
            // through. Type "2", a null type or any other type shows the market price and hides
            // the original.
            if (item.getGoodsInfos().get(0).getMarketingType() != null && item.getGoodsInfos().get(0).getMarketingType().equals("0")) {
                info = item.getGoodsInfos().get(0).getTheirPrice();
                tv_yuanjia.setVisibility(View.VISIBLE);
            } else if (item.getGoodsInfos().get(0).getMarketingType() != null && item.getGoodsInfos().get(0).getMarketingType().equals("1")) {
                info = item.getGoodsInfos().get(0).getTheirPrice();
                tv_yuanjia.setVisibility(View.VISIBLE);
            } else if (item.getGoodsInfos().get(0).getMarketingType() != null && item.getGoodsInfos().get(0).getMarketingType().equals("2")) {
                info = item.getGoodsInfos().get(0).getMarketPrice();
                tv_yuanjia.setVisibility(View.GONE);
            } else {
                info = item.getGoodsInfos().get(0).getMarketPrice();
                tv_yuanjia.setVisibility(View.GONE);
            }
        } else {
            tv_yuanjia.setVisibility(View.GONE);
        }

        // A blank price becomes 0.00; for example, "19.9" is shown as "￥19.90".
        String marketMemberPrice="￥"+df.format(Double.parseDouble(StringUtil.isBlank(info) ? "0.00" : info));
        SpannableString spannableString = new SpannableString(marketMemberPrice);
        // Shrinks only the currency sign, at index 0, to 80% size.
        spannableString.setSpan(new RelativeSizeSpan(0.8f),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // In "￥19.90" the point is at index 3, so the span from 3 to 6 shrinks ".90". If the
        // locale's decimal separator is not '.', `indexOf` returns -1 and only the sign is shrunk.
        int where = marketMemberPrice.indexOf('.');
        if (where != -1){
            spannableString.setSpan(new RelativeSizeSpan(0.8f),where,marketMemberPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_market_price.setText(spannableString);

        TextView goods_image_status_tv = helper.getView(R.id.goods_image_status_tv);
        // A missing or blank stock counts as 0. Any stock below 1, including a fraction such as
        // "0.5", shows the out-of-stock label.
        Double stockNum=Double.valueOf(Double.parseDouble(item.getGoodsInfos()!=null&&item.getGoodsInfos().size()>0&&!StringUtil.isBlank(item.getGoodsInfos().get(0).getStock())?item.getGoodsInfos().get(0).getStock():"0"));
        if (stockNum < 1) {
            goods_image_status_tv.setVisibility(View.VISIBLE);
        } else {
            goods_image_status_tv.setVisibility(View.GONE);
        }
    }

}
