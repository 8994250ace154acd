/*
 * Binds each ContentBean to one item_recommend row of a BaseQuickAdapter list. The title and image
 * come from the bean itself. The cart-count badge, subtitle price, promotion tag, original price,
 * displayed price and restock tag all come from the first entry of its goods info list. When that
 * list is null or empty, the row falls back to the cart icon, an empty subtitle, hidden tags and a
 * price of ￥0.00. Every bind reuses the single DecimalFormat field to render prices with two
 * decimals.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.mine.Bean.ContentBean;
import com.calvelio.shop.ui.mine.Bean.GoodsInfoList;
import com.calvelio.shop.util.GlideEngine;
import com.calvelio.shop.util.StringUtil;

import java.text.DecimalFormat;
import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {
    /**
     * The pattern "0.00" always prints at least one integer digit and exactly two decimals,
     * rounding half-even: 3 becomes "3.00" and 12.5 becomes "12.50". The decimal separator follows
     * the default locale.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /*
        构造方法，传入主页面布局
  */
    public CollectAdapter(Context context) {
        // The layout goes to the base adapter, which inflates it for every row; the context is
        // kept only for image loading.
        super(R.layout.item_recommend);
        this.context = context;
    }

    Context context;

    /*
        重写convert方法，设置布局中视图属性
     */
    @Override
    protected void convert(BaseViewHolder holder, ContentBean item) {
        //获取布局中控件
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_quan = holder.getView(R.id.tv_quan);
        TextView tv_market_price = holder.getView(R.id.tv_market_price);
        TextView tv_unit_price = holder.getView(R.id.tv_unit_price);
        ImageView iv_image = holder.getView(R.id.iv_image);
        tv_title.setText(item.getGoodsName());
        TextView tv_yuanjia = holder.getView(R.id.tv_yuanjia);
        // OR-ing keeps the paint's other flags, and setting the bit again on a recycled view
        // changes nothing.
        tv_yuanjia.getPaint().setFlags(tv_yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        LinearLayout layout_add = holder.getView(R.id.layout_add);
        TextView goods_num = holder.getView(R.id.goods_num);
        ImageView iv_gouwu = holder.getView(R.id.iv_gouwu);

        List<GoodsInfoList> goodsInfoList = item.getGoodsInfoList();
        if (goodsInfoList != null && !goodsInfoList.isEmpty()) {
            // Only a non-empty list is read here. A count of "0" is treated like no count.
            if (item.getGoodsInfoList().get(0).getBuyCount() != null &&
                    !item.getGoodsInfoList().get(0).getBuyCount().equals("0")) {
                // buyCount is shown as the raw string, and the count layout replaces the cart
                // icon, so only one of the two is visible.
                goods_num.setText(item.getGoodsInfoList().get(0).getBuyCount());
                layout_add.setVisibility(View.VISIBLE);
                iv_gouwu.setVisibility(View.GONE);
            } else {
                layout_add.setVisibility(View.GONE);
                iv_gouwu.setVisibility(View.VISIBLE);
            }
        } else {
            layout_add.setVisibility(View.GONE);
            iv_gouwu.setVisibility(View.VISIBLE);
        }

        // The image loads whether or not the goods list has entries.
        GlideEngine.createGlideEngine().loadImage(context, item.getGoodsImg(), iv_image);
        if (item.getGoodsInfoList() != null && item.getGoodsInfoList().size() > 0) {
            // Shown only when a goods list has an entry; otherwise the text and tag are cleared.
            tv_unit_price.setText("￥" + item.getGoodsInfoList().get(0).getGoodsSubtitleNew());
            //满赠、满减、满折
            if (item.getGoodsInfoList().get(0).getMarketingDesc() != null) {
                tv_quan.setText(item.getGoodsInfoList().get(0).getMarketingDesc());
                tv_quan.setVisibility(View.VISIBLE);
            } else {
                tv_quan.setVisibility(View.GONE);
            }

        } else {
            tv_unit_price.setText("");
            tv_quan.setVisibility(View.GONE);
        }


        String price = "";
        if (item.getGoodsInfoList() != null && item.getGoodsInfoList().size() > 0) {

            // A blank market price is formatted as "0", so the label reads "原价￥0.00"; a non-blank
            // value that is not a number makes parseDouble throw NumberFormatException.
            tv_yuanjia.setText("原价￥" +
                    df.format(Double.parseDouble(StringUtil.isBlank(
                            item.getGoodsInfoList().get(0).getMarketPrice()) ?
                            "0" :
                            item.getGoodsInfoList().get(0).getMarketPrice())));
            // Marketing types "0" and "1" show their price with the struck-through original price
            // visible. Type "2" and every other value, null included, show the market price and
            // hide the original price.
            if (item.getGoodsInfoList().get(0).getMarketingType() != null &&
                    item.getGoodsInfoList().get(0).getMarketingType().equals("0")) {
                //满减
                price = item.getGoodsInfoList().get(0).getTheirPrice();
                tv_yuanjia.setVisibility(View.VISIBLE);
            } else if (item.getGoodsInfoList().get(0).getMarketingType() != null &&
                    item.getGoodsInfoList().get(0).getMarketingType().equals("1")) {
                //满折
                price = item.getGoodsInfoList().get(0).getTheirPrice();
                tv_yuanjia.setVisibility(View.VISIBLE);
            } else if (item.getGoodsInfoList().get(0).getMarketingType() != null
                    && item.getGoodsInfoList().get(0).getMarketingType().equals("2")) {
                //满赠
                price = item.getGoodsInfoList().get(0).getMarketPrice();
                tv_yuanjia.setVisibility(View.GONE);
            } else {
                price = item.getGoodsInfoList().get(0).getMarketPrice();
                tv_yuanjia.setVisibility(View.GONE);
            }
        } else {
            tv_yuanjia.setVisibility(View.GONE);
        }

        // Whichever branch ran, a blank price becomes "￥0.00". This includes the untouched empty
        // string when the list is missing.
        price = "￥" + df.format(Double.parseDouble(
                StringUtil.isBlank(price) ?
                        "0" :
                        price));
        SpannableString spannableString = new SpannableString(price);
        // 第一个参数是设置展示的size，第二个参数是起始位置[从0开始]，第三个参数是结束位置
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置小数点位置的文字大小
        int dotPosition = price.indexOf(".");
        if (dotPosition != -1) {
            spannableString.setSpan(new RelativeSizeSpan(0.8f), dotPosition, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_market_price.setText(spannableString);
        //补货处理显示
        TextView tv_goods_image_status = holder.getView(R.id.goods_image_status_tv);
        // A missing list or blank stock counts as 0. Fractional stock below 1, such as "0.5", also
        // shows the restock tag.
        double tw_stock = Double.parseDouble(item.getGoodsInfoList() == null || item.getGoodsInfoList().isEmpty()
                || StringUtil.isBlank(item.getGoodsInfoList().get(0).getStock()) ?
                "0" :
                item.getGoodsInfoList().get(0).getStock());
        if (tw_stock < 1) {
            tv_goods_image_status.setVisibility(View.VISIBLE);
        } else {
            tv_goods_image_status.setVisibility(View.GONE);
        }
    }
}
