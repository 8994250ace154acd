/*
 * Binds store tiles in a grid: a shortened name, the logo or a default image, and a live
 * description whose look depends on the live flag. Tapping the tile passes its bean to the
 * listener, unless the bean is still waiting for a store id.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.bean.HomeTabBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

/**
 * 首页本土详情当前Tab所有品类
 */
public class StoreMallCategoryAdapter extends BaseRecyclerViewAdapter<HomeTabBean.HomeTabCompanyInfo> {

    private OnItemClickListener listener;

    public StoreMallCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_storemall_category, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindView(BaseViewHolder holder, HomeTabBean.HomeTabCompanyInfo infoBean, int position) {
        ImageView brandIcon = (ImageView) holder.getView(R.id.img_brand_icon);
        TextView brandNameTv = (TextView) holder.getView(R.id.tv_brand_name);
        ImageView playIv = (ImageView) holder.getView(R.id.iv_play);
        TextView descripTv = (TextView) holder.getView(R.id.tv_descrip);
        LinearLayout gridItem = (LinearLayout) holder.getView(R.id.ll_gride_item);
        // A null or empty name clears the text, so a recycled row never shows the previous
        // store's name.
        if (!TextUtils.isEmpty(infoBean.getStoreName())) {
            //当名称大于七个字符时后面用.来展示
            if (infoBean.getStoreName().length() > 7) {
                // A name of 10 characters such as "ABCDEFGHIJ" becomes "ABCDEF..", the first six
                // characters plus two dots; a name of exactly 7 is shown in full. Length counts
                // UTF-16 chars.
                brandNameTv.setText(infoBean.getStoreName().substring(0, 6) + "..");
            } else {
                brandNameTv.setText(infoBean.getStoreName());
            }
        } else {
            brandNameTv.setText("");
        }
        // A null or empty sign loads the default shop image, so a recycled tile never keeps
        // another store's logo.
        if (TextUtils.isEmpty(infoBean.getStoreSign())) {
            Glide.with(context).load(R.drawable.ic_defualt_shop).into(brandIcon);
        } else {
            Glide.with(context).load(infoBean.getStoreSign()).into(brandIcon);
        }

        // Both branches reset visibility, colour and typeface for recycled holders.
        if (infoBean.isLiveNow()){
            playIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.ic_playvideo).into(playIv);
            descripTv.setTextColor(context.getResources().getColor(R.color.red_ed2d32));
            descripTv.setTypeface(null, Typeface.BOLD);
        }else {
            playIv.setVisibility(View.GONE);
            descripTv.setTextColor(context.getResources().getColor(R.color.color_C1C1C1));
            descripTv.setTypeface(null, Typeface.NORMAL);
        }
        descripTv.setText(infoBean.getLiveDesc());
        // Taps are ignored while the bean waits for a store id, and also while no listener is set.
        gridItem.setOnClickListener(v -> {
            if (!infoBean.isWaitingForStoreId() ){
                if (listener != null) {
                    listener.onItemClick(infoBean);
                }
            }
        });
    }

    /**
     * Named setListener, unlike the setItemListener used by the other adapters here.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 监听
     */
    public interface OnItemClickListener {
        void onItemClick( HomeTabBean.HomeTabCompanyInfo bean);
    }

}
