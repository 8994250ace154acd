package com.calvelio.shop.ui.shopcar.bean;

/** An activity a goods can join (no field is read yet). */
public class GoodsActiveApplyBean {
}
