/*
 * Builds a centred popup in code that lists the goods whose activity stock falls short, from the
 * list given to the constructor, with two buttons below it. Each button first dismisses the popup
 * and then calls the registered CommitListener: enter for the red continue button, cancel for the
 * other. The listener is optional and read at tap time. If none is set when a button is tapped,
 * the tap only closes the popup.
 */
package com.calvelio.shop.ui.shopcar.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.ui.shopcar.adapter.CheckActiveStockDialogAdapter;
import com.calvelio.shop.ui.shopcar.bean.CheckActiveStockForStockUpBean;
import com.calvelio.shop.util.UIUtil;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 * Shown before checkout when the activity stock of some selected goods falls short: lists them
 * with what is left; "继续结算" goes on, the extra units at the original price.
 */
public class CommitGoodsDialog extends CenterPopupView {

    /**
     * Handed to the adapter as is in onCreate, so the rows show exactly the entries the caller
     * passed in.
     */
    private final List<CheckActiveStockForStockUpBean.CheckPurchaseNumDTOS> list;
    /**
     * Null until setCommitListener is called; the click handler checks for null, so leaving it
     * unset is allowed.
     */
    private CommitListener commitListener;

    public CommitGoodsDialog(Context context, List<CheckActiveStockForStockUpBean.CheckPurchaseNumDTOS> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        // 14dp converted to pixels for this screen's density and truncated to an int by the cast.
        int pad = (int) UIUtil.dp2px(context, 14);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText("以下商品活动库存不足，超出部分按原价购买");
        title.setTextColor(Color.parseColor("#333333"));
        root.addView(title);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CheckActiveStockDialogAdapter adapter = new CheckActiveStockDialogAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setDataList(list);
        root.addView(recyclerView);
        LinearLayout buttons = new LinearLayout(context);
        // A width of 0 with weight 1 on both buttons splits the row into two equal halves,
        // whatever the length of each label.
        buttons.addView(button("取消", false), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button("继续结算", true), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        // The card is a fixed 300dp wide, converted to pixels, and only as tall as its content
        // needs.
        addView(root, new LayoutParams((int) UIUtil.dp2px(context, 300), LayoutParams.WRAP_CONTENT));
    }

    /**
     * The enter flag picks both the colour and the callback: true gives red text and enter(),
     * false gives grey text and cancel().
     */
    private TextView button(String text, boolean enter) {
        TextView view = new TextView(getContext());
        int pad = (int) UIUtil.dp2px(getContext(), 10);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(Color.parseColor(enter ? "#B30D19" : "#666666"));
        view.setOnClickListener(v -> {
            // Dismiss runs before the callback, so the popup closes even when no listener is set
            // and before whatever screen the listener opens.
            dismiss();
            if (commitListener != null) {
                if (enter) {
                    commitListener.enter();
                } else {
                    commitListener.cancel();
                }
            }
        });
        return view;
    }

    public void setCommitListener(CommitListener commitListener) {
        this.commitListener = commitListener;
    }

    public interface CommitListener {
        void enter();

        void cancel();
    }
}
