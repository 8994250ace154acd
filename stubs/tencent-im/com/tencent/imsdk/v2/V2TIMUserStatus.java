/*
 * Stand-in for the Tencent IM SDK (see V2TIMManager): a user's online state (never reported
 * here, as no server pushes states).
 */
package com.tencent.imsdk.v2;

public class V2TIMUserStatus {

    private String userID;

    public String getUserID() {
        return userID;
    }
}
