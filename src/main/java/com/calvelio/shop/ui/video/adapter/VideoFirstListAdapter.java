/*
 * Binds video list cards, each with a cover with rounded corners, a title, the store avatar and
 * name, and a like counter with a star icon. Tapping the star or the count requires a logged-in
 * user. The tap flips likeIt and adjusts the count on the bean, then calls notifyItemChanged so
 * onBindView redraws the card from the changed bean. Finally it reports the tap to the listener
 * set through setRecycleViewItemChlidClickListener.
 */
package com.calvelio.shop.ui.video.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.video.bean.VideoListBean;
import com.calvelio.shop.util.CornerTransform;
import com.calvelio.shop.util.GlideEngine;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.view.recyclerview.BaseRecyclerViewAdapter;
import com.calvelio.shop.view.recyclerview.BaseViewHolder;

public class VideoFirstListAdapter extends BaseRecyclerViewAdapter<VideoListBean.VideoManagementVOPageBean.ContentBean> {

    /**
     * Must be set before a logged-in user taps the star or the count, because both handlers call
     * it without a check.
     */
    private RecycleViewItemChlidClickListener recycleViewItemChlidClickListener;

    public VideoFirstListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateView(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_video_first_list, parent, false);
        BaseViewHolder holder = new BaseViewHolder(contentView);
        return holder;
    }

    @Override
    public void onBindView(final BaseViewHolder holder, final VideoListBean.VideoManagementVOPageBean.ContentBean contentBean, final int position) {
        // The views are looked up by id through the holder on every bind, from the
        // item_video_first_list layout inflated in onCreateView.
        final ImageView itemImage = (ImageView) holder.getView(R.id.item_image);
        TextView itemName = (TextView) holder.getView(R.id.item_name);
        ImageView itemUserIcon = (ImageView) holder.getView(R.id.item_user_icon);
        final TextView itemStarCount = (TextView) holder.getView(R.id.item_star_count);
        TextView itemUserName = (TextView) holder.getView(R.id.item_user_name);
        final ImageView itemActiveStarIv = (ImageView) holder.getView(R.id.item_active_star_iv);
        ImageView itemPlayVideoIv = (ImageView) holder.getView(R.id.item_play_video_iv);

        itemName.setText(contentBean.getVideoName());
        itemStarCount.setText(contentBean.getVideoLikeNum()+"");
        // An empty or null logo shows the placeholder drawable; otherwise the URL is logged and
        // loaded as a circle.
        if (TextUtils.isEmpty(contentBean.getStoreLogo())){
            Glide.with(context).load(R.drawable.empty_content).into(itemUserIcon);
        }else {
            Log.i("videotag", "contentBean: "+contentBean.getStoreLogo());
            GlideEngine.createGlideEngine().loadCircleImage(context,contentBean.getStoreLogo(),itemUserIcon);
        }
        itemUserName.setText(contentBean.getStoreName());

        // The corner radius is 7 dp converted to pixels for the device density. The four flags set
        // next are passed to the transform as they stand.
        CornerTransform transformation = new CornerTransform(context, UIUtil.dp2px(context, 7.0F));
        transformation.setExceptCorner(false, false, true, true);


        // DiskCacheStrategy.NONE keeps this cover out of Glide's disk cache, so a bind that misses
        // the memory cache fetches it again.
        Glide.with(context)
                .load(contentBean.getCoverImg())
                .transform(transformation)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(itemImage);

        // likeIt 0 shows one drawable and any other value shows the other, matching the toggle
        // below.
        if (contentBean.getLikeIt() == 0) {
            itemActiveStarIv.setImageResource(R.drawable.zhanfas);
        } else {
            itemActiveStarIv.setImageResource(R.drawable.zhan);
        }
        itemActiveStarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (XiYaYaApplicationLike.userBean == null) {
                    context.startActivity(new Intent(context, PasswordLoginActivity.class));
                    return;
                }

                // Uses the same arithmetic as the other adapter. For example, count 12 with likeIt
                // 0 becomes 13 with likeIt 1.
                if (contentBean.getLikeIt() == 0) {
                    contentBean.setVideoLikeNum(contentBean.getVideoLikeNum() + 1);
                } else {
                    contentBean.setVideoLikeNum(contentBean.getVideoLikeNum() - 1);
                }
                contentBean.setLikeIt(contentBean.getLikeIt() == 0 ? 1 : 0);
                // Rebinds the whole row rather than setting the views directly, so the new count
                // and icon come from the bean. The cover is requested again as part of that
                // rebind.
                notifyItemChanged(position);
                recycleViewItemChlidClickListener.setChlidClickListener_1(itemActiveStarIv, contentBean, position);

            }
        });

        // Performs the same toggle from the count text and passes itemActiveStarIv to the
        // listener, so both taps report the same view.
        itemStarCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (XiYaYaApplicationLike.userBean == null) {
                    context.startActivity(new Intent(context, PasswordLoginActivity.class));
                    return;
                }

                if (contentBean.getLikeIt() == 0) {
                    contentBean.setVideoLikeNum(contentBean.getVideoLikeNum() + 1);
                } else {
                    contentBean.setVideoLikeNum(contentBean.getVideoLikeNum() - 1);
                }
                contentBean.setLikeIt(contentBean.getLikeIt() == 0 ? 1 : 0);
                notifyItemChanged(position);
                recycleViewItemChlidClickListener.setChlidClickListener_1(itemActiveStarIv, contentBean, position);

            }
        });
    }

    public void setRecycleViewItemChlidClickListener(RecycleViewItemChlidClickListener recycleViewItemChlidClickListener) {
        this.recycleViewItemChlidClickListener = recycleViewItemChlidClickListener;
    }
}
