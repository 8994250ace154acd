/*
 * Lists brands as selectable chips whose highlight comes from each bean's isClick flag. The
 * adapter never changes that flag itself. A tap hands the bean to OnSortItemListener, and the
 * adapter then redraws every row so that whatever selection the listener recorded shows up.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.sort.bean.GoodsBrandBean;
import com.calvelio.shop.ui.sort.bean.GoodsBrandBean.GoodsBrandVOSBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

public class CategoryBrandAdapter extends BaseRecyclerViewAdapter<GoodsBrandVOSBean> {

    /**
     * Null until setItemListener is called; while null, taps neither notify anyone nor redraw.
     */
    private OnSortItemListener listener;

    public CategoryBrandAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_rc, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, GoodsBrandBean.GoodsBrandVOSBean infoBean, int position) {
        TextView searchItem = (TextView) holder.getView(R.id.search_item);
        searchItem.setText(infoBean.getBrandName());
        // Both branches set the background and the text color, because a recycled chip may still
        // carry the selected style.
        if (infoBean.isClick()) {
            searchItem.setBackgroundResource(R.drawable.shape_bg_app_color_holllow_radius_90);
            searchItem.setTextColor(context.getResources().getColor(R.color.app_color_yellow));
        } else {
            searchItem.setTextColor(context.getResources().getColor(R.color.color_333333));
            searchItem.setBackgroundResource(R.drawable.shape_bg_f5f5f5_radius_14);
        }
        searchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemListener(infoBean);
                    // Full refresh after the listener returns, so any isClick change it made on
                    // any bean is redrawn, not just on the tapped one.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setItemListener(OnSortItemListener listener) {
        this.listener = listener;
    }

    public interface OnSortItemListener {
        void onItemListener(GoodsBrandBean.GoodsBrandVOSBean infoBean);
    }
}
