/*
 * Shows a titled bottom popup with an HTML body rendered in a WebView, capped at 30% of the screen
 * height. setData supplies the body and title, and onCreate reads them when the popup is built.
 * Dismissing removes the WebView from its layout and destroys it.
 */
package com.calvelio.shop.ui.home.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LogisticsMoneyInfoMinDialog extends BottomPopupView {
    private String content;
    private String name;
    private WebView logistics_money_info;
    private ImageView close_dialog_iv;
    private TextView textView;
    private ConstraintLayout group_cl;

    public LogisticsMoneyInfoMinDialog(Context context) {
        super(context);
    }

    @Override
    protected int getMaxHeight() {
        // The height cap is 30% of the screen height, truncated to int; for example, 2000 px gives
        // 600 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .3f);
    }

    @Override
    protected void onCreate() {
        close_dialog_iv = findViewById(R.id.close_dialog_iv);
        textView = findViewById(R.id.textView);
        group_cl = findViewById(R.id.group_cl);
        logistics_money_info = findViewById(R.id.logistics_money_info);
        close_dialog_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LogisticsMoneyInfoMinDialog.this.dismiss();
            }
        });
        // name and content are read here, so setData has to be called before the popup is shown.
        textView.setText(name);

        // Unlike the 70% variant, content goes to the formatter with no emptiness check, and the
        // null base URL loads the page as about:blank.
        logistics_money_info.loadDataWithBaseURL(null, GoodsDetailActivity.HtmlFormat.getNewContent(content), "text/html", "UTF-8", null);

    }

    @Override
    protected void onDismiss() {
        // The WebView is detached from group_cl first, because destroy is meant for a WebView no
        // longer in a view hierarchy.
        group_cl.removeView(logistics_money_info);
        logistics_money_info.destroy();
        super.onDismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_logistics_money_info;
    }

    /**
     * Stores the body and title that onCreate reads; the values are used unchanged.
     */
    public void setData(String content, String name) {
        this.content = content;
        this.name = name;
    }

}
