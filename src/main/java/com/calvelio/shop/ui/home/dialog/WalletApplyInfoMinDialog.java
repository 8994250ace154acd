/*
 * Bottom sheet that explains how coin deductions apply to an order's goods amount. onCreate fills
 * in a fixed title and three rule paragraphs and wires the close icon to dismiss.
 */
package com.calvelio.shop.ui.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class WalletApplyInfoMinDialog extends BottomPopupView {
    private TextView textView;
    private String name;
    private String content;
    private TextView logistics_money_info;
    private ImageView close_dialog_iv;

    public WalletApplyInfoMinDialog(Context context) {
        super(context);
    }
    @Override
    protected void onCreate() {
        close_dialog_iv = findViewById(R.id.close_dialog_iv);
        textView = findViewById(R.id.textView);
        logistics_money_info = findViewById(R.id.logistics_money_info);
        close_dialog_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The title and rules are fixed strings, set again each time the popup is created.
        textView.setText("抵扣说明");
        // The third rule, traced: if the goods total 50 and the balance is 80, the default
        // deduction is 50 minus 1, which is 49.
        logistics_money_info.setText("1、如果您有鲸币未使用，系统默认不使用您的鲸币去抵扣订单商品金额，如果需要可以选择“使用鲸币抵扣”选项来进行使用。\n" +
                "2、当订单中商品金额大于您所拥有的鲸币，则默认将全部鲸币用于抵扣使用。\n" +
                "3、当订单中商品金额小于等于您所拥有的鲸币，则默认将订单中商品金额部分减去1元用于抵扣使用。");
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_wallet_apply_info;
    }
    @Override
    protected int getMaxHeight() {
        // At 40 percent, a 1920 px screen caps the sheet at 768 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .4f);
    }

    public void setData(String content,String name) {
        this.content=content;
        this.name=name;
    }
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
