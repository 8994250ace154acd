/*
 * Shows the address list loaded by GetAllAddressPresenter and reloads it on every onResume, so
 * changes made in AddNewAddressActivity appear on return. A row tap either answers a picker
 * request or opens the editor. The three child buttons set the default, delete after a confirm
 * dialog, or edit. Set-default and delete requests go straight to ApiService through change(),
 * which then calls this class's own view callbacks; each success reloads the list.
 */
package com.calvelio.shop.ui.info_set.Activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.home.event.AddressListClickEvent;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.info_set.adapter.GetAddressAdapter;
import com.calvelio.shop.ui.info_set.contract.GetAddressContract;
import com.calvelio.shop.ui.info_set.presenter.GetAllAddressPresenter;
import com.calvelio.shop.ui.order.dialog.DeleteOrderSimpleDialog;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's delivery addresses: set default, delete, edit, add. With extra startMode 1 the list
 * is a picker: a tap answers AddressListClickEvent with the address and closes the list.
 */
public class AddressListActivity extends BaseActivity<GetAllAddressPresenter> implements GetAddressContract.GetAllAddressView {

    /**
     * True only when opened with startMode 1; then a row tap selects the address instead of
     * editing it.
     */
    private boolean isPicker;
    private GetAddressAdapter adapter;

    @Override
    protected int initContentLayout() {
        return R.layout.act_address_list;
    }

    @Override
    protected GetAllAddressPresenter getPresenter() {
        return new GetAllAddressPresenter(this);
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        isPicker = getIntent().getIntExtra("startMode", 0) == 1;
        RecyclerView recyclerView = findViewById(R.id.rv_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GetAddressAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        // The bean is taken from the adapter's current list at the tapped position, not from the
        // data argument.
        adapter.setOnRvItemLister((view, data, position) -> {
            GetAddressBean bean = adapter.getDataList().get(position);
            if (isPicker) {
                // The event is posted and the list closes; in picker mode a row tap never opens
                // the editor.
                EventBus.getDefault().post(new AddressListClickEvent(bean));
                finish();
            } else {
                edit(bean);
            }
        });
        adapter.setRecycleViewItemChlidClickListener(new RecycleViewItemChlidClickListener<GetAddressBean>() {
            @Override
            public void setChlidClickListener_1(View view, GetAddressBean bean, int position) {
                // Button 1 sends set-default at once, with no confirm dialog.
                change(RetrofitClient.getService(ApiService.class).setDefaultAddress(bean.getDeliveryAddressId()), false);
            }

            @Override
            public void setChlidClickListener_2(View view, GetAddressBean bean, int position) {
                DeleteOrderSimpleDialog dialog = new DeleteOrderSimpleDialog(AddressListActivity.this);
                // Delete is sent only when the dialog's confirm callback fires; if it never fires,
                // nothing is sent.
                dialog.setOnCollectDeleteListener(() ->
                        change(RetrofitClient.getService(ApiService.class).deleteldAddress(bean.getDeliveryAddressId()), true));
                dialog.show();
            }

            @Override
            public void setChlidClickListener_3(View view, GetAddressBean bean, int position) {
                edit(bean);
            }
        });
        // Opens the editor with no extras, so it runs in add mode; the new address appears through
        // the onResume reload.
        findViewById(R.id.tv_add_address).setOnClickListener(v -> startActivity(new Intent(this, AddNewAddressActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers both the first display and every return from the editor.
        mPresenter.GetAllAddress();
    }

    /**
     * mode 1 with the bean makes AddNewAddressActivity prefill the form and send the address id
     * with the save.
     */
    private void edit(GetAddressBean bean) {
        Intent intent = new Intent(this, AddNewAddressActivity.class);
        intent.putExtra("mode", 1);
        intent.putExtra("data", bean);
        startActivity(intent);
    }

    /**
     * Sends a delete or set-default and reports it to the matching callback.
     */
    private void change(Observable<BaseResCallBack> request, boolean isDelete) {
        // isDelete picks which pair of callbacks gets the result. Code K-000000 is success, any
        // other code is a failure carrying the server message, and transport errors go to
        // onAllError.
        request.compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(this.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        boolean ok = "K-000000".equals(back.getCode());
                        if (isDelete) {
                            if (ok) {
                                deleteldAddressSuccess(back);
                            } else {
                                deleteldAddressFailed(back);
                            }
                        } else if (ok) {
                            setDefaultAddressSuccess(back);
                        } else {
                            setDefaultAddressFailed(back);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }

    @Override
    public void GetAllAddressSuccess(BaseResCallBack<List<GetAddressBean>> callBack) {
        // Replaces the whole adapter list with the server's.
        adapter.setDataList(callBack.getContext());
    }

    @Override
    public void GetAllAddressFailed(BaseResCallBack<List<GetAddressBean>> callBack) {
        showToast(callBack.getMessage());
    }

    @Override
    public void deleteldAddressSuccess(BaseResCallBack callBack) {
        showToast("删除成功");
        // Reloads the whole list instead of removing the row locally.
        mPresenter.GetAllAddress();
    }

    @Override
    public void deleteldAddressFailed(BaseResCallBack callBack) {
        showToast(callBack.getMessage());
    }

    @Override
    public void setDefaultAddressSuccess(BaseResCallBack callBack) {
        showToast("设置成功");
        // Reloads so every row shows the server's current default flag.
        mPresenter.GetAllAddress();
    }

    @Override
    public void setDefaultAddressFailed(BaseResCallBack callBack) {
        showToast(callBack.getMessage());
    }
}
