/*
 * Feeds a banner carousel with ActivityBuildBean pages. Each page inflates item_recommend_activity
 * and loads the bean's image with Glide. Taps on the image go to an optional listener, together
 * with the bean and its position.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.mine.Bean.ActivityBuildBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CustomBannerAdapter extends BannerAdapter<ActivityBuildBean, CustomBannerAdapter.BannerViewHolder> {

    /**
     * Callback registered through setOnBannerClickListener. It receives the tapped page's bean and
     * the position passed to onBindView.
     */
    public interface OnBannerClickListener {
        void onBannerClick(ActivityBuildBean data, int position);
    }

    private OnBannerClickListener onBannerClickListener;
    private Context context;

    public CustomBannerAdapter(List<ActivityBuildBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_recommend_activity, parent, false);
        BannerViewHolder bannerViewHolder = new BannerViewHolder(rootView);
        return bannerViewHolder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, ActivityBuildBean data, int position, int size) {
        Glide.with(context)
                .load(data.getImage())
                .into(holder.iv_image);
        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after pages are bound still receives clicks. With none set, taps do nothing.
        holder.iv_image.setOnClickListener(v -> {
            if (onBannerClickListener != null) {
                onBannerClickListener.onBannerClick(data, position);
            }
        });
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView iv_image;

        public BannerViewHolder(View view) {
            super(view);
            // The image view is looked up once per holder and reused on every bind.
            iv_image = view.findViewById(R.id.iv_image);
        }
    }
}
