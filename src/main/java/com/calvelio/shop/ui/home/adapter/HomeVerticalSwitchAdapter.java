/*
 * Feeds a VerticalSwitchView with preset search terms, one inflated view per item, showing each
 * term's keyword. A tap reports only the item's position, so the listener has to look up the term
 * itself in the same list that was given to the constructor.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.bean.PreHostSearchBean;
import com.calvelio.shop.view.VerticalSwitchView;

import java.util.List;

/**
 * 搜索框循环滚动适配器
 */
public class HomeVerticalSwitchAdapter implements VerticalSwitchView.VerticalSwitchViewAdapter {

    private Context context;
    /**
     * This is the list reference passed in, so changes the caller makes to it show up here.
     * getCount reads its size.
     */
    private List<PreHostSearchBean.PresetSearchTermsVOBean> userOrderDatas;
    private OnItemClickListener mListener;

    public HomeVerticalSwitchAdapter(Context context, List<PreHostSearchBean.PresetSearchTermsVOBean> titles) {
        this.context = context;
        this.userOrderDatas = titles;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return userOrderDatas == null ? 0 : userOrderDatas.size();
    }

    @Override
    public View onCreateView(VerticalSwitchView parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_home_top_sraech, parent, false);
    }

    @Override
    public void onBindView(View view, final int position) {
        // A position at or past size() is skipped, which leaves the view's old text and listener
        // in place.
        if (userOrderDatas != null && userOrderDatas.size() > position) {
            // The keyword comes from the PresetSearchTermsVOBean at this position.
            PreHostSearchBean.PresetSearchTermsVOBean userInfo = userOrderDatas.get(position);
            TextView textName = view.findViewById(R.id.item_name);
            textName.setText(userInfo.getPresetSearchKeyword());
            //添加点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked at tap time. If none is set, the tap does nothing.
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }

    }

    /**
     * Only one listener is held at a time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 接口
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

}
