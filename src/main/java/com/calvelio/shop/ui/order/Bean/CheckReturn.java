package com.calvelio.shop.ui.order.Bean;

/** Whether an order may be refunded or returned now. */
public class CheckReturn {
    private boolean canReturnFlag;

    public boolean isCanReturnFlag() {
        return canReturnFlag;
    }
}
