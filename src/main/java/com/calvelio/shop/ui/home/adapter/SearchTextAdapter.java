/*
 * Shows each search-history string as a chip from item_remember_rc. Binding only sets the chip's
 * text, and no click handling is set here.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

/**
 * Search history chips; a tap reports the list and the position through OnRvItemLister.
 */
public class SearchTextAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * The context passed in is the one later used to inflate each chip.
     */
    public SearchTextAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_remember_rc, parent, false));
    }

    /**
     * The stored string is shown unchanged, so a null item gives an empty chip.
     */
    @Override
    public void onBindView(BaseViewHolder holder, String item, int position) {
        ((TextView) holder.getView(R.id.search_item)).setText(item);
    }
}
