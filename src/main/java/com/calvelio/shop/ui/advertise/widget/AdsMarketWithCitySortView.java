/*
 * Builds a vertical list of cities inside a ScrollView. setRefreshData discards the previous rows
 * and adds, for each city, a title TextView and a three-column grid of its markets backed by
 * CitySortAdapter. The city that holds the market named by setSelectedMarketName gets the red
 * title, so that name must be set before setRefreshData to take effect. A tap on a market calls
 * the listener with the market's name and number and the city's number.
 */
package com.calvelio.shop.ui.advertise.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.ui.home.adapter.CitySortAdapter;
import com.calvelio.shop.ui.home.bean.MarketInfoBean;

import java.util.List;

/**
 * Markets grouped by city: a city title over the chips of its markets (the current market is
 * highlighted by CitySortAdapter, the city holding the selected market in red). A tap on a market
 * reports it with its city to the listener.
 */
public class AdsMarketWithCitySortView extends ScrollView {

    /**
     * A ScrollView takes a single direct child, so every title and grid is added to this vertical
     * layout.
     */
    private final LinearLayout content;
    private String selectedMarketName;
    private OnGoodSortBrandListener listener;

    public AdsMarketWithCitySortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
    }

    public void setSelectedMarketName(String selectedMarketName) {
        this.selectedMarketName = selectedMarketName;
    }

    public void setRefreshData(List<MarketInfoBean> cities) {
        // Old rows are removed first, so a null list leaves the view empty.
        content.removeAllViews();
        if (cities == null) {
            return;
        }
        for (MarketInfoBean city : cities) {
            TextView cityTv = new TextView(getContext());
            cityTv.setText(city.getCityName());
            cityTv.setPadding(24, 24, 24, 8);
            cityTv.setTextColor(Color.parseColor(containsSelected(city) ? "#B30D19" : "#333333"));
            content.addView(cityTv);
            RecyclerView marketRc = new RecyclerView(getContext());
            marketRc.setLayoutManager(new GridLayoutManager(getContext(), 3));
            CitySortAdapter adapter = new CitySortAdapter(getContext());
            // The lambda captures this loop's city, so each grid reports its own cityNo.
            adapter.setItemListener(market -> {
                if (listener != null) {
                    listener.onCloseListener(market.getMarketName(), market.getMarketNo(), city.getCityNo());
                }
            });
            adapter.setDataList(city.getMarkets());
            marketRc.setAdapter(adapter);
            content.addView(marketRc);
        }
    }

    private boolean containsSelected(MarketInfoBean city) {
        // Matching is exact on the market name; with no selection or no markets the title stays
        // grey.
        if (selectedMarketName == null || city.getMarkets() == null) {
            return false;
        }
        for (MarketInfoBean.MarketChildBean market : city.getMarkets()) {
            if (selectedMarketName.equals(market.getMarketName())) {
                return true;
            }
        }
        return false;
    }

    public void setListener(OnGoodSortBrandListener listener) {
        this.listener = listener;
    }

    public interface OnGoodSortBrandListener {
        void onCloseListener(String marketName, int marketNo, String cityNo);
    }
}
