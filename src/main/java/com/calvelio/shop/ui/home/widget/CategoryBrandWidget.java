/*
 * Builds a brand picker in code: a three-column grid of brand chips above a row of two equal
 * buttons. Tapping a chip flips the click flag on its bean, so the choice lives in the adapter's
 * data list and both buttons read it from there. Reset clears every flag and redraws before
 * telling the listener; confirm gathers the ids of flagged brands and passes them on.
 */
package com.calvelio.shop.ui.home.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.ui.home.adapter.CategoryBrandAdapter;
import com.calvelio.shop.ui.sort.bean.GoodsBrandBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Brand filter popup content: brand chips that toggle, "重置" (clears the choice, then
 * onAllCloseListener) and "确定" (onCloseResetListener with the chosen brand ids).
 */
public class CategoryBrandWidget extends LinearLayout {

    private final CategoryBrandAdapter adapter;
    /**
     * May be null; then both buttons skip the callback, though reset still clears the chips.
     */
    private OnResetListener resetListener;

    public CategoryBrandWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        RecyclerView brandRc = new RecyclerView(context);
        brandRc.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new CategoryBrandAdapter(context);
        // The flag on the bean is the only record of the choice.
        adapter.setItemListener(bean -> bean.setClick(!bean.isClick()));
        brandRc.setAdapter(adapter);
        addView(brandRc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        TextView reset = button(context, "重置");
        reset.setOnClickListener(v -> {
            for (GoodsBrandBean.GoodsBrandVOSBean bean : adapter.getDataList()) {
                bean.setClick(false);
            }
            // Redraws the chips so cleared flags show; the listener is told afterwards, so no
            // brand is chosen when it runs.
            adapter.notifyDataSetChanged();
            if (resetListener != null) {
                resetListener.onAllCloseListener();
            }
        });
        TextView enter = button(context, "确定");
        enter.setOnClickListener(v -> {
            // Ids follow list order: brands 5, 8, 9 with 5 and 9 flagged give [5, 9]; with none
            // flagged an empty list is still passed.
            List<Integer> brandIds = new ArrayList<>();
            for (GoodsBrandBean.GoodsBrandVOSBean bean : adapter.getDataList()) {
                if (bean.isClick()) {
                    brandIds.add(bean.getBrandId());
                }
            }
            if (resetListener != null) {
                resetListener.onCloseResetListener(brandIds);
            }
        });
        // Zero width with weight 1 splits the row in half.
        buttons.addView(reset, new LayoutParams(0, 120, 1));
        buttons.addView(enter, new LayoutParams(0, 120, 1));
        addView(buttons);
    }

    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /** The brands shown; their click flags carry the choice. */
    public void setData(List<GoodsBrandBean.GoodsBrandVOSBean> brands) {
        adapter.setDataList(brands);
    }

    public void setResetListener(OnResetListener resetListener) {
        this.resetListener = resetListener;
    }

    public interface OnResetListener {
        void onCloseResetListener(List<Integer> brandIdList);

        void onAllCloseListener();
    }
}
