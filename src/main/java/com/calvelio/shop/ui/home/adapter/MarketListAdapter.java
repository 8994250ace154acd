/*
 * Lists matched stores with their name and address, and shows a check image that depends on each
 * item's isSelect flag. BaseQuickAdapter inflates item_marketlist and calls convert for each row.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBean;

public class MarketListAdapter extends BaseQuickAdapter<MatchedStoreHomeBean, BaseViewHolder> {

    Context context;

    public MarketListAdapter(Context context) {
        // The layout id goes to BaseQuickAdapter, which inflates it for every row.
        super(R.layout.item_marketlist);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchedStoreHomeBean item) {
        ((TextView) helper.getView(R.id.tv_title)).setText("" + item.getStoreName());
        ((TextView) helper.getView(R.id.tv_address)).setText("" + item.getAddressDetail());
        ImageView iv_sle = helper.getView(R.id.iv_sle);
        // Both branches set a background, so a recycled row never keeps the previous item's
        // selection image.
        if (item.isSelect()) {
            iv_sle.setBackgroundResource(R.mipmap.iv_true);
        } else {
            iv_sle.setBackgroundResource(R.mipmap.iv_false);
        }
    }

}
