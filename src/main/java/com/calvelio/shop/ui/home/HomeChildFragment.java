/*
 * Shows one category's products as a paged list, with a grid of its subcategories in a header row,
 * and lets the user change cart quantities from each row. loadData, pull-to-refresh, load-more
 * pulls and near-bottom scrolling all call getGoodsFollow. getGoodsFollow sends
 * currentPagePosition and mallId, then appends each page to dataList, or replaces dataList for
 * page 0. The flags isLoading, isLastPage, canRequest and aaaaaa are shared by those request paths
 * and reset by the response. Once the last page has arrived, every second pull-up either moves on
 * to the next subcategory or calls the parent HomeMainFragment's receiveData. Cart changes are
 * sent to the server, and the cart total is posted as a HomeTabShopcarCountEvent; incoming
 * TabShopGoodsCountEvents rewrite the buy counts shown on rows.
 */
package com.calvelio.shop.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.calvelio.shop.ui.home.adapter.HomeChildAdapter;
import com.calvelio.shop.ui.home.adapter.HomeChildTitleAdapter;
import com.calvelio.shop.ui.home.bean.CateTreeBean;
import com.calvelio.shop.ui.info_set.Bean.GoodsLlistFollowBean;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.mine.Bean.GoodsLlistBean;
import com.calvelio.shop.ui.shopcar.bean.Delete_Goods2ShopCarBean;
import com.calvelio.shop.ui.shopcar.event.HomeTabShopcarCountEvent;
import com.calvelio.shop.ui.shopcar.event.TabShopGoodsCountEvent;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.T;
import com.calvelio.shop.view.FloatAnimWidget;
import com.calvelio.shop.view.StoreHomeNativeFirstHeadView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;
import com.tomtaw.common_ui.model.response.base.trans.UITransformer;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Product list for one category. Arguments come from newInstance, the view is wired in initView,
 * and data arrives through getGoodsFollow.
 */
public class HomeChildFragment extends BaseFragment2 {
    @BindView(R.id.float_back_to_top)
    FloatAnimWidget floatBackToTop;
    @BindView(R.id.refreshLayout)
    MyRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    SwipeRecyclerView rv_list;

    /**
     * Created in both initViewsAndEvents and initView; whichever of those runs later leaves its
     * instance here.
     */
    private MainPageManager mMainPageManager;

    /**
     * 是否已加载
     */
    private boolean isLoad;
    /**
     * 当前页位置
     */
    private int currentPagePosition = 0;
    /**
     * 每页数据量
     */
    private int currentPageSize =30;
     /**
     * 暂无数据
     */
   RelativeLayout re_empty_view;
    /**
     * 服务商ID
     */
    private int marketId;
    /**
     * 种类ID
     */
    private int mallId;
    /**
     * List adapter; onNext hands it dataList, and its header view (adapter position 0) holds the
     * subcategory grid and the empty message.
     */
    HomeChildAdapter childAdapte;
    /**
     * Last cart total received from the server; it is posted with each HomeTabShopcarCountEvent.
     */
    private int total;
    /**
     * Layout manager for rv_list; the scroll listener asks it for the last visible position to
     * decide when to preload.
     */
    LinearLayoutManager linearLayoutManager;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_home;
    }
    /**
     * Keeps the category id from the arguments, so deselecting a subcategory can restore mallId to
     * it.
     */
    private int mallitemId;
    /**
     * Subcategory grid inside the list header; it is hidden when goodsCateList is null or empty.
     */
    RecyclerView recyclerView;
    private boolean isShowAd;
    GoodsDetailManager mGoodsDetailManager;
    /**
     * Subcategories shown in the header grid. Each item's isSel flag marks the chosen one, and the
     * tap handler keeps at most one selected.
     */
    private List<CateTreeBean.GoodsCateListBean> goodsCateList;
    private StoreHomeNativeFirstHeadView homeNativeFirstHeadView;
    private boolean isLoading = false;// 是否已经加载数据，避免重复加载
    private boolean isLastPage = false;// 是否加载到最后一页数据，避免重复无效的请求
    private boolean canRequest = true;// 是否可以继续请求
    /**
     * Set by onNext when a page comes back shorter than currentPageSize. While it is true,
     * onLoadMore counts pulls instead of requesting pages.
     */
    private boolean aaaaaa = false;//已到列表末尾，上拉两次后切换到下一分类
    /**
     * Set only when onLoadMore advances to the next subcategory; the next response clears it and
     * scrolls the list back to the top.
     */
    private boolean itemdb=false;//当前选择点击item后是否执行
    /**
     * True while a subcategory chosen by a tap is selected; a refresh clears it, which sends
     * end-of-list pulls to the parent fragment instead.
     */
    private boolean itemCli=false;//判断当前用户是否点击了item
    /**
     * Pull-ups counted after the last page; on the second one it goes back to 0 and the next
     * subcategory or the parent is tried.
     */
    int num=0;

    /**
     * Registration is guarded because EventBus throws if the same subscriber is registered twice,
     * as it would be if this method runs again.
     */
    @Override
    protected void initViewsAndEvents(View view, Bundle savedInstanceState) {
        //绑定eventbus---
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mMainPageManager = new MainPageManager();
    }

    /**
     * Reads the keys written by newInstance; initView relies on goodsCateList and mallId set here.
     */
    @Override
    protected void initBundle(Bundle bundle) {
        marketId = bundle.getInt("marketId");
        mallId = bundle.getInt("mallId");
        isShowAd = bundle.getBoolean("isShowAd");
        // newInstance casts the list to Serializable, so callers must pass an implementation such
        // as ArrayList; a list that isn't Serializable fails there with ClassCastException.
        goodsCateList = (List<CateTreeBean.GoodsCateListBean>) bundle.getSerializable("goodsCateList");
        mallitemId=mallId;
    }

    /**
     * Builds the fragment with its arguments; mallId is both the starting category for requests
     * and the fallback when a subcategory is deselected.
     */
    public static HomeChildFragment newInstance( int marketId, int mallId, List<CateTreeBean.GoodsCateListBean> s, boolean isShowAd) {
         HomeChildFragment homeChildFragment = new HomeChildFragment();
        Bundle args = new Bundle();
        args.putInt("marketId", marketId);
        args.putInt("mallId", mallId);
        args.putSerializable("goodsCateList", (Serializable) s);
        args.putBoolean("isShowAd", isShowAd);

        homeChildFragment.setArguments(args);
        return  homeChildFragment;
    }

    /**
     * Wires the list, the refresh layout, the header grid and the click and scroll listeners. None
     * of these request data; the first page comes from loadData.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
         Log.e("debuglog", "HomeChildFragment" + "");

        Log.e("debuglog", "mallId:" + mallId + "   " + new Gson().toJson(goodsCateList));
        mGoodsDetailManager = new GoodsDetailManager();
        mMainPageManager = new MainPageManager();

//一级分类
        HomeChildTitleAdapter titleAdapter=new HomeChildTitleAdapter(getActivity());
        //加载列表
        childAdapte=new HomeChildAdapter(getActivity());
        //设置网格布局管理器
        GridLayoutManager manager=new GridLayoutManager(getActivity(),5);
        //设置数据到一级分类列表
         titleAdapter.setNewData(goodsCateList);
        // rv_list uses this same manager instance, so the positions the scroll listener reads
        // count the header as position 0.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(childAdapte);
        //设置下拉刷新样式
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        //设置上拉加载样式
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over from page 0 of the current mallId and reopens every
                // request gate, so a selected subcategory is refreshed rather than the original
                // category.
                currentPagePosition = 0;
                isLoad = false;
                isLastPage = false;
                isLoading = false;
                canRequest = true;
                // Clearing and redrawing before the request removes the old rows at once; onNext
                // clears again for page 0 before it appends.
                dataList.clear();
                childAdapte.notifyDataSetChanged();
                //放开上拉加载
                refreshLayout.setEnableLoadMore(true);
                getGoodsFollow();
                // After a refresh, reaching the end of the list hands off to the parent even if a
                // subcategory is still marked selected.
                itemCli=false;
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with subcategories [A, B, C], B selected and its last page loaded, the
                // first pull only sets num to 1. The second pull resets num, deselects B, selects
                // C, sets mallId to C's id, requests page 0 and sets itemdb so the list scrolls to
                // the top.
                if(aaaaaa){
                    num++;
                    refreshLayout.finishLoadMore();
                    if (num==2){
                        num=0;
                        //点击过一级分类时切换到下一分类
                        if(itemCli){
                            // Finds the index of the selected entry and clears it. If none is
                            // selected, dq stays 0, so the entry at index 1 is chosen next.
                            int dq = 0;
                            for (int i = 0; i < goodsCateList.size(); i++) {
                                if(goodsCateList.get(i).isSel()){
                                    goodsCateList.get(i).setSel(false);
                                    dq = i;
                                }
                            }
                            // Only an entry before the last can be advanced to; from the last
                            // subcategory the end of the list is handed to the parent fragment.
                            if(dq<goodsCateList.size()-1){
                                itemdb=true;
                                goodsCateList.get(dq+1).setSel(true);
                                // cateId must be a numeric string, since Integer.parseInt throws
                                // NumberFormatException on anything else.
                                mallId = Integer.parseInt(goodsCateList.get(dq+1).getCateId());
                                currentPagePosition = 0;
                                getGoodsFollow();
                            }else {
                                // The parent must be a HomeMainFragment for this cast to succeed;
                                // a null parent is skipped.
                                HomeMainFragment fragment  = (HomeMainFragment) getParentFragment();
                                if(fragment!=null) {
                                    fragment.receiveData("HomeChildFragment");
                                }
                            }
                            // Redraws the grid so the moved selection shows.
                            titleAdapter.notifyDataSetChanged();
                        }else {
                            HomeMainFragment fragment  = (HomeMainFragment) getParentFragment();
                            if(fragment!=null) {
                                fragment.receiveData("HomeChildFragment");
                            }
                         }
                    }
                    // No page request is made while aaaaaa is set; only counting and category
                    // switching happen.
                    return;
                }
                // canRequest is reopened only by a full page in onNext, by onError, by a refresh
                // or by deselecting a subcategory, so this path sends one request at a time.
                if (!isLoading && !isLastPage && canRequest) {
                    isLoading = true;
                    canRequest = false;
                    isLoad = true;
                    currentPagePosition++;
                    getGoodsFollow();
                }
            }
        });
        //允许越界拖动
        refreshLayout.setEnableOverScrollDrag(true);
        //条目单击事件
        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry comes from the adapter's data, which the code reads as the same
                // goodsCateList whose flags are cleared below.
                CateTreeBean.GoodsCateListBean bean=(CateTreeBean.GoodsCateListBean)adapter.getData().get(position);
                aaaaaa = false;
                // Tapping the selected subcategory deselects it and goes back to the original
                // category (mallitemId), with all paging flags reset.
                if(bean.isSel()) {
                    bean.setSel(false);
                    currentPagePosition = 0;
                    isLoad = false;
                    isLastPage = false;
                    isLoading = false;
                    canRequest = true;
                    mallId = mallitemId;
                    getGoodsFollow();
                }else {
                    // Single selection: every flag is cleared before the tapped one is set. The
                    // load flags are left for the response to set.
                    for (int i = 0; i < goodsCateList.size(); i++) {
                        goodsCateList.get(i).setSel(false);
                    }
                    bean.setSel(true);
                    currentPagePosition = 0;
                    mallId = Integer.parseInt(bean.getCateId());
                    getGoodsFollow();
                }
                // itemCli follows the selection, so end-of-list pulls advance through
                // subcategories only after one was picked by tapping.
                itemCli = bean.isSel();
                titleAdapter.notifyDataSetChanged();
            }

        });
       //条目单击事件
       childAdapte.setOnItemClickListener(new OnItemClickListener() {
           @Override
           public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Only the first goodsInfos entry is used, so each product needs at least one. A
               // blank stock counts as 0, and any stock below 1 (for example "0.5") blocks opening
               // the detail page.
               GoodsLlistBean.ContentBean contentBean=(GoodsLlistBean.ContentBean)adapter.getData().get(position);
               Double stock=Double.parseDouble(StringUtil.isBlank(contentBean.getGoodsInfos().get(0).getStock())?"0":contentBean.getGoodsInfos().get(0).getStock());
               if(stock<1) {
                   T.showCenterShort("该商品已售罄，暂无法购买");
                   return;
                }
               Intent intent=new Intent(getActivity(), GoodsDetailActivity.class);
               intent.putExtra("goodsId", contentBean.getGoodsId());
               intent.putExtra("goodsInfoId", contentBean.getGoodsInfos().get(0).getGoodsInfoId());
               intent.putExtra("storeId", contentBean.getGoodsInfos().get(0).getStoreId());
               startActivity(intent);
           }
       });
       //子控件单击事件
        childAdapte.addChildClickViewIds(R.id.iv_gouwu,R.id.add_goods_num,R.id.reduce_goods_num);
        // One listener handles the cart icon, plus and minus buttons on each row; position indexes
        // the adapter data, not dataList.
        childAdapte.setOnItemChildClickListener(new OnItemChildClickListener() {
           @Override
           public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               GoodsLlistBean.ContentBean contentBean=(GoodsLlistBean.ContentBean)adapter.getData().get(position);
               switch (view.getId()) {
                   //加入购物车
                   case R.id.iv_gouwu:
                       // With no userBean held by the application, the login screen opens instead
                       // of changing the cart.
                       if (XiYaYaApplicationLike.userBean==null) {
                           startAct(PasswordLoginActivity.class);//登录页面
                           return;
                       }
                       // Blank stock or buy count strings become "0" before parsing, so an empty
                       // field is never parsed.
                       String stockstr=StringUtil.isBlank(contentBean.getGoodsInfos().get(0).getStock())?"0":contentBean.getGoodsInfos().get(0).getStock(); // 库存
                       String buyCountStr=StringUtil.isBlank(contentBean.getGoodsInfos().get(0).getBuyCount())?"0":contentBean.getGoodsInfos().get(0).getBuyCount(); // 已购数量
                       Double stock1=Double.parseDouble(stockstr);
                       Double buyCount1=Double.parseDouble(buyCountStr);
                       //库存小于1且与已购数量相等
                       if((stock1 < 1) && (buyCount1 == stock1)) {
                           T.showCenterShort("该商品已售罄，暂无法购买");
                           return;
                       }
                       // The cart already holds the whole stock when the two values are equal
                       // within 1e-9. Example: stock 5 with buyCount 5 is blocked; stock 5 with
                       // buyCount 4 goes on with a new count of 5.
                       if(Math.abs(stock1 - buyCount1) < 0.000000001) {//数量近似相等
                           T.showCenterShort("该商品已售罄，暂无法购买");
                           return;
                       }
                       // A successful PUT shows the "added to cart" message only while isOnchil is
                       // true.
                       isOnchil=true;
                       FollowGoods2ShopCarBean followGoods2ShopCarBean=new FollowGoods2ShopCarBean();
                       followGoods2ShopCarBean.setGoodsInfoId(contentBean.getGoodsInfos().get(0).getGoodsInfoId());
                       // The PUT carries the new absolute quantity, not a delta. buyCount must be
                       // an integer string here, because parseInt rejects forms such as "2.0" that
                       // Double.parseDouble accepts.
                       int newGoodsCount1=Integer.parseInt(buyCountStr)+1;
                       followGoods2ShopCarBean.setGoodsNum(newGoodsCount1);
                       followGoods2ShopCarBean.setMatchWareHouseFlag(true);
                       followGoods2ShopCarBean.setWareId(1);
                       // The row's count is updated and redrawn right away, without waiting for
                       // the server's reply.
                       singleEnjoyShopCarForPUT(followGoods2ShopCarBean);
                       contentBean.getGoodsInfos().get(0).setBuyCount(""+newGoodsCount1);
                       childAdapte.notifyDataSetChanged();
                        break;
                   //加
                   case R.id.add_goods_num:
                       if (XiYaYaApplicationLike.userBean==null) {
                           startAct(PasswordLoginActivity.class);//登录页面
                           return;
                       }
                       String stockstr3=StringUtil.isBlank(contentBean.getGoodsInfos().get(0).getStock())?"0":contentBean.getGoodsInfos().get(0).getStock(); // 库存
                       String buyCountStr3=StringUtil.isBlank(contentBean.getGoodsInfos().get(0).getBuyCount())?"0":contentBean.getGoodsInfos().get(0).getBuyCount(); // 已购数量
                       Double stock3=Double.parseDouble(stockstr3);
                       Double buyCount3=Double.parseDouble(buyCountStr3);
                       //库存小于1且与已购数量相等
                       if((stock3 < 1) && (buyCount3 == stock3)) {
                           T.showCenterShort("该商品已售罄，暂无法购买");
                           return;
                       }
                       if(Math.abs(stock3 - buyCount3) < 0.000000001) {//数量近似相等
                           T.showCenterShort("该商品已售罄，暂无法购买");
                           return;
                       }
                       isOnchil=true;
                       FollowGoods2ShopCarBean followGoods2ShopCarBean2=new FollowGoods2ShopCarBean();
                       followGoods2ShopCarBean2.setGoodsInfoId(contentBean.getGoodsInfos().get(0).getGoodsInfoId());
                       int newGoodsCount3=Integer.parseInt(buyCountStr3)+1;
                       followGoods2ShopCarBean2.setGoodsNum(newGoodsCount3);
                       followGoods2ShopCarBean2.setMatchWareHouseFlag(true);
                       followGoods2ShopCarBean2.setWareId(1);
                       singleEnjoyShopCarForPUT(followGoods2ShopCarBean2);
                       contentBean.getGoodsInfos().get(0).setBuyCount(""+newGoodsCount3);
                       childAdapte.notifyDataSetChanged();
                       break;
                   //减
                   case R.id.reduce_goods_num:
                       if (XiYaYaApplicationLike.userBean==null) {
                           startAct(PasswordLoginActivity.class);//登录页面
                           return;
                       }

                       String stockstr4=StringUtil.isBlank(contentBean.getGoodsInfos().get(0).getStock())?"0":contentBean.getGoodsInfos().get(0).getStock(); // 库存
                       String buyCountStr4=StringUtil.isBlank(contentBean.getGoodsInfos().get(0).getBuyCount())?"0":contentBean.getGoodsInfos().get(0).getBuyCount(); // 已购数量
                       Double stock4=Double.parseDouble(stockstr4);
                       Double buyCount4=Double.parseDouble(buyCountStr4);
                       //库存小于1且与已购数量相等
                       if((stock4 < 1) && (buyCount4 == stock4)) {
                           T.showCenterShort("该商品已售罄，暂无法购买");
                           return;
                       }
                       // No "added" message after a decrease.
                       isOnchil=false;
                       FollowGoods2ShopCarBean  followGoods2ShopCarBean4=new FollowGoods2ShopCarBean();
                       followGoods2ShopCarBean4.setGoodsInfoId(contentBean.getGoodsInfos().get(0).getGoodsInfoId());
                       int newGoodsCount4=Integer.parseInt(buyCountStr4)-1;
                       followGoods2ShopCarBean4.setGoodsNum(newGoodsCount4);
                       followGoods2ShopCarBean4.setMatchWareHouseFlag(true);
                       followGoods2ShopCarBean4.setWareId(1);

                       // Example: buyCount "1" gives 0, so the item is deleted from the cart;
                       // buyCount "3" gives 2, which is sent by PUT.
                       if (newGoodsCount4<1){
                           List<String> stringList = new ArrayList<>();
                           stringList.add(contentBean.getGoodsInfos().get(0).getGoodsInfoId());
                           deleteBrokenLotFromShopCar(stringList);
                       }else{
                           singleEnjoyShopCarForPUT(followGoods2ShopCarBean4);
                       }
                       // Like the add paths, the row shows the new count before the server
                       // replies.
                       contentBean.getGoodsInfos().get(0).setBuyCount(""+newGoodsCount4);
                       childAdapte.notifyDataSetChanged();
                       break;
                   default:
                       break;
               }

           }
       });

        //添加头布局
       View headerView= LayoutInflater.from(getActivity()).inflate(R.layout.home_header_layout,rv_list,false);
         // The empty-data message sits inside the header, so it appears under the subcategory grid
         // rather than replacing the list.
         re_empty_view=(RelativeLayout) headerView.findViewById(R.id.re_empty_view);
        recyclerView=headerView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(titleAdapter);
        // The header takes adapter position 0, which shifts every product row down by one.
        childAdapte.addHeaderView(headerView);
        if(goodsCateList!=null&&goodsCateList.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.GONE);
        }
        // Shows or hides the back-to-top button and preloads the next page before the user reaches
        // the end.
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //可以获取最后条目位置
            private int[] lastVisibleItemPositions;
            // Example: with 30 rows loaded, a last visible position of 23 or more (counting the
            // header) asks for the next page.
            private int visibleThreshold=7;
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Above a scroll offset of 360 the button is shown, below 360 it is hidden; at
                // exactly 360 it keeps its current state.
                if(floatBackToTop.getVisibility() == View.INVISIBLE) {
               
                    if(rv_list.computeVerticalScrollOffset() > 360) {

                        floatBackToTop.setVisibility(View.VISIBLE);
                     
                    }
                }else if (floatBackToTop.getVisibility() == View.VISIBLE) {

                    if(rv_list.computeVerticalScrollOffset() < 360) {
                        floatBackToTop.setVisibility(View.INVISIBLE);
                    }
                }

                //根据最后一个可见条目判断是否需要加载更多
                //获取layoutManager最后一个可见item的位置
                int lastVisibItemPosition =linearLayoutManager.findLastVisibleItemPosition();
                // Position 0 is the header view. Preloading is skipped while only the header is
                // visible, when there is no data, while a request is in flight, or after the last
                // page.
                if (lastVisibItemPosition == 0 || dataList.size() == 0 || isLoading || isLastPage) return;
                //判断是否需要加载更多
                if (lastVisibItemPosition >= dataList.size() - visibleThreshold ) {
                    // This path sets isLoading but leaves canRequest alone; onNext clears
                    // isLoading so the next threshold crossing can load again.
                    isLoading =true;
                    isLoad = true;
                    currentPagePosition++;
                    getGoodsFollow();
                }

            }

            // Animates the back-to-top button: it appears when scrolling stops and hides while the
            // user drags.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    //停止滚动
                    case RecyclerView.SCROLL_STATE_IDLE:

                        if(floatBackToTop.getVisibility() == View.VISIBLE) {
                            //展示按钮动画
                            floatBackToTop.showAnimation();
                        }
                   
                        // When scrolling stops the list is laid out again; this needs a
                        // LinearLayoutManager, which rv_list has.
                        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager&&(LinearLayoutManager)recyclerView.getLayoutManager() != null) {
                            //重新布局
                            recyclerView.requestLayout();
                        }
                        break;
                    //拖动屏幕
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //展示隐藏动画隐藏这个按钮
                        if(floatBackToTop.getVisibility() == View.VISIBLE){
                            floatBackToTop.hideAnimation();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:

                        break;
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("debuglog", "sssssssaaaqqqqq");

    }

    /**
     * 获取最后个数据
     * @param lastPositions 位置集合
     */
    private int getLastVisibleItem(int[] lastPositions) {
        // Returns the largest value in the array, for example 7 for [3, 7, 5]; the array must not
        // be empty, since index 0 is read first.
        int last = lastPositions[0];
        for (int value : lastPositions) {
            if (value > last) {
                last = value;
            }
        }
        return last;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeTabShopcarCountEvent event) {

    }

    /**
     * The map is keyed by goodsId or goodsInfoId, with counts as values. Rows whose ids match get
     * that count as their buy count, and the list is redrawn only if at least one row matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabShopGoodsCountEvent event) {

        if (event==null){
            return;
        }
        HashMap goods= event.goods;
        if (goods==null){
            return;
        }
        if (childAdapte==null){
            return;
        }
        boolean haveData=false;
        List<GoodsLlistBean.ContentBean> list= this.childAdapte.getData();
        if (!list.isEmpty()){

            for (int i = 0; i <list.size() ; i++) {

                String goodsId= list.get(i).getGoodsId();
                if (goods.containsKey(goodsId)){
                    // Example: goods {"g1": 3} and a row with goodsId g1 gives that row a buy
                    // count of "3".
                    list.get(i).getGoodsInfos().get(0).setBuyCount(goods.get(list.get(i).getGoodsId())+"");
                    haveData=true;
                }
                String goodsInfoId=list.get(i).getGoodsInfos().get(0).getGoodsInfoId();
                // A goodsInfoId match is applied after the goodsId match, so when both keys exist
                // the goodsInfoId count is the one kept.
                if (goods.containsKey(goodsInfoId)){
                    list.get(i).getGoodsInfos().get(0).setBuyCount(goods.get(list.get(i).getGoodsInfos().get(0).getGoodsInfoId())+"");
                    haveData=true;
                }
            }
        }
        if (haveData){
            this.childAdapte.notifyDataSetChanged();
        }
    }
    /**
     * All pages loaded for the current category, appended in order; it is the list given to
     * childAdapte.
     */
    private List<GoodsLlistBean.ContentBean> dataList = new ArrayList<>();
    /**
     * Whether the next successful cart PUT shows the "added" message; set true by the add paths
     * and false by the minus path.
     */
    private boolean isOnchil=false;
    /**
     * Callers set currentPagePosition and mallId before calling, since the request is built from
     * their values at call time.
     */
    private void getGoodsFollow() {
        GoodsLlistFollowBean followBean=new GoodsLlistFollowBean();
        followBean.setPageNum(currentPagePosition);
        followBean.setPageSize(currentPageSize);
        followBean.setCateId(mallId+"");
        followBean.setStoreId(RetrofitClient.BULK_STORE_ID);
        mMainPageManager.getGoodsFollow(followBean).compose(RetrofitClient.applySchedulers()).subscribe(new SubscriberWrap<GoodsLlistBean>() {
            @Override
            public void onNext(@NonNull GoodsLlistBean beanList) {
                Log.e("debuglog", "aaabeanList:" + beanList.getContent().size() + "    currentPagePosition:" + currentPagePosition );
                try {
                    if (refreshLayout.isRefreshing() ) {
                        refreshLayout.finishRefresh();
                    }
                    // The empty message is shown only for an empty first page; an empty later page
                    // leaves the loaded rows visible.
                    if (currentPagePosition == 0 && beanList.getContent().size() == 0) {
                        re_empty_view.setVisibility(View.VISIBLE);
                    } else {
                        re_empty_view.setVisibility(View.GONE);
                    }
                    // Example: with a page size of 30, a reply of 12 items marks the last page and
                    // sets aaaaaa; a full reply of 30 reopens canRequest. If the last page holds
                    // exactly 30 items, the next request comes back empty and marks the end then.
                    if (beanList.getContent().size() < currentPageSize) {
                        isLastPage = true;
                        aaaaaa = true;
                        refreshLayout.finishLoadMore();
                    }else{
                        refreshLayout.finishLoadMore();
                        isLastPage = false;
                        aaaaaa = false;
                        canRequest = true;
                    }
                }catch (Exception e){

                }
                // Page 0 replaces the list instead of appending to it, which is how switching
                // subcategories swaps the rows without clearing them first.
                if (currentPagePosition==0){
                    dataList.clear();
                    try{
                        if (beanList.getContent().size()>0){
                            re_empty_view.setVisibility(View.GONE);
                        }else if (beanList.getContent().size() == 0){
                            re_empty_view.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){

                    }
                }
                dataList.addAll(beanList.getContent());
                childAdapte.setNewData(dataList);
                childAdapte.notifyDataSetChanged();
                // Cleared only after the rows are appended, so the scroll preload cannot fire
                // twice for the same page.
                isLoading = false;
                // After an automatic move to the next subcategory, the list is scrolled to the top
                // and the button hidden, 200 ms after the new rows are set.
                if (itemdb){
                    itemdb = false;
                    new Handler().postDelayed(() -> {
                        rv_list.stopScroll();
                        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) rv_list.getLayoutManager();
                        mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
                        floatBackToTop.setVisibility(View.INVISIBLE);

                    }, 200);
                }
            }

            // Ends any refresh or load animation as failed and steps the page back, so the next
            // load-more asks for the same page again; both request gates reopen.
            @Override
            public void onError(Throwable e) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(false);
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore(false);
                }
                currentPagePosition--;
                isLoading = false;
                canRequest = true;
                if (itemdb){
                    itemdb = false;
                    new Handler().postDelayed(() -> {
                        rv_list.stopScroll();
                        LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) rv_list.getLayoutManager();
                        mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
                        floatBackToTop.setVisibility(View.INVISIBLE);
                    }, 200);
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }
        });
    }


    /**
     * Sends the row's new absolute quantity. The loading indicator is shown on subscribe and
     * hidden on either outcome. On success the cart total in the reply is posted for the tab
     * badge; a reply with no context posts nothing.
     */
    private void singleEnjoyShopCarForPUT(FollowGoods2ShopCarBean followGoods2ShopCarBean) {
        mMainPageManager.singleEnjoyShopCarForPUT(followGoods2ShopCarBean)
                .compose(new UITransformer<>())
                .subscribe(new SubscriberWrap<BaseResCallBack<ShopCarGoodsCountBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        showLoading(true);
                    }

                    @Override
                    public void onNext(@NonNull BaseResCallBack<ShopCarGoodsCountBean> baseResCallBack) {
                        showLoading(false);
                        if (isOnchil){
                            showToast(getResources().getString(R.string.app_add_goods_to_shopcar));
                        }
                        if (baseResCallBack!=null&&baseResCallBack.getContext()!=null ){
                            total=baseResCallBack.getContext().getTotal();
                            //通知更新购物车商品数量
                            EventBus.getDefault().post(new HomeTabShopcarCountEvent(total));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading(false);

                        // Shows the throwable's message when the request fails.
                        showToast(e.getMessage());
                    }
                });
    }

    /**
     * Stops any fling and jumps to adapter position 0, which is the header, then hides the button.
     */
    @OnClick({R.id.float_back_to_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.float_back_to_top:
                //停止列表滚动
                rv_list.stopScroll();
                //获取线性布局管理器
                LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) rv_list.getLayoutManager();
                //基于列表第一Item显示在列表顶端
                mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
                //关闭按钮
                floatBackToTop.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Fetches with the current page and mallId, which are page 0 and the original category
        // unless they have been changed since.
        getGoodsFollow();
    }

    @Override
    protected void initData() {
        super.initData();
     }


    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * 从购物车中删除商品
     */
    private void deleteBrokenLotFromShopCar( List<String> goodsInfoId) {
        // Removes the listed goods info ids from the cart; on success the new cart total is
        // fetched with getShopCarGoodsCount.
        Delete_Goods2ShopCarBean shopCarBean = new Delete_Goods2ShopCarBean();
        shopCarBean.setMatchWareHouseFlag(true);
        shopCarBean.setGoodsInfoIds(goodsInfoId);
        mMainPageManager.deleteGoodsForShopCar(shopCarBean).compose(new UITransformer<>())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        showLoading(false);
                    }

                    @Override
                    public void onNext(@NonNull BaseResCallBack s) {
                        Log.i("debuglog", "addUserSearchHistory:" + new Gson().toJson(s));
                        // No total comes back from a delete: the server's count is posted instead.
                        getShopCarGoodsCount();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }
                });
    }
    /**
     * 获取当前账户的购物车商品数量
     */
    private void getShopCarGoodsCount(){
        // A missing total is posted as 0, so the tab badge count is still updated.
        mMainPageManager.getShopCarGoodsCount()
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<ShopCarGoodsCountBean>() {
                    @Override
                    public void onNext(ShopCarGoodsCountBean bean) {
                        if (bean!=null){
                            try {
                                Integer shopCarGoodsCountBean =bean.getTotal();
                                if (shopCarGoodsCountBean!=null){
                                    total =shopCarGoodsCountBean;
                                }else {
                                    total =0;
                                }
                                //通知更新购物车商品数量
                                EventBus.getDefault().post(new HomeTabShopcarCountEvent(total));
                            }catch (Exception e){

                            }
                        }
                    }

                    @Override

                    public void onSubscribe(@NonNull Disposable d) {
                    }
                });
    }
}
