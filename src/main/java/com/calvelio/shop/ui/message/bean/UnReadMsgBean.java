package com.calvelio.shop.ui.message.bean;

/** Answer to an IM log report (no field is read). */
public class UnReadMsgBean {
}
