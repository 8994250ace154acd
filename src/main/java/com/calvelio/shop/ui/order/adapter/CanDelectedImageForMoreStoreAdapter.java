/*
 * Shows image URLs as removable thumbnails, but deleting is delegated: the delete icon passes its
 * view, URL and position to a child-click listener, and the adapter's list is left for that
 * listener to change. Tapping the image opens a full-screen viewer of the URL.
 */
package com.calvelio.shop.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

public class CanDelectedImageForMoreStoreAdapter extends BaseRecyclerViewAdapter<String> {
    /**
     * Must be set through setRecycleViewItemChlidClickListener before a delete icon is tapped,
     * since the click calls it without a null check.
     */
    private RecycleViewItemChlidClickListener recycleViewItemChlidClickListener;

    public CanDelectedImageForMoreStoreAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_image, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, String imageUrl, int position) {
        ImageView imageView = holder.getView(R.id.report_image);
        ImageView del_imageView = holder.getView(R.id.delected_image);
        Glide.with(context).load(imageUrl).into(imageView);
        del_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Position is the one captured when the row was bound; the listener decides whether
               // to remove the item and refresh.
               recycleViewItemChlidClickListener.setChlidClickListener_1(del_imageView,imageUrl,position);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(context)
                        .asImageViewer(imageView, imageUrl, new SmartGlideImageLoader())
                        .show();
            }
        });
    }

    public void setRecycleViewItemChlidClickListener(RecycleViewItemChlidClickListener recycleViewItemChlidClickListener) {
        this.recycleViewItemChlidClickListener = recycleViewItemChlidClickListener;
    }
}
