/*
 * Binds video beans to rows of a full-screen video feed: a looping player with a poster, the store
 * name and avatar, the title, a like icon with its count, a follow icon and an exit icon. A
 * product strip appears only when the bean carries both a goods id and a goods-info id, and a tap
 * on it opens GoodsDetailActivity with both. Like and follow taps require a non-null
 * XiYaYaApplicationLike.userBean and open the login screen otherwise; when logged in they flip the
 * bean in place, redraw through setStatus and notify the child-click listener. The exit icon
 * finishes the host, so the context given to the constructor has to be an Activity.
 */
package com.calvelio.shop.ui.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;

import com.bumptech.glide.Glide;
import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.home.activity.GoodsDetailActivity;
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.video.JzvdStdTikTok2;
import com.calvelio.shop.ui.video.bean.VideoListBean;
import com.calvelio.shop.util.GlideEngine;

import java.util.List;

public class TikTokRecyclerViewForFollowAdapter extends RecyclerView.Adapter<TikTokRecyclerViewForFollowAdapter.MyViewHolder> {

    /**
     * Null until setDataList is called. The beans are shared with the caller, and the tap handlers
     * change them in place.
     */
    private List<VideoListBean.VideoManagementVOPageBean.ContentBean> dataList;
    private RecycleViewItemChlidClickListener recycleViewItemChlidClickListener;
    private Context context;

    public TikTokRecyclerViewForFollowAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TikTokRecyclerViewForFollowAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_tiktok2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        // Captured by the handlers below, so their changes live on the stored bean and survive a
        // rebind. The position i is fixed at bind time.
        final VideoListBean.VideoManagementVOPageBean.ContentBean contentBean = dataList.get(i);
        //循环播放,java代码设置循环播放
        JZDataSource jzDataSource = new JZDataSource(contentBean.getArtworkUrl(), contentBean.getVideoName());
        // With looping set, the clip restarts when it ends.
        jzDataSource.looping = true;
        myViewHolder.jzvdStd.setUp(jzDataSource, 0);
        Glide.with(myViewHolder.jzvdStd.getContext()).load(contentBean.getArtworkUrl()).into(myViewHolder.jzvdStd.posterImageView);
        myViewHolder.videoUserName.setText("@" + contentBean.getStoreName());
        myViewHolder.videoInfoTv.setText(contentBean.getVideoName());
        // Both ids must be non-empty; null also counts as empty for TextUtils.isEmpty. The else
        // branch is needed because holders are recycled: without it, a row that once showed the
        // strip would keep showing it for a bean without goods.
        if (!TextUtils.isEmpty(contentBean.getGoodsInfoId()) && !TextUtils.isEmpty(contentBean.getGoodsId())){
            myViewHolder.ll_shop_detail.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.ll_shop_detail.setVisibility(View.GONE);
        }
        myViewHolder.ll_shop_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes both ids as extras under the keys goodsId and goodsInfoId.
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goodsId", contentBean.getGoodsId());
                intent.putExtra("goodsInfoId", contentBean.getGoodsInfoId());
                context.startActivity(intent);
            }
        });

        // A null or empty logo loads the placeholder drawable; otherwise the logo is loaded as a
        // circle. Either way each bind replaces the image, so a recycled row never keeps the
        // previous store's avatar.
        if (TextUtils.isEmpty(contentBean.getStoreLogo())) {
            Glide.with(context).load(R.drawable.empty_content).into(myViewHolder.iv_avatar);
        } else {
            GlideEngine.createGlideEngine().loadCircleImage(context, contentBean.getStoreLogo(), myViewHolder.iv_avatar);
        }
        myViewHolder.iv_avatar.setOnClickListener((view) -> {
        });

        // Draws the like count and both icons from the bean's state as it is at bind time.
        setStatus(myViewHolder, contentBean);

        //点赞事件
        myViewHolder.itemActiveStarIv.setOnClickListener((view) -> {

            // When logged out, the tap only opens PasswordLoginActivity and changes nothing.
            if (XiYaYaApplicationLike.userBean == null) {
                context.startActivity(new Intent(context, PasswordLoginActivity.class));
                return;
            }


            // The old flag decides the direction before it is flipped. Example: likeIt 1 and count
            // 8 gives count 7 and likeIt 0.
            if (contentBean.getLikeIt() == 0) {
                contentBean.setVideoLikeNum(contentBean.getVideoLikeNum() + 1);
            } else {
                contentBean.setVideoLikeNum(contentBean.getVideoLikeNum() - 1);
            }

            contentBean.setLikeIt(contentBean.getLikeIt() == 0 ? 1 : 0);
            setStatus(myViewHolder, contentBean);

            // The listener is called after the bean and the row are already updated, with the
            // bind-time position.
            recycleViewItemChlidClickListener.setChlidClickListener_1(myViewHolder.itemActiveStarIv, contentBean, i);
        });

        //点赞事件
        myViewHolder.itemActiveStarTv.setOnClickListener((view) -> {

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
            setStatus(myViewHolder, contentBean);

            recycleViewItemChlidClickListener.setChlidClickListener_1(myViewHolder.itemActiveStarTv, contentBean, i);
        });

        //关注事件
        myViewHolder.user_follow_fl.setOnClickListener((view) -> {
            if (XiYaYaApplicationLike.userBean == null) {
                context.startActivity(new Intent(context, PasswordLoginActivity.class));
                return;
            }
            // Toggles isFollow between 0 and 1; any non-zero value becomes 0.
            if (contentBean.getIsFollow() == 0) {
                contentBean.setIsFollow(1);
            } else {
                contentBean.setIsFollow(0);
            }
            setStatus(myViewHolder, contentBean);
            recycleViewItemChlidClickListener.setChlidClickListener_2(myViewHolder.itemActiveStarTv, contentBean, i);
        });

        // The cast needs the adapter to have been built with an Activity context; any other
        // Context throws a ClassCastException on the tap.
        myViewHolder.exitIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity)context).finish();
            }
        });
    }

    /**
     * Runs at bind time and after every toggle. A zero flag picks the "off" drawable and any
     * non-zero flag picks the "on" drawable, for both like and follow.
     */
    private void setStatus(MyViewHolder myViewHolder, VideoListBean.VideoManagementVOPageBean.ContentBean contentBean) {

        myViewHolder.itemActiveStarTv.setText(contentBean.getVideoLikeNum() + "");

        if (contentBean.getLikeIt() == 0) {
            Glide.with(context).load(R.drawable.zhan_false).into(myViewHolder.itemActiveStarIv);
        } else {
            Glide.with(context).load(R.drawable.zhan).into(myViewHolder.itemActiveStarIv);
        }

        if (contentBean.getIsFollow() == 0) {
            Glide.with(context).load(R.drawable.icon_start_no).into(myViewHolder.user_follow_fl);
        } else {
            Glide.with(context).load(R.drawable.icon_start_yes).into(myViewHolder.user_follow_fl);
        }
    }

    @Override
    public int getItemCount() {

        // Returns 0 until a list is set.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Caches the row's child views once per inflation, including the exit icon that only
     * item_tiktok2 provides.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        JzvdStdTikTok2 jzvdStd;
        TextView videoUserName;
        TextView videoInfoTv;
        TextView shareVideoTv;
        ImageView user_follow_fl;
        ImageView itemActiveStarIv;
        TextView itemActiveStarTv;
        ImageView exitIv;
        ImageView iv_avatar;
        LinearLayout ll_shop_detail;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            jzvdStd = (JzvdStdTikTok2) itemView.findViewById(R.id.videoplayer);
            videoUserName = (TextView) itemView.findViewById(R.id.video_user_name);
            videoInfoTv = (TextView) itemView.findViewById(R.id.video_info_tv);
            shareVideoTv = (TextView) itemView.findViewById(R.id.shape_count_tv);
            user_follow_fl = (ImageView) itemView.findViewById(R.id.user_follow_fl);
            itemActiveStarIv = (ImageView) itemView.findViewById(R.id.item_active_star_iv);
            itemActiveStarTv = (TextView) itemView.findViewById(R.id.item_active_star_tv);
            exitIv = (ImageView) itemView.findViewById(R.id.exit_iv);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            ll_shop_detail = itemView.findViewById(R.id.ll_shop_detail);
        }
    }

    public void setDataList(List<VideoListBean.VideoManagementVOPageBean.ContentBean> dataList) {
        // Stores the caller's list as is and redraws all rows.
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    public void setRecycleViewItemChlidClickListener(RecycleViewItemChlidClickListener recycleViewItemChlidClickListener) {
        this.recycleViewItemChlidClickListener = recycleViewItemChlidClickListener;
    }
}
