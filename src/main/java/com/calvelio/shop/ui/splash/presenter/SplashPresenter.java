package com.calvelio.shop.ui.splash.presenter;

import com.calvelio.shop.base.presenter.BasePresenter;
import com.calvelio.shop.base.view.BaseView;

/**
 * Presenter type of the splash screen. The screen sends its requests through SplashManager and
 * MainPageManager, so this presenter carries no requests.
 */
public class SplashPresenter extends BasePresenter<BaseView> {

    public SplashPresenter(BaseView view) {
        super(view);
    }
}
