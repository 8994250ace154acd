/*
 * Runs a login screen that switches between password login and SMS verification-code login, with
 * one input field whose meaning is set by loginType. Each server action first requires the
 * protocol checkbox. If it is unchecked, a consent dialog opens, and its confirm callback replays
 * the blocked action, chosen by the isGetSmsCode and isWeChatLogin flags. Password logins
 * Base64-encode the account and password for the presenter, and can store the typed password in
 * MMKV keyed by phone number so that showSaveData can prefill it later. On success, the token and
 * user go into RetrofitClient, the application object and preferences; then a version record is
 * uploaded, IM setup is requested, login events are posted on EventBus and the screen finishes.
 */
package com.calvelio.shop.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.common.RequestUrl;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.home.bean.RequestGetWareIdBean;
import com.calvelio.shop.ui.home.bean.WareIdBean;
import com.calvelio.shop.ui.home.contract.GetWareIdContract;
import com.calvelio.shop.ui.home.event.HomeTabUpdateEvent;
import com.calvelio.shop.ui.home.event.WareIdChangeEvent;
import com.calvelio.shop.ui.home.presenter.GetWareIdPresenter;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.info_set.contract.GetAddressContract;
import com.calvelio.shop.ui.info_set.presenter.GetAllAddressPresenter;
import com.calvelio.shop.ui.login.Bean.LoginUserBean;
import com.calvelio.shop.ui.login.Bean.PasswordLoginBody;
import com.calvelio.shop.ui.login.Bean.SmsCodeLoginBody;
import com.calvelio.shop.ui.login.Event.UserLoginEvent;
import com.calvelio.shop.ui.login.contract.PasswordLoginContract;
import com.calvelio.shop.ui.login.dialog.LoginProtocolDialog;
import com.calvelio.shop.ui.login.presenter.PasswordLoginPresenter;
import com.calvelio.shop.ui.login.signature.GenerateTestUserSig;
import com.calvelio.shop.ui.message.bean.ImLogReq;
import com.calvelio.shop.ui.message.bean.UnReadMsgBean;
import com.calvelio.shop.ui.message.contract.ImLogContract;
import com.calvelio.shop.ui.message.presenter.ImLogPresenter;
import com.calvelio.shop.ui.mine.Bean.VerisonInfoBean;
import com.calvelio.shop.ui.mine.activity.StoreWebActivity;
import com.calvelio.shop.ui.shopcar.dialog.CommitGoodsDialog;
import com.calvelio.shop.util.ActivityUtil;
import com.calvelio.shop.util.AndroidDevice;
import com.calvelio.shop.util.CountDownTimerUtils;
import com.calvelio.shop.util.ImLoginHelper;
import com.calvelio.shop.util.SystemUtil;
import com.calvelio.shop.util.T;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for seven presenter contracts at once, so every login, SMS, version,
 * warehouse, address and IM-log result lands in this class; each clickable view registers this
 * activity as its click listener.
 */
public class PasswordLoginActivity extends BaseActivity<PasswordLoginPresenter> implements
        PasswordLoginContract.View,
        PasswordLoginContract.GetSMSCodeView,
        PasswordLoginContract.SMSCodeLoginView, GetWareIdContract.View, GetAddressContract.GetAllAddressView, PasswordLoginContract.UploadVersionView, ImLogContract.View {
    private EditText mEtPhone, mEtPassword;
    private CheckBox cbSavePwd;
    private CheckBox mCbProtocol;
    private TextView mTvLogin, new_user_to_web, get_sms_code_tv, tv_forget_password,
            tv_login_by_sms, tv_yanzhenmga, tv_mima, new_user_regiest, tv_user_protocol, tv_user_permisson;
    private View view_mima, view_yzm;

    private ImageView tv_backout, iv_password_show, wechat_login;

    /**
     * Default MMKV store that holds saved passwords, keyed by phone number; it is created lazily
     * in initUi and checked again before each save.
     */
    private MMKV kv;

    /**
     * Changed only when the password field is non-empty, and reset to 1 whenever the screen
     * switches back to password mode, so the icon and masking stay in step.
     */
    private int pwdShowType = 1;  //        密码显示控制 1--隐藏 ，2--显示
    /**
     * Read at login time, both in onClick and in the dialog confirm, to decide whether the second
     * field is sent as a password or as a verification code.
     */
    private int loginType = 1;  //  类型 1--密码登录， 2--短信登录

    /**
     * Built on the first successful code request and reused on later ones; it is cancelled in
     * onDestroy.
     */
    private CountDownTimerUtils mCountDownTimerUtils = null;
    /**
     * True while the countdown runs; changeSendSMSViewUI greys out and disables the code button
     * while it is set.
     */
    private boolean isSmsVerifyStatus = false;

    /**
     * 获取地址
     */
    private GetAddressBean addressBean = null;

    /**
     * Creates the three secondary presenters as a side effect, so they are set whenever the base
     * class asks for the main presenter, before any callback uses them.
     */
    @Override
    protected PasswordLoginPresenter getPresenter() {
        imLogPresenter = new ImLogPresenter(this);
        getWareIdPresenter = new GetWareIdPresenter(this);
        getAllAddressPresenter = new GetAllAddressPresenter(this);
        return new PasswordLoginPresenter(this);
    }
    private ImLogPresenter imLogPresenter;
    @Override
    protected int initContentLayout() {
        return R.layout.act_password_login;
    }

    @Override
    protected void initData() {
    }

    /**
     * Binds the views, registers click handling and restores the saved-password state. The
     * preference stores a don't-save flag, so a value of false means saving is on: the saved
     * credentials are then prefilled and the checkbox shown checked.
     */
    @Override
    protected void initUi() {
        super.initUi();
        // Lazy creation; the save branches in onClick and the dialog repeat this check before
        // writing.
        if (kv == null) {
            kv = MMKV.defaultMMKV();
        }

        // keyboardEnable keeps the inputs usable while the soft keyboard is open; the status bar
        // uses dark text.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, (float) 0.2)
                .init();
        findViewById(R.id.tv_backout).setOnClickListener(this);
        mEtPhone = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);
        mCbProtocol = findViewById(R.id.cb_protocol);
        mTvLogin = findViewById(R.id.bt_password_login);
        cbSavePwd = findViewById(R.id.cb_save_pwd);
        cbSavePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 偏好中存的是"不保存密码"标志，故取反
                XiYaYaPreferencesManage.getInstance().setLogincbSavePwd(!isChecked);
            }
        });

        new_user_to_web = findViewById(R.id.new_user_to_web);
        tv_backout = findViewById(R.id.tv_backout);
        iv_password_show = findViewById(R.id.iv_password_show);
        tv_forget_password = findViewById(R.id.tv_forget_password);
        get_sms_code_tv = findViewById(R.id.get_sms_code_tv);
        tv_login_by_sms = findViewById(R.id.tv_login_by_sms);
        tv_yanzhenmga = findViewById(R.id.tv_yanzhenmga);
        view_mima = findViewById(R.id.view_mima);
        view_yzm = findViewById(R.id.view_yzm);
        tv_mima = findViewById(R.id.tv_mima);
        new_user_regiest = findViewById(R.id.new_user_regiest);
        tv_user_protocol = findViewById(R.id.tv_user_protocol);
        tv_user_permisson = findViewById(R.id.tv_user_permisson);
        wechat_login = findViewById(R.id.wechat_login);

        tv_mima.setOnClickListener(this);
        wechat_login.setOnClickListener(this);
        tv_user_protocol.setOnClickListener(this);
        mTvLogin.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        tv_login_by_sms.setOnClickListener(this);
        tv_yanzhenmga.setOnClickListener(this);
        tv_backout.setOnClickListener(this);
        iv_password_show.setOnClickListener(this);
        get_sms_code_tv.setOnClickListener(this);
        new_user_regiest.setOnClickListener(this);
        tv_user_permisson.setOnClickListener(this);
        new_user_to_web.setOnClickListener(this);
        // Prefill runs only when saving is enabled, e.g. a stored flag of false loads the saved
        // login name and its MMKV password into both fields.
        if (!XiYaYaPreferencesManage.getInstance().LogincbSavePwd()){
            showSaveData();
        }
        // The checkbox shows the inverse of the stored flag: false gives checked, true gives
        // unchecked. setChecked fires the listener, which writes back the same value.
        if (!XiYaYaPreferencesManage.getInstance().LogincbSavePwd()) {
            cbSavePwd.setChecked(true);
        }else {
            cbSavePwd.setChecked(false);
        }
    }

    /**
     * Fills both fields only when a non-empty login name is stored and a non-empty password exists
     * under that name. Otherwise the fields stay untouched; for example, a stored name with no
     * saved password prefills nothing, not even the phone.
     */
    private void showSaveData() {
        String loginName = XiYaYaPreferencesManage.getInstance().getLoginName();
        if (loginName != null && !"".equals(loginName)){
            String pwdById = kv.decodeString(loginName);
            if (pwdById != null && !"".equals(pwdById)){
                mEtPhone.setText(loginName);
                mEtPassword.setText(pwdById);
            }
        }
    }

    @Override
    protected void initAction() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Snapshot of both inputs taken at the start of every click. The consent dialog's confirm
     * callback reuses these values, so it acts on what was typed when the blocked click happened.
     */
    private String phoneNum, password;

    /**
     * Handles every registered view by id; phone and password are re-read first so that each
     * branch sees the current text.
     */
    @Override
    public void onClick(View v) {
        phoneNum = mEtPhone.getText().toString();
        password = mEtPassword.getText().toString();
        switch (v.getId()) {
            case R.id.tv_user_protocol:
                // baseConfigBean is filled from the network elsewhere; until it is, no protocol
                // text exists and a toast asks the user to try again.
                if (XiYaYaApplicationLike.baseConfigBean != null) {
                    Intent intent = new Intent(PasswordLoginActivity.this, ProtocolActivity.class);
                    intent.putExtra("name", "用户协议");
                    intent.putExtra("data", XiYaYaApplicationLike.baseConfigBean.getCustomerContent());
                    startActivity(intent);
                } else {
                    T.showCenterShort("请等待网络数据加载成功后再次点击");
                }
                break;
            case R.id.wechat_login:
                // Set before the checks so that a later consent confirm takes the SendAuth branch.
                isWeChatLogin = true;
                if (!XiYaYaApplicationLike.api.isWXAppInstalled()){
                    T.showCenterShort("好邻里APP获取微信注册权限失败");
                }else {
                    // Without consent, isGetSmsCode is cleared so that the dialog confirm falls
                    // through to the isWeChatLogin branch rather than requesting a code.
                    if (!mCbProtocol.isChecked()) {
                        isGetSmsCode = false;
                        loginDailog();
                        return;
                    }
                    // Requests the user-info scope through the Tencent open SDK. The SDK delivers
                    // the result to its own response handler, not to this activity, so this screen
                    // finishes right after sending.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_login";
                    XiYaYaApplicationLike.api.sendReq(req);
                    finish();
                }
                break;
            case R.id.tv_user_permisson:
                if (XiYaYaApplicationLike.baseConfigBean != null) {
                    Intent intent1 = new Intent(PasswordLoginActivity.this, ProtocolActivity.class);
                    intent1.putExtra("name", "隐私政策");
                    intent1.putExtra("data", XiYaYaApplicationLike.baseConfigBean.getPrivacyContent());
                    startActivity(intent1);
                } else {
                    T.showCenterShort("请等待网络数据加载成功后再次点击");
                }
                break;
            // Registration replaces this screen, and finish removes the login screen from the back
            // stack.
            case R.id.new_user_regiest:
                startAct(UserRegiestActivity.class);
                finish();
                break;
            case R.id.tv_backout:
                finish();
                break;
            case R.id.new_user_to_web:
                startAct(StoreWebActivity.class);
                break;
            case R.id.iv_password_show:
                // Does nothing when the field is empty. After the transformation method changes,
                // setSelection puts the cursor back at the end of the text.
                if (mEtPassword.getText() != null && mEtPassword.getText().length() != 0) {
                    if (pwdShowType == 1) {
                        mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        iv_password_show.setImageDrawable(getResources().getDrawable(R.drawable.zhengyan));
                        pwdShowType = 2;
                    } else {
                        pwdShowType = 1;
                        mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        iv_password_show.setImageDrawable(getResources().getDrawable(R.drawable.biyan));

                    }
                    mEtPassword.setSelection(mEtPassword.getText().length());
                } else {
                    return;
                }
                break;
            // Switches to code mode. It clears the field so a password is not sent as a code,
            // shows the code button, hides the eye toggle, allows digits only, and sets loginType
            // to 2 so the next login goes to smsCodeLogin.
            case R.id.tv_yanzhenmga:
                tv_mima.setTextColor(Color.parseColor("#ff999999"));
                tv_yanzhenmga.setTextColor(Color.parseColor("#ff333333"));
                mEtPassword.setText("");
                tv_login_by_sms.setText(R.string.string_content_07);
                get_sms_code_tv.setVisibility(View.VISIBLE);
                iv_password_show.setVisibility(View.GONE);
                view_yzm.setVisibility(View.VISIBLE);
                view_mima.setVisibility(View.GONE);
                mEtPassword.setHint("请输入短信验证码");
                mEtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                loginType = 2;
                break;
            // Back to password mode. showSaveData refills saved credentials, and the field returns
            // to masked text with the closed-eye icon, so pwdShowType 1 matches what is on screen.
            // Adding TYPE_CLASS_TEXT and TYPE_TEXT_VARIATION_PASSWORD equals OR-ing them, because
            // the two flags share no bits.
            case R.id.tv_mima:
                showSaveData();
                pwdShowType = 1;
                tv_mima.setTextColor(Color.parseColor("#ff333333"));
                tv_yanzhenmga.setTextColor(Color.parseColor("#ff999999"));
                mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                iv_password_show.setImageDrawable(getResources().getDrawable(R.drawable.biyan));
                get_sms_code_tv.setVisibility(View.GONE);
                tv_login_by_sms.setText(R.string.string_content_19);
                view_yzm.setVisibility(View.GONE);
                view_mima.setVisibility(View.VISIBLE);
                iv_password_show.setVisibility(View.VISIBLE);
                tv_forget_password.setVisibility(View.VISIBLE);
                mEtPassword.setHint("请输入登录密码");
                mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD);
                loginType = 1;
                break;
            // The phone is checked before consent, so an invalid number never opens the dialog.
            // Setting isGetSmsCode to true makes the dialog confirm request the code.
            case R.id.get_sms_code_tv://获取手机验证码
                if (!ActivityUtil.checkPhone(phoneNum)) {
                    showToast(getResources().getString(R.string.rule_phone));
                    return;
                }
                if (!mCbProtocol.isChecked()) {
                    isGetSmsCode = true;
                    loginDailog();
                    return;
                }
                mPresenter.getSMSCode(phoneNum);
                break;
            case R.id.tv_login_by_sms:
                // Acts only from password mode: while the code button is visible the screen is
                // already in code mode, so the click is ignored. Unlike the tab switch, this
                // leaves the tab colours and underline views as they are.
                if (get_sms_code_tv.getVisibility() == View.VISIBLE) {
                    return;
                }
                mEtPassword.setText("");
                tv_login_by_sms.setText(R.string.string_content_07);
                get_sms_code_tv.setVisibility(View.VISIBLE);
                iv_password_show.setVisibility(View.GONE);
                mEtPassword.setHint("请输入短信验证码");
                mEtPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                loginType = 2;
                break;
            case R.id.tv_forget_password:
                startAct(ForgetPwdActivity.class);
                break;
            // Checks run in order: phone format, a non-empty second field, then consent. Both
            // flags end up false, so a consent confirm falls through to the login branch.
            case R.id.bt_password_login://登录
                isWeChatLogin = false;
                if (!ActivityUtil.checkPhone(phoneNum)) {
                    showToast(getResources().getString(R.string.rule_phone));
                    return;
                }
                if (mEtPassword.getText() == null || mEtPassword.getText().length() == 0) {
                    showToast(getResources().getString(R.string.string_content_24));
                    return;
                }
                if (!mCbProtocol.isChecked()) {
                    isGetSmsCode = false;
                    loginDailog();
                    return;
                }
                // Password mode sends the Base64 of each value with NO_WRAP, so no trailing
                // newline is added; e.g. a password of abc is sent as YWJj.
                if (loginType == 1) {//密码登录
                    PasswordLoginBody passwordLoginBody = new PasswordLoginBody();

                    byte[] encode = Base64.encode(phoneNum.getBytes(), Base64.NO_WRAP);
                    byte[] encode1 = Base64.encode(password.getBytes(), Base64.NO_WRAP);
                    passwordLoginBody.setCustomerAccount(new String(encode));
                    passwordLoginBody.setCustomerPassword(new String(encode1));

                    // When saving is on, the raw typed password, not the encoded one, is stored
                    // under the phone number, and that number is recorded as the login name before
                    // the server answers.
                    if (cbSavePwd.isChecked()) {
                        if (kv == null) {
                            kv = MMKV.defaultMMKV();
                        }
                        kv.encode(phoneNum,password);
                        XiYaYaPreferencesManage.getInstance().setLoginName(phoneNum);
                    }
                    mPresenter.userLogin(passwordLoginBody);
                } else if (loginType == 2) {//短信验证码登录
                    SmsCodeLoginBody smsCodeLoginBody = new SmsCodeLoginBody();
                    smsCodeLoginBody.setCustomerAccount(phoneNum);
                    smsCodeLoginBody.setVerificationCode(password);

                    mPresenter.smsCodeLogin(smsCodeLoginBody);
                }
                break;
        }
    }
    /**
     * 登录协议弹窗
     */
    private BasePopupView basePopupView;
    /**
     * 登录协议对话框
     */
    private LoginProtocolDialog loginProtocolDialog;
    /**
     * Builds the consent dialog once and only re-shows it afterwards. The single listener reads
     * the flags and fields when confirm is tapped, so it replays whichever click was last blocked.
     * Confirm checks the protocol box, then tries isGetSmsCode first: if a WeChat click left
     * isWeChatLogin true and a code request then set isGetSmsCode, the code request wins. The
     * login branch repeats the one in onClick, including the password save.
     */
    private void loginDailog() {
        if (basePopupView == null) {
            loginProtocolDialog = new LoginProtocolDialog(PasswordLoginActivity.this);
            basePopupView = new XPopup.Builder(this).asCustom(loginProtocolDialog).show();
            loginProtocolDialog.setCommitListener(new CommitGoodsDialog.CommitListener() {
                @Override
                public void enter() {
                    mCbProtocol.setChecked(true);
                    if (isGetSmsCode) {
                        mPresenter.getSMSCode(phoneNum);
                    } else if (isWeChatLogin) {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_login";
                        XiYaYaApplicationLike.api.sendReq(req);
                        finish();
                    } else {
                        if (loginType == 1) {//密码登录
                            PasswordLoginBody passwordLoginBody = new PasswordLoginBody();
                            byte[] encode = Base64.encode(phoneNum.getBytes(), Base64.NO_WRAP);
                            byte[] encode1 = Base64.encode(password.getBytes(), Base64.NO_WRAP);
                            passwordLoginBody.setCustomerAccount(new String(encode));
                            passwordLoginBody.setCustomerPassword(new String(encode1));
                            if (cbSavePwd.isChecked()) {
                                if (kv == null) {
                                    kv = MMKV.defaultMMKV();
                                }
                                kv.encode(phoneNum,password);
                                XiYaYaPreferencesManage.getInstance().setLoginName(phoneNum);
                            }
                            mPresenter.userLogin(passwordLoginBody);
                        } else if (loginType == 2) {//短信验证码登录
                            SmsCodeLoginBody smsCodeLoginBody = new SmsCodeLoginBody();
                            smsCodeLoginBody.setCustomerAccount(phoneNum);
                            smsCodeLoginBody.setVerificationCode(password);
                            mPresenter.smsCodeLogin(smsCodeLoginBody);
                        }
                    }
                }

                // Cancel leaves the checkbox, the flags and the fields unchanged.
                @Override
                public void cancel() {

                }
            });
        } else {
            basePopupView.show();
        }
    }

    /**
     * Runs a 60-second countdown that ticks each second. onChange shows the whole seconds left
     * using integer division, e.g. 59999 ms gives 59, and keeps the button disabled; onFinish
     * restores the label and re-enables it. The timer is built once and restarted after each
     * successful code request.
     */
    private void startTimerDown() {
        if (mCountDownTimerUtils == null) {
            mCountDownTimerUtils = new CountDownTimerUtils(60000, 1000);
            mCountDownTimerUtils.setMyCountDownTimerUtils(new CountDownTimerUtils.MyCountDownTimerUtils() {

                @Override
                public void onChange(long millisUntilFinished) {
                    // Locale.CHINA fixes number formatting for the resource format string.
                    get_sms_code_tv.setText(String.format(Locale.CHINA, getResources().getString(R.string.string_content_28_2), millisUntilFinished / 1000));
                    isSmsVerifyStatus = true;
                    changeSendSMSViewUI();
                }

                @Override
                public void onFinish() {
                    get_sms_code_tv.setText(getResources().getString(R.string.string_content_76_2));
                    isSmsVerifyStatus = false;
                    changeSendSMSViewUI();
                }
            });
        }

        mCountDownTimerUtils.start();
    }

    /**
     * Grey and unclickable while counting, app yellow and clickable otherwise. setClickable(false)
     * stops clicks from reaching onClick, so no second code request can start during the
     * countdown.
     */
    private void changeSendSMSViewUI() {
        if (isSmsVerifyStatus) {
            get_sms_code_tv.setTextColor(getResources().getColor(R.color.black_35));
            get_sms_code_tv.setClickable(false);
        } else {
            get_sms_code_tv.setTextColor(getResources().getColor(R.color.app_color_yellow));
            get_sms_code_tv.setClickable(true);
        }
    }

    /**
     * The toast shows even when the body is null, but all session setup and finish happen only
     * when context is non-null; otherwise the screen stays open.
     */
    @Override
    public void userLoginSuccess(BaseResCallBack<LoginUserBean> baseResCallBack) {
        showToast("登录成功");
        if (baseResCallBack.getContext() != null) {
            LoginUserBean data = baseResCallBack.getContext();

            // Version record with app type 1, log type 1, the customer id, the app version name,
            // device brand_model and the MAC address, sent through the main presenter; its result
            // only reaches the logging callbacks.
            VerisonInfoBean verisonInfoBean = new VerisonInfoBean();
            verisonInfoBean.setAppType(1);
            verisonInfoBean.setCustomerId(data.getCustomerId());
            verisonInfoBean.setLogType(1);
            verisonInfoBean.setAppVersion(SystemUtil.getVersionName(this));
            verisonInfoBean.setDevInfo(AndroidDevice.getPhoneBrand() + "_" + AndroidDevice.getPhoneModel());
            verisonInfoBean.setMacAddr(AndroidDevice.getMacAddress(this));
            mPresenter.uploadVersion(verisonInfoBean);

            // The token goes into the static header field that later requests read; the user bean
            // goes into both memory and preferences.
            RetrofitClient.HEADER_TOKEN = data.getToken();
            XiYaYaApplicationLike.userBean = data;
            preferencesManage.setUserBean(data);
            preferencesManage.setUserLoginState(true);
            // The phone number typed at click time, not a field from the response, is stored as
            // the login name and used as the IM identity.
            XiYaYaPreferencesManage.getInstance().setQiangShiLoginName(phoneNum);
            // The IM signature is generated locally from the phone number and kept in preferences;
            // it is also attached to any IM failure report.
            String userSig = GenerateTestUserSig.genTestUserSig(phoneNum);
            preferencesManage.setIMUserSig(userSig);
            // The IM setup result comes back through this callback. Success enables IM auto-login;
            // failure sends error code 1 with the account and signature through imLogPresenter.
            // The code after this call runs without waiting for it.
            ImLoginHelper.INSTANCE.getImConfig(phoneNum, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean success) {
                    if (success){
                        if (RequestUrl.IS_LOG)
                            Log.e("cqw","imLogin onSuccess = 1111");
                        preferencesManage.setIMAutoLogin(true);
                    }else {
                        ImLogReq req = new ImLogReq();
                        req.setAccount(phoneNum);
                        req.setErrorCode(String.valueOf(1));
                        req.setErrorMessage("Im登录失败");
                        req.setSign(userSig);
                        imLogPresenter.tencentImLog(req);
                    }
                    // A Kotlin Unit-returning function called from Java still needs a return
                    // value; the Kotlin side ignores this null.
                    return null;
                }
            });
            // The login event and the home-tab event with 1 are posted before finish, so
            // subscribers can react while the screen closes.
            EventBus.getDefault().post(new UserLoginEvent(true));
            EventBus.getDefault().post(new HomeTabUpdateEvent(1));
            finish();
        }

    }

    /**
     * Shows the server message only; the inputs and flags stay as they are for a retry.
     */
    @Override
    public void userLoginFailed(BaseResCallBack<LoginUserBean> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer update this screen's views after
        // destruction.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    /**
     * The countdown starts only after the server confirms sending, so a failed request leaves the
     * button clickable.
     */
    @Override
    public void getSMSCodeSuccess(BaseResCallBack baseResCallBack) {
        showToast("验证码已发送，请注意查收");
        startTimerDown();
    }

    @Override
    public void getSMSCodeFailed(BaseResCallBack baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    /**
     * Same session setup as userLoginSuccess, except that HomeTabUpdateEvent(1) is posted once
     * before the setup and once more at the end.
     */
    @Override
    public void sMSCodeLoginSuccess(BaseResCallBack<LoginUserBean> baseResCallBack) {
        showToast("登录成功");
        if (baseResCallBack.getContext() != null) {
            EventBus.getDefault().post(new HomeTabUpdateEvent(1));
            LoginUserBean data = baseResCallBack.getContext();

            VerisonInfoBean verisonInfoBean = new VerisonInfoBean();
            verisonInfoBean.setAppType(1);
            verisonInfoBean.setCustomerId(data.getCustomerId());
            verisonInfoBean.setLogType(1);
            verisonInfoBean.setAppVersion(SystemUtil.getVersionName(this));
            verisonInfoBean.setDevInfo(AndroidDevice.getPhoneBrand() + "_" + AndroidDevice.getPhoneModel());
            verisonInfoBean.setMacAddr(AndroidDevice.getMacAddress(this));
            mPresenter.uploadVersion(verisonInfoBean);

            RetrofitClient.HEADER_TOKEN = data.getToken();
            XiYaYaApplicationLike.userBean = data;
            preferencesManage.setUserBean(data);
            preferencesManage.setUserLoginState(true);
            XiYaYaPreferencesManage.getInstance().setQiangShiLoginName(phoneNum);
            String userSig = GenerateTestUserSig.genTestUserSig(phoneNum);
            preferencesManage.setIMUserSig(userSig);
            ImLoginHelper.INSTANCE.getImConfig(phoneNum, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean success) {
                    if (success){
                        if (RequestUrl.IS_LOG)
                            Log.e("cqw","imLogin onSuccess = 1111");
                        preferencesManage.setIMAutoLogin(true);
                    }else {
                        ImLogReq req = new ImLogReq();
                        req.setAccount(phoneNum);
                        req.setErrorCode(String.valueOf(1));
                        req.setErrorMessage("Im登录失败");
                        req.setSign(userSig);
                        imLogPresenter.tencentImLog(req);
                    }
                    return null;
                }
            });
            EventBus.getDefault().post(new UserLoginEvent(true));
            EventBus.getDefault().post(new HomeTabUpdateEvent(1));
            finish();
        }
    }

    @Override
    public void sMSCodeLoginFailed(BaseResCallBack<LoginUserBean> baseResCallBack) {
        showToast(baseResCallBack.getMessage());
    }

    /**
     * Upload results are only logged; login completion never depends on them.
     */
    @Override
    public void uploadVersionSuccess(BaseResCallBack baseResCallBack) {
        Log.e("PasswordLoginActivity", "上传成功");
    }

    @Override
    public void uploadVersionFailed(BaseResCallBack baseResCallBack) {
        Log.e("PasswordLoginActivity", baseResCallBack.getMessage());
    }

    private GetWareIdPresenter getWareIdPresenter;
    private GetAllAddressPresenter getAllAddressPresenter;

    /**
     * If the returned warehouse id differs from the current RetrofitClient.WARE_ID, a
     * WareIdChangeEvent marked as a login change is posted. Whenever a warehouse is present, both
     * ids are set, saved to preferences, a login event is posted and the screen finishes. A null
     * context or warehouse leaves the screen open.
     */
    @Override
    public void getWareIdSuccess(BaseResCallBack<WareIdBean> baseResCallBack) {
        if (baseResCallBack.getContext() != null) {
            if (baseResCallBack.getContext() != null && baseResCallBack.getContext().getWareHouseVO() != null) {
                if (!RetrofitClient.WARE_ID.equals(baseResCallBack.getContext().getWareHouseVO().getWareId())) {
                    RetrofitClient.WARE_ID = baseResCallBack.getContext().getWareHouseVO().getWareId();
                    RetrofitClient.BULK_WARE_ID = baseResCallBack.getContext().getWareHouseVO().getBulkWareId();

                    WareIdChangeEvent wareIdChangeEvent = new WareIdChangeEvent();
                    wareIdChangeEvent.setLogin(true);
                    EventBus.getDefault().post(wareIdChangeEvent);
                }
                RetrofitClient.WARE_ID = baseResCallBack.getContext().getWareHouseVO().getWareId();
                RetrofitClient.BULK_WARE_ID = baseResCallBack.getContext().getWareHouseVO().getBulkWareId();

                XiYaYaPreferencesManage.getInstance().setWareId(RetrofitClient.WARE_ID);
                XiYaYaPreferencesManage.getInstance().setBulkWareId(RetrofitClient.BULK_WARE_ID);
                EventBus.getDefault().post(new UserLoginEvent(true));
                finish();
            }
        }
        }

    /**
     * A failed warehouse lookup still completes the login: it posts the login event and closes the
     * screen.
     */
    @Override
    public void getWareIdFailed(BaseResCallBack<WareIdBean> baseResCallBack) {
        EventBus.getDefault().post(new UserLoginEvent(true));
        finish();
    }

    private boolean isWeChatLogin;
    private boolean isGetSmsCode;
    /**
     * Picks the first address with chooseFlag 1, else the first address in the list; e.g. flags
     * [0,1,1] pick index 1 and [0,0] pick index 0. It then marks the app as having an address and
     * requests the warehouse for that city, leaving finish to the warehouse callbacks. An empty or
     * null list posts the login event and finishes at once.
     */
    @Override
    public void GetAllAddressSuccess(BaseResCallBack<List<GetAddressBean>> baseResCallBack) {
        if (baseResCallBack.getContext() != null) {
            if (baseResCallBack.getContext().size() > 0) {
                boolean isHaveDefault = false;
                for (int index = 0; index < baseResCallBack.getContext().size(); index++) {
                    if (baseResCallBack.getContext().get(index).getChooseFlag() == 1) {
                        addressBean = baseResCallBack.getContext().get(index);
                        isHaveDefault = true;
                        break;
                    }
                }

                if (!isHaveDefault) {
                    addressBean = baseResCallBack.getContext().get(0);
                }

                if (addressBean != null) {
                    XiYaYaApplicationLike.isHaveAddress = true;
                    RequestGetWareIdBean requestGetWareIdBean = new RequestGetWareIdBean();
                    requestGetWareIdBean.setCityCode(addressBean.getCityId());
                    requestGetWareIdBean.setShowLoad(true);
                    getWareIdPresenter.getWareId(requestGetWareIdBean);
                }
            } else {
                EventBus.getDefault().post(new UserLoginEvent(true));
                finish();
            }
        } else {
            EventBus.getDefault().post(new UserLoginEvent(true));
            finish();
        }
    }

    /**
     * Failure to load addresses behaves like an empty list: it posts the login event and finishes.
     */
    @Override
    public void GetAllAddressFailed(BaseResCallBack<List<GetAddressBean>> baseResCallBack) {
        EventBus.getDefault().post(new UserLoginEvent(true));
        finish();
    }

    @Override
    public void deleteldAddressSuccess(BaseResCallBack baseResCallBack) {

    }

    @Override
    public void deleteldAddressFailed(BaseResCallBack baseResCallBack) {

    }

    @Override
    public void setDefaultAddressSuccess(BaseResCallBack baseResCallBack) {

    }

    @Override
    public void setDefaultAddressFailed(BaseResCallBack baseResCallBack) {

    }


    /**
     * Results of the IM error report are received here and take no further action.
     */
    @Override
    public void tencentImLogFailed(BaseResCallBack<UnReadMsgBean> baseResCallBack) {

    }

    @Override
    public void tencentImLogSuccess(BaseResCallBack<UnReadMsgBean> baseResCallBack) {

    }
}
