/*
 * Feeds a HorizonSwitchView with a fixed array of title strings, inflating one title view for each
 * call and binding a title by position. A tap on a bound title reports its position to the
 * listener registered through setOnItemClickListener.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.view.HorizonSwitchView;

/**
 * 标题循环滚动适配器
 */
public class HomeTopTitleVerticalSwitchAdapter implements HorizonSwitchView.HorizonSwitchViewAdapter {

    private Context context;
    private String[] userOrderDatas;
    private OnItemClickListener mListener;

    public HomeTopTitleVerticalSwitchAdapter(Context context, String[] titles) {
        this.context = context;
        this.userOrderDatas = titles;
    }

    @Override
    public int getCount() {
        // A null array gives a count of zero, so the switch view has nothing to show.
        return userOrderDatas == null ? 0 : userOrderDatas.length;
    }

    @Override
    public View onCreateView(HorizonSwitchView parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_home_top_title, parent, false);
    }

    @Override
    public void onBindView(View view, final int position) {
        // A position past the end of the array leaves the view as it was, with no text and no
        // listener set.
        if (userOrderDatas != null && userOrderDatas.length > position) {
            TextView textName = view.findViewById(R.id.item_name);
            textName.setText(userOrderDatas[position]);
            //添加点击事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the title is tapped, so one registered after
                    // binding still receives the click. With no listener the tap is ignored.
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
        }

    }

    /**
     * Only one listener is kept, and a later call replaces it.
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
