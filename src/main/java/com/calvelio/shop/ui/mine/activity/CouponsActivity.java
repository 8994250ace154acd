/*
 * Lists the user's coupons in three tabs. Each tab's position is sent as the status of
 * getMyCoupons, and the reply replaces the list in a RecyclerView of plain TextView rows. A
 * sequence counter shared by every load call makes sure only the newest request can change the
 * list. The first tab is loaded from initData, and later loads happen on tab selection.
 */
package com.calvelio.shop.ui.mine.activity;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.mine.Bean.ConponsDataBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.google.android.material.tabs.TabLayout;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The user's coupons, by tab: usable, used, expired.
 */
public class CouponsActivity extends BaseActivity<Object> {

    /**
     * The tab order is the status sent to the server: the selected tab's index goes straight into
     * load, so reordering these labels changes which coupons each tab shows.
     */
    private static final String[] TABS = {"可使用", "已使用", "已过期"};
    /**
     * Indexed by the coupon's couponType. A type of 1 shows the second label, and any value
     * outside 0 to 2 falls back to a generic label in onBindView.
     */
    private static final String[] TYPES = {"通用券", "店铺券", "运费券"};

    private BaseRecyclerViewAdapter<ConponsDataBean.CouponCodeVosBean.ContentBean> adapter;
    /**
     * Counts load calls. Each reply compares the number it captured with this field, so a reply
     * for a tab the user has already left is dropped instead of overwriting the list.
     */
    private int loadSeq;

    @Override
    protected int initContentLayout() {
        return R.layout.act_coupons;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        adapter = new BaseRecyclerViewAdapter<ConponsDataBean.CouponCodeVosBean.ContentBean>(this) {
            @Override
            public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
                // Rows are built in code with no layout file. The padding and the top margin of 2
                // are raw pixels, not dp, so spacing varies with screen density.
                TextView view = new TextView(context);
                view.setPadding(36, 30, 36, 30);
                view.setBackgroundColor(Color.WHITE);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = 2;
                view.setLayoutParams(params);
                return new BaseViewHolder(view);
            }

            @Override
            public void onBindView(BaseViewHolder holder, ConponsDataBean.CouponCodeVosBean.ContentBean item, int position) {
                // Example: denomination 10, type 2 and a store name show the amount, the third
                // label and the store on a second line; a null store name adds nothing. Status 0
                // draws the row red, any other status grey.
                int type = item.getCouponType();
                ((TextView) holder.itemView).setText("¥" + item.getDenomination() + "  "
                        + (type >= 0 && type < TYPES.length ? TYPES[type] : "优惠券")
                        + (item.getStoreName() == null ? "" : "\n" + item.getStoreName()));
                ((TextView) holder.itemView).setTextColor(Color.parseColor(item.getStatus() == 0 ? "#E5262B" : "#999999"));
            }
        };
        RecyclerView recyclerView = findViewById(R.id.rv_coupons);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tab_coupons);
        for (String tab : TABS) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        // Only a new selection starts a load. Tapping the tab that is already selected does
        // nothing, so it cannot be used to refresh.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                load(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {
        // TabLayout selects the first tab added before the listener exists, so no callback fires
        // for it; this call loads tab 0 explicitly.
        load(0);
    }

    private void load(int status) {
        // Incrementing first marks this call as the newest. Example: tapping tab 1 and then tab 2
        // quickly gives seq 2 and 3, and the reply for seq 2 is ignored because loadSeq is already
        // 3.
        final int seq = ++loadSeq;
        RetrofitClient.getService(ApiService.class).getMyCoupons(status)
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<ConponsDataBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<ConponsDataBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<ConponsDataBean> back) {
                        if (seq != loadSeq) {
                            return;
                        }
                        // Success needs the code plus both nested objects. A successful reply
                        // missing either one clears the list silently, while a failed code clears
                        // it and shows the server message.
                        if ("K-000000".equals(back.getCode()) && back.getContext() != null && back.getContext().getCouponCodeVos() != null) {
                            adapter.setDataList(back.getContext().getCouponCodeVos().getContent());
                        } else {
                            adapter.setDataList(null);
                            if (!"K-000000".equals(back.getCode())) {
                                showToast(back.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors bypass the sequence check and leave the current list as it is.
                        onAllError(e);
                    }
                });
    }
}
