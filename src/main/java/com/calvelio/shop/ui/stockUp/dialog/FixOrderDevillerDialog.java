package com.calvelio.shop.ui.stockUp.dialog;

import android.content.Context;

import com.calvelio.shop.ui.home.dialog.AppFirstDialog;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Tells that the order now qualifies for a free delivery way (by the deliver mode: 1 third-party
 * logistics, 4 free store delivery, 5 pick-up at a site): "去修改" reports enter (stay and change
 * it), "继续提交" reports cancel (place the order as it is).
 */
public class FixOrderDevillerDialog extends CenterPopupView {

    private int divillerMode;
    private ClickListener clickListener;

    public FixOrderDevillerDialog(Context context) {
        super(context);
    }

    public void setDivillerMode(int divillerMode) {
        this.divillerMode = divillerMode;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate() {
        String way = divillerMode == 1 ? "第三方物流" : divillerMode == 4 ? "免费店配" : divillerMode == 5 ? "站点自提" : "免费配送";
        addView(AppFirstDialog.consentView(getContext(), "配送方式提示",
                "您的订单已满足" + way + "的条件，是否修改配送方式？",
                "去修改", v -> {
                    dismiss();
                    if (clickListener != null) {
                        clickListener.enter();
                    }
                }, "继续提交", v -> {
                    dismiss();
                    if (clickListener != null) {
                        clickListener.cancel();
                    }
                }));
    }

    public interface ClickListener {
        void cancel();

        void enter();
    }
}
