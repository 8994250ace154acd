/*
 * Stand-in for the Tencent map SDK (native map engine, not runnable here): holds the user's
 * privacy consent.
 */
package com.tencent.tencentmap.mapsdk.maps;

public class TencentMapInitializer {

    private static boolean agreePrivacy;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }
}
