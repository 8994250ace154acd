package com.calvelio.shop.common;

import java.util.List;

/** Answer to "may this order be submitted now"; a config with status 1 blocks the submit. */
public class CheckIsCommitOrderBean {
    private List<SystemConfigVOListBean> systemConfigVOList;

    public List<SystemConfigVOListBean> getSystemConfigVOList() {
        return systemConfigVOList;
    }

    /** One submit-blocking switch: status 1 blocks, remark tells the user why. */
    public static class SystemConfigVOListBean {
        private int status;
        private String remark;

        public int getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }
    }
}
