/*
 * Shows the amount due for one or several orders and lets the user pay it by a WeChat mini program
 * or the CCB cashier page, or switch to offline payment. initUi reads the intent extras, works out
 * payMoney and registers with EventBus. initAction wires the clicks and needs initUi to have run
 * first, because it uses tvWechat and tvCcb. initData loads payConfig, which payByWechat needs,
 * and both pay ways send the order chosen by payTid. A WxPayEvent with isPay set closes the
 * screen.
 */
package com.calvelio.shop.ui.order.Activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.bean.CommitOrderBean;
import com.calvelio.shop.ui.home.dialog.SelectedPayTypeDialog;
import com.calvelio.shop.ui.mine.activity.StoreWebActivity;
import com.calvelio.shop.ui.order.Bean.JianSheBankBean;
import com.calvelio.shop.ui.order.Bean.PayConfigBean;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.calrenix.shop.wxapi.WxPayEvent;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Online payment of one order, or of several created together (dataList, or merged orders paid
 * through their parent order). The user picks WeChat (a WeChat mini program takes the money) or
 * the CCB cashier page. The result comes back as WxPayEvent from the WeChat callback screens.
 */
public class PayOrderActivity extends BaseActivity<Object> {

    /**
     * payWay holds one of these two values; on the pay click any value other than WAY_WECHAT goes
     * to CCB.
     */
    private static final int WAY_WECHAT = 0;
    private static final int WAY_CCB = 1;

    /**
     * The order passed in the intent; its tid or parentTid is what gets paid, and it may be null,
     * in which case payTid returns "".
     */
    private CommitOrderBean data;
    private List<CommitOrderBean> dataList;
    private boolean mergeFlag;
    /**
     * Amount with two decimals, used both for the price label and in the mini program path.
     */
    private String payMoney;
    /**
     * Stays null until getPayConfig answers with code K-000000; while it is null, payByWechat
     * refuses to start.
     */
    private PayConfigBean payConfig;
    private int payWay = WAY_WECHAT;
    private TextView tvWechat;
    private TextView tvCcb;

    @Override
    protected int initContentLayout() {
        return R.layout.act_pay_order;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initUi() {
        // Registered here and unregistered in onDestroy, so onEvent only receives WxPayEvent while
        // this screen exists.
        EventBus.getDefault().register(this);
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        data = (CommitOrderBean) getIntent().getSerializableExtra("data");
        dataList = (List<CommitOrderBean>) getIntent().getSerializableExtra("dataList");
        mergeFlag = getIntent().getBooleanExtra("mergeFlag", false);
        int supplierCount = getIntent().getIntExtra("supplierCount", 1);
        int wallPayType = getIntent().getIntExtra("wallPayType", 0);
        String totalMoney = getIntent().getStringExtra("totalMoney");

        // The amount is chosen by priority: the totalMoney extra wins, else the sum of the
        // dataList prices (null prices are skipped), else data's price, else zero. For example,
        // with no totalMoney and list prices 10.5 and 3 the sum is 13.5. A totalMoney that is not
        // a number makes the BigDecimal constructor throw.
        BigDecimal money = BigDecimal.ZERO;
        if (!TextUtils.isEmpty(totalMoney)) {
            money = new BigDecimal(totalMoney);
        } else if (dataList != null && !dataList.isEmpty()) {
            for (CommitOrderBean bean : dataList) {
                if (bean.getPrice() != null) {
                    money = money.add(bean.getPrice());
                }
            }
        } else if (data != null && data.getPrice() != null) {
            money = data.getPrice();
        }
        // Rounds half up to two places, so 13.5 gives "13.50", 12.345 gives "12.35" and zero gives
        // "0.00".
        payMoney = money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        ((TextView) findViewById(R.id.tv_pay_money)).setText("¥" + payMoney);
        // Takes the list size when dataList has entries, otherwise the supplierCount extra, which
        // defaults to 1.
        int orderCount = dataList != null && !dataList.isEmpty() ? dataList.size() : supplierCount;
        // With more than one order, or with mergeFlag set, the label shows a merged count instead
        // of the order number; Math.max lifts a merged single order to 2, so mergeFlag with
        // orderCount 1 reads "共2个订单合并支付".
        String orderNo = data == null ? "" : data.getTid();
        ((TextView) findViewById(R.id.tv_pay_info)).setText(orderCount > 1 || mergeFlag
                ? "共" + Math.max(orderCount, 2) + "个订单合并支付" : "订单编号：" + orderNo);
        ((TextView) findViewById(R.id.tv_wallet_hint)).setText(wallPayType == 1 ? "已使用账户余额抵扣部分金额" : "未使用账户余额");

        tvWechat = findViewById(R.id.tv_pay_wechat);
        tvCcb = findViewById(R.id.tv_pay_ccb);
        // Draws the initial selection, which is WeChat.
        showPayWay();
    }

    @Override
    protected void initData() {
        // Loads the pay configuration once per screen; on an error onAllError handles it and
        // payConfig stays null.
        RetrofitClient.getService(ApiService.class).getPayConfig()
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<PayConfigBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<PayConfigBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<PayConfigBean> back) {
                        if ("K-000000".equals(back.getCode())) {
                            payConfig = back.getContext();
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
        tvWechat.setOnClickListener(v -> {
            payWay = WAY_WECHAT;
            showPayWay();
        });
        tvCcb.setOnClickListener(v -> {
            payWay = WAY_CCB;
            showPayWay();
        });
        // In the dialog only mode 1 acts: it opens OffLinePayActivity with data and mode 0 and
        // closes this screen, and any other mode does nothing.
        findViewById(R.id.tv_change_pay_type).setOnClickListener(v -> {
            SelectedPayTypeDialog dialog = new SelectedPayTypeDialog(this);
            dialog.setData("选择支付方式");
            dialog.setItemClick(mode -> {
                if (mode == 1) {
                    Intent intent = new Intent(this, OffLinePayActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("mode", 0);
                    startActivity(intent);
                    finish();
                }
            });
            new XPopup.Builder(this).asCustom(dialog).show();
        });
        findViewById(R.id.tv_go_pay).setOnClickListener(v -> {
            if (payWay == WAY_WECHAT) {
                payByWechat();
            } else {
                payByCcb();
            }
        });
    }

    /**
     * Marks the selected way with a filled circle and the other with an empty one.
     */
    private void showPayWay() {
        tvWechat.setText((payWay == WAY_WECHAT ? "● " : "○ ") + "微信支付");
        tvCcb.setText((payWay == WAY_CCB ? "● " : "○ ") + "建设银行支付");
    }

    /**
     * The order the payment is made for: the parent order when several are paid together.
     */
    private String payTid() {
        // Example: with mergeFlag false, a dataList of two orders and parentTid "P1", the result
        // is "P1". A single order, or a merged payment whose parentTid is empty, gives data's own
        // tid.
        if (data == null) {
            return "";
        }
        boolean together = mergeFlag || (dataList != null && dataList.size() > 1);
        return together && !TextUtils.isEmpty(data.getParentTid()) ? data.getParentTid() : data.getTid();
    }

    /**
     * Hands the payment to the WeChat mini program; without WeChat on the device the order stays
     * unpaid.
     */
    private void payByWechat() {
        // Reuses the application's api when it exists, otherwise creates one with APP_ID.
        IWXAPI api = XiYaYaApplicationLike.api != null ? XiYaYaApplicationLike.api
                : WXAPIFactory.createWXAPI(this, XiYaYaApplicationLike.APP_ID, true);
        if (!api.isWXAppInstalled()) {
            showToast("您还未安装微信客户端，请安装后再支付");
            return;
        }
        if (payConfig == null || TextUtils.isEmpty(payConfig.getWxUserCode())) {
            showToast("支付配置获取失败，请稍后再试");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = payConfig.getWxUserCode();
        // The order and amount travel as query parameters of the mini program path; payment then
        // continues inside WeChat, and the outcome returns as a WxPayEvent.
        req.path = "pages/pay/index?tid=" + payTid() + "&money=" + payMoney;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * Opens the CCB cashier page of the order.
     */
    private void payByCcb() {
        // Asks the server for the cashier page of payTid. A K-000000 answer with a non-empty
        // Cshdk_Url opens it in StoreWebActivity while this screen stays open; any other answer
        // shows the server message.
        RetrofitClient.getService(ApiService.class).getJianSheBankPay(payTid())
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<JianSheBankBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<JianSheBankBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<JianSheBankBean> back) {
                        if ("K-000000".equals(back.getCode()) && back.getContext() != null
                                && !TextUtils.isEmpty(back.getContext().getCshdk_Url())) {
                            Intent intent = new Intent(PayOrderActivity.this, StoreWebActivity.class);
                            intent.putExtra("url", back.getContext().getCshdk_Url());
                            startActivity(intent);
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
     * Runs on the main thread; when isPay is false the screen stays open so the user can try
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayEvent event) {
        if (event.isPay) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the closing activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
