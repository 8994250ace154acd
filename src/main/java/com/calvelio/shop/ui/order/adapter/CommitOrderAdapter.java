/*
 * Renders order trade items through BaseQuickAdapter with the item_commit_order layout, filling
 * each row with the item's picture, SKU name, subtitle and price.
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

public class CommitOrderAdapter extends BaseQuickAdapter<OrderDetailBean.TradeItemsBean, BaseViewHolder> {
    /**
     * Kept for the image loader, which needs a Context; the row layout itself is handed to the
     * super constructor.
     */
    Context context;

    public CommitOrderAdapter(Context context) {
        super(R.layout.item_commit_order);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.TradeItemsBean item) {
        ShapeableImageView shapeableImageView = helper.getView(R.id.siv);
          GlideEngine.createGlideEngine().loadImage(context,item.getPic(),shapeableImageView);
        TextView textView = helper.getView(R.id.tv_titlea);
          textView.setText(item.getSkuName());

        TextView texta = helper.getView(R.id.texta);
        texta.setText(item.getGoodsSubtitle());

        TextView tv_jiage = helper.getView(R.id.tv_jiage);
        // The price is appended after the yuan sign exactly as returned, with no rounding or
        // formatting.
        tv_jiage.setText("￥"+item.getPrice());
    }
}
