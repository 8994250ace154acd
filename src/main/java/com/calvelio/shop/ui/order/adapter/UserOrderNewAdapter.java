/*
 * Binds a list of order summaries to RecyclerView rows: each row shows the store name, a
 * horizontal strip of product and gift images, a status label with action buttons, and either an
 * order total or a subtotal. onBindViewHolder resets the row's buttons, then fills images and
 * button tags. It then calls checkStatu, which picks texts, colours and buttons from the trade
 * state, may clear the bean's sortFlag and may start a payment countdown. The price block and
 * background switch run after it and read that flag. Timers started for unpaid orders are kept in
 * countDownMap so cancelAllTimers can stop them together. Button taps go to
 * OnItemHandClickListener, while row and image taps open OrderDetailActivity.
 */
package com.calvelio.shop.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.order.Activity.LogisticTravelActivity;
import com.calvelio.shop.ui.order.Activity.OrderDetailActivity;
import com.calvelio.shop.ui.order.Bean.LogisticTravelBean;
import com.calvelio.shop.ui.order.Bean.LogisticTravelData;
import com.calvelio.shop.ui.order.Bean.OrderDetailBean;
import com.calvelio.shop.ui.order.Bean.UserOrderDataBean;
import com.calvelio.shop.ui.order.dialog.CheckOrderDialog;
import com.calvelio.shop.ui.order.dialog.DeleteOrderSimpleDialog;
import com.calvelio.shop.util.CountDownTimerUtils;
import com.calvelio.shop.util.DateDiffUtil;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows that share a merged order are styled as a stack by sortFlag: 1 is the top card, 2 a middle
 * card and 3 the bottom card; 0 or any other value is a standalone card.
 */
public class UserOrderNewAdapter extends RecyclerView.Adapter<UserOrderNewAdapter.ViewHolder> {

    private Context context;
    /**
     * Pixel width left for the image strip; 0 means not yet measured, and it is filled on the
     * first bind from the screen width.
     */
    private int rvGoodsImagesWidth = 0;
    /**
     * Width in pixels of one product image in the strip, converted from 82dp once in the
     * constructor.
     */
    private int itemImageWidth = 0;
    /**
     * Internal copy of the rows; setDataList replaces its contents rather than the reference, so
     * getDataList callers keep seeing the live list.
     */
    private List<UserOrderDataBean.ContentBean> dataList = new ArrayList<>();
    private String orderType;
    /**
     * Payment countdowns keyed by the hashCode of the countdown TextView; a recycled holder reuses
     * its TextView, so a new timer replaces the old entry under the same key.
     */
    private SparseArray<CountDownTimerUtils> countDownMap;
    private OnItemHandClickListener itemHandClickListener;

    /**
     * Cancels every stored countdown, for example when the hosting screen goes away; entries stay
     * in the map, so calling it twice only cancels again.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimerUtils timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * The context is also used to start activities and show dialogs, and onBindViewHolder casts it
     * to Activity to read the screen width, so it must be an Activity.
     */
    public UserOrderNewAdapter(Context ctx) {
        this.context = ctx;
        countDownMap = new SparseArray();
        itemImageWidth = ScreenUtils.dip2px(context, 82);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Guards against a bind request for a position past the current list, which would
        // otherwise throw from dataList.get.
        if (position >= dataList.size()) {
            return;
        }
        final UserOrderDataBean.ContentBean contentBean = dataList.get(position);
        // A fresh image adapter and horizontal layout manager are created on every bind, so the
        // nested strip never shows images left over from a recycled row.
        UserOrderGoodsImageAdapter adapter = new UserOrderGoodsImageAdapter(context);
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.orderGoodsImageRc.setLayoutManager(manager);
        holder.orderGoodsImageRc.setAdapter(adapter);
        // Measured lazily because it needs the Activity; for example a 1080px-wide screen at
        // density 3 gives 1080 - 456 = 624px.
        if (rvGoodsImagesWidth <= 0) {
            rvGoodsImagesWidth = ScreenUtils.getScreenWidth((Activity) context) - ScreenUtils.dip2px(context, 152);
        }
        holder.shopsNameTv.setText(contentBean.getSupplier().getStoreName());
        // Default visibilities restored on every bind, because recycled holders keep whatever the
        // previous order set; checkStatu and the sortFlag switch below then override them.
        holder.orderMoney.setVisibility(View.VISIBLE);
        holder.aginPayOrder.setVisibility(View.VISIBLE);
        holder.button2.setVisibility(View.GONE);
        holder.button3.setVisibility(View.VISIBLE);
        holder.button4.setVisibility(View.GONE);

        List<List<Object>> listImageData = new ArrayList<>();
        //商品去重
        List<String> skuIds = new ArrayList<>();
        int goodsCount = 0;
        // Trade items are deduplicated by skuId so two lines of the same SKU show one image. For
        // example, items with skuIds A, A and B plus one gift give goodsCount 3. Each image entry
        // is a two-element list of picture and the order's presell flag.
        for (UserOrderDataBean.ContentBean.TradeItemsBean item : contentBean.getTradeItems()) {
            if (!skuIds.contains(item.getSkuId())) {
                skuIds.add(item.getSkuId());
                List<Object> listImage = new ArrayList<>();
                listImage.add(item.getPic());
                listImage.add(contentBean.isPresellFlag());
                listImageData.add(listImage);
                goodsCount++;
            }
        }
        List<OrderDetailBean.GiftsBean> gifts = contentBean.getGifts();

        // Gifts are not deduplicated; every gift adds an image and counts toward goodsCount.
        if (gifts != null) {
            for (OrderDetailBean.GiftsBean gift : gifts) {
                List<Object> listImage = new ArrayList<>();
                listImage.add(gift.getPic());
                listImage.add(contentBean.isPresellFlag());
                listImageData.add(listImage);
                goodsCount++;
            }
        }


        holder.orderGoodsCount.setText("共" + goodsCount + "种商品");
        adapter.setDataList(listImageData);
        adapter.setOnRvItemLister(new BaseRecyclerViewAdapter.OnRvItemLister() {
            @Override
            public void setOnRvItem(View view, Object item, int position) {
                openDetail(contentBean);
            }
        });
        adapter.setOnItemHandListener(new UserOrderGoodsImageAdapter.OnItemHandListener() {
            @Override
            public void onLongClick(final int itemPosition) {
            }
        });

        // The clickable overlay above the strip is shown only when all images fit. With 246px
        // images and a 624px strip, 3 images need 738px and hide the overlay, so the strip can
        // scroll; 2 images need 492px and keep it.
        if (goodsCount * itemImageWidth > rvGoodsImagesWidth) {
            holder.view_rv_top.setVisibility(View.GONE);
        } else {
            holder.view_rv_top.setVisibility(View.VISIBLE);
        }
        holder.view_rv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openDetail(contentBean);

            }
        });
        // Tapping the row or the overlay opens the detail screen; the long-click handlers return
        // true so they consume the press and no click follows it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openDetail(contentBean);

            }
        });
        holder.view_rv_top.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                return true;
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });

        holder.shopsNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });


        // Tags have the form id#flag#storeId#shopName, where flag is 0 when the order has no
        // evaluations and 1 otherwise, e.g. "O1#0#S9#MyShop"; the listener side reads them from
        // the tapped view.
        if (contentBean.getOrderEvaluateCount() == 0) {//未评价
            holder.button4.setTag(contentBean.getId() + "#" + 0 + "#" + contentBean.getStoreId() + "#" + contentBean.getShopName());

            holder.button3.setTag(contentBean.getId() + "#" + 0 + "#" + contentBean.getStoreId() + "#" + contentBean.getShopName());
        } else {//已评价
            holder.button4.setTag(contentBean.getId() + "#" + 1 + "#" + contentBean.getStoreId() + "#" + contentBean.getShopName());

            holder.button3.setTag(contentBean.getId() + "#" + 1 + "#" + contentBean.getStoreId() + "#" + contentBean.getShopName());
        }


        // Must run before the price and layout code below, because it can reset sortFlag to 0 for
        // voided, delivered, received and completed orders, which turns a merged card back into a
        // standalone one.
        checkStatu(contentBean, holder.orderStatusTv
                , holder.aginPayOrder, holder.button2
                , holder.button3, holder.button4
                , holder.payCountDown, holder.layoutLogistic, holder.imgLogisticStatus
                , holder.tvLogisticStatus, holder.tvLogisticInfo, holder.vw, holder);

        // When the order is split into exactly two tids, the card with sortFlag 2 is really the
        // last one, so it is promoted to 3 for the bottom-rounded style and the two-line price.
        // The bean itself is changed, so later binds see 3.
        if (contentBean.getSortFlag() > 0 && contentBean.getTids() != null
                && contentBean.getSortFlag() == contentBean.getTids().length
                && contentBean.getTids().length == 2) {
            contentBean.setSortFlag(3);
        }
        // A standalone card shows only the total, with the amount rounded half-up to two decimals,
        // e.g. 12.345 becomes 12.35.
        if (contentBean.getSortFlag() == 0) {
            String tradePrice;
            if (contentBean.getTradePrice() != null && contentBean.getTradePrice().getTotalPrice() != null) {
                tradePrice = "合计：¥" + contentBean.getTradePrice().getTotalPrice().setScale(2, RoundingMode.HALF_UP);
            } else {
                tradePrice = "合计：¥0.00";
            }
            SpannableString spannableString = new SpannableString(tradePrice);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#CC000000"));
            // Span 0 to 3 covers the three-character label before the currency sign, so only the
            // label gets the dark colour and the amount keeps the view's own colour.
            spannableString.setSpan(colorSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            holder.orderMoney.setText(spannableString);
            holder.smallMoney.setVisibility(View.GONE);
        } else if (contentBean.getSortFlag() == 3) {
            holder.smallMoney.setVisibility(View.VISIBLE);
            String tradePrice;
            if (contentBean.getTradePrice() != null && contentBean.getTradePrice().getTotalPrice() != null) {
                tradePrice = "小计：¥" + contentBean.getTradePrice().getTotalPrice().setScale(2, RoundingMode.HALF_UP);
            } else {
                tradePrice = "小计：¥0.00";
            }
            holder.smallMoney.setText(tradePrice);
            if (contentBean.getAllOrderPrice() != null) {
                String allOrderPriceText = "合计：¥" + contentBean.getAllOrderPrice().setScale(2, RoundingMode.HALF_UP);
                SpannableString spannableString = new SpannableString(allOrderPriceText);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#CC000000"));
                spannableString.setSpan(colorSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.orderMoney.setText(spannableString);

            } else {
                String allOrderPriceText = "合计：¥ 0.00";
                SpannableString spannableString = new SpannableString(allOrderPriceText);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#CC000000"));
                spannableString.setSpan(colorSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.orderMoney.setText(spannableString);

            }
        } else {
            // Top and middle cards of a merged order show only their subtotal; the total is left
            // to the bottom card.
            holder.orderMoney.setVisibility(View.GONE);
            holder.smallMoney.setVisibility(View.VISIBLE);

            String tradePrice;
            if (contentBean.getTradePrice() != null && contentBean.getTradePrice().getTotalPrice() != null) {
                tradePrice = "小计：¥" + contentBean.getTradePrice().getTotalPrice().setScale(2, RoundingMode.HALF_UP);
            } else {
                tradePrice = "小计：¥0.00";
            }
            holder.smallMoney.setText(tradePrice);
        }

        // Runs after checkStatu, so this flag can show button4 even when the status branch hid it.
        if (contentBean.isShowUploadCcbPayImage()) {
            holder.button4.setVisibility(View.VISIBLE);
        }
        // One layout-params object is built per bind and margins depend on the card's place in the
        // stack; 10dp margins are converted to pixels once as m.
        LinearLayout.LayoutParams cl = new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        int m = (int) UIUtil.dp2px(context, 10);
        switch (contentBean.getSortFlag()) {
            // The top card of a merged order has rounded top corners and a top margin. It hides
            // the pay and action buttons and the countdown, which the bottom card carries instead,
            // and shows the divider to the next card.
            case 1://主订单
                holder.contentCl.setBackgroundResource(R.drawable.shape_bg_white_radius_top_8);
                cl.setMargins(m, m, m, 0);
                holder.contentCl.setLayoutParams(cl);
                holder.aginPayOrder.setVisibility(View.GONE);
                holder.button2.setVisibility(View.GONE);
                holder.button3.setVisibility(View.GONE);
                holder.payCountDown.setVisibility(View.GONE);
                holder.wait_pay_status_waring_tv.setVisibility(View.GONE);
                holder.line_view.setVisibility(View.VISIBLE);
                break;
            case 2://中间
                holder.contentCl.setBackgroundResource(R.drawable.shape_bg_0_white);
                cl.setMargins(m, 0, m, 0);
                holder.contentCl.setLayoutParams(cl);
                //中间按钮不显示
                holder.aginPayOrder.setVisibility(View.GONE);
                holder.button2.setVisibility(View.GONE);
                holder.button3.setVisibility(View.GONE);
                holder.payCountDown.setVisibility(View.GONE);
                holder.wait_pay_status_waring_tv.setVisibility(View.GONE);
                holder.line_view.setVisibility(View.VISIBLE);
                break;
            // The bottom card keeps the buttons checkStatu chose and drops the divider, since no
            // card follows it.
            case 3:
                holder.contentCl.setBackgroundResource(R.drawable.shape_bg_white_radius_bottom_8);
                cl.setMargins(m, 0, m, 0);
                holder.contentCl.setLayoutParams(cl);
                holder.line_view.setVisibility(View.GONE);
                break;
            // Standalone cards get full rounding and a top margin. This branch sets no params
            // itself; the assignment after the switch applies them.
            default:
                holder.contentCl.setBackgroundResource(R.drawable.shape_bg_white_radius_8);
                cl.setMargins(m, m, m, 0);
                holder.line_view.setVisibility(View.GONE);
        }

        // Applied for every case, so standalone cards receive their margins too.
        holder.contentCl.setLayoutParams(cl);
        // All four button listeners forward the tapped view, bean and bound position to the
        // listener, which must be set through setItemHandClickListener before any button is
        // tapped. The listener tells the buttons apart by the view.
        holder.aginPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemHandClickListener.childClick(v, contentBean, position);
            }
        });

        holder.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemHandClickListener.childClick(v, contentBean, position);
            }
        });
        holder.button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemHandClickListener.childClick(v, contentBean, position);
            }
        });
        holder.aginPayOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemHandClickListener.childClick(v, contentBean, position);
            }
        });

        holder.button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemHandClickListener.childClick(v, contentBean, position);
            }
        });


    }


    /**
     * Asks for confirmation in a dialog and, on confirm, passes the order and position to the
     * listener's deleteOrder; nothing happens for an order without a trade state.
     */
    private void deleteOrderById(final UserOrderDataBean.ContentBean item, final int pos) {
        if (item.getTradeState() != null) {
            DeleteOrderSimpleDialog dialog = new DeleteOrderSimpleDialog(context);
            dialog.setOnCollectDeleteListener(new DeleteOrderSimpleDialog.OnDeleteListener() {
                @Override
                public void onDelete() {
                    if (itemHandClickListener != null) {
                        itemHandClickListener.deleteOrder(item, pos);
                    }
                }
            });
            dialog.show();
        }

    }

    /**
     * Builds the detail intent with the order id, the item pictures and the whole bean as a
     * Serializable under "PARAM_ORDER", so the bean and its contents must be serializable.
     */
    private void openDetail(UserOrderDataBean.ContentBean contentBean) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("tid", contentBean.getId());
        //订单状态
        intent.putExtra("orderStatus", contentBean.getId());
        intent.putExtra("iamgeList", (Serializable) contentBean.getTradeItemPic());
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAM_ORDER", contentBean);
        intent.putExtras(bundle);
        // Only merged orders also carry "mergeFlag" and the tids joined by commas; for tids
        // {"T1","T2"} the extra is "T1,T2", with no trailing comma.
        if (contentBean.isMergFlag()) {
            intent.putExtra("mergeFlag", true);
            StringBuilder tidsStr = new StringBuilder();
            for (int i = 0; i < contentBean.getTids().length; i++) {
                tidsStr.append(contentBean.getTids()[i]);
                if (i != contentBean.getTids().length - 1) {
                    tidsStr.append(",");
                }

            }
            intent.putExtra("tids", tidsStr.toString());
        }
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter until
     * it is set again; a null argument throws from addAll.
     */
    public void setDataList(List<UserOrderDataBean.ContentBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so changes made through it are seen on the next bind
     * without notifying the adapter.
     */
    public List<UserOrderDataBean.ContentBean> getDataList() {
        return dataList;
    }


    /**
     * Caches the row's views once per holder so binds do not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout contentCl;
        public TextView smallMoney;
        public TextView shopsNameTv;
        public TextView orderStatusTv;
        public RecyclerView orderGoodsImageRc;
        public TextView orderGoodsCount;
        public TextView aginPayOrder;
        public TextView button2;
        public TextView orderMoney;
        public TextView button3;

        public View view_rv_top;
        public ImageView isSlefShops;
        public TextView wait_pay_status_waring_tv;

        /**
         * The holder's current payment countdown; it survives recycling, so checkStatu finishes it
         * before starting another for the new order.
         */
        public CountDownTimerUtils countDownTimerUtils;
        public TextView payCountDown;
        public View line_view;
        public LinearLayout layoutLogistic;
        public ImageView imgLogisticStatus;
        public TextView tvLogisticStatus;
        public TextView tvLogisticInfo;
        public TextView button4;
        public View vw;


        public ViewHolder(View itemView) {
            super(itemView);
            vw = itemView.findViewById(R.id.vw);
            contentCl = itemView.findViewById(R.id.content_cl);
            line_view = itemView.findViewById(R.id.line_view);
            smallMoney = itemView.findViewById(R.id.small_money);
            isSlefShops = itemView.findViewById(R.id.tv_slef_shop_tag);
            shopsNameTv = itemView.findViewById(R.id.shops_name_tv);
            orderStatusTv = itemView.findViewById(R.id.order_status_tv);
            orderGoodsImageRc = itemView.findViewById(R.id.order_goods_image_rc);
            orderGoodsCount = itemView.findViewById(R.id.order_goods_count);
            aginPayOrder = itemView.findViewById(R.id.agin_pay_order);
            button2 = itemView.findViewById(R.id.button_2);
            button3 = itemView.findViewById(R.id.button_3);
            orderMoney = itemView.findViewById(R.id.order_money);
            payCountDown = itemView.findViewById(R.id.pay_count_down);
            wait_pay_status_waring_tv = itemView.findViewById(R.id.wait_pay_status_waring_tv);
            layoutLogistic = itemView.findViewById(R.id.layout_logistic);
            imgLogisticStatus = itemView.findViewById(R.id.img_logistic_status);
            tvLogisticStatus = itemView.findViewById(R.id.tv_logistic_status);
            tvLogisticInfo = itemView.findViewById(R.id.tv_logistic_info);
            button4 = itemView.findViewById(R.id.button_4);
            view_rv_top = itemView.findViewById(R.id.view_rv_top);

        }
    }


    /**
     * @param isShow          是否显示物流状态栏
     * @param orderLogisStage 订单物流状态 0：待发货，1：待收货
     * @param userOrderBean   订单相关数据实体
     * @param linearLayout    物流状态栏
     * @param statusImg       物流状态图标
     * @param logTitle        物流标题
     * @param logContent      物流内容
     */
    private void handleLogistic(boolean isShow, int orderLogisStage, UserOrderDataBean.ContentBean userOrderBean,
                                LinearLayout linearLayout, ImageView statusImg, TextView logTitle, TextView logContent) {
        // For stages 0 (awaiting shipment) and 1 (awaiting receipt), fills the logistics bar's
        // icon, title and message and attaches a click handler. Otherwise the bar is hidden.
        if (isShow) {
            linearLayout.setVisibility(View.GONE);
            // For stage 1 the raw logistics JSON wraps a second JSON string, logisticsData. The
            // outer parse is caught, so bad JSON leaves logisticsData null and takes the hide
            // branch. The inner array parse is not caught, so malformed inner JSON throws.
            String logistics = userOrderBean.getLogistics();
            statusImg.setImageResource(R.drawable.icon_order_logistic_wait);
            if (orderLogisStage == 0) {//待发货
                logTitle.setText("订单物流：");
                logContent.setText("您的订单已付款，等待商家发货...");
            } else if (orderLogisStage == 1) {//待收货
                logTitle.setText("订单物流：");
                // Deliver way 6 is self-pickup, so the default message says the parcel waits for
                // the customer instead of a carrier.
                if (userOrderBean.getDeliverWay() == 6) {
                    logContent.setText("仓库已打包出库，等待用户自提...");
                } else {
                    logContent.setText("仓库已打包出库，等待物流揽收");
                }
                if (logistics != null) {
                    //添加物流数据 LogisticsData
                    String logisticsData = null;
                    try {
                        LogisticTravelBean logisticTravelBean = new Gson().fromJson(logistics, LogisticTravelBean.class);
                        logisticsData = logisticTravelBean.getLogisticsData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(logisticsData)) {
                        List<LogisticTravelData> list = new Gson().fromJson(logisticsData, new TypeToken<ArrayList<LogisticTravelData>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            // Only the first entry of the tracking list is shown, with its memo
                            // replacing the default message; an empty list keeps the default text.
                            LogisticTravelData data = list.get(0);
                            if (data != null && data.getMemo() != null) {
                                logContent.setText(data.getMemo());
                            } else {
                                logContent.setText("仓库已打包出库，等待物流揽收");
                            }
                        }
                    } else {
                        linearLayout.setVisibility(View.GONE);
                    }
                }

            }


            // Tapping the bar does nothing without a supplier. Self-pickup orders open a pickup
            // dialog only when network data exists; other orders open the travel screen with the
            // bean under "PARAM_ORDER".
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userOrderBean.getSupplier() != null) {
                        if (userOrderBean.getDeliverWay() == 6) {//自提
                            CheckOrderDialog checkOrderDialog = new CheckOrderDialog(context);
                            checkOrderDialog.setType(userOrderBean.getDeliverWay());
                            if (userOrderBean.getNetWorkVO() != null) {
                                checkOrderDialog.setPickData(userOrderBean.getNetWorkVO().getNetworkAddress(), userOrderBean.getNetWorkVO().getPickNote());
                                new XPopup.Builder(context).asCustom(checkOrderDialog).show();
                            }
                        } else {
                            Intent intent = new Intent(context, LogisticTravelActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("PARAM_ORDER", userOrderBean);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }

                    }
                }
            });
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the trade state to the status text, colours and buttons. The first matching test wins:
     * flowState VOID, then payState NOT_PAID, then payState UNCONFIRMED, then flowState INIT,
     * AUDIT, DELIVERED, CONFIRMED and COMPLETED. A state matching none of them keeps the defaults
     * set in onBindViewHolder.
     */
    private void checkStatu(UserOrderDataBean.ContentBean userOrder, TextView statusTv, TextView bt1, TextView bt2, TextView bt3, TextView bt4,
                            TextView timing, LinearLayout layoutLogistic, ImageView statusImg, TextView logTitle, TextView logContent, View vw_h, ViewHolder holder) {
        // The trade state is dereferenced without a check, so every bound order must have one.
        UserOrderDataBean.ContentBean.TradeStateBean tradeState = userOrder.getTradeState();
        String payState = tradeState.getPayState();
        tradeState.getDeliverStatus();
        String flowState = tradeState.getFlowState();
        // waitTransport is reset on every call and set true again only in the AUDIT branch, so the
        // flag always matches the latest bind.
        userOrder.setWaitTransport(false);
        int isSlef = userOrder.getDeliverWay();
        holder.wait_pay_status_waring_tv.setVisibility(View.GONE);
//已作废
        if ("VOID".equals(flowState)) {

            // A voided order is checked before payment state, so it reads as voided even if it was
            // never paid, and it drops out of any merged stack.
            handleLogistic(false, -1, userOrder, layoutLogistic, statusImg, logTitle, logContent);
            statusTv.setText("已作废");
            vw_h.setBackgroundResource(R.drawable.background_daiyizuofei);

            statusTv.setTextColor(context.getResources().getColor(R.color.black_35));

            bt2.setVisibility(View.GONE);
            bt3.setVisibility(View.GONE);

            timing.setVisibility(View.GONE);
            cleanSortFlag(userOrder);
        } else if ("NOT_PAID".equals(payState)) {//未付款状态
            handleLogistic(false, -1, userOrder, layoutLogistic, statusImg, logTitle, logContent);
            // An unpaid order is split by audit state. Unaudited orders only show the status;
            // audited ones show the pay button and, if a timeout is set, a countdown. Any other
            // audit state changes only the logistics bar.
            if ("NON_CHECKED".equals(tradeState.getAuditState())) {//待审核

                statusTv.setText("待审核");
                vw_h.setBackgroundResource(R.drawable.background_daiyizuofei);

                statusTv.setTextColor(context.getResources().getColor(R.color.app_color_yellow));
                timing.setVisibility(View.GONE);

                bt2.setVisibility(View.GONE);
                bt3.setVisibility(View.GONE);
                bt1.setVisibility(View.VISIBLE);
            } else if ("CHECKED".equals(tradeState.getAuditState())) {//已审核
                statusTv.setText("待付款");
                vw_h.setBackgroundResource(R.drawable.background_ffffff_feebed);

                statusTv.setTextColor(context.getResources().getColor(R.color.app_color_yellow));

                bt2.setVisibility(View.GONE);
                holder.wait_pay_status_waring_tv.setVisibility(View.GONE);
                bt2.setText("取消订单");
                bt3.setVisibility(View.VISIBLE);
                bt3.setText("去支付");
                bt1.setVisibility(View.VISIBLE);

                // Calling onFinish on the old timer hides the countdown view and cancels that
                // timer, so a recycled row never has two timers writing to the same TextView.
                if (holder.countDownTimerUtils != null) {
                    holder.countDownTimerUtils.onFinish();
                }
                // The timeout must look like yyyy-MM-dd HH:mm:ss.SSS; a parse failure is printed
                // and no countdown starts.
                String orderTimeOut = userOrder.getOrderTimeOut();
                if (orderTimeOut != null && !"".equals(orderTimeOut)) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

                    Date date;
                    try {
                        date = dateFormat.parse(orderTimeOut);

                        long ml = date.getTime();
                        long now = System.currentTimeMillis();
                        // Counts down from the remaining milliseconds in 1-second ticks; a timeout
                        // 90 seconds ahead starts at 90000 ms. A timeout already past hides the
                        // view and stops any timer.
                        if (ml > now) {
                            timing.setVisibility(View.VISIBLE);

                            holder.countDownTimerUtils = new CountDownTimerUtils(ml - now, 1000);
                            holder.countDownTimerUtils.setMyCountDownTimerUtils(new CountDownTimerUtils.MyCountDownTimerUtils() {
                                @Override
                                public void onChange(long time) {
                                    // The remaining time is passed in whole seconds, and span 0 to
                                    // 6 darkens only the six-character label before it.
                                    String str = "支付倒计时：" + DateDiffUtil.praseFromLong2DHMSString2(time / 1000);
                                    SpannableString spannableString = new SpannableString(str);

                                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#CC000000"));
                                    spannableString.setSpan(colorSpan, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                    timing.setText(spannableString);
                                }

                                @Override
                                public void onFinish() {
                                    // When time runs out the countdown view is hidden and the
                                    // timer cancelled.
                                    holder.payCountDown.setVisibility(View.GONE);
                                    holder.countDownTimerUtils.cancel();
                                }
                            });
                            holder.countDownTimerUtils.start();
                            // Registered so cancelAllTimers can reach it.
                            countDownMap.put(timing.hashCode(), holder.countDownTimerUtils);
                        } else {
                            timing.setVisibility(View.GONE);
                            if (holder.countDownTimerUtils != null) {
                                holder.countDownTimerUtils.cancel();
                            }
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
        } else if ("UNCONFIRMED".equals(payState)) {//待确认
            handleLogistic(false, -1, userOrder, layoutLogistic, statusImg, logTitle, logContent);
            statusTv.setText("待审核");
            vw_h.setBackgroundResource(R.drawable.background_ffffff_feebed);

            statusTv.setTextColor(context.getResources().getColor(R.color.app_color_yellow));
            timing.setVisibility(View.GONE);

            bt2.setVisibility(View.GONE);
            bt3.setVisibility(View.GONE);
            bt1.setVisibility(View.VISIBLE);
        } else if ("INIT".equals(flowState)) {//待审核
            handleLogistic(false, -1, userOrder, layoutLogistic, statusImg, logTitle, logContent);
            statusTv.setText("待审核");
            vw_h.setBackgroundResource(R.drawable.background_ffffff_feebed);

            statusTv.setTextColor(context.getResources().getColor(R.color.app_color_yellow));
            timing.setVisibility(View.GONE);

            bt2.setVisibility(View.GONE);
            bt3.setVisibility(View.GONE);
            bt1.setVisibility(View.VISIBLE);

        } else if ("AUDIT".equals(flowState)) {//待发货
            // Awaiting shipment shows the logistics bar at stage 0 and marks the bean as waiting
            // for transport. The evaluation label is still chosen from the evaluate count, while
            // bt3 stays hidden.
            handleLogistic(true, 0, userOrder, layoutLogistic, statusImg, logTitle, logContent);
            statusTv.setText("待发货");
            vw_h.setBackgroundResource(R.drawable.background_order_daifahuo);
            statusTv.setTextColor(context.getResources().getColor(R.color.app_color_de7c0b));
            timing.setVisibility(View.GONE);
            bt3.setVisibility(View.GONE);
            bt1.setVisibility(View.VISIBLE);
            userOrder.setWaitTransport(true);
            bt2.setVisibility(View.GONE);
            if (userOrder.isOrderCanEvaluate()) {
                bt3.setVisibility(View.GONE);
                if (userOrder.getOrderEvaluateCount() == 0) {
                    bt3.setText("顾客评价");
                } else {
                    bt3.setText("修改评价");
                }
            }
        } else if ("DELIVERED".equals(flowState)) {//待收货
            // Awaiting receipt shows the logistics bar at stage 1 and a confirm-receipt button on
            // bt2. It also drops the order out of a merged stack.
            handleLogistic(true, 1, userOrder, layoutLogistic, statusImg, logTitle, logContent);
            statusTv.setText("待收货");
            vw_h.setBackgroundResource(R.drawable.background_order_daifahuo);
            statusTv.setTextColor(context.getResources().getColor(R.color.app_color_de7c0b));
            timing.setVisibility(View.GONE);
            bt2.setVisibility(View.VISIBLE);
            bt1.setVisibility(View.VISIBLE);

            bt2.setText("确认收货");
            cleanSortFlag(userOrder);

            if (userOrder.isOrderCanEvaluate()) {
                bt3.setVisibility(View.GONE);
                if (userOrder.getOrderEvaluateCount() == 0) {
                    bt3.setText("顾客评价");
                } else {
                    bt3.setText("修改评价");
                }
            } else {
                bt3.setVisibility(View.GONE);
            }
        } else if ("CONFIRMED".equals(flowState)) {//已收货
            // Received orders label bt3 by deliver way: pickup info for way 6, tracking otherwise.
            // bt1 becomes a reorder button.
            handleLogistic(false, -1, userOrder, layoutLogistic, statusImg, logTitle, logContent);
            statusTv.setText("已收货");
            vw_h.setBackgroundResource(R.drawable.background_order_yishouhuo);
            statusTv.setTextColor(context.getResources().getColor(R.color.app_color_02b282));
            timing.setVisibility(View.GONE);
            bt2.setVisibility(View.GONE);
            bt3.setVisibility(View.VISIBLE);

            if (isSlef == 6) {//自提
                bt3.setText("自提信息");
            } else {
                bt3.setText("查看物流");
            }
            bt1.setVisibility(View.VISIBLE);

            bt1.setText("再来一单");

            cleanSortFlag(userOrder);
            if (userOrder.isOrderCanEvaluate()) {
                bt4.setVisibility(View.GONE);
                if (userOrder.getOrderEvaluateCount() == 0) {
                    bt4.setText("顾客评价");
                } else {
                    bt4.setText("修改评价");
                }
            } else {
                bt4.setVisibility(View.GONE);
            }

        } else if ("COMPLETED".equals(flowState)) {//已完成

            // Completed orders mirror the received case: bt2 is hidden whatever the activity type,
            // bt3 depends on deliver way, and bt1 offers reorder.
            handleLogistic(false, -1, userOrder, layoutLogistic, statusImg, logTitle, logContent);
            statusTv.setText("已完成");
            vw_h.setBackgroundResource(R.drawable.background_order_yishouhuo);
            statusTv.setTextColor(context.getResources().getColor(R.color.app_color_02b282));
            timing.setVisibility(View.GONE);

            if ("1".equals(userOrder.getActivityType())) {
                bt2.setVisibility(View.GONE);
            } else {
                bt2.setVisibility(View.GONE);
            }

            bt3.setVisibility(View.VISIBLE);
            if (isSlef == 6) {//自提
                bt3.setText("自提信息");
            } else {
                bt3.setText("查看物流");
            }

            if (userOrder.isOrderCanEvaluate()) {
                bt4.setVisibility(View.GONE);
                if (userOrder.getOrderEvaluateCount() == 0) {
                    bt4.setText("顾客评价");
                } else {
                    bt4.setText("修改评价");
                }
            }
            bt1.setVisibility(View.VISIBLE);
            bt1.setText("再来一单");
            cleanSortFlag(userOrder);
        }


    }

    /**
     * Setting sortFlag to 0 turns the order into a standalone card for the price and background
     * code that runs after checkStatu.
     */
    private void cleanSortFlag(UserOrderDataBean.ContentBean userOrder) {
        userOrder.setSortFlag(0);
    }


    /**
     * Callbacks to the hosting screen: deleteOrder after a confirmed delete, childClick for any of
     * the row's action buttons.
     */
    public interface OnItemHandClickListener {


        void deleteOrder(UserOrderDataBean.ContentBean contentBean, int position);

        void childClick(View v, UserOrderDataBean.ContentBean contentBean, int position);
    }


    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setItemHandClickListener(OnItemHandClickListener itemHandClickListener) {
        this.itemHandClickListener = itemHandClickListener;
    }
}
