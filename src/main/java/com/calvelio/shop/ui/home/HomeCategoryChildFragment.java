package com.calvelio.shop.ui.home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelio.shop.ui.common.MyRefreshLayout;

/**
 * A home category tab with a discount head (HomeCategoryChildFragment_ViewBinding binds it): the
 * category goods list of HomeChildFragment plus its own refresh layout and discount pictures.
 */
public class HomeCategoryChildFragment extends HomeChildFragment {
    MyRefreshLayout rf_refresh_layout;
    ImageView imgDiscountOne;
    ImageView imgDiscountTwo;
    LinearLayout top_head;
    TextView tv_discount;
}
