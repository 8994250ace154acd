/*
 * Fills the profile views twice: first from the userInfo extra if one was passed, then from
 * getUserInfo when the server answers with the success code and a body. The later fill overwrites
 * the earlier one. A failed or empty answer leaves whatever was already shown.
 */
package com.calvelio.shop.ui.info_set.Activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.mine.Bean.UserInfoBean;
import com.calvelio.shop.util.GlideEngine;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The user's profile: head picture, name, account, member state (extra userInfo at once, then the
 * server's).
 */
public class UserBaseInfoActivity extends BaseActivity<Object> {

    @Override
    protected int initContentLayout() {
        return R.layout.act_user_base_info;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        // A missing extra leaves the views as the layout has them until the server replies.
        UserInfoBean userInfo = (UserInfoBean) getIntent().getSerializableExtra("userInfo");
        if (userInfo != null) {
            show(userInfo);
        }
    }

    @Override
    protected void initData() {
        RetrofitClient.getService(ApiService.class).getUserInfo()
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<UserInfoBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<UserInfoBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<UserInfoBean> back) {
                        // Needs both the code K-000000 and a non-null body; otherwise nothing on
                        // screen changes.
                        if ("K-000000".equals(back.getCode()) && back.getContext() != null) {
                            show(back.getContext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }

    /**
     * Looks the views up on every call, so it can run any number of times. A null name or account
     * shows as empty text after its label. Only vipFlag 1 shows the member label; every other
     * value shows the ordinary-user label.
     */
    private void show(UserInfoBean info) {
        GlideEngine.createGlideEngine().loadCircleImage(this, info.getHeadImg(), (ImageView) findViewById(R.id.iv_user_head));
        ((TextView) findViewById(R.id.tv_user_name)).setText("昵称：" + (info.getCustomerName() == null ? "" : info.getCustomerName()));
        ((TextView) findViewById(R.id.tv_user_account)).setText("账号：" + (info.getCustomerAccount() == null ? "" : info.getCustomerAccount()));
        ((TextView) findViewById(R.id.tv_user_vip)).setText(info.getVipFlag() == 1 ? "会员" : "普通用户");
    }
}
