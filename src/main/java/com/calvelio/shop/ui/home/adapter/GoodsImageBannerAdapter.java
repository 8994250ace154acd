/*
 * Feeds goods image entries to a banner carousel. Each page inflates one image view, loads the
 * entry's artwork URL through GlideEngine and forwards taps to an optional OnBannerItemClick
 * callback. setDatas hands the new list to the banner base class and then refreshes every page.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.calvelio.shop.util.GlideEngine;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 商品图片adapter
 */
public class GoodsImageBannerAdapter extends BannerAdapter<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean.GoodsImageBeans, GoodsImageBannerAdapter.BannerViewHolder> {

    private Context context;

    /**
     * Assigned only by setDatas; the list passed to the constructor goes to the base class alone.
     */
    private List<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean.GoodsImageBeans> datas;

    /**
     * Optional; taps are ignored while it is null.
     */
    private OnBannerItemClick itemClick;

    public GoodsImageBannerAdapter(List<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean.GoodsImageBeans> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_image_banner, parent, false);
        return new GoodsImageBannerAdapter.BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean.GoodsImageBeans data, int position, int size) {
        GlideEngine glideEngine = GlideEngine.createGlideEngine();
        //网络加载图片
        glideEngine.loadImage(context, data.getArtworkUrl(), holder.imageView);

        //点击事件
        holder.imageView.setOnClickListener(view -> {
            // The callback takes no arguments, so a tap on any page reports the same event.
            if (itemClick != null) {
                itemClick.onItemClick();
            }
        });
    }

    @Override
    public void setDatas(List<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean.GoodsImageBeans> datas) {
        // The base class receives the list first, and then the full refresh redraws every page.
        super.setDatas(datas);
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Holds the image view, looked up once when each page is inflated.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.goods_image);
        }
    }

    public void setItemClick(OnBannerItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface OnBannerItemClick {
        void onItemClick();
    }
}
