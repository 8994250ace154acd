/*
 * Runs the app's tabbed main screen, where four fragments share R.id.main_container and only one
 * is visible at a time. Checking a bottom button goes through the RadioGroup listener and tabOf to
 * showTab, which hides the current fragment and then shows the chosen one, or creates it on its
 * first visit. Code and bus events switch tabs through selectTab, which relies on initUi having
 * filled the fragment array and set the listener. Intent extras are acted on at creation and again
 * on each new intent. The cart badge is refreshed from the server or set directly from bus events.
 */
package com.calvelio.shop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvelio.shop.application.Constants;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.map.TencentLocationHelper;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.common.ShopCarGoodsCountBean;
import com.calvelio.shop.ui.home.HomeMainFragment;
import com.calvelio.shop.ui.home.MainPageManager;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.home.event.HomeTabUpdateEvent;
import com.calvelio.shop.ui.info_set.event.AddressInitSDKEvent;
import com.calvelio.shop.ui.login.Event.UserLoginEvent;
import com.calvelio.shop.ui.login.UserRegiestActivity;
import com.calvelio.shop.ui.message.fragment.MsgKeFuFragment;
import com.calvelio.shop.ui.mine.MineFragment;
import com.calvelio.shop.ui.mine.event.Change2ShopCarViewEvent;
import com.calvelio.shop.ui.shopcar.TabShopCarFragment;
import com.calvelio.shop.ui.shopcar.event.HomeTabShopcarCountEvent;
import com.calvelio.shop.view.ShopCarTabView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: home, cart, messages and mine tabs in a bottom RadioGroup, each a fragment
 * shown and hidden in R.id.main_container. It opens what its intent carries (a shared goods id, a
 * push message, an invitation) and keeps the cart badge up to date.
 */
public class MainActivity2 extends BaseActivity<Object> {

    /**
     * A tab index is also its position in TAGS and fragments; idOf and tabOf convert between
     * indexes and button ids.
     */
    static final int TAB_HOME = 0;
    private static final int TAB_SHOP_CAR = 1;
    private static final int TAB_MESSAGE = 2;
    private static final int TAB_MINE = 3;
    /**
     * The tags let the FragmentManager find the fragments it restored after the activity is
     * re-created.
     */
    private static final String[] TAGS = {"main_tab_home", "main_tab_shop_car", "main_tab_message", "main_tab_mine"};

    RadioGroup rg_oper;
    RadioButton rd_home;
    ShopCarTabView rdShopCar;
    ShopCarTabView rdMessage;
    RadioButton rdMine;
    View top_view;

    private Unbinder unbinder;
    /**
     * A null entry is a tab that has not been created yet.
     */
    private final Fragment[] fragments = new Fragment[TAGS.length];
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int currentTab = -1;
    private MainPageManager mMainPageManager;

    @Override
    protected int initContentLayout() {
        return R.layout.activity_main2;
    }

    @Override
    protected void initUi() {
        unbinder = ButterKnife.bind(this);
        mMainPageManager = new MainPageManager();
        // Tabs restored by the FragmentManager after a re-creation are reused and hidden first.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            fragments[i] = fm.findFragmentByTag(TAGS[i]);
            if (fragments[i] != null) {
                ft.hide(fragments[i]);
            }
        }
        // Committed synchronously so the hides are applied before selectTab's own transaction adds
        // or shows a tab.
        ft.commitNowAllowingStateLoss();
        tabs().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id that belongs to no tab, including -1 from a cleared group, maps to -1 and
                // is ignored.
                int tab = tabOf(checkedId);
                if (tab >= 0) {
                    showTab(tab);
                }
            }
        });
        // Called after the listener is set, so checking the home button goes on to show it.
        selectTab(TAB_HOME);
    }

    @Override
    protected void initAction() {
        // BaseActivity calls initAction after initData, so events posted during initUi or initData
        // are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // This handles the extras the screen was launched with; later intents arrive through
        // onNewIntent.
        handleIntent(getIntent());
        requestShopCarCount();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * The bottom RadioGroup of the tabs.
     */
    RadioGroup tabs() {
        return rg_oper;
    }

    /**
     * Checks the tab's button; the RadioGroup listener then shows the tab.
     */
    void selectTab(int tab) {
        int id = idOf(tab);
        // RadioGroup.check with the id that is already checked fires no listener, so that case
        // calls showTab directly. For example, a push that arrives while messages is checked still
        // reaches showTab, which returns early if that tab is already current.
        if (tabs().getCheckedRadioButtonId() == id) {
            showTab(tab);
        } else {
            tabs().check(id);
        }
    }

    private void showTab(int tab) {
        // Re-selecting the visible tab commits nothing.
        if (tab == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            ft.hide(fragments[currentTab]);
        }
        if (fragments[tab] == null) {
            // First visit: the fragment is created and added under its tag so it can be found
            // again after re-creation.
            fragments[tab] = createTab(tab);
            ft.add(R.id.main_container, fragments[tab], TAGS[tab]);
        } else {
            ft.show(fragments[tab]);
        }
        // The commit is asynchronous, but currentTab is updated at once, so a second call for the
        // same tab before the commit runs returns early.
        ft.commitAllowingStateLoss();
        currentTab = tab;
    }

    private Fragment createTab(int tab) {
        switch (tab) {
            case TAB_SHOP_CAR:
                return TabShopCarFragment.newInstance(false);
            case TAB_MESSAGE:
                return new MsgKeFuFragment();
            case TAB_MINE:
                return new MineFragment();
            default:
                // Any other index, TAB_HOME included, gets the home fragment.
                return new HomeMainFragment();
        }
    }

    private static int idOf(int tab) {
        switch (tab) {
            case TAB_SHOP_CAR:
                return R.id.rd_shop_car;
            case TAB_MESSAGE:
                return R.id.rd_message;
            case TAB_MINE:
                return R.id.rd_mine;
            default:
                // Any other index falls back to the home button, the same as createTab.
                return R.id.rd_home;
        }
    }

    private static int tabOf(int id) {
        if (id == R.id.rd_home) {
            return TAB_HOME;
        } else if (id == R.id.rd_shop_car) {
            return TAB_SHOP_CAR;
        } else if (id == R.id.rd_message) {
            return TAB_MESSAGE;
        } else if (id == R.id.rd_mine) {
            return TAB_MINE;
        }
        return -1;
    }

    /**
     * Acts on the extras: "goodsId" (a goods shared in WeChat, also left in
     * XiYaYaApplicationLike.goodsId with isShare = 1) opens its detail, "messagebody" (a push)
     * opens the message tab, "shareFriendPhoneNum" (an invitation link) opens registration when
     * nobody is logged in. "liveId" has no live-room screen in this app and is ignored.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String goodsId = intent.getStringExtra("goodsId");
        // An empty extra falls back to the app-wide shared goods id, but only while isShare is 1.
        if (TextUtils.isEmpty(goodsId) && XiYaYaApplicationLike.isShare == 1) {
            goodsId = XiYaYaApplicationLike.goodsId;
        }
        if (!TextUtils.isEmpty(goodsId)) {
            // The shared state and the extra are cleared before the detail opens, so handling this
            // intent object again or a later share check does not open the same goods a second
            // time.
            XiYaYaApplicationLike.isShare = 0;
            XiYaYaApplicationLike.goodsId = "";
            intent.removeExtra("goodsId");
            Intent detail = new Intent(this, GoodsDetailActivity.class);
            detail.putExtra("goodsId", goodsId);
            startActivity(detail);
        }
        // Only the presence of the extra matters; its value is not read.
        if (intent.getStringExtra("messagebody") != null) {
            intent.removeExtra("messagebody");
            selectTab(TAB_MESSAGE);
        }
        String shareFriendPhoneNum = intent.getStringExtra("shareFriendPhoneNum");
        if (!TextUtils.isEmpty(shareFriendPhoneNum)) {
            intent.removeExtra("shareFriendPhoneNum");
            // For a logged-in user the invitation is dropped; the extra was removed above either
            // way.
            if (XiYaYaApplicationLike.userBean == null) {
                Intent regiest = new Intent(this, UserRegiestActivity.class);
                regiest.putExtra("shareFriendPhoneNum", shareFriendPhoneNum);
                startActivity(regiest);
            }
        }
    }

    /**
     * Asks the server for the cart total (logged in only) and shows it on the cart tab.
     */
    private void requestShopCarCount() {
        // A logged-out user gets a zero badge and no request is sent.
        if (XiYaYaApplicationLike.userBean == null) {
            rdShopCar.setNumber(0);
            return;
        }
        // The answer arrives on the main thread and is dropped once the screen is destroyed,
        // because bindToLifecycleR binds until DESTROY.
        mMainPageManager.getShopCarGoodsCount()
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<ShopCarGoodsCountBean>bindToLifecycleR())
                .subscribe(new SubscriberWrap<ShopCarGoodsCountBean>() {
                    @Override
                    public void onNext(ShopCarGoodsCountBean bean) {
                        // A null body leaves the badge as it was.
                        if (bean != null) {
                            rdShopCar.setNumber(bean.getTotal());
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Change2ShopCarViewEvent event) {
        selectTab(TAB_SHOP_CAR);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeTabShopcarCountEvent event) {
        // This event carries the total itself, so no request is made.
        rdShopCar.setNumber(event.getTotal());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeTabUpdateEvent event) {
        requestShopCarCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserLoginEvent event) {
        requestShopCarCount();
    }

    /**
     * The cart's address picker is about to open: locate once and keep the fix in Constants.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressInitSDKEvent event) {
        // Each event starts a new location request; onStatus is ignored and only a fix is used.
        // The coordinates are stored as text, so a latitude of 31.2 becomes "31.2".
        new TencentLocationHelper(this).startLocation(new TencentLocationHelper.LocationCallback() {
            @Override
            public void onStatus(boolean status, String source) {
            }

            @Override
            public void onLocation(LatLng latLng, TencentLocation location) {
                Constants.SUCCESS_LATIRUDE = location.getLatitude() + "";
                Constants.SUCCESS_LONGITUDE = location.getLongitude() + "";
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // unbinder stays null if initUi never ran, so it is checked before unbinding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
