/*
 * Shows the goods in one promotion and lets the user change quantities while seeing how far the
 * cart is from the activity threshold. The promotion is either a marketing activity chosen by
 * marketId or a coin-return activity chosen by a non-empty conActivityId. initData asks the main
 * presenter for the activity details and the price summary, and requestData asks for the goods
 * page. Each answer returns through a View callback that fills the header texts, the bottom
 * summary or the adapter. A quantity change in the adapter goes to the shop-car or stock
 * presenter, chosen by currentShowIsStockMode, and its PUT success callback refreshes the summary
 * and the list. Sort, sales, price and brand filters all reach requestData through the shared
 * sortFlag, brandIdList and page fields, with paging restarting at 0.
 */
package com.calvelio.shop.ui.shopcar.activity;

import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.ui.common.MyRefreshLayout;
import com.calvelio.shop.ui.home.contract.NewEnjoyShopCarContract;
import com.calvelio.shop.ui.home.contract.NewEnjoyStockContract;
import com.calvelio.shop.ui.home.presenter.NewEnjoyShopCarPresenter;
import com.calvelio.shop.ui.home.presenter.NewEnjoyStockPresenter;
import com.calvelio.shop.ui.home.widget.CategoryBrandWidget;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.mine.Bean.GoodsLlistBean;
import com.calvelio.shop.ui.mine.event.Change2ShopCarViewEvent;
import com.calvelio.shop.ui.shopcar.adapter.GoodsActiveLookAdapter;
import com.calvelio.shop.ui.shopcar.bean.GoodsActiveApplyBean;
import com.calvelio.shop.ui.shopcar.bean.GoodsPriceDetailInfoBean;
import com.calvelio.shop.ui.shopcar.bean.LookGoodsActiveBean;
import com.calvelio.shop.ui.shopcar.bean.MaretingDetailInfo;
import com.calvelio.shop.ui.shopcar.bean.RequestLookGoodsActiveBean;
import com.calvelio.shop.ui.shopcar.contract.ShopcarGoodsActiveLookContract;
import com.calvelio.shop.ui.shopcar.presenter.ShopcarGoodsActiveLookPresenter;
import com.calvelio.shop.ui.sort.bean.GoodsBrandBean;
import com.calvelio.shop.ui.sort.event.SortConditionsChangeEvent;
import com.calvelio.shop.util.MyLogUtil;
import com.calvelio.shop.view.CustomPopupView;
import com.calvelio.shop.view.GoodsSortBrandPopupWindow;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 营销活动-活动凑单
 */
public class GoodsActiveLookActivity extends BaseActivity<ShopcarGoodsActiveLookPresenter> implements ShopcarGoodsActiveLookContract.View, NewEnjoyShopCarContract.View, NewEnjoyStockContract.View, ShopcarGoodsActiveLookContract.coinView {

    /**
     * Written by the global-layout listener on every layout pass. Because it is static, it is
     * readable from other classes and holds the result of whichever instance laid out last.
     */
    public static boolean isKeyBoardOpen;
    @BindView(R.id.iv_actionBar_leftBack)
    ImageView ivActionBarLeftBack;
    @BindView(R.id.goods_brand)
    SuperTextView goodsBrand;
    @BindView(R.id.goods_pay_count)
    TextView goodsPayCount;
    @BindView(R.id.goods_sort_reason)
    SuperTextView goodsSortReason;
    @BindView(R.id.tv_actionBar_center)
    TextView tvActionBarCenter;
    @BindView(R.id.goods_active_time)
    TextView goodsActiveTime;
    @BindView(R.id.goods_active_info)
    TextView goodsActiveInfo;
    @BindView(R.id.goods_rc)
    RecyclerView goodsRc;
    @BindView(R.id.refreshLayout)
    MyRefreshLayout refreshLayout;
    @BindView(R.id.selected_goods_count)
    TextView selectedGoodsCount;
    @BindView(R.id.selected_goods_count1)
    TextView selected_goods_count1;
    @BindView(R.id.go_shopcar_tv)
    TextView goShopcarTv;
    @BindView(R.id.agin_add_tv)
    TextView aginAddTv;
    @BindView(R.id.gap_money_tv)
    TextView gapMoneyTv;
    @BindView(R.id.goods_money)
    SuperTextView goodsMoney;
    @BindView(R.id.conditions_selceted_ll)
    LinearLayout conditionsSelcetedLl;
    /**
     * Created once in initUi and reused for every page; after each goods response it is handed
     * dataList again.
     */
    private GoodsActiveLookAdapter goodsActiveLookAdapter;
    /**
     * Marketing activity id from the intent, 0 when the extra is absent. Goods, price and edit
     * requests use it whenever conActivityId is null or empty.
     */
    private long marketId;
    /**
     * A non-empty value switches initData, requestData and the PUT success callbacks to the
     * coin-return calls.
     */
    private String conActivityId;

    /**
     * Holds the id from the most recent quantity change. The PUT success callbacks read it for
     * editGoodsActiveForShopCar, so it always names the last item changed.
     */
    private String goodsInfoId;

    /**
     * Page index sent with each goods request. Refresh, filter and sort paths set it to 0, which
     * makes goodsActiveLookSuccess replace dataList instead of appending to it.
     */
    private int currentPagePostion = 0;
    /**
     * Page size sent unchanged with every goods request.
     */
    private int currentPageSize = 20;
    private BasePopupView basePopupView;
    private RequestLookGoodsActiveBean requestLookGoodsActiveBean;
    /**
     * When true, quantity changes go to the stock presenter, the request uses purchaseType 0 and
     * the summary comes from getGoodsPriceInfoForShopCar. When false, the shop-car presenter and
     * purchaseType 1 are used.
     */
    private boolean currentShowIsStockMode;
    /**
     * Extra presenters for single-item quantity PUTs, created in getPresenter and released in
     * onDestroy.
     */
    private NewEnjoyShopCarPresenter newEnjoyShopCarPresenter;
    private NewEnjoyStockPresenter newEnjoyStockPresenter;


    /**
     * Besides returning the main presenter to the base class, creates the two quantity presenters,
     * both with this activity as their view.
     */
    @Override
    protected ShopcarGoodsActiveLookPresenter getPresenter() {
        newEnjoyShopCarPresenter = new NewEnjoyShopCarPresenter(this);
        newEnjoyStockPresenter = new NewEnjoyStockPresenter(this);
        return new ShopcarGoodsActiveLookPresenter(this);
    }

    @Override
    protected int initContentLayout() {
        return R.layout.act_goods_active_look;
    }


    /**
     * Judges keyboard visibility by the share of the decor view still visible. With a 2000 px
     * decor view and a 1400 px visible frame the ratio is 0.7, below 0.85, so the keyboard counts
     * as open. A 1900 px frame gives 0.95 and counts as closed.
     */
    private void addOnSoftKeyBoardVisibleListener() {
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                double currentHeight = (rect.bottom - rect.top);
                double keyHeight = (double) currentHeight / decorView.getHeight();
                isKeyBoardOpen = keyHeight < 0.85;
            }
        });

    }

    private GoodsSortBrandPopupWindow goodsSortBrandPopupWindow;


    @Override
    protected void initUi() {
        super.initUi();
        // ButterKnife must bind before any bound view is touched below. The EventBus registration
        // pairs with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        marketId = getIntent().getLongExtra("marketId", 0);
        conActivityId = getIntent().getStringExtra("conActivityId");
        currentShowIsStockMode = getIntent().getBooleanExtra("currentShowIsStockMode", false);
        // The boolean extra sets the mode first. A non-zero goodsAddMode then overrides it: 1
        // means stock mode, any other non-zero value means shop-car mode, and 0 keeps the boolean.
        int goodsAddMode = getIntent().getIntExtra("goodsAddMode", 0);
        if (goodsAddMode != 0) {
            currentShowIsStockMode = goodsAddMode == 1;
        }
        goodsSortBrandPopupWindow = new GoodsSortBrandPopupWindow(this);
        addOnSoftKeyBoardVisibleListener();
        // Pull-to-refresh is wired here so that it reloads page 0 with the current filters.
        initRefrushViewParams();
        goodsRc.setLayoutManager(new LinearLayoutManager(this));
        goodsActiveLookAdapter = new GoodsActiveLookAdapter(this);
        goodsRc.setAdapter(goodsActiveLookAdapter);
        goodsActiveLookAdapter.setGoodsNumberChnageListener(new GoodsActiveLookAdapter.GoodsNumberChnageListener() {
            @Override
            public void goodsNumberChnage(String goodsEvaluateId, int count) {
                // Each quantity change becomes one PUT with warehouse matching on and wareId 1;
                // only the id and count vary. The success callback that follows reads goodsInfoId,
                // so it must be set here before the request is sent.
                MyLogUtil.LogI("goodsNumberChnage", "id = " + goodsEvaluateId);
                goodsInfoId = goodsEvaluateId;
                FollowGoods2ShopCarBean followGoods2ShopCarBean = new FollowGoods2ShopCarBean();
                followGoods2ShopCarBean.setGoodsInfoId(goodsInfoId);
                followGoods2ShopCarBean.setGoodsNum(count);
                followGoods2ShopCarBean.setMatchWareHouseFlag(true);
                followGoods2ShopCarBean.setWareId(1);
                if (currentShowIsStockMode) {
                    newEnjoyStockPresenter.singleEnjoyStockForPUT(followGoods2ShopCarBean);
                } else {
                    newEnjoyShopCarPresenter.singleEnjoyShopCarForPUT(followGoods2ShopCarBean);
                }
            }
        });
        // Only stock mode relabels the go-to button. Its click still opens the main activity the
        // same way in both modes.
        if (currentShowIsStockMode) {
            goShopcarTv.setText("去我的囤货");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match initUi and releases the two extra presenters. The
        // null checks guard against presenters that were never created.
        super.onDestroy();
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(null);
        EventBus.getDefault().unregister(this);
        if (newEnjoyShopCarPresenter != null) {
            newEnjoyShopCarPresenter.deathView();
        }
        if (newEnjoyStockPresenter != null) {
            newEnjoyStockPresenter.deathView();
        }
    }

    @Override
    protected void initData() {
        // Follows the same rule as requestData. A non-empty conActivityId selects the coin-return
        // detail and price calls. Otherwise the marketing detail is fetched, plus the stock or
        // shop-car price call chosen by currentShowIsStockMode. The goods list is requested in
        // both cases.
        tvActionBarCenter.setText("活动凑单");
        if (conActivityId != null && !(conActivityId.isEmpty())) {
            tvActionBarCenter.setText("返鲸币活动");
            mPresenter.getcoinActivityDetailInfo(conActivityId);
            mPresenter.getGoodsPriceInfoForWhaleCoin(conActivityId);
        } else {
            mPresenter.getMarketingDetailInfo(String.valueOf(marketId));
            if (currentShowIsStockMode) {
                mPresenter.getGoodsPriceInfoForShopCar(String.valueOf(marketId));
            } else {
                mPresenter.getGoodsPriceInfo(String.valueOf(marketId));
            }
        }
        requestData();

        // The brand button toggles: a visible brand popup is dismissed, and otherwise
        // showBrandView builds a fresh one.
        goodsBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchSortBranView != null) {
                    if (searchSortBranView.isShowing()) {
                        searchSortBranView.dismiss();
                    } else {
                        showBrandView();
                    }
                } else {
                    showBrandView();
                }
            }
        });
    }

    private CustomPopupView searchSortBranView;

    /**
     * Builds a new CategoryBrandWidget and popup on every call, anchored to the conditions row.
     * The widget gets goodsBrandVOS, which stays null until the first goods response that carries
     * a goods page. Both listener paths close the popup, clear the brand ids and the shown list,
     * and request page 0 again.
     */
    public void showBrandView() {

        CategoryBrandWidget categoryWidget = new CategoryBrandWidget(this);
        categoryWidget.setResetListener(new CategoryBrandWidget.OnResetListener() {
            @Override
            public void onCloseResetListener(List<Integer> brandIdList) {
                hideSearchSortBrandPop();
                GoodsActiveLookActivity.this.brandIdList.clear();
                dataList.clear();
                // The selected brands are read from the click state of the shared goodsBrandVOS
                // items rather than from the brandIdList argument; before the first goods response
                // there are none. Paging restarts at 0 so the first page replaces the list.
                if (goodsBrandVOS != null) {
                    for (GoodsBrandBean.GoodsBrandVOSBean item : goodsBrandVOS) {
                        if (item.isClick()) {
                            GoodsActiveLookActivity.this.brandIdList.add(item.getBrandId());
                        }
                    }
                }
                currentPagePostion = 0;
                requestData();
            }

            @Override
            public void onAllCloseListener() {
                // Clearing all brands removes the filter, so the next request carries an empty
                // brandIdList.
                hideSearchSortBrandPop();
                GoodsActiveLookActivity.this.brandIdList.clear();
                dataList.clear();
                currentPagePostion = 0;
                requestData();
            }
        });
        categoryWidget.setData(goodsBrandVOS);
        searchSortBranView = new CustomPopupView(GoodsActiveLookActivity.this).gravity(
                Gravity.TOP).setContentView(categoryWidget);
        searchSortBranView.showWithView(conditionsSelcetedLl);
    }


    private void hideSearchSortBrandPop() {
        if (searchSortBranView != null) {
            searchSortBranView.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SortConditionsChangeEvent event) {
        if (event.getChangeMode() == 4) {
            brandIdList = event.getBrandIDList();
            goodsMoney.setCenterTvDrawableRight(getResources().getDrawable(R.drawable.price));
            refreshChildData(4);
        }
    }

    /**
     * Brand filter sent with every goods request. The popup listeners empty it, and
     * SortConditionsChangeEvent replaces it.
     */
    private List<Integer> brandIdList = new ArrayList<>();
    /**
     * Sort code sent with every goods request. It starts at 10, the value the sort popup also
     * gives its first entry. The sales button sets 4, the price button alternates 2 and 3, and the
     * popup sets 10, 0, 1 or 7.
     */
    private int sortFlag = 10;

    /**
     * Reuses one request bean, so every field is set again on each call. Only one of the activity
     * id and the marketing id is sent, and the other is nulled. Without that, a value left over
     * from an earlier call would still go out.
     */
    private void requestData() {
        if (requestLookGoodsActiveBean == null) {
            requestLookGoodsActiveBean = new RequestLookGoodsActiveBean();
        }
        requestLookGoodsActiveBean.setPageNum(currentPagePostion);
        requestLookGoodsActiveBean.setPageSize(currentPageSize);
        requestLookGoodsActiveBean.setSortFlag(sortFlag);
        requestLookGoodsActiveBean.setBrandIds(brandIdList);
        if (conActivityId != null && !(conActivityId.isEmpty())) {
            requestLookGoodsActiveBean.setConActivityId(conActivityId);
            requestLookGoodsActiveBean.setMarketingId(null);
        } else {
            requestLookGoodsActiveBean.setMarketingId(String.valueOf(marketId));
            requestLookGoodsActiveBean.setConActivityId(null);
        }
        requestLookGoodsActiveBean.setCateAggFlag(true);
        requestLookGoodsActiveBean.setMatchWareHouseFlag(true);
        // purchaseType is 0 in stock mode and 1 in shop-car mode, matching the presenter chosen
        // for quantity PUTs.
        requestLookGoodsActiveBean.setPurchaseType(currentShowIsStockMode ? 0 : 1);
        mPresenter.goodsActiveLook(requestLookGoodsActiveBean);
    }

    @OnClick({R.id.iv_actionBar_leftBack, R.id.goods_sort_reason, R.id.goods_money, R.id.goods_pay_count, R.id.go_shopcar_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_actionBar_leftBack:
                finish();
                break;
            case R.id.goods_pay_count:
                // Sales sort sets the field to 4 but passes 2 to refreshChildData, whose argument
                // only chooses which header is highlighted.
                sortFlag = 4;
                goodsMoney.setCenterTvDrawableRight(getResources().getDrawable(R.drawable.price));
                refreshChildData(2);
                break;
            case R.id.goods_money:
                // Price toggles between 2 and 3. From any other sort, the first tap gives 2 with
                // the down arrow, the next gives 3 with the up arrow, then 2 again.
                if (sortFlag == 2) {
                    sortFlag = 3;
                    goodsMoney.setCenterTvDrawableRight(getResources().getDrawable(R.drawable.price_up));
                } else {
                    sortFlag = 2;
                    goodsMoney.setCenterTvDrawableRight(getResources().getDrawable(R.drawable.price_down));
                }
                refreshChildData(3);
                break;
            case R.id.goods_sort_reason:
                // The bottom list is built once and shown again on later taps. Positions map to
                // sort codes: 0 to 10, 1 to 0, 2 to 1, any other to 7. The chosen label goes on
                // the button and the price arrow resets.
                if (basePopupView == null) {
                    basePopupView = new XPopup.Builder(getRContext())
                            .asBottomList("请选择一项", new String[]{"默认", "综合", "最新", "收藏"},
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            goodsSortReason.setCenterString(text);
                                            if (position == 0) {
                                                sortFlag = 10;
                                            } else if (position == 1) {
                                                sortFlag = 0;
                                            } else if (position == 2) {
                                                sortFlag = 1;
                                            } else {
                                                sortFlag = 7;
                                            }
                                            goodsMoney.setCenterTvDrawableRight(getResources().getDrawable(R.drawable.price));
                                            refreshChildData(1);

                                        }
                                    })
                            .show();
                } else {
                    basePopupView.show();
                }


                break;
            case R.id.go_shopcar_tv:
                // Opens the main activity and posts Change2ShopCarViewEvent for subscribers, then
                // closes this screen.
                startAct(XiYaYaApplicationLike.getMainActivityClass());
                EventBus.getDefault().post(new Change2ShopCarViewEvent());
                finish();
                break;
        }
    }

    /**
     * The parameter shadows the field and only picks the highlighted header: 1 for sort reason, 2
     * for sales, 3 for price, anything else for brand. It never changes the sortFlag sent with the
     * request. For every value except 1, the sort-reason label is reset to its default text. Every
     * call ends by reloading page 0.
     */
    private void refreshChildData(int sortFlag) {
        if (sortFlag == 1) {
            goodsSortReason.setCenterTextColor(getResources().getColor(R.color.app_color_yellow));
            goodsPayCount.setTextColor(getResources().getColor(R.color.app_color_main_black));
            goodsMoney.setCenterTextColor(getResources().getColor(R.color.app_color_main_black));
            goodsBrand.setCenterTextColor(getResources().getColor(R.color.app_color_main_black));
        } else if (sortFlag == 2) {
            goodsSortReason.setCenterTextColor(getResources().getColor(R.color.app_color_main_black));
            goodsSortReason.setCenterString("默认");
            goodsPayCount.setTextColor(getResources().getColor(R.color.app_color_yellow));
            goodsMoney.setCenterTextColor(getResources().getColor(R.color.app_color_main_black));
            goodsBrand.setCenterTextColor(getResources().getColor(R.color.app_color_main_black));
        } else if (sortFlag == 3) {
            goodsSortReason.setCenterTextColor(getResources().getColor(R.color.app_color_main_black));
            goodsPayCount.setTextColor(getResources().getColor(R.color.app_color_main_black));
            goodsMoney.setCenterTextColor(getResources().getColor(R.color.app_color_yellow));
            goodsBrand.setCenterTextColor(getResources().getColor(R.color.app_color_main_black));
            goodsSortReason.setCenterString("默认");
        } else {
            goodsSortReason.setCenterTextColor(getResources().getColor(R.color.app_color_main_black));
            goodsPayCount.setTextColor(getResources().getColor(R.color.app_color_main_black));
            goodsMoney.setCenterTextColor(getResources().getColor(R.color.app_color_main_black));
            goodsBrand.setCenterTextColor(getResources().getColor(R.color.app_color_yellow));
            goodsSortReason.setCenterString("默认");
        }
        currentPagePostion = 0;
        requestData();
    }

    /**
     * Only pull-to-refresh is wired here. It clears the list and reloads page 0 with the current
     * sort and brand filters.
     */
    private void initRefrushViewParams() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getRContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getRContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentPagePostion = 0;
                dataList.clear();
                requestData();
            }
        });
    }

    /**
     * Brand list for the filter popup. It is captured once, from the first response that carries a
     * goods page, and reused after that; the popup stores its click states on these same items.
     */
    private List<GoodsBrandBean.GoodsBrandVOSBean> goodsBrandVOS;
    /**
     * Accumulated goods shown by the adapter. It is cleared on refresh, on a filter change and
     * whenever a page-0 response arrives.
     */
    private List<GoodsLlistBean.ContentBean> dataList = new ArrayList<>();

    @Override
    public void goodsActiveLookSuccess(BaseResCallBack<LookGoodsActiveBean> resCallBack) {
        Log.i("tracer", "活动臭蛋：" + new Gson().toJson(resCallBack));
        // A response without context or goods page changes nothing. A null content list returns
        // before the refresh and load-more states are finished.
        if (resCallBack.getContext() == null) {
            return;
        }
        if (resCallBack.getContext().getGoodsPage() != null) {
            List<GoodsLlistBean.ContentBean> content = resCallBack.getContext().getGoodsPage().getContent();
            if (goodsBrandVOS == null) {
                goodsBrandVOS = resCallBack.getContext().getBrands();
            }
            if (content == null) {
                return;
            }
            // Both finish calls use a 100 ms delay and report success; the failure callback passes
            // false as the last argument instead.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(100, true, true);
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(100, true, true);
            }
            // Page 0 replaces the list and later pages append to it. For example, a page-0 reply
            // with 20 items after 40 were shown leaves 20. An empty page keeps the list but still
            // rebinds the adapter.
            if (currentPagePostion == 0) {
                dataList.clear();
            }
            if (content.size() > 0) {
                dataList.addAll(content);
            }
            goodsActiveLookAdapter.setDataList(dataList);
        }
    }

    @Override
    public void goodsActiveLookFailed(BaseResCallBack<LookGoodsActiveBean> resCallBack) {
        showToast(resCallBack.getMessage());
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(100, true, false);
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore(100, true, false);
        }
    }

    @Override
    public void getMarketingDetailInfoSuccess(BaseResCallBack<MaretingDetailInfo> resCallBack) {
        if (resCallBack.getContext() != null) {
            MaretingDetailInfo maretingDetailInfo = resCallBack.getContext();
            String activeType = "";
            if (maretingDetailInfo.getMarketingType() == 0) {
                activeType = "满减";
            } else if (maretingDetailInfo.getMarketingType() == 1) {
                activeType = "满折";
            } else {
                activeType = "满赠";
            }
            String activeTimeStr = maretingDetailInfo.getCreateTime().substring(0, 10)
                    + "~"
                    + maretingDetailInfo.getEndTime().substring(0, 10) +
                    "以下商品可参加" + activeType + "活动";
            goodsActiveTime.setText(activeTimeStr);
            setActiveInfo(maretingDetailInfo);
            aginAddTv.setText(activeType);

        }
    }

    /**
     * Turns the activity's tiers into one line for goodsActiveInfo. A type and subtype pair
     * outside the branches below leaves the text empty. Amounts are rounded half-up to whole
     * numbers. For example, tiers 100.40/10.5 and 200/25 give 满100元减11元  200元减25元, with a single
     * leading 满.
     */
    private void setActiveInfo(MaretingDetailInfo maretingDetailInfo) {
        StringBuilder builder = new StringBuilder();
        if (maretingDetailInfo.getMarketingType() == 0) {//满减形式(0:满减,1:满折，2：满赠)
            if (maretingDetailInfo.getSubType() == 0) {//满减送类型(0:满金额减,1:满数量减,2:满金额折,3:满数量折)
                builder.append("满");
                for (MaretingDetailInfo.FullReductionLevelListBean item : maretingDetailInfo.getFullReductionLevelList()) {
                    builder.append(item.getFullAmount().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                    builder.append("元减");
                    builder.append(item.getReduction().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                    builder.append("元  ");
                }
            } else if (maretingDetailInfo.getSubType() == 1) {
                builder.append("满");
                for (MaretingDetailInfo.FullReductionLevelListBean item : maretingDetailInfo.getFullReductionLevelList()) {
                    builder.append(item.getFullCount());
                    builder.append("件减");
                    builder.append(item.getReduction().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                    builder.append("元  ");
                }
            }
        } else if (maretingDetailInfo.getMarketingType() == 1) {
            if (maretingDetailInfo.getSubType() == 2) {
                builder.append("满");
                for (MaretingDetailInfo.FullDiscountLevelListBean item : maretingDetailInfo.getFullDiscountLevelList()) {
                    builder.append(item.getFullAmount().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                    builder.append("元享");
                    // Rates are multiplied by 10 and kept to one decimal, so 0.85 shows as 8.5 and
                    // 0.9 as 9.0.
                    builder.append(item.getDiscount().multiply(new BigDecimal(10)).setScale(1, BigDecimal.ROUND_HALF_UP).toString());
                    builder.append("折  ");
                }
            } else if (maretingDetailInfo.getSubType() == 3) {
                /**
                 * 第二件半价 特殊处理
                 */
                boolean flag = false;
                // A two-piece tier at rate 0.75 shows the second-item-half-price label instead of
                // a rate. compareTo ignores scale, so 0.750 matches too, and 0.75 is exact as a
                // double. The 满 prefix is added once, before the first ordinary tier, so a list
                // holding only the special tier shows no prefix.
                for (MaretingDetailInfo.FullDiscountLevelListBean item : maretingDetailInfo.getFullDiscountLevelList()) {
                    if (item.getFullCount() == 2 && (item.getDiscount().compareTo(new BigDecimal(0.75)) == 0)) {
                        builder.append("第二件半价");
                    } else {
                        if (!flag) {
                            flag = true;
                            builder.append("满");
                        }
                        builder.append(item.getFullCount());
                        builder.append("件享");
                        builder.append(item.getDiscount().multiply(new BigDecimal(10)).setScale(1, BigDecimal.ROUND_HALF_UP).toString());
                        builder.append("折  ");
                    }

                }
            }
        } else if (maretingDetailInfo.getMarketingType() == 2) {
            if (maretingDetailInfo.getSubType() == 4) {
                builder.append("满");
                // Amount-based gift tiers are listed in order, each followed by the gift suffix,
                // and the line ends with the stock note. Count-based tiers join their counts with
                // 、 before a single suffix.
                for (MaretingDetailInfo.FullGiftLevelListBean item : maretingDetailInfo.getFullGiftLevelList()) {
                    builder.append(item.getFullAmount().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                    builder.append("元获赠品，");
                }
                builder.append("赠完为止");
            } else if (maretingDetailInfo.getSubType() == 5) {
                builder.append("满");
                for (MaretingDetailInfo.FullGiftLevelListBean item : maretingDetailInfo.getFullGiftLevelList()) {
                    builder.append(item.getFullCount());
                    builder.append("件、");
                }
                builder.append("获赠品，赠完为止");
            }

        }

        goodsActiveInfo.setText(builder.toString());
    }

    @Override
    public void getMarketingDetailInfoFailed(BaseResCallBack<MaretingDetailInfo> resCallBack) {
        showToast(resCallBack.getMessage());
    }

    @Override
    public void getGoodsPriceInfoSuccess(BaseResCallBack<GoodsPriceDetailInfoBean> resCallBack) {
        if (resCallBack.getContext() == null || resCallBack.getContext().getGoodsInfoList() == null) {
            return;
        }
        resCallBack.getContext().getGoodsInfoList();
        String selected = "已选" + resCallBack.getContext().getTotalCount() + "件，商品总价：";
        selectedGoodsCount.setText(selected);
        // The total is appended exactly as returned, with no rounding, unlike the tiers in
        // setActiveInfo.
        selected_goods_count1.setText("¥" + resCallBack.getContext().getTotalAmount());
        StringBuilder builder = new StringBuilder();
        if (resCallBack.getContext().getMarketingType() == 0) {//满减形式(0:满减,1:满折，2：满赠)
            if (resCallBack.getContext().getSubType() == 0) {//满减送类型(0:满金额减,1:满数量减,2:满金额折,3:满数量折)
                // Money subtypes 0, 2 and 4 prefix the gap with ¥, while count subtypes 1, 3 and 5
                // append 件 after it.
                if (resCallBack.getContext().getLack().compareTo(new BigDecimal(0)) > 0) {
                    builder.append("未满足条件，还差¥");
                    builder.append(resCallBack.getContext().getLack());
                } else {
                    builder.append("满足条件，已满");
                    builder.append(resCallBack.getContext().getFullReductionLevel().getFullAmount());
                    builder.append("元减");
                    builder.append(resCallBack.getContext().getFullReductionLevel().getReduction().toString());
                    builder.append("元  ");
                }
            } else if (resCallBack.getContext().getSubType() == 1) {
                if (resCallBack.getContext().getLack().compareTo(new BigDecimal(0)) > 0) {
                    builder.append("未满足条件，还差");
                    builder.append(resCallBack.getContext().getLack());
                    builder.append("件");
                } else {
                    builder.append("满足条件，已满");
                    builder.append(resCallBack.getContext().getFullReductionLevel().getFullCount());
                    builder.append("件减");
                    builder.append(resCallBack.getContext().getFullReductionLevel().getReduction().toString());
                    builder.append("元  ");
                }
            }
        } else if (resCallBack.getContext().getMarketingType() == 1) {
            if (resCallBack.getContext().getSubType() == 2) {
                if (resCallBack.getContext().getLack().compareTo(new BigDecimal(0)) > 0) {
                    builder.append("未满足条件，还差¥");
                    builder.append(resCallBack.getContext().getLack());
                } else {
                    builder.append("满足条件，已满");
                    builder.append(resCallBack.getContext().getFullDiscountLevel().getFullAmount());
                    builder.append("元享");
                    // Same ten-times rate display as setActiveInfo, so 0.88 shows as 8.8.
                    builder.append(resCallBack.getContext().getFullDiscountLevel().getDiscount().multiply(new BigDecimal(10)).setScale(1, BigDecimal.ROUND_HALF_UP));
                    builder.append("折  ");
                }
            } else if (resCallBack.getContext().getSubType() == 3) {
                if (resCallBack.getContext().getLack().compareTo(new BigDecimal(0)) > 0) {
                    builder.append("未满足条件，还差");
                    builder.append(resCallBack.getContext().getLack());
                    builder.append("件");
                } else {
                    builder.append("满足条件，已满");
                    builder.append(resCallBack.getContext().getFullDiscountLevel().getFullCount());
                    builder.append("件享");
                    builder.append(resCallBack.getContext().getFullDiscountLevel().getDiscount().multiply(new BigDecimal(10)).setScale(1, BigDecimal.ROUND_HALF_UP));
                    builder.append("折  ");
                }
            }

        } else if (resCallBack.getContext().getMarketingType() == 2) {
            if (resCallBack.getContext().getSubType() == 4) {
                if (resCallBack.getContext().getLack().compareTo(new BigDecimal(0)) > 0) {
                    builder.append("未满足条件，还差¥");
                    builder.append(resCallBack.getContext().getLack());
                } else {
                    builder.append("满足条件，已满");
                    builder.append(resCallBack.getContext().getFullGiftLevel().getFullAmount().toString());
                    builder.append("元获赠品，");
                }
            } else if (resCallBack.getContext().getSubType() == 5) {
                if (resCallBack.getContext().getLack().compareTo(new BigDecimal(0)) > 0) {
                    builder.append("未满足条件，还差");
                    builder.append(resCallBack.getContext().getLack());
                    builder.append("件");
                } else {
                    builder.append("满足条件，已满");
                    builder.append(resCallBack.getContext().getFullGiftLevel().getFullCount());
                    builder.append("件、");
                }
            }

        }

        gapMoneyTv.setText(builder.toString());
    }

    @Override
    public void getGoodsPriceInfoFailed(BaseResCallBack<GoodsPriceDetailInfoBean> resCallBack) {
        showToast(resCallBack.getMessage());
    }

    @Override
    public void goods2Shopcar_LookActiveSuccess(BaseResCallBack resCallBack) {
        mPresenter.editGoodsActive(goodsInfoId, marketId);
        mPresenter.getGoodsPriceInfo(String.valueOf(marketId));
    }

    @Override
    public void goods2Shopcar_LookActiveFailed(BaseResCallBack resCallBack) {
        showToast(resCallBack.getMessage());
    }

    @Override
    public void editGoodsActiveFailed(BaseResCallBack resCallBack) {
        showToast(resCallBack.getMessage());
    }

    @Override
    public void getGoodsActiveSuccess(BaseResCallBack<List<GoodsActiveApplyBean>> resCallBack) {

    }

    @Override
    public void getGoodsActiveFailed(BaseResCallBack<List<GoodsActiveApplyBean>> resCallBack) {

    }

    @Override
    public void editGoodsActiveSuccess(BaseResCallBack resCallBack) {

    }

    @Override
    public void getGoodsPriceInfoForShopCarSuccess(BaseResCallBack<GoodsPriceDetailInfoBean> resCallBack) {
        if (resCallBack.getContext() == null || resCallBack.getContext().getGoodsInfoList() == null) {
            return;
        }
        resCallBack.getContext().getGoodsInfoList();
        String selected = "已选" + resCallBack.getContext().getTotalCount() + "件，商品总价：";
        selectedGoodsCount.setText(selected);
        selected_goods_count1.setText("¥" + resCallBack.getContext().getTotalAmount());
        StringBuilder builder = new StringBuilder();
        if (resCallBack.getContext().getMarketingType() == 0) {//满减形式(0:满减,1:满折，2：满赠)
            if (resCallBack.getContext().getSubType() == 0) {//满减送类型(0:满金额减,1:满数量减,2:满金额折,3:满数量折)
                if (resCallBack.getContext().getLack().compareTo(new BigDecimal(0)) > 0) {
                    builder.append("未满足条件，还差¥");
                    builder.append(resCallBack.getContext().getLack());
                } else {
                    builder.append("满足条件，已满");
                    builder.append(resCallBack.getContext().getFullReductionLevel().getFullAmount());
                    builder.append("元减");
                    builder.append(resCallBack.getContext().getFullReductionLevel().getReduction().toString());
                    builder.append("元  ");
                }
            } else if (resCallBack.getContext().getSubType() == 1) {
                if (resCallBack.getContext().getLack().compareTo(new BigDecimal(0)) > 0) {
                    builder.append("未满足条件，还差");
                    builder.append(resCallBack.getContext().getLack());
                    builder.append("件");
                } else {
                    builder.append("满足条件，已满");
                    builder.append(resCallBack.getContext().getFullReductionLevel().getFullCount());
                    builder.append("件减");
                    builder.append(resCallBack.getContext().getFullReductionLevel().getReduction().toString());
                    builder.append("元  ");
                }
            }
        } else if (resCallBack.getContext().getMarketingType() == 1) {
            if (resCallBack.getContext().getSubType() == 2) {
                if (resCallBack.getContext().getLack().compareTo(new BigDecimal(0)) > 0) {
                    builder.append("未满足条件，还差¥");
                    builder.append(resCallBack.getContext().getLack());
                } else {
                    builder.append("满足条件，已满");
                    builder.append(resCallBack.getContext().getFullDiscountLevel().getFullAmount());
                    builder.append("元享");
                    builder.append(resCallBack.getContext().getFullDiscountLevel().getDiscount().multiply(new BigDecimal(10)).setScale(1, BigDecimal.ROUND_HALF_UP));
                    builder.append("折  ");
                }
            } else if (resCallBack.getContext().getSubType() == 3) {
                if (resCallBack.getContext().getLack().compareTo(new BigDecimal(0)) > 0) {
                    builder.append("未满足条件，还差");
                    builder.append(resCallBack.getContext().getLack());
                    builder.append("件");
                } else {
                    builder.append("满足条件，已满");
                    builder.append(resCallBack.getContext().getFullDiscountLevel().getFullCount());
                    builder.append("件享");
                    builder.append(resCallBack.getContext().getFullDiscountLevel().getDiscount().multiply(new BigDecimal(10)).setScale(1, BigDecimal.ROUND_HALF_UP));
                    builder.append("折  ");
                }
            }

        } else if (resCallBack.getContext().getMarketingType() == 2) {
            if (resCallBack.getContext().getSubType() == 4) {
                if (resCallBack.getContext().getLack().compareTo(new BigDecimal(0)) > 0) {
                    builder.append("未满足条件，还差¥");
                    builder.append(resCallBack.getContext().getLack());
                } else {
                    builder.append("满足条件，已满");
                    builder.append(resCallBack.getContext().getFullGiftLevel().getFullAmount().toString());
                    builder.append("元获赠品，");
                }
            } else if (resCallBack.getContext().getSubType() == 5) {
                if (resCallBack.getContext().getLack().compareTo(new BigDecimal(0)) > 0) {
                    builder.append("未满足条件，还差");
                    builder.append(resCallBack.getContext().getLack());
                    builder.append("件");
                } else {
                    builder.append("满足条件，已满");
                    builder.append(resCallBack.getContext().getFullGiftLevel().getFullCount());
                    builder.append("件、");
                }
            }

        }

        gapMoneyTv.setText(builder.toString());
    }

    @Override
    public void getGoodsPriceInfoForShopCarFailed(BaseResCallBack<GoodsPriceDetailInfoBean> resCallBack) {
        showToast(resCallBack.getMessage());
    }

    @Override
    public void editGoodsActiveForShopCarSuccess(BaseResCallBack resCallBack) {

    }

    @Override
    public void editGoodsActiveForShopCarFailed(BaseResCallBack resCallBack) {
        showToast(resCallBack.getMessage());
    }

    @Override
    public void singleEnjoyShopCarForPOSTSuccess(BaseResCallBack resCallBack) {

    }

    @Override
    public void singleEnjoyShopCarForPOSTFailed(BaseResCallBack resCallBack) {

    }

    @Override
    public void singleEnjoyStockForPOSTSuccess(BaseResCallBack resCallBack) {

    }

    @Override
    public void singleEnjoyStockForPOSTFailed(BaseResCallBack resCallBack) {

    }

    @Override
    public void moreShopEnjoyShopCarSuccess(BaseResCallBack resCallBack) {

    }

    @Override
    public void moreShopEnjoyShopCarFailed(BaseResCallBack resCallBack) {

    }

    @Override
    public void moreShopEnjoyStockSuccess(BaseResCallBack resCallBack) {

    }

    @Override
    public void moreShopEnjoyStockFailed(BaseResCallBack resCallBack) {

    }

    @Override
    public void singleEnjoyShopCarForPUTSuccess(BaseResCallBack resCallBack) {
        mPresenter.editGoodsActiveForShopCar(goodsInfoId, marketId);
        if (conActivityId != null && !(conActivityId.isEmpty())) {
            mPresenter.getGoodsPriceInfoForWhaleCoin(conActivityId);
        } else {
            mPresenter.getGoodsPriceInfo(String.valueOf(marketId));
        }
        requestData();
    }

    @Override
    public void singleEnjoyShopCarForPUTFailed(BaseResCallBack resCallBack) {
        showToast(resCallBack.getMessage());
    }

    @Override
    public void singleEnjoyStockForPUTSuccess(BaseResCallBack resCallBack) {
        mPresenter.editGoodsActiveForShopCar(goodsInfoId, marketId);
        if (conActivityId != null && !(conActivityId.isEmpty())) {
            mPresenter.getGoodsPriceInfoForWhaleCoin(conActivityId);
        } else {
            mPresenter.getGoodsPriceInfoForShopCar(String.valueOf(marketId));
        }
        currentPagePostion = 0;
        requestData();
    }

    @Override
    public void singleEnjoyStockForPUTFailed(BaseResCallBack resCallBack) {
        showToast(resCallBack.getMessage());
    }

    @Override
    public void getgetcoinActivityDetailInfoSuccess(BaseResCallBack<MaretingDetailInfo> resCallBack) {

    }

    @Override
    public void getgetcoinActivityDetailInfoFailed(BaseResCallBack<MaretingDetailInfo> resCallBack) {
        showToast(resCallBack.getMessage());
    }

    @Override
    public void getGoodsPriceInfoWhaleCoinSuccess(BaseResCallBack<GoodsPriceDetailInfoBean> resCallBack) {
        if (resCallBack.getContext() == null) {
            return;
        }
        String selected = "已选" + resCallBack.getContext().getTotalCount() + "件，商品总价：";
        selectedGoodsCount.setText(selected);
        selected_goods_count1.setText("¥" + resCallBack.getContext().getTotalAmount());
        if (resCallBack.getContext().getTotalCoinNum().compareTo(BigDecimal.ZERO) > 0) {
            gapMoneyTv.setText("已满足条件可获返鲸币");
        } else {
            gapMoneyTv.setText("未满足条件");
        }
    }

    @Override
    public void getGoodsPriceInfoWhaleCoinFailed(BaseResCallBack<GoodsPriceDetailInfoBean> resCallBack) {
        showToast(resCallBack.getMessage());
    }
}
