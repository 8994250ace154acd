/*
 * Alternate fragment base built on the common_ui BaseFragment. It adds one-time lazy data loading
 * and an empty-state view, plus the same error, logout and forced-logout dialog helpers as the
 * other fragment base. onAttach keeps the context, and onCreate fetches the application and
 * preferences. onViewCreated collects the status bar, toolbar and empty_view views, adjusts the
 * status bar, runs initView and then tries to load. loadData runs on whichever of onViewCreated
 * and setUserVisibleHint comes last, once the view exists and the fragment is marked visible.
 */
package com.calvelio.shop.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toolbar;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.dialog.OnlySureDialog;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.login.dialog.OneKeyLoginHelp;
import com.calvelio.shop.util.StringUtil;
import com.dabaisha.widget_empty_view.EmptyView;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseFragment2 extends com.tomtaw.common_ui.fragment.BaseFragment {
    protected Context mContext;
    protected XiYaYaApplicationLike mApp;
    protected Toolbar toolbar;
    protected XiYaYaPreferencesManage preferencesManage;
    protected View statusBarView;

    protected void initView(View rootView) {
    }

    private static final long EXITTIME = 350;
    private long exitTime = 0;

    /**
     * @param savedInstanceState
     * @category 所有子类都将继承的创建方法
     * @see Fragment#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a hosting activity whose application is an XiYaYaApplicationLike; otherwise
        // this cast throws.
        mApp = (XiYaYaApplicationLike) getActivity().getApplication();
        preferencesManage = XiYaYaPreferencesManage.getInstance();
    }

    protected EmptyView mEmptyView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusBarView = view.findViewById(R.id.status_bar_view);
        toolbar = view.findViewById(R.id.toolbar);
        // This is null when the layout has no empty_view, in which case showEmpty and hideEmpty
        // return without doing anything.
        mEmptyView = view.findViewById(R.id.empty_view);
        // Set before tryLoadData, so a fragment already marked visible loads as soon as its view
        // exists. initView runs first, so loadData sees initialised views.
        isViewCreated= true ;
        fitsLayoutOverlap();
        initView(view);
        tryLoadData();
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

    private boolean isViewCreated;
    /**
     * Never reset, so loadData runs at most once per fragment instance, even if the view is
     * destroyed and created again.
     */
    private boolean hasLoadedData;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager example: a false hint before the view exists does nothing, onViewCreated with the
        // hint still false does nothing, and the later call with true loads. A fragment added with
        // the default true hint loads from onViewCreated instead.
        tryLoadData();
        Log.v("test","isVisibleToUser:="+isVisibleToUser);
    }
    private void tryLoadData() {
        if (getUserVisibleHint() && isViewCreated && !hasLoadedData) {
            loadData();
            // Set only after loadData returns, so if loadData throws the flag stays false and a
            // later try runs it again.
            hasLoadedData = true;
        }
    }
    protected void loadData(){
        Log.v("test","加载数JU");

    }

    /**
     * 状态栏布局重叠状态处理
     */
    private void fitsLayoutOverlap() {
        if (statusBarView != null) {
            ImmersionBar.setStatusBarView(this, statusBarView);
        } else {
            ImmersionBar.setTitleBar(this, toolbar);
        }
    }



        /**
         * 隐藏空状态提示
         */
        public void hideEmpty() {
            if (mEmptyView == null) {
                return;
            }
            mEmptyView.setVisibility(View.GONE);
        }

        /**
         * 显示空状态提示
         * @param emptyType 空状态类型
         */
        public void showEmpty(short emptyType,String message) {
            if (mEmptyView == null) {
                return;
            }
            // Any value other than 1 to 4, including 0, falls to the default and shows the empty
            // layout with no message. For type 1, a blank message is replaced by the placeholder
            // text.
            switch (emptyType) {
                case 1:
                    //内容为空
                    mEmptyView.showEmpty(R.layout.layout_empty_content, StringUtil.isBlank(message)?"期待中~":message);
                    break;
                case 2:
                    //加载中
                    mEmptyView.showLoading();
                    break;
                case 3:
                    //网络错误
                    mEmptyView.showNetworkError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pullLoad();
                        }
                    });
                    break;
                case 4:
                    //请求错误
                    mEmptyView.showRequestError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pullLoad();
                        }
                    });
                    break;
                default:
                    mEmptyView.showEmpty(R.layout.layout_empty_content);
                    break;
            }
        }

        /**
         * Retry target for the two error states. It does nothing here, so a retry has no effect
         * unless a subclass overrides it.
         */
        public void pullLoad(){

        }

        public void onAllError(Throwable e) {
            // Same matching as the other fragment base, except that a non-null message matching
            // none of the prefixes shows nothing. A null message also shows nothing.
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
                }
            }
        }

        /**
         * 退出登录
         */
        protected void loginOut() {
            // Clears the stored user, the login flag and the static user and token fields; it
            // opens no screen.
            preferencesManage.setUserBean(null);
            preferencesManage.setUserLoginState(false);
            XiYaYaApplicationLike.userBean = null;
            RetrofitClient.HEADER_TOKEN = "";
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

        private OnlySureDialog onlySureDialog = null;

        /**
         * 初始化被强制下线提示对话框
         */
        private void initOnlySureDialog() {
            // The width is the display width minus 200 pixels, so a 1080-pixel display gives 880.
            onlySureDialog = new OnlySureDialog(mContext, R.style.DialogTheme, getActivity().getWindowManager().getDefaultDisplay().getWidth() - 200, -10);
            onlySureDialog.setCancelable(false);//不可取消
            onlySureDialog.setCanceledOnTouchOutside(false);//外部点击不取消
            Window window = onlySureDialog.getWindow();//设置窗口弹出动画
            window.setWindowAnimations(R.style.dialogWindowAnim);
            window.setGravity(Gravity.CENTER);//设置对话框居中显示
            onlySureDialog.setOnConfirmListener(new OnlySureDialog.OnConfirmListener() {
                @Override
                public void onConfirmSure(View view) {
                    // Confirming dismisses the dialog, clears the stored user and finishes the
                    // host activity.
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
            // The dialog is created on first use; the text is set after show() so
            // the dialog's views have been created.
            if (onlySureDialog == null) {
                initOnlySureDialog();
            }
            // The isShowing guard stops repeated calls from reshowing the dialog or resetting its
            // text while it is visible.
            if (onlySureDialog != null && !onlySureDialog.isShowing()) {
                onlySureDialog.show();
                onlySureDialog.setDataContent("您的账户在另一台设备上登录，你已被强制下线", "确定");
            }
        }

    protected void startAct(Class activity) {
        // The password login class goes to OneKeyLoginHelp's auth page with getActivity(). Any
        // other class is started by an Intent from the hosting activity.
        if (activity == PasswordLoginActivity.class){
            OneKeyLoginHelp.getInstance().launchAuthPage(getActivity(), null);
        }else {
            startActivity(new Intent(getActivity(), activity));
        }
    }
}
