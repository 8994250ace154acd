/*
 * Registration screen. The get-code button sends a code request for a checked phone number and, on
 * success, counts down on itself. The commit button checks the phone, code and password length,
 * then posts the account, code, Base64 password and inviter, and opens the password login. Both
 * requests share one send path that is bound to the activity's lifecycle and branches on the
 * request kind. The get-code button stays disabled from the request until an error or the end of
 * the countdown.
 */
package com.calvelio.shop.ui.login;

import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.util.ActivityUtil;
import com.calvelio.shop.util.CountDownTimerUtils;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Registers by phone, SMS code and password (extra "shareFriendPhoneNum": the inviter from a
 * shared link); then the login screen opens.
 */
public class UserRegiestActivity extends BaseActivity {

    private EditText phoneEt;
    private EditText smsCodeEt;
    private EditText pwdEt;
    private TextView getCodeTv;
    /**
     * Null until the first code is sent; each successful send replaces it.
     */
    private CountDownTimerUtils countDownTimer;

    @Override
    protected int initContentLayout() {
        return R.layout.act_user_regiest;
    }

    @Override
    protected void initUi() {
        phoneEt = findViewById(R.id.regiest_phone_et);
        smsCodeEt = findViewById(R.id.regiest_sms_code_et);
        pwdEt = findViewById(R.id.regiest_pwd_et);
        getCodeTv = findViewById(R.id.regiest_get_code_tv);
        findViewById(R.id.regiest_back_tv).setOnClickListener(v -> finish());
        getCodeTv.setOnClickListener(v -> getSmsCode());
        findViewById(R.id.regiest_commit_tv).setOnClickListener(v -> regiest());
    }

    private void getSmsCode() {
        String phone = phoneEt.getText().toString();
        if (!ActivityUtil.checkPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        // Disabled before sending so repeated taps cannot request several codes; send enables it
        // again if the request fails.
        getCodeTv.setEnabled(false);
        send(RetrofitClient.getService(ApiService.class).getRegiestSmsCode(phone), true);
    }

    private void regiest() {
        String phone = phoneEt.getText().toString();
        String pwd = pwdEt.getText().toString();
        if (!ActivityUtil.checkPhone(phone)) {
            showToast("请输入正确的手机号");
        } else if (!ActivityUtil.checkSmsCode(smsCodeEt.getText().toString())) {
            showToast("请输入验证码");
        } else if (pwd.length() < 6) {
            showToast("请设置6-16位登录密码");
        } else {
            Map<String, String> body = new HashMap<>();
            body.put("customerAccount", phone);
            body.put("verifyCode", smsCodeEt.getText().toString());
            // NO_WRAP keeps the encoded password on one line; for example, 123456 becomes
            // MTIzNDU2.
            body.put("customerPassword", Base64.encodeToString(pwd.getBytes(), Base64.NO_WRAP));
            // If the extra is absent, the body carries a null inviter.
            body.put("shareFriendPhoneNum", getIntent().getStringExtra("shareFriendPhoneNum"));
            send(RetrofitClient.getService(ApiService.class).userRegiest(body), false);
        }
    }

    /**
     * Sends the code request (then counts 60 s down on its button) or the registration (then opens
     * the login).
     */
    private void send(Observable<BaseResCallBack> call, boolean isSmsCode) {
        call.compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        // Any code other than K-000000 counts as a refusal: the server's message
                        // is shown and, for a code request, the button is enabled again.
                        if (!"K-000000".equals(back.getCode())) {
                            if (isSmsCode) {
                                getCodeTv.setEnabled(true);
                            }
                            showToast(back.getMessage());
                        } else if (isSmsCode) {
                            showToast("验证码发送成功");
                            startCountDown();
                        } else {
                            showToast("注册成功，请登录");
                            // This screen finishes after starting the login, so pressing back from
                            // the login does not return here.
                            startActivity(new Intent(UserRegiestActivity.this, PasswordLoginActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isSmsCode) {
                            getCodeTv.setEnabled(true);
                        }
                        // Both request kinds fall through to the base activity's shared error
                        // handling after the button is restored.
                        onAllError(e);
                    }
                });
    }

    private void startCountDown() {
        // The countdown runs 60000 ms in 1000 ms ticks; onChange shows whole seconds, so 59500 ms
        // left reads 59s.
        countDownTimer = new CountDownTimerUtils(60000, 1000);
        countDownTimer.setMyCountDownTimerUtils(new CountDownTimerUtils.MyCountDownTimerUtils() {
            @Override
            public void onChange(long millisUntilFinished) {
                getCodeTv.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label and the button are restored for another
                // request.
                getCodeTv.setText("获取验证码");
                getCodeTv.setEnabled(true);
            }
        });
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing into the views of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
