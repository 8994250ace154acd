/*
 * Shows one chat as a column of text bubbles and lets the user send new messages. Messages live in
 * a static map keyed by chatId, so reopening the same chat in the same process shows earlier
 * messages again. Sending trims the text, runs it through the app's sensitive-word filter when one
 * is set, stores and shows it, and saves a ConversationInfo for the conversation list.
 */
package com.calvelio.shop.ui.message.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvelio.shop.R;
import com.calvelio.shop.application.XiYaYaApplicationLike;
import com.calvelio.shop.base.activity.BaseActivity;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A chat with a store's customer service over the IM stand-in (extras "chatType", "chatId",
 * "chatName", "isTopChat"; callers also put "faceUrl", "storeId", "companyId", "show_btn", which
 * this plain chat does not use). The messages of each chat stay in memory for the process, and
 * each sent message updates the chat's conversation in the conversation list.
 */
public class TGroupChatActivity extends BaseActivity {

    /** Messages by chat id, oldest first. */
    private static final Map<String, List<String>> MESSAGES = new HashMap<>();

    /**
     * Key into MESSAGES; it is read from the intent in initData, which must run before messages()
     * is called.
     */
    private String chatId;
    private LinearLayout messagesLl;
    private EditText inputEt;

    @Override
    protected int initContentLayout() {
        return R.layout.act_t_group_chat;
    }

    @Override
    protected void initUi() {
        messagesLl = findViewById(R.id.chat_messages_ll);
        inputEt = findViewById(R.id.chat_input_et);
        findViewById(R.id.chat_back_tv).setOnClickListener(v -> finish());
        findViewById(R.id.chat_send_tv).setOnClickListener(v -> send());
    }

    @Override
    protected void initData() {
        chatId = getIntent().getStringExtra("chatId");
        ((TextView) findViewById(R.id.chat_title_tv)).setText(getIntent().getStringExtra("chatName"));
        for (String message : messages()) {
            showMessage(message);
        }
    }

    /**
     * Returns the chat's list, creating and storing an empty one on first use; a missing chatId
     * extra makes the list stored under the null key, which HashMap accepts.
     */
    private List<String> messages() {
        // The map is static and shared by every instance, so its lookup and insert are done under
        // its own lock.
        synchronized (MESSAGES) {
            List<String> list = MESSAGES.get(chatId);
            if (list == null) {
                list = new ArrayList<>();
                MESSAGES.put(chatId, list);
            }
            return list;
        }
    }

    private void send() {
        String text = inputEt.getText().toString().trim();
        // Blank or whitespace-only input sends nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (XiYaYaApplicationLike.sensitiveFilter != null) {
            // Filtering happens before storing, so the bubble, the saved history and the
            // conversation's last message all show the filtered text.
            text = XiYaYaApplicationLike.sensitiveFilter.filter(text);
        }
        messages().add(text);
        showMessage(text);
        inputEt.setText("");
        ConversationInfo info = new ConversationInfo();
        // A chatType of 2, or a missing extra, gives the "group_" prefix; any other type gives
        // "c2c_", for example chatType 1 and chatId "88" give "c2c_88".
        info.setConversationId((getIntent().getIntExtra("chatType", 2) == 2 ? "group_" : "c2c_") + chatId);
        info.setId(chatId);
        info.setShowName(getIntent().getStringExtra("chatName"));
        info.setLastMessage(text);
        // Stored in seconds, not milliseconds.
        info.setLastMessageTime(System.currentTimeMillis() / 1000);
        info.setTop(getIntent().getBooleanExtra("isTopChat", false));
        ConversationPresenter.saveConversation(info);
    }

    private void showMessage(String text) {
        TextView bubble = new TextView(this);
        bubble.setText(text);
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(Color.parseColor("#B30D19"));
        bubble.setPadding(24, 16, 24, 16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        params.topMargin = 16;
        // Bubbles are added at the end, so the column keeps the oldest-first order of the stored
        // list.
        messagesLl.addView(bubble, params);
        ScrollView scrollView = findViewById(R.id.chat_messages_sv);
        // Posted so the scroll runs after the new bubble is laid out; scrolling at once would stop
        // above it.
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
    }
}
