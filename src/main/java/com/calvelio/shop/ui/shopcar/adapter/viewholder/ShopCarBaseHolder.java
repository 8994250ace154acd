package com.calvelio.shop.ui.shopcar.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the cart row holders.
 */
public abstract class ShopCarBaseHolder extends RecyclerView.ViewHolder {

    public ShopCarBaseHolder(View itemView) {
        super(itemView);
    }

    /**
     * Shows the row for the cart's edit mode (true) or its normal mode.
     */
    public abstract void showItem(boolean isEdit);
}
