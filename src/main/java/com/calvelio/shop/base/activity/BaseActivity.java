/*
 * Gives every screen a shared start-up order and common request handling. On create the activity
 * adds itself to the app's activity list and attaches a BasePresenter to itself as the view. After
 * destruction it removes itself from the list and detaches the presenter, so presenter answers
 * that arrive later are dropped. Request errors become short toasts, and the expired-login code
 * also logs the user out.
 */
package com.calvelio.shop.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.entity.ServerErrorEntity;
import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.login.dialog.OneKeyLoginHelp;
import com.tomtaw.widget_dialogs.LoadingDialogs;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import retrofit2.HttpException;

/**
 * Base of the app's screens; P is the presenter type, attached and detached only when it is a
 * BasePresenter. onCreate runs setContentView(initContentLayout()), getPresenter(), initUi(),
 * initData(), initAction() in that order. Views are not bound here: screens with @BindView fields
 * call ButterKnife.bind themselves.
 */
public abstract class BaseActivity<P> extends RxAppCompatActivity implements BaseView, View.OnClickListener {

    protected P mPresenter;
    protected Context mContext;
    protected AppCompatActivity mActivity;
    protected XiYaYaPreferencesManage preferencesManage;

    protected abstract int initContentLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        preferencesManage = XiYaYaPreferencesManage.getInstance();
        // Paired with removeAct in onDestroy.
        XiYaYaApplicationLike.addAct(this);
        // The layout is set before initUi so subclasses can find and bind its views there.
        setContentView(initContentLayout());
        // The default getPresenter returns null, and a presenter that is not a BasePresenter is
        // never attached or detached.
        mPresenter = getPresenter();
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).attachView(this);
        }
        initUi();
        initData();
        initAction();
    }

    protected P getPresenter() {
        return null;
    }

    /**
     * Finds views and sets them up.
     */
    protected void initUi() {
    }

    /**
     * Reads extras and starts the first requests.
     */
    protected void initData() {
    }

    /**
     * Adds listeners.
     */
    protected void initAction() {
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycleR() {
        // Streams composed with this end at DESTROY, so their callbacks never reach a destroyed
        // screen.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public Context getRContext() {
        return this;
    }

    @Override
    public void onAllError(Throwable e) {
        // An expired login always logs out; the toast only shows when a user was logged in.
        if ("K-000015".equals(e.getMessage())) {
            if (XiYaYaApplicationLike.userBean != null) {
                showToast("授权过期，请重新登录");
            }
            loginOut();
        } else if (e.getMessage() != null) {
            if (e.getMessage().startsWith("Unable to resolve host")) {
                showToast("请检查网络连接");
            } else if (e.getMessage().startsWith("HTTP 400")) {
                showToast("参数错误");
            } else if (e.getMessage().startsWith("HTTP 404") ||
                    e.getMessage().startsWith("HTTP 500") ||
                    e.getMessage().startsWith("SSL handshake aborted")) {
                showToast("网络繁忙，请稍后再试");
            } else {
                showToast("网络错误，请检查网络");
            }
        }
    }

    @Override
    public void onBaseServerError(HttpException httpException, ServerErrorEntity errorEntity, String errorMessage) {
    }

    /**
     * 退出登录
     */
    protected void loginOut() {
        // The stored user, the stored login flag, the in-memory user and the token all go
        // together; no login screen is opened here.
        preferencesManage.setUserBean(null);
        preferencesManage.setUserLoginState(false);
        XiYaYaApplicationLike.userBean = null;
        RetrofitClient.HEADER_TOKEN = "";
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Opens a screen; the password login goes to the one-key login page instead.
     */
    protected void startAct(Class activity) {
        // Compared by identity with the class object, so only PasswordLoginActivity itself is
        // redirected.
        if (activity == PasswordLoginActivity.class) {
            OneKeyLoginHelp.getInstance().launchAuthPage(this, null);
        } else {
            startActivity(new Intent(this, activity));
        }
    }

    public void showToast(CharSequence s) {
        com.calvelio.shop.util.T.showCenterShort(s);
    }

    public void showToastCenter(CharSequence s) {
        com.calvelio.shop.util.T.showCenterShort(s);
    }

    /**
     * Shows or hides the shared loading dialog.
     */
    public void showLoading(boolean isShow) {
        if (isShow) {
            // The dialog text comes from the comui_progress_request string.
            LoadingDialogs.showProgressDialog(this, getString(R.string.comui_progress_request));
        } else {
            LoadingDialogs.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // super runs first; deathView then nulls the presenter's view, so BasePresenter.send drops
        // any answer that comes in after this point.
        super.onDestroy();
        XiYaYaApplicationLike.removeAct(this);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).deathView();
        }
    }
}
