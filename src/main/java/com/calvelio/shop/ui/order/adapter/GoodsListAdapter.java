/*
 * Same row binding as the other goods list adapter over the same layout, but with shorter labels:
 * quantity as "x" plus the count, and unit price as a bare yuan amount. For gifts only the unit
 * price is forced to zero; the paid total still comes from the item's split price, so both
 * branches print the same total line.
 */
package com.calvelio.shop.ui.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.order.Bean.OrderDetailBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

public class GoodsListAdapter  extends BaseRecyclerViewAdapter<OrderDetailBean.TradeItemsBean> {

    public GoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, OrderDetailBean.TradeItemsBean tradeItemsBean, int position) {
        ImageView itemImage = holder.getView(R.id.item_image);
        TextView itemName = holder.getView(R.id.item_name);
        TextView itemInfo = holder.getView(R.id.item_info);
        TextView itemMoney = holder.getView(R.id.item_money);
        TextView itemAllMoney = holder.getView(R.id.item_all_money);
        TextView itemCount = holder.getView(R.id.item_count);
        TextView isGiftGoods = holder.getView(R.id.is_gift_goods);
        //加载图片
        if (tradeItemsBean.getPic() == null) {
            Glide.with(context).load(R.drawable.icon_goods_default).into(itemImage);
        } else {
            Glide.with(context).load(tradeItemsBean.getPic()).into(itemImage);
        }
        //显示商品描述
        String subtitle = tradeItemsBean.getGoodsSubtitle();
        if(TextUtils.isEmpty(subtitle)){
            // Hidden here; shown again below when a subtitle exists.
            itemInfo.setVisibility(View.GONE);
        }else {
            itemInfo.setVisibility(View.VISIBLE);
            // Only the first ".00" is shortened: "5.00 / 6.00" becomes "5.0 / 6.00".
            if (subtitle.contains(".00")) subtitle=subtitle.replaceFirst("\\.00",".0");
            itemInfo.setText(subtitle);
        }
        // Quantity is joined by string concatenation, so getNum's value is printed as returned.
        itemCount.setText("x" + tradeItemsBean.getNum());//数量
        itemName.setText(tradeItemsBean.getSkuName());//名字
        if (tradeItemsBean.isGift()) {
            //赠品
            isGiftGoods.setVisibility(View.VISIBLE);
            // The total line shows the gift's own paid amount.
            itemMoney.setText("¥0.00");
            itemAllMoney.setText("实付金额：¥" + tradeItemsBean.getSplitPrice());
        } else {
            //不是赠品
            isGiftGoods.setVisibility(View.GONE);
            itemMoney.setText("¥" + tradeItemsBean.getPrice());//单价
            itemAllMoney.setText("实付金额：¥" + tradeItemsBean.getSplitPrice());
        }
    }


}
