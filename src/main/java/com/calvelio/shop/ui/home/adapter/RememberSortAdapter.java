/*
 * Lists market names as pill-shaped buttons and highlights the one whose position equals mIndex.
 * The highlight is set only from outside through setIndex. A click passes the row's bean to the
 * listener and then redraws every row. If the listener calls setIndex during the callback, the
 * redraw that follows already shows the new selection.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.bean.RecordMarketBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

public class RememberSortAdapter extends BaseRecyclerViewAdapter<RecordMarketBean> {
    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted until setIndex
     * is called.
     */
    int mIndex = -1;
    private OnSortItemListener listener;

    public RememberSortAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the index without refreshing; the change shows at the next bind or
     * notifyDataSetChanged.
     */
    public void setIndex(int index) {
        mIndex = index;
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_rc, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindView(BaseViewHolder holder, final RecordMarketBean infoBean, final int Position) {
        TextView txt_name = (TextView) holder.getView(R.id.search_item);
        txt_name.setText(infoBean.getMarketName());

        // The selected row gets the hollow yellow-bordered background and yellow text; every other
        // row is reset to white with dark text, so recycled views lose an old highlight.
        if (Position == mIndex) {
            txt_name.setBackgroundResource(R.drawable.shape_bg_app_color_holllow_radius_90);
            txt_name.setTextColor(context.getResources().getColor(R.color.app_color_yellow));
        } else {
            txt_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            txt_name.setBackgroundResource(R.drawable.shape_rect_solid_white_r90dp);
        }

        txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing and the list is not redrawn.
                if (listener != null) {
                    listener.onItemListener(infoBean);
                    notifyDataSetChanged();
                }

            }
        });

    }

    public void setItemListener(OnSortItemListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the clicked market bean; it must update the index itself if the highlight should
     * move.
     */
    public interface OnSortItemListener {
        void onItemListener(RecordMarketBean item);
    }

}
