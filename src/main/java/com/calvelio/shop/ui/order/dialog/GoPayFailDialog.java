/*
 * Builds a centered popup in code, with a message chosen by the status from setData and one button
 * that dismisses it. setData has to run before the popup is shown, because onCreate reads status
 * once when it builds the views.
 */
package com.calvelio.shop.ui.order.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelio.shop.util.UIUtil;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Why an order cannot be paid now, by the type of the pay check: 1 stock short, 2 over the
 * purchase limit, 3 goods no longer on sale.
 */
public class GoPayFailDialog extends CenterPopupView {

    /**
     * Stays 0 until setData is called. Only the values 1 and 2 have their own text.
     */
    private int status;

    public GoPayFailDialog(Context context) {
        super(context);
    }

    public void setData(int status) {
        this.status = status;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        int pad = (int) UIUtil.dp2px(context, 18);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The bottom padding is half of pad by integer division, so an odd pixel value rounds
        // down; a pad of 55 gives 27.
        root.setPadding(pad, pad, pad, pad / 2);
        TextView message = new TextView(context);
        message.setTextSize(15);
        message.setTextColor(Color.parseColor("#333333"));
        switch (status) {
            case 1:
                message.setText("订单中有商品库存不足，暂时无法支付");
                break;
            case 2:
                message.setText("订单中有商品超出限购数量，暂时无法支付");
                break;
            // Any status other than 1 or 2 shows this text, including 3 and an unset 0.
            default:
                message.setText("订单中有商品已失效，暂时无法支付");
                break;
        }
        root.addView(message);
        TextView ok = new TextView(context);
        ok.setText("知道了");
        ok.setGravity(Gravity.CENTER);
        ok.setPadding(0, pad, 0, pad / 2);
        ok.setTextColor(Color.parseColor("#B30D19"));
        ok.setOnClickListener(v -> dismiss());
        root.addView(ok);
        // The card is 290dp wide and only as tall as its content.
        addView(root, new LayoutParams((int) UIUtil.dp2px(context, 290), LayoutParams.WRAP_CONTENT));
    }
}
