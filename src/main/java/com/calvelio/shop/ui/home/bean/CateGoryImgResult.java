package com.calvelio.shop.ui.home.bean;

/**
 * Category images of a mall.
 */
public class CateGoryImgResult {
}
