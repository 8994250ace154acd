/*
 * Binds a list of StoreInfo items into rows that each show a store name, and reports a tapped row
 * to one optional listener along with that row's StoreInfo. The base adapter holds the data and
 * calls onCreateView and then onBindView for each row.
 */
package com.calvelio.shop.ui.advertise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.advertise.bean.StoreInfo;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

/**
 * @description 商铺名称适配器
 */
public class StoreAdapter extends BaseRecyclerViewAdapter<StoreInfo> {

    public StoreAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_store_name_item, parent, false);
        return new BaseViewHolder(contentView);
    }

    @Override
    public void onBindView(BaseViewHolder holder, StoreInfo storeInfo, int position) {
        ((TextView) holder.getView(R.id.tv_store_name)).setText(storeInfo.getStoreName());
        ((LinearLayout) holder.getView(R.id.cl_content)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the row is tapped, not when it is bound, so a listener
                // set after binding still takes effect. With none set, taps do nothing.
                if (onItemListener != null) {
                    onItemListener.onClickItem(storeInfo);
                }
            }
        });
    }

    private OnItemListener onItemListener;

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Callback for row taps. It receives the StoreInfo that was bound to the tapped row.
     */
    public interface OnItemListener {
        void onClickItem(StoreInfo bean);
    }
}
