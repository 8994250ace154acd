/*
 * Each cell is a frame built in code: a 70dp cropped picture with the presell mark laid over its
 * top start corner. onBindView loads the picture and shows or hides the mark from the item's
 * second entry. It also sets a long-press listener that passes the bound position to whatever
 * listener setOnItemHandListener stored.
 */
package com.calvelio.shop.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Goods pictures of an order row. Each item is [picture URL, presell flag]; presell goods carry
 * a "预售" mark. A long press goes to the hand listener.
 */
public class UserOrderGoodsImageAdapter extends BaseRecyclerViewAdapter<List<Object>> {

    /**
     * This listener is read at each long press. While it is null, long presses do nothing but are
     * still consumed.
     */
    private OnItemHandListener onItemHandListener;

    public UserOrderGoodsImageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        int size = (int) UIUtil.dp2px(context, 70);
        FrameLayout frame = new FrameLayout(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = (int) UIUtil.dp2px(context, 8);
        frame.setLayoutParams(params);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The picture must stay child 0 and the mark child 1, because onBindView reads them by
        // index.
        frame.addView(imageView, new FrameLayout.LayoutParams(size, size));
        TextView presell = new TextView(context);
        presell.setText("预售");
        presell.setTextSize(10);
        presell.setTextColor(Color.WHITE);
        presell.setBackgroundColor(Color.parseColor("#B30D19"));
        frame.addView(presell, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        return new BaseViewHolder(frame);
    }

    @Override
    public void onBindView(BaseViewHolder holder, List<Object> item, int position) {
        FrameLayout frame = (FrameLayout) holder.itemView;
        // An empty item passes null to Glide instead of reading a first entry that isn't there.
        Glide.with(context).load(item.isEmpty() ? null : item.get(0)).into((ImageView) frame.getChildAt(0));
        // Only a Boolean TRUE shows the mark, so [url, true] shows it, while [url], [url, false]
        // and [url, "true"] hide it.
        frame.getChildAt(1).setVisibility(item.size() > 1 && Boolean.TRUE.equals(item.get(1)) ? android.view.View.VISIBLE : android.view.View.GONE);
        frame.setOnLongClickListener(v -> {
            if (onItemHandListener != null) {
                onItemHandListener.onLongClick(position);
            }
            // Returning true consumes the press even when no listener is set, so no click follows
            // the long press.
            return true;
        });
    }

    public void setOnItemHandListener(OnItemHandListener onItemHandListener) {
        this.onItemHandListener = onItemHandListener;
    }

    public interface OnItemHandListener {
        void onLongClick(int itemPosition);
    }
}
