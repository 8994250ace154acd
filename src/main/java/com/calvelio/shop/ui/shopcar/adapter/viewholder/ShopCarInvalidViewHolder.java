/*
 * Binds one row of the invalid-goods section of the shopping cart. The first row carries a title
 * with the invalid count, an expand arrow and a clear action, and each row's background is rounded
 * by its position. The goods status code picks the status text, whether "find similar" shows and
 * whether tapping the row opens GoodsDetailActivity. Expand, clear, find-similar and delete taps
 * are sent to the adapter's OnItemClickListener, with expand first flipping the bean's own flag.
 */
package com.calvelio.shop.ui.shopcar.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.shopcar.adapter.TabShopCarAdapter;
import com.calvelio.shop.ui.shopcar.bean.DevanningGoodsInfoBean;
import com.calvelio.shop.ui.shopcar.bean.ShopCarRecyclerBean;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.CustomLabel;

public class ShopCarInvalidViewHolder extends ShopCarBaseHolder {

    /**
     * Used for dp conversion, Glide loads and starting the detail activity.
     */
    private Context mContext;

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    /** 事件监听 */
    private TabShopCarAdapter.OnItemClickListener listener;

    @BindView(R.id.img_goods)
    ImageView imgGoods;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;

    @BindView(R.id.ll_delete)
    LinearLayout deleteView;

    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;

    @BindView(R.id.tv_goods_status)
    TextView tvGoodsStatus;
    @BindView(R.id.label_find_similar)
    CustomLabel labelFindSimilar;
    @BindView(R.id.tv_invalid_clear)
    TextView tvInvalidClear;
    @BindView(R.id.tv_invalid_title)
    TextView tvInvalidTitle;
    @BindView(R.id.image_arrow)
    ImageView imageArrow;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;

    /**
     * Kept so the row-wide click can be set or cleared per status.
     */
    private View itemView;

    /**
     * Fields are injected by ButterKnife here, before any bindData call.
     */
    public ShopCarInvalidViewHolder(View itemView, Context context, TabShopCarAdapter.OnItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Every call rebinds a possibly recycled row, so margin, title and background are set again.
     */
    public void bindData(ShopCarRecyclerBean shopCarRecyclerBean) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutContainer.getLayoutParams();
        // Only the first invalid row shows the top title bar and an 8dp gap.
        if (shopCarRecyclerBean.isFirstItem()) {
            layoutParams.topMargin = (int) UIUtil.dp2px(mContext, 8);
            rlTopTitle.setVisibility(View.VISIBLE);
        } else {
            layoutParams.topMargin = (int) UIUtil.dp2px(mContext, 0);
            rlTopTitle.setVisibility(View.GONE);
        }
        layoutContainer.setLayoutParams(layoutParams);
        // First rows get top corners, last rows bottom corners, others none.
        if (shopCarRecyclerBean.isFirstItem()) {
            layoutContainer.setBackgroundResource(R.drawable.shape_bg_white_radius_top_8);
        } else if (shopCarRecyclerBean.isLastItem()) {
            layoutContainer.setBackgroundResource(R.drawable.shape_bg_white_radius_bottom_8);
        } else {
            layoutContainer.setBackgroundResource(R.drawable.shape_bg_white);
        }
        // Must follow the chain so a single invalid row is rounded on all sides.
        if (shopCarRecyclerBean.isFirstItem() && shopCarRecyclerBean.isLastItem()) {
            layoutContainer.setBackgroundResource(R.drawable.shape_bg_white_radius_8);
        }
        // With no goods bean, image, texts, status and row click are not touched.
        DevanningGoodsInfoBean goodsInfoBean = shopCarRecyclerBean.getGoodsInfoBean();
        if (goodsInfoBean != null) {
            Glide.with(mContext).load(goodsInfoBean.getGoodsInfoImg()).into(imgGoods);
            // Codes other than 1, 2 and 4 change neither status text, label nor row click.
            if (goodsInfoBean.getGoodsStatus() == 1) {
                // Presell 1 gives two lines, e.g. status 1 with presell 1 shows the waiting text
                // plus the presale line.
                tvGoodsStatus.setText(goodsInfoBean.getIsPresell() == 1 ? "等货中\n可预售" : "等货中");
                labelFindSimilar.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(null);
            } else if(goodsInfoBean.getGoodsStatus() == 2){
                labelFindSimilar.setVisibility(View.GONE);
                tvGoodsStatus.setText("失效");
                // This click is set for statuses 2 and 4 and cleared for status 1.
                itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    // Both ids travel under these extra keys to the detail screen.
                    intent.putExtra("goodsInfoId", goodsInfoBean.getGoodsInfoId());
                    intent.putExtra("goodsId", goodsInfoBean.getGoodsId());
                    mContext.startActivity(intent);
                });
            }else if(goodsInfoBean.getGoodsStatus() == 4){
                tvGoodsStatus.setText("区域限购");
                labelFindSimilar.setVisibility(View.GONE);
                itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("goodsInfoId", goodsInfoBean.getGoodsInfoId());
                    intent.putExtra("goodsId", goodsInfoBean.getGoodsId());
                    mContext.startActivity(intent);
                });
            }
            // Empty names and subtitles are cleared so a recycled row does not show the previous
            // text.
            if (!TextUtils.isEmpty(goodsInfoBean.getGoodsInfoName())) {
                tvGoodsName.setText(goodsInfoBean.getGoodsInfoName());
            } else {
                tvGoodsName.setText("");
            }
            if (!TextUtils.isEmpty(goodsInfoBean.getGoodsInfoSubtitle())) {
                tvGoodsInfo.setText(goodsInfoBean.getGoodsInfoSubtitle());
            } else {
                tvGoodsInfo.setText("");
            }

            // Passes the goods bean, not the row bean, to the listener.
            labelFindSimilar.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSimilarClick(goodsInfoBean);
                }
            });
        }

        // The count is put into the title, e.g. 3 gives "共3件失效商品".
        tvInvalidTitle.setText("共" + shopCarRecyclerBean.getInvalidGoodsNum() + "件失效商品");
        // The arrow shows only for more than one invalid item, so a count of 1 hides it.
        imageArrow.setVisibility(shopCarRecyclerBean.getInvalidGoodsNum() > 1 ? View.VISIBLE : View.GONE);
        // Up arrow when expanded, down arrow when collapsed.
        imageArrow.setImageResource(shopCarRecyclerBean.isExpands() ? R.drawable.icon_shopcar_arrow_up : R.drawable.icon_shopcar_arrow_down);
        // Arrow and title do the same thing: flip the bean's expand flag, then report the new
        // value.
        imageArrow.setOnClickListener(v -> {
            shopCarRecyclerBean.setExpands(!shopCarRecyclerBean.isExpands());
            if (listener != null) {
                listener.onExpandInvalid(shopCarRecyclerBean.isExpands());
            }
        });
        tvInvalidTitle.setOnClickListener(v -> {
            shopCarRecyclerBean.setExpands(!shopCarRecyclerBean.isExpands());
            if (listener != null) {
                listener.onExpandInvalid(shopCarRecyclerBean.isExpands());
            }
        });
        // Clearing covers the whole invalid section, so no bean is passed.
        tvInvalidClear.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClearInvalidClick();
            }
        });

        // Delete reuses the long-press callback with type 2 and this row's bean.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onLongClick(2,shopCarRecyclerBean);
                }
            }
        });
    }

    /**
     * Edit mode does not change invalid rows.
     */
    @Override
    public void showItem(boolean isEdit) {

    }
}
