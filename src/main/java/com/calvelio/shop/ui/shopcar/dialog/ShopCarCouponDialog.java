/*
 * A bottom popup with two coupon sections built in code. The claimable section is always shown,
 * and its adapter forwards item taps to the given listener. The held section appears only when the
 * sent list is non-empty. The claimable adapter is kept in a field so setClaimable can replace its
 * rows while the popup is open. Before onCreate has run that field is null and setClaimable does
 * nothing. The popup's height is capped at 70% of the screen.
 */
package com.calvelio.shop.ui.shopcar.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.ui.mine.Bean.CouponsCenterBean;
import com.calvelio.shop.ui.shopcar.adapter.ShopCarCouponCenterDialogAdapter;
import com.calvelio.shop.ui.shopcar.adapter.ShopCarCouponDialogBottomAdapter;
import com.calvelio.shop.ui.shopcar.bean.SendCouponsBean;
import com.calvelio.shop.util.UIUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * Coupons of the cart: those that can be claimed now ("立即领取" goes to the listener) and
 * those already given to the user.
 */
public class ShopCarCouponDialog extends BottomPopupView {

    private final List<CouponsCenterBean.CouponViewsBean.ContentBean> claimable;
    private final List<SendCouponsBean.CouponsBean> sent;
    /**
     * Handed to the claimable adapter; the popup itself does not handle taps.
     */
    private final ShopCarCouponDialogBottomAdapter.OnItemClickListener listener;
    /**
     * Null until onCreate; it lets setClaimable reach the adapter that is on screen.
     */
    private ShopCarCouponDialogBottomAdapter claimAdapter;

    public ShopCarCouponDialog(Context context, List<CouponsCenterBean.CouponViewsBean.ContentBean> claimable,
                               List<SendCouponsBean.CouponsBean> sent, ShopCarCouponDialogBottomAdapter.OnItemClickListener listener) {
        super(context);
        this.claimable = claimable;
        this.sent = sent;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(title("可领优惠券"));
        claimAdapter = new ShopCarCouponDialogBottomAdapter(context);
        claimAdapter.setListener(listener);
        root.addView(list(claimAdapter));
        // The heading and list are added even for an empty claimable list; the held section below
        // is the one that can be skipped.
        claimAdapter.setDataList(claimable);
        // Skipped for a null or empty list, so no empty heading is shown.
        if (sent != null && !sent.isEmpty()) {
            root.addView(title("已有优惠券"));
            ShopCarCouponCenterDialogAdapter sentAdapter = new ShopCarCouponCenterDialogAdapter(context);
            root.addView(list(sentAdapter));
            sentAdapter.setDataList(sent);
        }
        addView(root);
    }

    /**
     * Shows the claimable coupons again, e.g. after one was claimed.
     */
    public void setClaimable(List<CouponsCenterBean.CouponViewsBean.ContentBean> list) {
        // Calls before the popup is built are dropped, not queued.
        if (claimAdapter != null) {
            claimAdapter.setDataList(list);
        }
    }

    @Override
    protected int getMaxHeight() {
        // For example, a screen 2000 px high gives a limit of 1400 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    private TextView title(String text) {
        TextView view = new TextView(getContext());
        int pad = (int) UIUtil.dp2px(getContext(), 12);
        // The bottom padding is half the rest, so a heading sits close to its list.
        view.setPadding(pad, pad, pad, pad / 2);
        view.setText(text);
        view.setTextSize(15);
        view.setTextColor(Color.parseColor("#333333"));
        return view;
    }

    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
