/*
 * Shows balance change entries much like a plain history list, and can also show a date header
 * above any entry whose isShowTitle flag is set. Tapping the header passes its date string to an
 * OnDatePickListener, and tapping the row opens UserMoneyChangeDetailActivity with the entry.
 * Amounts are signed and coloured by budget type, and each row also shows the available balance
 * after the change. The adapter reads the list it was given at bind time, so changes to that list
 * appear after a notify call.
 */
package com.calvelio.shop.ui.money.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.money.ac.UserMoneyChangeDetailActivity;
import com.calvelio.shop.ui.money.bean.UserMoneyPlayInfoBean;

import java.util.List;

public class UserMoneyRecordAdapter extends RecyclerView.Adapter<UserMoneyRecordAdapter.ViewHolder> {


    /**
     * The list is stored as passed in, not copied, and may be null.
     */
    private List<UserMoneyPlayInfoBean.PageListBean.ContentBeanXX> datas;

    private Context context;

    /**
     * The listener is handed to each row when it is bound and captured there. Rows bound before
     * setListener keep a null listener until they are bound again.
     */
    private OnDatePickListener listener;


    public UserMoneyRecordAdapter(Context context, List<UserMoneyPlayInfoBean.PageListBean.ContentBeanXX> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_user_money_record, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding is skipped when the list is null or shorter than the position, which leaves the
        // recycled view as it was.
        if (datas != null && datas.size() > position) {
            holder.bindData(context, datas.get(position), listener);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null ? 0 : datas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        TextView item_final_money;

        TextView tvDate;
        LinearLayout rlTopDate;
        TextView itemName;
        TextView item_change_money;
        TextView item_time;

        /**
         * This is the entry most recently bound to this holder, returned by getBean.
         */
        UserMoneyPlayInfoBean.PageListBean.ContentBeanXX contentBeanXX;


        public ViewHolder(View itemView) {
            super(itemView);
            rlTopDate = (LinearLayout) itemView.findViewById(R.id.layout_top);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);


            itemName = (TextView) itemView.findViewById(R.id.item_name);
            item_change_money = (TextView) itemView.findViewById(R.id.item_change_money);
            item_time = (TextView) itemView.findViewById(R.id.item_time);
            item_final_money = (TextView) itemView.findViewById(R.id.item_final_money);


        }


        public void bindData(Context context, final UserMoneyPlayInfoBean.PageListBean.ContentBeanXX contentBeanXX, OnDatePickListener listener) {
            this.contentBeanXX = contentBeanXX;


            // Visibility is set in both branches because recycled holders may still show a header
            // from an earlier row.
            if (contentBeanXX.isShowTitle()) {
                rlTopDate.setVisibility(View.VISIBLE);
                tvDate.setText(contentBeanXX.getShowDateStr());
                // Uses the listener passed into bindData, so it reflects the adapter's listener at
                // bind time.
                tvDate.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onDatePick(contentBeanXX.getShowDateStr());
                    }

                });
            } else {
                rlTopDate.setVisibility(View.GONE);
            }


            itemName.setText(contentBeanXX.getRemark());

            // Keeps the text before the first dot, so "10:15:30.0" shows as "10:15:30".
            if (contentBeanXX.getDealTime() != null && !"".equals(contentBeanXX.getDealTime())) {
                String[] ss = contentBeanXX.getDealTime().split("\\.");
                if (ss != null && ss.length > 0) {
                    item_time.setText(ss[0]);
                }
            }

            // A budget type of 0 shows "+" in yellow and any other value shows "-" in black. When
            // the price is null, only the colour changes and the old amount text stays.
            if (contentBeanXX.getBudgetType() == 0) {
                if (contentBeanXX.getDealPrice() != null) {
                    item_change_money.setText("+" + contentBeanXX.getDealPrice().toString());
                }
                item_change_money.setTextColor(context.getResources().getColor(R.color.app_color_yellow));
            } else {
                if (contentBeanXX.getDealPrice() != null) {
                    item_change_money.setText("-" + contentBeanXX.getDealPrice().toString());
                }
                item_change_money.setTextColor(context.getResources().getColor(R.color.app_color_main_black));
            }


            // The label reads "available balance ¥" followed by the value. It is skipped when the
            // balance is null.
            if (contentBeanXX.getBalance() != null) {
                item_final_money.setText("可用余额 ¥" + contentBeanXX.getBalance().toString());
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserMoneyChangeDetailActivity.class);
                    intent.putExtra("data", contentBeanXX);
                    context.startActivity(intent);
                }
            });

        }


        public UserMoneyPlayInfoBean.PageListBean.ContentBeanXX getBean() {
            return contentBeanXX;
        }

    }


    /**
     * Call this before the rows are bound, or call notifyDataSetChanged afterwards, so the headers
     * pick up the listener.
     */
    public void setListener(OnDatePickListener listener) {
        this.listener = listener;
    }


    /**
     * The callback receives the header's display date string exactly as getShowDateStr returns it.
     */
    public interface OnDatePickListener {
        void onDatePick(String date);
    }
}
