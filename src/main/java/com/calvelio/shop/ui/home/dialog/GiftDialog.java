/*
 * Bottom popup that shows a goods' marketing labels as rows of GoodsActiveNewAdapter and gives
 * that adapter the gifts of all full-gift levels as one flat list. setData should run before
 * onCreate builds the view, because onCreate hands the labels and gifts it finds at that moment to
 * the adapter. The tap handler reads getCouponListener when a row is tapped, so the listener can
 * be set any time before then.
 */
package com.calvelio.shop.ui.home.dialog;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.ui.home.adapter.GoodsActiveNewAdapter;
import com.calvelio.shop.ui.home.bean.GiftBean;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotions of a goods (GoodsActiveNewAdapter rows, the full-gift row listing the gifts of
 * its levels); a tap on a row reports its type and label so the caller opens its rules.
 */
public class GiftDialog extends BottomPopupView {

    /**
     * Replaced as a whole by setData; never null after setData, which turns a null argument into
     * an empty list.
     */
    private List<GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean> labels = new ArrayList<>();
    /**
     * Final and refilled in place by setData, so this one list is what onCreate passes to the
     * adapter.
     */
    private final List<GiftBean.GiftListBean> gifts = new ArrayList<>();
    private GetCouponListener getCouponListener;

    public GiftDialog(Context context) {
        super(context);
    }

    public void setData(List<GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean> labels, List<GiftBean.LevelListBean> levels) {
        // A non-null list is kept by reference, not copied.
        this.labels = labels == null ? new ArrayList<>() : labels;
        // Clearing first stops repeated setData calls from piling up gifts from earlier calls.
        gifts.clear();
        if (levels != null) {
            for (GiftBean.LevelListBean level : levels) {
                // Levels without details and details without a gift bean are skipped; e.g. levels
                // with details [g1, null] and [g2] give gifts [g1, g2] in level order.
                if (level.getFullGiftDetailList() == null) {
                    continue;
                }
                for (GiftBean.LevelListBean.FullGiftDetailListBean detail : level.getFullGiftDetailList()) {
                    if (detail.getGiftListBean() != null) {
                        gifts.add(detail.getGiftListBean());
                    }
                }
            }
        }
    }

    public void setGetCouponListener(GetCouponListener getCouponListener) {
        this.getCouponListener = getCouponListener;
    }

    @Override
    protected void onCreate() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Raw pixels, so the padding looks different on screens of different density.
        root.setPadding(30, 30, 30, 30);
        TextView title = new TextView(getContext());
        title.setText("促销活动");
        title.setTextSize(17);
        root.addView(title);
        RecyclerView activeRc = new RecyclerView(getContext());
        activeRc.setLayoutManager(new LinearLayoutManager(getContext()));
        GoodsActiveNewAdapter adapter = new GoodsActiveNewAdapter(getContext());
        adapter.setGiftData(gifts);
        // The row position indexes labels, the same list given to setDataList, so row n reports
        // labels[n] and its marketing type; the popup closes before the listener runs.
        adapter.setOnRvItemLister((view, data, position) -> {
            dismiss();
            if (getCouponListener != null) {
                getCouponListener.getCouponListener(labels.get(position).getMarketingType(), labels.get(position));
            }
        });
        adapter.setDataList(labels);
        activeRc.setAdapter(adapter);
        root.addView(activeRc);
        addView(root);
    }

    public interface GetCouponListener {
        void getCouponListener(int marketingType, GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean marketingLabelsBean);
    }
}
