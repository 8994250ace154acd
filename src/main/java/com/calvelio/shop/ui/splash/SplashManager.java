package com.calvelio.shop.ui.splash;

import com.calvelio.shop.ui.home.MainPageManager;
import com.calvelio.shop.ui.home.bean.RequestGetWareIdBean;
import com.calvelio.shop.ui.home.bean.WareIdBean;
import com.calvelio.shop.ui.login.Bean.BaseConfigBean;

import io.reactivex.Observable;

/**
 * Requests of the splash screen. They are the home page's own calls, so it goes through
 * MainPageManager; each Observable gives the unwrapped answer or an error, and is cold.
 */
public class SplashManager {

    private final MainPageManager mainPageManager = new MainPageManager();

    /** The app base config (start page mode, protocol texts). */
    public Observable<BaseConfigBean> getAppSplashBaseConfig() {
        return mainPageManager.getBaseConfig();
    }

    /** The warehouse serving the bean's city. */
    public Observable<WareIdBean> getWareId(RequestGetWareIdBean bean) {
        return mainPageManager.getWareId(bean);
    }
}
