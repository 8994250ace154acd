/*
 * Lists withdrawal requests. Each row shows the bank name with a masked card number, the apply
 * time reformatted through MyTimeUtils, the amount, and a status label whose text and colour come
 * from extractStatus. Tapping a row passes its record to an OnItemClickListener that the adapter
 * captures when it binds the row. The list is stored as given and may be null, which counts as
 * zero rows.
 */
package com.calvelio.shop.ui.money.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.money.bean.WithDrawRecordResponse;
import com.calvelio.shop.util.MyTimeUtils;

import java.util.List;

public class WithDrawRecordAdapter extends RecyclerView.Adapter<WithDrawRecordAdapter.ViewHolder> {


    private List<WithDrawRecordResponse.FormQueryPage.WithDrawRecordBean> datas;

    private Context context;

    private OnItemClickListener listener;

    public WithDrawRecordAdapter(Context context, List<WithDrawRecordResponse.FormQueryPage.WithDrawRecordBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_with_draw_record, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding is skipped when the list is null or shorter than the position.
        if (datas != null && datas.size() > position) {
            holder.bindData(context, datas.get(position), listener);
        }

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * This field hides RecyclerView.ViewHolder's own itemView, and the constructor points it
         * at the same view.
         */
        View itemView;

        TextView tvBankName;

        TextView tvWithdrawTime;

        TextView tvMoney;

        TextView tvStatus;


        /**
         * This is the record most recently bound to this holder.
         */
        WithDrawRecordResponse.FormQueryPage.WithDrawRecordBean contentBean;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvBankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            tvWithdrawTime = (TextView) itemView.findViewById(R.id.tv_withdraw_time);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }

        public void bindData(Context context, final WithDrawRecordResponse.FormQueryPage.WithDrawRecordBean contentBean, OnItemClickListener listener) {
            this.contentBean = contentBean;


            String code = contentBean.getBankCode();


            // Null and empty codes are left unmasked. A code such as "6222021234567890" becomes
            // "**** 7890", and codes of four characters or fewer are shown whole.
            if (!TextUtils.isEmpty(code) && code.length() > 4) {
                code = "**** " + code.substring(code.length() - 4);
            }

            // A missing name or a null code shows the "no information submitted yet" text. An
            // empty code is not null, so it gives "Name()".
            if (contentBean.getBankName() != null && code != null) {
                tvBankName.setText(contentBean.getBankName() + "(" + code + ")");
            } else {
                tvBankName.setText("暂未提交信息");
            }


            // The part after the first dot is dropped before parsing. A parsed value of 0 leaves
            // the label empty instead of formatted, and an empty apply time leaves the old text in
            // place.
            String showTime = contentBean.getApplyTime();
            if (!TextUtils.isEmpty(showTime)) {
                String[] allTime = showTime.split("\\.");
                if (allTime != null && allTime.length > 0) {
                    showTime = allTime[0];
                }

                long time = MyTimeUtils.getTimeFormat(showTime);
                String showTimeStr = "";
                if (time != 0l) {
                    showTimeStr = MyTimeUtils.getTimeMMDDHHMMSS(time);
                }

                tvWithdrawTime.setText(showTimeStr);
            }

            // A null price leaves the previous amount text on the recycled view.
            if (contentBean.getApplyPrice() != null) {
                tvMoney.setText("¥" + contentBean.getApplyPrice().toString());
            }


            // Statuses 1 and 2 show as "applying" in yellow, 3 as "completed", 6 as "withdrawn",
            // and 4 and 5 as "failed", each of the last three in dark grey. Any other value keeps
            // the previous row's text and colours.
            if (contentBean.getExtractStatus() == 1 || contentBean.getExtractStatus() == 2) {
                tvStatus.setText("申请中");
                tvStatus.setTextColor(context.getResources().getColor(R.color.app_color_yellow));
                tvMoney.setTextColor(context.getResources().getColor(R.color.app_color_yellow));

            } else if (contentBean.getExtractStatus() == 3) {
                tvStatus.setText("已完成");
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_333333));
                tvMoney.setTextColor(context.getResources().getColor(R.color.color_333333));
            } else if (contentBean.getExtractStatus() == 6) {
                tvStatus.setText("已撤回");
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_333333));
                tvMoney.setTextColor(context.getResources().getColor(R.color.color_333333));
            } else if (contentBean.getExtractStatus() == 4 || contentBean.getExtractStatus() == 5) {
                tvStatus.setText("已失败");
                tvStatus.setTextColor(context.getResources().getColor(R.color.color_333333));
                tvMoney.setTextColor(context.getResources().getColor(R.color.color_333333));
            }


            // The listener captured here is the adapter's listener at bind time. If setListener is
            // called later, rows must be bound again to see the new one.
            itemView.setOnClickListener(view -> {

                if (listener != null) {
                    listener.onItemClick(contentBean);
                }

            });
        }



    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * The callback receives the whole record of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(WithDrawRecordResponse.FormQueryPage.WithDrawRecordBean withDrawRecordBean);
    }
}
