/*
 * Builds a bottom sheet in code for buying a flash-sale goods. It shows the price and postage of
 * the bean passed to setData, lets the user set a count by minus, plus or typing, and on the buy
 * button hands that count to the listener. The bean is read only once, when onCreate builds the
 * views, so setData must come first; the listener is read at tap time.
 */
package com.calvelio.shop.ui.home.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelio.shop.ui.home.bean.SecondKillGoodsInfoBean;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.T;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Flash-sale buying sheet: price and postage of the flash-sale goods, a count (at least 1) and
 * "立即抢购", which reports the count.
 */
public class SecondKillGoodsDialog extends BottomPopupView {

    /**
     * Null shows an empty price and postage 0.
     */
    private SecondKillGoodsInfoBean.FlashSaleGoodsVOSBean bean;
    /**
     * May stay null; then a valid buy tap does nothing.
     */
    private GetCouponListener getCouponListener;

    public SecondKillGoodsDialog(Context context) {
        super(context);
    }

    public void setData(SecondKillGoodsInfoBean.FlashSaleGoodsVOSBean bean) {
        this.bean = bean;
    }

    public void setGetCouponListener(GetCouponListener getCouponListener) {
        this.getCouponListener = getCouponListener;
    }

    @Override
    protected void onCreate() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(30, 30, 30, 30);
        TextView price = new TextView(getContext());
        // Postage falls back to "0" when the bean or its postage is null, e.g. price 9.9 with null
        // postage shows 秒杀价 ¥9.9 运费 ¥0.
        price.setText("秒杀价 ¥" + (bean == null ? "" : bean.getPrice())
                + "   运费 ¥" + (bean == null || bean.getPostage() == null ? "0" : bean.getPostage()));
        price.setTextColor(Color.parseColor("#B30D19"));
        root.addView(price);
        LinearLayout countRow = new LinearLayout(getContext());
        countRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView label = new TextView(getContext());
        label.setText("购买数量");
        // Zero width with weight 1 gives the label the spare room, pushing minus, field and plus
        // to the right.
        countRow.addView(label, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView reduce = new TextView(getContext());
        reduce.setText("  -  ");
        EditText count = new EditText(getContext());
        count.setInputType(InputType.TYPE_CLASS_NUMBER);
        count.setText("1");
        TextView add = new TextView(getContext());
        add.setText("  +  ");
        // Math.max keeps minus from going under 1: from 1 it computes max(1, 0) = 1, so the text
        // stays 1.
        reduce.setOnClickListener(v -> count.setText(String.valueOf(Math.max(1, StringUtil.parseSafeLong(count.getText()) - 1))));
        add.setOnClickListener(v -> count.setText(String.valueOf(StringUtil.parseSafeLong(count.getText()) + 1)));
        countRow.addView(reduce);
        countRow.addView(count);
        countRow.addView(add);
        root.addView(countRow);
        TextView buy = new TextView(getContext());
        buy.setText("立即抢购");
        buy.setGravity(Gravity.CENTER);
        buy.setPadding(0, 24, 0, 24);
        buy.setTextColor(Color.WHITE);
        buy.setBackgroundColor(Color.parseColor("#B30D19"));
        buy.setOnClickListener(v -> {
            // The field can still be typed as 0, so the count is checked again: 0 shows the prompt
            // toast and the listener is not called.
            int buyCount = (int) StringUtil.parseSafeLong(count.getText());
            if (buyCount < 1) {
                T.showCenterShort("请输入购买数量");
            } else if (getCouponListener != null) {
                getCouponListener.getCouponListener(buyCount);
            }
        });
        root.addView(buy);
        addView(root);
    }

    public interface GetCouponListener {
        void getCouponListener(int buyCount);
    }
}
