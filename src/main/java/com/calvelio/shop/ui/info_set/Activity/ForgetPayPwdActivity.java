/*
 * Verifies a phone number with an SMS code before moving on to SetPayPwdActivity. For a logged-in
 * user, initData fetches the stored phone and locks the field; otherwise the user types it.
 * Requesting a code sends the phone to setPayPwdSmsCode and, on success, starts a countdown that
 * greys out and disables the send button. "Next" checks the phone and code locally and sends both
 * to setPayPwdSmsCodeNext. On success it passes the phone, the returned uid and the code to
 * SetPayPwdActivity. The activity also closes itself whenever a FinshEvent arrives on EventBus.
 */
package com.calvelio.shop.ui.info_set.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.info_set.Bean.QueryUserPhoneBean;
import com.calvelio.shop.ui.info_set.Bean.SetPayPwdBean;
import com.calvelio.shop.ui.info_set.contract.SetPayPwdContract;
import com.calvelio.shop.ui.info_set.event.FinshEvent;
import com.calvelio.shop.ui.info_set.presenter.SetPayPwdPresenter;
import com.calvelio.shop.ui.login.Bean.RegiestBean;
import com.calvelio.shop.util.ActivityUtil;
import com.calvelio.shop.util.CountDownTimerUtils;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 忘记支付密码
 */
public class ForgetPayPwdActivity extends BaseActivity<SetPayPwdPresenter> implements SetPayPwdContract.View {

    @BindView(R.id.iv_actionBar_leftBack)
    ImageView ivActionBarLeftBack;
    @BindView(R.id.tv_actionBar_right)
    TextView tvActionBarRight;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_actionBar_center)
    TextView tvActionBarCenter;
    @BindView(R.id.iv_actionBar_right)
    ImageView ivActionBarRight;
    @BindView(R.id.iv_actionBar_bottom_line)
    View ivActionBarBottomLine;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code_et)
    EditText etSmsCodeEt;
    @BindView(R.id.get_sms_code_tv)
    TextView getSmsCodeTv;

    /**
     * Created on the first successful send and reused afterwards; later sends only call start
     * again.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * True while the countdown runs. changeSendSMSViewUI reads it to set the send button's colour
     * and clickability.
     */
    private boolean isSmsVerifyStatus = false;

    @Override
    protected int initContentLayout() {
        return R.layout.act_forget_pwd;
    }


    @Override
    protected void initUi() {
        super.initUi();
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy, which stops delivery of events to a destroyed
        // activity.
        EventBus.getDefault().register(this);
        tvActionBarCenter.setText("手机号验证");
        tvActionBarRight.setText("下一步");
        tvActionBarRight.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null when no code was ever sent successfully, in which case there is nothing to cancel.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    @Override
    protected SetPayPwdPresenter getPresenter() {
        return new SetPayPwdPresenter(this);
    }

    @Override
    protected void initData() {
        // The field is disabled right away, before the phone arrives, and only for a logged-in
        // user.
        if (XiYaYaApplicationLike.userBean != null) {
            mPresenter.queryUserPhone();
            etPhone.setEnabled(false);
        }
    }

    /**
     * Lets other code close this screen by posting a FinshEvent. It is delivered on the main
     * thread because finish works on the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinshEvent event) {
        finish();
    }

    @OnClick({R.id.iv_actionBar_leftBack, R.id.tv_actionBar_right, R.id.get_sms_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_sms_code_tv:
                //获取验证码
                if (!ActivityUtil.checkPhone(etPhone.getText().toString())) {
                    showToast(getResources().getString(R.string.rule_phone));
                    return;
                }
                SetPayPwdBean setPayPwdBean = new SetPayPwdBean();
                setPayPwdBean.setCustomerAccount(etPhone.getText().toString());
                mPresenter.setPayPwdSmsCode(setPayPwdBean);
                break;
            case R.id.iv_actionBar_leftBack:
                finish();
                break;
            case R.id.tv_actionBar_right:
                //下一步
                if (!ActivityUtil.checkPhone(etPhone.getText().toString())) {
                    showToast(getResources().getString(R.string.rule_phone));
                    return;
                }
                // The code is checked only after the phone passes, so a bad phone is reported
                // first even when the code is also wrong.
                if (!ActivityUtil.checkSmsCode(etSmsCodeEt.getText().toString())) {
                    showToast("请输入正确的验证码");
                    return;
                }
                RegiestBean regiestBean = new RegiestBean();
                regiestBean.setCustomerAccount(etPhone.getText().toString());
                regiestBean.setVerifyCode(etSmsCodeEt.getText().toString());
                mPresenter.setPayPwdSmsCodeNext(regiestBean);
                break;

        }
    }

    @Override
    public void setPayPwdSmsCodeSuccess(BaseResCallBack back) {
        com.calvelio.shop.util.T.showCenterShort("验证码发送成功");
        startTimerDown();
    }

    @Override
    public void setPayPwdSmsCodeFailed(BaseResCallBack back) {
        showToast(back.getMessage());
    }

    @Override
    public void setPayPwdSmsCodeNextSuccess(BaseResCallBack<String> back) {
        Intent intent = new Intent(this, SetPayPwdActivity.class);
        intent.putExtra("phone", etPhone.getText().toString());
        // uid comes from the verify response. The phone and code are read again from the fields,
        // which hold what was sent unless they were edited meanwhile.
        intent.putExtra("uid", back.getContext());
        intent.putExtra("smsCode", etSmsCodeEt.getText().toString());
        startActivity(intent);

    }

    @Override
    public void setPayPwdSmsCodeNextFailed(BaseResCallBack<String> back) {
        showToast(back.getMessage());
    }

    @Override
    public void queryUserPhoneSuccess(BaseResCallBack<QueryUserPhoneBean> back) {
        // Only a non-null payload fills the field and changes the title. If the field is still
        // empty afterwards, it is enabled again so the phone can be typed in.
        if (back.getContext() != null) {
            etPhone.setText(back.getContext().getCustomerAccount());
            etPhone.setClickable(false);
            tvActionBarCenter.setText("支付密码设置");
        }
        if (etPhone.getText().toString().isEmpty()) {
            etPhone.setEnabled(true);
        }
    }

    @Override
    public void queryUserPhoneFailed(BaseResCallBack<QueryUserPhoneBean> back) {
        showToast(back.getMessage());
        etPhone.setEnabled(true);
    }

    private void startTimerDown() {
        if (mCountDownTimerUtils == null) {
            mCountDownTimerUtils = new CountDownTimerUtils(1000 * 60, 1000);
            mCountDownTimerUtils.setMyCountDownTimerUtils(new CountDownTimerUtils.MyCountDownTimerUtils() {
                @Override
                public void onChange(long time) {
                    // time is divided by 1000 before formatting, so 42000 shows as 42. Each tick
                    // also marks the countdown as running and refreshes the button.
                    getSmsCodeTv.setText(String.format(Locale.CHINA, getResources().getString(R.string.string_content_28_2), time / 1000));
                    isSmsVerifyStatus = true;
                    changeSendSMSViewUI();
                }

                @Override
                public void onFinish() {
                    getSmsCodeTv.setText(getResources().getString(R.string.string_content_76_2));
                    // Clearing the flag here re-enables the send button, so a new code can be
                    // requested.
                    isSmsVerifyStatus = false;
                    changeSendSMSViewUI();
                }
            });
        }
        mCountDownTimerUtils.start();
    }

    /**
     * 设置发送验证码View UI
     */
    private void changeSendSMSViewUI() {
        // While the countdown runs, the button is grey and not clickable, which blocks a second
        // send until it ends.
        if (isSmsVerifyStatus) {
            getSmsCodeTv.setTextColor(getResources().getColor(R.color.black_35));
            getSmsCodeTv.setClickable(false);
        } else {
            getSmsCodeTv.setTextColor(getResources().getColor(R.color.app_color_yellow));
            getSmsCodeTv.setClickable(true);
        }
    }

}
