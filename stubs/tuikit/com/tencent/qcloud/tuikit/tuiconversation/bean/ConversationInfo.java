/*
 * Stand-in for the app-modified Tencent TUIKit conversation kit (not served): one conversation as
 * kept in memory by ConversationPresenter (id = the user or group id, conversationId its key).
 */
package com.tencent.qcloud.tuikit.tuiconversation.bean;

/**
 * This stub keeps only these fields; the TUIKit class carries more, such as whether the
 * conversation is a group and its icon URLs.
 */
public class ConversationInfo {

    private String conversationId;
    private String id;
    private String showName;
    private String lastMessage;
    private long lastMessageTime;
    private int unRead;
    private boolean top;
    private boolean markUnread;
    private boolean markFold;
    private boolean markHidden;

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isMarkUnread() {
        return markUnread;
    }

    public void setMarkUnread(boolean markUnread) {
        this.markUnread = markUnread;
    }

    public boolean isMarkFold() {
        return markFold;
    }

    public void setMarkFold(boolean markFold) {
        this.markFold = markFold;
    }

    public boolean isMarkHidden() {
        return markHidden;
    }

    public void setMarkHidden(boolean markHidden) {
        this.markHidden = markHidden;
    }
}
