/*
 * Declares the callbacks the promotion page's view receives when its requests finish. View has
 * eight success and failure pairs. Each failure method takes the same response wrapper type as its
 * success method, so a failure can still read what came back. coinView has two such pairs for the
 * whale-coin case and reuses MaretingDetailInfo and GoodsPriceDetailInfoBean as payloads.
 */
package com.calvelio.shop.ui.shopcar.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.shopcar.bean.GoodsActiveApplyBean;
import com.calvelio.shop.ui.shopcar.bean.GoodsPriceDetailInfoBean;
import com.calvelio.shop.ui.shopcar.bean.LookGoodsActiveBean;
import com.calvelio.shop.ui.shopcar.bean.MaretingDetailInfo;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * The promotion page (凑单): its goods, its levels, what the user has reached, and the promotion a
 * cart SKU takes part in. coinView takes the same for a whale-coin (返鲸币) activity.
 */
public interface ShopcarGoodsActiveLookContract {

    interface View extends BaseView {
        void goodsActiveLookSuccess(BaseResCallBack<LookGoodsActiveBean> resCallBack);

        void goodsActiveLookFailed(BaseResCallBack<LookGoodsActiveBean> resCallBack);

        void getMarketingDetailInfoSuccess(BaseResCallBack<MaretingDetailInfo> resCallBack);

        void getMarketingDetailInfoFailed(BaseResCallBack<MaretingDetailInfo> resCallBack);

        void getGoodsPriceInfoSuccess(BaseResCallBack<GoodsPriceDetailInfoBean> resCallBack);

        void getGoodsPriceInfoFailed(BaseResCallBack<GoodsPriceDetailInfoBean> resCallBack);

        /**
         * Uses the same payload type as getGoodsPriceInfo but is a separate callback, so an
         * implementation can handle the cart case differently.
         */
        void getGoodsPriceInfoForShopCarSuccess(BaseResCallBack<GoodsPriceDetailInfoBean> resCallBack);

        void getGoodsPriceInfoForShopCarFailed(BaseResCallBack<GoodsPriceDetailInfoBean> resCallBack);

        /**
         * A raw BaseResCallBack with no payload type, so the view reads whatever result it gets
         * unchecked.
         */
        void goods2Shopcar_LookActiveSuccess(BaseResCallBack resCallBack);

        void goods2Shopcar_LookActiveFailed(BaseResCallBack resCallBack);

        /**
         * The payload is a list of GoodsActiveApplyBean, which declares no fields, so only the
         * list's presence and size carry information.
         */
        void getGoodsActiveSuccess(BaseResCallBack<List<GoodsActiveApplyBean>> resCallBack);

        void getGoodsActiveFailed(BaseResCallBack<List<GoodsActiveApplyBean>> resCallBack);

        void editGoodsActiveSuccess(BaseResCallBack resCallBack);

        void editGoodsActiveFailed(BaseResCallBack resCallBack);

        /**
         * Like editGoodsActive, this pair takes a raw callback; it is the cart-side counterpart.
         */
        void editGoodsActiveForShopCarSuccess(BaseResCallBack resCallBack);

        void editGoodsActiveForShopCarFailed(BaseResCallBack resCallBack);
    }

    interface coinView extends BaseView {
        void getgetcoinActivityDetailInfoSuccess(BaseResCallBack<MaretingDetailInfo> resCallBack);

        void getgetcoinActivityDetailInfoFailed(BaseResCallBack<MaretingDetailInfo> resCallBack);

        void getGoodsPriceInfoWhaleCoinSuccess(BaseResCallBack<GoodsPriceDetailInfoBean> resCallBack);

        void getGoodsPriceInfoWhaleCoinFailed(BaseResCallBack<GoodsPriceDetailInfoBean> resCallBack);
    }
}
