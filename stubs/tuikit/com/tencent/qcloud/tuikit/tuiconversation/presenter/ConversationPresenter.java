/*
 * Stand-in for the app-modified Tencent TUIKit conversation kit (not served). All conversations
 * live in one in-memory list for the process (the IM SDK's local store); saveConversation() adds
 * or updates one. A presenter shows the visible ones (not hidden; top first, then newest) in its
 * adapter. Show type 1 = the main list with the service/preferential head row, 2 = folded
 * conversations only, anything else = the plain list. After setConversationListener() a presenter
 * follows every change of the store (and reports it to onConversationChanged).
 */
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationPresenter {

    private static final List<ConversationInfo> STORE = new ArrayList<>();
    private static final List<WeakReference<ConversationPresenter>> LISTENING = new ArrayList<>();

    private ConversationListAdapter adapter;
    private int showType;
    private boolean hideFolded;

    /** Adds the conversation, or replaces the one with the same conversationId. */
    public static void saveConversation(ConversationInfo info) {
        synchronized (STORE) {
            for (int i = 0; i < STORE.size(); i++) {
                if (STORE.get(i).getConversationId() != null
                        && STORE.get(i).getConversationId().equals(info.getConversationId())) {
                    STORE.set(i, info);
                    changed(null, info);
                    return;
                }
            }
            STORE.add(info);
        }
        changed(null, info);
    }

    public void setConversationListener() {
        synchronized (LISTENING) {
            LISTENING.add(new WeakReference<>(this));
        }
    }

    public void setShowType(int showType) {
        this.showType = showType;
        if (adapter != null) {
            adapter.setShowHeadView(showType == 1);
            loadConversationList();
        }
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
        adapter.setShowHeadView(showType == 1);
    }

    /** Puts the visible conversations into the adapter. */
    public void loadConversationList() {
        if (adapter == null) {
            return;
        }
        List<ConversationInfo> visible = new ArrayList<>();
        synchronized (STORE) {
            for (ConversationInfo info : STORE) {
                boolean shown = showType == 2 ? info.isMarkFold() : !(hideFolded && info.isMarkFold());
                if (!info.isMarkHidden() && shown) {
                    visible.add(info);
                }
            }
        }
        Collections.sort(visible, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                : Long.compare(b.getLastMessageTime(), a.getLastMessageTime()));
        adapter.setDataSource(visible);
    }

    public void hideFoldedItem(boolean hide) {
        hideFolded = hide;
        loadConversationList();
    }

    public void markConversationHidden(ConversationInfo info) {
        info.setMarkHidden(true);
        changed(this, info);
    }

    /** Marking read also clears the unread count. */
    public void markConversationUnread(ConversationInfo info, boolean markUnread) {
        info.setMarkUnread(markUnread);
        if (!markUnread) {
            info.setUnRead(0);
        }
        changed(this, info);
    }

    public void deleteConversation(ConversationInfo info) {
        synchronized (STORE) {
            STORE.remove(info);
        }
        changed(this, info);
    }

    private static void changed(ConversationPresenter actor, ConversationInfo info) {
        List<ConversationPresenter> targets = new ArrayList<>();
        synchronized (LISTENING) {
            for (int i = LISTENING.size() - 1; i >= 0; i--) {
                ConversationPresenter presenter = LISTENING.get(i).get();
                if (presenter == null) {
                    LISTENING.remove(i);
                } else if (!targets.contains(presenter)) {
                    targets.add(presenter);
                }
            }
        }
        if (actor != null && !targets.contains(actor)) {
            actor.loadConversationList();
        }
        for (ConversationPresenter presenter : targets) {
            presenter.loadConversationList();
            if (presenter.adapter != null) {
                presenter.adapter.conversationChanged(Collections.singletonList(info));
            }
        }
    }
}
