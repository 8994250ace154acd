/*
 * Shows a single-choice list of reasons, each row built from a map, and tracks which row is
 * checked in a parallel list of flags. setDataList must run before binding so the flag list has
 * one entry per row. A row tap marks only that index true, redraws every row, then reports the
 * tapped row's text and position to the item listener.
 */
package com.calvelio.shop.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApplyRefundReasonAdapter extends BaseRecyclerViewAdapter<Map<String, String>> {

    /**
     * One flag per data row, index-aligned with dataList; at most one is true after a tap.
     */
    private List<Boolean> selctedList = new ArrayList<>();

    public ApplyRefundReasonAdapter(Context context) {
        super(context);

    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_apply_refund_reason, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, Map<String, String> map, final int position) {
        TextView reasonTv = holder.getView(R.id.reason_tv);
        final ImageView cbReason = holder.getView(R.id.cb_reason);
        String value = "";
        // Each value in the map overwrites the text, so with several entries the row shows, and
        // reports, whichever value is iterated last; an empty map leaves an empty string.
        for (String key:map.values()){
            value = key;
            reasonTv.setText(key);
        }
        String finalValueFinal = value;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick(position,cbReason);
                onRvItemLister.setOnRvItem(v, finalValueFinal, position);
            }
        });
        if (selctedList.get(position)){
            cbReason.setImageResource(R.drawable.icon_check);
        }else{
            cbReason.setImageResource(R.drawable.register_icon_check_normal);
        }
    }
    /**
     * Sets the tapped index true and every other index false, e.g. tapping index 2 in a four-row
     * list yields false, false, true, false; the checkBox argument is not used.
     */
    private void setClick(int position, ImageView checkBox) {
        for (int i = 0; i < dataList.size(); i++) {
            if (position == i) {
                selctedList.set(position,true);
            } else {
                selctedList.set(i,false);
            }
        }
        notifyDataSetChanged();
    }
    @Override
    public void setDataList(List<Map< String, String>> list) {
        super.setDataList(list);
        selctedList.clear();
        for (int i = 0; i < list.size(); i++) {
            selctedList.add(false);
        }
    }
}
