/*
 * Shows one card per delivery of an order: carrier name, tracking number, send time, a count of
 * distinct products and total pieces, and one product picture. Counts merge shipping items with
 * gift items. The detail link opens LogisticInfoDetailActivity with the order id held by the
 * adapter and the delivery's id. setTID stores that order id; it is read when the link is tapped,
 * so it only needs to be set before a tap, not before binding.
 */
package com.calvelio.shop.ui.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.order.Activity.LogisticInfoDetailActivity;
import com.calvelio.shop.ui.order.Bean.LogisticsDataBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息列表适配器
 */

public class LogisticInfoAdapter extends BaseRecyclerViewAdapter<LogisticsDataBean.TradeDeliverBean> {
    /**
     * Order id shared by every row; null until setTID runs, then passed as the "tid" extra.
     */
    private String tid;

    public LogisticInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_logistic_info, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, LogisticsDataBean.TradeDeliverBean tradeDeliverBean, int position) {
        // 物流公司名称
        TextView nameTv = holder.getView(R.id.item_name);
        // 物流单号
        TextView noTv = holder.getView(R.id.item_no);
        // 发货时间
        TextView timeTv = holder.getView(R.id.item_time);
        // 有几件商品
        TextView numTv = holder.getView(R.id.item_num);
        // 商品图片
        ImageView goodsImage = holder.getView(R.id.item_goods_image);
        // 物流详细
        TextView logisticInfoTv = holder.getView(R.id.logistic_info_tv);

        nameTv.setText(tradeDeliverBean.getLogistics().getLogisticCompanyName());
        noTv.setText(tradeDeliverBean.getLogistics().getLogisticNo());
        // 时间只显示到时分秒
        if (tradeDeliverBean.getDeliverTime() != null) {
            // Keeps only the text before the first dot, dropping a fractional-seconds tail, e.g.
            // "10:15:30.0" shows as "10:15:30".
            String[] timeArray = tradeDeliverBean.getDeliverTime().split("\\.");
            if (timeArray.length > 0) {
                timeTv.setText("发货时间" + timeArray[0]);
            }
        } else {
            timeTv.setText("");
        }
        if (tradeDeliverBean.getShippingItems() != null && tradeDeliverBean.getShippingItems().size() > 0) {
            int numCount = 0;
            int count = 0;
            List<String> skuIdList = new ArrayList<>();
            for (LogisticsDataBean.TradeDeliverBean.ShippingItemsBean shippingItemsBean : tradeDeliverBean.getShippingItems()) {
                // skuIdList makes numCount count distinct SKUs while count sums pieces: shipping
                // skuA x2 and skuB x1 plus gift skuA x1 give numCount 2 and count 4, shown as "2种
                // 共4件 >".
                if (!skuIdList.contains(shippingItemsBean.getSkuId())) {
                    skuIdList.add(shippingItemsBean.getSkuId());
                    numCount++;
                }
                count += shippingItemsBean.getItemNum();
            }
            // Gift items are only counted when shipping items exist, since this loop sits inside
            // that branch.
            if (tradeDeliverBean.getGiftItemList() != null) {
                for (LogisticsDataBean.TradeDeliverBean.GiftItemListBean giftItemListBean : tradeDeliverBean.getGiftItemList()) {
                    if (!skuIdList.contains(giftItemListBean.getSkuId())) {
                        skuIdList.add(giftItemListBean.getSkuId());
                        numCount++;
                    }
                    count += giftItemListBean.getItemNum();
                }
            }

            String num = numCount + "种";
            String counttext = count + "件";
            numTv.setText(num + " 共" + counttext + " >");
            // The picture always comes from the first shipping item, never from gifts.
            if (tradeDeliverBean.getShippingItems().get(0).getPic() != null) {
                Glide.with(context).load(tradeDeliverBean.getShippingItems().get(0).getPic()).into(goodsImage);
            } else {
                Glide.with(context).load(R.drawable.icon_goods_default).into(goodsImage);
            }
        } else {
            // Without shipping items the default picture is shown.
            numTv.setText("0种" + " 共" + "0件");
            Glide.with(context).load(R.drawable.icon_goods_default).into(goodsImage);
        }
        logisticInfoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent = new Intent(context, LogisticInfoDetailActivity.class);
               intent.putExtra("tid",tid);
               intent.putExtra("deliverId",tradeDeliverBean.getDeliverId());
                context.startActivity(intent);
            }
        });
    }
    public void setTID(String tid){
        this.tid = tid;
    }

}
