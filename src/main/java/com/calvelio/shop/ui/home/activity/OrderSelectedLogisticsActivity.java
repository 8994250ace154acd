/*
 * Lists the logistics companies a store's order can use and returns the one the user taps.
 * initData reads the current choice from the intent, then requests the store's companies. On
 * success it puts a platform "pending" entry with id "-1" first and draws one plain TextView row
 * per company into listLl. The row whose id equals the current choice is shown in red. A tap posts
 * the company together with the receiving-site text typed so far and the store name, then closes.
 * listLl and receivingPointEt must already be set by initUi when the response arrives.
 */
package com.calvelio.shop.ui.home.activity;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.bean.LogisticsCompanyListBean;
import com.calvelio.shop.ui.home.event.LogisticsCompanySelectedEvent;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the consignment logistics company of a store's order (extras
 * "logisticsCompanySelectedBean" the current one, "mStoreName", "mStoreId", "mCompanyType",
 * "selectType"): the platform's pending choice ("-1") and the store's companies; a tap posts
 * LogisticsCompanySelectedEvent with the typed receiving site and closes.
 */
public class OrderSelectedLogisticsActivity extends BaseActivity {

    private LinearLayout listLl;
    private EditText receivingPointEt;
    /**
     * The choice passed in; it is only used to highlight a row and is null when the extra is
     * missing.
     */
    private LogisticsCompanyListBean.LogisticsCompanyVOListBean selected;

    @Override
    protected int initContentLayout() {
        return R.layout.act_order_selected_logistics;
    }

    /**
     * Subclasses override only the title; OrderSelectedIntentLineActivity keeps everything else.
     */
    protected String pageTitle() {
        return "选择物流公司";
    }

    @Override
    protected void initUi() {
        listLl = findViewById(R.id.logistics_list_ll);
        receivingPointEt = findViewById(R.id.logistics_receiving_point_et);
        findViewById(R.id.logistics_back_tv).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.logistics_title_tv)).setText(pageTitle());
    }

    @Override
    protected void initData() {
        selected = (LogisticsCompanyListBean.LogisticsCompanyVOListBean) getIntent().getSerializableExtra("logisticsCompanySelectedBean");
        // If the extras are missing, the store id defaults to 0 and selectType to 1.
        RetrofitClient.getService(ApiService.class)
                .getLogisticsCompanyList(getIntent().getIntExtra("mStoreId", 0), getIntent().getIntExtra("selectType", 1))
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<List<LogisticsCompanyListBean.LogisticsCompanyVOListBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<LogisticsCompanyListBean.LogisticsCompanyVOListBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<LogisticsCompanyListBean.LogisticsCompanyVOListBean>> back) {
                        // Any code other than "K-000000" only shows the server message, and the
                        // list stays as it was.
                        if (!"K-000000".equals(back.getCode())) {
                            showToast(back.getMessage());
                            return;
                        }
                        List<LogisticsCompanyListBean.LogisticsCompanyVOListBean> companies = new ArrayList<>();
                        // The pending entry is built locally rather than fetched, so it appears
                        // even when the server sends no companies.
                        LogisticsCompanyListBean.LogisticsCompanyVOListBean pending = new LogisticsCompanyListBean.LogisticsCompanyVOListBean();
                        pending.setId("-1");
                        pending.setLogisticsCompanyName("星河待选物流");
                        companies.add(pending);
                        // A null list still yields one row, the pending entry.
                        if (back.getContext() != null) {
                            companies.addAll(back.getContext());
                        }
                        showCompanies(companies);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }

    private void showCompanies(List<LogisticsCompanyListBean.LogisticsCompanyVOListBean> companies) {
        // Clears earlier rows so a repeated response does not duplicate the list.
        listLl.removeAllViews();
        for (LogisticsCompanyListBean.LogisticsCompanyVOListBean company : companies) {
            TextView row = new TextView(this);
            // The first non-null name wins: show name, then logistics name, then company name. The
            // pending entry sets only the company name, so that is what it shows.
            String name = company.getShowLogisticsName() != null ? company.getShowLogisticsName()
                    : company.getLogisticsName() != null ? company.getLogisticsName() : company.getLogisticsCompanyName();
            // When an address exists it goes on a second line, for example name + "\n" + address.
            row.setText(company.getLogisticsAddress() == null ? name : name + "\n" + company.getLogisticsAddress());
            row.setPadding(40, 30, 40, 30);
            // Ids are compared as strings, so a current choice with id "-1" highlights the pending
            // row.
            boolean isSelected = selected != null && company.getId() != null && company.getId().equals(selected.getId());
            row.setTextColor(Color.parseColor(isSelected ? "#B30D19" : "#333333"));
            row.setOnClickListener(v -> {
                // The receiving-site text is read at tap time, so whatever was typed before the
                // tap is sent.
                EventBus.getDefault().post(new LogisticsCompanySelectedEvent(company,
                        receivingPointEt.getText().toString(), getIntent().getStringExtra("mStoreName")));
                finish();
            });
            listLl.addView(row);
        }
    }
}
