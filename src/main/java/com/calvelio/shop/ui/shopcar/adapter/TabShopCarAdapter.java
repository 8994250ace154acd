/*
 * Shows the cart as one flat list of ShopCarRecyclerBean rows, and each row's type picks one of
 * five holders: the loose group, the box group, the invalid block, a store head built in code, or
 * a plain goods widget for any other type. setData copies the rows and writes the two group
 * select-all flags onto every row. openGroup and setEdit change shared state, then redraw the
 * whole list. Taps from the widgets and the store heads go to the single listener passed in.
 * Whether the invalid block is folded is read from its first row's expand flag each time a row is
 * bound.
 */
package com.calvelio.shop.ui.shopcar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.shopcar.adapter.viewholder.ShopCarBaseHolder;
import com.calvelio.shop.ui.shopcar.adapter.viewholder.ShopCarBrokenLotViewHolder;
import com.calvelio.shop.ui.shopcar.adapter.viewholder.ShopCarDevanningViewHolder;
import com.calvelio.shop.ui.shopcar.adapter.viewholder.ShopCarInvalidViewHolder;
import com.calvelio.shop.ui.shopcar.bean.DevanningGoodsInfoBean;
import com.calvelio.shop.ui.shopcar.bean.MarketingBean;
import com.calvelio.shop.ui.shopcar.bean.ShopCarRecyclerBean;
import com.calvelio.shop.ui.shopcar.widget.ShopCarItemValidWidget;
import com.calvelio.shop.util.UIUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart rows: per store a head row (type 10: select the store, its promotions), goods sold
 * loose (type 2) and by the box (type 6) in foldable groups, other goods one by one, and the
 * invalid goods (type 3) in a foldable block at the end.
 */
public class TabShopCarAdapter extends RecyclerView.Adapter<ShopCarBaseHolder> {

    /**
     * These values are compared with ShopCarRecyclerBean.getType and also serve as view types.
     */
    public static final int TYPE_BROKEN_LOT = 2;
    public static final int TYPE_INVALID = 3;
    public static final int TYPE_DEVANNING = 6;
    public static final int TYPE_STORE = 10;
    /**
     * Any row type other than the four above maps here, and 0 differs from each of them.
     */
    private static final int VIEW_VALID = 0;

    private final Context context;
    private final OnItemClickListener listener;
    /**
     * The adapter owns this list. getData hands out the live list, so changes made through it show
     * only after a notify call.
     */
    private final List<ShopCarRecyclerBean> dataList = new ArrayList<>();
    /**
     * Holders get this value only through showItem when they are bound.
     */
    private boolean isEdit;

    public TabShopCarAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the rows; each group's select-all box follows whether all its goods are selected.
     */
    public void setData(List<ShopCarRecyclerBean> list) {
        dataList.clear();
        // A null list leaves the cart empty.
        if (list != null) {
            dataList.addAll(list);
        }
        // Both flags are worked out over the whole list before any row is changed, and the same
        // two values go on every row, store and invalid rows included. For example, loose rows
        // with isCheck 1 and 0 give brokenLotAll false, and no box rows give devanningAll false.
        boolean brokenLotAll = isAllChecked(TYPE_BROKEN_LOT);
        boolean devanningAll = isAllChecked(TYPE_DEVANNING);
        for (ShopCarRecyclerBean bean : dataList) {
            bean.setBrokenLostSelectAll(brokenLotAll);
            bean.setDevanningSelectAll(devanningAll);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true only when at least one row of the type has goods info and each such row has
     * isCheck 1. Rows without goods info are skipped, and any other isCheck value, such as 0 or 2,
     * gives false.
     */
    private boolean isAllChecked(int type) {
        boolean any = false;
        for (ShopCarRecyclerBean bean : dataList) {
            if (bean.getType() == type && bean.getGoodsInfoBean() != null) {
                any = true;
                if (bean.getGoodsInfoBean().getIsCheck() != 1) {
                    return false;
                }
            }
        }
        return any;
    }

    public List<ShopCarRecyclerBean> getData() {
        return dataList;
    }

    /**
     * Opens or folds the group of the given row.
     */
    public void openGroup(ShopCarRecyclerBean item, boolean open) {
        for (ShopCarRecyclerBean bean : dataList) {
            // Matching is on type alone, so every row sharing the item's type opens or folds
            // together.
            if (bean.getType() == item.getType()) {
                bean.setOpenItem(open);
            }
        }
        notifyDataSetChanged();
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Edit mode reaches the holders only through showItem in onBindViewHolder, so every row
        // has to be bound again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int type = dataList.get(position).getType();
        // For example, type 10 stays 10, while types 1 or 5 become VIEW_VALID (0).
        return type == TYPE_BROKEN_LOT || type == TYPE_DEVANNING || type == TYPE_INVALID || type == TYPE_STORE ? type : VIEW_VALID;
    }

    @NonNull
    @Override
    public ShopCarBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_BROKEN_LOT:
                // Both groups inflate the same layout. The holder class and the title set in
                // onBindViewHolder are what tell them apart.
                return new ShopCarBrokenLotViewHolder(inflater.inflate(R.layout.item_shop_car_group, parent, false), context, listener);
            case TYPE_DEVANNING:
                return new ShopCarDevanningViewHolder(inflater.inflate(R.layout.item_shop_car_group, parent, false), context, listener);
            case TYPE_INVALID:
                return new ShopCarInvalidViewHolder(inflater.inflate(R.layout.item_shop_car_invalid, parent, false), context, listener);
            case TYPE_STORE:
                // The store head has no layout file; StoreViewHolder builds its views in code.
                return new StoreViewHolder(context);
            default:
                ShopCarItemValidWidget widget = new ShopCarItemValidWidget(context);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = (int) UIUtil.dp2px(context, 10);
                // With margin at 10dp, this gives 10dp on each side, 5dp on top and none at the
                // bottom.
                params.setMargins(margin, margin / 2, margin, 0);
                widget.setLayoutParams(params);
                widget.setBackgroundColor(0xFFFFFFFF);
                return new ValidViewHolder(widget);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ShopCarBaseHolder holder, int position) {
        // Holders are told apart by class, and the group titles are set again on every bind
        // because both groups share one layout.
        ShopCarRecyclerBean item = dataList.get(position);
        if (holder instanceof ShopCarBrokenLotViewHolder) {
            ((ShopCarBrokenLotViewHolder) holder).bindData(item);
            ((TextView) holder.itemView.findViewById(R.id.tv_group_title)).setText("拆零商品");
        } else if (holder instanceof ShopCarDevanningViewHolder) {
            ((ShopCarDevanningViewHolder) holder).bindData(item);
            ((TextView) holder.itemView.findViewById(R.id.tv_group_title)).setText("整箱商品");
        } else if (holder instanceof ShopCarInvalidViewHolder) {
            ((ShopCarInvalidViewHolder) holder).bindData(item);
            // Folded, the block shows only its first row.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // The first invalid row always wraps its content. Each later invalid row gets height 0
            // unless the first invalid row has its expand flag set.
            params.height = item.isFirstItem() || isInvalidExpanded() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            holder.itemView.setLayoutParams(params);
        } else if (holder instanceof StoreViewHolder) {
            ((StoreViewHolder) holder).bind(item, listener);
        } else {
            // Any holder not matched above came from the default branch and is a ValidViewHolder.
            bindValid((ValidViewHolder) holder, item);
        }
        // This runs for every row after binding. ValidViewHolder and StoreViewHolder leave it
        // empty.
        holder.showItem(isEdit);
    }

    /**
     * Returns the expand flag of the first invalid row marked isFirstItem, or false when there is
     * no such row. The scan runs once for each invalid row bound.
     */
    private boolean isInvalidExpanded() {
        for (ShopCarRecyclerBean bean : dataList) {
            if (bean.getType() == TYPE_INVALID && bean.isFirstItem()) {
                return bean.isExpands();
            }
        }
        return false;
    }

    private void bindValid(ValidViewHolder holder, ShopCarRecyclerBean item) {
        holder.widget.setData(item, null);
        // A new listener replaces the old one on each bind, so a reused widget forwards events for
        // its current row. Every event passes straight to the adapter's listener except onGoStock.
        holder.widget.setListener(new ShopCarItemValidWidget.OnItemClickListener() {
            @Override
            public void onNumClick(ShopCarRecyclerBean recyclerBean) {
                listener.onNumClickListener(recyclerBean);
            }

            @Override
            public void onNumChangedListener(ShopCarRecyclerBean recyclerBean) {
                listener.onNumChangedListener(recyclerBean);
            }

            @Override
            public void onNumChangedListener2(ShopCarRecyclerBean recyclerBean) {
                listener.onNumChangedListener2(recyclerBean);
            }

            @Override
            public void onImgCheckClick(ShopCarRecyclerBean recyclerBean) {
                listener.onImgCheckClick(recyclerBean);
            }

            @Override
            public void onChangeOtherActiveClick(DevanningGoodsInfoBean goodsInfoBean, MarketingBean marketingBean) {
                listener.onChangeOtherActiveClick(goodsInfoBean, marketingBean);
            }

            // Stock-list taps from a plain goods row are dropped here.
            @Override
            public void onGoStock(ShopCarRecyclerBean recyclerBean) {
                //不处理
            }

            @Override
            public void onLongClick(int type, ShopCarRecyclerBean recyclerBean) {
                listener.onLongClick(type, recyclerBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A goods row outside the loose and box groups: only the goods widget.
     */
    static class ValidViewHolder extends ShopCarBaseHolder {
        /**
         * This is the row's itemView itself.
         */
        final ShopCarItemValidWidget widget;

        ValidViewHolder(ShopCarItemValidWidget widget) {
            super(widget);
            this.widget = widget;
        }

        @Override
        public void showItem(boolean isEdit) {
        }
    }

    /**
     * A store's head: its select box and name (a tap selects or unselects all its goods), and its
     * promotions with what they take off or how much is missing.
     */
    static class StoreViewHolder extends ShopCarBaseHolder {
        final ImageView check;
        final TextView name;
        final TextView tips;

        StoreViewHolder(Context context) {
            // The root is a vertical layout holding a head line (select icon and store name) above
            // the promotion tips.
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            int pad = (int) UIUtil.dp2px(context, 10);
            // With pad at 10dp, the padding is 10dp on three sides and 5dp at the bottom.
            root.setPadding(pad, pad, pad, pad / 2);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(pad, pad, pad, 0);
            root.setLayoutParams(params);
            LinearLayout head = new LinearLayout(context);
            head.setGravity(Gravity.CENTER_VERTICAL);
            check = new ImageView(context);
            int size = (int) UIUtil.dp2px(context, 20);
            // The select icon is a 20dp square.
            head.addView(check, new LinearLayout.LayoutParams(size, size));
            name = new TextView(context);
            name.setId(R.id.tv_store_name);
            name.setPadding(pad, 0, 0, 0);
            name.setTextSize(15);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            name.setTextColor(Color.parseColor("#333333"));
            head.addView(name);
            root.addView(head);
            tips = new TextView(context);
            // The left padding is size + pad, which is 30dp: the icon's width plus the name's own
            // left padding. This lines the tips up under the store name.
            tips.setPadding(size + pad, pad / 2, 0, 0);
            tips.setTextSize(12);
            tips.setTextColor(Color.parseColor("#E5262B"));
            root.addView(tips);
        }

        void bind(ShopCarRecyclerBean item, OnItemClickListener listener) {
            check.setImageResource(item.isStoreSelectAll() ? R.mipmap.iv_true : R.mipmap.iv_false);
            name.setText(item.getStoreName());
            tips.setText(item.getMarketingTips());
            // Tips are hidden when null or empty. The click listener set next goes on the head
            // line holding the icon and name, not on the tips.
            tips.setVisibility(TextUtils.isEmpty(item.getMarketingTips()) ? View.GONE : View.VISIBLE);
            ((View) name.getParent()).setOnClickListener(v -> listener.onStoreSelectAll(item));
        }

        @Override
        public void showItem(boolean isEdit) {
        }
    }

    /**
     * The adapter forwards the number, check, long-press, change-activity and store-select-all
     * events itself. The group and invalid holders also receive this listener in their
     * constructors.
     */
    public interface OnItemClickListener {
        /** isOpen is the group's state before the tap. */
        void itemOpenOrClick(ShopCarRecyclerBean item, boolean isOpen);

        void onImgCheckClick(ShopCarRecyclerBean item);

        void onNumClickListener(ShopCarRecyclerBean item);

        /** The row's count was changed on the bean. */
        void onNumChangedListener(ShopCarRecyclerBean item);

        void onNumChangedListener2(ShopCarRecyclerBean item);

        /** type 1 collects, 2 deletes. */
        void onLongClick(int type, ShopCarRecyclerBean item);

        /** The group's select-all flag of the row was flipped. */
        void onTypeGoodsSelectAll(ShopCarRecyclerBean item);

        /** The store head was tapped: select all its goods, or none when all are. */
        void onStoreSelectAll(ShopCarRecyclerBean item);

        void onSimilarClick(DevanningGoodsInfoBean goodsInfoBean);

        void onExpandInvalid(boolean isExpand);

        void onClearInvalidClick();

        void onChangeOtherActiveClick(DevanningGoodsInfoBean goodsInfoBean, MarketingBean marketingBean);
    }
}
