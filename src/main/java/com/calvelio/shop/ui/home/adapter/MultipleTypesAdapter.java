/*
 * Adapts banner items that are either images or videos. getItemViewType returns the item's
 * material type, onCreateHolder makes a video holder for type 1 and an image holder for anything
 * else, and onBindView fills the holder. Each bound video player is recorded by position in a map
 * that callers can get through getHashMap. An optional BannerVideoBind callback receives each
 * player as it is bound.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.bean.ImageHolder;
import com.calvelio.shop.ui.home.bean.VideoHolder;
import com.calvelio.shop.ui.splash.bean.SplashAdsDto;
import com.calvelio.shop.view.BannerPlayer;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 多种item类型
 */
public class MultipleTypesAdapter extends BannerAdapter<SplashAdsDto.AdsVideoDetails, RecyclerView.ViewHolder> {

    /**
     * The most recent parent passed to onCreateHolder, or null before any holder has been created.
     */
    private ViewGroup parent;
    //记录每个位置的视频播放器
    private HashMap<Integer, VideoView> hashMap = new HashMap<>();
    private Context context;
    public MultipleTypesAdapter(Context context, List<SplashAdsDto.AdsVideoDetails> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        // viewType comes from getItemViewType, which is the material type. Type 1 builds a video
        // holder and every other value, 0 included, builds an image holder.
        switch (viewType) {
            case 1:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.item_banner_video));
            case 0:
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.item_banner_image));
        }
    }

    public ViewGroup getParent() {
        return parent;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, SplashAdsDto.AdsVideoDetails data, int position, int size) {
        // Binding covers only types 0 and 1. A holder built for any other type gets no image and
        // no tag.
        switch (holder.getItemViewType()) {
            case 0:
                ImageHolder imageHolder = (ImageHolder) holder;
                Glide.with(context)
                        .load(data.getMaterialUrl())
                        .into(imageHolder.imageView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int clickJumpType = data.getClickJumpType();
                    }
                });
                // The tag lets code holding only the item view tell images (0) from videos (1).
                holder.itemView.setTag(0);
                break;
            case 1:
                //视频
                VideoHolder videoHolder = (VideoHolder) holder;
                videoHolder.itemView.setTag(1);

                //记录每个位置的视频播放器
                hashMap.values().remove(videoHolder.bannerPlayer);
                // The removal just above drops any earlier position that still points to this
                // recycled player, so each player sits under at most one key. For example, a
                // player bound at 0 and then rebound at 2 ends up only under key 2.
                videoHolder.bannerPlayer.setTag(position);
                hashMap.put(position, videoHolder.bannerPlayer);

                // The path is set on every bind.
                videoHolder.bannerPlayer.setVideoPath(data.getMaterialUrl());
                // The callback is optional. It receives the player after its video path is set.
                if (bannerVideoBind != null) {
                    bannerVideoBind.bind((BannerPlayer) videoHolder.bannerPlayer);
                }


                break;
        }
    }

    /**
     * Returns the live map rather than a copy, so callers see later binds and their changes affect
     * this adapter.
     */
    public HashMap<Integer, VideoView> getHashMap() {
        return hashMap;
    }

    /**
     * 根据素材类型返回item类型
     */
    @Override
    public int getItemViewType(int position) {
        // The type is read from the real data item, not from the raw adapter position.
        return getRealData(position).getMaterialType();
    }

    /**
     * Only one callback is kept, and each later call replaces the previous one.
     */
    public void addBannerVideoBind(BannerVideoBind bannerVideoBind) {
        this.bannerVideoBind = bannerVideoBind;
    }

    private BannerVideoBind bannerVideoBind;

    public interface BannerVideoBind {
        void bind(BannerPlayer bannerPlayer);
    }

}
