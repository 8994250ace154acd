/*
 * Lists the goods of an activity, one row per item, with image, name, market price, subtitle and a
 * plus/minus quantity control. Each row reads and writes only the first SKU in getGoodsInfos().
 * The quantity is stored back into that SKU's buyCount as a string. Every change is passed to the
 * listener registered through setGoodsNumberChnageListener. The click handlers call that listener
 * directly, so it has to be set before the user can tap a row.
 */
package com.calvelio.shop.ui.shopcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.mine.Bean.GoodsLlistBean;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.T;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.text.DecimalFormat;

public class GoodsActiveLookAdapter extends BaseRecyclerViewAdapter<GoodsLlistBean.ContentBean> {
    /**
     * Formats prices with exactly two decimals, for example 12.5 becomes "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    private GoodsNumberChnageListener goodsNumberChnageListener;

    public GoodsActiveLookAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_active_look, parent, false));
    }

    @Override
    public void onBindView(BaseViewHolder holder, GoodsLlistBean.ContentBean testBean, int position) {
        ImageView goodsImage = holder.getView(R.id.goods_image);
        TextView goodsName = holder.getView(R.id.goods_name);
        TextView goodsCount = holder.getView(R.id.tv_goods_count);
        TextView goodsPrice = holder.getView(R.id.goods_price);
        TextView addGoodsNum = holder.getView(R.id.add_goods_num);
        TextView goodsStatusTv = holder.getView(R.id.tv_goods_status);
        TextView goodsNum = holder.getView(R.id.goods_num);
        TextView reduceGoodsNum = holder.getView(R.id.reduce_goods_num);
        TextView goodsImageStatus = holder.getView(R.id.goods_image_status_tv);
        ConstraintLayout vipPriceCl = holder.getView(R.id.vip_price_cl);
        TextView vipPriceTv = holder.getView(R.id.vip_price_tv);

        //设置图片
        if (testBean.getGoodsImg() == null) {
            Glide.with(context).load(R.drawable.icon_goods_default).into(goodsImage);
        } else {
            Glide.with(context).load(testBean.getGoodsImg()).into(goodsImage);
        }
        //设置商品状态
        String stockStr = StringUtil.isBlank(testBean.getGoodsInfos().get(0).getStock()) ? "0" : testBean.getGoodsInfos().get(0).getStock();
        if (Double.valueOf(Double.parseDouble(stockStr)) < 1) {
            goodsImageStatus.setVisibility(View.VISIBLE);
        } else {
            goodsImageStatus.setVisibility(View.GONE);
        }

        addGoodsNum.setClickable(true);
        reduceGoodsNum.setClickable(true);
        addGoodsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 要购买的商品数在库存范围内加1
                int buyCount = Integer.parseInt(testBean.getGoodsInfos().get(0).getBuyCount());
                String stock = testBean.getGoodsInfos().get(0).getStock();
                if (buyCount < Double.parseDouble(StringUtil.isBlank(stock) ? "0" : stock)) {
                    buyCount++;
                    testBean.getGoodsInfos().get(0).setBuyCount(buyCount + "");
                    goodsNum.setText(String.valueOf(buyCount));
                    goodsNumberChnageListener.goodsNumberChnage(testBean.getGoodsInfos().get(0).getGoodsInfoId(), buyCount);
                } else {
                    T.showCenterShort("库存有限，无法购买更多");
                }
            }
        });

        reduceGoodsNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 购买数大于1时减1
                String count = goodsNum.getText().toString();
                // The decrease reads the count from the TextView rather than from the bean. Empty
                // text counts as 1, which is the floor, so nothing changes and the listener is not
                // called.
                int buyCount = "".equals(count) ? 1 : Integer.parseInt(goodsNum.getText().toString());
                if (buyCount > 1) {
                    buyCount--;
                    testBean.getGoodsInfos().get(0).setBuyCount(buyCount + "");
                    goodsNum.setText(String.valueOf(buyCount));
                    goodsNumberChnageListener.goodsNumberChnage(testBean.getGoodsInfos().get(0).getGoodsInfoId(), buyCount);
                }
            }
        });

        goodsName.setText(testBean.getGoodsInfos().get(0).getGoodsInfoName());
        // A blank market price is shown as "¥0.00" rather than being parsed.
        goodsPrice.setText("¥" + df.format(Double.parseDouble(!StringUtil.isBlank(testBean.getMarketPrice()) ? testBean.getMarketPrice() : "0")));
        String goodsSpecDetailsInfo = testBean.getGoodsInfos().get(0).getGoodsSubtitle();

        String newSpec;
        // 如果含有.00，则把第一个.00改为.0，比如10kg.00输出10kg.0
        if (goodsSpecDetailsInfo.contains(".00")) {
            newSpec = goodsSpecDetailsInfo.replaceFirst("\\.00", ".0");
        } else {
            newSpec = goodsSpecDetailsInfo;
        }
        goodsCount.setText(newSpec);
        // The VIP price block is always hidden in this list.
        vipPriceCl.setVisibility(View.GONE);

        // Rebinding sets the count from the bean so that a recycled row shows this item's
        // quantity. The reduce handler then reads this text.
        goodsNum.setText("" + testBean.getGoodsInfos().get(0).getBuyCount());

    }

    /**
     * Receives the SKU's goodsInfoId and the new quantity after every successful plus or minus
     * tap.
     */
    public interface GoodsNumberChnageListener {
        void goodsNumberChnage(String skuNo, int goodsNumber);
    }

    public void setGoodsNumberChnageListener(GoodsNumberChnageListener goodsNumberChnageListener) {
        this.goodsNumberChnageListener = goodsNumberChnageListener;
    }
}
