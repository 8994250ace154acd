/*
 * Dialog that shows goods categories in a three-column grid, highlights the one whose name matches
 * the current selection, and reports a tapped category to a listener. The list and the selection
 * can be supplied before the view exists, and onViewCreated builds the RecyclerView and adapter
 * and then pushes the stored list in. The inner adapter reads and writes the fragment's
 * mSelectCategory directly, so a tap replaces the shared selection, rebinds every cell to move the
 * highlight, and then notifies the listener.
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
import com.calvelio.shop.ui.advertise.bean.MallGoodsCategoryDto;
import com.tomtaw.common.utils.ScreenUtil;
import com.tomtaw.common_ui.adapter.BaseAdapter;
import com.tomtaw.common_ui.fragment.BaseDialogFragment;

import java.util.List;

public class MallGoodsCategoryListFragment extends BaseDialogFragment {

    /**
     * Kept so that a list supplied before onViewCreated can be handed to the adapter once the
     * adapter exists.
     */
    private List<MallGoodsCategoryDto> marketItems;
    private RecyclerView rv_markets;
    private MallCategoryAdapter mMarketAdapter;
    private AdsGridSpacingItemDecoration itemDecoration;
    /**
     * Shared with the adapter: it is matched by category name to choose the highlighted cell, and
     * it is replaced on each tap.
     */
    private MallGoodsCategoryDto mSelectCategory;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());


        rv_markets = (RecyclerView) view.findViewById(R.id.rv_markets);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rv_markets.setLayoutManager(gridLayoutManager);
        mMarketAdapter = new MallCategoryAdapter(mContext);
        rv_markets.setAdapter(mMarketAdapter);

        // Must run after setAdapter, because setRecyclerViewDecoration refreshes through
        // rv_markets.getAdapter().
        setRecyclerViewDecoration();

        mMarketAdapter.setData(marketItems);
        mMarketAdapter.notifyDataSetChanged();
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_dialog_advertise_mall_category_list;
    }

    private void setRecyclerViewDecoration() {
        // Removing the previous decoration first keeps repeated calls from stacking spacing. The
        // trailing 3 matches the grid's span count.
        if (itemDecoration != null) {
            rv_markets.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new AdsGridSpacingItemDecoration(false,
                ScreenUtil.dp2px(mContext, 5), 3);
        rv_markets.addItemDecoration(itemDecoration);
        rv_markets.getAdapter().notifyDataSetChanged();
    }

    /**
     * Only stores the selection. Cells already on screen keep their look until the next rebind,
     * such as onViewCreated or a later setMallCategoryDataList call.
     */
    public void setSelectMallCategoryData(MallGoodsCategoryDto selectCategory) {
        mSelectCategory = selectCategory;
    }

    public void setMallCategoryDataList(List<MallGoodsCategoryDto> marketItems) {
        this.marketItems = marketItems;
        // Before the view is created the adapter is still null, so the list is only stored here
        // and applied in onViewCreated.
        if (null != mMarketAdapter) {
            mMarketAdapter.setData(marketItems);
            mMarketAdapter.notifyDataSetChanged();
        }
    }

    private OnMallCategoryListener categoryListener;

    public void setOnMallCategoryListener(OnMallCategoryListener listenr) {
        this.categoryListener = listenr;
    }


    public class MallCategoryAdapter extends BaseAdapter<MallGoodsCategoryDto> {

        public MallCategoryAdapter(Context context) {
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

            // Highlights by name, not by identity. With no selection the name is compared to the
            // literal "-999", so only a category with exactly that name would be highlighted, and
            // categories that share a name are highlighted together.
            if (getItem(position).getCateName().equals(mSelectCategory == null ? "-999" : mSelectCategory.getCateName())) {
                viewholder.tv_name.setBackgroundResource(R.drawable.shape_rect_solid_ff6200_r4dp);
                viewholder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                viewholder.tv_name.setBackgroundResource(R.drawable.shape_rect_solid_f5f5f5_r4dp);
                viewholder.tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
            viewholder.tv_name.setText(getItem(position).getCateName());

            viewholder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Takes the holder's layout position at tap time, then notifyDataSetChanged
                    // rebinds every cell so the old highlight clears and the new one appears
                    // before the listener is called.
                    mSelectCategory = getItem(viewholder.getLayoutPosition());
                    notifyDataSetChanged();
                    if (categoryListener != null) {
                        categoryListener.onMallCategorySelect(mSelectCategory);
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

    public interface OnMallCategoryListener {

        void onMallCategorySelect(MallGoodsCategoryDto categoryInfoDto);
    }
}
