/*
 * Opens the app share dialog from the share button, but only for a logged-in user. A user with no
 * login data is sent to password login instead.
 */
package com.calvelio.shop.ui.mine.activity;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.info_set.dialog.AppShareDialog;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.lxj.xpopup.XPopup;

/**
 * Invite friends: "立即分享" opens the app share sheet (link with the user's phone).
 */
public class ShareFriendActivity extends BaseActivity<Object> {

    @Override
    protected int initContentLayout() {
        return R.layout.act_share_friend;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        findViewById(R.id.tv_share_now).setOnClickListener(v -> {
            // A null userBean counts as logged out. The tap then opens password login instead of
            // the share dialog, and nothing retries the share after login.
            if (XiYaYaApplicationLike.userBean == null) {
                startAct(PasswordLoginActivity.class);
                return;
            }
            new XPopup.Builder(this).asCustom(new AppShareDialog(this)).show();
        });
    }
}
