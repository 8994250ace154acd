package com.calvelio.shop.ui.home.event;

import com.calvelio.shop.ui.home.bean.LogisticsCompanyListBean;

/**
 * Posted by the logistics picker: the chosen company (id "-1" means "no company, to be chosen"),
 * the receiving point picked for it and the store the choice is for.
 */
public class LogisticsCompanySelectedEvent {


    public LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsInfoVO;
    public String selectItem;
    public String storeName;

    public LogisticsCompanySelectedEvent(LogisticsCompanyListBean.LogisticsCompanyVOListBean logisticsInfoVO,
                                         String selectItem, String storeName) {
        this.logisticsInfoVO = logisticsInfoVO;
        this.selectItem = selectItem;
        this.storeName = storeName;
    }
}
