/*
 * Base for fragments that share lifecycle wiring, error handling, login-state reset and some UI
 * helpers. Android calls onAttach, onCreate, onCreateView, onViewCreated and onActivityCreated in
 * that order, and each step fills fields that later steps use. First come the context, application
 * and preferences, then the layout bound with ButterKnife. Next come the status bar and toolbar
 * views, the presenter and the initView and initAction hooks, and finally configView. onDestroy
 * undoes the binding and detaches a BasePresenter, while onAllError turns an error's message into
 * a user message or a logout.
 */
package com.calvelio.shop.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.dialog.OnlySureDialog;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.login.dialog.OneKeyLoginHelp;
import com.gyf.immersionbar.ImmersionBar;
import com.tomtaw.widget_dialogs.LoadingDialogs;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment<P> extends RxFragment implements BaseView, View.OnClickListener {

    protected FragmentActivity mActivity;
    protected XiYaYaApplicationLike mApp;
    protected P mPresenter;
    protected Context mContext;
    public boolean mIsFirst = false;

    protected Toolbar toolbar;
    protected View statusBarView;
    /**
     * Minimum gap in milliseconds between two accepted clicks in isClick().
     */
    private static final long EXITTIME = 350;
    private long exitTime = 0;

    protected XiYaYaPreferencesManage preferencesManage;

    protected abstract int setLayoutView();

    /**
     * Rx streams composed with this transformer end when the fragment's view is destroyed, not
     * when the fragment itself is destroyed.
     */
    @Override
    public <C> LifecycleTransformer<C> bindToLifecycleR() {
        return this.bindUntilEvent(FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public Context getRContext() {
        return getContext();
    }

    @Override
    public void onAllError(Throwable e) {
        // The code is checked first and by exact match. Both branches log out, and the expiry
        // message appears only when a user was signed in. A null message skips the prefix checks
        // and shows nothing. Example: "HTTP 404 Not Found" matches the third prefix group and
        // shows the busy message.
        if ("K-000015".equals(e.getMessage())) {
            if (XiYaYaApplicationLike.userBean != null) {
                showToast("授权过期，请重新登录");
                loginOut();
            } else {
                loginOut();
            }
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

    /**
     * 退出登录
     */
    protected void loginOut() {
        // Clears the stored user and login flag plus the two static fields that other code reads,
        // but opens no screen. Where to go next is left to the caller.
        preferencesManage.setUserBean(null);
        preferencesManage.setUserLoginState(false);
        XiYaYaApplicationLike.userBean = null;
        RetrofitClient.HEADER_TOKEN = "";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        configView();
    }

    /**
     * @param savedInstanceState
     * @category 所有子类都将继承的创建方法
     * @see Fragment#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a hosting activity, present from onAttach onward, whose application is an
        // XiYaYaApplicationLike. initParam runs last so it can use these fields.
        mApp = (XiYaYaApplicationLike) getActivity().getApplication();
        preferencesManage = XiYaYaPreferencesManage.getInstance();
        mActivity = getActivity();
        initParam();
    }

    /**
     * @category 参数初始化
     */
    protected void initParam() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding the inflated root here means annotated view fields are set before onViewCreated
        // and its hooks run.
        View view = inflater.inflate(setLayoutView(), container, false);
        bind = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Replaced on every onCreateView; onDestroy unbinds whichever binding is current.
     */
    Unbinder bind;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A subclass layout may lack either id, leaving the field null; fitsLayoutOverlap chooses
        // its branch from that.
        statusBarView = view.findViewById(R.id.status_bar_view);
        toolbar = view.findViewById(R.id.toolbar);
        // getPresenter is called again each time the view is created, and only a BasePresenter is
        // given this fragment as its view.
        mPresenter = getPresenter();
        if (mPresenter instanceof BasePresenter)
            ((BasePresenter) mPresenter).attachView(this);
        fitsLayoutOverlap();
        // initView runs after the presenter is attached, so it can already call into mPresenter.
        initView(view);
        initAction();
    }

    /**
     * UI初始化
     */
    protected void initView(View view) {
    }

    /**
     * 配置View
     */
    protected void configView() {
    }

    /**
     * 监听事件添加
     */
    protected void initAction() {
    }

    /**
     * Fragment 切换为可见时调用
     */
    protected void initFragmentVisibleData() {

    }

    /**
     * The default returns null, which leaves mPresenter null and skips both attach and detach.
     */
    protected P getPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fitsLayoutOverlap();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public View getScrollView() {
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only when a transaction shows or hides the fragment, so
        // initFragmentVisibleData does not run on first display.
        if (!hidden)
            initFragmentVisibleData();
    }


    /**
     * 状态栏布局重叠状态处理
     */
    private void fitsLayoutOverlap() {
        // With a status_bar_view in the layout, ImmersionBar adjusts that placeholder. Otherwise
        // it treats the toolbar, which may be null, as the title bar. This runs again on
        // configuration changes.
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        } else {
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here rather than in onDestroyView keeps bound view fields set until the
        // fragment itself is destroyed.
        if (bind != null) bind.unbind();
        if (mPresenter instanceof BasePresenter)
            ((BasePresenter) mPresenter).deathView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 防止连点两次，弹出两个对话框
     */
    public boolean isClick() {
        // exitTime starts at 0, so the first call always passes. With 350 ms, calls at 1000, 1200
        // and 1400 ms return true, false and true, since 200 is not above 350 but 400 is. A
        // rejected call does not move exitTime.
        if (System.currentTimeMillis() - exitTime > EXITTIME) {
            exitTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    protected void startAct(Class activity) {
        // The password login class is not started directly but routed to
        // OneKeyLoginHelp.launchAuthPage, with mContext cast to Activity. Every other class is
        // started with a plain Intent.
        if (activity == PasswordLoginActivity.class){
            OneKeyLoginHelp.getInstance().launchAuthPage((Activity) mContext, null);
        }else {
            startActivity(new Intent(mContext, activity));
        }
    }

    public void showToast(CharSequence s) {
        com.calvelio.shop.util.T.showCenterShort(s);
    }

    public void showToastCenter(CharSequence s) {
        com.calvelio.shop.util.T.showCenterShort(s);
    }

    public void showSuccessT(String text) {
        com.calvelio.shop.util.T.showSuccessT(mContext, text);
    }

    public void showFailT(String text) {
        com.calvelio.shop.util.T.showFailT(mContext, text);
    }

    public void showFailTLong(String text) {
        com.calvelio.shop.util.T.showFailTLong(mContext, text);
    }

    public void showInfoT(String text) {
        com.calvelio.shop.util.T.showInfoT(mContext, text);
    }

    public void showAnim() {
    }

    public void hideAnim() {
    }

    private OnlySureDialog onlySureDialog = null;

    /**
     * 初始化被强制下线提示对话框
     */
    private void initOnlySureDialog() {
        // The width is the display width minus 200 pixels, so a 1080-pixel display gives 880; -10
        // is passed as the height.
        onlySureDialog = new OnlySureDialog(mContext, R.style.DialogTheme, getActivity().getWindowManager().getDefaultDisplay().getWidth() - 200, -10);
        onlySureDialog.setCancelable(false);//不可取消
        onlySureDialog.setCanceledOnTouchOutside(false);//外部点击不取消
        Window window = onlySureDialog.getWindow();//设置窗口弹出动画
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setGravity(Gravity.CENTER);//设置对话框居中显示
        onlySureDialog.setOnConfirmListener(new OnlySureDialog.OnConfirmListener() {
            @Override
            public void onConfirmSure(View view) {
                // Confirming dismisses the dialog, clears the stored user and finishes the host
                // activity.
                onlySureDialog.dismiss();
                //清除用户信息并关闭当前页面
                preferencesManage.clearUserBean();
                getActivity().finish();
            }
        });
    }

    /**
     * 显示被强制下线提示
     */
    public void showOnlySureDialog() {
        // The dialog is created on first use; the content is set after show() so
        // the dialog's views exist by then.
        if (onlySureDialog == null) initOnlySureDialog();
        // The isShowing check keeps repeated calls from showing the dialog again or resetting its
        // text while it is visible.
        if (onlySureDialog != null && !onlySureDialog.isShowing()) {
            onlySureDialog.show();
            onlySureDialog.setDataContent("您的账户在另一台设备上登录，你已被强制下线", "确定");
        }
    }

    /***
     * dialog显示等待加载UI
     *
     * @param isShow
     */
    public void showLoading(boolean isShow) {
        // A plain null can only match the String overload, which then falls back to the default
        // request text.
        showLoading(isShow, null);
    }

    /***
     * dialog显示等待加载UI
     *
     * @param isShow
     */
    public void showLoading(boolean isShow, boolean canCancel) {
        showLoading(isShow, canCancel, null);
    }

    /**
     * dialog显示等待加载UI
     *
     * @param isShow
     * @param msg
     */
    public void showLoading(boolean isShow, String msg) {
        if (isShow) {
            // A null or empty msg falls back to the comui_progress_request string. Hiding ignores
            // msg and dismisses through LoadingDialogs.
            String msgs = TextUtils.isEmpty(msg) ? getString(R.string.comui_progress_request) : msg;
            LoadingDialogs.showProgressDialog(mActivity, msgs);
        } else {
            LoadingDialogs.dismiss();
        }
    }

    /**
     * dialog显示等待加载UI
     *
     * @param isShow
     * @param msg
     */
    public void showLoading(boolean isShow, boolean canCancel, String msg) {
        if (isShow) {
            String msgs = TextUtils.isEmpty(msg) ? getString(R.string.comui_progress_request) : msg;
            // Works like the two-argument form but also passes canCancel to the progress dialog.
            LoadingDialogs.showProgressDialog(mActivity, canCancel, msgs);
        } else {
            LoadingDialogs.dismiss();
        }
    }

}
