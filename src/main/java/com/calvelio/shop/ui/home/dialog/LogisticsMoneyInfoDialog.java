/*
 * Shows a titled bottom popup with an HTML body rendered in a WebView, limited to 70% of the
 * screen height. The caller sets the body and title with setData before the popup is shown,
 * because onCreate reads them. Dismissing detaches and destroys the WebView.
 */
package com.calvelio.shop.ui.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LogisticsMoneyInfoDialog extends BottomPopupView {
    private String content;
    private String name;
    private WebView logistics_money_info;
    private ImageView close_dialog_iv;
    private TextView textView;
    private ConstraintLayout group_cl;

    public LogisticsMoneyInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected int getMaxHeight() {
        // The height cap is 70% of the screen height, truncated to int; for example, 2000 px gives
        // 1400 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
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
                LogisticsMoneyInfoDialog.this.dismiss();
            }
        });
        // name and content are read here, so setData has to run before this popup is created.
        textView.setText(name);
        // When the content is null or empty, nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(content)) {
            // The body is passed through GoodsDetailActivity.HtmlFormat.getNewContent. The null
            // base URL means the page loads as about:blank, so relative links have no origin to
            // resolve against.
            logistics_money_info.loadDataWithBaseURL(null, GoodsDetailActivity.HtmlFormat.getNewContent(content), "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void onDismiss() {
        // The WebView is removed from its parent before destroy, which is the order
        // WebView.destroy expects.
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
     * Stores the HTML body and title for onCreate; the title goes into textView unchanged.
     */
    public void setData(String content, String name) {
        this.content = content;
        this.name = name;
    }

}
