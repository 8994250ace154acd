/*
 * Shows a title, a message that counts the given tips, and one button that dismisses it. Only the
 * size of the tip list is used, and a null list counts as 0.
 */
package com.calvelio.shop.ui.order.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.calvelio.shop.ui.order.Bean.GetOrderDeliverBean;

import java.util.List;

/**
 * Tells the user about delivery to the store after that way was picked.
 */
public class LogisticsDialog extends AlertDialog {

    private final List<GetOrderDeliverBean.TmsTipsModel> tips;

    public LogisticsDialog(Context context, List<GetOrderDeliverBean.TmsTipsModel> tips) {
        super(context);
        this.tips = tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle("配送到店提示");
        setMessage("所选商品将配送到店，共" + (tips == null ? 0 : tips.size()) + "条配送提示，请留意到店时间");
        setButton(BUTTON_POSITIVE, "知道了", (d, w) -> dismiss());
        // Title, message and button are set before super.onCreate, which builds the alert from
        // them.
        super.onCreate(savedInstanceState);
    }
}
