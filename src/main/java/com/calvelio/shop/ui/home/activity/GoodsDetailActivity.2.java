/*
 * Builds the product detail screen: initUi binds the views, reads the launch extras and sets up
 * two recommendation grids. It also installs a scroll listener that highlights whichever of the
 * three action-bar tabs matches the section on screen, then requests the recommendation data last.
 * A window-wide layout listener keeps the static isKeyBoardOpen flag current. Plus, cart and minus
 * taps in the second grid change the item's stored buy count, send the new count to the cart, and
 * remove the item once the count falls below one. postWm builds a request from the saved user and
 * the goods fields and passes it to postWMPresenter.
 */
package com.calvelio.shop.ui.home.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.common.XiYaYaPreferencesManage;
import com.calvelio.shop.ui.advertise.adapter.AdsGridSpacingItemDecoration;
import com.calvelio.shop.ui.devanning.contract.NewEnjoyDevanningContract;
import com.calvelio.shop.ui.home.GoodsDetailManager;
import com.calvelio.shop.ui.home.MainPageManager;
import com.calvelio.shop.ui.home.adapter.HomeNativeGoodsAdapter;
import com.calvelio.shop.ui.home.adapter.TuijianAdapter1;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.ui.home.contract.GetGoodsSkuAttrContract;
import com.calvelio.shop.ui.home.contract.GetGoodsStoreSpuContract;
import com.calvelio.shop.ui.home.contract.GetRecommendGoodsContract;
import com.calvelio.shop.ui.home.contract.GetRecommendStoreGoodsContract;
import com.calvelio.shop.ui.home.contract.GetStoreIMContract;
import com.calvelio.shop.ui.home.contract.GoodsDetailContract;
import com.calvelio.shop.ui.home.contract.NewEnjoyShopCarContract;
import com.calvelio.shop.ui.home.contract.NewEnjoyStockContract;
import com.calvelio.shop.ui.home.contract.PostWMContract;
import com.calvelio.shop.ui.home.contract.SupermarketEnjoyShopCarContract;
import com.calvelio.shop.ui.home.presenter.GoodsDetailPresenter;
import com.calvelio.shop.ui.home.presenter.PostWMPresenter;
import com.calvelio.shop.ui.info_set.Bean.RequestWmBean;
import com.calvelio.shop.ui.login.Bean.LoginUserBean;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.mine.Bean.FollowGoods2ShopCarBean;
import com.calvelio.shop.ui.mine.Bean.RecommendBean;
import com.calvelio.shop.ui.mine.contract.AddDeleStoreFollowContract;
import com.calvelio.shop.ui.mine.contract.GetStoreFollowStatusContract;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.calvelio.shop.ui.sort.contract.GetSortDataContract;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.T;
import com.calvelio.shop.util.UIUtil;
import com.tomtaw.common.utils.ScreenUtil;
import com.youth.banner.Banner;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for every listed contract, so the callbacks of each matching presenter all
 * arrive at this one activity.
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, NewEnjoyShopCarContract.View,
        SupermarketEnjoyShopCarContract.View, GetRecommendGoodsContract.View, NewEnjoyStockContract.View, NewEnjoyDevanningContract.View, GetStoreIMContract.View,
        GetRecommendStoreGoodsContract.View, GetGoodsStoreSpuContract.View, GetGoodsSkuAttrContract.View, PostWMContract.View, GetStoreFollowStatusContract.View,
        AddDeleStoreFollowContract.View, GetSortDataContract.View {
    /**
     * Static, so every instance of this activity shares one value, and the last instance to lay
     * out wins; the value only changes inside the global layout listener below.
     */
    public static boolean isKeyBoardOpen = false;

    // 可见区域高度小于窗口高度的 85% 时视为软键盘已弹出
    private void addOnSoftKeyBoardVisibleListener() {
        View decorView = getWindow().getDecorView();
        // Runs after every layout pass of the whole window, so the flag follows the keyboard as it
        // shows and hides and the window resizes.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        decorView.getWindowVisibleDisplayFrame(rect);
                        // The cast to double keeps the division from being integer division, which
                        // would give 0 for any shorter frame; e.g. decor height 2000 px with a
                        // visible frame of 1600 px gives 0.8, so the flag is true; a frame of 1900
                        // px gives 0.95, so it is false.
                        isKeyBoardOpen = ((double) (rect.bottom - rect.top)) / decorView.getHeight() < 0.85;
                    }
                });
    }

    /**
     * ButterKnife fills these fields in ButterKnife.bind inside initUi, so none of them may be
     * used before that call.
     */
    @BindView(R.id.first_view_cl)
    ConstraintLayout firstViewCl;
    @BindView(R.id.center_line)
    View centerLine;
    @BindView(R.id.goods_detail_banner)
    Banner goodsDetailBanner;
    @BindView(R.id.iv_actionBar_leftBack)
    ImageView ivActionBarLeftBack;
    @BindView(R.id.tv_actionBar_center)
    TextView tvActionBarCenter;
    @BindView(R.id.tv_actionBar_left)
    TextView tvActionBarLeft;
    @BindView(R.id.tv_actionBar_right)
    TextView tvActionBarRight;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.wb_goods_detail)
    WebView wb_goods_detail;
    @BindView(R.id.recommend_goods_rc)
    RecyclerView recommendGoodsRc;
    @BindView(R.id.left_line)
    View leftLine;
    @BindView(R.id.right_line)
    View rightLine;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TuijianAdapter1 adapter;
    private HomeNativeGoodsAdapter goodsListAdapter;
    /**
     * Pixel spacing for the first grid, converted from 6, 3 and 8 dp in initUi and read by its
     * item decoration.
     */
    private int leftDevi, centerDevi, botDevi;
    private String goodsInfoId;

    /**
     * Read from the "GoodsInfoDto" extra and null when the launching intent did not supply it.
     */
    private GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean mGoodsListDto;
    private int isSupermarket;
    private boolean isLiveClick;
    private boolean startIntent;
    String activityname;
    String goodsId;
    GoodsDetailManager mGoodsDetailManager;
    private MainPageManager mMainPageManager;
    private PostWMPresenter postWMPresenter;
    /**
     * Starts as an empty string but is replaced in initUi by the "goodsId" extra, which is null
     * when that extra is absent.
     */
    private String spu = "";
    /**
     * While this is null, postWm sends an empty shop id.
     */
    private GoodsDetailBean.GoodsInfosBean goodsInfosBean;

    @Override
    protected void initUi() {
        super.initUi();
        // Must come before any bound view is touched; everything from the strike-through line
        // onward depends on it.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initIM();
        // OR-ing the flag keeps the paint's existing flags and only adds strike-through, so the
        // original price is drawn crossed out.
        tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        activityname = getIntent().getStringExtra("activityname");
        goodsId = getIntent().getStringExtra("goodsId");
        mGoodsDetailManager = new GoodsDetailManager();
        mMainPageManager = new MainPageManager();
        getGoodsGetInfoFollow();
        // Reads the same "goodsId" extra as goodsId above, so the two hold the same value.
        spu = getIntent().getStringExtra("goodsId");
        mGoodsListDto = (GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean) getIntent().getSerializableExtra("GoodsInfoDto");
        // Extras that are missing fall back to 0 and false.
        isSupermarket = getIntent().getIntExtra("isSupermarket", 0);
        startIntent = getIntent().getBooleanExtra("startIntent", false);
        isLiveClick = getIntent().getBooleanExtra("isLiveClick", false);

        tvActionBarCenter.setText("详情");
        tvActionBarLeft.setText("商品");
        tvActionBarRight.setText("推荐");
        addOnSoftKeyBoardVisibleListener();
        //banner 高度设为屏幕宽度
        goodsDetailBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The cast requires the banner's parent to be a RelativeLayout. The height is set
                // in raw pixels on every layout pass, so a 1080 px wide screen gives a 1080 px
                // tall, square banner.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) goodsDetailBanner.getLayoutParams();
                params.height = getWindowManager().getDefaultDisplay().getWidth();
                goodsDetailBanner.setLayoutParams(params);
            }
        });
        //-----------------------推荐商品列表-----------------------------//
        goodsListAdapter = new HomeNativeGoodsAdapter(getRContext());
        // Two columns laid out vertically, so items of different heights pack tightly under one
        // another.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommendGoodsRc.setLayoutManager(staggeredGridLayoutManager);
        recommendGoodsRc.setAdapter(goodsListAdapter);
        //-----------------------推荐商品列表-----------------------------//

        leftDevi = (int) UIUtil.dp2px(getRContext(), 6);
        centerDevi = (int) UIUtil.dp2px(getRContext(), 3);
        botDevi = (int) UIUtil.dp2px(getRContext(), 8);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams ml = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                // The left column (span 0) gets 6 dp on its outer edge and 3 dp on its inner edge,
                // and the right column is mirrored. The gap between the columns is therefore 3 + 3
                // = 6 dp, matching the outer margins.
                if (ml.getSpanIndex() == 0) {
                    outRect.left = leftDevi;
                    outRect.right = centerDevi;
                } else {
                    outRect.right = leftDevi;
                    outRect.left = centerDevi;
                }

                // Every item gets the same space below it, whichever column it is in.
                outRect.bottom = botDevi;
            }
        };
        recommendGoodsRc.addItemDecoration(itemDecoration);
        recommendGoodsAdd2ShopCar();

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect scrollHit = new Rect();
                // getLocalVisibleRect writes its result into the Rect it is given, so the same
                // scrollHit is overwritten by each check below.
                nestedScrollView.getHitRect(scrollHit);
                // Measured in raw pixels, not dp: the back arrow hides once the content has
                // scrolled 650 px or more and returns when scrolled back above that.
                if (scrollY >= 650) {
                    ivActionBarLeftBack.setVisibility(View.GONE);
                } else {
                    ivActionBarLeftBack.setVisibility(View.VISIBLE);
                }
                // The checks run in top-to-bottom order and only the first section still partly on
                // screen is highlighted. When the first block and the web view are both visible,
                // the goods tab wins. If no section is visible, the tab colours stay as they were.
                if (firstViewCl.getLocalVisibleRect(scrollHit)) {
                    tvActionBarLeft.setTextColor(getResources().getColor(R.color.app_color_yellow));
                    tvActionBarRight.setTextColor(getResources().getColor(R.color.color_222222));
                    tvActionBarCenter.setTextColor(getResources().getColor(R.color.color_222222));
                    leftLine.setVisibility(View.VISIBLE);
                    centerLine.setVisibility(View.GONE);
                    rightLine.setVisibility(View.GONE);
                }
                else if (wb_goods_detail.getLocalVisibleRect(scrollHit)) {
                    tvActionBarCenter.setTextColor(getResources().getColor(R.color.app_color_yellow));
                    tvActionBarLeft.setTextColor(getResources().getColor(R.color.color_222222));
                    tvActionBarRight.setTextColor(getResources().getColor(R.color.color_222222));

                    leftLine.setVisibility(View.GONE);
                    centerLine.setVisibility(View.VISIBLE);
                    rightLine.setVisibility(View.GONE);
                } else if (recommendGoodsRc.getLocalVisibleRect(scrollHit)) {
                    tvActionBarRight.setTextColor(getResources().getColor(R.color.app_color_yellow));
                    tvActionBarLeft.setTextColor(getResources().getColor(R.color.color_222222));
                    tvActionBarCenter.setTextColor(getResources().getColor(R.color.color_222222));

                    leftLine.setVisibility(View.GONE);
                    centerLine.setVisibility(View.GONE);
                    rightLine.setVisibility(View.VISIBLE);
                }
            }
        });

        //-----------------------推荐商品列表-2-----------------------------//
        adapter = new TuijianAdapter1(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        AdsGridSpacingItemDecoration itemDecoration2 = new AdsGridSpacingItemDecoration(false, ScreenUtil.dp2px(mContext, 3), 3);
        recyclerView.addItemDecoration(itemDecoration2);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast assumes every item in this adapter is a RecommendBean.
                RecommendBean recommendBean = (RecommendBean) adapter.getData().get(position);
                // Opens a fresh detail screen for the tapped item and finishes this one, so
                // hopping between recommendations does not stack screens. The get(0) calls require
                // each item to have at least one goods info entry.
                Intent intent = new Intent(GoodsDetailActivity.this, GoodsDetailActivity.class);
                intent.putExtra("goodsId", recommendBean.getGoodsId());
                intent.putExtra("goodsInfoId", recommendBean.getGoodsInfos().get(0).getGoodsInfoId());
                intent.putExtra("storeId", recommendBean.getGoodsInfos().get(0).getStoreId());
                startActivity(intent);
                finish();
            }
        });

        // Only the views registered here trigger the child click listener below.
        adapter.addChildClickViewIds(R.id.iv_gouwu, R.id.add_goods_num, R.id.reduce_goods_num);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RecommendBean recommendBean = (RecommendBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // Falls through, so the cart icon and the plus button both add one.
                    case R.id.iv_gouwu://点击购物车图标与加号一样，购买数加1
                    case R.id.add_goods_num:
                        // Without a logged-in user the login screen opens and the cart is left
                        // unchanged.
                        if (XiYaYaApplicationLike.userBean == null) {
                            startAct(PasswordLoginActivity.class);
                        } else {
                            // A blank stock counts as "0", so stock "0.5" shows the sold-out
                            // message and "3" goes ahead. A stock string that is not numeric makes
                            // parseDouble throw.
                            if (Double.valueOf(Double.parseDouble(StringUtil.isBlank(recommendBean.getGoodsInfos().get(0).getStock()) ? "0" : recommendBean.getGoodsInfos().get(0).getStock())) < 1) {
                                T.showCenterShort("该商品已售罄，暂无法购买");
                            } else {
                                FollowGoods2ShopCarBean enjoydto = new FollowGoods2ShopCarBean();
                                enjoydto.setGoodsInfoId(recommendBean.getGoodsInfos().get(0).getGoodsInfoId());
                                // E.g. a stored count of "2" sends 3 as the goods number; a blank
                                // or non-numeric count makes parseInt throw.
                                int buyCount = Integer.parseInt(recommendBean.getGoodsInfos().get(0).getBuyCount()) + 1;
                                enjoydto.setGoodsNum(buyCount);
                                enjoydto.setMatchWareHouseFlag(true);
                                // Every cart update from this grid uses warehouse 1 with warehouse
                                // matching turned on.
                                enjoydto.setWareId(1);
                                singleEnjoyShopCarForPUT(enjoydto);
                                // The local count is changed right after the cart call without
                                // waiting for its result, and the whole list is redrawn.
                                recommendBean.getGoodsInfos().get(0).setBuyCount(buyCount + "");
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case R.id.reduce_goods_num://点击-号减少购买数
                        if (XiYaYaApplicationLike.userBean == null) {
                            startAct(PasswordLoginActivity.class);
                        } else {
                            // The minus button is blocked by the same sold-out check, even though
                            // it only lowers the count.
                            if (Double.valueOf(Double.parseDouble(StringUtil.isBlank(recommendBean.getGoodsInfos().get(0).getStock()) ? "0" : recommendBean.getGoodsInfos().get(0).getStock())) < 1) {
                                T.showCenterShort("该商品已售罄，暂无法购买");
                            } else {
                                FollowGoods2ShopCarBean enjoydto = new FollowGoods2ShopCarBean();
                                enjoydto.setGoodsInfoId(recommendBean.getGoodsInfos().get(0).getGoodsInfoId());
                                int buyCount = Integer.parseInt(recommendBean.getGoodsInfos().get(0).getBuyCount()) - 1;
                                enjoydto.setGoodsNum(buyCount);
                                enjoydto.setMatchWareHouseFlag(true);
                                enjoydto.setWareId(1);
                                // E.g. a stored count of "1" becomes 0, so the item's id is sent
                                // in a one-element delete list instead of a count update, and "0"
                                // is then stored.
                                if (buyCount < 1) {//购买数小于1时从购物车删除
                                    List<String> list = new ArrayList<>();
                                    list.add(recommendBean.getGoodsInfos().get(0).getGoodsInfoId());
                                    deleteBrokenLotFromShopCar(list);
                                } else {
                                    singleEnjoyShopCarForPUT(enjoydto);
                                }
                                recommendBean.getGoodsInfos().get(0).setBuyCount(buyCount + "");
                                adapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }
            }
        });
        //-----------------------推荐商品列表-2-----------------------------//
        getRecommendList();
    }
    public void postWm() {
        // Stays null if reading the saved user throws; the exception is only printed, and an empty
        // customer id is sent.
        LoginUserBean loginUserBean = null;
        try {
            loginUserBean = XiYaYaPreferencesManage.getInstance().getUserBean();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestWmBean requestWmBean = new RequestWmBean();
        requestWmBean.setClientType("APP");
        requestWmBean.setId(loginUserBean != null ? loginUserBean.getCustomerId() : "");
        if (goodsInfosBean != null) {
            // The company info id is sent as the shop id, turned into a string.
            requestWmBean.setShopId(String.valueOf(goodsInfosBean.getCompanyInfoId()));
        }else {
            requestWmBean.setShopId("");
        }
        // Sends the goodsInfoId field as the SKU id, whatever value it holds when this runs.
        requestWmBean.setSkuId(goodsInfoId);
        requestWmBean.setUrl("/goods/goodsFollows");
        // postWMPresenter must already be assigned when this method is called, or this line throws
        // a NullPointerException.
        postWMPresenter.postWM(requestWmBean);
    }
}
