/*
 * Shows a list of balance change entries, each with its remark, a time trimmed at the first dot
 * and a signed, coloured amount. The running balance field is always hidden in these rows. Tapping
 * a row opens UserMoneyChangeDetailActivity with the whole entry passed as the "data" extra, so
 * the entry type must be Serializable or Parcelable.
 */
package com.calvelio.shop.ui.money.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.money.ac.UserMoneyChangeDetailActivity;
import com.calvelio.shop.ui.money.bean.UserMoneyPlayInfoBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

public class UserMoneyPlayAdapter extends BaseRecyclerViewAdapter<UserMoneyPlayInfoBean.PageListBean.ContentBeanXX>  {


    public UserMoneyPlayAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_money_play, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindView(BaseViewHolder holder, final UserMoneyPlayInfoBean.PageListBean.ContentBeanXX bean, final int position) {
        TextView itemName = (TextView) holder.getView(R.id.item_name);
        TextView item_change_money = (TextView) holder.getView(R.id.item_change_money);
        TextView item_time = (TextView) holder.getView(R.id.item_time);
        TextView item_final_money = (TextView) holder.getView(R.id.item_final_money);


        itemName.setText(bean.getRemark());

        // split takes a regex, so the dot is escaped; "10:15:30.0" becomes "10:15:30", and a value
        // without a dot is shown whole. If the value is null or empty, the time text is left
        // unchanged.
        if (bean.getDealTime() != null && !"".equals(bean.getDealTime())){
            String[]  ss = bean.getDealTime().split("\\.");
            if (ss != null && ss.length > 0){
                item_time.setText(ss[0]);
            }
        }

        // A budget type of 0 is shown as income with "+" in yellow; any other value is treated as
        // spending with "-" in black.
        if (bean.getBudgetType() == 0){
            item_change_money.setText("+"+bean.getDealPrice().toString());
            item_change_money.setTextColor(context.getResources().getColor(R.color.app_color_yellow));
        }else{
            item_change_money.setText("-"+bean.getDealPrice().toString());
            item_change_money.setTextColor(context.getResources().getColor(R.color.app_color_main_black));
        }

        // The layout has a final balance view, but this list never shows it.
        item_final_money.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own bean is captured, so each tap opens the detail for the entry that
                // row was last bound to.
                Intent intent = new Intent(context, UserMoneyChangeDetailActivity.class);
                intent.putExtra("data",bean);
                context.startActivity(intent);
            }
        });

    }

}
