/*
 * Binds store rows: the store logo, or a default when no sign is given, the name, and a live
 * description styled by live state. An optional label image plays a randomly chosen animation, and
 * the running Animator is kept in the view's tag. Taps on the play area and on the name go to
 * onLiveClick, and a tap on the whole row goes to onItemClick. No tap is reported while the bean
 * is waiting for a store id or while no listener is set.
 */
package com.calvelio.shop.ui.home.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.bean.HomeTabBean;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

import java.util.Random;

/**
 * 首页本土详情当前Tab所有品类
 */
public class StoreHomeNativeMallCategoryAdapter extends BaseRecyclerViewAdapter<HomeTabBean.HomeTabCompanyInfo> {
    /**
     * Set to the same context passed to super; inside this class it hides the inherited field.
     */
    private Context context;
    /**
     * Animation resources that getRamdomAnimId picks from.
     */
    private int[] anims = new int[]{R.anim.anim_home, R.anim.anim_home2, R.anim.anim_home3, R.anim.anim_home4};
    /**
     * Twelve drawables, indexed by getRamdomResId.
     */
    private int[] res = new int[]{R.drawable.baij,R.drawable.wux, R.drawable.mingx, R.drawable.youx, R.drawable.wend,
            R.drawable.haop, R.drawable.huor, R.drawable.tiy, R.drawable.renq, R.drawable.shangs, R.drawable.gouj, R.drawable.jiay};

    private OnItemClickListener listener;
    public StoreHomeNativeMallCategoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_store_home_category, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindView(BaseViewHolder holder, HomeTabBean.HomeTabCompanyInfo infoBean, int position) {
        ImageView imgBrandIcon = (ImageView) holder.getView(R.id.img_brand_icon);
        TextView tvBrandName = (TextView) holder.getView(R.id.tv_brand_name);
        RelativeLayout rlGrideItem = (RelativeLayout) holder.getView(R.id.rl_gride_item);
        LinearLayout linPlay = (LinearLayout) holder.getView(R.id.ll_play);
        ImageView ivPlay = (ImageView) holder.getView(R.id.iv_play);
        ImageView ivBiaoqian = (ImageView) holder.getView(R.id.iv_biaoqian);
        TextView tvDescrip = (TextView) holder.getView(R.id.tv_descrip);

        if (!TextUtils.isEmpty(infoBean.getImageUrl())){
            Glide.with(context).load(infoBean.getImageUrl()).into(ivBiaoqian);
            ivBiaoqian.setVisibility(View.VISIBLE);

            // The started Animator is kept in the tag so it is not started again while it runs and
            // can be cancelled later.
            if (!(ivBiaoqian.getTag() instanceof Animator) || !((Animator) ivBiaoqian.getTag()).isRunning()){
                // Each start loads a new Animator, so rows never share one animation instance.
                Animator set = AnimatorInflater.loadAnimator(context,getRamdomAnimId());
                set.setTarget(ivBiaoqian);
                set.start();
                ivBiaoqian.setTag(set);
            }
        }else {
            // Rows without a label image hide it, and any Animator left in the tag by an earlier
            // bind is cancelled.
            ivBiaoqian.setVisibility(View.GONE);

            // A running Animator kept in the tag is cancelled and released.
            if (ivBiaoqian.getTag() instanceof Animator){
                Animator animator = (Animator) ivBiaoqian.getTag();
                animator.cancel();
                ivBiaoqian.setTag(null);
            }
        }


        // Both branches set visibility, colour and typeface so that a recycled row drops the live
        // styling.
        if (infoBean.isLiveNow()){
            ivPlay.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.ic_playvideo).into(ivPlay);
            tvDescrip.setTextColor(context.getResources().getColor(R.color.red_ed2d32));
            tvDescrip.setTypeface(null, Typeface.BOLD);
        }else {
            ivPlay.setVisibility(View.GONE);
            tvDescrip.setTextColor(context.getResources().getColor(R.color.color_C1C1C1));
            tvDescrip.setTypeface(null, Typeface.NORMAL);
        }

        tvDescrip.setText(infoBean.getLiveDesc());
        // A null or empty name clears the text instead of leaving the previous store's name.
        if (!TextUtils.isEmpty(infoBean.getStoreName())) {
           
            tvBrandName.setText(infoBean.getStoreName());
        }else {
            tvBrandName.setText("");
        }
        if (TextUtils.isEmpty(infoBean.getStoreSign())) {
            Glide.with(context).load(R.drawable.ic_defualt_shop).into(imgBrandIcon);
        } else {
            Glide.with(context).load(infoBean.getStoreSign()).into(imgBrandIcon);
        }

        // The play area and the name both report a live click; the same guards apply to each.
        linPlay.setOnClickListener(v -> {
            if (!infoBean.isWaitingForStoreId() ){
                if (listener != null) {
                    listener.onLiveClick(infoBean);
                }
            }
        });

        tvBrandName.setOnClickListener(v -> {
            if (!infoBean.isWaitingForStoreId() ){
                if (listener != null) {
                    listener.onLiveClick(infoBean);
                }
            }
        });


        // The whole row reports an item click, not a live click.
        rlGrideItem.setOnClickListener(v -> {
            if (!infoBean.isWaitingForStoreId() ){
                if (listener != null) {
                    listener.onItemClick(infoBean);
                }
            }

        });
    }

    public void setItemListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Positions 0 to 11 map to their own drawable, and any larger position falls back to the
     * first. For example, 5 gives res[5] and 12 gives res[0]. A negative position throws.
     */
    public  int getRamdomResId(int position){
        if (position <= 11){
            return res[position];
        }
        return res[0];
    }

    /**
     * A new Random is made on every call; nextInt(3) gives an index of 0, 1 or 2.
     */
    public int getRamdomAnimId(){
        int index = new Random().nextInt(3);
        return anims[index];
    }

    /**
     * 监听
     */
    public interface OnItemClickListener {
        void onItemClick( HomeTabBean.HomeTabCompanyInfo infoBean);
        void onLiveClick( HomeTabBean.HomeTabCompanyInfo infoBean);
    }

}
