/*
 * Shows the followed goods of the bulk store in a two-column staggered grid and lets the user
 * change each item's cart quantity in place. Each resume and each pull-to-refresh fetches the
 * first 20 followed goods and replaces the list. Tapping a card opens goods detail for the item's
 * first SKU. The plus, minus and cart buttons need a logged-in user; they check stock against the
 * current buy count, send the new quantity to the cart (or delete the SKU when it would drop below
 * 1), and change the local count at once. Cart totals are posted as HomeTabShopcarCountEvent, and
 * TabShopGoodsCountEvent pushes buy counts back into the list.
 */
package com.calvelio.shop.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.fragment.BaseFragment2;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.common.MyRefreshLayout;
import com.calvelio.shop.ui.common.ShopCarGoodsCountBean;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.home.adapter.CollectAdapter;
import com.calvelio.shop.ui.home.adapter.GridSpacingItemDecoration;
import com.calvelio.shop.ui.home.event.HomeChildFragmentImageClickSendTopEvent;
import com.calvelio.shop.ui.info_set.Bean.GoodsCustomerFollowBean;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.mine.Bean.ContentBean;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.mine.Bean.GoodsCustomerBean;
import com.calvelio.shop.ui.mine.Bean.GoodsInfoList;
import com.calvelio.shop.ui.shopcar.bean.Delete_Goods2ShopCarBean;
import com.calvelio.shop.ui.shopcar.event.HomeTabShopcarCountEvent;
import com.calvelio.shop.ui.shopcar.event.TabShopGoodsCountEvent;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.T;
import com.calvelio.shop.view.FloatAnimWidget;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tomtaw.common.utils.ScreenUtil;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import com.tomtaw.common_ui.model.response.base.trans.UITransformer;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectFragment extends BaseFragment2 {
    @BindView(R.id.re_empty_view)
    RelativeLayout re_empty_view;
    @BindView(R.id.refreshLayout)
    MyRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    SwipeRecyclerView rv_list;
    @BindView(R.id.float_back_to_top)
    FloatAnimWidget floatBackToTop;

    private GridSpacingItemDecoration itemDecoration;
    //收藏
    CollectAdapter childAdapte;


    GoodsDetailManager mGoodsDetailManager;
    private MainPageManager mMainPageManager;
    /**
     * Written by the child-click handler before each cart PUT and read by the shared PUT callback
     * when the response arrives, so the callback sees the value of the latest click, not
     * necessarily the click that sent that request.
     */
    private boolean isOnchil;
    /**
     * Last cart total known here, taken either from a PUT response or from the separate count
     * request after a delete; it is posted to the home tab each time it changes.
     */
    private int total;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        // greenrobot EventBus throws if the same subscriber registers twice, so the check keeps a
        // repeated call to this method from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        Log.i("shuoyu", "CollectFragment");
        mGoodsDetailManager = new GoodsDetailManager();
        mMainPageManager = new MainPageManager();

        childAdapte = new CollectAdapter(getActivity());
        // Two vertical spans. GAP_HANDLING_NONE stops the manager from moving items between spans
        // by itself; gaps are closed instead when scrolling goes idle in the listener below.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rv_list.setLayoutManager(staggeredGridLayoutManager);
        rv_list.setAdapter(childAdapte);
        // Gives 5 dp of spacing both ways between the two columns, converted to pixels for this
        // screen.
        itemDecoration = new GridSpacingItemDecoration(2, ScreenUtil.dp2px(mContext, 5), ScreenUtil.dp2px(mContext, 5), true);
        rv_list.addItemDecoration(itemDecoration);
        childAdapte.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Each item is assumed to have at least one entry in getGoodsInfoList(); only the
                // first entry supplies the SKU id and store id.
                ContentBean item = (ContentBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", item.getGoodsId());
                intent.putExtra("goodsInfoId", item.getGoodsInfoList().get(0).getGoodsInfoId());
                intent.putExtra("storeId", item.getGoodsInfoList().get(0).getStoreId());
                startActivity(intent);

            }
        });

        // Only these three child view ids are routed to onItemChildClick; any other child tap
        // falls through to the item click above.
        childAdapte.addChildClickViewIds(R.id.iv_gouwu, R.id.add_goods_num, R.id.reduce_goods_num);
        childAdapte.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ContentBean item = (ContentBean) adapter.getData().get(position);
                // isOnchil is set true by add_goods_num and iv_gouwu and false by
                // reduce_goods_num.
                FollowGoods2ShopCarBean query = null;
                switch (view.getId()) {
                    case R.id.add_goods_num:

                        // No cached user bean means no login, so the login screen opens and the
                        // cart is not touched.
                        if (XiYaYaApplicationLike.userBean == null) {
                            startAct(PasswordLoginActivity.class);
                            return;
                        }
                        // Blank stock and buy-count strings default to "0" so that parseDouble
                        // gets a number. For example, stock "" and count "" become 0 and 0.
                        String stock = "0";
                        if (!StringUtil.isBlank(item.getGoodsInfoList().get(0).getStock())) {
                            stock = item.getGoodsInfoList().get(0).getStock();
                        }
                        String buyCount = "0";
                        if (!StringUtil.isBlank(item.getGoodsInfoList().get(0).getBuyCount())) {
                            buyCount = item.getGoodsInfoList().get(0).getBuyCount();
                        }


                        Double dStock=  Double.parseDouble(stock);
                        Double dBuyNum=  Double.parseDouble(buyCount);

                        // Blocks a sold-out item that has nothing in the cart. For example, stock
                        // 0 and count 0 give 0 < 1 and equal values, so the sold-out toast shows.
                        if(dStock<1 && dBuyNum==dStock){
                            T.showCenterShort("该商品已售罄，暂无法购买");
                            return;
                        }

                        //加数量
                            if(Math.abs(dStock-dBuyNum)<0.000000001){
                                // Reached when the cart already holds the whole stock. For
                                // example, stock "5" and count "5" differ by less than 1e-9, so
                                // adding one more is refused. The tolerance is there because both
                                // values are compared as doubles.
                                T.showCenterShort("该商品已售罄，暂无法购买");
                                return;
                            }
                            // The request carries the full new quantity, not a step. For example,
                            // a count of "2" sends 3.
                            query = new FollowGoods2ShopCarBean();
                            query.setGoodsInfoId(item.getGoodsInfoList().get(0).getGoodsInfoId());
                            isOnchil = true;
                            // The buy count is taken from the double parsed above, so a
                            // fractional value such as "1.5" is truncated.
                            query.setGoodsNum(dBuyNum.intValue() + 1);
                            query.setMatchWareHouseFlag(true);
                            query.setWareId(1);
                            // The local count is raised at once, before the request returns; an
                            // error shows a toast and reloads the list from the server.
                            singleEnjoyShopCarForPUT(query);


                        //修改数量
                        item.getGoodsInfoList().get(0).setBuyCount("" + (dBuyNum.intValue() + 1));
                        // Redraws the whole grid so the raised count shows before the server
                        // replies.
                        childAdapte.notifyDataSetChanged();
                        break;
                    case R.id.reduce_goods_num:

                        if (XiYaYaApplicationLike.userBean == null) {
                            startAct(PasswordLoginActivity.class);
                            return;
                        }
                        String stock5 = "0";
                        if (!StringUtil.isBlank(item.getGoodsInfoList().get(0).getStock())) {
                            stock5 = item.getGoodsInfoList().get(0).getStock();
                        }
                        String buyCount5 = "0";
                        if (!StringUtil.isBlank(item.getGoodsInfoList().get(0).getBuyCount())) {
                            buyCount5 = item.getGoodsInfoList().get(0).getBuyCount();
                        }


                        Double dStock5=  Double.parseDouble(stock5);
                        Double dBuyNum5=  Double.parseDouble(buyCount5);

                        // A sold-out item with a zero count has nothing to lower, so the same
                        // toast shows and no request is made.
                        if(dStock5<1 && dBuyNum5==dStock5){
                            T.showCenterShort("该商品已售罄，暂无法购买");
                            return;
                        }

                        // The reduce path blocks only when nothing is left to lower and the item
                        // is sold out; a buy count equal to stock can still be lowered.
                        if(dBuyNum5 < 1 && Math.abs(dStock5-dBuyNum5)<0.000000001){
                            // Reached only when the count is below 1 and equals the stock.
                            T.showCenterShort("该商品已售罄，暂无法购买");
                            return;
                        }

                        FollowGoods2ShopCarBean query5 = new FollowGoods2ShopCarBean();
                        query5.setGoodsInfoId(item.getGoodsInfoList().get(0).getGoodsInfoId());
                        isOnchil = false;
                        query5.setGoodsNum(Integer.parseInt(buyCount5) - 1);
                        query5.setMatchWareHouseFlag(true);
                        query5.setWareId(1);
                        // A quantity that would fall below 1 removes the SKU from the cart instead
                        // of sending 0. For example, count "1" gives 0 and takes the delete path,
                        // while count "3" sends a PUT with 2.
                        if (Integer.parseInt(buyCount5) - 1 < 1) {
                            List<String> goodsInfoIds = new ArrayList<>();
                            goodsInfoIds.add(item.getGoodsInfoList().get(0).getGoodsInfoId());
                            deleteBrokenLotFromShopCar(goodsInfoIds);
                        } else {
                            singleEnjoyShopCarForPUT(query5);
                        }
                        //修改数量
                        item.getGoodsInfoList().get(0).setBuyCount("" + (Integer.parseInt(buyCount5) - 1));
                        // The local count is lowered whichever request was sent; count "1" becomes
                        // "0".
                        childAdapte.notifyDataSetChanged();
                        break;
                    // Same checks as the plus button, but the new quantity comes from parsing the
                    // buy-count string as an integer rather than from the double.
                    case R.id.iv_gouwu:
                        if (XiYaYaApplicationLike.userBean == null) {
                            startAct(PasswordLoginActivity.class);
                            return;
                        }
                        String stock2 = "0";
                        if (!StringUtil.isBlank(item.getGoodsInfoList().get(0).getStock())) {
                            stock2 = item.getGoodsInfoList().get(0).getStock();
                        }
                        String buyCount2 = "0";
                        if (!StringUtil.isBlank(item.getGoodsInfoList().get(0).getBuyCount())) {
                            buyCount2 = item.getGoodsInfoList().get(0).getBuyCount();
                        }

                        Double dStock2=  Double.parseDouble(stock2);
                        Double dBuyNum2=  Double.parseDouble(buyCount2);

                        if(dStock2<1 && dBuyNum2==dStock2){
                            T.showCenterShort("该商品已售罄，暂无法购买");
                            return;
                        }

                        // A count equal to stock means the cart already holds everything
                        // available, so nothing is added.
                        if(Math.abs(dStock2-dBuyNum2)<0.000000001){
                            T.showCenterShort("该商品已售罄，暂无法购买");
                            return;
                        }
                        // Set before the request so that the PUT callback shows the "added to
                        // cart" toast.
                        isOnchil = true;
                        query = new FollowGoods2ShopCarBean();
                        query.setGoodsInfoId(item.getGoodsInfoList().get(0).getGoodsInfoId());
                        // Example: count "0" sends 1 and the local count becomes "1".
                        query.setGoodsNum(Integer.parseInt(buyCount2) + 1);
                        query.setMatchWareHouseFlag(true);
                        query.setWareId(1);
                        singleEnjoyShopCarForPUT(query);


                        //修改数量
                        item.getGoodsInfoList().get(0).setBuyCount("" + (Integer.parseInt(buyCount2) + 1));
                        childAdapte.notifyDataSetChanged();
                        break;
                }
            }
        });

        // A pull-to-refresh reloads the followed list; finishRefresh runs when that reply arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGoodsCustomerFollow();

            }
        });
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int[] lastVisibleItemPositions;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button appears once the scroll offset passes 360 and hides again below 360.
                // At exactly 360 its state does not change, which keeps it from flickering at the
                // boundary.
                if (floatBackToTop.getVisibility() == View.INVISIBLE) {
                    if (rv_list.computeVerticalScrollOffset() > 360) {
                        floatBackToTop.setVisibility(View.VISIBLE);
                    }
                } else if (floatBackToTop.getVisibility() == View.VISIBLE && rv_list.computeVerticalScrollOffset() < 360) {
                    floatBackToTop.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // When the list stops, any gaps left by GAP_HANDLING_NONE are closed by
                    // reassigning spans. Item decorations are then recomputed so the 5 dp spacing
                    // follows items that changed columns.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (floatBackToTop.getVisibility() == View.VISIBLE) {
                            floatBackToTop.showAnimation();
                        }
                        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                            ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();
                            recyclerView.invalidateItemDecorations();
                        }
                        break;
                    // Hides the button's animation while the user drags, and shows it again when
                    // scrolling goes idle.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (floatBackToTop.getVisibility() == View.VISIBLE) {
                            floatBackToTop.hideAnimation();
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void loadData() {
        super.loadData();

    }

    /**
     * Reloads on every resume so that counts changed on other screens (cart, detail) show here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getGoodsCustomerFollow();
    }

    private void clearBuyCount() {
        if (childAdapte == null) {
            return;
        }
        List<ContentBean> data = childAdapte.getData();
        if (data.isEmpty()) {
            return;
        }
    }

    /**
     * Only page 0 with 20 items is requested; nothing in this class asks for later pages, so at
     * most 20 followed goods appear.
     */
    private void getGoodsCustomerFollow() {

        GoodsCustomerFollowBean bean = new GoodsCustomerFollowBean();
        bean.setPageNum(0);
        bean.setPageSize(20);
        bean.setStoreId(RetrofitClient.BULK_STORE_ID);
        Log.i("shuoyu", "aaa:" + new Gson().toJson(bean));
        mMainPageManager.getGoodsCustomerFollow(bean)
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<GoodsCustomerBean>() {
                    @Override
                    public void onNext(GoodsCustomerBean beanList) {
                        Log.i("shouyu", "收藏：" + new Gson().toJson(beanList));
                        // Any exception from finishRefresh is ignored so that the new data is
                        // still applied.
                        try {
                            refreshLayout.finishRefresh();
                        } catch (Exception e) {
                        }
                        // Replaces the whole list, so counts raised or lowered locally are
                        // overwritten by the server's values.
                        childAdapte.setNewData(beanList.getContent());

                        childAdapte.notifyDataSetChanged();
                        // The empty view shows only when the content list has no items. An
                        // exception here is swallowed and leaves the empty view as it was.
                        try {
                            if (beanList.getContent().size() > 0) {
                                re_empty_view.setVisibility(View.GONE);
                            } else {
                                re_empty_view.setVisibility(View.VISIBLE);


                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("shuoyu", "收藏beanList: " + e);
                        // Errors go to the base class's onAllError; the list keeps its previous
                        // data.
                        onAllError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /* 向购物车添加商品 */
    private void singleEnjoyShopCarForPUT(FollowGoods2ShopCarBean follow) {
        // Used for both raising and lowering, because the request always sets the absolute
        // quantity. The loading indicator shows on subscribe and hides on both success and error.
        mMainPageManager.singleEnjoyShopCarForPUT(follow)
                .compose(new UITransformer<BaseResCallBack<ShopCarGoodsCountBean>>())
                .subscribe(new SubscriberWrap<BaseResCallBack<ShopCarGoodsCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showLoading(true);
                    }

                    @Override
                    public void onNext(BaseResCallBack<ShopCarGoodsCountBean> bean) {
                        showLoading(false);
                        // The "added to cart" toast shows for add_goods_num and iv_gouwu.
                        if (isOnchil) {
                            showToast(getResources().getString(R.string.app_add_goods_to_shopcar));
                        }
                        // The server's total is kept.
                        total = bean.getContext().getTotal();
                        // 购物车商品数量改变 发送给首页 ， 首页实时更新购物车数量
                        EventBus.getDefault().post(new HomeTabShopcarCountEvent(total));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading indicator is hidden before the toast so that the reload
                        // below starts with it gone.
                        showLoading(false);
                        showToast(e.getMessage());
                        getGoodsCustomerFollow();
                    }
                });
    }

    @OnClick({R.id.float_back_to_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.float_back_to_top:
                // Stops any fling first; otherwise momentum would carry the list away again after
                // the jump. scrollToPositionWithOffset(0, 0) then jumps without animation.
                rv_list.stopScroll();
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) rv_list.getLayoutManager();
                staggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
                // Hidden directly here rather than waiting for onScrolled to see an offset below
                // 360.
                floatBackToTop.setVisibility(View.INVISIBLE);

                //点击一次发送Event
                EventBus.getDefault().post(new HomeChildFragmentImageClickSendTopEvent(0));
                break;
        }
    }

    /**
     * Runs on the main thread. Each map key is matched against both the item's goodsId and its
     * first SKU's goodsInfoId. If both match, the goodsInfoId value wins because it is applied
     * second. Example: {"g1": 3} and an item whose goodsId is "g1" gives a buy count of "3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//订阅
    public void onEvent(TabShopGoodsCountEvent event) {
        if (event == null) {
            return;
        }
        HashMap<String, Integer> goods = event.goods;
        if (goods == null) {
            return;
        }
        if (childAdapte == null) {
            return;
        }
        List<ContentBean> data = childAdapte.getData();
        if (data.isEmpty()) {
            return;
        }
        boolean isChange = false;
        for (int i = 0; i < data.size(); i++) {


            if (goods.containsKey(data.get(i).getGoodsId())) {
                data.get(i).getGoodsInfoList().get(0).setBuyCount("" + (goods.get(data.get(i).getGoodsId())));
                isChange = true;
            }

            if (goods.containsKey(data.get(i).getGoodsInfoList().get(0).getGoodsInfoId())) {
                data.get(i).getGoodsInfoList().get(0).setBuyCount("" + (goods.get(data.get(i).getGoodsInfoList().get(0).getGoodsInfoId())));
                isChange = true;
            }
        }
        // The grid is redrawn only when at least one item matched.
        if (isChange) {
            childAdapte.notifyDataSetChanged();
        }
    }


    /**
     * Removes the given SKU ids from the cart; the minus button passes a list holding one id.
     */
    private void deleteBrokenLotFromShopCar(List<String> goodsInfoIds) {
        Delete_Goods2ShopCarBean usrSearch = new Delete_Goods2ShopCarBean();
        usrSearch.setMatchWareHouseFlag(true);
        usrSearch.setGoodsInfoIds(goodsInfoIds);
        // The raw BaseResCallBack type is used because a delete returns no body the fragment
        // needs.
        mMainPageManager.deleteGoodsForShopCar(usrSearch).compose(new UITransformer<BaseResCallBack>())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Unlike the PUT path, subscribing here hides the loading indicator, and
                        // errors show a toast and reload the list.
                        showLoading(false);
                    }

                    @Override
                    public void onNext(BaseResCallBack baseResCallBackBaseResCallBack) {
                        Log.i("shuoyu", "addUserSearchHistory:" + new Gson().toJson(baseResCallBackBaseResCallBack));
                        // No total comes back from a delete: the server's count is posted instead.
                        getShopCarGoodsCount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                        getGoodsCustomerFollow();
                    }

                });


    }


    /**
     * Refreshes the cached total and posts it; a null total is stored as 0.
     */
    private void getShopCarGoodsCount() {
        // Any exception while reading the reply is ignored.
        mMainPageManager.getShopCarGoodsCount()
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<ShopCarGoodsCountBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ShopCarGoodsCountBean bean) {
                        try {
                            // A null reply leaves total unchanged and posts no event.
                            if (bean != null) {
                                Integer total1 = bean.getTotal();
                                if (total1 != null) {
                                    total = total1;
                                } else {
                                    total = 0;
                                }
                                EventBus.getDefault().post(new HomeTabShopcarCountEvent(total));
                            }

                        } catch (Exception c) {
                        }
                    }
                });
    }

}
