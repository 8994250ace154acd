package com.calvelio.shop.ui.common;

import android.view.View;

/**
 * Clicks on child views of a list row: up to three kinds per adapter, each with the clicked view,
 * the row's bean and its position.
 */
public interface RecycleViewItemChlidClickListener<T> {

    void setChlidClickListener_1(View view, T bean, int position);

    void setChlidClickListener_2(View view, T bean, int position);

    void setChlidClickListener_3(View view, T bean, int position);
}
