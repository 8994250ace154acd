/*
 * Shows the marketing labels of a goods detail page, one row per label. Each row names its
 * activity type from marketingType, and two types nest a list. Type 2 shows the gift list handed
 * over by setGiftData through GIftGoodsNewAdapter, and type 4 shows the label's own coupons
 * through a horizontal GoodsCouponsAdapter. The description line comes from marketingDescList when
 * present, else from marketingDesc, keeping only text before the full-width "（". It drops the
 * "跨单品" prefix while the static GoodsDetailActivity.isPackagePayGoods flag is set.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.home.bean.GiftBean;
import com.calvelio.shop.ui.home.bean.GoodsDetailBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 商品活动列表
 */
public class GoodsActiveNewAdapter extends BaseRecyclerViewAdapter<GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean> {
    private int mode;
    /**
     * Every type-2 row shares this one gift list. setGiftData does not refresh the list, so it
     * must be called before rows bind for them to show the gifts.
     */
    private List<GiftBean.GiftListBean> giftList;

    public GoodsActiveNewAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_new_active, viewGroup, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        return baseViewHolder;
    }

    @Override
    public void onBindView(BaseViewHolder holder, GoodsDetailBean.GoodsInfosBean.MarketingLabelsBean bean, int i) {
        TextView active_type_tv = holder.getView(R.id.active_type_tv);
        TextView active_other_tv = holder.getView(R.id.active_other_tv);
        TextView active_info_tv = holder.getView(R.id.active_info_tv);
        LinearLayout image_ll = holder.getView(R.id.image_ll);
        TextView tmp_tv = holder.getView(R.id.tmp_tv);
        TextView gift_goods_tv = holder.getView(R.id.gift_goods_tv);
        View tmp_view = holder.getView(R.id.tmp_view);
        RecyclerView goods_rc = holder.getView(R.id.goods_rc);

        // The gift and coupon views start hidden on every bind; only types 2 and 4 show them.
        image_ll.setVisibility(View.VISIBLE);
        tmp_tv.setVisibility(View.GONE);
        tmp_view.setVisibility(View.GONE);
        goods_rc.setVisibility(View.GONE);
        gift_goods_tv.setVisibility(View.GONE);
        // Types 0, 1 and 7 only set the label. Any value not listed here, such as 3 or 5, is
        // labelled 秒杀.
        if (bean.getMarketingType() == 0) {
            //满减
            active_type_tv.setText("满减");
        } else if (bean.getMarketingType() == 1) {
            //满折
            active_type_tv.setText("满折");
        } else if (bean.getMarketingType() == 2) {
            active_type_tv.setText("满赠");
            // With no gift data the row still reads 满赠, but the gift section stays hidden from the
            // reset above.
            if (giftList != null && giftList.size() > 0) {
                tmp_tv.setVisibility(View.VISIBLE);
                tmp_view.setVisibility(View.VISIBLE);
                goods_rc.setVisibility(View.VISIBLE);
                gift_goods_tv.setVisibility(View.VISIBLE);

                String text = "该商品正在参与买赠活动，可获如下赠品";
                SpannableString spannableString = new SpannableString(text);
                //第一个参数是字体颜色，第二个参数是起始位置[从0开始]，第三个参数是结束位置
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#B30D19"));
                // Indices 7 to 9 (end exclusive) cover the two characters 买赠 that name the
                // activity.
                spannableString.setSpan(foregroundColorSpan, 7, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tmp_tv.setText(spannableString);

                // A new layout manager and nested adapter are created on every bind of the row.
                LinearLayoutManager linearLayoutManager_gift = new LinearLayoutManager(context);
                goods_rc.setLayoutManager(linearLayoutManager_gift);
                GIftGoodsNewAdapter gIftGoodsAdapter = new GIftGoodsNewAdapter(context);
                goods_rc.setAdapter(gIftGoodsAdapter);
                gIftGoodsAdapter.setDataList(giftList);
            }
        } else if (bean.getMarketingType() == 4) {
            //返券
            active_type_tv.setText("返券");

            tmp_tv.setVisibility(View.VISIBLE);
            tmp_view.setVisibility(View.VISIBLE);
            goods_rc.setVisibility(View.VISIBLE);
            gift_goods_tv.setVisibility(View.GONE);

            String text = "该商品正在参与返券活动，可获如下优惠券";
            SpannableString spannableString = new SpannableString(text);
            //第一个参数是字体颜色，第二个参数是起始位置[从0开始]，第三个参数是结束位置
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#B30D19"));
            // Here the same range covers 返券.
            spannableString.setSpan(foregroundColorSpan, 7, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tmp_tv.setText(spannableString);

            GoodsCouponsAdapter goodsCouponsAdapter = new GoodsCouponsAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            // Coupons scroll sideways, unlike the vertical gift list.
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            goods_rc.setLayoutManager(linearLayoutManager);
            goods_rc.setAdapter(goodsCouponsAdapter);
            goodsCouponsAdapter.setDataList(bean.getCouponLabelVOS());

        } else if (bean.getMarketingType() == 7) {
            //返鲸币
            active_type_tv.setText("返鲸币");
        } else {
            //秒杀
            active_type_tv.setText("秒杀");
        }
        // Splits on the full-width bracket: "A（B）" gives ["A", "B）"], two parts, so
        // active_other_tv is shown. Text with no bracket yields one part and hides it.
        String[] marketingDescs = bean.getMarketingDesc().split("（");
        if (marketingDescs.length > 1) {
            active_other_tv.setVisibility(View.VISIBLE);
        } else {
            active_other_tv.setVisibility(View.GONE);
        }

        List<String> marketingDescList = bean.getMarketingDescList();
        if (marketingDescList != null) {
            // Each entry contributes its text before the first "（" plus a space. For example,
            // ["满100减10（限1次）", "满200减30"] becomes "满100减10 满200减30 ", with the trailing space
            // kept.
            StringBuilder c_msg = new StringBuilder("");
            for (int j = 0; j < marketingDescList.size(); j++) {
                String m_msg = marketingDescList.get(j);
                String[] m_messages = m_msg.split("（");
                if (m_messages.length > 0) {
                    c_msg.append(m_messages[0]).append(" ");
                }
            }
            if (GoodsDetailActivity.isPackagePayGoods) {
                // Only a leading 跨单品 triggers the removal, but replace drops every occurrence in
                // the joined text.
                if (c_msg.toString().startsWith("跨单品")) {
                    active_info_tv.setText(c_msg.toString().replace("跨单品", ""));
                } else {
                    active_info_tv.setText(c_msg.toString());
                }
            } else {
                active_info_tv.setText(c_msg.toString());
            }
        } else {
            // Without a list, the first bracket part of marketingDesc is used, with the same
            // prefix rule.
            if (GoodsDetailActivity.isPackagePayGoods && marketingDescs[0].startsWith("跨单品")) {
                marketingDescs[0] = marketingDescs[0].replace("跨单品", "");
            }
            active_info_tv.setText(marketingDescs[0]);

        }

    }


    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setGiftData(List<GiftBean.GiftListBean> giftList) {
        this.giftList = giftList;
    }
}
