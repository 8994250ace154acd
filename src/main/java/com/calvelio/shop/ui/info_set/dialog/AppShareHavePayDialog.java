/*
 * Builds a centred popup in code without a layout file. It holds a title, the invitation text with
 * a share link that carries the logged-in account name, and a copy button. The button puts the
 * text on the clipboard, shows a toast and closes the popup. The view tree is built in onCreate,
 * so the text is fixed from the account known at that moment.
 */
package com.calvelio.shop.ui.info_set.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.info_set.Bean.AppShareBean;
import com.calvelio.shop.util.T;
import com.calvelio.shop.util.UIUtil;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * "分享图文": the invitation text with the user's share link, to copy and paste anywhere.
 */
public class AppShareHavePayDialog extends CenterPopupView {

    private AppShareBean appShareBean;

    public AppShareHavePayDialog(Context context) {
        super(context);
    }

    public void setData(AppShareBean appShareBean) {
        this.appShareBean = appShareBean;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        int pad = (int) UIUtil.dp2px(context, 16);
        // With no logged-in user the account part is empty, so the link ends with an empty query
        // value.
        String account = XiYaYaApplicationLike.userBean == null ? "" : XiYaYaApplicationLike.userBean.getAccountName();
        String text = "好友邀请您一起来采购，注册即可享受新人优惠：https://shop.example/index?shareFriendPhoneNum=" + account;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The bottom padding is half of the 16dp used on the other sides, 8dp, because the copy
        // button adds its own 8dp above and below.
        root.setPadding(pad, pad, pad, pad / 2);
        TextView title = new TextView(context);
        title.setText("分享图文");
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        TextView content = new TextView(context);
        content.setPadding(0, pad, 0, pad);
        content.setText(text);
        content.setTextColor(Color.parseColor("#333333"));
        root.addView(content);
        TextView copy = new TextView(context);
        copy.setText("复制文案");
        copy.setGravity(Gravity.CENTER);
        copy.setPadding(0, pad / 2, 0, pad / 2);
        copy.setTextColor(Color.parseColor("#B30D19"));
        copy.setOnClickListener(v -> {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The lambda captures the same text shown above, so what is copied always matches the
            // displayed invitation.
            manager.setPrimaryClip(ClipData.newPlainText("share", text));
            T.showCenterShort("复制成功，可以发给朋友们了");
            dismiss();
        });
        root.addView(copy);
        // The content column is 300dp wide and as tall as its three children need.
        addView(root, new LayoutParams((int) UIUtil.dp2px(context, 300), LayoutParams.WRAP_CONTENT));
    }
}
