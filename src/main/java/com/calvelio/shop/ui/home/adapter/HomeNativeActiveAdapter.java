/*
 * Renders home-page activity blocks in a RecyclerView, choosing one of two row layouts per item
 * from the item's type. Type 2 gets a two-image row and every other type gets a single-image
 * banner row. getItemViewType picks the view type, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder hands the item to that holder's bindData. Each holder loads
 * record images with Glide and, on tap, starts StoreDetailsWebActivity with the record's page data
 * id and a name as the extras "id" and "name".
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.activity.StoreDetailsWebActivity;
import com.calvelio.shop.ui.home.bean.StoreHomeResp;
import com.calvelio.shop.view.recyclerview.BaseAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeNativeActiveAdapter extends BaseAdapter<StoreHomeResp> {

    /**
     * View type for every item whose type is not 2, including types this adapter has no layout
     * for.
     */
    private final int BANNER = 1;

    /**
     * Equal to the item type value that selects the two-image row, and reused as that row's view
     * type.
     */
    private final int JUXTAPOSE = 2;

    public HomeNativeActiveAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item of type 2 yields view type 2, while an item of type 1, 3 or any other
        // value falls through to BANNER.
        if (JUXTAPOSE == getItem(position).getType()) {
            return JUXTAPOSE;
        }
        return BANNER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only BANNER gets the single-image layout; any other view type, which can only be
        // JUXTAPOSE here, gets the two-image layout.
        if (viewType == BANNER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_native_active, parent, false);
            return new BannerViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_native_active_2, parent, false);
            return new ImageListViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than view type, so a holder of neither class is left
        // unbound.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bindData(getItem(position), position);
        } else if (holder instanceof ImageListViewHolder) {
            ((ImageListViewHolder) holder).bindData(getItem(position), position);
        }
    }

    /**
     * Single-image row. It is an inner class so it can use the adapter's mContext for Glide and
     * for starting the activity.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView itemImage;

        public BannerViewHolder(View itemView) {
            super(itemView);

            itemImage = (RoundedImageView) itemView.findViewById(R.id.item_image);

        }

        /**
         * Binds the first record of the list only. A null item, or one with an empty or null
         * list, is skipped.
         */
        public void bindData(StoreHomeResp storeHomeResp, int position) {
            // All three checks run before get(0), so an empty list never reaches the index lookup.
            if (storeHomeResp != null && storeHomeResp.getList() != null && !storeHomeResp.getList().isEmpty()) {
                StoreHomeResp.Record record = storeHomeResp.getList().get(0);
                // Visibility is reset because a recycled holder may have been made INVISIBLE by an
                // earlier bind.
                itemImage.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(record.getImage()).into(itemImage);
                itemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, StoreDetailsWebActivity.class);
                        intent.putExtra("id", record.getPageDataId());
                        // The name extra comes from getName here, while the two-image row reads
                        // getPageDateName.
                        intent.putExtra("name", record.getName());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the image's space in the layout, so the row
                // keeps its size.
                itemImage.setVisibility(View.INVISIBLE);
            }
        }
    }


    // 图片列表类型
    public class ImageListViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView itemImage;    // 图片
        private RoundedImageView itemImage2;    // 图片2

        public ImageListViewHolder(View itemView) {
            super(itemView);

            itemImage = (RoundedImageView) itemView.findViewById(R.id.item_image);
            itemImage2 = (RoundedImageView) itemView.findViewById(R.id.item_image2);

        }

        /**
         * Shows at most two images. A third and later records are never shown, and a null list
         * hides both views.
         */
        public void bindData(StoreHomeResp storeHomeResp, int position) {
            // storeHomeResp is dereferenced directly, so the item passed here must be non-null.
            if (storeHomeResp.getList() != null) {

                if (storeHomeResp.getList().size() >= 1) {
                    itemImage.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(storeHomeResp.getList().get(0).getImage()).into(itemImage);
                    // The listener re-reads getList().get(0) when tapped, so it uses the list's
                    // contents at click time, not at bind time.
                    itemImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, StoreDetailsWebActivity.class);
                            intent.putExtra("id", storeHomeResp.getList().get(0).getPageDataId());
                            intent.putExtra("name", storeHomeResp.getList().get(0).getPageDateName());
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    // With an empty list this branch and the second image's else branch both run,
                    // so both images end up INVISIBLE.
                    itemImage.setVisibility(View.INVISIBLE);
                }

                // Any list with a second record fills the second image.
                if (storeHomeResp.getList().size() >= 2) {
                    itemImage2.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(storeHomeResp.getList().get(1).getImage()).into(itemImage2);
                    itemImage2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, StoreDetailsWebActivity.class);
                            intent.putExtra("id", storeHomeResp.getList().get(1).getPageDataId());
                            intent.putExtra("name", storeHomeResp.getList().get(1).getPageDateName());
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    // Example: a one-record list shows itemImage and hides itemImage2.
                    itemImage2.setVisibility(View.INVISIBLE);
                }
            } else {
                itemImage.setVisibility(View.INVISIBLE);
                itemImage2.setVisibility(View.INVISIBLE);
            }
        }
    }
}
