/*
 * Lists the user's bound bank cards for a withdrawal and keeps exactly one row marked as chosen.
 * Each row shows the bank name with a masked card number and a checked or unchecked icon. Tapping
 * a row moves the choice to it and redraws only the old and new rows. getSelectBean then hands the
 * chosen card back to the caller.
 */
package com.calvelio.shop.ui.money.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.money.bean.BankCardListBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.util.List;

public class SelectWithDrawBankAdapter extends BaseRecyclerViewAdapter<BankCardListBean.BindBankCardVoListBean> {
    //默认选择第一个
    private int selectPosition = 0;

    public SelectWithDrawBankAdapter(Context context, List<BankCardListBean.BindBankCardVoListBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_with_draw_bank, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindView(BaseViewHolder holder, BankCardListBean.BindBankCardVoListBean bean, final int position) {
        RelativeLayout layoutContainer = (RelativeLayout) holder.getView(R.id.layout_container);
        ImageView imgCheck = (ImageView) holder.getView(R.id.img_check);
        TextView tvBankInfo = (TextView) holder.getView(R.id.tv_bank_info);


        String bankCode =  bean.getBankCode();

        // Only the last four characters are kept for longer codes, so "6222021234567890" shows as
        // "**** 7890"; a code of four or fewer characters is shown whole.
        if (bankCode.length() > 4) {
            bankCode = "**** " + bankCode.substring(bankCode.length() - 4);
        }
        tvBankInfo.setText(bean.getBankName() + "(" + bankCode + ")");

        // Both branches set the icon because rows are recycled and could otherwise keep a previous
        // row's state.
        if (selectPosition == position) {
            imgCheck.setImageResource(R.drawable.xuanzhong);
        } else {
            imgCheck.setImageResource(R.drawable.weixuanzhong);
        }


        // notifyItemChanged is called on the old position before the assignment so that row
        // redraws unchecked, then again on the new one so it redraws checked; tapping the already
        // chosen row does nothing.
        layoutContainer.setOnClickListener(v -> {
            if (position != selectPosition) {
                notifyItemChanged(selectPosition);
                selectPosition = position;
                notifyItemChanged(selectPosition);
            }
        });

    }

    /**
     * The previously chosen row is not known here, so every row is rebound to clear it.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Falls back to the first card when selectPosition is past the end of the list; with an empty
     * list get(0) throws IndexOutOfBoundsException, so callers need at least one card.
     */
    public BankCardListBean.BindBankCardVoListBean getSelectBean(){
       if (dataList.size() > selectPosition){
           return dataList.get(selectPosition);
       }
       return  dataList.get(0);
    }
}
