package com.calvelio.shop.ui.live.Bean;

/**
 * Posted when a deep link asks to open the registration screen with the sharer's phone number.
 */
public class OpenRegiestEvent {

    private String shareFriendPhoneNum;

    public OpenRegiestEvent(String shareFriendPhoneNum) {
        this.shareFriendPhoneNum = shareFriendPhoneNum;
    }

    public String getShareFriendPhoneNum() {
        return shareFriendPhoneNum;
    }
}
