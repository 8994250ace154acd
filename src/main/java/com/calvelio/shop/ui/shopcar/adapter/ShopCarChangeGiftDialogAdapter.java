/*
 * Shows the gift goods of one full-gift level in a dialog, each with an image, name, value and
 * status tag, and passes taps on available gifts to an OnItemClickListener. Whether rows react is
 * fixed at construction by type and reachLevel. A tap reaches the listener only in single-select
 * mode, once the level is reached, and for status 0. For the other statuses it shows a toast
 * instead. covert reads the gift's check flag to draw the selected border.
 */
package com.calvelio.shop.ui.shopcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.shopcar.bean.MarketingFullGiftLevelBean;
import com.calvelio.shop.util.StringUtil;
import com.calvelio.shop.util.T;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.recyclerview.BViewHolder;
import com.calvelio.shop.view.recyclerview.BaseRecycAdapter;

import java.util.List;

public class ShopCarChangeGiftDialogAdapter extends BaseRecycAdapter<MarketingFullGiftLevelBean.MarketingFullGiftDetailBean> {

    /**
     * 单选类型
     */
    public static final int TYPE_SELECT_ONE = 0;
    /**
     * 全选类型
     */
    public static final int TYPE_SELECT_ALL = 1;

    private double reMarketingFold;
    private boolean reachLevel;     //是否达到满赠等级
    private OnItemClickListener listener;

    /**
     * 类型，TYPE_SELECT_ONE-单选，TYPE_SELECT_ALL-全选
     */
    private int type;
    @BindView(R.id.img_check)
    RelativeLayout imgCheck;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_goods_status)
    TextView tvStatus;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsMame;
    @BindView(R.id.tv_price)
    TextView tvPrice;


    /**
     * type is meant to be TYPE_SELECT_ONE or TYPE_SELECT_ALL. If reachLevel is false, selection is
     * off for every row.
     */
    public ShopCarChangeGiftDialogAdapter(Context mContext, List<MarketingFullGiftLevelBean.MarketingFullGiftDetailBean> mList, int type, double rePrice, boolean reachLevel) {
        super(mContext, mList);
        this.type = type;
        this.reMarketingFold = rePrice;
        this.reachLevel = reachLevel;
    }

    @Override
    protected void covert(BViewHolder holder, MarketingFullGiftLevelBean.MarketingFullGiftDetailBean item, int position) {
        MarketingFullGiftLevelBean.MarketingFullGiftDetailBean.GiftGoodsInfoVOBeanXX giftGoodInfo = item.getGiftGoodsInfoVO();
        // A detail without gift goods info skips all of the binding below, including the click
        // handler.
        if (giftGoodInfo != null) {
            Glide.with(mContext).load(giftGoodInfo.getGoodsInfoImg()).into(imgGoods);
            // Status 0 means available: the tag is hidden and the border reflects the check flag.
            // Statuses 1 to 3 show their tag and the plain background whatever the flag is. Any
            // other status leaves the tag and background as they were.
            if (giftGoodInfo.getGoodsStatus() == 0) {
                tvStatus.setVisibility(View.GONE);
                imgCheck.setBackgroundResource(giftGoodInfo.isCheck() ?
                        R.drawable.bg_bian_b30d19 : R.drawable.bg_f8f8f8);
            } else if (giftGoodInfo.getGoodsStatus() == 1) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("等货中");
                imgCheck.setBackgroundResource(R.drawable.bg_f8f8f8);
            } else if (giftGoodInfo.getGoodsStatus() == 2) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("失效");
                imgCheck.setBackgroundResource(R.drawable.bg_f8f8f8);
            } else if (giftGoodInfo.getGoodsStatus() == 3) {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已赠完");
                imgCheck.setBackgroundResource(R.drawable.bg_f8f8f8);
            }
            if (!TextUtils.isEmpty(giftGoodInfo.getGoodsInfoName())) {
                tvGoodsMame.setText(giftGoodInfo.getGoodsInfoName());
            }
            if (giftGoodInfo.getMarketPrice() != null) {
                // The market price is formatted by StringUtil.convertHumpMoney with 10sp and 14sp
                // converted to pixels, after the 价值： prefix.
                tvPrice.setText("价值：" + StringUtil.convertHumpMoney(giftGoodInfo.getMarketPrice(), (int) UIUtil.sp2px(mContext, 10), (int) UIUtil.sp2px(mContext, 14)));
            }

            item.getProductNum();
            // The row is clickable only in single-select mode, after the level is reached, and for
            // status 0.
            if (type == TYPE_SELECT_ALL || !reachLevel) {
                imgCheck.setClickable(false);
            } else if (giftGoodInfo.getGoodsStatus() == 0) {
                imgCheck.setClickable(true);
            } else {
                imgCheck.setClickable(false);
            }

            imgCheck.setOnClickListener(view -> {
                // Repeats the mode and level checks at click time. Nothing happens while no
                // listener is set.
                if (listener != null && type != TYPE_SELECT_ALL && reachLevel) {
                    if (giftGoodInfo.getGoodsStatus() == 1) {
                        T.showCenterShort("等货中");
                    } else if (giftGoodInfo.getGoodsStatus() == 2) {
                        T.showCenterShort("失效");
                    } else if (giftGoodInfo.getGoodsStatus() == 3) {
                        T.showCenterShort("已赠完");
                    } else {
                        // Any status other than 1, 2 or 3 reaches the listener with this row's
                        // position and detail.
                        listener.onItemClick(position, item);
                    }
                }
            });
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getContentView(int i) {
        return R.layout.item_shop_car_change_gift_dialog;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, MarketingFullGiftLevelBean.MarketingFullGiftDetailBean bean);
    }
}
