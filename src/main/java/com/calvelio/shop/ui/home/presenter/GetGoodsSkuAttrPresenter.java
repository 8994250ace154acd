package com.calvelio.shop.ui.home.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.ui.home.contract.GetGoodsSkuAttrContract;

/**
 * Loads the SKU attributes (specs) of a goods.
 */
public class GetGoodsSkuAttrPresenter extends BasePresenter<GetGoodsSkuAttrContract.View> {

    public GetGoodsSkuAttrPresenter(GetGoodsSkuAttrContract.View view) {
        super(view);
    }

    /** The SKU attributes of a goods; spu is the goods (SPU) id. */
    public void getGoodsSkuAttr(String spu) {
        send(service().getGoodsSkuAttr(spu),
                back -> mView.getGoodsSkuAttrSuccess(back), back -> mView.getGoodsSkuAttrFailed(back));
    }
}
