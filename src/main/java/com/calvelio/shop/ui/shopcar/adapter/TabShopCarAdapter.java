package com.calvelio.shop.ui.shopcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart rows: goods sold loose (type 2) and by the box (type 6) in foldable groups, other
 * goods one by one, and the invalid goods (type 3) in a foldable block at the end.
 */
public class TabShopCarAdapter extends RecyclerView.Adapter<ShopCarBaseHolder> {

    public static final int TYPE_BROKEN_LOT = 2;
    public static final int TYPE_INVALID = 3;
    public static final int TYPE_DEVANNING = 6;
    private static final int VIEW_VALID = 0;

    private final Context context;
    private final OnItemClickListener listener;
    private final List<ShopCarRecyclerBean> dataList = new ArrayList<>();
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
        if (list != null) {
            dataList.addAll(list);
        }
        boolean brokenLotAll = isAllChecked(TYPE_BROKEN_LOT);
        boolean devanningAll = isAllChecked(TYPE_DEVANNING);
        for (ShopCarRecyclerBean bean : dataList) {
            bean.setBrokenLostSelectAll(brokenLotAll);
            bean.setDevanningSelectAll(devanningAll);
        }
        notifyDataSetChanged();
    }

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
     * Opens or folds the group of the given row. The row has no setter for this flag, so each
     * row of the group is replaced by a copy with the new flag.
     */
    public void openGroup(ShopCarRecyclerBean item, boolean open) {
        Gson gson = new Gson();
        for (int i = 0; i < dataList.size(); i++) {
            ShopCarRecyclerBean bean = dataList.get(i);
            if (bean.getType() == item.getType()) {
                JsonObject json = gson.toJsonTree(bean).getAsJsonObject();
                json.addProperty("openItem", open);
                dataList.set(i, gson.fromJson(json, ShopCarRecyclerBean.class));
            }
        }
        notifyDataSetChanged();
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int type = dataList.get(position).getType();
        return type == TYPE_BROKEN_LOT || type == TYPE_DEVANNING || type == TYPE_INVALID ? type : VIEW_VALID;
    }

    @NonNull
    @Override
    public ShopCarBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_BROKEN_LOT:
                return new ShopCarBrokenLotViewHolder(inflater.inflate(R.layout.item_shop_car_group, parent, false), context, listener);
            case TYPE_DEVANNING:
                return new ShopCarDevanningViewHolder(inflater.inflate(R.layout.item_shop_car_group, parent, false), context, listener);
            case TYPE_INVALID:
                return new ShopCarInvalidViewHolder(inflater.inflate(R.layout.item_shop_car_invalid, parent, false), context, listener);
            default:
                ShopCarItemValidWidget widget = new ShopCarItemValidWidget(context);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = (int) UIUtil.dp2px(context, 10);
                params.setMargins(margin, margin / 2, margin, 0);
                widget.setLayoutParams(params);
                widget.setBackgroundColor(0xFFFFFFFF);
                return new ValidViewHolder(widget);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ShopCarBaseHolder holder, int position) {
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
            params.height = item.isFirstItem() || isInvalidExpanded() ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            holder.itemView.setLayoutParams(params);
        } else {
            bindValid((ValidViewHolder) holder, item);
        }
        holder.showItem(isEdit);
    }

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
        final ShopCarItemValidWidget widget;

        ValidViewHolder(ShopCarItemValidWidget widget) {
            super(widget);
            this.widget = widget;
        }

        @Override
        public void showItem(boolean isEdit) {
        }
    }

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

        void onSimilarClick(DevanningGoodsInfoBean goodsInfoBean);

        void onExpandInvalid(boolean isExpand);

        void onClearInvalidClick();

        void onChangeOtherActiveClick(DevanningGoodsInfoBean goodsInfoBean, MarketingBean marketingBean);
    }
}
