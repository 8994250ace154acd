/*
 * Lists goods for a coupon. initData requests them with the activityId and couponId extras and
 * fills the adapter, whose rows are built in code as an image beside a text. Tapping a row opens
 * GoodsDetailActivity for that goods. initData writes into the adapter that initUi creates, so
 * initUi must have run first.
 */
package com.calvelio.shop.ui.shopcar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * "立即使用" of a coupon (extras activityId, couponId): the goods it can be used on; a goods opens
 * its detail.
 */
public class CouponsNowPlayActivity extends BaseActivity<Object> {

    /**
     * Created in initUi and filled from the response in initData. Its data list also supplies the
     * goods for row clicks.
     */
    private BaseRecyclerViewAdapter<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean> adapter;

    @Override
    protected int initContentLayout() {
        return R.layout.act_coupons_now_play;
    }

    @Override
    protected void initUi() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        adapter = new BaseRecyclerViewAdapter<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean>(this) {
            @Override
            public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
                int pad = (int) UIUtil.dp2px(context, 10);
                LinearLayout row = new LinearLayout(context);
                row.setPadding(pad, pad, pad, pad);
                row.setBackgroundColor(Color.WHITE);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // topMargin is set in raw pixels, not dp, which leaves a thin gap between rows.
                params.topMargin = 2;
                row.setLayoutParams(params);
                // The image is a fixed 80dp square. The text takes the rest of the row through
                // zero width and weight 1.
                int size = (int) UIUtil.dp2px(context, 80);
                // The image is child 0 and the text is child 1, the indexes onBindView reads with
                // getChildAt. Reordering these views breaks binding.
                row.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
                TextView text = new TextView(context);
                text.setPadding(pad, 0, 0, 0);
                text.setTextColor(Color.parseColor("#333333"));
                row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                return new BaseViewHolder(row);
            }

            @Override
            public void onBindView(BaseViewHolder holder, GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean item, int position) {
                LinearLayout row = (LinearLayout) holder.itemView;
                // Loads the goods image into child 0. The next line writes the name into child 1
                // and, on a second line, the market price after a ¥ sign.
                Glide.with(context).load(item.getGoodsInfoImg()).into((ImageView) row.getChildAt(0));
                ((TextView) row.getChildAt(1)).setText(item.getGoodsInfoName() + "\n¥" + item.getMarketPrice());
            }
        };
        RecyclerView recyclerView = findViewById(R.id.rv_coupon_goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnRvItemLister((view, data, position) -> {
            // Reads the goods from the adapter's list by position and passes its goodsInfoId and
            // goodsId to the detail screen as extras.
            GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean goods = adapter.getDataList().get(position);
            Intent intent = new Intent(this, GoodsDetailActivity.class);
            intent.putExtra("goodsInfoId", goods.getGoodsInfoId());
            intent.putExtra("goodsId", goods.getGoodsId());
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        // Missing extras are passed on as null. The returned list is shown in the order it
        // arrives.
        RetrofitClient.getService(ApiService.class)
                .getCouponGoods(getIntent().getStringExtra("activityId"), getIntent().getStringExtra("couponId"))
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<List<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean>> back) {
                        // Only a response code equal to "K-000000" replaces the list with
                        // back.getContext(). Any other code leaves the list as it was and shows
                        // the server message as a toast.
                        if ("K-000000".equals(back.getCode())) {
                            adapter.setDataList(back.getContext());
                        } else {
                            showToast(back.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors of the request go to onAllError from the base class.
                        onAllError(e);
                    }
                });
    }
}
