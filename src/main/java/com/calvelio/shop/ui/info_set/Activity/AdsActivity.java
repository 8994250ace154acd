/*
 * Shows one privacy switch and keeps it in step with the server through PrivacyPresenter, always
 * with type 2. initData asks for the current setting. getPrivacySuccess sets the checkbox from the
 * returned status, and getPrivacyFailed checks it. Every change of the checkbox, whether from the
 * user or from getPrivacySuccess when it flips its state, sends savePrivacy with status 1 for checked
 * and 0 for unchecked; the fallback in getPrivacyFailed sends nothing.
 */
package com.calvelio.shop.ui.info_set.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.info_set.Bean.PrivacyBeanReq;
import com.calvelio.shop.ui.info_set.Bean.PrivacyBeanResult;
import com.calvelio.shop.ui.info_set.contract.PrivacyContract;
import com.calvelio.shop.ui.info_set.presenter.PrivacyPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Function:广告
 *
 */
public class AdsActivity extends BaseActivity<PrivacyPresenter> implements PrivacyContract.View {

    @BindView(R.id.top_show_view)
    View topShowView;
    @BindView(R.id.is_check)
    CheckBox isCheck;
    private boolean applyingDefault;


    @Override
    protected PrivacyPresenter getPresenter() {
        return new PrivacyPresenter(this);
    }

    @Override
    protected int initContentLayout() {
        return R.layout.act_re_ads;
    }

    @Override
    protected void initUi() {
        super.initUi();
        // Binding must come before topShowView and isCheck are used below, since both fields stay
        // null until then.
        ButterKnife.bind(this);
        //沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(topShowView)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        isCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (applyingDefault) {
                    return;
                }
                PrivacyBeanReq req = new PrivacyBeanReq();
                // Uses the same type value as the load request in initData, so the read and the
                // save refer to one setting.
                req.setType(2);
                if (isChecked) {
                    req.setStatus(1);

                } else {
                    req.setStatus(0);
                }
                getPresenter().savePrivacy(req);
            }
        });

    }

    @Override
    protected void initData() {
        PrivacyBeanReq req = new PrivacyBeanReq();
        req.setClientId(1);
        req.setType(2);
        getPresenter().getPrivacy(req);
    }

    @OnClick(R.id.left_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_back) {
            finish();
        }
    }


    @Override
    public void getPrivacySuccess(BaseResCallBack<PrivacyBeanResult> back) {
        // A null payload leaves the checkbox as it was. Any status other than 1, such as 0,
        // unchecks it.
        if (back.getContext() != null) {
            if (back.getContext().getStatus() == 1) {
                isCheck.setChecked(true);
            } else {
                isCheck.setChecked(false);
            }
        }

    }

    @Override
    public void getPrivacyFailed(BaseResCallBack<PrivacyBeanResult> back) {
        // Falls back to checked when loading fails. This only updates the display; nothing is
        // saved to the server.
        applyingDefault = true;
        isCheck.setChecked(true);//默认选中
        applyingDefault = false;
    }

    @Override
    public void savePrivacySuccess(BaseResCallBack back) {

    }

    @Override
    public void savePrivacyFailed(BaseResCallBack back) {

    }
}
