/*
 * Adapts home-page advertising entries to a banner carousel from the youth banner library, showing
 * one Glide-loaded image per entry in the item_home_banner layout. Data arrives through the
 * constructor or setDatas, and setDatas also copies each entry's image into urlList and refreshes
 * the carousel. Tapping a slide opens ActiveListH5Activity only when the entry's isSuit value is
 * 1.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.activity.ActiveListH5Activity;
import com.calvelio.shop.ui.home.bean.HomeNativeBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeNativeActiveBannerAdapter extends BannerAdapter<HomeNativeBean.AdvertisingVOListBean.AdvertisingConfigListBean,
        HomeNativeActiveBannerAdapter.BannerViewHolder> {
    private Context context;
    private List<HomeNativeBean.AdvertisingVOListBean.AdvertisingConfigListBean> datas;
    /**
     * Holds each entry's advertising image in entry order, rebuilt from scratch by every setDatas
     * call.
     */
    private List<Object> urlList;
    /**
     * Registered through addMyBannerItemClick; a later registration replaces the earlier one.
     */
    private MyBannerItemClickInterface myBannerItemClickInterface;

    public void addMyBannerItemClick(MyBannerItemClickInterface itemClick) {
        this.myBannerItemClickInterface = itemClick;

    }

    public interface MyBannerItemClickInterface {
        void onBannerItemClick(HomeNativeBean.AdvertisingVOListBean.AdvertisingConfigListBean item);
    }

    /**
     * The context is kept for inflating slides, loading images and starting the activity.
     */
    public HomeNativeActiveBannerAdapter(List<HomeNativeBean.AdvertisingVOListBean.AdvertisingConfigListBean> mDatas,Context context) {
        super(mDatas);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every slide uses the same layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeNativeBean.AdvertisingVOListBean.AdvertisingConfigListBean data, int position, int size) {
        //对viewholder进行设置数据
        Glide.with(context).load(data.getAdvertisingImage()).into(holder.imageView);
        // The listener covers the whole slide, not just the image, and captures the entry bound at
        // this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any isSuit other than 1 makes the tap do nothing, and no extras are passed to
                // the activity.
                if (data.getIsSuit() == 1) {
                    Intent intent = new Intent(context, ActiveListH5Activity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setDatas(List<HomeNativeBean.AdvertisingVOListBean.AdvertisingConfigListBean> datas) {
        // The superclass receives the list first, and the loop then reads datas.size(), so datas
        // must be non-null.
        super.setDatas(datas);
        this.datas = datas;
        this.urlList = new ArrayList<>();
        // Example: three entries give a three-element urlList holding their images in the same
        // order.
        for (int index = 0; index < datas.size(); index++) {
            this.urlList.add(datas.get(index).getAdvertisingImage());
        }
        notifyDataSetChanged();
    }

    /**
     * A static holder, because it needs no adapter state, only the goods_image view found once
     * when the holder is created.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.goods_image);
        }
    }

}
