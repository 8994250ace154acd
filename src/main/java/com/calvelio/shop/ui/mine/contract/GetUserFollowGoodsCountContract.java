/*
 * Declares the callbacks of the "mine" page's requests, each request with one success and one
 * failure method that receive the whole response. View holds the profile, follow-count,
 * company-check, order-page, wallet and pay-password callbacks. The order-count and stock-up
 * callbacks sit in two separate interfaces, so a page gets them only by implementing those as
 * well. The stock-up count arrives as a plain Integer inside the response.
 */
package com.calvelio.shop.ui.mine.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.mine.Bean.CheckUserIsCompany;
import com.calvelio.shop.ui.mine.Bean.GetUserGoodsFollowBean;
import com.calvelio.shop.ui.mine.Bean.GetUserOrderStatusCount;
import com.calvelio.shop.ui.mine.Bean.UserInfoBean;
import com.calvelio.shop.ui.money.bean.GetWalletIDBean;
import com.calvelio.shop.ui.order.Bean.UserOrderDataBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * The "mine" page data: profile, follow count, recent orders, order counts and stock-up count.
 */
public interface GetUserFollowGoodsCountContract {
    interface View extends BaseView {
        void getUserInfoSuccess(BaseResCallBack<UserInfoBean> back);
        void getUserInfoFailed(BaseResCallBack<UserInfoBean> back);
        void getUserGoodsFollowCountSuccess(BaseResCallBack<GetUserGoodsFollowBean> back);
        void getUserGoodsFollowCountFailed(BaseResCallBack<GetUserGoodsFollowBean> back);
        void checkUserIsCompanySuccess(BaseResCallBack<CheckUserIsCompany> back);
        void checkUserIsCompanyFailed(BaseResCallBack<CheckUserIsCompany> back);
        void getUserOrderSuccess(BaseResCallBack<UserOrderDataBean> back);
        void getUserOrderFailed(BaseResCallBack<UserOrderDataBean> back);
        /**
         * The typed answer holds the wallet as its customerWalletVO.
         */
        void getWalletIDSuccess(BaseResCallBack<GetWalletIDBean> back);
        void getWalletIDFailed(BaseResCallBack<GetWalletIDBean> back);
        /**
         * The pay-password check uses an untyped response, so its body is read without a generic
         * type.
         */
        void isPayPwdValidSuccess(BaseResCallBack back);
        void isPayPwdValidFailed(BaseResCallBack back);
    }

    /** Order counts by state. */
    interface GetUserOrderStatusCountView extends BaseView {
        void getUserOrderStatusCountSuccess(BaseResCallBack<GetUserOrderStatusCount> back);
        void getUserOrderStatusCountFailed(BaseResCallBack<GetUserOrderStatusCount> back);
    }

    /** The stock-up goods count. */
    interface GetStockUpCountView extends BaseView {
        void getStockUpCountSuccess(BaseResCallBack<Integer> back);
        void getStockUpCountFailed(BaseResCallBack<Integer> back);
    }
}
