/*
 * Runs a horizontal list that advances by itself every two seconds and wraps around. It builds
 * four strings, copies the last one to the front and the first one to the back, and uses a
 * main-thread Handler. The Handler's Runnable picks the next position, scrolls to it and posts
 * itself again; past the end it jumps to index 1. onDestroy removes the Runnable so that no
 * further posts run.
 */
package com.calvelio.shop.ui.info_set.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.ui.home.adapter.MyAdapter;

import java.util.ArrayList;
import java.util.List;

public class DemoActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private MyAdapter adapter;
    private List<String> originalList;
    private List<String> circularList;
    private Handler handler;
    private Runnable scrollRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);

        // 创建原始数据
        originalList = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            originalList.add("Item " + i);
        }

        // 创建循环数据（在原始数据两端添加首尾元素）
        circularList = new ArrayList<>();
        // For Item 1 to Item 4 this gives [Item 4, Item 1, Item 2, Item 3, Item 4, Item 1], size
        // 6, with the real items at indexes 1 to 4.
        circularList.add(originalList.get(originalList.size() - 1));
        circularList.addAll(originalList);
        circularList.add(originalList.get(0));

        recyclerView = findViewById(R.id.recycler_view);
        setupRecyclerView();
        initAutoScroll();

    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initAutoScroll() {
        handler = new Handler(Looper.getMainLooper());
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The first visible index is only used on the first tick and right after a wrap,
                // so counting restarts from where the list actually sits.
                int currentPosition = layoutManager.findFirstVisibleItemPosition();
                // nextPosition 0 means no step has been taken yet. For example, a first visible
                // index of 0 gives a target of 1.
                if (nextPosition == 0) {
                    nextPosition = currentPosition + 1;
                } else {
                    // nextPosition equals the size only after the previous tick jumped back to 1,
                    // so the next target is taken from the visible item again.
                    if (nextPosition == circularList.size()) {
                        nextPosition = currentPosition + 1;
                    } else {
                        nextPosition++;
                    }
                }
                // 平滑滚动到下一页
                if (nextPosition < circularList.size()){
                    // With size 6, targets 1 to 5 scroll smoothly. The next tick raises the target
                    // to 6, which is out of range and triggers the jump below.
                    recyclerView.smoothScrollToPosition(nextPosition);
                }else{
                    // scrollToPosition moves without animation and lands on index 1. That index
                    // holds the same item as index 5, where the smooth scroll stopped.
                    recyclerView.scrollToPosition(1);
                }
                // 设置下一次回调（例如2秒后执行）
                handler.postDelayed(this, 2000);
            }
        };
        // 启动定时任务
        handler.postDelayed(scrollRunnable, 2000);
    }

    /**
     * Starts at 0 by field default, which the Runnable reads as "not started". It lives here
     * because the Runnable keeps no state of its own between ticks.
     */
    int nextPosition;
    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        handler.removeCallbacks(scrollRunnable);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 停止滚动后，检查边界
                        checkBoundaryAndScroll();
                        break;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    private void checkBoundaryAndScroll() {
        // 获取当前可见位置
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // 处理滚动到最后一个元素的情况
        if (firstVisibleItem == circularList.size() - 1) {
            // 直接定位到第二个元素(跳过首部元素)
            recyclerView.scrollToPosition(1);
            return;
        }

        // 处理滚动到第一个元素的情况
        if (firstVisibleItem == 0) {
            // 直接定位到倒数第二个元素(跳过尾部元素)
            recyclerView.scrollToPosition(circularList.size() - 2);
            return;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止定时任务，避免内存泄漏
        if (handler != null && scrollRunnable != null) {
            // Without this, the main-looper Handler would keep running the Runnable, which holds
            // the activity and its RecyclerView.
            handler.removeCallbacks(scrollRunnable);
        }
    }
}
