/*
 * Dialog that lists malls in a three-column grid, marks the mall whose tab name matches the
 * current selection, and passes a tapped mall to an optional listener. The data and the selection
 * may be set before the view exists: onViewCreated creates the adapter, adds spacing, and then
 * loads the stored list. The inner adapter shares mSelectedMall with the fragment, so a tap
 * overwrites it, redraws all cells so the mark moves, and then calls the listener.
 */
package com.calvelio.shop.ui.advertise.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.advertise.adapter.AdsGridSpacingItemDecoration;
import com.calvelio.shop.ui.advertise.bean.MallItemDto;
import com.tomtaw.common.utils.ScreenUtil;
import com.tomtaw.common_ui.adapter.BaseAdapter;
import com.tomtaw.common_ui.fragment.BaseDialogFragment;

import java.util.List;

public class MallListFragment extends BaseDialogFragment {

    /**
     * Holds a list passed in before onViewCreated so it can be loaded once the adapter has been
     * built.
     */
    private List<MallItemDto> marketItems;
    private RecyclerView rv_markets;
    private MarketAdapter mMarketAdapter;
    private AdsGridSpacingItemDecoration itemDecoration;
    /**
     * Read by the adapter to decide which cell is marked (compared by tab name) and overwritten on
     * each tap.
     */
    private MallItemDto mSelectedMall;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());


        rv_markets = (RecyclerView) view.findViewById(R.id.rv_markets);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rv_markets.setLayoutManager(gridLayoutManager);
        mMarketAdapter = new MarketAdapter(mContext);
        rv_markets.setAdapter(mMarketAdapter);

        // Order matters: the decoration step calls notifyDataSetChanged on
        // rv_markets.getAdapter(), so the adapter must already be attached.
        setRecyclerViewDecoration();

        mMarketAdapter.setData(marketItems);
        mMarketAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_dialog_advertise_mall_list;
    }

    private void setRecyclerViewDecoration() {
        // The old decoration is dropped before a new one is added so repeated calls do not double
        // the gaps. The 3 equals the grid span count.
        if (itemDecoration != null) {
            rv_markets.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new AdsGridSpacingItemDecoration(false,
                ScreenUtil.dp2px(mContext, 5), 3);
        rv_markets.addItemDecoration(itemDecoration);
        rv_markets.getAdapter().notifyDataSetChanged();
    }

    /**
     * Does not refresh the grid. The new selection shows on the next bind, for example in
     * onViewCreated or after setMarketDataList.
     */
    public void setSelectedMall(MallItemDto selectedMall) {
        mSelectedMall = selectedMall;
    }

    public void setMarketDataList(List<MallItemDto> marketItems) {
        this.marketItems = marketItems;
        // A null adapter means the view is not built yet. The list is kept and applied later in
        // onViewCreated.
        if (null != mMarketAdapter) {
            mMarketAdapter.setData(marketItems);
            mMarketAdapter.notifyDataSetChanged();
        }
    }

    private OnMallListenr mallListenr;

    public void setOnMallListenr(OnMallListenr listenr) {
        this.mallListenr = listenr;
    }


    public class MarketAdapter extends BaseAdapter<MallItemDto> {

        public MarketAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_advertise_dialog_market, parent, false);
            return new MarketViewholder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            MarketViewholder viewholder = (MarketViewholder) holder;

            // The match is on getTabName(). When nothing is selected the comparison is against the
            // literal "-999", so only a mall with that exact tab name would be marked, and malls
            // with equal tab names are all marked.
            if (getItem(position).getTabName().equals(mSelectedMall == null ? "-999" : mSelectedMall.getTabName())) {
                viewholder.tv_name.setBackgroundResource(R.drawable.shape_rect_solid_ff6200_r4dp);
                viewholder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                viewholder.tv_name.setBackgroundResource(R.drawable.shape_rect_solid_f5f5f5_r4dp);
                viewholder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
            viewholder.tv_name.setText(getItem(position).getTabName());

            viewholder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the holder's position at the moment of the tap, and
                    // notifyDataSetChanged redraws every cell so only the new selection is marked
                    // before the listener is called.
                    mSelectedMall = getItem(viewholder.getLayoutPosition());
                    notifyDataSetChanged();
                    if (mallListenr != null) {
                        mallListenr.onSelectMall(mSelectedMall);
                    }
                }
            });

        }
    }

    public class MarketViewholder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public MarketViewholder(View view) {
            super(view);

            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    /**
     * Receives the MallItemDto of the tapped cell, which is also kept as the fragment's selection.
     */
    public interface OnMallListenr {

        void onSelectMall(MallItemDto item);
    }
}
