/*
 * Shows brand options as chips whose highlight comes from each bean's own click flag, not from a
 * position kept by the adapter. Tapping a chip hands its bean to the registered listener and then
 * redraws every row. The highlight on screen therefore changes only if the listener updates the
 * click flags before that redraw. With no listener set, taps do nothing.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.sort.bean.GoodsBrandBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

/**
 * 商家筛选选项
 */
public class SearchGoodsAdapter extends BaseRecyclerViewAdapter<GoodsBrandBean.GoodsBrandVOSBean> {
    /**
     * Null until setItemListener is called; while null, a tap neither reports the bean nor
     * refreshes the list.
     */
    private OnSortItemListener listener;

    public SearchGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_search_rc, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindView(BaseViewHolder holder, final GoodsBrandBean.GoodsBrandVOSBean bean, final int position) {
        TextView tvSearch = (TextView) holder.getView(R.id.search_item);
        tvSearch.setText(bean.getBrandName());
        // Both branches set the text colour and the background, because holders are recycled and
        // would otherwise keep the previous row's style.
        if (bean.isClick()) {
            tvSearch.setBackgroundResource(R.drawable.shape_bg_app_color_holllow_radius_90);
            tvSearch.setTextColor(context.getResources().getColor(R.color.app_color_yellow));
        } else {
            tvSearch.setTextColor(context.getResources().getColor(R.color.color_333333));
            tvSearch.setBackgroundResource(R.drawable.shape_rect_solid_white_r90dp);
        }

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemListener(bean);
                    // The refresh runs after the listener returns, so any flag changes it made are
                    // shown on all rows.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setItemListener(OnSortItemListener listener) {
        this.listener = listener;
    }

    public interface OnSortItemListener {
        void onItemListener(GoodsBrandBean.GoodsBrandVOSBean bean);
    }
}
