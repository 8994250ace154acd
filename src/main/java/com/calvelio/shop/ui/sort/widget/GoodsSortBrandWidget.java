/*
 * Builds the brand filter in code: a three-column grid of brand chips above a row of two buttons.
 * Tapping a chip only flips that bean's click flag. Nothing is posted until onViewClicked is
 * called with one of the buttons, and it reads the flags back from the adapter's list.
 */
package com.calvelio.shop.ui.sort.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.adapter.SearchGoodsAdapter;
import com.calvelio.shop.ui.sort.bean.GoodsBrandBean;
import com.calvelio.shop.ui.sort.event.SortConditionsChangeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Brand filter of the sort screens: brand chips that toggle, a reset and a confirm button. Both
 * buttons post SortConditionsChangeEvent mode 4 with the chosen brand ids (none after reset).
 */
public class GoodsSortBrandWidget extends LinearLayout {

    /**
     * Used only after ButterKnife.bind in the constructor, so the list gets its brand_rc id before
     * the bind.
     */
    RecyclerView brandRc;
    private final SearchGoodsAdapter adapter;

    public GoodsSortBrandWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
        RecyclerView rc = new RecyclerView(context);
        rc.setId(R.id.brand_rc);
        addView(rc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        // Each button has width 0 and weight 1, so the two split the row evenly; 120 is the height
        // in pixels.
        buttons.addView(button(context, R.id.reset_condition_tv, "重置"), new LayoutParams(0, 120, 1));
        buttons.addView(button(context, R.id.enter_condition_tv, "确定"), new LayoutParams(0, 120, 1));
        addView(buttons);
        ButterKnife.bind(this);
        brandRc.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new SearchGoodsAdapter(context);
        // The toggle touches only the bean, and the chosen set is read back from these beans in
        // onViewClicked.
        adapter.setItemListener(bean -> bean.setClick(!bean.isClick()));
        brandRc.setAdapter(adapter);
    }

    private static TextView button(Context context, int id, String text) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void setData(List<GoodsBrandBean.GoodsBrandVOSBean> brands) {
        adapter.setDataList(brands);
    }

    /**
     * The reset button clears every flag and posts an empty list. Any other view posts the ids of
     * the selected brands in list order: brands 1 (selected), 2 and 3 (selected) give [1, 3].
     * notifyDataSetChanged then redraws the chips, so cleared flags show after a reset.
     */
    public void onViewClicked(View view) {
        List<Integer> brandIds = new ArrayList<>();
        for (GoodsBrandBean.GoodsBrandVOSBean bean : adapter.getDataList()) {
            if (view.getId() == R.id.reset_condition_tv) {
                bean.setClick(false);
            } else if (bean.isClick()) {
                brandIds.add(bean.getBrandId());
            }
        }
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new SortConditionsChangeEvent(4, brandIds));
    }
}
