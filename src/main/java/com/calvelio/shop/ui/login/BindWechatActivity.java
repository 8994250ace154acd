/*
 * Binds a phone number to the wechat account passed in the launching intent, then logs the user
 * in. The user requests an SMS code through the presenter with the phone and wechat id, and a
 * successful response starts a 60-second countdown that locks the send button. Submitting the
 * phone and code sends a bind request. On success the returned token and user go into the Retrofit
 * header, application state and preferences, IM login starts for the phone, and login events are
 * posted. All presenter results arrive through the BindPhoneContract.View callbacks below.
 */
package com.calvelio.shop.ui.login;

import android.util.Log;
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
import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.home.event.HomeTabUpdateEvent;
import com.calvelio.shop.ui.login.Bean.LoginUserBean;
import com.calvelio.shop.ui.login.Bean.RequestBindWechatBean;
import com.calvelio.shop.ui.login.Bean.SmsCodeBean;
import com.calvelio.shop.ui.login.Bean.WeChatLoginUserBean;
import com.calvelio.shop.ui.login.Event.UserLoginEvent;
import com.calvelio.shop.ui.login.contract.BindPhoneContract;
import com.calvelio.shop.ui.login.presenter.BindPhonePresenter;
import com.calvelio.shop.ui.login.signature.GenerateTestUserSig;
import com.calvelio.shop.ui.message.bean.ImLogReq;
import com.calvelio.shop.ui.mine.Bean.VerisonInfoBean;
import com.calvelio.shop.util.ActivityUtil;
import com.calvelio.shop.util.AndroidDevice;
import com.calvelio.shop.util.CountDownTimerUtils;
import com.calvelio.shop.util.ImLoginHelper;
import com.calvelio.shop.util.SystemUtil;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定微信
 */
public class BindWechatActivity extends BaseActivity<BindPhonePresenter>
        implements BindPhoneContract.View {


    /**
     * Id taken from wechatInfo in initUi and sent with both the SMS request and the bind request.
     */
    private String wechatID;
    /**
     * Wechat user info from the intent, attached to the logged-in user bean after a successful
     * bind so the stored user includes it.
     */
    private WeChatLoginUserBean.WeChatUserInfo wechatInfo;
    @BindView(R.id.tv_actionBar_center)
    TextView tvActionBarCenter;
    @BindView(R.id.iv_actionBar_leftBack)
    ImageView ivActionBarLeftBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.get_sms_code_tv)
    TextView getSmsCodeTv;
    @BindView(R.id.bt_password_login)
    TextView btPasswordLogin;

    /**
     * Built on the first successful SMS request and reused for later ones, so repeated requests
     * restart one timer instead of stacking several.
     */
    private CountDownTimerUtils mCountDownTimerUtils = null;
    /**
     * True while the countdown runs; changeSendSMSViewUI reads it to choose between the locked and
     * unlocked look of the send-code button.
     */
    private boolean isSmsVerifyStatus = false;
    /**
     * Phone captured when the bind request is submitted; the success callback uses it as the IM
     * login name and signature input, not the field's current text.
     */
    private String phoneNum;

    @Override
    protected void initUi() {
        super.initUi();
        // Fills the @BindView fields and wires the @OnClick handler before any view field is used.
        ButterKnife.bind(this);
        // The launching intent must carry a serializable "wechatInfo" extra; if it is absent
        // wechatInfo is null and the next line throws.
        wechatInfo = (WeChatLoginUserBean.WeChatUserInfo) getIntent().getSerializableExtra("wechatInfo");
        wechatID = wechatInfo.getId();
    }

    @Override
    protected BindPhonePresenter getPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected void initData() {
        tvActionBarCenter.setText("微信登录");
    }

    @Override
    protected int initContentLayout() {
        return R.layout.act_bind_wechat;
    }

    @OnClick({R.id.get_sms_code_tv,R.id.iv_actionBar_leftBack,R.id.bt_password_login})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.get_sms_code_tv:
                // The phone is checked locally first, so an invalid number only shows the phone
                // rule message and no request is sent.
                if (ActivityUtil.checkPhone(etPhone.getText().toString())) {
                    mPresenter.getSmsCode2BindPhone(etPhone.getText().toString(),wechatID);
                } else {
                    showToast(getResources().getString(R.string.rule_phone));
                }
                break;

            case R.id.iv_actionBar_leftBack:
                finish();
                break;

            case R.id.bt_password_login:
                if (ActivityUtil.checkPhone(etPhone.getText().toString())) {
                        // An empty code stops here with a prompt; any non-empty text is sent as
                        // entered, with no format check like the one on the phone.
                        if (etPassword.getText().toString().equals("")){
                            showToast("请输入验证码");
                            return;
                        }
                        phoneNum =etPhone.getText().toString();
                        RequestBindWechatBean requestBindWechatBean = new RequestBindWechatBean();
                        requestBindWechatBean.setId(wechatID);
                        // The channel is always the fixed value "APP" for this request.
                        requestBindWechatBean.setChannel("APP");
                        requestBindWechatBean.setPhone(etPhone.getText().toString());
                        requestBindWechatBean.setVerifyCode(etPassword.getText().toString());
                        mPresenter.bindPhoneAndWechat(requestBindWechatBean);
                } else {
                    showToast(getResources().getString(R.string.rule_phone));
                }
                break;
        }
    }


    /**
     * 启动Timer
     */
    private void startTimerDown() {
        // Only the first call creates the timer and its listener; later calls just start the
        // existing instance again.
        if (mCountDownTimerUtils == null) {
            mCountDownTimerUtils = new CountDownTimerUtils(60000, 1000);
            mCountDownTimerUtils.setMyCountDownTimerUtils(new CountDownTimerUtils.MyCountDownTimerUtils() {
                @Override
                public void onChange(long millisUntilFinished) {
                    // The tick value is in milliseconds and integer-divided into seconds, e.g.
                    // 59400 becomes 59, which is formatted into the resource string with
                    // Locale.CHINA.
                    getSmsCodeTv.setText(String.format(Locale.CHINA, getResources().getString(R.string.string_content_28_2), (millisUntilFinished / 1000)));
                    isSmsVerifyStatus = true;
                    changeSendSMSViewUI();
                }
                @Override
                public void onFinish() {
                    // At the end the original button text returns and the button becomes clickable
                    // again.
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
        // Locked state: grey text and not clickable, so another code cannot be requested while the
        // countdown runs.
        if (isSmsVerifyStatus) {
            getSmsCodeTv.setTextColor(getResources().getColor(R.color.black_35));
            getSmsCodeTv.setClickable(false);
        } else {
            getSmsCodeTv.setTextColor(getResources().getColor(R.color.app_color_yellow));
            getSmsCodeTv.setClickable(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if a code was requested; it is cancelled together with the
        // activity.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }


    @Override
    public void bindPhoneAndWechatSuccess(BaseResCallBack<LoginUserBean> back) {
        // A success response without a body is ignored: nothing is stored and the screen stays
        // open.
        if  (back.getContext()!=null){
            //登录成功，保存登录信息
            RetrofitClient.HEADER_TOKEN= back.getContext().getToken();
            LoginUserBean loginUserBean= back.getContext();
            XiYaYaApplicationLike.userBean = loginUserBean;

            //将微信用户信息保存入用户信息
            loginUserBean.setWeChatUserInfo(wechatInfo);
            preferencesManage.setUserBean(loginUserBean);
            preferencesManage.setUserLoginState(true);

            finish();

            //保存其他登录信息
                LoginUserBean userBean = back.getContext();
                // Collects app type, customer id, app version, device brand and model joined by
                // "_", and MAC address for this login.
                VerisonInfoBean verisonInfoBean = new VerisonInfoBean();
                verisonInfoBean.setAppType(1);
                verisonInfoBean.setCustomerId(userBean.getCustomerId());
                verisonInfoBean.setLogType(1);
                verisonInfoBean.setAppVersion(SystemUtil.getVersionName(this));
                verisonInfoBean.setDevInfo(AndroidDevice.getPhoneBrand() + "_" + AndroidDevice.getPhoneModel());
                verisonInfoBean.setMacAddr(AndroidDevice.getMacAddress(this));

                RetrofitClient.HEADER_TOKEN= userBean.getToken();
                XiYaYaApplicationLike.userBean = userBean;
                preferencesManage.setUserBean(userBean);
                preferencesManage.setUserLoginState(true);

                // The submitted phone becomes the stored login name, and the IM signature is
                // generated from it and saved before the IM login is started.
                XiYaYaPreferencesManage.getInstance().setQiangShiLoginName(phoneNum);

                String sign = GenerateTestUserSig.genTestUserSig(phoneNum);
                preferencesManage.setIMUserSig(sign);
                // The callback reports success or failure; only success turns on IM auto-login, so
                // a failed attempt leaves that flag as it was.
                ImLoginHelper.INSTANCE.getImConfig(phoneNum, success -> {
                    if (success) {
                        if (RequestUrl.IS_LOG) {
                            Log.e("cqw", "imLogin onSuccess = 1111");
                        }
                        preferencesManage.setIMAutoLogin(true);
                    }else {
                        ImLogReq imLogReq = new ImLogReq();
                        imLogReq.setAccount(phoneNum);
                        imLogReq.setErrorCode(String.valueOf(1));
                        imLogReq.setErrorMessage("Im登录失败");
                        imLogReq.setSign(sign);
                    }
                    // Returns null because the callback type expects a return value.
                    return null;
                });

                // Subscribers elsewhere are told that the user has logged in and receive a home
                // tab update with the value 1.
                EventBus.getDefault().post(new UserLoginEvent(true));
                EventBus.getDefault().post(new HomeTabUpdateEvent(1));

                finish();

        }
    }

    @Override
    public void bindPhoneAndWechatFailed(BaseResCallBack<LoginUserBean> back) {
        // Failure only shows the server message; the phone and code fields keep their text for
        // another try.
        showToast(back.getMessage());
    }

    @Override
    public void getSmsCode2BindPhoneSuccess(BaseResCallBack<SmsCodeBean> back) {
        // The countdown starts only when the response has a body; a body-less success leaves the
        // button usable.
        if  (back.getContext()!=null){
            startTimerDown();
            back.getContext().isRegister();
        }
    }

    @Override
    public void getSmsCode2BindPhoneFailed(BaseResCallBack<SmsCodeBean> back) {
        showToast(back.getMessage());
    }
}
