/*
 * Runs the goods search screen: typed keywords start a product search, each result row has add and
 * reduce controls for the shopping cart, and the user's past keywords appear as wrapping chips.
 * Typing schedules a search one second after the last change through a shared Timer. The
 * keyboard's search key searches at once and cancels that Timer, and the search button also
 * records the keyword through MainPageManager. A cart tap updates the row's count on screen, then
 * sends the new absolute count, or a delete once the count reaches zero, and posts the cart total
 * on EventBus. The application's userBean must be set before detail or cart actions run; otherwise
 * the login screen opens.
 */
package com.calvelio.shop.ui.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.common.MyRefreshLayout;
import com.calvelio.shop.ui.common.ShopCarGoodsCountBean;
import com.calvelio.shop.ui.home.MainPageManager;
import com.calvelio.shop.ui.home.adapter.HomeChildAdapter;
import com.calvelio.shop.ui.home.adapter.SearchTextAdapter;
import com.calvelio.shop.ui.home.bean.AddSearchBean;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.mine.Bean.GoodsLlistBean;
import com.calvelio.shop.ui.mine.Bean.SearchKeywordBean;
import com.calvelio.shop.ui.shopcar.bean.Delete_Goods2ShopCarBean;
import com.calvelio.shop.ui.shopcar.event.HomeTabShopcarCountEvent;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.T;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import com.tomtaw.common_ui.model.response.base.trans.UITransformer;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述： 商品搜索
 */


public class SearchActivity extends BaseActivity {
    @BindView(R.id.top_show_view)
    View top_show_view;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_lishi)
    LinearLayout ll_lishi;
    @BindView(R.id.re_empty_view)
    RelativeLayout re_empty_view;
    @BindView(R.id.rv_list)
    SwipeRecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    MyRefreshLayout refreshLayout;
    @BindView(R.id.home_title_search_tv)
    EditText home_title_search_tv;
    @BindView(R.id.delected_search_history_iv)
    ImageView delected_search_history_iv;
    @BindView(R.id.app_user_search_record)
    RecyclerView appUserSearchRecord;
    /**
     * Adapter for the result rows. Each search replaces its data with setNewData, and the click
     * listeners read items back from it by position.
     */
    HomeChildAdapter childAdapte;
    private MainPageManager mMainPageManager;
    private SearchTextAdapter searchTextAdapter;
    /**
     * Only one pending search exists at a time, because every text change cancels the previous
     * Timer before scheduling a new one.
     */
    private Timer timer;//输入时延迟触发搜索用的定时器
    private static final long DELAY = 1000L;//延时操作，搜索框输入停止1s后就进行搜索

    @Override
    protected int initContentLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        // Must run before any bound field is used, because every @BindView field stays null until
        // this call.
        ButterKnife.bind(this);
        // Pads top_show_view under the status bar, adjusts the layout for the soft keyboard and
        // asks for dark status-bar icons.
        ImmersionBar.with(this).
                titleBar(top_show_view)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();

        titleBar.setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                Log.e("shuoyu", "44444444444444");
                finish();
            }
        });
        mMainPageManager = new MainPageManager();
        childAdapte = new HomeChildAdapter(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(childAdapte);

        childAdapte.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opening details needs a logged-in user. The extras are taken from the first
                // GoodsInfos entry, so each item must carry at least one entry.
                if (XiYaYaApplicationLike.userBean != null) {
                    GoodsLlistBean.ContentBean item = (GoodsLlistBean.ContentBean) adapter.getData().get(position);
                    Intent intent = new Intent(SearchActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("goodsId", item.getGoodsId());
                    intent.putExtra("goodsInfoId", item.getGoodsInfos().get(0).getGoodsInfoId());
                    intent.putExtra("storeId", item.getGoodsInfos().get(0).getStoreId());
                    startActivity(intent);
                } else {
                    startAct(PasswordLoginActivity.class);
                }

            }
        });
        childAdapte.addChildClickViewIds(R.id.iv_gouwu);
        // Registers the cart icon and the plus and minus buttons, so onItemChildClick below
        // receives taps on all three.
        childAdapte.addChildClickViewIds(R.id.iv_gouwu, R.id.add_goods_num, R.id.reduce_goods_num);
        childAdapte.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The add branches (iv_gouwu and add_goods_num) run the same steps. Reduce differs
                // in its sold-out test, its step direction and its delete at zero.
                GoodsLlistBean.ContentBean item = (GoodsLlistBean.ContentBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_gouwu:
                        if (XiYaYaApplicationLike.userBean == null) {
                            startAct(PasswordLoginActivity.class);
                            return;
                        } else {
                            String stock = "0";
                            // A blank stock leaves stock at "0", so the item counts as sold out.
                            if (StringUtil.isBlank(item.getGoodsInfos().get(0).getStock())) {
                            } else {
                                stock = item.getGoodsInfos().get(0).getStock();

                            }

                            // Stock is parsed as a decimal, so "0.5" is also below 1 and shows the
                            // sold-out message, while "3" goes on to the cart update.
                            if (Double.valueOf(Double.parseDouble(stock)) < 1 ) {
                                T.showCenterShort("该商品已售罄，暂无法购买");
                            } else {
                                //商品库存 > 0
                                isOnchil=true;
                                FollowGoods2ShopCarBean mFollowGoods2ShopCarBean = new FollowGoods2ShopCarBean();
                                mFollowGoods2ShopCarBean.setGoodsInfoId(item.getGoodsInfos().get(0).getGoodsInfoId());
                                // The request carries the new total for this item, not a step; a
                                // buyCount of "2" sends goodsNum 3.
                                int buycount = Integer.parseInt(item.getGoodsInfos().get(0).getBuyCount()) + 1;
                                mFollowGoods2ShopCarBean.setGoodsNum(buycount);
                                mFollowGoods2ShopCarBean.setMatchWareHouseFlag(true);
                                mFollowGoods2ShopCarBean.setWareId(1);
                                singleEnjoyShopCarForPUT(mFollowGoods2ShopCarBean);
                                // The row shows the new count at once, before the server replies.
                                // On failure the count stays as set here and only the error
                                // message is shown.
                                item.getGoodsInfos().get(0).setBuyCount(buycount + "");
                                adapter.notifyDataSetChanged();

                            }

                        }
                        break;
                    case R.id.add_goods_num:
                        if (XiYaYaApplicationLike.userBean == null) {
                            startAct(PasswordLoginActivity.class);
                            return;
                        } else {
                            String stock = "0";
                            if (StringUtil.isBlank(item.getGoodsInfos().get(0).getStock())) {
                            } else {
                                stock = item.getGoodsInfos().get(0).getStock();

                            }

                            if (Double.valueOf(Double.parseDouble(stock)) < 1 ) {
                                T.showCenterShort("该商品已售罄，暂无法购买");
                            } else {
                                //商品库存 > 0
                                isOnchil=true;
                                FollowGoods2ShopCarBean mFollowGoods2ShopCarBean = new FollowGoods2ShopCarBean();
                                mFollowGoods2ShopCarBean.setGoodsInfoId(item.getGoodsInfos().get(0).getGoodsInfoId());
                                int buycount = Integer.parseInt(item.getGoodsInfos().get(0).getBuyCount()) + 1;
                                mFollowGoods2ShopCarBean.setGoodsNum(buycount);
                                mFollowGoods2ShopCarBean.setMatchWareHouseFlag(true);
                                mFollowGoods2ShopCarBean.setWareId(1);
                                singleEnjoyShopCarForPUT(mFollowGoods2ShopCarBean);
                                item.getGoodsInfos().get(0).setBuyCount(buycount + "");
                                adapter.notifyDataSetChanged();

                            }

                        }
                        break;
                    case R.id.reduce_goods_num:
                        if (XiYaYaApplicationLike.userBean == null) {
                            startAct(PasswordLoginActivity.class);
                            return;
                        } else {
                            String stock = "0";
                            if (StringUtil.isBlank(item.getGoodsInfos().get(0).getStock())) {
                            } else {
                                stock = item.getGoodsInfos().get(0).getStock();
                            }

                            // Reduce is refused only when stock and the current count are both
                            // below 1. For example, stock "0" with buyCount "2" still goes down to
                            // 1.
                            if (Double.valueOf(Double.parseDouble(stock)) < 1 && Integer.parseInt(item.getGoodsInfos().get(0).getBuyCount()) < 1) {
                                T.showCenterShort("该商品已售罄，暂无法购买");
                            } else {
                                //商品库存 > 0
                                isOnchil=false;
                                FollowGoods2ShopCarBean mFollowGoods2ShopCarBean = new FollowGoods2ShopCarBean();
                                mFollowGoods2ShopCarBean.setGoodsInfoId(item.getGoodsInfos().get(0).getGoodsInfoId());
                                int buycount = Integer.parseInt(item.getGoodsInfos().get(0).getBuyCount()) - 1;
                                mFollowGoods2ShopCarBean.setGoodsNum(buycount);
                                mFollowGoods2ShopCarBean.setMatchWareHouseFlag(true);
                                mFollowGoods2ShopCarBean.setWareId(1);
                                // When the count reaches zero the item is removed from the cart
                                // rather than set to 0; buyCount "1" becomes 0 and goes to
                                // deleteBrokenLotFromShopCar.
                                if (buycount < 1) {
                                    List<String> datas = new ArrayList<>();
                                    datas.add(item.getGoodsInfos().get(0).getGoodsInfoId());
                                    deleteBrokenLotFromShopCar(datas);
                                } else {
                                    singleEnjoyShopCarForPUT(mFollowGoods2ShopCarBean);
                                }
                                item.getGoodsInfos().get(0).setBuyCount(buycount + "");
                                adapter.notifyDataSetChanged();

                            }

                        }
                        break;
                }
            }
        });

        //设置搜索的历史记录
        searchTextAdapter = new SearchTextAdapter(this);
        // Wraps keyword chips into rows from left to right, so history entries of any length flow
        // across the width.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        appUserSearchRecord.setLayoutManager(manager);
        appUserSearchRecord.setAdapter(searchTextAdapter);
        // Loads the history once, when the screen is set up.
        getUserSearchHistory();
        searchTextAdapter.setOnRvItemLister(new BaseRecyclerViewAdapter.OnRvItemLister<List<String>>() {
            @Override
            public void setOnRvItem(View v, List<String> data, int pos) {
                // Filling the box fires the TextWatcher, so tapping a chip starts a search one
                // second later without pressing search.
                home_title_search_tv.setText(data.get(pos).toString().trim());
            }
        });
        initData1();
    }
    /**
     * Set by each cart tap just before the request and read in its onNext, so it reflects the most
     * recent tap.
     */
    private boolean isOnchil;
    /**
     * Holds the subscription of the most recent search, replaced on every new request and disposed
     * in onDestroy.
     */
    private Disposable searchDisposable;
    private List<String> historysearchList = new ArrayList<>();


    /**
     * Adds the keyboard-action and text-change listeners to the search box. initData calls it
     * last, after the adapters exist.
     */
    protected void initData1() {
        //输入框的点击事件
        home_title_search_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 判断是否是“搜索”键
                    if (home_title_search_tv.getText() == null) {
                        return true;
                    } //输入框内容为 null 时不执行搜索
                    // Cancelling stops a debounced search from firing again for the same text
                    // after this immediate one.
                    if (timer != null) {//定时器不为空，则取消掉
                        timer.cancel();
                    }
                    getGoodsitemFollow(home_title_search_tv.getText().toString());
                    // Returning false leaves the default editor-action handling in place after the
                    // search starts.
                    return false;
                }
                return false;
            }
        });
        home_title_search_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (timer != null) {
                    timer.cancel();
                }

                // Clearing the box cancels any pending search and schedules none, so the last
                // results stay on screen.
                if (!s.toString().isEmpty()) {
                    // A cancelled java.util.Timer cannot schedule again, so every change creates a
                    // new one. Typing "abc" quickly cancels the timers for "a" and "ab", and only
                    // "abc" is searched, 1000 ms after the last key.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            //执行搜索
                            getGoodsitemFollow(s.toString());
                        }
                    }, DELAY);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    @OnClick({R.id.tv_search, R.id.delected_search_history_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The search runs even for blank text, but only non-blank text is added to the
                // history.
                getGoodsitemFollow(home_title_search_tv.getText().toString().trim());
                if (!StringUtil.isBlank(home_title_search_tv.getText().toString().trim())) {
                    addUserSearchHistory(home_title_search_tv.getText().toString().trim());
                }
                break;
            case R.id.delected_search_history_iv:
                deleteSearchHistory();
                break;
        }

    }

    /**
     * Requests one page of up to 30 matches for the keyword from the BULK_STORE_ID store. The
     * result replaces the list and toggles the empty view and history panel together.
     */
    private void getGoodsitemFollow(String string) {
        // 搜索商品
        SearchKeywordBean mSearchKeywordBean = new SearchKeywordBean();
        // Page 0 with size 30 fetches only the first 30 matches; no later page is requested here.
        mSearchKeywordBean.setPageNum(0);
        mSearchKeywordBean.setPageSize(30);
        mSearchKeywordBean.setKeyword(string);
        mSearchKeywordBean.setStoreId(RetrofitClient.BULK_STORE_ID);

        mMainPageManager.getgoodsSearchKeyword(mSearchKeywordBean)
                .compose(RetrofitClient.applySchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberWrap<GoodsLlistBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(GoodsLlistBean beanList) {
                        // Any exception from finishing the refresh is ignored, so the results
                        // still reach the list.
                        try {
                            refreshLayout.finishRefresh();
                        } catch (Exception e) {

                        }

                        childAdapte.setNewData(beanList.getContent());
                        // Any match hides both the empty view and the history panel, and zero
                        // matches shows both.
                        if (beanList.getContent().size() > 0) {
                            re_empty_view.setVisibility(View.GONE);
                            ll_lishi.setVisibility(View.GONE);
                        } else {
                            ll_lishi.setVisibility(View.VISIBLE);
                            re_empty_view.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("shuoyu", "beanList: " + e);
                        // Errors go to onAllError; the list keeps its earlier contents.
                        onAllError(e);
                    }
                });

    }

    /**
     * Sends the new item count to the cart and shows a loading indicator until the reply. On
     * success it posts the cart total from the response on EventBus for the home tab badge.
     */
    private void singleEnjoyShopCarForPUT(FollowGoods2ShopCarBean mFollowGoods2ShopCarBean) {
        mMainPageManager.singleEnjoyShopCarForPUT(mFollowGoods2ShopCarBean).compose(new UITransformer<BaseResCallBack<ShopCarGoodsCountBean>>()
        ).subscribe(new SubscriberWrap<BaseResCallBack<ShopCarGoodsCountBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading(true);
            }

            @Override
            public void onNext(BaseResCallBack<ShopCarGoodsCountBean> baseResCallBack) {
                showLoading(false);
                // Only add and cart-icon taps set isOnchil to true, so decrements update quietly.
                if (isOnchil){
                    showToast(getResources().getString(R.string.app_add_goods_to_shopcar));
                }
                // The total is read from the response's getContext(), not counted locally.
                EventBus.getDefault().post(new HomeTabShopcarCountEvent(baseResCallBack.getContext().getTotal()));


            }

            @Override
            public void onError(Throwable e) {
                // Hides the loading indicator on failure too, so it does not stay on screen.
                showLoading(false);
                showToast(e.getMessage());
            }
        });

    }


    /**
     * 获取用户输入的搜索框历史
     */
    private void getUserSearchHistory() {
        mMainPageManager.getUserSearchHistory().compose(new UITransformer<List<String>>()
        ).subscribe(new SubscriberWrap<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading(false);
            }

            @Override
            public void onNext(List<String> baseResCallBack) {
                Log.i("shuoyu", "baseResCallBack:" + new Gson().toJson(baseResCallBack));

                // Reverses the list so its last entry comes first; ["a","b","c"] is shown as
                // ["c","b","a"].
                if (baseResCallBack != null && !baseResCallBack.isEmpty()) {
                    int paySize = baseResCallBack.size();
                    List<String> temp = new ArrayList<>(paySize);
                    for (int i = 0; i < paySize; i++) {
                        temp.add(baseResCallBack.get(paySize - 1 - i));
                    }
                    searchTextAdapter.setDataList(temp);
                } else {
                    // A null or empty list goes to the adapter unchanged.
                    searchTextAdapter.setDataList(baseResCallBack);
                    Log.i("shuoyu", "bbbbb:" + new Gson().toJson(baseResCallBack));
                }



            }

            // Errors are ignored, so the chip area keeps whatever it already shows.
            @Override
            public void onError(Throwable e) {
            }
        });

    }

    /**
     * 添加用户搜索框历史记录
     */
    private void addUserSearchHistory(String history) {
        // Sends the keyword with ware id 1. The chip list is not reloaded afterwards, so the new
        // keyword appears the next time the screen loads.
        AddSearchBean mAddSearchBean = new AddSearchBean();
        mAddSearchBean.setKeyword(history);
        mAddSearchBean.setWareId(1);
        mMainPageManager.addUserSearchHistory(mAddSearchBean).compose(new UITransformer<BaseResCallBack>()
        ).subscribe(new SubscriberWrap<BaseResCallBack>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading(false);
            }

            @Override
            public void onNext(BaseResCallBack baseResCallBack) {
                Log.i("shuoyu", "addUserSearchHistory:" + new Gson().toJson(baseResCallBack));

            }

            @Override
            public void onError(Throwable e) {
            }
        });

    }

    /**
     * 删除用户搜索记录
     */
    private void deleteSearchHistory() {
        mMainPageManager.deleteSearchHistory().compose(new UITransformer<BaseResCallBack>()
        ).subscribe(new SubscriberWrap<BaseResCallBack>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading(false);
            }

            @Override
            public void onNext(BaseResCallBack baseResCallBack) {
                Log.i("shuoyu", "deleteSearchHistory:" + new Gson().toJson(baseResCallBack));
                // Success hides the chip RecyclerView instead of clearing its data, and this class
                // never sets it visible again.
                appUserSearchRecord.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops a scheduled debounced search from firing after the screen leaves the foreground.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so that a late search result does not update this
        // activity's views.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 从购物车删除商品
     */
    private void deleteBrokenLotFromShopCar(List<String> datas) {
        // Removes the listed goodsInfoIds from the cart; the reduce path passes one id when a
        // count drops to zero.
        Delete_Goods2ShopCarBean mDelete_Goods2ShopCarBean = new Delete_Goods2ShopCarBean();
        mDelete_Goods2ShopCarBean.setMatchWareHouseFlag(true);
        mDelete_Goods2ShopCarBean.setGoodsInfoIds(datas);
        mMainPageManager.deleteGoodsForShopCar(mDelete_Goods2ShopCarBean).compose(new UITransformer<BaseResCallBack>()
        ).subscribe(new SubscriberWrap<BaseResCallBack>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading(false);
            }

            @Override
            public void onNext(BaseResCallBack baseResCallBack) {
                Log.i("shuoyu", "addUserSearchHistory:" + new Gson().toJson(baseResCallBack));
                // No total comes back from a delete: the server's count is posted instead.
                mMainPageManager.getShopCarGoodsCount().compose(RetrofitClient.applySchedulers())
                        .subscribe(new SubscriberWrap<ShopCarGoodsCountBean>() {
                            @Override
                            public void onNext(ShopCarGoodsCountBean bean) {
                                EventBus.getDefault().post(new HomeTabShopcarCountEvent(bean.getTotal()));
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                // Only the message is shown, and the row already shows the zero count set by the
                // reduce tap.
                showToast(e.getMessage());
            }
        });

    }
}
