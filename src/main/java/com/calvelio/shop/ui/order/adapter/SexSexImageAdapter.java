/*
 * Shows each URL as a 70dp square, cropped to fill, with an 8dp gap to its right. Glide loads the
 * picture, and a tap opens the XPopup image viewer from that view.
 */
package com.calvelio.shop.ui.order.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

/**
 * A strip of pictures (goods or vouchers) by URL; a tap shows the picture large.
 */
public class SexSexImageAdapter extends BaseRecyclerViewAdapter<String> {

    public SexSexImageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        int size = (int) UIUtil.dp2px(context, 70);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = (int) UIUtil.dp2px(context, 8);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BaseViewHolder(imageView);
    }

    @Override
    public void onBindView(BaseViewHolder holder, String url, int position) {
        ImageView imageView = (ImageView) holder.itemView;
        // The load and the click listener are both set on every bind, so a recycled view shows and
        // opens its current URL and not the one it held before.
        Glide.with(context).load(url).into(imageView);
        // The tapped view is handed to the viewer as its source view, and the large picture loads
        // again from the same URL.
        imageView.setOnClickListener(v -> new XPopup.Builder(context)
                .asImageViewer(imageView, url, new SmartGlideImageLoader())
                .show());
    }
}
