/*
 * Shows full-screen video rows for a followed-stores feed. Each row binds a looping video player,
 * store details, a like counter, a follow button and an optional goods link. Like and follow taps
 * need a logged-in user; otherwise they open the login screen. After that check, they flip the
 * flag on the row's bean in place and redraw only the icons through setStatus. They then report
 * the change to the listener given to setRecycleViewItemChlidClickListener, so that listener must
 * be set before any such tap. The list from setDataList is kept by reference, so toggled flags
 * stay in the caller's beans.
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

public class TikTokRecyclerViewForFollowAdapter2 extends RecyclerView.Adapter<TikTokRecyclerViewForFollowAdapter2.MyViewHolder> {

    private Context context;
    /**
     * Null until setDataList is called, and getItemCount reports zero rows in that case, so
     * onBindViewHolder is never reached with a null list.
     */
    private List<VideoListBean.VideoManagementVOPageBean.ContentBean> dataList  ;
    /**
     * Receives like events through setChlidClickListener_1 and follow events through
     * setChlidClickListener_2, always after the bean has already been changed.
     */
    private RecycleViewItemChlidClickListener recycleViewItemChlidClickListener;

    public TikTokRecyclerViewForFollowAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tiktok3, parent, false));

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The click handlers below change this bean itself, so a later rebind of the same position
        // shows the toggled like and follow state.
        final VideoListBean.VideoManagementVOPageBean.ContentBean contentBean = dataList.get(position);
        // The artwork URL is the playback source here and is also loaded as the poster below. The
        // video name is passed as the title.
        JZDataSource jzDataSource = new JZDataSource(contentBean.getArtworkUrl(), contentBean.getVideoName());
        // With looping set, the clip restarts when it reaches the end instead of stopping.
        jzDataSource.looping = true;
        holder.jzvdStd.setUp(jzDataSource, 0);
        Glide.with(holder.jzvdStd.getContext())
                .load(contentBean.getArtworkUrl())
                .into(holder.jzvdStd.posterImageView);

        holder.videoTime.setText(contentBean.getCreateTime());
        holder.videoUserName.setText("@"+contentBean.getStoreName());
        holder.videoInfoTv.setText(contentBean.getVideoName());
        // The goods link is shown only when both ids are non-empty, because the detail screen
        // receives both as extras. The click listener is attached in either case, but a GONE view
        // gets no taps.
        if (!TextUtils.isEmpty(contentBean.getGoodsInfoId()) && !TextUtils.isEmpty(contentBean.getGoodsId())){
            holder.detail_bg.setVisibility(View.VISIBLE);
        }else {
            holder.detail_bg.setVisibility(View.GONE);
        }

        holder.detail_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("goodsId", contentBean.getGoodsId());
                intent.putExtra("goodsInfoId", contentBean.getGoodsInfoId());
                context.startActivity(intent);
            }
        });

        // An empty or null store logo falls back to the bundled placeholder; otherwise the logo is
        // loaded as a circular crop.
        if (TextUtils.isEmpty(contentBean.getStoreLogo())){
            Glide.with(context).load(R.drawable.empty_content).into(holder.iv_avatar);
        }else {
            GlideEngine.createGlideEngine().loadCircleImage(context,contentBean.getStoreLogo(),holder.iv_avatar);
        }

        // Sets the like count and the like and follow icons from the bean. The click handlers call
        // it again so that only these views refresh and the video player is not set up again.
        setStatus(holder,contentBean);

        holder.itemActiveStarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (XiYaYaApplicationLike.userBean == null) {
                    context.startActivity(new Intent(context, PasswordLoginActivity.class));
                    return;
                }

                // The count is adjusted from the old flag before the flag flips. For example,
                // likeIt 0 with a count of 5 becomes count 6 and likeIt 1, and a second tap gives
                // back 5 and 0.
                if (contentBean.getLikeIt() == 0) {
                    contentBean.setVideoLikeNum(contentBean.getVideoLikeNum() + 1);
                } else {
                    contentBean.setVideoLikeNum(contentBean.getVideoLikeNum() - 1);
                }
                contentBean.setLikeIt(contentBean.getLikeIt() == 0 ? 1 : 0);
                setStatus(holder,contentBean);
                // The listener is called after the local update, so the screen already shows the
                // new state while the listener handles the change.
                recycleViewItemChlidClickListener.setChlidClickListener_1(holder.itemActiveStarIv, contentBean, position);
            }
        });

        // Runs the same toggle as the star icon, so tapping either the icon or the count text has
        // the same effect.
        holder.itemActiveStarTv.setOnClickListener(new View.OnClickListener() {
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
                setStatus(holder,contentBean);
                recycleViewItemChlidClickListener.setChlidClickListener_1(holder.itemActiveStarTv, contentBean, position);
            }
        });

        holder.user_follow_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (XiYaYaApplicationLike.userBean == null) {
                    context.startActivity(new Intent(context, PasswordLoginActivity.class));
                    return;
                }
                // Any non-zero isFollow is treated as followed and is reset to 0. A value of 0
                // becomes 1.
                if (contentBean.getIsFollow() == 0) {
                    contentBean.setIsFollow(1);
                } else {
                    contentBean.setIsFollow(0);
                }

                setStatus(holder,contentBean);
                //关注接口请求
                recycleViewItemChlidClickListener.setChlidClickListener_2(holder.itemActiveStarTv, contentBean, position);
            }
        });

        // The cast requires the context passed to the constructor to be an Activity; finishing it
        // closes the whole screen.
        holder.exitIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });
    }

    /**
     * Reads all displayed state from the bean, so calling it after any change to the bean brings
     * the count, star icon and follow icon of that row into line with it.
     */
    private void setStatus(MyViewHolder holder,VideoListBean.VideoManagementVOPageBean.ContentBean contentBean) {
        holder.itemActiveStarTv.setText(contentBean.getVideoLikeNum()+"");
        if (contentBean.getLikeIt() == 0) {
            Glide.with(context).load(R.drawable.icon_start_no2).into(holder.itemActiveStarIv);
        } else {
            Glide.with(context).load(R.drawable.icon_start_yes).into(holder.itemActiveStarIv);
        }
        if (contentBean.getIsFollow() == 0) {
            Glide.with(context).load(R.drawable.icon_follow_no).into(holder.user_follow_fl);
        } else {
            Glide.with(context).load(R.drawable.icon_follow_yes).into(holder.user_follow_fl);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setDataList( List<VideoListBean.VideoManagementVOPageBean.ContentBean> dataList) {
        this.dataList = dataList;
        // Refreshes every row, so each visible row is bound again and calls setUp on its player
        // with a new data source.
        notifyDataSetChanged();
    }

    public void setRecycleViewItemChlidClickListener(RecycleViewItemChlidClickListener recycleViewItemChlidClickListener) {
        this.recycleViewItemChlidClickListener = recycleViewItemChlidClickListener;
    }

    /**
     * Finds each child view once per inflated row so that binding does not repeat the lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        JzvdStdTikTok2 jzvdStd;
        TextView videoUserName, videoTime;
        TextView videoInfoTv;
        TextView shareVideoTv;
        ImageView user_follow_fl;
        ImageView itemActiveStarIv;
        TextView itemActiveStarTv;
        ImageView exitIv;
        ImageView iv_avatar;
        LinearLayout detail_bg;

        public MyViewHolder(View itemView) {
            super(itemView);
            // These ids are looked up in the item_tiktok3 layout inflated in onCreateViewHolder.
            jzvdStd = itemView.findViewById(R.id.videoplayer);
            videoUserName = itemView.findViewById(R.id.video_user_name);
            videoInfoTv = itemView.findViewById(R.id.video_info_tv);
            shareVideoTv = itemView.findViewById(R.id.shape_count_tv);
            user_follow_fl = itemView.findViewById(R.id.user_follow_fl);

            itemActiveStarIv = itemView.findViewById(R.id.item_active_star_iv);
            itemActiveStarTv = itemView.findViewById(R.id.item_active_star_tv);
            exitIv = itemView.findViewById(R.id.exit_iv);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            detail_bg = itemView.findViewById(R.id.detail_bg);
            videoTime = itemView.findViewById(R.id.video_time);
        }
    }
}
