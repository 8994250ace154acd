/*
 * Shows tab options as chips where at most one is highlighted, chosen by the adapter's stored
 * position rather than by the beans. Tapping a chip records its position and then, if a listener
 * is set, passes the bean on and redraws all rows.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.bean.HomeTabBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

/**
 * 商家筛选选项
 */
public class SearchSortAdapter extends BaseRecyclerViewAdapter<HomeTabBean.HomeTabDetail> {
    /**
     * -1 matches no adapter position, so nothing is highlighted until setIndex is called or a chip
     * is tapped.
     */
    int mIndex = -1;
    private OnSortItemListener listener;

    public SearchSortAdapter(Context context) {
        super(context);
    }

    /**
     * Does not refresh the list itself; the new highlight appears on the next rebind.
     */
    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_search_rc, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindView(BaseViewHolder holder, final HomeTabBean.HomeTabDetail bean, final int position) {
        TextView tvSearch = (TextView) holder.getView(R.id.search_item);
        tvSearch.setText(bean.getTabName());
        // Both branches set both colour and background so recycled holders never keep an old
        // highlight.
        if (position == mIndex) {
            tvSearch.setBackgroundResource(R.drawable.shape_bg_app_color_holllow_radius_90);
            tvSearch.setTextColor(context.getResources().getColor(R.color.app_color_yellow));
        } else {
            tvSearch.setTextColor(context.getResources().getColor(R.color.color_333333));
            tvSearch.setBackgroundResource(R.drawable.shape_rect_solid_white_r90dp);
        }

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index changes even with no listener. The redraw below needs a listener, so
                // without one the highlight only moves when rows rebind.
                setIndex(position);
                if (listener != null) {
                    listener.onItemListener(bean);
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setItemListener(OnSortItemListener listener) {
        this.listener = listener;
    }

    public interface OnSortItemListener {
        void onItemListener(HomeTabBean.HomeTabDetail bean);
    }

}
