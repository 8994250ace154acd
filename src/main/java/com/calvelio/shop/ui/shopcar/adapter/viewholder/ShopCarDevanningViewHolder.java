/*
 * Binds one row of a devanning group in the shopping-cart RecyclerView, with the same flow as the
 * broken-lot row but driven by the devanning select-all flag. bindData sets the title bar and gap
 * for the first row, the expand label, the row height and a background rounded by position. Goods
 * rows are drawn by ShopCarItemValidWidget, and its events, like the group check and expand
 * clicks, are passed to the adapter's OnItemClickListener.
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

public class ShopCarDevanningViewHolder extends ShopCarBaseHolder {

    /**
     * Needed for dp conversion and Glide loads of the expand icon.
     */
    private Context context;

    /**
     * Checked before every callback; when null, the expand and check clicks have no effect.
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

    /**
     * Fields bound by ButterKnife are only usable after this constructor runs.
     */
    public ShopCarDevanningViewHolder(View itemView, Context context, TabShopCarAdapter.OnItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Every branch sets height and title visibility again, since the holder may still show a
     * previous item.
     */
    public void bindData(ShopCarRecyclerBean item) {
        // The same params object is edited and set back at the end; the cast needs the container
        // to be the RecyclerView's direct child.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutContainer.getLayoutParams();
        // The title and an 8dp top gap belong only to the group's first row.
        if (item.isFirstItem()) {
            layoutParams.topMargin = (int) UIUtil.dp2px(context, 8);
            layoutTopTitle.setVisibility(View.VISIBLE);
        } else {
            layoutParams.topMargin = (int) UIUtil.dp2px(context, 0);
            layoutTopTitle.setVisibility(View.GONE);
        }
        // The label is changed before the listener runs, from the open flag as it stands now; that
        // flag is passed on unchanged.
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
        // Label and icon follow the bean: the expand text when closed, the collapse text when
        // open.
        if (!item.isOpenItem()) {
            shopcarItemName.setText("展开");
            Glide.with(context).load(R.drawable.icon_shopcar_open_item).into(shopcarItemImage);
        } else {
            shopcarItemName.setText("收起");
            Glide.with(context).load(R.drawable.icon_shopcar_closed).into(shopcarItemImage);
        }
        // When open, every row is shown, with corners only on the group's outer edges.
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
            // Overrides the chain above for a group of exactly one row.
            if (item.isFirstItem() && item.isLastItem()) {
                layoutContainer.setBackgroundResource(R.drawable.shape_bg_white_radius_8);
            }
        } else {
            if (item.isFirstItem()) {  //收起时只显示第一项，其他隐藏
                itemValidWidget.setVisibility(View.GONE);
                // A collapsed group shows only this first row, drawn as a complete rounded card.
                layoutContainer.setBackgroundResource(R.drawable.shape_bg_ffffff_radius_8);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // Other rows of a collapsed group keep their adapter position but take zero
                // height.
                layoutParams.height = 0;
            }
        }
        // Without this call the new height and margin are not used.
        layoutContainer.setLayoutParams(layoutParams);
        // Shows whether the whole devanning group is selected.
        imgCheck.setImageResource(item.isDevanningSelectAll() ? R.mipmap.iv_true : R.mipmap.iv_false);
        if (item.getGoodsInfoBean() != null) {
            // The widget draws the goods row; no second argument is passed.
            itemValidWidget.setData(item, null);
            // Replaced on each bind, so events refer to the current bean.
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

                // Promotion-change and stock events are ignored here.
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
        // Flips the group flag on the bean, then notifies the listener; the image is redrawn only
        // on the next bind.
        imgCheck.setOnClickListener(v -> {
            if (listener != null) {
                item.setDevanningSelectAll(!item.isDevanningSelectAll());
                if (listener != null) {
                    listener.onTypeGoodsSelectAll(item);
                }
            }
        });
    }

    /**
     * Edit mode changes nothing in this row.
     */
    @Override
    public void showItem(boolean isEdit) {

    }
}
