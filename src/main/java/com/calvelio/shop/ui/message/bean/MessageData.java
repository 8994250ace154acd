/*
 * Reply body of a page of store or system messages: MessageData holds a PageBean, whose content is
 * the list of MsgItem rows.
 */
package com.calvelio.shop.ui.message.bean;

import java.util.List;

/** A page of store or system messages. */
public class MessageData {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    /** The page. */
    public static class PageBean {
        /**
         * Stays null when the reply carries no list, so callers check it before iterating.
         */
        private List<MsgItem> content;

        public List<MsgItem> getContent() {
            return content;
        }

        /** One message. */
        public static class MsgItem {
            private String title;
            /**
             * Message body text, unrelated to the page's content list of the same name.
             */
            private String content;
            private String imgUrl;
            private String storeName;
            private String sendTimeStr;
            /** 0 unread, 1 read. */
            private Integer isRead;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getSendTimeStr() {
                return sendTimeStr;
            }

            public Integer getIsRead() {
                return isRead;
            }
        }
    }
}
