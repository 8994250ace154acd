package com.calvelio.shop.ui.message.bean;

import java.util.List;

/** Message counts of the user, with a page of app messages. */
public class MessageDataBean {
    private int noticeNum;
    private int preferentialNum;
    private AppMessageVOPageBean appMessageVOPage;

    public int getNoticeNum() {
        return noticeNum;
    }

    public int getPreferentialNum() {
        return preferentialNum;
    }

    public AppMessageVOPageBean getAppMessageVOPage() {
        return appMessageVOPage;
    }

    /** Page of app messages. */
    public static class AppMessageVOPageBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /** One app message. */
        public static class ContentBean {
            /** Names the message in the read and delete calls, which send the bean back. */
            private String messageId;
            private String title;
            private String content;
            private String imgUrl;
            private String sendTime;
            /** 0 unread, 1 read. */
            private int isRead;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getSendTime() {
                return sendTime;
            }

            public int getIsRead() {
                return isRead;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }
        }
    }
}
