package com.calvelio.shop.ui.login.Bean;

/** App-wide configuration loaded at start. */
public class BaseConfigBean {
    /** 1 opens the old main screen, 2 the new one; 0 means not set. */
    private int jumpModel;
    /** Theme colour of the activity pages. */
    private String allSubjectColor;
    /** User agreement text. */
    private String customerContent;
    /** Privacy policy text. */
    private String privacyContent;

    public int getJumpModel() {
        return jumpModel;
    }

    public String getAllSubjectColor() {
        return allSubjectColor;
    }

    public String getCustomerContent() {
        return customerContent;
    }

    public String getPrivacyContent() {
        return privacyContent;
    }
}
