package com.calvelio.shop.view.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of BaseRecycAdapter; the adapter binds its own views into the row.
 */
public class BViewHolder extends RecyclerView.ViewHolder {

    public BViewHolder(View itemView) {
        super(itemView);
    }

    /** The row view. */
    public View getView() {
        return itemView;
    }
}
