/*
 * Binds picked media into thumbnails, each with a delete button that drops the item from the
 * adapter's own list and a tap that opens a full-screen viewer. Images load from each item's
 * compressed path.
 */
package com.calvelio.shop.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public class CanDelectedImageAdapter extends BaseRecyclerViewAdapter<LocalMedia> {
    public CanDelectedImageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_image, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, LocalMedia localMedia, int position) {
        ImageView imageView = holder.getView(R.id.report_image);
        ImageView deleteImage = holder.getView(R.id.delected_image);
        // Thumbnail and viewer both use getCompressPath, not the item's original file path.
        Glide.with(context).load(localMedia.getCompressPath()).into(imageView);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time and then redraws the whole list,
                // which rebinds every row so each listener picks up its new index.
                dataList.remove(position);
                notifyDataSetChanged();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(context)
                        .asImageViewer(imageView, localMedia.getCompressPath(), new SmartGlideImageLoader())
                        .show();
            }
        });
    }
}
