/*
 * Binds product media items to a banner carousel, where each page shows either a video player or
 * an image, plus a stock-status label. Tapping any page opens a full-screen image viewer at that
 * page's position, so `setDatas` builds `urlList`, one artwork URL per item in item order, for the
 * viewer. The `Banner` passed to the constructor is handed to every page's player on each bind.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.util.GlideEngine;
import com.calvelio.shop.view.GoodsPlayer;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品图片、视频轮播
 */
public class HomeBannerAdapter extends BannerAdapter<GoodsDetailBean.ImagesBean, HomeBannerAdapter.BannerViewHolder> {

    private Context context;
    private List<GoodsDetailBean.ImagesBean> datas;
    private Banner banner;
    private MyBannerItemClickInterface myBannerItemClickInterface;
    private static final String TAG = "dsl";
    /**
     * Artwork URLs in the same order as the items, so the adapter position of a tapped page
     * indexes this list directly; it is assigned only in `setDatas`.
     */
    private List<Object> urlList;
    public HomeBannerAdapter(List<GoodsDetailBean.ImagesBean> datas, Context context, Banner banner) {
        super(datas);
        this.context = context;
        this.banner = banner;
    }
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false gives the page the parent's layout
        // params without adding it to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false);
        BannerViewHolder bannerViewHolder = new BannerViewHolder(view);
        return bannerViewHolder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, GoodsDetailBean.ImagesBean data, int position, int size) {
        // Pages are recycled, so each branch sets the visibility of all three views to clear
        // whatever a previous item left behind.
        if (data.isVideo()) {//视频路径
            holder.imageView.setVisibility(View.GONE);
            holder.videoPlayer.setVisibility(View.VISIBLE);
            holder.sondView.setVisibility(View.VISIBLE);
            holder.videoPlayer.setUp(data.getVideoUrl(),false,"goodsDetail-video");
            holder.videoPlayer.loadThumbImg(data.getThumbUrl());
        } else {//图片路径
            // The image branch hides the sound icon too; the video branch shows it.
            GlideEngine.createGlideEngine().loadImage(context, data.getArtworkUrl(), holder.imageView);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.videoPlayer.setVisibility(View.GONE);
            holder.sondView.setVisibility(View.GONE);
        }
        // Runs for image pages as well as video pages, so every player holds the banner reference.
        holder.videoPlayer.setGoodsBanner(banner);
        // A status of 0 shows the waiting-for-stock label; any other value hides it, and the text
        // set while hidden is not visible.
        if (data.getGoodsStatus() == 0) {//等货中
            holder.goodStatus.setVisibility(View.VISIBLE);
            holder.goodStatus.setText("等货中");
        } else {
            holder.goodStatus.setVisibility(View.GONE);
            holder.goodStatus.setText("失效");
        }
        // The listener is replaced on every bind so it captures the current position. Video pages
        // also open the image viewer, which shows the artwork URL at that index, on a black
        // background, loading images through Glide.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(context)
                        .asImageViewer(null,position, urlList, false, true,  -1, -1, -1
                                , true, Color.BLACK, null, new SmartGlideImageLoader(), null)
                        .show();
            }
        });
    }
    @Override
    public void setDatas(List<GoodsDetailBean.ImagesBean> datas) {
        super.setDatas(datas);
        this.datas = datas;
        // A new list is built on each call, one entry per item; three items give three URLs in the
        // same order.
        urlList = new ArrayList<>();
        for(int i = 0; i<datas.size(); i++){
            urlList.add(datas.get(i).getArtworkUrl());
        }

        // Called after `urlList` is rebuilt, so pages redrawn from here on open the viewer over
        // the new URLs.
        notifyDataSetChanged();
    }

    /**
     * Caches the four child views of a page once, so binding does not search the layout again.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        GoodsPlayer videoPlayer;
        TextView goodStatus;
        ImageView sondView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.goods_image);
            this.videoPlayer = itemView.findViewById(R.id.video_player);
            this.goodStatus = itemView.findViewById(R.id.goods_image_status_tv);
            this.sondView = itemView.findViewById(R.id.icon_sond);
        }
    }

    /**
     * Callback for a page tap and a sound-icon tap; `addMyBannerItemClick` stores a single
     * listener and replaces any earlier one.
     */
    public interface MyBannerItemClickInterface{
        void onBannerItemClick(GoodsDetailBean.ImagesBean imagesBean);
        void onSondClick(GoodsDetailBean.ImagesBean imagesBean);
    }

    public void addMyBannerItemClick(MyBannerItemClickInterface myBannerItemClickInterface){
        this.myBannerItemClickInterface = myBannerItemClickInterface;
    }
}
