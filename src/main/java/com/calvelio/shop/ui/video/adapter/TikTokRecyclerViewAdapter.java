/*
 * Shows a vertical feed of video rows, each bound from one content bean: a looping player with a
 * poster image, the store name, the video title, a like icon with its count, and a follow icon.
 * Like and follow taps first check the static XiYaYaApplicationLike.userBean and open
 * PasswordLoginActivity when it is null. Otherwise they flip the flag on the bean in place, redraw
 * the row through setStatus and then report the tap to the registered child-click listener.
 * setDataList supplies the rows and setRecycleViewItemChlidClickListener the listener; the tap
 * handlers call the listener directly, so it has to be set before any like or follow tap.
 */
package com.calvelio.shop.ui.video.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.calvelio.shop.ui.login.PasswordLoginActivity;
import com.calvelio.shop.ui.video.JzvdStdTikTok;
import com.calvelio.shop.ui.video.bean.VideoListBean;

import java.util.List;

public class TikTokRecyclerViewAdapter extends RecyclerView.Adapter<TikTokRecyclerViewAdapter.MyViewHolder> {

    /**
     * Null until setDataList is called; the list is held by reference, so the beans the tap
     * handlers change are the same objects the caller holds.
     */
    private List<VideoListBean.VideoManagementVOPageBean.ContentBean> dataList;
    private RecycleViewItemChlidClickListener recycleViewItemChlidClickListener;
    private Context context;

    public TikTokRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TikTokRecyclerViewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_tiktok, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        // The bean is captured by the click lambdas below, so a tap changes the object stored in
        // dataList and a later rebind of this position shows the changed state. The position i is
        // captured as it was at bind time.
        final VideoListBean.VideoManagementVOPageBean.ContentBean contentBean = dataList.get(i);
        //循环播放,java代码设置循环播放
        JZDataSource jzDataSource = new JZDataSource(contentBean.getArtworkUrl(), contentBean.getVideoName());
        // With looping set, the player starts the clip again when it ends instead of stopping.
        jzDataSource.looping = true;
        myViewHolder.jzvdStd.setUp(jzDataSource, 0);
        // The artwork URL is used for both the video source and the poster image.
        Glide.with(myViewHolder.jzvdStd.getContext()).load(contentBean.getArtworkUrl()).into(myViewHolder.jzvdStd.posterImageView);
        myViewHolder.videoUserName.setText("@" + contentBean.getStoreName());
        myViewHolder.videoInfoTv.setText(contentBean.getVideoName());
        myViewHolder.videoUserName.setOnClickListener((view) -> {
        });
        myViewHolder.ll_shop_detail.setOnClickListener((view) -> {

        });

        // Draws the like count and both icons from the bean's current state before any tap
        // happens.
        setStatus(myViewHolder, contentBean);

        //点赞事件
        myViewHolder.itemActiveStarIv.setOnClickListener((view) -> {

            // A null userBean counts as logged out: the tap only opens the login screen and the
            // bean is left unchanged.
            if (XiYaYaApplicationLike.userBean == null){
                context.startActivity(new Intent(context, PasswordLoginActivity.class));
                return;
            }

            // The count is adjusted before the flag flips, because this branch reads the old flag.
            // Example: likeIt 0 and count 5 gives count 6 and likeIt 1; a second tap gives count 5
            // and likeIt 0.
            if (contentBean.getLikeIt() == 0) {
                contentBean.setVideoLikeNum(contentBean.getVideoLikeNum()+1);
            } else {
                contentBean.setVideoLikeNum(contentBean.getVideoLikeNum()-1);
            }

            // Any non-zero likeIt is treated as liked and becomes 0.
            contentBean.setLikeIt(contentBean.getLikeIt() == 0 ? 1 : 0);
            setStatus(myViewHolder, contentBean);

            // The listener gets the tapped view, the bean that is already updated, and the
            // bind-time position.
            recycleViewItemChlidClickListener.setChlidClickListener_1(myViewHolder.itemActiveStarIv, contentBean, i);
        });

        //点赞事件
        myViewHolder.itemActiveStarTv.setOnClickListener((view) -> {

            if (XiYaYaApplicationLike.userBean == null){
                context.startActivity(new Intent(context, PasswordLoginActivity.class));
                return;
            }

            if (contentBean.getLikeIt() == 0) {
                contentBean.setVideoLikeNum(contentBean.getVideoLikeNum()+1);
            } else {
                contentBean.setVideoLikeNum(contentBean.getVideoLikeNum()-1);
            }

            contentBean.setLikeIt(contentBean.getLikeIt() == 0 ? 1 : 0);
            setStatus(myViewHolder, contentBean);

            recycleViewItemChlidClickListener.setChlidClickListener_1(myViewHolder.itemActiveStarTv, contentBean, i);
        });

        //关注事件
        myViewHolder.user_follow_fl.setOnClickListener((view) -> {

            if (XiYaYaApplicationLike.userBean == null){
                context.startActivity(new Intent(context, PasswordLoginActivity.class));
                return;
            }
            // Toggles isFollow between 0 and 1; any non-zero value counts as followed and becomes
            // 0.
            if (contentBean.getIsFollow() == 0) {
                contentBean.setIsFollow(1);
            } else {
                contentBean.setIsFollow(0);
            }
            setStatus(myViewHolder, contentBean);
            recycleViewItemChlidClickListener.setChlidClickListener_2(myViewHolder.itemActiveStarTv, contentBean, i);
        });
    }

    /**
     * Called at bind time and after every toggle so that the count text and the icons always match
     * the bean. A zero flag selects the "off" drawable and any other value selects the "on"
     * drawable.
     */
    private void setStatus(MyViewHolder myViewHolder, VideoListBean.VideoManagementVOPageBean.ContentBean contentBean) {

        // Appending an empty string turns the count into text for setText.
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

        // Reports 0 rows while no list has been set, so RecyclerView binds nothing before
        // setDataList.
        return dataList == null ? 0 : dataList.size();
    }

    public VideoListBean.VideoManagementVOPageBean.ContentBean getDataItem(int position) {

        // Has no null or range guard: setDataList must have been called first and position must
        // lie within the list.
        return dataList.get(position);
    }

    /**
     * Looks up each child view once for every inflated row, so binding reuses these references
     * instead of searching the view tree again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        JzvdStdTikTok jzvdStd;
        TextView videoUserName;
        TextView videoInfoTv;
        TextView shareVideoTv;
        ImageView user_follow_fl;
        ImageView itemActiveStarIv;
        TextView itemActiveStarTv;
        ImageView iv_avatar;
        LinearLayout ll_shop_detail;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The casts require the views at these ids in item_tiktok to be of the declared types.
            jzvdStd = (JzvdStdTikTok) itemView.findViewById(R.id.videoplayer);
            videoUserName = (TextView) itemView.findViewById(R.id.video_user_name);
            videoInfoTv = (TextView) itemView.findViewById(R.id.video_info_tv);
            shareVideoTv = (TextView) itemView.findViewById(R.id.shape_count_tv);
            user_follow_fl = (ImageView) itemView.findViewById(R.id.user_follow_fl);
            itemActiveStarIv = (ImageView) itemView.findViewById(R.id.item_active_star_iv);
            itemActiveStarTv = (TextView) itemView.findViewById(R.id.item_active_star_tv);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            ll_shop_detail = itemView.findViewById(R.id.ll_shop_detail);
        }
    }

    public void setDataList(List<VideoListBean.VideoManagementVOPageBean.ContentBean> dataList) {
        // Replaces the reference and refreshes every row; the list is not copied.
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    public void setRecycleViewItemChlidClickListener(RecycleViewItemChlidClickListener recycleViewItemChlidClickListener) {
        this.recycleViewItemChlidClickListener = recycleViewItemChlidClickListener;
    }
}
