/*
 * Reply body listing the merchant sign-up help videos; only each video's artworkUrl is read.
 */
package com.calvelio.shop.ui.mine.Bean;

import java.util.List;

/** Help videos of the merchant sign-up. */
public class ContractVideoBean {
    /**
     * Stays null when the reply has no list.
     */
    private List<VideoContent> content;

    public List<VideoContent> getContent() {
        return content;
    }

    /** One video. */
    public static class VideoContent {
        private String artworkUrl;

        public String getArtworkUrl() {
            return artworkUrl;
        }
    }
}
