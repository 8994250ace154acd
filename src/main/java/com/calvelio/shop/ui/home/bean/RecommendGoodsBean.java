/*
 * Wraps one list of recommended SKUs, typed as GoodsListBean's nested goods info bean; the list is
 * null until filled from outside.
 */
package com.calvelio.shop.ui.home.bean;

import com.calvelio.shop.ui.sort.bean.GoodsListBean;

import java.util.List;

/**
 * Recommended goods (SKUs).
 */
public class RecommendGoodsBean {

    private List<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean> goodsInfoVOS;

    public List<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean> getGoodsInfoVOS() {
        return goodsInfoVOS;
    }
}
