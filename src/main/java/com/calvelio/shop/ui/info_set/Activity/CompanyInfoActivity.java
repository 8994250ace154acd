/*
 * Shows a static info screen with a title, a back icon that finishes it, and two text views that
 * both open the same fixed web page in another app through an ACTION_VIEW intent.
 */
package com.calvelio.shop.ui.info_set.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;

/**
 * 关于我们
 */
public class CompanyInfoActivity extends BaseActivity {


    @BindView(R.id.tv_actionBar_center)
    TextView tvActionBarCenter;
    @BindView(R.id.iv_actionBar_leftBack)
    ImageView ivActionBarLeftBack;
    @BindView(R.id.tv_actionBar_right)
    TextView tvActionBarRight;
    @BindView(R.id.company_details)
    TextView companyDetails;
    @BindView(R.id.company_array)
    TextView companyArray;
    @BindView(R.id.iv_actionBar_right)
    ImageView ivActionBarRight;
    @BindView(R.id.iv_actionBar_bottom_line)
    View ivActionBarBottomLine;
    @BindView(R.id.rl_actionbar)
    RelativeLayout rlActionbar;

    @Override
    protected int initContentLayout() {
        return R.layout.act_company_info;
    }


    @Override
    protected void initUi() {
        super.initUi();
        ButterKnife.bind(this);
        // Both text views call the same method, so tapping either one has the same effect.
        companyDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toWebView();
            }
        });
        companyArray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toWebView();
            }
        });
    }

    private void toWebView() {
        try {
            // The address is fixed here, so changing it changes what both text views open.
            Uri uri2 = Uri.parse("https://beian.miit.gov.cn");
            startActivity(new Intent(Intent.ACTION_VIEW, uri2));
        } catch (Exception e) {

        }
    }

    @Override
    protected void initData() {
        // The title is set in code, so it replaces whatever text the view already had.
        tvActionBarCenter.setText("关于我们");
    }

    @OnClick(R.id.iv_actionBar_leftBack)
    public void onViewClicked() {
        finish();
    }


}
