/*
 * Dialog that hosts an AdsMarketWithCitySortView, gives it the market list and the preselected
 * market name, and forwards the market the view reports back to an optional OnMarketListener.
 */
package com.calvelio.shop.ui.advertise.fragment;

import android.os.Bundle;
import android.view.View;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.advertise.widget.AdsMarketWithCitySortView;
import com.calvelio.shop.ui.home.bean.MarketInfoBean;
import com.tomtaw.common_ui.fragment.BaseDialogFragment;

import java.util.List;

public class MarketListFragment extends BaseDialogFragment {

    private List<MarketInfoBean> mMarkets;
    private AdsMarketWithCitySortView ads_market;
    private String mSelectedName;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        ads_market = (AdsMarketWithCitySortView) view.findViewById(R.id.ads_market);
        // Both values reach the view only here, so setMarketListInfo and setSelectMarketName must
        // be called before the view is created. Later calls just overwrite the fields.
        ads_market.setSelectedMarketName(mSelectedName);
        ads_market.setRefreshData(mMarkets);
        ads_market.setListener(new AdsMarketWithCitySortView.OnGoodSortBrandListener() {
            @Override
            public void onCloseListener(String marketName, int marketNo, String cityNo) {
                // The view's onCloseListener callback carries the chosen market name, market
                // number and city number, which are passed on unchanged. The listener is read at
                // that moment, so it may be set after the view is built.
                if (marketListener != null) {
                    marketListener.onSelectedMarket(marketName, marketNo, cityNo);
                }
            }
        });
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_dialog_advertise_market_list_chose;
    }

    public void setMarketListInfo(List<MarketInfoBean> markets) {
        mMarkets = markets;
    }

    public void setSelectMarketName(String selectedName) {
        mSelectedName = selectedName;
    }

    private OnMarketListener marketListener;

    public void setOnMarketListener(OnMarketListener listenr) {
        this.marketListener = listenr;
    }

    public interface OnMarketListener {

        void onSelectedMarket(String marketName, int marketNo, String cityNo);
    }
}
