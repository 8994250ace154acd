package com.calvelio.shop.ui.order.Bean;

/** An order paid together with others (shown by the merge dialog). */
public class MergeOrderInfoBean {
}
