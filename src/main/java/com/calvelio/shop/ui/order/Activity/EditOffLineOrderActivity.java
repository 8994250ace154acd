/*
 * Lists the company bank accounts and collects voucher images through PickedImages. On submit it
 * uploads all images in one request, then stores the returned image URLs against each order in
 * turn. The orders come from tids only when mergeFlag is set; otherwise the single tid is used.
 * Picker results reach PickedImages through onActivityResult. If every save succeeds, the screen
 * posts RefreshOrderEvent and closes. A non-success code keeps the screen open and toasts the
 * server message.
 */
package com.calvelio.shop.ui.order.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.event.RefreshOrderEvent;
import com.calvelio.shop.ui.order.Bean.CompanyBankBean;
import com.calvelio.shop.ui.order.adapter.CompanyBankAdapter;
import com.calvelio.shop.ui.shopcar.bean.RequestSaveCcbImageBean;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * Upload of the bank transfer voucher of an offline-paid order (all orders of a merged group,
 * tids, get the same voucher). The pictures are uploaded first, then saved against each order.
 */
public class EditOffLineOrderActivity extends BaseActivity<Object> {

    /**
     * Cap on voucher images, handed to PickedImages.
     */
    private static final int MAX_IMAGES = 8;

    private String tid;
    /**
     * Null unless mergeFlag is true. When set, it holds every order number of the merged group.
     */
    private String[] tids;
    private PickedImages images;
    private CompanyBankAdapter bankAdapter;

    @Override
    protected int initContentLayout() {
        return R.layout.act_edit_off_line_order;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        tid = getIntent().getStringExtra("tid");
        // The merged label needs more than one entry. With exactly one entry in tids, the header
        // shows tid while upload saves against tids[0].
        tids = getIntent().getBooleanExtra("mergeFlag", false) ? getIntent().getStringArrayExtra("tids") : null;
        ((TextView) findViewById(R.id.tv_offline_order)).setText(tids != null && tids.length > 1
                ? "合并订单：" + TextUtils.join("、", tids) : "订单编号：" + tid);
        RecyclerView banks = findViewById(R.id.rv_company_bank);
        banks.setLayoutManager(new LinearLayoutManager(this));
        bankAdapter = new CompanyBankAdapter(this);
        banks.setAdapter(bankAdapter);
        images = new PickedImages(this, R.id.rv_voucher_images, R.id.tv_add_voucher, MAX_IMAGES);
    }

    @Override
    protected void initData() {
        // The bank accounts are display-only. A non-success code leaves the list empty and shows
        // no message.
        RetrofitClient.getService(ApiService.class).getCompanyBanks()
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<List<CompanyBankBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<CompanyBankBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<CompanyBankBean>> back) {
                        if ("K-000000".equals(back.getCode())) {
                            bankAdapter.setDataList(back.getContext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }

    @Override
    protected void initAction() {
        findViewById(R.id.tv_commit_voucher).setOnClickListener(v -> upload());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed on to PickedImages.
        images.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uploads the pictures ("uploadFile" parts), then saves their URLs on every order.
     */
    private void upload() {
        // Nothing is sent until at least one image is picked.
        if (images.paths.isEmpty()) {
            showToast("请先添加转账凭证");
            return;
        }
        // Falls back to a one-element list holding tid, so the save loop always runs at least
        // once.
        List<String> orders = tids != null && tids.length > 0 ? Arrays.asList(tids) : Arrays.asList(tid);
        ApiService api = RetrofitClient.getService(ApiService.class);
        showLoading(true);
        api.pushEstimateInage(images.parts())
                .flatMap(back -> {
                    // A failed upload, or one with no URLs, goes straight to the subscriber so its
                    // message is toasted. The raw cast lets both branches emit the same type.
                    if (!"K-000000".equals(back.getCode()) || back.getContext() == null) {
                        return Observable.just((BaseResCallBack) back);
                    }
                    // All URLs go into one comma-separated string, and every order is saved with
                    // that same string.
                    String urls = TextUtils.join(",", back.getContext());
                    // concatMap saves the orders one at a time, in list order. takeUntil passes on
                    // the first non-success response and then stops, and lastOrError hands on the
                    // last response seen. Example: with orders A, B and C where B fails, A and B
                    // are emitted. B's message is toasted, C is never saved, and A keeps its
                    // voucher.
                    return Observable.fromIterable(orders).concatMap(order -> {
                        RequestSaveCcbImageBean bean = new RequestSaveCcbImageBean();
                        bean.setPayOrderNo(order);
                        bean.setCcbPayImg(urls);
                        return api.saveCcbImage(bean);
                    }).takeUntil(saved -> !"K-000000".equals(saved.getCode())).lastOrError().toObservable();
                })
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(this.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        // The loading indicator is hidden on both the success path and the error
                        // path.
                        showLoading(false);
                        if ("K-000000".equals(back.getCode())) {
                            showToast("凭证已提交，请等待审核");
                            // Posted only after every order has saved, so any RefreshOrderEvent
                            // subscriber can reload.
                            EventBus.getDefault().post(new RefreshOrderEvent());
                            finish();
                        } else {
                            showToast(back.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading(false);
                        onAllError(e);
                    }
                });
    }
}
