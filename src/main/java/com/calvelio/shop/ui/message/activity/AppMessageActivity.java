/*
 * Loads the user's app messages of one type from getAppMessageList in pages of PAGE_SIZE and keeps
 * every loaded page in one list that the adapter shows. initData reads the type and asks for page
 * 0, and the scroll listener asks for each next page when the list reaches its bottom. isLoading
 * and isLastPage stop overlapping or needless requests. Row taps and the first row-menu action
 * both go through send, which checks for the "K-000000" success code and, for a delete, removes
 * the row.
 */
package com.calvelio.shop.ui.message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvelio.shop.R;
import com.calvelio.shop.base.activity.BaseActivity;
import com.calvelio.shop.net.api.ApiService;
import com.calvelio.shop.net.retrofit.RetrofitClient;
import com.calvelio.shop.net.retrofit.SubscriberWrap;
import com.calvelio.shop.ui.common.RecycleViewItemChlidClickListener;
import com.calvelio.shop.ui.message.adapter.AppMessageAdapter;
import com.calvelio.shop.ui.message.bean.MessageDataBean;
import com.tomtaw.common_ui.model.response.base.BaseResCallBack;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The user's app messages of one kind (extra "messageType": "1" service notices, "0" offers), in
 * pages: a tap marks a message read, the row menu (or a long press) deletes it.
 */
public class AppMessageActivity extends BaseActivity {

    /**
     * Rows per request, and also the last-page test: a page with fewer rows than this ends paging.
     */
    private static final int PAGE_SIZE = 20;

    private String messageType;
    /**
     * Page asked for last, starting at 0; only an answer for page 0 clears the list before adding.
     */
    private int pageNum;
    /**
     * Set from the start of a request until its answer or error, so further scrolling cannot start
     * a second request for the same page.
     */
    private boolean isLoading;
    private boolean isLastPage;
    /**
     * Owned here and handed to the adapter as its data, so every change here appears once
     * notifyDataSetChanged runs.
     */
    private final List<MessageDataBean.AppMessageVOPageBean.ContentBean> messages = new ArrayList<>();
    private AppMessageAdapter adapter;

    @Override
    protected int initContentLayout() {
        return R.layout.act_app_message;
    }

    @Override
    protected void initUi() {
        findViewById(R.id.app_message_back_tv).setOnClickListener(v -> finish());
        RecyclerView messageRc = findViewById(R.id.app_message_rc);
        messageRc.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppMessageAdapter(this);
        adapter.setDataList(messages);
        // A tap sends the read call with removeIndex -1, so the row stays in the list whatever the
        // answer.
        adapter.setOnRvItemLister((view, data, position) -> send(RetrofitClient.getService(ApiService.class)
                .readAppMessage(messages.get(position)), -1));
        adapter.setRecycleViewItemChlidClickListener(new RecycleViewItemChlidClickListener<MessageDataBean.AppMessageVOPageBean.ContentBean>() {
            @Override
            public void setChlidClickListener_1(View view, MessageDataBean.AppMessageVOPageBean.ContentBean bean, int position) {
                // The index is taken from indexOf when the row menu is tapped, and that position
                // is removed only after the server answers "K-000000".
                send(RetrofitClient.getService(ApiService.class).deleteAppMessage(bean), messages.indexOf(bean));
            }

            @Override
            public void setChlidClickListener_2(View view, MessageDataBean.AppMessageVOPageBean.ContentBean bean, int position) {
            }

            @Override
            public void setChlidClickListener_3(View view, MessageDataBean.AppMessageVOPageBean.ContentBean bean, int position) {
            }
        });
        messageRc.setAdapter(adapter);
        messageRc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Asks for more only on a downward scroll that has hit the bottom
                // (canScrollVertically(1) is false), with no request running and no short page
                // seen yet.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !isLoading && !isLastPage) {
                    pageNum++;
                    loadMessages();
                }
            }
        });
    }

    @Override
    protected void initData() {
        messageType = getIntent().getStringExtra("messageType");
        ((TextView) findViewById(R.id.app_message_title_tv)).setText("0".equals(messageType) ? "优惠消息" : "服务消息");
        loadMessages();
    }

    private void loadMessages() {
        isLoading = true;
        RetrofitClient.getService(ApiService.class).getAppMessageList(messageType, pageNum, PAGE_SIZE)
                .compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack<MessageDataBean>>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack<MessageDataBean>>() {
                    @Override
                    public void onNext(BaseResCallBack<MessageDataBean> back) {
                        isLoading = false;
                        // A refused answer leaves the list and page counter as they are.
                        if (!"K-000000".equals(back.getCode())) {
                            failed(back);
                            return;
                        }
                        // Page 0 replaces what is shown, so a reload from the start does not
                        // duplicate rows.
                        if (pageNum == 0) {
                            messages.clear();
                        }
                        // A null at any level counts as an empty page; 0 is below PAGE_SIZE, so it
                        // also marks the last page.
                        List<MessageDataBean.AppMessageVOPageBean.ContentBean> page = back.getContext() == null
                                || back.getContext().getAppMessageVOPage() == null
                                || back.getContext().getAppMessageVOPage().getContent() == null
                                ? new ArrayList<>() : back.getContext().getAppMessageVOPage().getContent();
                        messages.addAll(page);
                        // For example, 20 rows leave paging open, while 13 rows end it.
                        isLastPage = page.size() < PAGE_SIZE;
                        showMessages();
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        // Steps the counter back so the next scroll asks for the failed page
                        // again; page 0 is never lowered below 0.
                        if (pageNum > 0) {
                            pageNum--;
                        }
                        onAllError(e);
                    }
                });
    }

    private void showMessages() {
        adapter.notifyDataSetChanged();
        // The empty text shows only when no row at all is loaded.
        findViewById(R.id.app_message_empty_tv).setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A refused call: an expired login ("K-000015") goes to onAllError, which logs out; any other
     * refusal shows the server's message.
     */
    private void failed(BaseResCallBack back) {
        if ("K-000015".equals(back.getCode())) {
            onAllError(new RuntimeException(back.getCode()));
        } else {
            showToast(back.getMessage());
        }
    }

    /**
     * Sends a read or delete request; after a delete (removeIndex ≥ 0) the row goes away.
     */
    private void send(Observable<BaseResCallBack> call, int removeIndex) {
        call.compose(RetrofitClient.applySchedulers())
                .compose(this.<BaseResCallBack>bindToLifecycleR())
                .subscribe(new SubscriberWrap<BaseResCallBack>() {
                    @Override
                    public void onNext(BaseResCallBack back) {
                        if (!"K-000000".equals(back.getCode())) {
                            failed(back);
                        } else if (removeIndex >= 0 && removeIndex < messages.size()) {
                            messages.remove(removeIndex);
                            showMessages();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onAllError(e);
                    }
                });
    }
}
