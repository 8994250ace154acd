/*
 * Stand-in for the app-modified Tencent TUIKit conversation kit (not served): the latest texts
 * shown in the list's head row beside the service and preferential entries.
 */
package com.tencent.qcloud.tuikit.tuiconversation.model;

public class CostomerMessageDto {

    private String serviceMessage;
    private String preferentialMessage;

    public String getServiceMessage() {
        return serviceMessage;
    }

    public void setServiceMessage(String serviceMessage) {
        this.serviceMessage = serviceMessage;
    }

    public String getPreferentialMessage() {
        return preferentialMessage;
    }

    public void setPreferentialMessage(String preferentialMessage) {
        this.preferentialMessage = preferentialMessage;
    }
}
