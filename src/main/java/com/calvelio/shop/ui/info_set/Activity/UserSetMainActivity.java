/*
 * A menu of settings rows, each opening another screen; only the profile row forwards the userInfo
 * extra it received. Log out calls loginOut, posts UserLoginEvent(false) and closes the menu.
 */
package com.calvelio.shop.ui.info_set.Activity;

import android.content.Intent;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.login.Event.UserLoginEvent;
import com.calvelio.shop.ui.mine.Bean.UserInfoBean;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings (extra userInfo): profile, addresses, pay password, privacy switch, about us, log out.
 */
public class UserSetMainActivity extends BaseActivity<Object> {

    /**
     * Passed on unchanged; it is null if the caller gave no extra, and UserBaseInfoActivity then
     * waits for the server.
     */
    private UserInfoBean userInfo;

    @Override
    protected int initContentLayout() {
        return R.layout.act_user_set_main;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("userInfo");
    }

    @Override
    protected void initAction() {
        findViewById(R.id.tv_set_user_info).setOnClickListener(v -> {
            Intent intent = new Intent(this, UserBaseInfoActivity.class);
            intent.putExtra("userInfo", userInfo);
            startActivity(intent);
        });
        findViewById(R.id.tv_set_address).setOnClickListener(v -> startAct(AddressListActivity.class));
        // The pay password row starts at the SMS check screen, not at SetPayPwdActivity, which
        // needs extras from that check.
        findViewById(R.id.tv_set_pay_pwd).setOnClickListener(v -> startAct(ForgetPayPwdActivity.class));
        findViewById(R.id.tv_set_privacy).setOnClickListener(v -> startAct(AdsActivity.class));
        findViewById(R.id.tv_set_about).setOnClickListener(v -> startAct(CompanyInfoActivity.class));
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            loginOut();
            // false marks the event as a logout.
            EventBus.getDefault().post(new UserLoginEvent(false));
            showToast("已退出登录");
            finish();
        });
    }
}
