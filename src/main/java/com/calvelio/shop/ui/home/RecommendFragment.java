/*
 * Shows a two-column staggered grid of recommended goods for the current store, with a header row
 * holding a GIF banner and a scrolling headline strip. Goods arrive in pages of 20 from
 * getGoodsFollow, which is triggered by the first load, by pull-to-refresh, by the load-more
 * footer and by the scroll listener once the list nears its end. These four paths share the paging
 * fields currentPagePosition, isLoading, isLastPage and canRequest, plus dataList, which gathers
 * every loaded page. Plus and minus buttons on each item change the cart quantity on the server,
 * change the item's buy count locally, and post the server's cart total on EventBus. loadData
 * first resolves a store through getMatchedStoreHome when RetrofitClient.BULK_STORE_ID is empty,
 * and only then asks for goods.
 */
package com.calvelio.shop.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvelio.shop.R;
import com.calvelio.shop.application.Constants;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.fragment.BaseFragment2;
import com.calvelio.shop.cache.converter.GsonDiskConverter;
import com.calvelio.shop.cache.model.CacheMode;
import com.calvelio.shop.cache.model.CacheResult;
import com.calvelio.shop.net.callback.CallBack;
import com.calvelio.shop.net.exception.ApiException;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.net.retrofit.XHttp;
import com.calvelio.shop.ui.common.MyRefreshLayout;
import com.calvelio.shop.ui.common.ShopCarGoodsCountBean;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.home.activity.WebViewActivity;
import com.calvelio.shop.ui.home.adapter.HomeGoodsGridSpacingItemDecoration;
import com.calvelio.shop.ui.home.adapter.RecommendAdapter;
import com.calvelio.shop.ui.home.bean.HomeBaseAdvertBean;
import com.calvelio.shop.ui.home.bean.HomeHeadLine;
import com.calvelio.shop.ui.home.event.HomeChildFragmentImageClickSendTopEvent;
import com.calvelio.shop.ui.home.widget.CustomBounceSmoothScroller;
import com.calvelio.shop.ui.info_set.Bean.GoodsLlistFollowBean;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.mine.Bean.ActivityBuildBean;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.mine.Bean.GoodsLlistBean;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBean;
import com.calvelio.shop.ui.mine.Bean.MatchedStoreHomeBody;
import com.calvelio.shop.ui.shopcar.bean.Delete_Goods2ShopCarBean;
import com.calvelio.shop.ui.shopcar.event.HomeTabShopcarCountEvent;
import com.calvelio.shop.ui.shopcar.event.TabShopGoodsCountEvent;
import com.calvelio.shop.ui.video.event.StopIdEvent;
import com.calvelio.shop.ui.video.event.StopNameEvent;
import com.calvelio.shop.util.CollectionVerify;
import com.calvelio.shop.util.GifLoader;
import com.calvelio.shop.util.GlobalParamers;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.T;
import com.calvelio.shop.view.FloatAnimWidget;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tomtaw.common.utils.ScreenUtil;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import com.tomtaw.common_ui.model.response.base.trans.UITransformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends BaseFragment2 {
    /**
     * Back-to-top button; the scroll listener shows it past a 360 px scroll offset and hides it
     * below that.
     */
    @BindView(R.id.float_back_to_top)
    FloatAnimWidget floatBackToTop;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    MyRefreshLayout refreshLayout;
    /**
     * The header views below are looked up in initView and filled in later by the activity and
     * advert responses.
     */
    ImageView iv_gif;
    TextView tv_active_info;
    LinearLayout ll_active_info;
    RecommendAdapter recommendadapter;
    /**
     * Headline contents joined by spaces, as shown in tv_active_info.
     */
    private String headViewLineInfo;
    StaggeredGridLayoutManager staggeredlayoutManager;
    /**
     * Zero-based page index sent as pageNum. Refresh resets it to 0, each load-more raises it
     * before the request, and a failed request lowers it again so that page is retried.
     */
    private int currentPagePosition = 0;
    /**
     * Page size sent with every goods request; a response with fewer items than this marks the
     * last page.
     */
    private final int currentPageSize = 20;
    GoodsDetailManager mGoodsDetailManager;
    private MainPageManager mMainPageManager;
    /**
     * Set just before a paging request and cleared in both onNext and onError; the footer and
     * scroll paths both check it so that two page requests do not overlap.
     */
    private boolean isLoading = false;
    /**
     * Set when a page comes back shorter than currentPageSize; the footer then shows the
     * no-more-data state and the scroll path stops loading.
     */
    private boolean isLastPage = false;

    /**
     * Checked only by the footer load-more path. It is cleared when that path starts a request and
     * set back to true on a full page, on an error or on refresh.
     */
    private boolean canRequest = true;
    /**
     * Cart total from the latest server response, as posted in HomeTabShopcarCountEvent.
     */
    private int total;
    /**
     * True for the add actions and false for reduce; singleEnjoyShopCarForPUT reads it to decide
     * whether to show the "added to cart" toast, so each click handler sets it before calling.
     */
    private boolean isOnchil;
    private boolean isLoad;
    /**
     * Set true once a short page arrives. From then on, footer pulls no longer request goods and
     * are counted in num instead; nothing in this class sets it back to false, refresh included.
     */
    private boolean aaaaaa = false;

    private HomeGoodsGridSpacingItemDecoration itemDecoration;
    /**
     * pageDataId and name come from the first activity entry and become WebViewActivity extras
     * when the GIF is tapped; both stay null until getActivityBuildFollow succeeds.
     */
    String pageDataId;
    String name;
    /**
     * Counts footer pulls after aaaaaa is set; it goes back to 0 on the second pull.
     */
    int num = 0;
    /**
     * Every goods item loaded so far across pages. It is cleared on refresh and again when page 0
     * arrives, then handed to the adapter after each page.
     */
    private List<GoodsLlistBean.ContentBean> dataList = new ArrayList<GoodsLlistBean.ContentBean>();
    List<ActivityBuildBean> circularList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {

        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already registered; onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Every request method in this class goes through this manager.
        mMainPageManager = new MainPageManager();

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        Log.i("shuoyu", "RecommendFragment");
        mGoodsDetailManager = new GoodsDetailManager();
        recommendadapter = new RecommendAdapter(getActivity());
        staggeredlayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        /**  防止第一行到顶部有空白*/
        staggeredlayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        /**  设置layoutManager*/
        rv_list.setLayoutManager(staggeredlayoutManager);
        rv_list.setAdapter(recommendadapter);

        // Spacing is 3dp turned into pixels for the screen density, and the decoration is told the
        // grid has 2 spans, matching the layout manager.
        itemDecoration = new HomeGoodsGridSpacingItemDecoration(true, ScreenUtil.dp2px(mContext, 3f), 2);

        rv_list.addItemDecoration(itemDecoration);
        // Tells RecyclerView that adapter changes do not alter its own size, so data updates skip
        // a full relayout of the list view itself.
        rv_list.setHasFixedSize(true);


        // Inflated with rv_list as the parent for layout params but not attached to it; the
        // adapter attaches it as a header.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.home_header_recommend1, rv_list, false);
        iv_gif = headView.findViewById(R.id.iv_gif);

        // Opens WebViewActivity with whatever pageDataId and name hold at tap time, null included
        // if the activity request has not returned yet.
        iv_gif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("pageDataId", pageDataId);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });


        tv_active_info = headView.findViewById(R.id.tv_active_info);
        ll_active_info = headView.findViewById(R.id.ll_active_info);
        recommendadapter.addHeaderView(headView);

        recommendadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Only the first entry of goodsInfos supplies the SKU id and store id, so every
                // item needs at least one goodsInfo.
                GoodsLlistBean.ContentBean contentBean = (GoodsLlistBean.ContentBean) baseQuickAdapter.getData().get(i);
                Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                intent.putExtra("goodsId", contentBean.getGoodsId());
                intent.putExtra("goodsInfoId", contentBean.getGoodsInfos().get(0).getGoodsInfoId());
                intent.putExtra("storeId", contentBean.getGoodsInfos().get(0).getStoreId());
                startActivity(intent);
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Refresh clears all paging state and the list, and turns load-more back on, since
        // finishLoadMoreWithNoMoreData may have disabled it. It then requests page 0.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
                currentPagePosition = 0;
                isLoad = false;
                //重置页数
                isLastPage = false;
                isLoading = false;
                canRequest = true;
                dataList.clear();
                recommendadapter.notifyDataSetChanged();
                refreshLayout1.setEnableLoadMore(true);
                // The string argument of getGoodsFollow is only written to the log.
                getGoodsFollow("aaa");
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {

            // After the last page, each footer pull only closes the footer. Example: the first
            // pull takes num to 1; the second takes it to 2, resets it to 0 and calls the parent's
            // receiveData("HomeChildFragment").
            if (aaaaaa == true) {
                num++;
                refreshLayout.finishLoadMore();
                if (num == 2) {
                    num = 0;
                    // The cast assumes the parent is a HomeMainFragment; getParentFragment returns
                    // null when this fragment is not nested, which is why the null check follows.
                    HomeMainFragment parentFragment = (HomeMainFragment) getParentFragment();
                    if (parentFragment != null) {
                        parentFragment.receiveData("HomeChildFragment");

                    }
                }
            } else {
                // No request while one is running, after the last page, or while a footer request
                // is pending. Only the last-page case shows the toast and switches the footer to
                // no-more-data; the others close the footer as failed.
                if (isLoading || isLastPage || (!canRequest)) {
                    if (isLastPage) {
                        Toast.makeText(getActivity(), "已经没有数据了", Toast.LENGTH_SHORT).show();
                        refreshLayout1.finishLoadMoreWithNoMoreData(); // 已经加载所有数据，不再触发加载更多
                    } else {
                        refreshLayout1.finishLoadMore(false);
                    }
                    return;
                }
                // Flags are set before the request so that the scroll listener and the footer
                // cannot both start the same page.
                isLoading = true;
                canRequest = false;
                isLoad = true;
                currentPagePosition++;
                getGoodsFollow("bbbb");
            }


        });

        refreshLayout.setEnableOverScrollDrag(true);
        // Registers which child views inside an item route their clicks to the listener below.
        recommendadapter.addChildClickViewIds(R.id.iv_gouwu, R.id.add_goods_num, R.id.reduce_goods_num); //设置要点击的多个子item的id
        recommendadapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                GoodsLlistBean.ContentBean contentBean = (GoodsLlistBean.ContentBean) baseQuickAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.add_goods_num:
                        // A signed-out user is sent to the login screen and no cart call is made.
                        if (XiYaYaApplicationLike.userBean == null) {
                            startAct(PasswordLoginActivity.class);
                            return;
                        }
                        // A blank stock or buyCount counts as "0". buyCount is later passed to
                        // Integer.parseInt, so it must be a whole-number string.
                        String stockAdd = "0";
                        String buyCountAdd = "0";
                        if (!StringUtil.isBlank(contentBean.getGoodsInfos().get(0).getStock())) {
                            stockAdd = contentBean.getGoodsInfos().get(0).getStock();
                        }
                        if (!StringUtil.isBlank(contentBean.getGoodsInfos().get(0).getBuyCount())) {
                            buyCountAdd = contentBean.getGoodsInfos().get(0).getBuyCount();
                        }
                        Double stockDoubleAdd = Double.parseDouble(stockAdd);
                        Double buyCountDoubleAdd = Double.parseDouble(buyCountAdd);
                        // Sold-out check, e.g. stock "0" with buyCount "0" shows the message and
                        // stops.
                        if (stockDoubleAdd < 1.0 && buyCountDoubleAdd == stockDoubleAdd) {
                            T.showCenterShort("该商品已售罄，暂无法购买");
                            return;
                        }
                        // Also stops when the buy count has reached the stock, e.g. stock "5" and
                        // buyCount "5", so the quantity never goes past the stock.
                        if (Math.abs(stockDoubleAdd - buyCountDoubleAdd) < 1e-9) {
                            T.showCenterShort("该商品已售罄，暂无法购买");
                            return;
                        }
                        isOnchil = true;
                        //直接加入购物车
                        FollowGoods2ShopCarBean followGoods2ShopCarBean1 = new FollowGoods2ShopCarBean();
                        //skuId
                        followGoods2ShopCarBean1.setGoodsInfoId(contentBean.getGoodsInfos().get(0).getGoodsInfoId());
                        //商品数量
                        int num = Integer.parseInt(buyCountAdd) + 1;
                        // The request carries the new absolute quantity, not a delta: buyCount "2"
                        // sends 3.
                        followGoods2ShopCarBean1.setGoodsNum(num);
                        followGoods2ShopCarBean1.setMatchWareHouseFlag(true);
                        followGoods2ShopCarBean1.setWareId(1);
                        singleEnjoyShopCarForPUT(followGoods2ShopCarBean1);
                        // The local count changes right away, without waiting for the server. The
                        // error callback only hides the loading view and shows a toast, so this
                        // value stays if the request fails.
                        contentBean.getGoodsInfos().get(0).setBuyCount(num + "");
                        recommendadapter.notifyDataSetChanged();
                        break;
                    // Same steps as add_goods_num: login check, sold-out checks, then a PUT of
                    // buyCount + 1.
                    case R.id.iv_gouwu:
                        if (XiYaYaApplicationLike.userBean == null) {
                            startAct(PasswordLoginActivity.class);
                            return;
                        }
                        String stock = "0";
                        String buyCount = "0";
                        if (!StringUtil.isBlank(contentBean.getGoodsInfos().get(0).getStock())) {
                            stock = contentBean.getGoodsInfos().get(0).getStock();
                        }
                        if (!StringUtil.isBlank(contentBean.getGoodsInfos().get(0).getBuyCount())) {
                            buyCount = contentBean.getGoodsInfos().get(0).getBuyCount();
                        }
                        Double stockDouble = Double.parseDouble(stock);
                        Double buyCountDouble = Double.parseDouble(buyCount);
                        if (stockDouble < 1.0 && buyCountDouble == stockDouble) {
                            T.showCenterShort("该商品已售罄，暂无法购买");
                            return;
                        }
                        if (Math.abs(stockDouble - buyCountDouble) < 1e-9) {
                            T.showCenterShort("该商品已售罄，暂无法购买");
                            return;
                        }
                        isOnchil = true;
                        //直接加入购物车
                        FollowGoods2ShopCarBean followGoods2ShopCarBean = new FollowGoods2ShopCarBean();
                        //skuId
                        followGoods2ShopCarBean.setGoodsInfoId(contentBean.getGoodsInfos().get(0).getGoodsInfoId());
                        //商品数量
                        int number = Integer.parseInt(buyCount) + 1;
                        followGoods2ShopCarBean.setGoodsNum(number);
                        followGoods2ShopCarBean.setMatchWareHouseFlag(true);
                        followGoods2ShopCarBean.setWareId(1);
                        singleEnjoyShopCarForPUT(followGoods2ShopCarBean);
                        contentBean.getGoodsInfos().get(0).setBuyCount(number + "");
                        recommendadapter.notifyDataSetChanged();
                        break;
                    // Reduce runs the same first sold-out check but not the stock-equals-buy-count
                    // check, since lowering a quantity never goes past the stock.
                    case R.id.reduce_goods_num:
                        if (XiYaYaApplicationLike.userBean == null) {
                            startAct(PasswordLoginActivity.class);
                            return;
                        }
                        String stockCut = "0";
                        String buyCountCut = "0";
                        if (!StringUtil.isBlank(contentBean.getGoodsInfos().get(0).getStock())) {
                            stockCut = contentBean.getGoodsInfos().get(0).getStock();
                        }
                        if (!StringUtil.isBlank(contentBean.getGoodsInfos().get(0).getBuyCount())) {
                            buyCountCut = contentBean.getGoodsInfos().get(0).getBuyCount();
                        }
                        Double stockDoubleCut = Double.parseDouble(stockCut);
                        Double buyCountDoubleCut = Double.parseDouble(buyCountCut);
                        if (stockDoubleCut < 1.0 && buyCountDoubleCut == stockDoubleCut) {
                            T.showCenterShort("该商品已售罄，暂无法购买");
                            return;
                        }
                        // False so that the PUT's success does not show the "added to cart" toast.
                        isOnchil = false;
                        FollowGoods2ShopCarBean followGoods2ShopCarBean2 = new FollowGoods2ShopCarBean();
                        followGoods2ShopCarBean2.setGoodsInfoId(contentBean.getGoodsInfos().get(0).getGoodsInfoId());
                        // Example: buyCount "3" gives 2, which is sent as an update; buyCount "1"
                        // gives 0, which takes the delete branch.
                        int shuliang = Integer.parseInt(buyCountCut) - 1;
                        followGoods2ShopCarBean2.setGoodsNum(shuliang);
                        followGoods2ShopCarBean2.setMatchWareHouseFlag(true);
                        followGoods2ShopCarBean2.setWareId(1);
                        // Below 1 the SKU is removed from the cart instead; the delete's success
                        // handler then fetches and posts the new cart total.
                        if (shuliang < 1) {//删除购物车
                            List<String> strings = new ArrayList<>();
                            strings.add(contentBean.getGoodsInfos().get(0).getGoodsInfoId());
                            deleteBrokenLotFromShopCar(strings);
                        } else {//更新购物车
                            singleEnjoyShopCarForPUT(followGoods2ShopCarBean2);
                        }
                        contentBean.getGoodsInfos().get(0).setBuyCount(shuliang + "");
                        recommendadapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // 监听滚动 控制返回顶部控件的显示与隐藏
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Allocated on the first scroll with one slot per span, then reused.
            private int[] lastVisibleItemPositions; // 存储最后可见项的位置数组
            private int visibleThreshold = 7; // 设置加载阈值
            private boolean isAutoScrollRunning = true; // 标记自动滚动是否正在运行
            /**
             *dx和dy表示水平和垂直方向上的滚动距离
             */
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 根据滑动偏移量设置悬停图标的显示和隐藏，控制floatBackToTop（返回顶部按钮）的显示和隐藏
                if (floatBackToTop.getVisibility() == View.INVISIBLE) {
                    // Exactly 360 px leaves the button as it is, because the show check needs more
                    // than 360 and the hide check needs less.
                    if (rv_list.computeVerticalScrollOffset() > 360) {
                        floatBackToTop.setVisibility(View.VISIBLE);
                    }
                } else if (floatBackToTop.getVisibility() == View.VISIBLE) {
                    if (rv_list.computeVerticalScrollOffset() < 360) {
                        floatBackToTop.setVisibility(View.INVISIBLE);
                    }
                }

                if (lastVisibleItemPositions == null) {
                    lastVisibleItemPositions = new int[staggeredlayoutManager.getSpanCount()];
                }
                // 获取最后可见项的位置
                staggeredlayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);

                // Columns of a staggered grid end at different positions, so the largest
                // last-visible position across spans is used. Example: {14, 15} gives 15.
                int lastVisibleItem = getLastVisibleItem(lastVisibleItemPositions);
                // 判断是否需要加载更多数据
                if (lastVisibleItem != 0 && dataList.size() != 0) {
                    // Starts the next page once the last visible position is within 7 items of the
                    // end of dataList. Example: with 40 loaded items, the request fires when
                    // position 33 becomes visible. This path checks isLoading and isLastPage, not
                    // canRequest.
                    if (!isLoading && !isLastPage && lastVisibleItem >= dataList.size() - visibleThreshold) {
                        // 当前未在加载中且滚动到底部附近时加载更多数据
                        isLoading = true;
                        isLoad = true;
                        // The page index rises before the request; onError lowers it again if the
                        // request fails.
                        currentPagePosition++;
                        getGoodsFollow("bbbb");
                    }
                }

            }

            /**
             *newState 表示新的滚动状态，可能的取值包括：
             *1.SCROLL_STATE_IDLE：空闲状态，表示没有滚动行为。
             *2.SCROLL_STATE_DRAGGING：拖动状态，表示正在进行手指拖动操作。
             *3.SCROLL_STATE_SETTLING：惯性滚动状态，表示松手后的滚动动画。
             */
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only idle and dragging are handled; the settling state changes nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://静止
                        if (floatBackToTop.getVisibility() == View.VISIBLE) {
                            // On idle the button plays its show animation; on drag it plays its
                            // hide animation. Its visibility is left to onScrolled.
                            floatBackToTop.showAnimation();
                        }
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        //解决瀑布流布局列表数据发生变化后，没有触发重新布局的问题
                        if (layoutManager instanceof StaggeredGridLayoutManager) {
                            ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
                            // Decorations are recomputed too, so item spacing matches the
                            // reassigned spans.
                            recyclerView.invalidateItemDecorations();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动
                        if (floatBackToTop.getVisibility() == View.VISIBLE) {
                            floatBackToTop.hideAnimation();
                        }
                        break;
                }
            }
        });
        //创建平滑滚动示例
        smoothScroller = new CustomBounceSmoothScroller(getActivity());
        getHomeBaseAdvertData();
        getActivityBuildFollow();
    }

    /**
     *  获取瀑布流中的最后可见项的位置
     *
     */

    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        // Expects a non-empty array, as built from the 2-span layout manager. Spans with no
        // visible item report -1, which the maximum passes over when another span has a position.
        int maxPosition = lastVisibleItemPositions[0];
        for (int position : lastVisibleItemPositions) {
            if (position > maxPosition) {
                maxPosition = position;
            }
        }
        return maxPosition;
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeTabShopcarCountEvent event) {

    }

    /**
     * Syncs buy counts from a map keyed by either goodsId or the first SKU's goodsInfoId. When
     * both keys are present, the goodsInfoId value is applied last and wins. Example: {"g1": 2}
     * sets buyCount "2" on the item whose goodsId is "g1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabShopGoodsCountEvent event) {
        if (event == null) {
            return;
        }
        HashMap data = event.goods;
        if (data == null) {
            return;
        }
        // The event can arrive before initView has built the adapter.
        if (recommendadapter == null){
            return;
        }
        List<GoodsLlistBean.ContentBean> resultList = recommendadapter.getData();
        if(!resultList.isEmpty()){
            boolean needNotifyDataSetChanged = false;
            for(int i=0;i<resultList.size(); i++){
                if(data.containsKey(resultList.get(i).getGoodsId())){
                    resultList.get(i).getGoodsInfos().get(0).setBuyCount(data.get(resultList.get(i).getGoodsId())+"");
                    needNotifyDataSetChanged = true;
                }
                if(data.containsKey(resultList.get(i).getGoodsInfos().get(0).getGoodsInfoId())){
                    resultList.get(i).getGoodsInfos().get(0).setBuyCount(data.get(resultList.get(i).getGoodsInfos().get(0).getGoodsInfoId())+"");
                    needNotifyDataSetChanged = true;
                }
            }
            // One notify after the whole loop, and only if at least one item changed.
            if(needNotifyDataSetChanged){
                recommendadapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // A known store id goes straight to the goods request. An empty one resolves the store
        // first, and getMatchedStoreHome requests goods once the id is stored. BULK_STORE_ID must
        // not be null, because equals is called on it.
        if (!RetrofitClient.BULK_STORE_ID.equals("")) {
            getGoodsFollow("ccc");
        } else {
            getMatchedStoreHome();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    private void getActivityBuildFollow() {

        // Requests the activity entries that feed the header GIF banner.
        mMainPageManager.getActivityBuildFollow().compose(RetrofitClient.applySchedulers()).subscribe(new SubscriberWrap<List<ActivityBuildBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<ActivityBuildBean> content) {
                // Only the first activity entry drives the header GIF and the WebView target. An
                // empty list leaves them as they are.
                circularList = new ArrayList<>();
                if (content.isEmpty()) {
                    return;
                }
                // Loads the first entry's image into the header GIF view.
                GifLoader.loadGifWithCache(getActivity(), content.get(0).getImage(), iv_gif, R.mipmap.zhanwei, R.mipmap.zhanwei);
                pageDataId = content.get(0).getPageDataId();
                name = content.get(0).getName();

            }


            @Override
            public void onError(Throwable t) {
                onAllError(t);
            }
        });
    }


    /**
     * Builds a goods request from currentPagePosition, currentPageSize and the store id. On
     * success it closes the refresh and load-more animations, updates the last-page flags and
     * appends the page to dataList; page 0 replaces the list instead.
     */
    private void getGoodsFollow(String aa) {
        GoodsLlistFollowBean goodsLlistFollowBean = new GoodsLlistFollowBean();
        goodsLlistFollowBean.setPageNum(currentPagePosition);
        goodsLlistFollowBean.setPageSize(currentPageSize);
        goodsLlistFollowBean.setStoreId(RetrofitClient.BULK_STORE_ID);
        Log.i("shuoyu", "推荐" + aa);

        mMainPageManager.getGoodsFollow(goodsLlistFollowBean).compose(RetrofitClient.applySchedulers()).subscribe(new SubscriberWrap<GoodsLlistBean>() {

            @Override
            public void onSubscribe(Disposable d) {

                Log.i("shuoyu", "推荐onSubscribe");

            }

            @Override
            public void onNext(GoodsLlistBean goodsLlistBean) {
                Log.i("shouyu", "推荐onNext");

                try {
                    // Exceptions in this block are only logged, and the list update below runs
                    // either way.
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    // Example: 20 items means more pages may follow and canRequest becomes true
                    // again; 13 items marks the last page and sets aaaaaa, leaving canRequest as
                    // it was.
                    if (goodsLlistBean.getContent().size() < currentPageSize) {
                        isLastPage = true;
                        aaaaaa = true;
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMore();
                        isLastPage = false;
                        canRequest = true;
                    }
                } catch (Exception e) {
                    Log.i("shuoyu", "推荐onNext" + e.toString());
                }

                // Page 0 covers both the first load and a refresh, so the list is cleared before
                // appending.
                if (currentPagePosition == 0) {
                    dataList.clear();
                }
                dataList.addAll(goodsLlistBean.getContent());
                recommendadapter.setNewData(dataList);
                recommendadapter.notifyDataSetChanged();
                // Cleared only after the list is updated, so the scroll listener measures against
                // the new size.
                isLoading = false;

            }


            @Override
            public void onError(Throwable t) {
                Log.i("shuoyu", "推荐onError");

                // Both animations end in their failed state, whichever one started the request.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);
                }
                // Steps the page back so the next attempt asks for the same page. Example: page 3
                // fails, the index returns to 2, and the next load-more asks for 3 again. A failed
                // page 0 leaves -1, and the next load-more asks for page 0.
                currentPagePosition--;
                isLoading = false;
                canRequest = true;
            }
        });
    }

    /**
     * Sends the absolute quantity of one SKU to the cart. A loading view is shown while the
     * request runs and hidden on the result, and the server's cart total is posted on success.
     */
    private void singleEnjoyShopCarForPUT(FollowGoods2ShopCarBean followGoods2ShopCarBean) {

        mMainPageManager.singleEnjoyShopCarForPUT(followGoods2ShopCarBean).compose(new UITransformer<BaseResCallBack<ShopCarGoodsCountBean>>()).subscribe(new SubscriberWrap<BaseResCallBack<ShopCarGoodsCountBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading(true);
            }

            @Override
            public void onNext(BaseResCallBack<ShopCarGoodsCountBean> response) {
                showLoading(false);
                // Reads the shared flag set by whichever item click started this request.
                if (isOnchil == true) {
                    showToast(getResources().getString(R.string.app_add_goods_to_shopcar));
                }
                //显示购物车总角标数量的按钮
                if (response != null) {
                    if (response.getContext() != null) {
                        // The cart total from the server is kept and broadcast so the tab badge can be
                        // refreshed.
                        total = response.getContext().getTotal();
                        // HomeTabShopcarCountEvent has an empty handler in this class, so posting
                        // it here has no local effect.
                        EventBus.getDefault().post(new HomeTabShopcarCountEvent(total));
                    }

                }
            }


            @Override
            public void onError(Throwable t) {
                // Only the loading view and a message change; the item's local buy count already
                // shows the new value.
                showLoading(false);
                showToast(t.getMessage());
            }
        });
    }

    @OnClick({R.id.float_back_to_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.float_back_to_top:
                // The scroll is stopped first so that an ongoing fling does not carry on after the
                // jump.
                rv_list.stopScroll();
                ((StaggeredGridLayoutManager) rv_list.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                floatBackToTop.setVisibility(View.INVISIBLE);
                // Tells other subscribers that this list is back at the top.
                EventBus.getDefault().post(new HomeChildFragmentImageClickSendTopEvent(0));
                break;
        }
    }

    CustomBounceSmoothScroller smoothScroller;


    /**
     * Fetches header settings with caching off. On success it shows or hides the headline row and
     * fills the scrolling text; errors are ignored and the header stays as it was.
     */
    private void getHomeBaseAdvertData() {
        XHttp.with(mMainPageManager.getHomeBaseAdvertData(XiYaYaApplicationLike.marketId)
                .compose(RetrofitClient.applySchedulers())).cacheMode(CacheMode.NO_CACHE)         // 配置请求缓存模式
                .cacheDiskConverter(new GsonDiskConverter())     // 配置序列化方式
                .execute(new CallBack<CacheResult<HomeBaseAdvertBean>>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(CacheResult<HomeBaseAdvertBean> response) throws Throwable {
                        HomeBaseAdvertBean data = response.getData();
                        List<HomeHeadLine> headLine = data.getHeadlines();
                        String isHeadBanner = data.getIsHeadBanner();
                        String isHeadLine = data.getIsHeadLine();
                        // Only the exact string "true" shows the row; a null isHeadLine would
                        // throw here.
                        if (isHeadLine.equals("true")) {//控制是否显示
                            ll_active_info.setVisibility(View.VISIBLE);
                        } else {
                            ll_active_info.setVisibility(View.GONE);
                        }
                        if (CollectionVerify.isEffective(headLine)) {
                            // Contents are joined with a trailing space, e.g. ["A", "B"] becomes
                            // "A B ".
                            StringBuilder sb = new StringBuilder();
                            for (HomeHeadLine homeHeadLine : headLine) {
                                sb.append(homeHeadLine.getContent()).append(" ");
                            }
                            headViewLineInfo = sb.toString();
                            tv_active_info.setText(headViewLineInfo);
                            // TextView marquee scrolling runs only while the view is selected or
                            // focused, so the text is selected after it is set.
                            tv_active_info.setSelected(true);
                        }
                    }
                });
    }


    /**
     * Latitude and longitude are sent only when a located latitude exists. The matched store's
     * name and id are stored globally, announced on EventBus, and then used for the first goods
     * request.
     */
    private void getMatchedStoreHome() {
        MatchedStoreHomeBody matchedStoreHomeBody = new MatchedStoreHomeBody();
        if (!Constants.SUCCESS_LATIRUDE.equals("")) {
            matchedStoreHomeBody.setLat(Constants.SUCCESS_LATIRUDE);
            matchedStoreHomeBody.setLng(Constants.SUCCESS_LONGITUDE);
        }
        mMainPageManager.getMatchedStoreHome(matchedStoreHomeBody).compose(RetrofitClient.applySchedulers()).subscribe(new SubscriberWrap<MatchedStoreHomeBean>() {
            @Override
            public void onNext(MatchedStoreHomeBean matchedStoreHomeBean) {
                if (matchedStoreHomeBean != null) {
                    GlobalParamers.storeName = matchedStoreHomeBean.getStoreName();
                    // Stored before the events are posted, so this fragment's StopNameEvent
                    // handler already sees the new id.
                    RetrofitClient.BULK_STORE_ID = matchedStoreHomeBean.getStoreId();
                    EventBus.getDefault().post(new StopNameEvent(matchedStoreHomeBean.getStoreName()));
                    EventBus.getDefault().post(new StopIdEvent(matchedStoreHomeBean.getStoreId()));
                    getGoodsFollow("fff");
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable t) {
                onAllError(t);
            }
        });
    }

    /**
     * Requests goods only while no store id is known.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopNameEvent event) {
        if (RetrofitClient.BULK_STORE_ID.equals("")) {
            getGoodsFollow("eee");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解除注册事件
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Removes the given SKU ids from the cart. On success it fetches the cart total rather than
     * reading one from the delete response.
     */
    private void deleteBrokenLotFromShopCar(List<String> goodsInfoIds) {
        Delete_Goods2ShopCarBean delete_goods2ShopCarBean = new Delete_Goods2ShopCarBean();
        delete_goods2ShopCarBean.setMatchWareHouseFlag(true);
        delete_goods2ShopCarBean.setGoodsInfoIds(goodsInfoIds);
        mMainPageManager.deleteGoodsForShopCar(delete_goods2ShopCarBean).compose(new UITransformer<BaseResCallBack>()).subscribe(new SubscriberWrap<BaseResCallBack>() {
            @Override
            public void onSubscribe(Disposable d) {
                // showLoading is called with false here, unlike the PUT request, which passes
                // true.
                showLoading(false);
            }

            @Override
            public void onNext(BaseResCallBack response) {
                // No total comes back from a delete: the server's count is posted instead.
                getShopCarGoodsCount();
            }


            @Override
            public void onError(Throwable t) {
                showToast(t.getMessage());
            }
        });
    }


    /**
     * Fetches the cart total, stores it in total and posts it for the tab badge. Exceptions while
     * reading or posting are swallowed.
     */
    private void getShopCarGoodsCount() {
        mMainPageManager.getShopCarGoodsCount().compose(RetrofitClient.applySchedulers()).subscribe(new SubscriberWrap<ShopCarGoodsCountBean>() {
            @Override
            public void onNext(ShopCarGoodsCountBean model) {
                if (model != null) {
                    // A null total is stored as 0.
                    try {
                        Integer quantity = model.getTotal();
                        if (quantity != null) {
                            total = quantity;
                        } else {
                            total = 0;
                        }
                        EventBus.getDefault().post(new HomeTabShopcarCountEvent(total));
                    } catch (Exception E) {

                    }

                }

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

}
