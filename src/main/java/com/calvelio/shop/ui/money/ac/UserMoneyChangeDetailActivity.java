/*
 * Shows one wallet movement passed in the serializable extra "data", and closes when the title
 * bar's back button is pressed. With no extra, initUi stops after the title bar and the screen
 * keeps its layout's texts. The amount's sign comes from budgetType alone, and income and expense
 * are drawn in different colors.
 */
package com.calvelio.shop.ui.money.ac;

import android.graphics.Color;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.money.bean.UserMoneyPlayInfoBean;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;

/**
 * One wallet movement (extra "data"): amount (budgetType 0 income, else expense), what for,
 * when, and the balance after it.
 */
public class UserMoneyChangeDetailActivity extends BaseActivity<Object> {

    @Override
    protected int initContentLayout() {
        return R.layout.act_user_money_change_detail;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        UserMoneyPlayInfoBean.PageListBean.ContentBeanXX data =
                (UserMoneyPlayInfoBean.PageListBean.ContentBeanXX) getIntent().getSerializableExtra("data");
        if (data == null) {
            return;
        }
        boolean income = data.getBudgetType() == 0;
        TextView price = findViewById(R.id.tv_money_change_price);
        // abs() drops any sign already on dealPrice, so -12.50 with budgetType 1 shows as "-12.50"
        // and 12.50 with budgetType 0 as "+12.50". A missing price shows "0.00", and toPlainString
        // avoids exponent notation.
        price.setText((income ? "+" : "-") + (data.getDealPrice() == null ? "0.00" : data.getDealPrice().abs().toPlainString()));
        price.setTextColor(Color.parseColor(income ? "#FFB400" : "#333333"));
        ((TextView) findViewById(R.id.tv_money_change_info)).setText("类型：" + (income ? "收入" : "支出")
                + "\n说明：" + (data.getRemark() == null ? "" : data.getRemark())
                + "\n时间：" + (data.getDealTime() == null ? "" : data.getDealTime())
                + "\n余额：" + (data.getBalance() == null ? "" : data.getBalance().toPlainString()));
    }
}
