/*
 * Binds one row of a broken-lot group in the shopping-cart RecyclerView from a
 * ShopCarRecyclerBean. bindData reads the bean's first, last, open and select-all flags to set the
 * group title, top gap, row height, rounded background and check image. The goods row itself is
 * drawn by an embedded ShopCarItemValidWidget, whose events are passed on to the adapter's
 * OnItemClickListener. Clicks on the group check and on the expand bar also go to that listener,
 * which decides what changes next.
 */
package com.calvelio.shop.ui.shopcar.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.shopcar.adapter.TabShopCarAdapter;
import com.calvelio.shop.ui.shopcar.bean.DevanningGoodsInfoBean;
import com.calvelio.shop.ui.shopcar.bean.MarketingBean;
import com.calvelio.shop.ui.shopcar.bean.ShopCarRecyclerBean;
import com.calvelio.shop.ui.shopcar.widget.ShopCarItemValidWidget;
import com.calvelio.shop.util.UIUtil;

/**
 * 拆零商品
 */
public class ShopCarBrokenLotViewHolder extends ShopCarBaseHolder {

    /**
     * Used for dp-to-pixel conversion and for Glide image loads.
     */
    private Context context;

    /**
     * May be null; every click path checks it, and with no listener none of these clicks has any
     * effect.
     */
    private TabShopCarAdapter.OnItemClickListener listener;

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.layout_top_title)
    RelativeLayout layoutTopTitle;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    @BindView(R.id.item_valid_widget)
    ShopCarItemValidWidget itemValidWidget;
    @BindView(R.id.shopcar_item_open_or_closed_ll)
    LinearLayout shopcarItemOpenOrClosedLl;
    @BindView(R.id.shopcar_item_name)
    TextView shopcarItemName;
    @BindView(R.id.shopcar_item_image)
    ImageView shopcarItemImage;

    public ShopCarBrokenLotViewHolder(View itemView, Context context, TabShopCarAdapter.OnItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = listener;
    }

    /**
     * A recycled holder is rebound for each new item, so margin, title visibility, height and
     * label are set on every call.
     */
    public void bindData(ShopCarRecyclerBean item) {
        // Mutated in place and applied at the end; the cast needs layoutContainer to be laid out
        // directly by the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutContainer.getLayoutParams();
        // Only the first row of the group shows the title bar and gets an 8dp gap above it.
        if (item.isFirstItem()) {
            layoutParams.topMargin = (int) UIUtil.dp2px(context, 8);
            layoutTopTitle.setVisibility(View.VISIBLE);
        } else {
            layoutParams.topMargin = (int) UIUtil.dp2px(context, 0);
            layoutTopTitle.setVisibility(View.GONE);
        }
        // The label and icon flip at once from the current open flag; the bean is not changed
        // here, and the current flag is passed to the listener.
        shopcarItemOpenOrClosedLl.setOnClickListener(v -> {
            if (listener != null) {
                if (item.isOpenItem()) {
                    shopcarItemName.setText("展开");
                    Glide.with(context).load(R.drawable.icon_shopcar_open_item).into(shopcarItemImage);
                } else {
                    shopcarItemName.setText("收起");
                    Glide.with(context).load(R.drawable.icon_shopcar_closed).into(shopcarItemImage);
                }
                listener.itemOpenOrClick(item, item.isOpenItem());
            }
        });
        // A closed group shows the expand label with the open icon; an open group shows the
        // collapse label.
        if (!item.isOpenItem()) {
            shopcarItemName.setText("展开");
            Glide.with(context).load(R.drawable.icon_shopcar_open_item).into(shopcarItemImage);
        } else {
            shopcarItemName.setText("收起");
            Glide.with(context).load(R.drawable.icon_shopcar_closed).into(shopcarItemImage);
        }
        // An open group shows every row: the first gets top corners, the last bottom corners, the
        // middle ones a square background.
        if (item.isOpenItem()) {
            itemValidWidget.setVisibility(View.VISIBLE);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (item.isFirstItem()) {
                layoutContainer.setBackgroundResource(R.drawable.shape_bg_white_radius_top_8);
            } else if (item.isLastItem()) {
                layoutContainer.setBackgroundResource(R.drawable.shape_bg_white_radius_bottom_8);
            } else {
                layoutContainer.setBackgroundResource(R.drawable.shape_bg_white);
            }
            // Runs after the if chain so a one-row group, both first and last, ends with all four
            // corners rounded.
            if (item.isFirstItem() && item.isLastItem()) {
                layoutContainer.setBackgroundResource(R.drawable.shape_bg_white_radius_8);
            }
        } else {
            if (item.isFirstItem()) {  //收起时只显示第一项，其他隐藏
                itemValidWidget.setVisibility(View.GONE);
                // The first row stands alone while collapsed, so it takes a fully rounded
                // background.
                layoutContainer.setBackgroundResource(R.drawable.shape_bg_ffffff_radius_8);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // Height 0 hides the row while keeping it in the adapter, so positions stay
                // unchanged.
                layoutParams.height = 0;
            }
        }
        // Reapplied so the margin and height changes take effect.
        layoutContainer.setLayoutParams(layoutParams);
        // The check shows the group's select-all flag, not a single goods item.
        imgCheck.setImageResource(item.isBrokenLostSelectAll() ? R.mipmap.iv_true : R.mipmap.iv_false);
        if (item.getGoodsInfoBean() != null) {
            // The widget draws the goods row from the same bean, with null as its second argument.
            itemValidWidget.setData(item, null);
            // A fresh listener replaces the old one on each bind, so callbacks always carry the
            // bean of this bind.
            itemValidWidget.setListener(new ShopCarItemValidWidget.OnItemClickListener() {
                @Override
                public void onImgCheckClick(ShopCarRecyclerBean item) {
                    if (listener != null) {
                        listener.onImgCheckClick(item);
                    }
                }

                @Override
                public void onNumClick(ShopCarRecyclerBean item) {
                    if (listener != null) {
                        listener.onNumClickListener(item);
                    }
                }

                @Override
                public void onNumChangedListener(ShopCarRecyclerBean item) {
                    if (listener != null) {
                        listener.onNumChangedListener(item);
                    }
                }

                @Override
                public void onNumChangedListener2(ShopCarRecyclerBean item) {
                    if (listener != null) {
                        listener.onNumChangedListener2(item);
                    }
                }

                // Other-promotion and go-to-stock events are dropped for this row type.
                @Override
                public void onChangeOtherActiveClick(DevanningGoodsInfoBean currentGoodsInfoBean, MarketingBean currentMarketingBean) {
                    //不处理
                }

                @Override
                public void onGoStock(ShopCarRecyclerBean item) {
                    //不处理
                }

                @Override
                public void onLongClick(int Item_type, ShopCarRecyclerBean item) {
                    if (listener != null) {
                        listener.onLongClick(Item_type, item);
                    }
                }
            });
        }
        // The bean's flag is flipped before the listener is told, so it sees the new value; the
        // check image changes only when bindData runs again.
        imgCheck.setOnClickListener(v -> {
            if (listener != null) {
                item.setBrokenLostSelectAll(!item.isBrokenLostSelectAll());
                if (listener != null) {
                    listener.onTypeGoodsSelectAll(item);
                }
            }
        });
    }

    /**
     * Edit mode leaves this row unchanged.
     */
    @Override
    public void showItem(boolean isEdit) {

    }

}
