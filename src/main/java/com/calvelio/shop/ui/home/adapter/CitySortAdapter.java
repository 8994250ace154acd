/*
 * Lists the child markets of a market as bold chips and highlights the one whose name equals the
 * app-wide XiYaYaApplicationLike.marketName. A tap only forwards the bean to OnSortItemListener.
 * The adapter does not refresh itself, so the highlight moves only when rows are bound again after
 * marketName changes.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.home.bean.MarketInfoBean.MarketChildBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

public class CitySortAdapter extends BaseRecyclerViewAdapter<MarketChildBean> {

    /**
     * Null until setItemListener is called; while null, taps are ignored.
     */
    private OnSortItemListener listener;

    public CitySortAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_remember_rc, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, MarketChildBean infoBean, int position) {
        TextView searchItem = (TextView) holder.getView(R.id.search_item);
        searchItem.setText(infoBean.getMarketName());
        // Selection is by name, not id: every item whose name matches is highlighted. The static
        // name must be non-null, because equals is called on it.
        if (XiYaYaApplicationLike.marketName.equals(infoBean.getMarketName())) {
            searchItem.setBackgroundResource(R.drawable.shape_bg_app_color_holllow_radius_90);
            searchItem.setTextColor(context.getResources().getColor(R.color.app_color_yellow));
        } else {
            searchItem.setTextColor(context.getResources().getColor(R.color.color_333333));
            searchItem.setBackgroundResource(R.drawable.shape_bg_f9f9f9_radius_90);
        }

        // Bold is applied again on every bind, for both selected and unselected chips.
        searchItem.setTypeface(null, Typeface.BOLD);

        searchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No notifyDataSetChanged follows, unlike the brand chips, so a new selection
                // shows only after the list is rebound.
                if (listener != null){
                    listener.onItemListener(infoBean);
                } 
            }
        });
    }

    public void setItemListener(OnSortItemListener listener) {
        this.listener = listener;
    }

    public interface OnSortItemListener {
        void onItemListener(MarketChildBean infoBean);
    }
}
