/*
 * Hosts a CollectFragment inside a title bar whose text includes an optional follow count from the
 * intent. The fragment is added only when the container is empty.
 */
package com.calvelio.shop.ui.mine.activity;

import android.text.TextUtils;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.home.CollectFragment;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;

/**
 * The followed goods (extra followCount for the title), shown by the home tab's CollectFragment.
 */
public class UserFollowActivity extends BaseActivity<Object> {

    @Override
    protected int initContentLayout() {
        return R.layout.act_user_follow;
    }

    @Override
    protected void initUi() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        String followCount = getIntent().getStringExtra("followCount");
        // Example: followCount "5" appends (5) to the title, while an empty or missing count gives
        // the plain title.
        titleBar.setTitle(TextUtils.isEmpty(followCount) ? "我的关注" : "我的关注(" + followCount + ")");
        titleBar.setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // This check prevents a second CollectFragment on recreation, because the fragment manager
        // restores the existing one on its own.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_user_follow) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_user_follow, new CollectFragment()).commit();
        }
    }
}
