/*
 * Binds ad entries to a header banner. Material type 0 shows an image through Glide; any other
 * type shows a video player that begins playback as soon as it is bound. Each inflated page view
 * is also recorded in `viewList`, which `getViewList` exposes to callers.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.splash.bean.SplashAdsDto;
import com.calvelio.shop.view.BannerPlayer;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeHeadBannerAdapter extends BannerAdapter<SplashAdsDto.AdsDetails, HomeHeadBannerAdapter.BannerViewHolder> {

    private Context context;

    private List<View> viewList;

    public HomeHeadBannerAdapter(Context context, List<SplashAdsDto.AdsDetails> datas) {
        super(datas);
        this.context = context;
        this.viewList = new ArrayList<>();
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so no layout params come from a parent; they are set explicitly
        // to fill the banner on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.item_head_banner, null ,false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Holds one entry per holder created, in creation order, rather than one per ad.
        viewList.add(view);
        return new BannerViewHolder(view);
    }


    public List<View> getViewList(){
        return viewList;
    }

    @Override
    public void onBindView(BannerViewHolder holder, final SplashAdsDto.AdsDetails data, int position, int size) {
        // Zero means an image; any other value is treated as a video.
        if(data.getMaterialType() == 0){
            holder.imageView.setVisibility(View.VISIBLE);
            holder.bannerPlayer.setVisibility(View.GONE);
            Glide.with(context).load(data.getMaterialUrl()).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    data.getClickJumpType();
                }
            });
        }else{
            holder.imageView.setVisibility(View.GONE);
            holder.bannerPlayer.setVisibility(View.VISIBLE);
            // Playback is started right after the player is set up, on every bind of a video page.
            holder.bannerPlayer.setUp(data.getMaterialUrl(),false,"video");
            holder.bannerPlayer.startPlayLogic();
        }
    }

    /**
     * Each page holds both an image view and a video player, and the binding shows one and hides
     * the other.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        BannerPlayer bannerPlayer;
        public BannerViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            bannerPlayer = itemView.findViewById(R.id.video);
        }
    }
}
