/*
 * Shows the gift goods of a gift tier, each with image, name, quantity and unit, market price, a
 * status badge and a selection checkbox. A checkbox appears only when the item's isShow flag is
 * set and its status is 0. Checking a box reports the checkbox, the item and its parent index to
 * the listener from setRecycleViewItemChlidClickListener. In mode 1 the adapter also sets the
 * click flag of every other item to false.
 */
package com.calvelio.shop.ui.shopcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.shopcar.bean.ShopcarDataBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.math.RoundingMode;

public class LookGiftGoodsAdapter extends BaseRecyclerViewAdapter<ShopcarDataBean.GiftListBean.FullGiftLevelBeanX.FullGiftDetailListBeanX> {

    private RecycleViewItemChlidClickListener recycleViewItemChlidClickListener;

    public LookGiftGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_look_gift_goods, parent, false));
    }

    @Override
    public void onBindView(BaseViewHolder holder, ShopcarDataBean.GiftListBean.FullGiftLevelBeanX.FullGiftDetailListBeanX fullGiftDetailListBeanX, int position) {
        CheckBox cbGoodsSelected = holder.getView(R.id.cb_goods_selected);
        ImageView ivGoodsImage = holder.getView(R.id.goods_image);
        TextView tvGoodsName = holder.getView(R.id.goods_name);
        TextView tvGoodsPrize = holder.getView(R.id.goods_price);
        TextView tvGoodsCount = holder.getView(R.id.item_count_tv);
        TextView tvGoodsImageStatus = holder.getView(R.id.goods_image_status_tv);

        ShopcarDataBean.GiftListBean.FullGiftLevelBeanX.FullGiftDetailListBeanX.GiftGoodsInfoVOBeanX giftGoodsInfoVOBeanX = fullGiftDetailListBeanX.getGiftGoodsInfoVO();
        Glide.with(context).load(giftGoodsInfoVOBeanX.getGoodsInfoImg()).into(ivGoodsImage);

        // Status 0 hides the badge, and statuses 1 to 3 show a label. Any other value leaves the
        // badge visibility and text as the recycled row last had them.
        if (giftGoodsInfoVOBeanX.getGoodsStatus() == 0) {
            tvGoodsImageStatus.setVisibility(View.GONE);
        } else if (giftGoodsInfoVOBeanX.getGoodsStatus() == 1) {
            tvGoodsImageStatus.setVisibility(View.VISIBLE);
            tvGoodsImageStatus.setText("等货中");
        } else if (giftGoodsInfoVOBeanX.getGoodsStatus() == 2) {
            tvGoodsImageStatus.setVisibility(View.VISIBLE);
            tvGoodsImageStatus.setText("失效");
        } else if (giftGoodsInfoVOBeanX.getGoodsStatus() == 3) {
            tvGoodsImageStatus.setVisibility(View.VISIBLE);
            tvGoodsImageStatus.setText("已赠完");
        }

        tvGoodsName.setText(giftGoodsInfoVOBeanX.getGoodsInfoName());
        // Quantity and unit are joined, so productNum 2 with unit "箱" shows "x2箱".
        tvGoodsCount.setText("x" + fullGiftDetailListBeanX.getProductNum() + giftGoodsInfoVOBeanX.getGoodsUnit());

        if (fullGiftDetailListBeanX.getGiftGoodsInfoVO() != null && fullGiftDetailListBeanX.getGiftGoodsInfoVO().getMarketPrice() != null) {
            // The price is rounded HALF_UP to two decimals, so 12.345 shows "¥12.35".
            tvGoodsPrize.setText("¥" + fullGiftDetailListBeanX.getGiftGoodsInfoVO().getMarketPrice().setScale(2, RoundingMode.HALF_UP).toString());
        } else {
            tvGoodsPrize.setText("¥0.00");
        }

        // INVISIBLE, rather than GONE, keeps the checkbox's space so rows stay aligned.
        if (!fullGiftDetailListBeanX.isShow()) {
            cbGoodsSelected.setVisibility(View.INVISIBLE);
        } else {
            if (giftGoodsInfoVOBeanX.getGoodsStatus() == 0) {
                cbGoodsSelected.setVisibility(View.VISIBLE);
            } else {
                cbGoodsSelected.setVisibility(View.INVISIBLE);
            }
        }

        //设置复用问题
        cbGoodsSelected.setOnCheckedChangeListener(null);
        // Clearing the listener first stops this setChecked on a recycled view from firing the
        // handler that belonged to the row's previous item.
        cbGoodsSelected.setChecked(fullGiftDetailListBeanX.isClick());
        cbGoodsSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checks are handled. Unchecking neither clears isClick nor calls the
                // listener.
                if (isChecked) {
                    // 如果是单选框模式有一个选中，其他的都要不选中
                    if (fullGiftDetailListBeanX.getMode() == 1) {
                        // Mode 1 is single choice, so only the checked position stays true. These
                        // lines change data flags only, so other visible checkboxes keep their
                        // drawn state until they are rebound.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (i == position) {
                                dataList.get(i).setClick(true);
                            } else {
                                dataList.get(i).setClick(false);
                            }
                        }
                    }
                    // getParentIndex() is passed through so the receiver can tell which tier this
                    // gift belongs to.
                    recycleViewItemChlidClickListener.setChlidClickListener_1(cbGoodsSelected, fullGiftDetailListBeanX, fullGiftDetailListBeanX.getParentIndex());
                }
            }
        });
    }

    public void setRecycleViewItemChlidClickListener(RecycleViewItemChlidClickListener recycleViewItemChlidClickListener) {
        this.recycleViewItemChlidClickListener = recycleViewItemChlidClickListener;
    }

}
