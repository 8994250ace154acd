/*
 * Binds the order-commit activity's views, found under a root view, onto the activity's fields,
 * and sends clicks from the submit text and the address row to the activity's onViewClicked. The
 * constructor does every lookup at once, and a required view missing from the layout makes Utils
 * throw during construction. The binding keeps the target and the two clickable views so that
 * unbind can clear every bound field, detach both listeners and reject a second call.
 */
package com.calvelio.shop.ui.order.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvelio.shop.R;
import com.calvelio.shop.view.titlebar.CommonTitleBar;

public class CommitOrder1AllActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks bindings that have already been cleared.
     */
    private CommitOrder1AllActivity target;

    /**
     * Kept only so unbind can detach the click listeners from the submit view and the address
     * view.
     */
    private View view7f0a01be;
    private View view7f0a058b;

    public CommitOrder1AllActivity_ViewBinding(CommitOrder1AllActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CommitOrder1AllActivity_ViewBinding(final CommitOrder1AllActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.top_show_view = Utils.findRequiredView(source, R.id.top_show_view, "field 'top_show_view'");
        target.tv_paisong = Utils.findRequiredViewAsType(source, R.id.tv_paisong, "field 'tv_paisong'", TextView.class);


        target.order_coupon_money = Utils.findRequiredViewAsType(source, R.id.order_coupon_money, "field 'order_coupon_money'", TextView.class);
        target.order_address = Utils.findRequiredViewAsType(source, R.id.order_address, "field 'order_address'", TextView.class);
        target.order_goods_num = Utils.findRequiredViewAsType(source, R.id.order_goods_num, "field 'order_goods_num'", TextView.class);
        target.shops_name_tv = Utils.findRequiredViewAsType(source, R.id.shops_name_tv, "field 'shops_name_tv'", TextView.class);
        target.orderPeopleNameAndPhone = Utils.findRequiredViewAsType(source, R.id.order_people_name_and_phone, "field 'orderPeopleNameAndPhone'", TextView.class);
        target.tv_jiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tv_jiage'", TextView.class);
        target.order_goods_all_money = Utils.findRequiredViewAsType(source, R.id.order_goods_all_money, "field 'order_goods_all_money'", TextView.class);
        target.order_final_money = Utils.findRequiredViewAsType(source, R.id.order_final_money, "field 'order_final_money'", TextView.class);
        target.order_all_money = Utils.findRequiredViewAsType(source, R.id.order_all_money, "field 'order_all_money'", TextView.class);
        // A view that needs both a field and a listener is looked up once, then cast and stored,
        // and its description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.commit_oeder_tv, "field 'commit_oeder_tv' and method 'onViewClicked'");
        target.commit_oeder_tv = Utils.castView(view, R.id.commit_oeder_tv, "field 'commit_oeder_tv'", TextView.class);
        view7f0a01be = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled, so a fast double tap gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same method with the clicked view, so the activity has
                // to tell the submit view and the address row apart from that argument.
                target.onViewClicked(v);
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);

        target.tv_deliveryRemark = Utils.findRequiredViewAsType(source, R.id.tv_deliveryRemark, "field 'tv_deliveryRemark'", TextView.class);
        target.order_transport_money = Utils.findRequiredViewAsType(source, R.id.order_transport_money, "field 'order_transport_money'", TextView.class);
        target.tv_delivery_hint = Utils.findRequiredViewAsType(source, R.id.tv_delivery_hint, "field 'tv_delivery_hint'", TextView.class);
        // Same lookup, cast and listener pattern as the submit view, here for the address row.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onViewClicked'");
        target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
        view7f0a058b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcv_ziti = Utils.findRequiredViewAsType(source, R.id.rcv_ziti, "field 'rcv_ziti'", RecyclerView.class);
        target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CommitOrder1AllActivity target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from keeping references to the views after unbind.
        target.titleBar = null;
        target.top_show_view = null;
        target.tv_paisong = null;


        target.order_coupon_money = null;
        target.order_address = null;
        target.order_goods_num = null;
        target.shops_name_tv = null;
        target.orderPeopleNameAndPhone = null;
        target.tv_jiage = null;
        target.order_goods_all_money = null;
        target.order_final_money = null;
        target.order_all_money = null;
        target.commit_oeder_tv = null;

        target.recyclerView = null;
        target.recyclerView1 = null;

        target.tv_deliveryRemark = null;
        target.order_transport_money = null;
        target.tv_delivery_hint = null;
        target.ll_address = null;
        target.rcv_ziti = null;
        target.rl_address = null;

        // Detaching the listeners stops the views from holding the anonymous listeners, which
        // capture the activity.
        view7f0a01be.setOnClickListener(null);
        view7f0a01be = null;
        view7f0a058b.setOnClickListener(null);
        view7f0a058b = null;
    }
}
