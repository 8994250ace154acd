/*
 * Shows each entry from a stock check as a row with the goods name and a "仅剩N件" message, where
 * only the number N is drawn in orange. Rows are inflated from one layout and filled in by
 * onBindView, which the base adapter calls for each item.
 */
package com.calvelio.shop.ui.shopcar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.shopcar.bean.CheckActiveStockForStockUpBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

public class CheckActiveStockDialogAdapter extends BaseRecyclerViewAdapter<CheckActiveStockForStockUpBean.CheckPurchaseNumDTOS> {

    public CheckActiveStockDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_commit_goods_dialog2, parent, false));
    }

    @Override
    public void onBindView(BaseViewHolder holder, CheckActiveStockForStockUpBean.CheckPurchaseNumDTOS checkPurchaseNumDTOSBean, int position) {
        TextView goodsStockTv = holder.getView(R.id.goods_stock_tv);
        TextView goodsName = holder.getView(R.id.goods_name);
        goodsName.setText(checkPurchaseNumDTOSBean.getGoodsName());
        // The prefix "仅剩" is two characters and the suffix "件" is one, so the span from index 2 to
        // length - 1 covers only the number. For example, num 15 gives "仅剩15件" with length 5, so
        // the span is [2,4) and colours "15".
        String s = "仅剩" + checkPurchaseNumDTOSBean.getNum() + "件";
        SpannableString s1 = new SpannableString(s);
        s1.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF4F00")), 2, s1.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        goodsStockTv.setText(s1);


    }
}
