/*
 * Shows the goods of one bundle as image-and-name cells inside ActiveListAdapter's nested list,
 * and opens the goods detail screen for a tapped cell. The cell layout depends on how many goods
 * the bundle has, not on the position, so all cells in one list share a layout.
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
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.home.bean.PackageGoodsListBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

public class ActiveListImageAdapter extends BaseRecyclerViewAdapter<PackageGoodsListBean.MarketingVOS.ContentBean.MarketingSuitDetialListBean> {


    public ActiveListImageAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = null;
        // View type 1 stands for more than two goods and 3 for exactly one; any other type, for
        // two goods or none, gets the third layout.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_active_list_image, parent, false);
        } else if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.item_active_list_image3, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_active_list_image2, parent, false);
        }

        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, PackageGoodsListBean.MarketingVOS.ContentBean.MarketingSuitDetialListBean marketingSuitDetialListBean, int position) {
        ImageView imageView = holder.getView(R.id.item_image);
        TextView active_name = holder.getView(R.id.item_active_name);
        TextView name = holder.getView(R.id.item_name);
        // Each item must carry a goods info object; a null or empty image URL falls back to the
        // default goods drawable.
        if (marketingSuitDetialListBean.getGoodsInfoVO().getGoodsInfoImg() != null && marketingSuitDetialListBean.getGoodsInfoVO().getGoodsInfoImg().length() > 0) {
            Glide.with(context).load(marketingSuitDetialListBean.getGoodsInfoVO().getGoodsInfoImg()).into(imageView);
        } else {
            Glide.with(context).load(R.drawable.icon_goods_default).into(imageView);
        }
        name.setText(marketingSuitDetialListBean.getGoodsInfoVO().getGoodsInfoName());
        // The activity name is hidden in every cell this adapter binds.
        active_name.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // Only goodsInfoId is passed here, with startIntent set to true, whereas the web
                // page bridge sends goodsId and storeId as well.
                intent.putExtra("goodsInfoId", marketingSuitDetialListBean.getGoodsInfoId());
                intent.putExtra("startIntent", true);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // With three goods every position returns 1, with one it returns 3, and with two it
        // returns 2; an empty or null list also yields 2.
        if (dataList != null && dataList.size() > 2) {
            return 1;
        } else if (dataList != null && dataList.size() == 1) {
            return 3;
        } else {
            return 2;
        }

    }
}
