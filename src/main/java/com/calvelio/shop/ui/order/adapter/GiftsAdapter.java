/*
 * Renders gift trade items via BaseQuickAdapter with the item_gifts layout, showing picture, SKU
 * name and price; unlike the commit-order rows there is no subtitle.
 */
package com.calvelio.shop.ui.order.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.order.Bean.OrderDetailBean;
import com.calvelio.shop.util.GlideEngine;
import com.google.android.material.imageview.ShapeableImageView;

public class GiftsAdapter extends BaseQuickAdapter<OrderDetailBean.TradeItemsBean, BaseViewHolder> {
    Context context;

    public GiftsAdapter(Context context) {
        super(R.layout.item_gifts);
          this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.TradeItemsBean item) {
        ShapeableImageView shapeableImageView = helper.getView(R.id.siv);
        GlideEngine.createGlideEngine().loadImage(context,item.getPic(),shapeableImageView);
        TextView textView = helper.getView(R.id.tv_titlea);
          textView.setText(item.getSkuName());

        TextView tv_jiage = helper.getView(R.id.tv_jiage);
        // Price is printed exactly as getPrice returns it, after the yuan sign, with no forced
        // zero for gifts.
        tv_jiage.setText("￥"+item.getPrice());
    }
}
