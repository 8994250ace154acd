package com.calvelio.shop.ui.login;

import android.util.Base64;
import android.widget.EditText;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.login.Event.EditNewPwdEvent;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Last step of the forgotten password (extras "phone", "uid", "smsCode" from ForgetPwdActivity):
 * the new password twice, sent to the server (Base64, as the login sends it); on success
 * EditNewPwdEvent closes the flow and the login screen that opened it comes back.
 */
public class SetNewPwdActivity extends BaseActivity {

    private EditText newPwdEt;
    private EditText newPwdAgainEt;

    @Override
    protected int initContentLayout() {
        return R.layout.act_set_new_pwd;
    }

    @Override
    protected void initUi() {
        newPwdEt = findViewById(R.id.new_pwd_et);
        newPwdAgainEt = findViewById(R.id.new_pwd_again_et);
        findViewById(R.id.new_pwd_back_tv).setOnClickListener(v -> finish());
        findViewById(R.id.new_pwd_commit_tv).setOnClickListener(v -> commit());
    }

    private void commit() {
        String pwd = newPwdEt.getText().toString();
        if (pwd.length() < 6) {
            showToast("请输入6-16位新密码");
            return;
        }
        if (!pwd.equals(newPwdAgainEt.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("phone", getIntent().getStringExtra("phone"));
        body.put("uid", getIntent().getStringExtra("uid"));
        body.put("smsCode", getIntent().getStringExtra("smsCode"));
        body.put("password", Base64.encodeToString(pwd.getBytes(), Base64.NO_WRAP));
        RetrofitClient.getService(ApiService.class).setNewPwd(body)
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (!"K-000000".equals(back.getCode())) {
                            showToast(back.getMessage());
                            return;
                        }
                        showToast("密码设置成功，请重新登录");
                        // ForgetPwdActivity closes on the event; the login screen that opened it
                        // (its only opener) is in front again
                        EventBus.getDefault().post(new EditNewPwdEvent());
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }
}
