/*
 * Lists a category's goods in a two-column staggered grid, 20 per page, and loads the next page
 * when the user scrolls to the bottom. Every sort, price-type or brand change calls reload, which
 * returns to page 0; requestBody rebuilds the request from the shared fields each time. A sequence
 * number drops answers from superseded requests, while isLoading and isLastPage decide whether
 * scrolling may load more. addGoodsToShopCar is static and works on the activity passed to it, not
 * on this one.
 */
package com.calvelio.shop.ui.sort;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.common.ShopCarGoodsCountBean;
import com.calvelio.shop.ui.home.MainPageManager;
import com.calvelio.shop.ui.home.adapter.HomeNativeGoodsAdapter;
import com.calvelio.shop.ui.login.dialog.OneKeyLoginHelp;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.shopcar.event.HomeTabShopcarCountEvent;
import com.calvelio.shop.ui.sort.bean.GoodsBrandBean;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.calvelio.shop.ui.sort.event.SortConditionsChangeEvent;
import com.calvelio.shop.ui.sort.widget.GoodsSortBrandWidget;
import com.calvelio.shop.ui.sort.widget.PriceSCDLWidget;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods of a category (extra "threeCateID", opened by H5 links), in pages, sorted by the
 * server: comprehensive or by price up/down, filtered by price type (PriceSCDLWidget) and brands
 * (GoodsSortBrandWidget, which answers with SortConditionsChangeEvent mode 4).
 */
public class SortActivityForHomeNative_New extends BaseActivity {

    /**
     * Sent as pageSize and also used to detect the last page, so both stay consistent.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Protected and read by requestBody, so subclasses can use these ids in their own request
     * keys.
     */
    protected String cateId;
    protected String storeCateId;
    /**
     * 10 is the value the default-sort button sets; the price button switches between 2 and 3.
     */
    private int sortFlag = 10;
    private int goodsInfoType = PriceSCDLWidget.TYPE_ALL;
    /**
     * Page 0 is the first page; reload resets to it, and scrolling increases it.
     */
    private int pageNum;
    private boolean isLoading;
    private boolean isLastPage;
    /**
     * Increased by each loadGoods call; only the answer whose captured seq matches the current
     * value is applied.
     */
    private int loadSeq;
    private final List<Integer> brandIds = new ArrayList<>();
    /**
     * This is the list handed to the adapter. loadGoods changes it in place and then calls
     * notifyDataSetChanged.
     */
    private final List<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean> goods = new ArrayList<>();
    private HomeNativeGoodsAdapter adapter;
    private FrameLayout conditionFl;
    private GoodsSortBrandWidget brandWidget;
    private PriceSCDLWidget priceWidget;

    @Override
    protected int initContentLayout() {
        return R.layout.act_sort_home_native;
    }

    @Override
    protected void initUi() {
        // Paired with the unregister in onDestroy, so the event bus stops delivering to a finished
        // activity.
        EventBus.getDefault().register(this);
        findViewById(R.id.sort_back_tv).setOnClickListener(v -> finish());
        RecyclerView goodsRc = findViewById(R.id.sort_goods_rc);
        goodsRc.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HomeNativeGoodsAdapter(this);
        adapter.setDataList(goods);
        goodsRc.setAdapter(adapter);
        adapter.setRecycleViewItemChlidClickListener(new RecycleViewItemChlidClickListener<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean>() {
            @Override
            public void setChlidClickListener_1(View view, GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean bean, int position) {
                // Only the first child click adds to the cart; the other two do nothing here.
                addGoodsToShopCar(SortActivityForHomeNative_New.this, bean);
            }

            @Override
            public void setChlidClickListener_2(View view, GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean bean, int position) {
            }

            @Override
            public void setChlidClickListener_3(View view, GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean bean, int position) {
            }
        });
        goodsRc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A page is requested only when scrolling down has reached the bottom, no request
                // is running, and the last answer was a full page.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !isLoading && !isLastPage) {
                    pageNum++;
                    loadGoods();
                }
            }
        });
        conditionFl = findViewById(R.id.sort_condition_fl);
        brandWidget = new GoodsSortBrandWidget(this);
        priceWidget = new PriceSCDLWidget(this);
        priceWidget.setListener(type -> {
            // Picking a price type also closes the condition panel before reloading.
            goodsInfoType = type;
            conditionFl.setVisibility(View.GONE);
            reload();
        });
        findViewById(R.id.sort_default_tv).setOnClickListener(v -> {
            // The price label keeps its last arrow text after this reset.
            sortFlag = 10;
            reload();
        });
        findViewById(R.id.sort_price_tv).setOnClickListener(v -> {
            // 2 price low to high, 3 high to low
            sortFlag = sortFlag == 2 ? 3 : 2;
            ((TextView) v).setText(sortFlag == 2 ? "价格↑" : "价格↓");
            reload();
        });
        findViewById(R.id.sort_price_type_tv).setOnClickListener(v -> showCondition(priceWidget));
        findViewById(R.id.sort_brand_tv).setOnClickListener(v -> showCondition(brandWidget));
    }

    @Override
    protected void initData() {
        cateId = getIntent().getStringExtra("threeCateID");
        storeCateId = getIntent().getStringExtra("storeCateId");
        ((TextView) findViewById(R.id.sort_title_tv)).setText(pageTitle());
        // Brands are requested once, alongside the first goods load. A non-success code is
        // ignored, so the brand widget simply gets no data.
        RetrofitClient.getService(ApiService.class).getCategoryBrands(cateId, storeCateId)
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<List<GoodsBrandBean.GoodsBrandVOSBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<GoodsBrandBean.GoodsBrandVOSBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<GoodsBrandBean.GoodsBrandVOSBean>> back) {
                        if ("K-000000".equals(back.getCode())) {
                            brandWidget.setData(back.getContext());
                        }
                    }
                });
        reload();
    }

    protected String pageTitle() {
        return "商品分类";
    }

    /**
     * The body of the goods request; subclasses add their keys.
     */
    protected Map<String, Object> requestBody() {
        // brandIds is copied, so later brand changes do not alter a body that was already built.
        Map<String, Object> body = new HashMap<>();
        body.put("cateId", cateId);
        body.put("storeCateId", storeCateId);
        body.put("brandIds", new ArrayList<>(brandIds));
        body.put("goodsInfoType", goodsInfoType);
        body.put("sortFlag", sortFlag);
        body.put("pageNum", pageNum);
        body.put("pageSize", PAGE_SIZE);
        return body;
    }

    /**
     * Shows the widget under the condition row; a second tap on the same condition hides it.
     */
    private void showCondition(View widget) {
        // Example: with the price panel open, tapping brand gives showing false, so the brand
        // widget replaces it; tapping brand again then hides the panel.
        boolean showing = conditionFl.getVisibility() == View.VISIBLE && conditionFl.getChildAt(0) == widget;
        conditionFl.removeAllViews();
        if (showing) {
            conditionFl.setVisibility(View.GONE);
        } else {
            conditionFl.addView(widget);
            conditionFl.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SortConditionsChangeEvent event) {
        // Only mode 4, the brand answer, is handled; other modes are ignored.
        if (event.getChangeMode() == 4) {
            brandIds.clear();
            // A null list clears the brand filter entirely.
            if (event.getBrandIDList() != null) {
                brandIds.addAll(event.getBrandIDList());
            }
            conditionFl.setVisibility(View.GONE);
            reload();
        }
    }

    /**
     * The old goods stay visible until the page-0 answer arrives; only a successful answer clears
     * them.
     */
    private void reload() {
        pageNum = 0;
        isLastPage = false;
        loadGoods();
    }

    private void loadGoods() {
        isLoading = true;
        final int seq = ++loadSeq;
        RetrofitClient.getService(ApiService.class).getCategoryGoods(requestBody())
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<List<GoodsListBean.EsGoodsBean.ContentBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<GoodsListBean.EsGoodsBean.ContentBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<GoodsListBean.EsGoodsBean.ContentBean>> back) {
                        // A newer request has started, so this answer is discarded and isLoading
                        // stays as the newer request set it.
                        if (seq != loadSeq) {
                            return;
                        }
                        isLoading = false;
                        if (!"K-000000".equals(back.getCode())) {
                            // Going back one page makes the next scroll request the same page
                            // again.
                            if (pageNum > 0) {
                                pageNum--;
                            }
                            showToast(back.getMessage());
                            return;
                        }
                        // Only a first page replaces the list; later pages are appended.
                        if (pageNum == 0) {
                            goods.clear();
                        }
                        List<GoodsListBean.EsGoodsBean.ContentBean> content = back.getContext() == null ? new ArrayList<>() : back.getContext();
                        for (GoodsListBean.EsGoodsBean.ContentBean bean : content) {
                            // Only the first SKU of each goods is shown, and goods without SKUs
                            // are skipped.
                            if (bean.getGoodsInfos() != null && !bean.getGoodsInfos().isEmpty()) {
                                goods.add(bean.getGoodsInfos().get(0));
                            }
                        }
                        // The test counts the server's items, skipped ones included. Example: 20
                        // items means more may follow, while 13 marks the last page.
                        isLastPage = content.size() < PAGE_SIZE;
                        adapter.notifyDataSetChanged();
                        // The empty hint follows the whole list, not just this page.
                        findViewById(R.id.sort_empty_tv).setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (seq != loadSeq) {
                            return;
                        }
                        isLoading = false;
                        // On a failed page-0 load the old list remains shown.
                        if (pageNum > 0) {
                            pageNum--;
                        }
                        onAllError(e);
                    }
                });
    }

    /**
     * Sets the cart count of the SKU to its buy count (already raised by the list), asking for a
     * login first; the cart badge follows the server's total.
     */
    public static void addGoodsToShopCar(BaseActivity activity, GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean info) {
        // Not logged in: undo the buy-count increase the list made, then open the login page.
        if (XiYaYaApplicationLike.userBean == null) {
            info.setBuyCount(info.getBuyCount() - 1);
            OneKeyLoginHelp.getInstance().launchAuthPage(activity, null);
            return;
        }
        FollowGoods2ShopCarBean bean = new FollowGoods2ShopCarBean();
        bean.setGoodsInfoId(info.getGoodsInfoId());
        bean.setGoodsNum(info.getBuyCount());
        bean.setMatchWareHouseFlag(true);
        bean.setWareId(1);
        new MainPageManager().singleEnjoyShopCarForPUT(bean)
                .compose(RetrofitClient.applySchedulers())
                .compose(activity.<BaseResCallBack<ShopCarGoodsCountBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<ShopCarGoodsCountBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<ShopCarGoodsCountBean> back) {
                        if ("K-000000".equals(back.getCode())) {
                            activity.showToast(activity.getString(R.string.app_add_goods_to_shopcar));
                            if (back.getContext() != null) {
                                // The badge takes the total from the server's answer, not a count
                                // kept locally.
                                EventBus.getDefault().post(new HomeTabShopcarCountEvent(back.getContext().getTotal()));
                            }
                        } else {
                            // On a failure code or an error, the buy count is lowered by one so it
                            // matches the cart again.
                            info.setBuyCount(info.getBuyCount() - 1);
                            activity.showToast(back.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        info.setBuyCount(info.getBuyCount() - 1);
                        activity.onAllError(e);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregister before super.onDestroy so no event arrives during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
