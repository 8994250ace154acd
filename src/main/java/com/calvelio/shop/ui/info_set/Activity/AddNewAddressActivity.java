/*
 * Fills a form from an optional GetAddressBean extra, lets the user choose the region through a
 * chain of three bottom lists, and posts the form to saveAddress. The region codes provinceId,
 * cityId and areaId are set together: either from the edited address, or when the last list closes
 * with a choice. save() refuses to send while areaId is empty. After a successful save the screen
 * closes, except for an edit started from an order, where sendEditedAddress reloads the list,
 * posts the matching address and then closes.
 */
package com.calvelio.shop.ui.info_set.Activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.event.AddressListClickEvent;
import com.calvelio.shop.ui.info_set.Bean.GetAddressBean;
import com.calvelio.shop.ui.info_set.Bean.JsonAddressBean;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.lxj.xpopup.XPopup;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a delivery address, or edits one (mode 1 with data). The region is picked province, city,
 * area from the bundled lists (a city's code starts with its province's first two digits, an
 * area's with its city's first four). From an order (isCommitOrder 1) the edited address is sent
 * back as AddressListClickEvent.
 */
public class AddNewAddressActivity extends BaseActivity<Object> {

    /**
     * The address being edited; null means a new address, and then save() sends no
     * deliveryAddressId.
     */
    private GetAddressBean data;
    /**
     * True when opened with isCommitOrder 1; only together with an edit does it make the save end
     * in sendEditedAddress.
     */
    private boolean fromOrder;
    /**
     * Choices of the running pick chain, kept so the area step can read the province and city
     * chosen before it.
     */
    private JsonAddressBean province;
    private JsonAddressBean city;
    private JsonAddressBean area;
    /**
     * Codes sent to the server; they change only when a whole province, city, area chain
     * completes, so an abandoned chain leaves the previous region in place.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * State of the default switch, toggled in initAction and sent as 1 or 0.
     */
    private boolean isDefault;
    private EditText etName;
    private EditText etPhone;
    private EditText etDetail;
    private TextView tvRegion;
    private TextView tvDefault;

    @Override
    protected int initContentLayout() {
        return R.layout.act_add_new_address;
    }

    @Override
    protected void initUi() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        etName = findViewById(R.id.et_consignee_name);
        etPhone = findViewById(R.id.et_consignee_phone);
        etDetail = findViewById(R.id.et_detail_address);
        tvRegion = findViewById(R.id.tv_region);
        tvDefault = findViewById(R.id.tv_default_address);
        // Any other value, or no extra, counts as not coming from an order.
        fromOrder = getIntent().getIntExtra("isCommitOrder", 0) == 1;
        // The data extra is read only in mode 1; mode 1 without the extra leaves data null and the
        // screen works as an add.
        if (getIntent().getIntExtra("mode", 0) == 1) {
            data = (GetAddressBean) getIntent().getSerializableExtra("data");
        }
        if (data != null) {
            titleBar.setTitle("编辑收货地址");
            etName.setText(data.getConsigneeName());
            etPhone.setText(data.getConsigneeNumber());
            etDetail.setText(data.getDeliveryAddress());
            provinceId = data.getProvinceId();
            cityId = data.getCityId();
            areaId = data.getAreaId();
            // join drops missing names, so an address without an area name still shows its
            // province and city.
            tvRegion.setText(join(data.getProvinceName(), data.getCityName(), data.getAreaName()));
            // Only the value 1 counts as default; any other number leaves the switch off.
            isDefault = data.getIsDefaltAddress() == 1;
        }
        // Runs in both modes so the switch text matches isDefault from the start.
        showDefault();
    }

    /**
     * Joins the non-empty parts with single spaces and skips null or empty ones: ("A", null, "C")
     * gives "A C", and all empty gives "".
     */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                // The space is added only once the builder already holds text, so there is never a
                // leading space.
                builder.append(builder.length() > 0 ? " " : "").append(part);
            }
        }
        return builder.toString();
    }

    private void showDefault() {
        tvDefault.setText((isDefault ? "☑" : "☐") + " 设为默认地址");
    }

    @Override
    protected void initAction() {
        // An empty prefix matches every code, so the first list offers all provinces.
        tvRegion.setOnClickListener(v -> pick(XiYaYaApplicationLike.provinceList, "", 0));
        tvDefault.setOnClickListener(v -> {
            isDefault = !isDefault;
            showDefault();
        });
        findViewById(R.id.tv_save_address).setOnClickListener(v -> save());
    }

    /**
     * Picks a region of the given level (0 province, 1 city, 2 area) under the code prefix.
     */
    private void pick(List<JsonAddressBean> all, String prefix, int level) {
        // Filters by code prefix and leaves out beans without a code, which also keeps code
        // non-null in the choice handler below.
        List<JsonAddressBean> options = new ArrayList<>();
        if (all != null) {
            for (JsonAddressBean bean : all) {
                if (bean.getCode() != null && bean.getCode().startsWith(prefix)) {
                    options.add(bean);
                }
            }
        }
        // An empty or missing list ends the chain here with a toast, and the region codes keep
        // their earlier values.
        if (options.isEmpty()) {
            showToast("暂无可选地区");
            return;
        }
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i).getName();
        }
        // The title follows the level; any level other than 0 or 1 gets the area title.
        new XPopup.Builder(this).asBottomList(level == 0 ? "选择省份" : level == 1 ? "选择城市" : "选择区县", names,
                (which, text) -> {
                    JsonAddressBean chosen = options.get(which);
                    String code = chosen.getCode();
                    if (level == 0) {
                        province = chosen;
                        // A city matches when its code starts with the province's first two
                        // characters; for a province code 110000 the prefix is 11. Math.min keeps
                        // a code shorter than two characters from throwing.
                        pick(XiYaYaApplicationLike.cityList, code.substring(0, Math.min(2, code.length())), 1);
                    } else if (level == 1) {
                        city = chosen;
                        // Areas are filtered by the city's first four characters, so a city code
                        // of 110100 gives the prefix 1101.
                        pick(XiYaYaApplicationLike.areaList, code.substring(0, Math.min(4, code.length())), 2);
                    } else {
                        area = chosen;
                        // All three codes and the label are written together only here, after the
                        // area is chosen, so they always come from one chain.
                        provinceId = province.getCode();
                        cityId = city.getCode();
                        areaId = area.getCode();
                        tvRegion.setText(join(province.getName(), city.getName(), area.getName()));
                    }
                }).show();
    }

    /**
     * Checks the fields in order (name, phone, region, detail) and stops at the first failure with
     * a toast.
     */
    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人姓名");
            return;
        }
        // The trimmed phone must be exactly 11 digits starting with 1: 13800000000 passes, while
        // 23800000000 and 1380000 fail.
        if (!phone.matches("1\\d{10}")) {
            showToast("请输入正确的手机号码");
            return;
        }
        // In edit mode areaId comes from the edited address, so the region need not be picked
        // again.
        if (TextUtils.isEmpty(areaId)) {
            showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            showToast("请输入详细地址");
            return;
        }
        Map<String, Object> body = new HashMap<>();
        // Only edits send an id, naming the address that the save changes.
        if (data != null) {
            body.put("deliveryAddressId", data.getDeliveryAddressId());
        }
        body.put("consigneeName", name);
        body.put("consigneeNumber", phone);
        body.put("provinceId", provinceId);
        body.put("cityId", cityId);
        body.put("areaId", areaId);
        body.put("deliveryAddress", detail);
        body.put("isDefaltAddress", isDefault ? 1 : 0);
        RetrofitClient.getService(ApiService.class).saveAddress(body)
                .compose(RetrofitClient.<BaseResCallBack>applySchedulers())
                .compose(this.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        // Only the code K-000000 counts as success; any other code shows the
                        // server's message and leaves the form open for another try.
                        if ("K-000000".equals(back.getCode())) {
                            showToast("保存成功");
                            // A new address saved from an order just closes. An edit from an order
                            // first hands back the reloaded address, and sendEditedAddress does
                            // the finish.
                            if (fromOrder && data != null) {
                                sendEditedAddress(data.getDeliveryAddressId());
                            } else {
                                finish();
                            }
                        } else {
                            showToast(back.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }

    /**
     * Reads the saved address back and hands it to the order screen.
     */
    private void sendEditedAddress(String id) {
        // Loads all addresses again instead of reusing the form, so the event carries a full
        // GetAddressBean as the server returns it.
        RetrofitClient.getService(ApiService.class).getAllAddress()
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<List<GetAddressBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<GetAddressBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<GetAddressBean>> back) {
                        // A null list posts nothing. An event is posted for each bean whose id
                        // equals the saved one, and a null id matches none.
                        if (back.getContext() != null) {
                            for (GetAddressBean bean : back.getContext()) {
                                if (id != null && id.equals(bean.getDeliveryAddressId())) {
                                    EventBus.getDefault().post(new AddressListClickEvent(bean));
                                }
                            }
                        }
                        // The screen closes whether or not a match was found.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed reload closes the screen without posting and without the
                        // onAllError handling used elsewhere.
                        finish();
                    }
                });
    }
}
