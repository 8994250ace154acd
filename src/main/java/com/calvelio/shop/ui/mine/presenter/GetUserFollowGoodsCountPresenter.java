package com.calvelio.shop.ui.mine.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.mine.contract.GetUserFollowGoodsCountContract;
import com.calvelio.shop.ui.mine.contract.GetUserFollowGoodsCountContract.GetStockUpCountView;
import com.calvelio.shop.ui.mine.contract.GetUserFollowGoodsCountContract.GetUserOrderStatusCountView;
import com.calvelio.shop.ui.order.Bean.RequestUserOrderBean;

/**
 * Requests of the "mine" page. Order and stock-up counts go to the page only when it also
 * implements GetUserOrderStatusCountView or GetStockUpCountView.
 */
public class GetUserFollowGoodsCountPresenter extends BasePresenter<GetUserFollowGoodsCountContract.View> {

    public GetUserFollowGoodsCountPresenter(GetUserFollowGoodsCountContract.View view) {
        super(view);
    }

    /** The user's profile. */
    public void getUserInfo() {
        send(service().getUserInfo(), back -> mView.getUserInfoSuccess(back), back -> mView.getUserInfoFailed(back));
    }

    /** How many goods and stores the user follows. */
    public void getUserGoodsFollowCount() {
        send(service().getUserGoodsFollowCount(),
                back -> mView.getUserGoodsFollowCountSuccess(back), back -> mView.getUserGoodsFollowCountFailed(back));
    }

    /** The user's order counts by state. */
    public void getUserOrderStatusCount() {
        send(service().getUserOrderStatusCount(), (ok, back) -> {
            if (!(mView instanceof GetUserOrderStatusCountView)) {
                return;
            }
            if (ok) {
                ((GetUserOrderStatusCountView) mView).getUserOrderStatusCountSuccess(back);
            } else {
                ((GetUserOrderStatusCountView) mView).getUserOrderStatusCountFailed(back);
            }
        });
    }

    /** How many goods the user has in stock-up. */
    public void getStockUpCount() {
        send(service().getStockUpCount(), (ok, back) -> {
            if (!(mView instanceof GetStockUpCountView)) {
                return;
            }
            if (ok) {
                ((GetStockUpCountView) mView).getStockUpCountSuccess(back);
            } else {
                ((GetStockUpCountView) mView).getStockUpCountFailed(back);
            }
        });
    }

    /** A page of the user's orders. */
    public void getUserOrder(RequestUserOrderBean bean) {
        send(service().getUserOrder(bean),
                back -> mView.getUserOrderSuccess(back), back -> mView.getUserOrderFailed(back));
    }

    /** The company (shop guide) record of an account. */
    public void checkUserIsCompany(String accountName) {
        send(service().checkUserIsCompany(accountName),
                back -> mView.checkUserIsCompanySuccess(back), back -> mView.checkUserIsCompanyFailed(back));
    }
}
