/*
 * Declares the success and failure callbacks for the snapshot rebuild. Both get the whole
 * BaseResCallBack with a CheckReturn body, the same type the order list's return check uses.
 */
package com.calvelio.shop.ui.order.contract;

import com.calvelio.shop.base.view.BaseView;
import com.calvelio.shop.ui.order.Bean.CheckReturn;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

/**
 * Rebuilding the cart snapshot that checkout reads.
 */
public interface RefreshSnapshotContract {

    interface View extends BaseView {
        void refreshSnapshotSuccess(BaseResCallBack<CheckReturn> callBack);

        void refreshSnapshotFailed(BaseResCallBack<CheckReturn> callBack);
    }
}
