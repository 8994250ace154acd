/*
 * Shows the phone passed in, checks the new password and its repeat, and posts it to setPayPwd
 * together with the phone, uid and smsCode extras. The extras are read from the intent at save
 * time and sent as they are, so a missing extra is put into the body as null. On the success code
 * the screen posts its event and then finishes.
 */
package com.calvelio.shop.ui.info_set.Activity;

import android.widget.EditText;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.info_set.event.FinshEvent;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the 6-digit pay password after the SMS check of ForgetPayPwdActivity (extras phone, uid,
 * smsCode); success also closes that screen (FinshEvent).
 */
public class SetPayPwdActivity extends BaseActivity<Object> {

    @Override
    protected int initContentLayout() {
        return R.layout.act_set_pay_pwd;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_pay_pwd_phone)).setText("手机号：" + getIntent().getStringExtra("phone"));
        findViewById(R.id.tv_save_pay_pwd).setOnClickListener(v -> save());
    }

    private void save() {
        // The password is not trimmed, so a space anywhere makes it fail the six-digit check.
        String pwd = ((EditText) findViewById(R.id.et_pay_pwd)).getText().toString();
        String again = ((EditText) findViewById(R.id.et_pay_pwd_again)).getText().toString();
        // Exactly six digits: 123456 passes, while 12345 and 12345a fail.
        if (!pwd.matches("\\d{6}")) {
            showToast("请输入6位数字支付密码");
            return;
        }
        // Compared only after the format check, so the mismatch toast shows only when the first
        // entry is valid.
        if (!pwd.equals(again)) {
            showToast("两次输入的密码不一致");
            return;
        }
        Map<String, Object> body = new HashMap<>();
        // The phone extra doubles as the account of the request.
        body.put("customerAccount", getIntent().getStringExtra("phone"));
        body.put("uid", getIntent().getStringExtra("uid"));
        body.put("smsCode", getIntent().getStringExtra("smsCode"));
        body.put("payPassword", pwd);
        RetrofitClient.getService(ApiService.class).setPayPwd(body)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(this.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        // Any code other than K-000000 keeps the screen open and shows the
                        // server's message.
                        if ("K-000000".equals(back.getCode())) {
                            showToast("支付密码设置成功");
                            // Posted before finish; a failed save posts nothing, so the earlier
                            // screen stays open.
                            EventBus.getDefault().post(new FinshEvent());
                            finish();
                        } else {
                            showToast(back.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }
}
