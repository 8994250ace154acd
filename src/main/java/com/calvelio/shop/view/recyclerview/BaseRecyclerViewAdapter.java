package com.calvelio.shop.view.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base: subclasses create holders and bind one item; a tap on a row reports the
 * whole list and the position to the OnRvItemLister.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context context;
    public List<T> dataList = new ArrayList<>();
    protected OnRvItemLister onRvItemLister;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public BaseRecyclerViewAdapter(Context context, List<T> list) {
        this.context = context;
        this.dataList = list == null ? new ArrayList<>() : list;
    }

    public abstract BaseViewHolder onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(BaseViewHolder holder, T item, int position);

    /** Replaces the rows (null empties the list) and refreshes. */
    public void setDataList(List<T> list) {
        dataList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setOnRvItemLister(OnRvItemLister onRvItemLister) {
        this.onRvItemLister = onRvItemLister;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateView(parent, viewType);
    }

    /** Sets the row tap first, so a subclass may replace it in onBindView. */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRvItemLister != null) {
                    onRvItemLister.setOnRvItem(v, dataList, position);
                }
            }
        });
        onBindView(holder, dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /** Row tap: the view, the adapter's data (its list) and the position. */
    public interface OnRvItemLister<D> {
        void setOnRvItem(View view, D data, int position);
    }
}
