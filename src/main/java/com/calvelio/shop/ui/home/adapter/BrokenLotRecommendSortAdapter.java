/*
 * Shows category shortcuts as an image and a name per SortBean, and opens
 * BrokenLotCategoryActivity for the tapped category. Each bind sets both the image and the click
 * handler, so a recycled row never keeps another category's picture or target.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.activity.BrokenLotCategoryActivity;
import com.calvelio.shop.ui.sort.bean.SortBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

public class BrokenLotRecommendSortAdapter extends BaseRecyclerViewAdapter<SortBean> {


    public BrokenLotRecommendSortAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_broken_lot_recommend_top_sort, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, SortBean itemBean, int position) {

        ImageView itemImage = (ImageView) holder.getView(R.id.item_image);

        TextView itemName = (TextView) holder.getView(R.id.item_name);


        // A null or empty cateImg falls back to the bundled icon_home_tab_yes drawable, so the row
        // never keeps the previous image.
        if (itemBean.getCateImg() != null && !"".equals(itemBean.getCateImg())) {
            Glide.with(context).load(itemBean.getCateImg()).into(itemImage);
        } else {
            Glide.with(context).load(R.drawable.icon_home_tab_yes).into(itemImage);
        }

        itemName.setText(itemBean.getCateName());

        // Each tap builds a fresh intent carrying this row's category id under the ARG_CATE_ID
        // key.
        holder.itemView.setOnClickListener(view -> {
            Intent categoryIntent = new Intent(context, BrokenLotCategoryActivity.class);
            categoryIntent.putExtra("ARG_CATE_ID", itemBean.getCateId());
            context.startActivity(categoryIntent);
        });


    }

}
