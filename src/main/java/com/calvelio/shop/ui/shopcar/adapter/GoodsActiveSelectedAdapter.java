/*
 * Lists the marketing activities that one goods item can join and marks the chosen one with a
 * checked icon. For each row it builds a text summary of the tiers, keyed on marketing type (0
 * reduction, 1 discount, 2 gift) and sub type. Tapping a row posts a GoodsChangeActiveEvent on the
 * default EventBus, built from goodsInfoId and the row's marketing id. The tap then makes that row
 * the only selected entry and redraws the whole list. goodsInfoId comes from setGoodsInfoID and is
 * read when the tap happens, so it must be set before the user taps.
 */
package com.calvelio.shop.ui.shopcar.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.shopcar.bean.ShopcarDataBean;
import com.calvelio.shop.ui.shopcar.event.GoodsChangeActiveEvent;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;

public class GoodsActiveSelectedAdapter extends BaseRecyclerViewAdapter<ShopcarDataBean.StoreMarketingMapBean> {
    /**
     * One goods id is shared by every row, and it is read when a row is clicked, not when the row
     * is bound.
     */
    private String goodsInfoId;

    public GoodsActiveSelectedAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_active_selected, parent, false));
    }

    @Override
    public void onBindView(BaseViewHolder holder, ShopcarDataBean.StoreMarketingMapBean storeMarketingMapBean, int position) {
        ImageView cbItem = holder.getView(R.id.cb_item);
        TextView tvItemName = holder.getView(R.id.item_name);
        TextView tvItemInfo = holder.getView(R.id.item_info);

        // The checked or unchecked icon follows each bean's isGoodsSelectedActive flag, which the
        // click handler rewrites for every row.
        if (storeMarketingMapBean.isGoodsSelectedActive()) {
            Glide.with(context).load(R.drawable.xuanzhong).into(cbItem);
        } else {
            Glide.with(context).load(R.drawable.weixuanzhong).into(cbItem);
        }
        // Collects the summary text. It stays empty when the marketing type or sub type matches no
        // branch below, so that row shows blank info.
        StringBuilder info = new StringBuilder();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted first. The selection flags are updated afterwards, inside
                // the same click.
                EventBus.getDefault().post(new GoodsChangeActiveEvent(goodsInfoId, storeMarketingMapBean.getMarketingId(), true));
                // Keeps a single selection: only the position captured at bind time becomes true
                // and every other item is cleared. notifyDataSetChanged then rebinds all rows so
                // the icons match.
                for (int i = 0; i < dataList.size(); i++) {
                    if (position == i) {
                        dataList.get(i).setGoodsSelectedActive(true);
                    } else {
                        dataList.get(i).setGoodsSelectedActive(false);
                    }
                }
                notifyDataSetChanged();
                Log.i("TestActivr", "GoodsChangeActiveEvent...................");

            }
        });

        // Reduction activities use sub type 0 for amount thresholds and 1 for piece-count
        // thresholds.
        if (storeMarketingMapBean.getMarketingType() == 0) {
            //满减活动
            tvItemName.setText("满减");


            // The list form is used only when it holds more than one tier. Otherwise the single
            // getFullReductionLevel() object is read.
            if (storeMarketingMapBean.getSubType() == 0) {
                //满减金额类型
                if (storeMarketingMapBean.getFullReductionLevelList() != null && storeMarketingMapBean.getFullReductionLevelList().size() > 1) {
                    //多级优惠
                    info.append("满");
                    // Each tier ends with two spaces. For example, tiers 100/10 and 200/25 give
                    // "满100元减10元  200元减25元  ".
                    for (ShopcarDataBean.StoreMarketingMapBean.FullReductionLevelBean fullReductionLevelBean : storeMarketingMapBean.getFullReductionLevelList()) {
                        // setScale(0, HALF_UP) rounds to whole yuan, so 99.5 shows as "100" and
                        // 10.00 as "10".
                        info.append(fullReductionLevelBean.getFullAmount().setScale(0, RoundingMode.HALF_UP).toString());
                        info.append("元减");
                        info.append(fullReductionLevelBean.getReduction().setScale(0, RoundingMode.HALF_UP).toString());
                        info.append("元  ");
                    }
                } else {
                    //单级优惠
                    info.append("满");
                    // With a single tier, amount 100 and reduction 10 read "满100元减10元".
                    info.append(storeMarketingMapBean.getFullReductionLevel().getFullAmount().setScale(0, RoundingMode.HALF_UP).toString());
                    info.append("元减");
                    info.append(storeMarketingMapBean.getFullReductionLevel().getReduction().setScale(0, RoundingMode.HALF_UP).toString());
                    info.append("元");
                }

            } else if (storeMarketingMapBean.getSubType() == 1) {
                //满减件数类型
                if (storeMarketingMapBean.getFullReductionLevelList() != null && storeMarketingMapBean.getFullReductionLevelList().size() > 1) {
                    //多级优惠
                    info.append("满");
                    // For count thresholds, tiers of 3 pieces less 5 and 5 pieces less 10 give
                    // "满3件减5元  5件减10元  ".
                    for (ShopcarDataBean.StoreMarketingMapBean.FullReductionLevelBean fullReductionLevelBean : storeMarketingMapBean.getFullReductionLevelList()) {
                        info.append(fullReductionLevelBean.getFullCount());
                        info.append("件减");
                        info.append(fullReductionLevelBean.getReduction().setScale(0, RoundingMode.HALF_UP).toString());
                        info.append("元  ");
                    }
                } else {
                    //单级优惠
                    info.append("满");
                    info.append(storeMarketingMapBean.getFullReductionLevel().getFullCount());
                    info.append("件减");
                    info.append(storeMarketingMapBean.getFullReductionLevel().getReduction().setScale(0, RoundingMode.HALF_UP).toString());
                    info.append("元");


                }

            }
        } else if (storeMarketingMapBean.getMarketingType() == 1) {
            //满折活动
            tvItemName.setText("买折");

            // Discount activities use their own sub types: 2 for amount thresholds and 3 for
            // piece-count thresholds.
            if (storeMarketingMapBean.getSubType() == 2) {
                //满折金额类型
                if (storeMarketingMapBean.getFullDiscountLevelList() != null && storeMarketingMapBean.getFullDiscountLevelList().size() > 1) {
                    //多级折扣
                    info.append("满");
                    for (ShopcarDataBean.StoreMarketingMapBean.FullDiscountLevelBean fullDiscountLevelBean : storeMarketingMapBean.getFullDiscountLevelList()) {
                        info.append(fullDiscountLevelBean.getFullAmount().setScale(0, RoundingMode.HALF_UP).toString());
                        info.append("元享");
                        // The discount is stored as a fraction and shown out of ten with one
                        // decimal. For example, 0.85 becomes "8.5", and 0.9 becomes 9.0 after
                        // multiply and setScale(1), giving "9.0折".
                        info.append(fullDiscountLevelBean.getDiscount().multiply(new BigDecimal(10)).setScale(1, RoundingMode.HALF_UP).toString());
                        info.append("折  ");
                    }
                } else {
                    //单级折扣
                    info.append("满");
                    info.append(storeMarketingMapBean.getFullDiscountLevel().getFullAmount().setScale(0, RoundingMode.HALF_UP).toString());
                    info.append("元享");
                    info.append(storeMarketingMapBean.getFullDiscountLevel().getDiscount().multiply(new BigDecimal(10)).setScale(1, RoundingMode.HALF_UP).toString());
                    // Unlike the single reduction text, the single discount text also ends with
                    // two spaces.
                    info.append("折  ");
                }
            } else if (storeMarketingMapBean.getSubType() == 3) {
                //满折件数类型
                if (storeMarketingMapBean.getFullDiscountLevelList() != null && storeMarketingMapBean.getFullDiscountLevelList().size() > 1) {
                    //多级折扣
                    info.append("满");
                    // A count tier of 3 pieces at 0.8 appends "3件享8.0折  ".
                    for (ShopcarDataBean.StoreMarketingMapBean.FullDiscountLevelBean fullDiscountLevelBean : storeMarketingMapBean.getFullDiscountLevelList()) {
                        info.append(fullDiscountLevelBean.getFullCount());
                        info.append("件享");
                        info.append(fullDiscountLevelBean.getDiscount().multiply(new BigDecimal(10)).setScale(1, RoundingMode.HALF_UP).toString());
                        info.append("折  ");
                    }
                } else {
                    //单级折扣
                    info.append("满");
                    info.append(storeMarketingMapBean.getFullDiscountLevel().getFullCount());
                    info.append("件享");
                    info.append(storeMarketingMapBean.getFullDiscountLevel().getDiscount().multiply(new BigDecimal(10)).setScale(1, RoundingMode.HALF_UP).toString());
                    info.append("折  ");
                }
            }


        } else if (storeMarketingMapBean.getMarketingType() == 2) {
            //满赠活动
            tvItemName.setText("买赠");

            // Gift activities use sub types 4 for amount thresholds and 5 for count thresholds.
            // Their text lists only the thresholds, not the gifts themselves.
            if (storeMarketingMapBean.getSubType() == 4) {
                //满赠金额类型
                if (storeMarketingMapBean.getFullGiftLevelList() != null && storeMarketingMapBean.getFullGiftLevelList().size() > 1) {
                    //多级赠送
                    info.append("满");
                    // For example, amount tiers 100 and 200 give "满100元获赠品，200元获赠品，赠完为止".
                    for (ShopcarDataBean.StoreMarketingMapBean.FullGiftLevelBean fullGiftLevelBean : storeMarketingMapBean.getFullGiftLevelList()) {
                        info.append(fullGiftLevelBean.getFullAmount().setScale(0, RoundingMode.HALF_UP).toString());

                        //满金额msg=满x1元获赠品，x2元获赠品，
                        info.append("元获赠品，");
                    }
                    //满赠结束符
                    info.append("赠完为止");
                } else {
                    //单级赠送
                    info.append("满");
                    info.append(storeMarketingMapBean.getFullGiftLevel().getFullAmount().setScale(0, RoundingMode.HALF_UP).toString());
                    info.append("元获赠品，赠完为止");
                }
            } else if (storeMarketingMapBean.getSubType() == 5) {
                //满赠件数类型
                if (storeMarketingMapBean.getFullGiftLevelList() != null && storeMarketingMapBean.getFullGiftLevelList().size() > 1) {
                    //多级赠送
                    info.append("满");
                    // For example, count tiers 3 and 5 give "满3件、5件、获赠品，赠完为止".
                    for (ShopcarDataBean.StoreMarketingMapBean.FullGiftLevelBean fullGiftLevelBean : storeMarketingMapBean.getFullGiftLevelList()) {
                        info.append(fullGiftLevelBean.getFullCount());

                        //满件数msg=满x1件、x2件、获赠品
                        info.append("件、");
                    }
                    //满赠结束符
                    info.append("获赠品，赠完为止");
                } else {
                    //单级赠送
                    info.append("满");
                    info.append(storeMarketingMapBean.getFullGiftLevel().getFullCount());
                    info.append("件获赠品，赠完为止");
                }
            }

        }
        // The built text is set on every bind, which overwrites whatever a recycled row showed
        // before.
        tvItemInfo.setText(info.toString());

    }


    public void setGoodsInfoID(String goodsInfoId) {
        this.goodsInfoId = goodsInfoId;
    }
}
