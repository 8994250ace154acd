/*
 * Supplies the pages of a carousel from the youth banner library, one advertising image per page.
 * Taps are reported to an optional listener along with the tapped ad's data. Pages are inflated
 * from a single layout whose image view is cached in BannerViewHolder, and each bind loads the ad
 * image with Glide.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.bean.BrokenLotADBean;

import java.util.List;

public class BrokenLotActiveBannerAdapter extends com.youth.banner.adapter.BannerAdapter<BrokenLotADBean.AdvertisingVOListBean.AdvertisingConfigListBean, BrokenLotActiveBannerAdapter.BannerViewHolder> {
    private Context context;

    /**
     * Read when a page is tapped, not when it is bound, so a listener set after binding still gets
     * clicks; while it is null, taps are ignored.
     */
    private OnItemClickListener listener;


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public BrokenLotActiveBannerAdapter(Context context, List<BrokenLotADBean.AdvertisingVOListBean.AdvertisingConfigListBean> datas) {
        super(datas);
        this.context = context;

    }

    //填充轮播图的布局，这里只需要一个ImageView
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_broken_lot_active_banner, parent, false);
        return new BannerViewHolder(view);
    }


    @Override
    public void onBindView(BannerViewHolder holder, BrokenLotADBean.AdvertisingVOListBean.AdvertisingConfigListBean data, int position, int size) {

        // An empty URL skips the load and clears the view, so a recycled holder shows no previous image.
        if (!TextUtils.isEmpty(data.getAdvertisingImageUrl())) {
            Glide.with(context).load(data.getAdvertisingImageUrl()).into(holder.imageView);
        } else {
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(data);
                }
            }
        });
    }

    /**
     * Looks up the image view once per inflated page, so binds don't search the view hierarchy
     * again.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.active_image);

        }
    }

    /**
     * Receives the bean of the tapped ad rather than its position.
     */
    public interface OnItemClickListener {
        void onItemClick(BrokenLotADBean.AdvertisingVOListBean.AdvertisingConfigListBean data);
    }
}
