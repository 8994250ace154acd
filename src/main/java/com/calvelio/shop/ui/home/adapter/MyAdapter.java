/*
 * Shows ActivityBuildBean items as a row of images loaded through GlideEngine. When an item is
 * tapped, the bean at the tapped position goes to the listener set with setClickListener. The list
 * passed as dataList is held and used for both the count and the binding.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.mine.Bean.ActivityBuildBean;
import com.calvelio.shop.util.GlideEngine;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    Context context;
    /**
     * The same list object the caller passed in. Its size sets the item count, so changes to it
     * need an adapter notify.
     */
    private final List<ActivityBuildBean> dataList;
    private OnItemClickListener clickListener;

    public MyAdapter(Context context, List<ActivityBuildBean> list, List<ActivityBuildBean> dataList) {
        this.dataList = dataList;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(ActivityBuildBean item);
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Image loading is handed to GlideEngine, which takes the adapter's context and this
        // holder's image view.
        GlideEngine.createGlideEngine().loadImage(context, dataList.get(position).getImage(), holder.iv_image);

        // The bind position is captured in the lambda, and the listener is checked only when the
        // item is tapped.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                int originalItemPosition = getOriginalPosition(position);
                clickListener.onItemClick(dataList.get(position));
            }
        });
    }

    /**
     * 获取原始位置
     * @param position 相对于扩展列表的位置
     * @return 原始列表中的对应位置
     */
    private int getOriginalPosition(int position) {
        // Maps a position in a list with one padding item at each end back to the original list.
        // With size 3, position 0 gives 2, positions 1 to 3 give 0 to 2, and position 4 gives 0.
        int originalSize = dataList.size();
        if (position == 0) {
            return originalSize - 1;
        } else if (position >= 1 && position <= originalSize) {
            return position - 1;
        } else {
            return position - 1 - originalSize;
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of the list, with no extra padding items.
        return dataList.size(); // 返回原始列表的大小
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView iv_image;

        ViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once here and reused on every bind.
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}
