/*
 * Renders each category as a title, a center-cropped image and a round background whose drawable
 * depends on the item's selection flag.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.bean.CateTreeBean;
import com.calvelio.shop.util.GlideEngine;

public class HomeChildTitleAdapter extends BaseQuickAdapter<CateTreeBean.GoodsCateListBean, BaseViewHolder> {
    Context context;
    public HomeChildTitleAdapter(Context context) {
        super(R.layout.item_home_title_child);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CateTreeBean.GoodsCateListBean item) {
        TextView iv_title = helper.getView(R.id.iv_title);
        ImageView iv_image = helper.getView(R.id.iv_image);
        ImageView iv_image_background = helper.getView(R.id.iv_image_background);
        iv_title.setText(item.getCateName());
        GlideEngine.createGlideEngine().loadImageByCenterCrop(context,item.getCateImg(),iv_image,8);
        // Both branches set the background, so a recycled row never keeps the previous item's
        // selection look.
        if(item.isSel()){
            iv_image_background.setBackgroundResource(R.drawable.background_yuan_b30d19);
        }else{
            iv_image_background.setBackgroundResource(R.drawable.background_yuan_fce4cf);
        }
    }
}
