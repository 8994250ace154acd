/*
 * Connects HomeCategoryChildFragment's view fields to views found under a given root view and
 * sends clicks on three of those views to the fragment's onViewClicked. The constructor looks up
 * each view by resource id and fails at once if a view is missing or has the wrong type. It keeps
 * its own references to the clickable views so that unbind can detach their listeners. After
 * construction, unbind works once: it clears the fragment's fields and the listeners, and a second
 * call throws.
 */
package com.calvelio.shop.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.common.MyRefreshLayout;
import com.calvelio.shop.view.FloatAnimWidget;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HomeCategoryChildFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value means the bindings are already
     * cleared.
     */
    private HomeCategoryChildFragment target;

    private View viewFloatBackToTop;

    /**
     * Clickable views are held here apart from the fragment's fields, so unbind can remove their
     * listeners even for select_brand and to_discounts, which have no fragment field.
     */
    private View viewSelectBrand;

    private View viewToDiscounts;

    public HomeCategoryChildFragment_ViewBinding(final HomeCategoryChildFragment target, View source) {
        this.target = target;

        View view;
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", SwipeRecyclerView.class);
        target.rf_refresh_layout = Utils.findRequiredViewAsType(source, R.id.rf_refresh_layout, "field 'rf_refresh_layout'", MyRefreshLayout.class);
        // This view backs both a field and a click handler, so it is looked up once and then cast.
        // The description string names both for the error message.
        view = Utils.findRequiredView(source, R.id.float_back_to_top, "field 'floatBackToTop' and method 'onViewClicked'");
        target.floatBackToTop = Utils.castView(view, R.id.float_back_to_top, "field 'floatBackToTop'", FloatAnimWidget.class);
        viewFloatBackToTop = view;
        // DebouncingOnClickListener drops clicks that come before it re-enables itself, so rapid
        // taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three clickable views share onViewClicked, so the fragment has to tell them
                // apart by the clicked view's id.
                target.onViewClicked(clicked);
            }
        });
        target.imgDiscountOne = Utils.findRequiredViewAsType(source, R.id.img_discount_one, "field 'imgDiscountOne'", ImageView.class);
        target.imgDiscountTwo = Utils.findRequiredViewAsType(source, R.id.img_discount_two, "field 'imgDiscountTwo'", ImageView.class);
        target.top_head = Utils.findRequiredViewAsType(source, R.id.top_head, "field 'top_head'", LinearLayout.class);
        target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.to_discounts, "method 'onViewClicked'");
        viewToDiscounts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_brand, "method 'onViewClicked'");
        viewSelectBrand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeCategoryChildFragment target = this.target;
        // A second unbind fails here with a clear message rather than with a NullPointerException
        // on the cleared view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_list = null;
        target.rf_refresh_layout = null;
        target.floatBackToTop = null;
        target.imgDiscountOne = null;
        target.imgDiscountTwo = null;
        target.top_head = null;
        target.tv_discount = null;

        // Each anonymous listener captured target, so removing the listeners drops their hold on
        // the fragment.
        viewFloatBackToTop.setOnClickListener(null);
        viewFloatBackToTop = null;
        viewToDiscounts.setOnClickListener(null);
        viewToDiscounts = null;
        viewSelectBrand.setOnClickListener(null);
        viewSelectBrand = null;
    }
}
