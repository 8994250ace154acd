/*
 * Feeds a ViewPager with home banner pages, each either a rounded image or a video with a mute
 * toggle. The item list is repeated mLooperCount times so the pager can keep advancing through a
 * long run of pages. Each adapter position maps back to an item by taking it modulo the real
 * count. Two maps keyed by adapter position track the pages. One holds prepared video views, used
 * to pause them all and stopped on destroy. The other holds mute icons, kept in step with the
 * shared voiceFlag. When a video ends it rewinds and asks the head view to move to the next page.
 */
package com.calvelio.shop.ui.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.bean.HomeBaseAdvertBean;
import com.calvelio.shop.util.UIUtil;
import com.calvelio.shop.util.VolumeUtil;
import com.calvelio.shop.view.BaseVideoView;
import com.calvelio.shop.view.StoreHomeNativeFirstHeadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerAdapter extends PagerAdapter {

    /**
     * This is the repeat factor for the item list, so with 4 items the pager sees 4 × 300 = 1200
     * pages.
     */
    public static final int mLooperCount = 300;// 无限循环
    private Context context;
    private List<HomeBaseAdvertBean.HomePageAdv> myItemList;
    /**
     * Maps adapter position to video view; an entry is added only once a video is prepared, and it
     * is removed in destroyItem.
     */
    private HashMap<Integer, BaseVideoView> hashMap = new HashMap<>();
    /**
     * Maps adapter position to the mute icon of each video page built so far; changeAllVoice
     * redraws all of them together.
     */
    private HashMap<Integer, ImageView> voiceMap = new HashMap<>();
    private StoreHomeNativeFirstHeadView homeNativeFirstHeadView;
    /**
     * 1 means sound on and 0 means muted; new video pages take their icon from this value.
     */
    private int voiceFlag = 0;

    public BannerAdapter(Context context, List<HomeBaseAdvertBean.HomePageAdv> bannerItemList, StoreHomeNativeFirstHeadView homeNativeFirstHeadView) {
        this.context = context;
        // The items are copied into a new list, so later changes to the caller's list do not alter
        // the pages.
        myItemList = new ArrayList<>();
        myItemList.addAll(bannerItemList);
        this.homeNativeFirstHeadView = homeNativeFirstHeadView;

    }

    @Override
    public int getCount() {
        return getRealCount() * mLooperCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only a prepared video is registered in the map, so a page destroyed before it was
        // prepared just has its view removed.
        VideoView view = hashMap.get(position);
        if (view != null) {
            view.stopPlayback();
            hashMap.remove(position);
        }
        View view1 = (View) object;
        container.removeView(view1);
    }

    public int getType(int position) {
        // With 4 items, position 9 maps to item 9 % 4 = 1. An empty list would divide by zero
        // here, but getCount is then 0.
        int mPosition = position % getRealCount();
        return myItemList.get(mPosition).getMaterialType();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int mPosition = position % getRealCount();
        HomeBaseAdvertBean.HomePageAdv itemBean = myItemList.get(mPosition);
        View view;
        // Material type 0 is an image; any other value is treated as a video.
        if (itemBean.getMaterialType() == 0) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner_image, null);
            ImageView imageView = view.findViewById(R.id.image);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            int radius = (int) UIUtil.dp2px(container.getContext(), 8);
            Glide.with(container.getContext())
                    .load(itemBean.getMaterialUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                    .into(imageView);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner_video, null);
            BaseVideoView videoView = view.findViewById(R.id.video);
            ImageView videoBg = view.findViewById(R.id.video_bg);
            videoView.setVideoPath(itemBean.getMaterialUrl());
            // The first frame is read over the network on a worker thread, so the UI doesn't wait
            // for it, and shown once read.
            new Thread(() -> {
                Bitmap bitmap = getNetVideoBitmap(itemBean.getMaterialUrl());
                if (bitmap != null) {
                    // post hands the bitmap back to the main thread, where views may be changed.
                    videoBg.post(() -> videoBg.setImageBitmap(bitmap));
                }
            }).start();
            // The video is registered in hashMap only here, once the player is ready, so
            // stopAllVideo and destroyItem act only on playable views.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    // The placeholder frame stays up until the first video frame is rendered, so
                    // the page is not blank while the video buffers.
                    mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                videoBg.setVisibility(View.GONE);
                            }
                            return true;
                        }
                    });
                    hashMap.put(position, videoView);
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Rewinds so the video starts from the beginning when its page comes back,
                    // then advances the banner.
                    mp.seekTo(0);
                    homeNativeFirstHeadView.toNext();

                }
            });
            ImageView voiceImg = view.findViewById(R.id.voice);
            voiceMap.put(position, voiceImg);
            if (voiceFlag == 1) {
                voiceImg.setImageResource(R.drawable.icon_voice);
            } else {
                voiceImg.setImageResource(R.drawable.icon_no_voice);
            }

            // Flips voiceFlag and calls VolumeUtil to mute or unmute, then redraws every known
            // icon so all video pages agree.
            voiceImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (voiceFlag == 0) {
                        voiceImg.setImageResource(R.drawable.icon_voice);
                        VolumeUtil.unMuteSystem(context);
                        voiceFlag = 1;
                        changeAllVoice();
                    } else {
                        voiceImg.setImageResource(R.drawable.icon_no_voice);
                        VolumeUtil.muteSystem(context);
                        voiceFlag = 0;
                        changeAllVoice();
                    }


                }
            });
        }
        // Each page is tagged with its raw adapter position. The container keeps the position of
        // the page added last, which need not be the page on screen.
        view.setTag(position);
        container.setTag(position);
        container.addView(view);
        return view;
    }

    public HashMap<Integer, BaseVideoView> getHashMap() {
        return hashMap;
    }

    /**
     * Returns null if the video can't be read. The retriever is always released, even when reading
     * fails.
     */
    public Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap());
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // release() declares IOException on the SDK this builds against
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public void stopAllVideo() {
        // Pauses only the videos in hashMap, that is, those already prepared and not yet
        // destroyed.
        for (Map.Entry<Integer, BaseVideoView> integerBaseVideoViewEntry : hashMap.entrySet()) {
            integerBaseVideoViewEntry.getValue().pause();
        }
    }

    public void changeAllVoice() {
        for (Map.Entry<Integer, ImageView> oneEntry : voiceMap.entrySet()) {
            if (voiceFlag == 1) {
                oneEntry.getValue().setImageResource(R.drawable.icon_voice);
            } else {
                oneEntry.getValue().setImageResource(R.drawable.icon_no_voice);
            }
        }
    }

    public int getVoiceFlag() {
        return voiceFlag;
    }

    public void setVoiceFlag(int voiceFlag) {
        this.voiceFlag = voiceFlag;
    }

    /**
     * 获取真实的数量
     */
    public int getRealCount() {
        // Returns zero for a null list as well as an empty one, which makes getCount 0.
        return myItemList == null ? 0 : myItemList.size();
    }
}
