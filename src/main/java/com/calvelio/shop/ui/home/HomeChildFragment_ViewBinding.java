/*
 * Connects HomeChildFragment's fields to views of its inflated layout. The constructor looks up
 * the back-to-top widget, the refresh layout and the list by id, casting each to its type, and
 * sends the widget's clicks to onViewClicked. unbind clears those fields and the click listener,
 * and it may run only once per binding.
 */
package com.calvelio.shop.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.common.MyRefreshLayout;
import com.calvelio.shop.view.FloatAnimWidget;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * ButterKnife binding of HomeChildFragment, written in the generated form (no annotation processor
 * runs in this build).
 */
public class HomeChildFragment_ViewBinding implements Unbinder {
    private HomeChildFragment target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View viewFloatBackToTop;

    public HomeChildFragment_ViewBinding(final HomeChildFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and this text names the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.float_back_to_top, "field 'floatBackToTop' and method 'onViewClicked'");
        target.floatBackToTop = Utils.castView(view, R.id.float_back_to_top, "field 'floatBackToTop'", FloatAnimWidget.class);
        viewFloatBackToTop = view;
        // The debouncing listener suppresses clicks that come in quick succession, so rapid taps
        // call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MyRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeChildFragment target = this.target;
        // A second unbind throws instead of clearing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.floatBackToTop = null;
        target.refreshLayout = null;
        target.rv_list = null;

        viewFloatBackToTop.setOnClickListener(null);
        viewFloatBackToTop = null;
    }
}
