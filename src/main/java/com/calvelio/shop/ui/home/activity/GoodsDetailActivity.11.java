/*
 * Shows a product detail screen, starting from a goods lookup by goodsId whose first SKU supplies
 * goodsInfoId. That id then drives the presenter's detail and customer-list requests, the
 * follow-status query and the follow action, so all of them depend on the lookup finishing first.
 * The lookup response fills the banner list, price, marketing strip, specification and origin
 * fields on the bound views, with prices shown to two decimals and a smaller currency sign and
 * fraction. A looping animation shows one customer's avatar and name at a time: showCustomer fades
 * the strip in, hideCustomer fades it out, and the shared Handler chains the two with delays while
 * animatorFlag is true. Network calls go through mGoodsDetailManager with RetrofitClient
 * schedulers, and their errors are passed to onAllError.
 */
package com.calvelio.shop.ui.home.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.devanning.contract.NewEnjoyDevanningContract;
import com.calvelio.shop.ui.home.GoodsDetailManager;
import com.calvelio.shop.ui.home.adapter.TuijianAdapter1;
import com.calvelio.shop.ui.home.bean.CustomerInfo;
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
import com.calvelio.shop.ui.mine.Bean.GoodsGetInfoBean;
import com.calvelio.shop.ui.mine.Bean.GoodsInfoList;
import com.calvelio.shop.ui.mine.Bean.RecommendBean;
import com.calvelio.shop.ui.mine.contract.AddDeleStoreFollowContract;
import com.calvelio.shop.ui.mine.contract.GetStoreFollowStatusContract;
import com.calvelio.shop.ui.sort.contract.GetSortDataContract;
import com.calvelio.shop.util.L;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.T;
import com.google.gson.Gson;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import io.reactivex.disposables.Disposable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter>
        implements GoodsDetailContract.View,
        NewEnjoyShopCarContract.View,
        SupermarketEnjoyShopCarContract.View,
        GetRecommendGoodsContract.View,
        NewEnjoyStockContract.View,
        NewEnjoyDevanningContract.View,
        GetStoreIMContract.View,
        GetRecommendStoreGoodsContract.View,
        GetGoodsStoreSpuContract.View,
        GetGoodsSkuAttrContract.View,
        PostWMContract.View,
        GetStoreFollowStatusContract.View,
        AddDeleStoreFollowContract.View,
        GetSortDataContract.View {

    /**
     * Key for the goods lookup; it must be set before getGoodsGetInfoFollow runs, since everything
     * else derives from that response.
     */
    String goodsId;
    String goodsImg;
    /**
     * SKU id taken from the first entry of the lookup's goodsInfoList; the follow-status query and
     * the follow action both send it, so they only make sense after the lookup succeeded.
     */
    private String goodsInfoId;
    /**
     * Full SKU list from the lookup response; only its first element drives what this screen
     * displays.
     */
    private List<GoodsInfoList> goodsInfoList;
    /**
     * Spec title of the first SKU, stored from the lookup response.
     */
    private String specTitle;
    /**
     * Boxed follow state: null until the status query answers, then the server's value (possibly
     * null), and true after a successful follow.
     */
    Boolean collect;
    GoodsDetailManager mGoodsDetailManager;

    /**
     * Formats with exactly two fraction digits, e.g. 12.5 gives "12.50" and 3 gives "3.00"; the
     * price span logic looks for the dot this produces.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    //-------------------------------提示小球

    private List<CustomerInfo> customerInfoList;
    //-------------------------------提示小球 end
    String activityname;
    //------------------------------------------------推荐---------------------------------------------------------
    TuijianAdapter1 adapter;
    //------------------------------------------------推荐 end---------------------------------------------------------

    @BindView(R.id.tvGoodGrade)
    TextView tvGoodGrade;
    /**
     * Follow button whose text color and top icon mirror the follow state.
     */
    @BindView(R.id.goods_collection_tv)
    RadioButton goodsCollectionTv;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_specifications)
    TextView tv_specifications;
    @BindView(R.id.tv_goodArea)
    TextView tv_goodArea;
    @BindView(R.id.tv_price_text)
    TextView tv_price_text;
    @BindView(R.id.tv_goodStored)
    TextView tv_goodStored;
    @BindView(R.id.tv_goodsNo)
    TextView tv_goodsNo;
    @BindView(R.id.tv_goodsInfoWeight)
    TextView tv_goodsInfoWeight;
    @BindView(R.id.text_info)
    TextView text_info;
    @BindView(R.id.tv_huodong_type)
    TextView tv_huodong_type;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    /**
     * Strip that the show/hide animations move and fade to present one customer at a time.
     */
    @BindView(R.id.layout_buy)
    LinearLayout layoutBuy;
    @BindView(R.id.customer_logo)
    ImageView customer_logo;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Visible only when the first SKU carries a marketing type.
     */
    @BindView(R.id.ll_huodong)
    LinearLayout ll_huodong;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_goodsSubtitleNew)
    TextView tv_goodsSubtitleNew;
    /**
     * Banner items built from the lookup's image list and handed to initBanner; new items are
     * appended to whatever the list already holds.
     */
    private List<GoodsDetailBean.ImagesBean> bannerImageList = new ArrayList<>();
    ////提示小球

    private int curPosition = 0;

    /**
     * Back button closes the screen.
     */
    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Marketing description of the first SKU, also shown in tv_title; it is only assigned when a
     * marketing type is present.
     */
    private String marketingDesc_huodong;

    /**
     * Fetches the goods by goodsId, takes the first SKU's id to start the dependent requests, then
     * fills the views. Any exception inside onNext, such as an empty SKU list or an unparsable
     * number, stops filling at that point; when the screen was opened from ScanNewActivity it then
     * shows a message and closes.
     */
    @SuppressLint("CheckResult")
    private void getGoodsGetInfoFollow() {
        mGoodsDetailManager.getGoodsGetInfoFollow(goodsId)
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<BaseResCallBack<GoodsGetInfoBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<GoodsGetInfoBean> o) {
                        try {
                            // Index 0 throws on an empty SKU list, which lands in the catch below
                            // before any dependent request is sent.
                            goodsInfoId = o.getContext().getGoodsInfoList().get(0).getGoodsInfoId();
                            // These three requests all use goodsInfoId, so they must come after it
                            // is assigned above.
                            mPresenter.getGoodsDetail(goodsInfoId);
                            mPresenter.getCustomerList(goodsInfoId);
                            getGoodsFollowStatus();
                            L.d("detailtag", "aaagetInfo:" + new Gson().toJson(o));
                            goodsInfoList = o.getContext().getGoodsInfoList();
                            goodsImg = o.getContext().getGoodsImg();
                            tv_store_name.setText(o.getContext().getStoreName());
                            List<String> images = o.getContext().getImageList();
                            String videoUrl = o.getContext().getGoodsVideo();
                            if (null != images) {
                                for (int i = 0; i < images.size(); i++) {
                                    GoodsDetailBean.ImagesBean detailBean = new GoodsDetailBean.ImagesBean();
                                    detailBean.setArtworkUrl(images.get(i));
                                    // Blank stock becomes "0"; a value such as "12.7" becomes 12
                                    // after the int cast and is stored as each banner item's goods
                                    // status. Non-numeric text throws into the catch.
                                    double stock = Double.parseDouble(StringUtil.isBlank(o.getContext().getGoodsInfoList().get(0).getStock()) ? "0" : o.getContext().getGoodsInfoList().get(0).getStock());
                                    detailBean.setGoodsStatus((int) stock);
                                    // Only the first banner item can carry the video, reusing its
                                    // image as thumbnail, and only when the video URL is longer
                                    // than 10 characters.
                                    if (i == 0) {
                                        if (videoUrl != null && videoUrl.length() > 10) {
                                            detailBean.setVideoUrl(videoUrl);
                                            detailBean.setVideo(true);
                                            detailBean.setThumbUrl(images.get(i));
                                        }
                                    }
                                    bannerImageList.add(detailBean);
                                }
                                // The banner is built only when the response has an image list.
                                initBanner(bannerImageList);
                            }
                            if (o.getContext().getGoodsInfoList().get(0).getGoodsSubtitleNew() != null) {
                                // The new subtitle is shown with a currency sign in front.
                                tv_goodsSubtitleNew.setText("￥" + o.getContext().getGoodsInfoList().get(0).getGoodsSubtitleNew());
                            }

                            specTitle = o.getContext().getGoodsInfoList().get(0).getSpecTitle();
                            tv_name.setText(o.getContext().getGoodsInfoList().get(0).getGoodsInfoName());
                            tv_price_text.setText("/" + o.getContext().getGoodsInfoList().get(0).getGoodsInfoUnit());

                            String theirPrice;
                            // The marketing type picks the label and which price is shown. For "0"
                            // and "1" the main price is theirPrice and the market price appears as
                            // the original price. For "2" or any other value the market price is
                            // shown and the original price is hidden. Example: type "0",
                            // theirPrice "9.9", marketPrice "12" shows "￥9.90" with "原价￥12".
                            if (o.getContext().getGoodsInfoList().get(0).getMarketingType() != null) {
                                ll_huodong.setVisibility(View.VISIBLE);
                                if (o.getContext().getGoodsInfoList().get(0).getMarketingType().equals("0")) {
                                    tv_huodong_type.setText("满减");
                                    theirPrice = o.getContext().getGoodsInfoList().get(0).getTheirPrice();
                                    tv_original_price.setText("原价￥" + o.getContext().getGoodsInfoList().get(0).getMarketPrice());
                                    tv_original_price.setVisibility(View.VISIBLE);
                                } else if (o.getContext().getGoodsInfoList().get(0).getMarketingType().equals("1")) {
                                    tv_huodong_type.setText("满折");
                                    theirPrice = o.getContext().getGoodsInfoList().get(0).getTheirPrice();
                                    tv_original_price.setText("原价￥" + o.getContext().getGoodsInfoList().get(0).getMarketPrice());
                                    tv_original_price.setVisibility(View.VISIBLE);
                                } else if (o.getContext().getGoodsInfoList().get(0).getMarketingType().equals("2")) {
                                    tv_huodong_type.setText("满赠");
                                    theirPrice = o.getContext().getGoodsInfoList().get(0).getMarketPrice();
                                    tv_original_price.setVisibility(View.GONE);
                                } else {
                                    tv_original_price.setVisibility(View.GONE);
                                    theirPrice = o.getContext().getGoodsInfoList().get(0).getMarketPrice();
                                }
                                marketingDesc_huodong = o.getContext().getGoodsInfoList().get(0).getMarketingDesc();
                                tv_title.setText("" + marketingDesc_huodong);
                            } else {
                                // With no marketing type the strip is hidden and the market price
                                // is shown.
                                theirPrice = o.getContext().getGoodsInfoList().get(0).getMarketPrice();
                                ll_huodong.setVisibility(View.GONE);
                            }
                            // A blank price becomes "0.00", and "9.9" becomes "￥9.90"; non-numeric
                            // text throws into the catch and leaves the later fields unfilled.
                            theirPrice = "￥" + df.format(Double.parseDouble(StringUtil.isBlank(theirPrice) ? "0.00" : theirPrice));
                            SpannableString sSbuilder = new SpannableString(theirPrice);
                            // Shrinks the currency sign at index 0 to 80% size.
                            sSbuilder.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Shrinks everything from the dot to the end, so "￥9.90" renders "9"
                            // full size and ".90" smaller; this step is skipped if no dot is
                            // found.
                            int k = theirPrice.indexOf('.');
                            if (k != -1) {
                                sSbuilder.setSpan(new RelativeSizeSpan(0.8f), k, theirPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            tv_price.setText(sSbuilder);
                            Log.i("detailtag", o.getContext().getGoodsInfoList().size() + "     " + o.getContext().getGoodsInfoList().get(0).getMarketingType() + "     " + o.getContext().getGoodsInfoList().get(0).getMarketingDesc() + "     " + o.getContext().getGoodsInfoList().get(0).getTheirPrice());

                            // Specification, origin, grade, numbers, storage and weight are filled
                            // only if nothing above threw.
                            tv_specifications.setText("规格：" + o.getContext().getGoodsInfoList().get(0).getGoodsInfoSubtitle());
                            tv_goodArea.setText(o.getContext().getGoodArea());
                            tvGoodGrade.setText(o.getContext().getGoodGrade());
                            tv_goodsNo.setText(o.getContext().getGoodsNo());
                            tv_goodStored.setText(o.getContext().getGoodStored());
                            tv_goodsInfoWeight.setText(o.getContext().getGoodsInfoList().get(0).getGoodsInfoWeightDesc() + "");
                            // Passes the goods detail content to detailInfoSet.
                            detailInfoSet(o.getContext().getGoodsDetail());
                        } catch (Exception e) {
                            Log.i("detailtag", e + "");
                            // A failed parse closes the screen only when activityname is
                            // "ScanNewActivity"; otherwise the error is just logged and the views
                            // keep whatever was filled before it.
                            if (activityname != null && activityname.equals("ScanNewActivity")) {
                                T.showCenterShort("未找到商品");
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("detailtag", "aaaaaaa" + e.toString());
                        // Network failures are delegated to onAllError.
                        onAllError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Loads recommendations for RetrofitClient.BULK_STORE_ID and replaces the adapter's data, so
     * the adapter must exist before the response arrives.
     */
    private void getRecommendList() {
        mGoodsDetailManager.getRecommendList(RetrofitClient.BULK_STORE_ID)
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<RecommendBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<RecommendBean>> o) {
                        adapter.setNewData(o.getContext());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("detailtag", "list:" + e.toString());
                        onAllError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Queries the follow state for goodsInfoId and stores the raw value in collect. True gives the
     * highlighted color with the iv_sc icon; false or null gives the default color with the normal
     * icon.
     */
    private void getGoodsFollowStatus() {
        mGoodsDetailManager.getGoodsFollowStatus(goodsInfoId)
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<BaseResCallBack<Boolean>>() {
                    @Override
                    public void onNext(BaseResCallBack<Boolean> o) {
                        Log.i("detailtag", "Boolean:" + String.valueOf(o.getContext()));
                        collect = o.getContext();
                        if (o.getContext() != null && o.getContext()) {
                            goodsCollectionTv.setTextColor(getResources().getColorStateList(R.color.color_b30d19));
                            Drawable drawable = getResources().getDrawable(R.mipmap.iv_sc);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            goodsCollectionTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        } else {
                            goodsCollectionTv.setTextColor(getResources().getColorStateList(R.color.color_333333));
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_goods_detail_collect_nomal);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            goodsCollectionTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Sends the follow request for goodsInfoId. Only a reply of exactly "收藏成功" shows a toast, sets
     * collect to true and switches to the highlighted style; any other text leaves the state and
     * the icon unchanged.
     */
    private void goodsCustomerFollowFollowGoods() {
        mGoodsDetailManager.goodsCustomerFollowFollowGoods(goodsInfoId)
                .compose(RetrofitClient.applySchedulers())
                .subscribe(new SubscriberWrap<BaseResCallBack<String>>() {
                    @Override
                    public void onNext(BaseResCallBack<String> o) {
                        Log.i("detailtag", "收藏:" + o.getContext());
                        if (o.getContext() != null && o.getContext().equals("收藏成功")) {
                            ToastUtil.toastLongMessage(o.getContext());
                            collect = true;
                            goodsCollectionTv.setTextColor(getResources().getColorStateList(R.color.color_b30d19));
                            Drawable drawable = getResources().getDrawable(R.mipmap.iv_sc);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            goodsCollectionTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }


    /**
     * Created during field initialization, so it posts to the thread that built the activity; it
     * chains the show and hide steps.
     */
    Handler handler = new Handler();

    /**
     * Shows the customer at curPosition, then advances the index with wrap-around, so with 3
     * customers the order is 0, 1, 2, 0. The strip fades in and slides up from 50px below over
     * 500ms. After it ends, the strip waits 1000ms and then hides. Nothing happens when
     * animatorFlag is false, which ends the loop.
     */
    private void showCustomer() {
        if (animatorFlag) {
            try {
                // A null or empty list throws here; the catch swallows it, no further step is
                // posted, and the cycle stops.
                CustomerInfo customerInfo = customerInfoList.get(curPosition);
                // Without a head image, the empty_content drawable is used instead; both are
                // cropped to a circle.
                if (!TextUtils.isEmpty(customerInfo.getHeadImg()))
                    Glide.with(this).load(customerInfo.getHeadImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(customer_logo);
                else
                    Glide.with(this).load(R.drawable.empty_content).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(customer_logo);
                if (!TextUtils.isEmpty(customerInfo.getCustomerName()))
                    text_info.setText(customerInfo.getCustomerName());
                // Resets after the last index, so the rotation repeats indefinitely over the same
                // list.
                if (curPosition == customerInfoList.size() - 1) {
                    curPosition = 0;
                } else {
                    curPosition++;
                }
                layoutBuy.setVisibility(View.VISIBLE);
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(layoutBuy, "alpha", 0f, 1f);
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(layoutBuy, "translationY", 50f, 0f);
                objectAnimator1.setDuration(500);
                objectAnimator2.setDuration(500);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(objectAnimator1, objectAnimator2);
                set.start();
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideCustomer();
                            }
                        }, 1000);
                    }
                });
            } catch (Exception e) {
            }

        }
    }


    /**
     * Checked only at the start of showCustomer; clearing it stops the cycle at the next show,
     * while a hide already posted still runs.
     */
    private boolean animatorFlag = true;
    /**
     * One reused Runnable posted by hideCustomer; because it is a single object, pending posts of
     * it can be matched by handler.removeCallbacks.
     */
    Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            showCustomer();
        }
    };

    /**
     * Slides the strip 150px upward while fading it out over 700ms. The alpha animator's end hides
     * the layout and posts the next show after 1400ms. A full cycle per customer is 500 + 1000 +
     * 700 + 1400 = 3600ms.
     */
    private void hideCustomer() {
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(layoutBuy, "translationY", 0, -150f);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(layoutBuy, "alpha", 1f, 0f);
        objectAnimator2.setDuration(700);
        objectAnimator1.setDuration(700);
        objectAnimator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE removes the faded strip from layout until showCustomer makes it visible
                // again.
                layoutBuy.setVisibility(View.GONE);
                handler.postDelayed(showRunnable, 1400);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(objectAnimator1, objectAnimator2);
        set.start();

    }
}
