package com.calvelio.shop.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Adapter base whose subclasses keep @BindView fields on the adapter itself: before each
 * covert the fields are bound (by the subclass's _ViewBinding) to the row being converted.
 */
public abstract class BaseRecycAdapter<T> extends RecyclerView.Adapter<BViewHolder> {

    protected Context mContext;
    protected List<T> mList;

    public BaseRecycAdapter(Context mContext, List<T> mList) {
        this.mContext = mContext;
        this.mList = mList == null ? new ArrayList<>() : mList;
    }

    /** Layout of a row of the given view type. */
    protected abstract int getContentView(int viewType);

    protected abstract void covert(BViewHolder holder, T item, int position);

    @NonNull
    @Override
    public BViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BViewHolder(LayoutInflater.from(mContext).inflate(getContentView(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BViewHolder holder, int position) {
        ButterKnife.bind(this, holder.itemView);
        covert(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
