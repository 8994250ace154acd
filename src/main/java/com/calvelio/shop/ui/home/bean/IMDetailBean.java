package com.calvelio.shop.ui.home.bean;

import java.util.List;

/**
 * Customer service of a store: its type and the IM group.
 */
public class IMDetailBean {

    /** "TENCENT_IM" or "SOBOT". */
    private String customerServiceType;
    private String imGroupId;
    private List<IMDetailBeanInfo> imOnlineServerItemRopList;

    public String getCustomerServiceType() {
        return customerServiceType;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public List<IMDetailBeanInfo> getImOnlineServerItemRopList() {
        return imOnlineServerItemRopList;
    }

    /**
     * An online customer service account.
     */
    public static class IMDetailBeanInfo {

        private String customerServiceAccount;

        public String getCustomerServiceAccount() {
            return customerServiceAccount;
        }
    }
}
