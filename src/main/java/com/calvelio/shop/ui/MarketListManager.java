package com.calvelio.shop.ui;

import com.calvelio.shop.ui.home.MarketListSource;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBean;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBody;
import com.calvelio.shop.ui.mine.Bean.SaveMatchedStoreBody;
import com.tomtaw.common_ui.model.response.base.trans.ApiDataErrorTrans;

import io.reactivex.Observable;

import java.util.List;

/**
 * Store selection requests of the map screen, unwrapped from the answer envelope: a failure code
 * becomes an Observable error. The Observables are cold; the caller picks the threads.
 */
public class MarketListManager {

    private final MarketListSource source = new MarketListSource();

    /** Stores near the body's position. */
    public Observable<List<MatchedStoreHomeBean>> getMatchedStoreHome(MatchedStoreHomeBody body) {
        return source.getMatchedStoreHomeMapFollow(body)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }

    /** Saves the store the user chose; gives the server's result text. */
    public Observable<String> getSaveMatchedStoreBody(SaveMatchedStoreBody body) {
        return source.getSaveMatchedStoreBodyFollow(body)
                .compose(new ApiDataErrorTrans<>("网络错误，请求失败"));
    }
}
