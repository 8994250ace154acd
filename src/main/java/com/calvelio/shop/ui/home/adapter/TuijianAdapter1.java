/*
 * Fills each item_tuijian1 row from a RecommendBean using the same rules as TuijianAdapter. The
 * name and image come from the bean, and every other value comes from the first goods info entry
 * only. The price is shown with two decimals behind a currency sign, with the sign and the
 * fractional part drawn at 80% size. A null or empty info list puts every optional view back to
 * its default.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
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
import com.calvelio.shop.ui.mine.Bean.RecommendBean;
import com.calvelio.shop.util.GlideEngine;
import com.calvelio.shop.util.StringUtil;

import java.text.DecimalFormat;

public class TuijianAdapter1 extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {
    /**
     * The pattern always prints two decimals, so 7 is shown as "7.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    Context   context;
    /**
     * The base class inflates item_tuijian1 per row, and the stored context feeds the image
     * loader.
     */
    public TuijianAdapter1(Context context) {
        super(R.layout.item_tuijian1);
       this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        TextView tv_title=helper.getView(R.id.tv_title);
        TextView tv_market=helper.getView(R.id.tv_market_price);
        TextView tv_quan=helper.getView(R.id.tv_quan);
        TextView tv_unit=helper.getView(R.id.tv_unit_price);
        ImageView iv_image=helper.getView(R.id.iv_image);
        TextView tv_num=helper.getView(R.id.tv_num);
        TextView tv_yuanjia=helper.getView(R.id.tv_yuanjia);
        TextView goods_image_status_tv=helper.getView(R.id.goods_image_status_tv);
        tv_yuanjia.setVisibility(View.GONE);
        LinearLayout layoutAdd=helper.getView(R.id.layout_add);
        TextView goods_num=helper.getView(R.id.goods_num);
        ImageView iv_gouwu=helper.getView(R.id.iv_gouwu);
        tv_title.setText(item.getGoodsName());
        String market="";
        GlideEngine.createGlideEngine().loadImage(context, item.getGoodsImg(), iv_image);
        if(item.getGoodsInfos()!=null&&!item.getGoodsInfos().isEmpty()){
            // Only a non-null, empty marketing type switches to the their-price value; any other
            // type uses the market price.
            if(item.getGoodsInfos().get(0).getMarketingType()!=null&&item.getGoodsInfos().get(0).getMarketingType().isEmpty()){
                market=item.getGoodsInfos().get(0).getTheirPrice();
            }else{
                market=item.getGoodsInfos().get(0).getMarketPrice();
            }

            tv_unit.setText(item.getGoodsInfos().get(0).getGoodsSubtitleNew());
            // The promotion label is visible for every non-null description, including "".
            if(!(item.getGoodsInfos().get(0).getMarketingDesc()==null)){
                tv_quan.setText(item.getGoodsInfos().get(0).getMarketingDesc());
                tv_quan.setVisibility(View.VISIBLE);
            }else{
                tv_quan.setVisibility(View.GONE);
            }



            // A buy count such as "1" makes the quantity layout visible and hides the cart icon,
            // while exactly "0" reverses this.
            if(!item.getGoodsInfos().get(0).getBuyCount().equals("0")){
                goods_num.setText(item.getGoodsInfos().get(0).getBuyCount());
                layoutAdd.setVisibility(View.VISIBLE);
                iv_gouwu.setVisibility(View.GONE);
            }else{
                layoutAdd.setVisibility(View.GONE);
                iv_gouwu.setVisibility(View.VISIBLE);
            }
            // A blank stock is parsed as 0, and anything under 1 shows the status label.
            Double a = Double.valueOf(Double.parseDouble(StringUtil.isBlank(item.getGoodsInfos().get(0).getStock())?"0":item.getGoodsInfos().get(0).getStock()));
            if(a<1){
                goods_image_status_tv.setVisibility(View.VISIBLE);
            }else {
                goods_image_status_tv.setVisibility(View.GONE);
            }
        }else {
            // These defaults undo whatever a previously bound item left on a reused row.
            layoutAdd.setVisibility(View.GONE);
            iv_gouwu.setVisibility(View.VISIBLE);
            goods_image_status_tv.setVisibility(View.GONE);
            tv_quan.setVisibility(View.GONE);
            tv_unit.setText("");
            market="";
        }

        // A blank price becomes "0", so the row still shows "￥0.00".
        String market1=StringUtil.isBlank(market)?"0":market;
        String b="￥"+df.format(Double.parseDouble(market1));
        SpannableString spannableString = new SpannableString(b);
        spannableString.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For "￥8.90" the dot sits at index 2 and the span covers ".90". Without a dot in the
        // formatted text, only the currency sign is reduced.
        int index = b.indexOf('.');

        if(index!=-1){
            spannableString.setSpan(new RelativeSizeSpan(0.8f),index, b.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_market.setText(spannableString);

    }
}
