package com.calvelio.shop.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Adapter base whose subclasses keep @BindView fields on the adapter itself: before each
 * covert the fields are bound (ButterKnife, else by reflection) to the row being converted.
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
        if (ButterKnife.bind(this, holder.itemView) == Unbinder.EMPTY) {
            bindFields(holder.itemView);
        }
        covert(holder, mList.get(position), position);
    }

    /** Without a generated _ViewBinding, fills the @BindView fields from the row directly. */
    private void bindFields(View row) {
        for (Class<?> c = getClass(); c != BaseRecycAdapter.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                BindView bind = field.getAnnotation(BindView.class);
                if (bind != null) {
                    try {
                        field.setAccessible(true);
                        field.set(this, row.findViewById(bind.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("Cannot bind " + field, e);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
