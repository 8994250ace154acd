/*
 * Loads a list of help videos for the type extra into a two-column grid and opens
 * VideoPlayActivity when an item is tapped. initUi creates the adapter, initData fills it from
 * getVideoList, and initAction attaches the click handlers. The title comes from the intent, and
 * the video name and artwork url are passed on to the player.
 */
package com.calvelio.shop.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.video.adapter.VideoFirstListAdapter;
import com.calvelio.shop.ui.video.bean.VideoListBean;
import com.calvelio.shop.view.titlebar.CommonTitleBar;
import com.calvelio.shop.view.titlebar.DefaultTitleBarListener;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.List;

/**
 * Help videos of a kind (extras type: 1 merchants, 2 users; title); a video opens the player.
 */
public class VideoListActivity extends BaseActivity<Object> {

    private VideoFirstListAdapter adapter;

    @Override
    protected int initContentLayout() {
        return R.layout.act_video_list;
    }

    @Override
    protected void initUi() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new DefaultTitleBarListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_video_list);
        // The grid has two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new VideoFirstListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // A missing type extra defaults to 1. The reply context is the list itself rather than a
        // page, and it goes straight into the adapter.
        RetrofitClient.getService(ApiService.class).getVideoList(getIntent().getIntExtra("type", 1))
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<List<VideoListBean.VideoManagementVOPageBean.ContentBean>>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<List<VideoListBean.VideoManagementVOPageBean.ContentBean>>>() {
                    @Override
                    public void onNext(BaseResCallBack<List<VideoListBean.VideoManagementVOPageBean.ContentBean>> back) {
                        if ("K-000000".equals(back.getCode())) {
                            adapter.setDataList(back.getContext());
                        } else {
                            // On a failed code the previous list stays and only the server message
                            // is shown.
                            showToast(back.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }

    /**
     * Uses the adapter that initUi creates; if this ran before initUi, the adapter would be null.
     */
    @Override
    protected void initAction() {
        adapter.setOnRvItemLister((view, data, position) -> {
            // The video is read back from the adapter data by position, not from the data
            // argument. Its artwork url is passed to the player as the url to play.
            VideoListBean.VideoManagementVOPageBean.ContentBean video = adapter.getDataList().get(position);
            Intent intent = new Intent(this, VideoPlayActivity.class);
            intent.putExtra("title", video.getVideoName());
            intent.putExtra("url", video.getArtworkUrl());
            startActivity(intent);
        });
        // The like is shown at once on the item; it is kept on this device only.
        adapter.setRecycleViewItemChlidClickListener(new RecycleViewItemChlidClickListener<VideoListBean.VideoManagementVOPageBean.ContentBean>() {
            // All three child-click handlers are empty here, so this screen adds no action to
            // child taps.
            @Override
            public void setChlidClickListener_1(View view, VideoListBean.VideoManagementVOPageBean.ContentBean bean, int position) {
            }

            @Override
            public void setChlidClickListener_2(View view, VideoListBean.VideoManagementVOPageBean.ContentBean bean, int position) {
            }

            @Override
            public void setChlidClickListener_3(View view, VideoListBean.VideoManagementVOPageBean.ContentBean bean, int position) {
            }
        });
    }
}
