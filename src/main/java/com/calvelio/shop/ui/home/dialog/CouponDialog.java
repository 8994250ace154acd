/*
 * Builds a bottom sheet listing coupons in code when the popup is created. setData supplies the
 * rows and must come before onCreate, because rows are built once from the list held at that
 * moment; the listener is read at tap time. Each row shows the amount and threshold, and its
 * button dismisses the sheet and then reports the row index, the coupon and whether it was already
 * fetched.
 */
package com.calvelio.shop.ui.home.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvelio.shop.ui.mine.Bean.CouponsCenterBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupons of a goods: amount and rule per row, with "立即领取" for a coupon not yet taken and
 * "立即使用" for one the user has; a tap reports the row and closes the sheet.
 */
public class CouponDialog extends BottomPopupView {

    private List<CouponsCenterBean.CouponViewsBean.ContentBean> data = new ArrayList<>();
    private GetCouponListener getCouponListener;

    public CouponDialog(Context context) {
        super(context);
    }

    public void setData(List<CouponsCenterBean.CouponViewsBean.ContentBean> data) {
        // A null list becomes empty, so onCreate draws only the title instead of failing in the
        // loop.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setGetCouponListener(GetCouponListener getCouponListener) {
        this.getCouponListener = getCouponListener;
    }

    @Override
    protected void onCreate() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        list.setPadding(30, 30, 30, 30);
        TextView title = new TextView(getContext());
        title.setText("优惠券");
        title.setTextSize(17);
        list.addView(title);
        for (int i = 0; i < data.size(); i++) {
            // Final copies give each click lambda its own row index and coupon.
            final int position = i;
            final CouponsCenterBean.CouponViewsBean.ContentBean bean = data.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setPadding(0, 24, 0, 24);
            TextView info = new TextView(getContext());
            // fullBuyType 0 shows 无门槛; any other value shows 满 plus fullBuyPrice, for example
            // denomination 10, type 1 and price 100 give ¥10  满100可用.
            info.setText("¥" + bean.getDenomination() + "  "
                    + (bean.getFullBuyType() == 0 ? "无门槛" : "满" + bean.getFullBuyPrice() + "可用"));
            row.addView(info, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView button = new TextView(getContext());
            // The label and the isUse argument both come from hasFetched, so a fetched coupon
            // reports true and an unfetched one false.
            button.setText(bean.isHasFetched() ? "立即使用" : "立即领取");
            button.setTextColor(Color.parseColor("#B30D19"));
            button.setOnClickListener(v -> {
                // The sheet closes before the listener runs, whatever the listener then does.
                dismiss();
                if (getCouponListener != null) {
                    getCouponListener.getCouponListener(position, bean, bean.isHasFetched());
                }
            });
            row.addView(button);
            list.addView(row);
        }
        // Rows sit inside a ScrollView so a long list scrolls within the sheet.
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(list);
        addView(scrollView);
    }

    /**
     * selected is the row's index in the list given to setData, and isUse repeats that coupon's
     * hasFetched flag.
     */
    public interface GetCouponListener {
        void getCouponListener(int selected, CouponsCenterBean.CouponViewsBean.ContentBean contentBean, boolean isUse);
    }
}
