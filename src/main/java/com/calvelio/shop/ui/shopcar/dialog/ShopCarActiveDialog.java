/*
 * A bottom popup, built in code, where the user changes the activity of one cart goods. It lists
 * the goods' activities and preselects the current one. If the current activity has marketingType
 * 2 and has levels, it also lists the gifts of one level, chosen by giftLevel and reached. On
 * confirm it dismisses and passes the listener the selected activity and the ids of the gift beans
 * whose check flag is set. The gift check flags live on the gift beans themselves, so picking a
 * gift changes those shared objects directly.
 */
package com.calvelio.shop.ui.shopcar.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.ui.shopcar.adapter.ShopCarChangeActiveDialogAdapter;
import com.calvelio.shop.ui.shopcar.adapter.ShopCarChangeGiftDialogAdapter;
import com.calvelio.shop.ui.shopcar.bean.DevanningGoodsInfoBean;
import com.calvelio.shop.ui.shopcar.bean.MarketingBean;
import com.calvelio.shop.ui.shopcar.bean.MarketingFullGiftLevelBean;
import com.calvelio.shop.util.UIUtil;
import com.lxj.xpopup.core.BottomPopupView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Change the activity a cart goods joins ("修改促销"); when its current activity gives gifts, the
 * gifts of the level the goods reach can be picked as well.
 */
public class ShopCarActiveDialog extends BottomPopupView {

    /**
     * The goods being edited; its buy count and market price decide which gift level counts as
     * reached.
     */
    private final DevanningGoodsInfoBean goods;
    /**
     * The activity the goods are in now, or null; giftLevel and reached read its type, subType and
     * levels.
     */
    private final MarketingBean current;
    /**
     * Called on every confirm and never checked for null, so callers must pass one.
     */
    private final OnActiveSelectedListener listener;

    public ShopCarActiveDialog(Context context, DevanningGoodsInfoBean goods, MarketingBean current, OnActiveSelectedListener listener) {
        super(context);
        this.goods = goods;
        this.current = current;
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        int pad = (int) UIUtil.dp2px(context, 12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        root.addView(title("修改促销"));
        // A null list becomes an empty one; the confirm handler later indexes this same list with
        // the adapter's position, so both must use this instance.
        List<MarketingBean> actives = goods.getMarketingBeans() == null ? new ArrayList<>() : goods.getMarketingBeans();
        ShopCarChangeActiveDialogAdapter activeAdapter = new ShopCarChangeActiveDialogAdapter(context, actives);
        root.addView(list(activeAdapter));
        if (current != null) {
            activeAdapter.setOriginMarketBean(current);
        }
        // Stays empty when there is no gift level, so confirm then reports an empty giftIds list.
        List<MarketingFullGiftLevelBean.MarketingFullGiftDetailBean> gifts = new ArrayList<>();
        MarketingFullGiftLevelBean level = giftLevel();
        if (level != null && level.getFullGiftDetailList() != null) {
            gifts.addAll(level.getFullGiftDetailList());
            // A giftType of 1 means one gift is picked; any other value shows the gifts in
            // select-all mode.
            boolean selectOne = level.getGiftType() == 1;
            ShopCarChangeGiftDialogAdapter giftAdapter = new ShopCarChangeGiftDialogAdapter(context, gifts,
                    selectOne ? ShopCarChangeGiftDialogAdapter.TYPE_SELECT_ONE : ShopCarChangeGiftDialogAdapter.TYPE_SELECT_ALL,
                    level.getFullAmount(), reached(level));
            // A tap checks the tapped gift and clears every other one, so at most one gift is
            // checked after any tap, whichever mode the adapter uses.
            giftAdapter.setListener((position, bean) -> {
                for (MarketingFullGiftLevelBean.MarketingFullGiftDetailBean gift : gifts) {
                    gift.getGiftGoodsInfoVO().setCheck(gift == bean);
                }
                giftAdapter.notifyDataSetChanged();
            });
            root.addView(title(selectOne ? "选择赠品（任选1件）" : "赠品"));
            root.addView(list(giftAdapter));
        }
        TextView ok = title("确定");
        ok.setGravity(Gravity.CENTER);
        ok.setTextColor(Color.WHITE);
        ok.setBackgroundColor(Color.parseColor("#B30D19"));
        ok.setOnClickListener(v -> {
            dismiss();
            // A negative position means no activity is selected, which becomes a null chosen.
            int position = activeAdapter.getSelectPosition();
            MarketingBean chosen = position < 0 ? null : actives.get(position);
            List<String> giftIds = new ArrayList<>();
            // Only gifts that have an info object and are checked are reported; the order follows
            // the level's gift list.
            for (MarketingFullGiftLevelBean.MarketingFullGiftDetailBean gift : gifts) {
                if (gift.getGiftGoodsInfoVO() != null && gift.getGiftGoodsInfoVO().isCheck()) {
                    giftIds.add(gift.getGiftGoodsInfoVO().getGoodsInfoId());
                }
            }
            listener.onSelected(chosen, giftIds);
        });
        root.addView(ok);
        addView(root);
    }

    /**
     * The highest gift level of the current activity the goods reach, else its first level.
     */
    private MarketingFullGiftLevelBean giftLevel() {
        // Returns null unless there is a current activity of marketingType 2 with at least one
        // level.
        if (current == null || current.getMarketingType() != 2 || current.getMarketingFullGiftLevels() == null
                || current.getMarketingFullGiftLevels().isEmpty()) {
            return null;
        }
        // Falls back to the first level, so its gifts are still shown when the goods reach no
        // level.
        MarketingFullGiftLevelBean found = current.getMarketingFullGiftLevels().get(0);
        // Every level is scanned and the last reached one in list order wins. For example, with
        // levels at 100 and 200 and goods worth 150, the 100 level is kept.
        for (MarketingFullGiftLevelBean level : current.getMarketingFullGiftLevels()) {
            if (reached(level)) {
                found = level;
            }
        }
        return found;
    }

    /** subType 5 counts pieces, the others the amount. */
    private boolean reached(MarketingFullGiftLevelBean level) {
        // Expects current to be non-null, which holds because it is only reached through
        // giftLevel's level. For subType 5 the buy count is compared with fullCount.
        if (current.getSubType() == 5) {
            return goods.getBuyCount() >= level.getFullCount();
        }
        // A missing market price counts as zero, so an amount level above zero is then never
        // reached.
        BigDecimal price = goods.getMarketPrice() == null ? BigDecimal.ZERO : goods.getMarketPrice();
        // Amount is price × count, compared as a double. For example, 12.50 × 8 = 100.00 reaches a
        // fullAmount of 100.
        return price.multiply(BigDecimal.valueOf(goods.getBuyCount())).doubleValue() >= level.getFullAmount();
    }

    /**
     * Used for the section headings and for the confirm button, which then gets its own colours
     * and centring.
     */
    private TextView title(String text) {
        TextView view = new TextView(getContext());
        int pad = (int) UIUtil.dp2px(getContext(), 10);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextSize(15);
        view.setTextColor(Color.parseColor("#333333"));
        return view;
    }

    /**
     * Each list gets its own vertical RecyclerView around the given adapter.
     */
    private View list(RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public interface OnActiveSelectedListener {
        /** chosen is null when no activity is selected; giftIds are the picked gifts. */
        void onSelected(MarketingBean chosen, List<String> giftIds);
    }
}
