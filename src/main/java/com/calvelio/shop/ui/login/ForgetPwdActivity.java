/*
 * Verifies a phone number by SMS code as the first step of setting a new login password. When a
 * user is already logged in, the phone is fetched from the server and the field is locked;
 * otherwise the user types it. A successful code request starts a 60-second countdown on the send
 * button. The right action-bar button checks the phone and code with the server and, on success,
 * opens SetNewPwdActivity with the phone, the returned uid and the code. The screen registers with
 * EventBus in initUi, closes when an EditNewPwdEvent arrives and unregisters in onDestroy.
 */
package com.calvelio.shop.ui.login;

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
import com.calvelio.shop.ui.login.Bean.RegiestBean;
import com.calvelio.shop.ui.login.Bean.RegiestGetSmsCodeBean;
import com.calvelio.shop.ui.login.Event.EditNewPwdEvent;
import com.calvelio.shop.ui.login.contract.EditPwdContract;
import com.calvelio.shop.ui.login.presenter.EditPwdPresenter;
import com.calvelio.shop.util.ActivityUtil;
import com.calvelio.shop.util.CountDownTimerUtils;
import com.calvelio.shop.util.T;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity<EditPwdPresenter>
        implements EditPwdContract.EditPwdView {
    @BindView(R.id.tv_actionBar_center)
    TextView tvActionBarCenter;
    @BindView(R.id.iv_actionBar_leftBack)
    ImageView ivActionBarLeftBack;
    @BindView(R.id.tv_actionBar_right)
    TextView tvActionBarRight;
    @BindView(R.id.iv_actionBar_bottom_line)
    View ivActionBarBottomLine;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code_et)
    EditText etSmsCodeEt;
    @BindView(R.id.get_sms_code_tv)
    TextView getSmsCodeTv;

    /**
     * Created on the first successful code request and reused afterwards; cancelled in onDestroy.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * True while the countdown runs; controls whether the send button is locked.
     */
    private boolean isSmsVerifyStatus = false;


    @BindView(R.id.iv_actionBar_right)
    ImageView ivActionBarRight;

    @Override
    protected void initUi() {
        super.initUi();
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it onEvent never receives
        // EditNewPwdEvent.
        EventBus.getDefault().register(this);
        tvActionBarCenter.setText("手机号验证");
        // The right action-bar text acts as the next-step button handled in onViewClicked.
        tvActionBarRight.setText("下一步");
        tvActionBarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    @Override
    protected EditPwdPresenter getPresenter() {
        return new EditPwdPresenter(this);
    }

    @Override
    protected void initData() {
        // For a logged-in user the field is disabled while the phone is fetched; both an empty
        // answer and a failure re-enable it.
        if (XiYaYaApplicationLike.userBean != null) {
            mPresenter.queryUserPhone();
            etPhone.setEnabled(false);
        }
    }

    @Override
    protected int initContentLayout() {
        return R.layout.act_forget_pwd;
    }

    /**
     * Delivered on the main thread; any EditNewPwdEvent, whatever its content, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditNewPwdEvent back) {
        finish();
    }

    @OnClick({R.id.get_sms_code_tv, R.id.iv_actionBar_leftBack, R.id.tv_actionBar_right})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.get_sms_code_tv:
                if (ActivityUtil.checkPhone(etPhone.getText().toString())) {
                    // The code request carries only the account; the countdown starts in
                    // forgetSMSCodeSuccess, not here.
                    RegiestGetSmsCodeBean regiestGetSmsCodeBean = new RegiestGetSmsCodeBean();
                    regiestGetSmsCodeBean.setCustomerAccount(etPhone.getText().toString());
                    mPresenter.forgetGetSMSCode(regiestGetSmsCodeBean);
                } else {
                    showToast(getResources().getString(R.string.rule_phone));
                }
                break;

            case R.id.iv_actionBar_leftBack:
                finish();
                break;

            case R.id.tv_actionBar_right:

                // Both checks run locally and stop with a toast before any request; the code
                // format rule lives in ActivityUtil.checkSmsCode.
                if (!ActivityUtil.checkPhone(etPhone.getText().toString())) {
                    showToast(getResources().getString(R.string.rule_phone));
                    return;
                }

                if (!ActivityUtil.checkSmsCode(etSmsCodeEt.getText().toString())) {
                    showToast("请输入正确的验证码");
                    return;
                }

                RegiestBean regiestBean = new RegiestBean();
                regiestBean.setCustomerAccount(etPhone.getText().toString());
                regiestBean.setVerifyCode(etSmsCodeEt.getText().toString());
                mPresenter.enterSmsCode(regiestBean);

                break;
        }
    }

    @Override
    public void forgetSMSCodeSuccess(BaseResCallBack back) {
        // The countdown begins only after the server confirms the code was sent.
        T.showCenterShort("验证码发送成功");
        startTimerDown();
    }

    @Override
    public void forgetSMSCodeFailed(BaseResCallBack back) {
        showToast(back.getMessage());
    }

    @Override
    public void enterSmsCodeSuccess(BaseResCallBack<String> bean) {
        // Phone and code are read from the fields when the response arrives, while uid comes from
        // the response body.
        Intent intent = new Intent(this, SetNewPwdActivity.class);
        intent.putExtra("phone", etPhone.getText().toString());
        intent.putExtra("uid", bean.getContext());
        intent.putExtra("smsCode", etSmsCodeEt.getText().toString());
        startActivity(intent);
    }

    @Override
    public void enterSmsCodeFailed(BaseResCallBack<String> back) {
        showToast(back.getMessage());
    }

    @Override
    public void queryUserPhoneSuccess(BaseResCallBack<QueryUserPhoneBean> bean) {
        // A null body means no phone came back, so the field is re-enabled for manual entry.
        if (bean.getContext() != null) {
            etPhone.setText(bean.getContext().getCustomerAccount());
            etPhone.setClickable(false);
            // The title switches to the change-password wording once the phone is known.
            tvActionBarCenter.setText("修改登录密码");
        } else {
            etPhone.setEnabled(true);
        }
    }

    @Override
    public void queryUserPhoneFailed(BaseResCallBack<QueryUserPhoneBean> back) {
        showToast(back.getMessage());
        // Re-enabled so the user can still type the phone after the query fails.
        etPhone.setEnabled(true);

    }

    /**
     * 启动Timer
     */
    private void startTimerDown() {
        // Only the first call builds the timer; later calls restart the same instance.
        if (mCountDownTimerUtils == null) {
            mCountDownTimerUtils = new CountDownTimerUtils(60000, 1000);
            mCountDownTimerUtils.setMyCountDownTimerUtils(new CountDownTimerUtils.MyCountDownTimerUtils() {
                @Override
                public void onChange(long millisUntilFinished) {
                    // Milliseconds are integer-divided into seconds, e.g. 1500 shows as 1, before
                    // being formatted into the resource string.
                    getSmsCodeTv.setText(String.format(Locale.CHINA, getResources().getString(R.string.string_content_28_2), (millisUntilFinished / 1000)));
                    isSmsVerifyStatus = true;
                    changeSendSMSViewUI();
                }

                @Override
                public void onFinish() {
                    getSmsCodeTv.setText(getResources().getString(R.string.string_content_76_2));
                    isSmsVerifyStatus = false;
                    changeSendSMSViewUI();
                }
            });
        }
        mCountDownTimerUtils.start();
    }

    /**
     * 改变发送验证码按钮UI
     */
    private void changeSendSMSViewUI() {
        // Grey and unclickable during the countdown, yellow and clickable after it ends.
        if (isSmsVerifyStatus) {
            getSmsCodeTv.setTextColor(getResources().getColor(R.color.black_35));
            getSmsCodeTv.setClickable(false);
        } else {
            getSmsCodeTv.setTextColor(getResources().getColor(R.color.app_color_yellow));
            getSmsCodeTv.setClickable(true);
        }
    }
}
