/*
 * Holds a video feed as nested types: VideoListBean wraps a page type, and its ContentBean carries
 * one video's name, media links, creation time, store and goods ids, and the user's like and
 * follow state. Every field is private and has a getter. Only the like flag, the like count and
 * the follow flag have setters, so those three are the values a caller can change in place after a
 * like or follow action.
 */
package com.calvelio.shop.ui.video.bean;

/**
 * Goods videos, by page.
 */
public class VideoListBean {

    /**
     * One page of videos.
     */
    public static class VideoManagementVOPageBean {

        /**
         * One video with its store and linked goods.
         */
        public static class ContentBean {

            private String videoName;
            private String artworkUrl;
            private String coverImg;
            private String createTime;
            private String storeName;
            private String storeLogo;
            private String goodsId;
            private String goodsInfoId;
            /** 1 when the user likes the video. */
            private int likeIt;
            /**
             * The count is kept apart from likeIt, and neither setter changes the other, so code
             * that toggles a like must update both.
             */
            private int videoLikeNum;
            /** 1 when the user follows the store. */
            private int isFollow;

            public String getVideoName() {
                return videoName;
            }

            public String getArtworkUrl() {
                return artworkUrl;
            }

            public String getCoverImg() {
                return coverImg;
            }

            /**
             * Kept as raw text; nothing in this class parses or checks its format.
             */
            public String getCreateTime() {
                return createTime;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsInfoId() {
                return goodsInfoId;
            }

            public int getLikeIt() {
                return likeIt;
            }

            public void setLikeIt(int likeIt) {
                this.likeIt = likeIt;
            }

            public int getVideoLikeNum() {
                return videoLikeNum;
            }

            public void setVideoLikeNum(int videoLikeNum) {
                this.videoLikeNum = videoLikeNum;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
                this.isFollow = isFollow;
            }
        }
    }
}
