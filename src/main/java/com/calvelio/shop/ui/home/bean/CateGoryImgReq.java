package com.calvelio.shop.ui.home.bean;

/**
 * Request for the category images or brands of a mall.
 */
public class CateGoryImgReq {
}
