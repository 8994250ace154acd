/*
 * Binds GoodsLlistBean.GoodsInfos items into item_gouwu spec tags that show the goods subtitle.
 * The item's isSele flag chooses a pink-bordered background with dark red text, or a grey
 * background with black text.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.mine.Bean.GoodsLlistBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class GouWu2Adapter extends BaseQuickAdapter<GoodsLlistBean.GoodsInfos, BaseViewHolder> {

    Context context;

    public GouWu2Adapter(Context context) {

        super(R.layout.item_gouwu);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsLlistBean.GoodsInfos item) {

        // 规格标签item（选中红色，默认灰色）
        TextView tv_guige = helper.getView(R.id.tv_guige);
        tv_guige.setText(item.getGoodsSubtitle());
        RoundedImageView iv_image = helper.getView(R.id.iv_image);

        LinearLayout ll = helper.getView(R.id.ll);
        // Each branch sets both the background and the text colour, so a recycled tag takes its
        // whole look from the current item. "#ffb30d19" is ARGB with full alpha.
        if (item.isSele()) {
            ll.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_bian_ffe1e1_3));
            int textColor = Color.parseColor("#ffb30d19");
            //设置此颜色到文本textView中
            tv_guige.setTextColor(textColor);

        } else {
            ll.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_eeeeee_3));
            int textColor = Color.parseColor("#000000");
            //设置此颜色到文本textView中
            tv_guige.setTextColor(textColor);
        }
    }
}
