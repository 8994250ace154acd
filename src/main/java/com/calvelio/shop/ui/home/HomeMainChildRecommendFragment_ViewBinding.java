/*
 * Looks up the recommend list, refresh layout and back-to-top widget in a fragment's inflated
 * view, stores them in the fragment's fields and sends back-to-top clicks to the fragment's
 * onViewClicked, until unbind clears all of it.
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

public class HomeMainChildRecommendFragment_ViewBinding implements Unbinder {
    private RecommendFragment target;

    private View floatBackToTopView;

    public HomeMainChildRecommendFragment_ViewBinding(final RecommendFragment target, View source) {
        this.target = target;

        View view;
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", SwipeRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MyRefreshLayout.class);
        // The description names both the field and the handler, so the error raised for a missing
        // view says what needed it.
        view = Utils.findRequiredView(source, R.id.float_back_to_top, "field 'floatBackToTop' and method 'onViewClicked'");
        target.floatBackToTop = Utils.castView(view, R.id.float_back_to_top, "field 'floatBackToTop'", FloatAnimWidget.class);
        // Kept here because unbind nulls the fragment's field but still has to detach this
        // listener.
        floatBackToTopView = view;
        // Butter Knife's debouncing listener drops repeat clicks that arrive before the current
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RecommendFragment target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_list = null;
        target.refreshLayout = null;
        target.floatBackToTop = null;

        // Removing the listener drops the anonymous class, which still holds a reference to the
        // fragment.
        floatBackToTopView.setOnClickListener(null);
        floatBackToTopView = null;
    }
}
