/*
 * Shows two lists: a five-column grid of categories from getBrokenLotCategories, and a vertical
 * list of goods from getCategoryGoods with brokenLot set. initUi sets up the goods list and
 * initData starts both requests, each bound to the activity lifecycle and delivered on the threads
 * chosen by applySchedulers. Goods arrive in the shared goods list that the adapter reads, and a
 * row click adds that goods to the cart and redraws the list. Subclasses can replace
 * initGoodsList, loadGoods and addShopCar.
 */
package com.calvelio.shop.ui.home.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.adapter.BrokenLotNormalAdapter;
import com.calvelio.shop.ui.home.adapter.BrokenLotRecommendSortAdapter;
import com.calvelio.shop.ui.sort.SortActivityForHomeNative_New;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.calvelio.shop.ui.sort.bean.SortBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The broken-lot (拆零) area, opened by the "-99" category tile: its category tiles (a tile opens
 * BrokenLotCategoryActivity) over its goods, whose cart button adds one to the cart.
 */
public class BrokenLotActivity extends BaseActivity {

    /**
     * The adapter holds this same list, so loadGoods changes it in place and only notifies the
     * adapter.
     */
    protected final List<GoodsListBean.EsGoodsBean.ContentBean> goods = new ArrayList<>();
    protected RecyclerView goodsRc;

    @Override
    protected int initContentLayout() {
        return R.layout.act_broken_lot;
    }

    @Override
    protected void initUi() {
        findViewById(R.id.broken_lot_back_tv).setOnClickListener(v -> finish());
        goodsRc = findViewById(R.id.broken_lot_goods_rc);
        goodsRc.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be set before loadGoods answers, since onNext calls
        // goodsRc.getAdapter().notifyDataSetChanged().
        initGoodsList();
    }

    /** The goods list of the area. */
    protected void initGoodsList() {
        BrokenLotNormalAdapter adapter = new BrokenLotNormalAdapter(this, goods);
        adapter.setOnItemClickListener((data, position) -> addShopCar(data));
        goodsRc.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        RecyclerView sortRc = findViewById(R.id.broken_lot_sort_rc);
        sortRc.setLayoutManager(new GridLayoutManager(this, 5));
        BrokenLotRecommendSortAdapter sortAdapter = new BrokenLotRecommendSortAdapter(this);
        sortRc.setAdapter(sortAdapter);
        RetrofitClient.getService(ApiService.class).getBrokenLotCategories()
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<List<SortBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<SortBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<SortBean>> back) {
                        // Any other code leaves the tiles empty, with no message.
                        if ("K-000000".equals(back.getCode())) {
                            sortAdapter.setDataList(back.getContext());
                        }
                    }
                });
        // Starts with no category chosen.
        loadGoods(null);
    }

    /** Loads the broken-lot goods, of one category when cateId is given. */
    protected void loadGoods(String cateId) {
        Map<String, Object> body = new HashMap<>();
        body.put("brokenLot", true);
        body.put("cateId", cateId);
        // Only the first page of up to 100 goods is requested; nothing pages beyond it.
        body.put("pageNum", 0);
        body.put("pageSize", 100);
        RetrofitClient.getService(ApiService.class).getCategoryGoods(body)
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<List<GoodsListBean.EsGoodsBean.ContentBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<GoodsListBean.EsGoodsBean.ContentBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<GoodsListBean.EsGoodsBean.ContentBean>> back) {
                        // A failure code shows the server's message and keeps the goods already
                        // shown.
                        if (!"K-000000".equals(back.getCode())) {
                            showToast(back.getMessage());
                            return;
                        }
                        // Replaces rather than appends, so each load shows only its own result; a
                        // null list empties the view.
                        goods.clear();
                        if (back.getContext() != null) {
                            goods.addAll(back.getContext());
                        }
                        goodsRc.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors go to the activity's onAllError instead of
                        // SubscriberWrap's default logging.
                        onAllError(e);
                    }
                });
    }

    /** Sets the cart count of the goods' first SKU to its raised buy count. */
    protected void addShopCar(GoodsListBean.EsGoodsBean.ContentBean data) {
        // Uses the first SKU only, so the goods must have at least one entry in getGoodsInfos().
        SortActivityForHomeNative_New.addGoodsToShopCar(this, data.getGoodsInfos().get(0));
        goodsRc.getAdapter().notifyDataSetChanged();
    }
}
