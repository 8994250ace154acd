/*
 * Binds product rows of a home-page goods list into a RecyclerView, using one inflated item layout
 * per product. For each product it picks the host SKU, or the first SKU if none is marked. It then
 * fills the price views with spans that enlarge the integer part, and sets the image, store label,
 * cart badge, status tag, live badge, and promotion and coupon tags. Binding also writes into the
 * SKU bean: it sets the buy count for suit goods, the pile flag and the seckill flag. Add-to-cart
 * taps raise the bean's buy count and forward the bean and row position to the
 * RecycleViewItemChlidClickListener. A separate ScrollPreLoadListener receives each bound
 * position, and both listeners are optional.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.sort.bean.GoodsListBean;
import com.calvelio.shop.util.T;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.DrawLineTextView;
import com.calvelio.shop.view.ShopCarImageView;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class HomeNativeChildGoodsAdapter extends BaseRecyclerViewAdapter<GoodsListBean.EsGoodsBean.ContentBean> {
    /**
     * Receives add-to-cart events. While it is null, taps on the cart icon do nothing at all, not
     * even the login redirect.
     */
    private RecycleViewItemChlidClickListener recycleViewItemChlidClickListener;
    /**
     * Optional. When it is null, onBindViewHolder skips the preload callback.
     */
    private ScrollPreLoadListener scrollPreLoadListener;


    /**
     * Lets the base adapter bind first, then passes the bound position to the preload listener so
     * it can decide when to fetch more rows. Nothing is reported while dataList is null or no
     * listener is set.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (dataList != null&&scrollPreLoadListener!= null)
            scrollPreLoadListener.scrollPreLoad(position);

    }

    /**
     * Only hands the context to the base adapter. Listeners are attached later through the
     * setters.
     */
    public HomeNativeChildGoodsAdapter(Context context) {
        super(context);

    }


    /**
     * viewType is ignored. Every row is inflated from item_home_recommend_goods and wrapped in a
     * NormalViewHolder, so the instanceof check in onBindView holds for every holder this adapter
     * creates.
     */
    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // attachToRoot is false because the RecyclerView adds the view itself. Passing parent
        // still lets the layout params of the XML root apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_goods, parent, false);
        holder = new NormalViewHolder(view);
        return holder;
    }

    /**
     * Fills one row from product o in this order: SKU choice, prices, suit reset, image, store,
     * badges, cart state, tags, then the row click. Holders are recycled, so several views are
     * reset first (the VIP row, the live badge, the promotion slots) and then shown conditionally;
     * a new conditional view needs the same reset or another product's state will show.
     */
    @Override
    public void onBindView(BaseViewHolder baseViewHolder, GoodsListBean.EsGoodsBean.ContentBean o, final int position) {

        //取主sku，没有主sku时取第一个
        int index = 0;
        // Stops at the first SKU whose hostSku equals 1. For example, hostSku values [0, 1, 1]
        // give index 1, and [0, 0] leave index 0. goodsInfos must hold at least one entry, because
        // get(index) below throws on an empty list.
        for (int i = 0; i < o.getGoodsInfos().size(); i++) {


            if (1 == o.getGoodsInfos().get(i).getHostSku()) {
                index = i;
                break;
            }

        }
        // Final so both click handlers can capture it. They act on this same object, so the buy
        // count they change is what later binds of the row read.
        final GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean goodsInfosBean = o.getGoodsInfos().get(index);

        // Always true for holders from onCreateView. The check only guards against other holder
        // types.
        if (baseViewHolder instanceof NormalViewHolder) {//常规售卖商品列表

            final NormalViewHolder holder = (NormalViewHolder) baseViewHolder;
            String html_price;
            holder.vip_price_cl.setVisibility(View.GONE);//复用时先隐藏vip价格
            //展示商品价格
            if (goodsInfosBean.getInquiryFlag() == 1) {//询价商品显示“询价”
                // Inquiry items show only this word in the final-price view. The struck-out, VIP
                // and unit-price views are not touched on this path.
                html_price = "询价";
                ((NormalViewHolder) baseViewHolder).itemGoodsFinalMoney.setText(html_price);
            } else {//正常出售商品

                // The struck-out market price appears only when theirPrice is non-null and
                // strictly above zero. A zero or null value falls to the market-price branch,
                // which hides initPriceCl. marketPrice is read in both branches and in the VIP
                // check, so it must be non-null for non-inquiry items.
                if (goodsInfosBean.getTheirPrice() != null && goodsInfosBean.getTheirPrice().compareTo(BigDecimal.ZERO) > 0) {//他们的价格大于0时，显示划线市场价和他们的价格
                    //初始划线价格
                    ((NormalViewHolder) baseViewHolder).initPriceCl.setVisibility(View.VISIBLE);
                    // BigDecimal.toString keeps the scale's trailing zeros, so 12.50 prints as
                    // "12.50" and 12 as "12". That decides which of the two span branches below
                    // runs.
                    html_price = o.getGoodsInfos().get(index).getMarketPrice().toString();

                    //需要拆分价格，.之前 .之后的内容和符号需要不同字号大小
                    if (html_price.contains(".")) {//有小数点拆分
                        SpannableString spannableStringBold = new SpannableString(html_price);//富文本
                        // The span runs from index 0 up to the dot, so only the integer digits are
                        // drawn at 13dp. For example, "12.50" has its dot at 2, so "12" is
                        // enlarged and ".50" keeps the view's own size.
                        spannableStringBold.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(context, 13)), 0, html_price.indexOf(".") , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((NormalViewHolder) baseViewHolder).itemGoodsInitMoney.setText(spannableStringBold);
                    } else {//没有小数点拆分
                        SpannableString spannableStringBold = new SpannableString(html_price);//富文本
                        // With no dot, the whole string, for example "12", gets the 13dp size.
                        spannableStringBold.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(context, 13)), 0, html_price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((NormalViewHolder) baseViewHolder).itemGoodsInitMoney.setText(spannableStringBold);
                    }


                    //他们的价格
                    html_price = "¥ " + goodsInfosBean.getTheirPrice().toString();

                    //需要拆分价格，.之前 .之后的内容和符号需要不同字号大小
                    if (html_price.contains(".")) {//有小数点拆分
                        SpannableString spannableStringBold = new SpannableString(html_price);//富文本

                        // The span starts at "¥".length(), which is 1, so the currency sign keeps
                        // the default size while the space and integer digits get 19dp. For
                        // example, "¥ 12.50" has its dot at 4, so characters 1 to 3, " 12", are
                        // enlarged.
                        spannableStringBold.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(context, 19)), "¥".length(), html_price.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((NormalViewHolder) baseViewHolder).itemGoodsFinalMoney.setText(spannableStringBold);
                    } else {//没有小数点拆分
                        SpannableString spannableStringBold = new SpannableString(html_price);//富文本
                        // Without a dot, everything after the sign is enlarged, for example " 12"
                        // in "¥ 12".
                        spannableStringBold.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(context, 19)), "¥".length(), html_price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((NormalViewHolder) baseViewHolder).itemGoodsFinalMoney.setText(spannableStringBold);
                    }

                } else {//所有用户的市场价格
                    // Same layout as the theirPrice string, but at 18dp and without the struck-out
                    // price. For example, "¥ 9.90" enlarges " 9".
                    html_price = "¥ " + goodsInfosBean.getMarketPrice().toString();
                    //需要拆分价格，.之前 .之后的内容和符号需要不同字号大小
                    if (html_price.contains(".")) {//有小数点拆分
                        SpannableString spannableStringBold = new SpannableString(html_price);//富文本
                        spannableStringBold.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(context, 18)), "¥".length(), html_price.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((NormalViewHolder) baseViewHolder).itemGoodsFinalMoney.setText(spannableStringBold);
                    } else {//没有小数点拆分
                        SpannableString spannableStringBold = new SpannableString(html_price);//富文本
                        spannableStringBold.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(context, 18)), "¥".length(), html_price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((NormalViewHolder) baseViewHolder).itemGoodsFinalMoney.setText(spannableStringBold);
                    }

                    //隐藏初始划线价格
                    ((NormalViewHolder) baseViewHolder).initPriceCl.setVisibility(View.GONE);
                }


                // The VIP row appears only in a VIP session, with a VIP price above zero and
                // strictly below marketPrice. For example, market 10.00 and VIP 8.00 show "¥8.00",
                // while a VIP price of 10.00 or 0 leaves the row hidden by the reset above. The
                // static isVip flag is read at bind time, so rows already bound keep their state
                // until they are bound again.
                if (XiYaYaApplicationLike.isVip && goodsInfosBean.getVipPrice() != null && goodsInfosBean.getVipPrice().compareTo(new BigDecimal(0)) > 0 && goodsInfosBean.getVipPrice().compareTo(goodsInfosBean.getMarketPrice())<0) {//vip价格
                    holder.vip_price_cl.setVisibility(View.VISIBLE);
                    html_price = "¥" + goodsInfosBean.getVipPrice().toString();

                    //需要拆分价格，.之前 .之后的内容和符号需要不同字号大小
                    if (html_price.contains(".")) {//有小数点拆分
                        SpannableString spannableStringBold = new SpannableString(html_price);//富文本
                        // This string has no space after the sign, so the 11dp span begins
                        // directly at the digits. For example, "¥8.50" enlarges only "8".
                        spannableStringBold.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(context, 11)), "¥".length(), html_price.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.vip_price_tv.setText(spannableStringBold);
                    } else {//没有小数点拆分
                        SpannableString spannableStringBold = new SpannableString(html_price);//富文本
                        spannableStringBold.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(context, 11)), "¥".length(), html_price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.vip_price_tv.setText(spannableStringBold);
                    }
                }

                // The unit price line is updated only when unitPrice is non-empty. Otherwise both
                // unit price views are hidden.
                if (goodsInfosBean.getUnitPrice() != null && goodsInfosBean.getUnitPrice().length() > 0) {//单价
                    // Plain string concatenation, because unitPrice is a String here, unlike the
                    // BigDecimal prices above.
                    html_price = "¥" + goodsInfosBean.getUnitPrice();

                    // Only the exact string "1" selects the surprise-price container. Any other
                    // value, including null, uses the plain unit-price view. The two views are
                    // always toggled as a pair, so exactly one of them is visible when a unit
                    // price exists.
                    if (goodsInfosBean.getIsSurprisePrice()!=null&&"1".equals(goodsInfosBean.getIsSurprisePrice())) {
                        holder.goods_unit_price_tv.setVisibility(View.GONE);
                        holder.suprice_price_cl.setVisibility(View.VISIBLE);
                        //需要拆分价格，.之前 .之后的内容和符号需要不同字号大小
                        if (html_price.contains(".")) {//有小数点拆分
                            SpannableString spannableStringBold = new SpannableString(html_price);//富文本
                            spannableStringBold.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(context, 11)), "¥".length(), html_price.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.suprice_price_tv.setText(spannableStringBold);
                        } else {//没有小数点拆分
                            SpannableString spannableStringBold = new SpannableString(html_price);//富文本
                            spannableStringBold.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(context, 11)), "¥".length(), html_price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.suprice_price_tv.setText(spannableStringBold);
                        }

                    }else{
                        holder.goods_unit_price_tv.setVisibility(View.VISIBLE);
                        holder.suprice_price_cl.setVisibility(View.GONE);
                        //需要拆分价格，.之前 .之后的内容和符号需要不同字号大小
                        if (html_price.contains(".")) {//有小数点拆分
                            SpannableString spannableStringBold = new SpannableString(html_price);//富文本
                            // The plain unit price uses 12dp, one step larger than the 11dp used
                            // for the surprise price.
                            spannableStringBold.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(context, 12)), "¥".length(), html_price.indexOf("."), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.goods_unit_price_tv.setText(spannableStringBold);
                        } else {//没有小数点拆分
                            SpannableString spannableStringBold = new SpannableString(html_price);//富文本
                            spannableStringBold.setSpan(new AbsoluteSizeSpan((int) UIUtil.dp2px(context, 12)), "¥".length(), html_price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder.goods_unit_price_tv.setText(spannableStringBold);
                        }

                    }


                } else {
                    // Hiding both views here keeps a recycled row from showing another product's
                    // unit price.
                    holder.goods_unit_price_tv.setVisibility(View.GONE);
                    holder.suprice_price_cl.setVisibility(View.GONE);
                }
            }

            // Suit goods get a buy count of 0 on every bind, written into the shared bean. With a
            // count of 0, both badge branches below end with tv_num hidden, and a cart tap on
            // these goods opens the detail page instead of adding.
            if (o.getGoodsInfos().get(index).getIsSuitGoods() == 1) {

                goodsInfosBean.setBuyCount(0);
            }


            //设置商品图片
            if (goodsInfosBean.getGoodsInfoImg() == null) {//没有图片时显示默认图
                // Only a null image path selects the bundled placeholder. Otherwise the path is
                // handed to Glide, which loads it into the same ImageView and replaces the
                // previous row's image.
                Glide.with(context).load(R.drawable.icon_goods_default).into(((NormalViewHolder) baseViewHolder).itemGoodsImage);
            } else {
                Glide.with(context).load(goodsInfosBean.getGoodsInfoImg()).into(((NormalViewHolder) baseViewHolder).itemGoodsImage);
            }


            //pileFlag固定为0
            goodsInfosBean.setPileFlag("0");

            //实体店标识：来自哪家实体店
            if (!TextUtils.isEmpty(goodsInfosBean.getStoreName())) {
                // Shown only for a non-empty store name, with a fixed prefix. Otherwise the view
                // is hidden so a recycled row drops the previous label.
                holder.tv_store_from.setVisibility(View.VISIBLE);
                holder.tv_store_from.setText("来自" + goodsInfosBean.getStoreName());
            } else {
                holder.tv_store_from.setVisibility(View.GONE);
            }
            //设置平台库存、实体店库存
            if ("2".equals(goodsInfosBean.getPileFlag())) {//使用虚拟库存
                goodsInfosBean.setStock(goodsInfosBean.getVirtualStock());
            } else if ("1".equals(goodsInfosBean.getPileFlag())) {
                if (goodsInfosBean.getVirtualStock() > 0) {
                    goodsInfosBean.setComputerStockIsStock(2);
                    goodsInfosBean.setStock(goodsInfosBean.getVirtualStock());
                } else {
                    if (goodsInfosBean.getStock() > 0) {
                        goodsInfosBean.setComputerStockIsStock(1);
                    } else {
                        goodsInfosBean.setComputerStockIsStock(0);
                    }
                }
            }

            //初始化直播间商品角标样式
            ((NormalViewHolder) baseViewHolder).goodsLiveCardview.setVisibility(View.GONE);
            ((NormalViewHolder) baseViewHolder).goodsLiveBgCl.setBackgroundResource(R.drawable.live_flag_hui_bg);
            ((NormalViewHolder) baseViewHolder).liveRoomNumTv.setTextColor(context.getResources().getColor(R.color.color_FFC1C1C1));
            // Together with the preceding lines, resets the live badge to its grey idle style on
            // every bind. Further down, only an in-stock item with status 0 and a running live
            // switches it to the active style.
            Glide.with(context).load(R.drawable.icon_no_live).into(((NormalViewHolder) baseViewHolder).liveRunningIv);
            //加购数量超过库存时显示库存数
            if (goodsInfosBean.getStock() < goodsInfosBean.getBuyCount()) {
                // Caps the badge at stock when the bean's buy count exceeds it, and the int cast
                // drops any fraction. For example, stock 3 with buyCount 5 shows "3", and stock 0
                // with buyCount 2 shows nothing because the badge hides at zero. The bean's
                // buyCount itself is not lowered.
                holder.tv_num.setText((int) goodsInfosBean.getStock() + "");
                if ((int) goodsInfosBean.getStock() > 0) {//默认为0
                    holder.tv_num.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_num.setVisibility(View.GONE);
                }
            } else {
                // Otherwise the badge shows the buy count and is hidden while that count is 0 or
                // less.
                holder.tv_num.setText(goodsInfosBean.getBuyCount() + "");
                if (goodsInfosBean.getBuyCount() > 0) {//默认为0
                    holder.tv_num.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_num.setVisibility(View.GONE);
                }
            }


            //设置商品默认加入购物车图片
            //下架商品不存在加入购物车
            if (goodsInfosBean.getGoodsStatus() != 2) {//不是下架商品
                // Each status other than 2 starts from the normal cart icon. Suit goods with stock
                // then switch to the second icon, and off-shelf items get the grey icon in the
                // else branch.
                Glide.with(context).load(R.mipmap.icon_shopping3).into(((NormalViewHolder) baseViewHolder).itemGoodsAddShopcarIv);

                // Status 0 with positive stock hides the status tag. Status 0 without stock and
                // status 1 both show the waiting text, with a second line when isPresell is 1.
                // Status 4 shows the regional-limit text.
                if (goodsInfosBean.getGoodsStatus() == 0) {

                    if (goodsInfosBean.getStock() > 0) {//有库存

                        if (goodsInfosBean.getIsSuitGoods() == 1) {//需要进入详情的商品换加购图标
                            Glide.with(context).load(R.drawable.icon_shopping4).into(((NormalViewHolder) baseViewHolder).itemGoodsAddShopcarIv);
                        }

                        // Only here, with status 0, stock above zero and isHaveLive equal to 1,
                        // does the live badge leave the grey reset style.
                        if (goodsInfosBean.getIsHaveLive() == 1) {//有在播直播
                            ((NormalViewHolder) baseViewHolder).goodsLiveBgCl.setBackgroundResource(R.drawable.live_flag_bg);
                            ((NormalViewHolder) baseViewHolder).liveRoomNumTv.setTextColor(context.getResources().getColor(R.color.white));
                            Glide.with(context).load(R.drawable.live_running).into(((NormalViewHolder) baseViewHolder).liveRunningIv);
                        }
                        //不显示“等货中”
                        ((NormalViewHolder) baseViewHolder).goods_image_status_tv.setVisibility(View.GONE);
                    } else {//正常商品，无库存，以等待的形式加入购物车
                        ((NormalViewHolder) baseViewHolder).goods_image_status_tv.setText(goodsInfosBean.getIsPresell() !=1 ? "等货中" : "等货中\n可预售");
                        ((NormalViewHolder) baseViewHolder).goods_image_status_tv.setVisibility(View.VISIBLE);
                    }
                }
                //显示商品角标
                else if (goodsInfosBean.getGoodsStatus() == 1) {//无库存，等货中
                    ((NormalViewHolder) baseViewHolder).goods_image_status_tv.setText(goodsInfosBean.getIsPresell() !=1 ? "等货中" : "等货中\n可预售");
                    ((NormalViewHolder) baseViewHolder).goods_image_status_tv.setVisibility(View.VISIBLE);
                } else if (goodsInfosBean.getGoodsStatus() == 4) {//区域限购
                    ((NormalViewHolder) baseViewHolder).goods_image_status_tv.setText("区域限购");
                    ((NormalViewHolder) baseViewHolder).goods_image_status_tv.setVisibility(View.VISIBLE);
                }
                //加入购物车点击事件
                ((NormalViewHolder) baseViewHolder).itemGoodsAddShopcarIv.setOnClickListener(new View.OnClickListener() {
                    // Runs against the goodsInfosBean and position captured at bind time. Without
                    // a click listener it does nothing. A null userBean sends the user to login,
                    // suit goods open the detail page, and otherwise buyCount is raised within
                    // stock limits before the listener is notified.
                    @Override
                    public void onClick(View view) {
                        if (recycleViewItemChlidClickListener != null) {
                            if (XiYaYaApplicationLike.userBean == null) {//未登录跳转登录
                                context.startActivity(new Intent(context, PasswordLoginActivity.class));
                            } else {
                                //加入购物车
                                if (goodsInfosBean.getIsSuitGoods() == 1) {//跳转详情
                                    // Same extras as the row click below: the goodsId and
                                    // goodsInfoId of the chosen SKU.
                                    String goodsInfoId = goodsInfosBean.getGoodsInfoId();
                                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                                    intent.putExtra("goodsId", goodsInfosBean.getGoodsId());
                                    intent.putExtra("goodsInfoId", goodsInfoId);
                                    context.startActivity(intent);
                                } else {

                                    if (goodsInfosBean.getGoodsStatus() == 0) {//有库存

                                        // && binds tighter than ||, so this reads as (not presell
                                        // and next count over stock) or (presell and next count
                                        // over presellStock). For example, a non-presell item with
                                        // buyCount 2 and stock 3 tests 3 > 3, which is false, so
                                        // the count becomes 3; the next tap tests 4 > 3 and is
                                        // refused.
                                        if (goodsInfosBean.getIsPresell() == 0 && (goodsInfosBean.getBuyCount() + 1) > goodsInfosBean.getStock() || goodsInfosBean.getIsPresell() == 1 && (goodsInfosBean.getBuyCount() + 1) > goodsInfosBean.getPresellStock()) {//库存有限，无法购买更多,预售库存超出也无法购买
                                            T.showCenterShort("库存有限，无法购买更多");

                                            return;
                                        } else {//有库存，且可以继续购买
                                            // The count is raised before the listener is called,
                                            // so the listener receives the bean already holding
                                            // the new count. The badge is then updated directly on
                                            // the bound holder without rebinding the row.
                                            goodsInfosBean.setBuyCount(goodsInfosBean.getBuyCount() + 1);
                                            recycleViewItemChlidClickListener.setChlidClickListener_1(view, goodsInfosBean, position);
                                            ((NormalViewHolder) baseViewHolder).tv_num.setText(goodsInfosBean.getBuyCount() + "");
                                            if (goodsInfosBean.getBuyCount() > 0) {//默认为0
                                                ((NormalViewHolder) baseViewHolder).tv_num.setVisibility(View.VISIBLE);
                                            } else {
                                                ((NormalViewHolder) baseViewHolder).tv_num.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {//无库存

                                        // For any status other than 0 and 2, one unit is the
                                        // limit. A positive count means the item is already in the
                                        // cart, and the tap only shows a toast.
                                        if (goodsInfosBean.getBuyCount() > 0) {//已经存在商品加入购物车，进行拦截
                                            T.showCenterShort("该缺货商品已加入购物车，请勿重复操作");
                                        } else {//正常加入购物车

                                            // Only a presell item is held to a stock here, its
                                            // presell stock; any other item waits for goods.
                                            if (goodsInfosBean.getIsPresell() == 1 && (goodsInfosBean.getBuyCount() + 1) > goodsInfosBean.getPresellStock()) {//预售库存超出也无法购买
                                                // For example, a presell item with presellStock 0
                                                // tests 1 > 0 and stops here; with presellStock 1 it
                                                // passes.
                                                T.showCenterShort("库存有限，无法购买更多");

                                                return;
                                            }
                                            // Set to 1 rather than incremented, since this path
                                            // runs only when the count is 0 or less.
                                            goodsInfosBean.setBuyCount(1);
                                            recycleViewItemChlidClickListener.setChlidClickListener_1(view, goodsInfosBean, position);
                                            ((NormalViewHolder) baseViewHolder).tv_num.setText(goodsInfosBean.getBuyCount() + "");
                                            if (goodsInfosBean.getBuyCount() > 0) {//默认为0
                                                ((NormalViewHolder) baseViewHolder).tv_num.setVisibility(View.VISIBLE);
                                            } else {
                                                ((NormalViewHolder) baseViewHolder).tv_num.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                });
            } else {
                ((NormalViewHolder) baseViewHolder).itemGoodsAddShopcarIv.setOnClickListener(null);
                //下架显示的角标内容
                ((NormalViewHolder) baseViewHolder).goods_image_status_tv.setText("0");
                ((NormalViewHolder) baseViewHolder).goods_image_status_tv.setText("失效");
                ((NormalViewHolder) baseViewHolder).goods_image_status_tv.setVisibility(View.VISIBLE);
                //设置商品默认已下架购物车图片
                Glide.with(context).load(R.drawable.gouwuchehuise).into(((NormalViewHolder) baseViewHolder).itemGoodsAddShopcarIv);

            }


            //商品促销活动，类型5显示秒杀角标
            //初始化促销标签
            ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv1.setVisibility(View.GONE);
            ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv2.setVisibility(View.GONE);
            ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv3.setVisibility(View.GONE);
            ((NormalViewHolder) baseViewHolder).itemGoodsIsSecondKill.setVisibility(View.GONE);
            //初始化促销显示
            if (goodsInfosBean != null) {


                ((NormalViewHolder) baseViewHolder).goods_active_ll.setVisibility(View.VISIBLE);
                if (goodsInfosBean != null) {//有数据的时候

                    List<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean> marketingLabels = goodsInfosBean.getMarketingLabels();
                    // getMarketingLabels must not return null, because isEmpty is called on it
                    // directly.
                    if (marketingLabels.isEmpty()) {
                        ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv1.setVisibility(View.GONE);
                        ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv2.setVisibility(View.GONE);
                    } else {
                        // Walks the labels in order. Type 5 also shows the seckill icon once and
                        // marks the bean with setSk(true). Type 0 writes slot 1, so a later type-0
                        // label overwrites an earlier one. Every non-zero type, 5 included, takes
                        // slot 2, then slot 3, and further labels are dropped. For example, types
                        // [5, 0, 3, 4] show the icon, put label one in slot 2, label two in slot 1
                        // and label three in slot 3, and drop label four.
                        for (int i = 0; i < marketingLabels.size(); i++) {
                            GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean.MarketingLabelsBean marketingLabelsBean = marketingLabels.get(i);

                            // The visibility test lets only the first type-5 label load the icon.
                            // It relies on the icon being hidden before the loop.
                            if (marketingLabelsBean.getMarketingType() == 5 && ((NormalViewHolder) baseViewHolder).itemGoodsIsSecondKill.getVisibility() == View.GONE) {
                                Glide.with(context).load(R.drawable.miaoshajioabiao).into(((NormalViewHolder) baseViewHolder).itemGoodsIsSecondKill);
                                ((NormalViewHolder) baseViewHolder).itemGoodsIsSecondKill.setVisibility(View.VISIBLE);
                                goodsInfosBean.setSk(true);
                            }


                            if (marketingLabelsBean.getMarketingType() == 0) {//营销活动标签0
                                String desc = marketingLabelsBean.getMarketingDesc();
                                ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv1.setVisibility(View.VISIBLE);
                                ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv1.setText(desc);

                            } else {//其余标签依次填入第2、3位
                                // Slot visibility serves as the filled marker, which works only
                                // because slots 2 and 3 were hidden before the loop.
                                if (((NormalViewHolder) baseViewHolder).itemGoodsActiveTv2.getVisibility() == View.GONE) {
                                    String desc = marketingLabelsBean.getMarketingDesc();
                                    ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv2.setVisibility(View.VISIBLE);
                                    ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv2.setText(desc);
                                } else {
                                    if (((NormalViewHolder) baseViewHolder).itemGoodsActiveTv3.getVisibility() == View.GONE) {
                                        String desc = marketingLabelsBean.getMarketingDesc();
                                        ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv3.setVisibility(View.VISIBLE);
                                        ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv3.setText(desc);
                                    }
                                }
                            }
                        }
                    }


                    ((NormalViewHolder) baseViewHolder).itemGoodsName.setText(goodsInfosBean.getGoodsInfoName());

                    //已经填充两个促销活动数据
                    if (((NormalViewHolder) baseViewHolder).itemGoodsActiveTv1.getVisibility() == View.VISIBLE
                            && ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv2.getVisibility() == View.VISIBLE) {
                        //设置第3位置优惠券标签不显示
                        ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv3.setVisibility(View.GONE);
                    } else {
                        // The third slot carries a coupon only when slots 1 and 2 are not both
                        // filled and no label took slot 3. For example, if the labels filled only
                        // slot 1 and one coupon exists, slot 3 shows that coupon's description.
                        if (goodsInfosBean.getCouponLabels() != null) {
                            if (goodsInfosBean.getCouponLabels().size() > 0) {
                                if (((NormalViewHolder) baseViewHolder).itemGoodsActiveTv3.getVisibility() == View.GONE) {
                                    List<GoodsListBean.EsGoodsBean.ContentBean.GoodsInfosBean.CouponsLabelsBean> couponLabels1 = goodsInfosBean.getCouponLabels();

                                    // Whatever the count, each pass writes the first coupon's
                                    // description, so the slot ends up showing coupon 0.
                                    for (int i = 0; i < goodsInfosBean.getCouponLabels().size(); i++) {

                                        ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv3.setVisibility(View.VISIBLE);
                                        ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv3.setText(goodsInfosBean.getCouponLabels().get(0).getCouponDesc());
                                    }
                                }

                            }
                        }
                    }
                }
            } else {//无商品数据
                ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv1.setVisibility(View.GONE);
                ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv2.setVisibility(View.GONE);
                ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv3.setVisibility(View.GONE);
                ((NormalViewHolder) baseViewHolder).goods_active_ll.setVisibility(View.GONE);
            }
            // Any slot whose text is empty is hidden. This covers labels or coupons with an empty
            // or null description, because TextView stores a null text as empty.
            if ("".equals(((NormalViewHolder) baseViewHolder).itemGoodsActiveTv1.getText().toString())) {
                ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv1.setVisibility(View.GONE);
            }
            if ("".equals(((NormalViewHolder) baseViewHolder).itemGoodsActiveTv2.getText().toString())) {
                ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv2.setVisibility(View.GONE);
            }
            if ("".equals(((NormalViewHolder) baseViewHolder).itemGoodsActiveTv3.getText().toString())) {
                ((NormalViewHolder) baseViewHolder).itemGoodsActiveTv3.setVisibility(View.GONE);
            }

            // Row taps open the detail page for any status except 2, which only shows a toast.
            // Unlike the cart icon, this needs neither a login nor the click listener.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (goodsInfosBean.getGoodsStatus() == 2) {//下架商品
                        T.showShort("商品已下架");
                    } else {
                        String goodsInfoId = goodsInfosBean.getGoodsInfoId();
                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("goodsId", goodsInfosBean.getGoodsId());
                        intent.putExtra("goodsInfoId", goodsInfoId);
                        context.startActivity(intent);

                    }
                }
            });
        }

    }


    /**
     * The add-to-cart handler reads this field on every tap, so a listener set after rows are
     * bound still takes effect.
     */
    public void setRecycleViewItemChlidClickListener(RecycleViewItemChlidClickListener listener) {
        this.recycleViewItemChlidClickListener = listener;
    }

    //滚动预加载接口
    public void setScrollPreLoadListener(ScrollPreLoadListener listener) {
        // Replaces any earlier preload listener, and null turns the callback off.
        this.scrollPreLoadListener = listener;
    }

    /**
     * Called from onBindViewHolder with each bound position, but only while a data list exists.
     */
    public interface ScrollPreLoadListener {
        void scrollPreLoad(int position);
    }

    /**
     * Holds the row's views, looked up by id once when the holder is created so binding avoids
     * repeated lookups. The same holder is reused for different products, which is why onBindView
     * resets its views before showing them.
     */
    static class NormalViewHolder extends BaseViewHolder {
        /* 商品图片 */
        ImageView itemGoodsImage;
        /* 商品促销Tag1 */
        TextView itemGoodsActiveTv1;
        /* 商品促销Tag2 */
        TextView itemGoodsActiveTv2;
        /* 商品促销Tag3 */
        TextView itemGoodsActiveTv3;
        /* 商品名称 */
        TextView itemGoodsName;
        /* 商品价格 */
        TextView itemGoodsFinalMoney;
        /* 加入购物车图片ShopCarImageView */
        ShopCarImageView itemGoodsAddShopcarIv;


        /**
         * Cart-count badge, hidden whenever the shown count or capped stock is 0 or less.
         */
        TextView tv_num;
        /**
         * Overlay tag for the waiting, regional-limit and off-shelf states.
         */
        TextView goods_image_status_tv;
        /**
         * Plain unit-price text, shown instead of suprice_price_cl when isSurprisePrice is not
         * "1".
         */
        TextView goods_unit_price_tv;

        /**
         * Container for the surprise-price form of the unit price, always toggled opposite to
         * goods_unit_price_tv.
         */
        LinearLayout suprice_price_cl;
        TextView suprice_price_tv;


        /**
         * VIP price row, hidden at the start of every non-inquiry bind and shown only when the VIP
         * conditions pass.
         */
        LinearLayout vip_price_cl;
        TextView vip_price_tv;

        /**
         * Parent of the promotion slots, made visible on each bind where the SKU bean is non-null.
         */
        LinearLayout goods_active_ll;
        //实体店标识
        TextView tv_store_from;

        //商品直播角标
        CardView goodsLiveCardview;
        ImageView liveRunningIv;
        ConstraintLayout goodsLiveBgCl;//角标背景
        TextView  liveRoomNumTv;
        //是否秒杀图标
        ImageView itemGoodsIsSecondKill;//商品秒杀
        //商品市场价格，划线价格显示
        DrawLineTextView itemGoodsInitMoney;

        /**
         * Wraps the struck-out market price and is visible only when theirPrice is above zero.
         */
        ConstraintLayout initPriceCl;

        /**
         * Each cast assumes the layout's view type for that id. A mismatch throws
         * ClassCastException when the holder is created, before any binding.
         */
        public NormalViewHolder(View itemView) {
            super(itemView);
            itemGoodsImage = (ImageView) itemView.findViewById(R.id.item_goods_image);
            itemGoodsIsSecondKill = (ImageView) itemView.findViewById(R.id.item_goods_is_second_kill);
            itemGoodsName = (TextView) itemView.findViewById(R.id.item_goods_name);
            itemGoodsActiveTv1 = (TextView) itemView.findViewById(R.id.item_goods_active_tv_1);
            itemGoodsActiveTv2 = (TextView) itemView.findViewById(R.id.item_goods_active_tv_2);
            itemGoodsActiveTv3 = (TextView) itemView.findViewById(R.id.item_goods_active_tv_3);
            itemGoodsFinalMoney = (TextView) itemView.findViewById(R.id.item_goods_final_money);
            itemGoodsAddShopcarIv = (ShopCarImageView) itemView.findViewById(R.id.item_goods_add_shopcar_iv);


            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            goods_image_status_tv = (TextView) itemView.findViewById(R.id.goods_image_status_tv);
            goods_unit_price_tv = (TextView) itemView.findViewById(R.id.goods_unit_price_tv);
            suprice_price_cl= (LinearLayout) itemView.findViewById(R.id.suprice_price_cl);
            suprice_price_tv= (TextView) itemView.findViewById(R.id.suprice_price_tv);

            vip_price_cl = (LinearLayout) itemView.findViewById(R.id.vip_price_cl);
            vip_price_tv = (TextView) itemView.findViewById(R.id.vip_price_tv);

            goods_active_ll = (LinearLayout) itemView.findViewById(R.id.goods_active_ll);
            tv_store_from=(TextView)itemView.findViewById(R.id.tv_store_from);

            goodsLiveCardview=(CardView)itemView.findViewById(R.id.ll_goods_live_content);
            liveRunningIv=(ImageView)itemView.findViewById(R.id.iv_live_running);
            goodsLiveBgCl=(ConstraintLayout)itemView.findViewById(R.id.goods_live_bg_cl);
            initPriceCl=(ConstraintLayout)itemView.findViewById(R.id.init_price_cl);
            itemGoodsInitMoney=(DrawLineTextView)itemView.findViewById(R.id.item_goods_init_money);
            liveRoomNumTv=(TextView)itemView.findViewById(R.id.tv_live_room_num);
        }
    }


    /**
     * Holds a single TextView found by the id textView.
     */
    static class TopTitleViewHolder extends BaseViewHolder {

        TextView textView;


        public TopTitleViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textView);

        }
    }
}
