package com.calvelio.shop.ui.login.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.calvelio.shop.ui.login.PasswordLoginActivity;

/**
 * Front of the carrier one-key login. No carrier SDK is available here, so initSdk finds no
 * carrier and launchAuthPage always falls back to the password login screen.
 */
public class OneKeyLoginHelp {

    private static final OneKeyLoginHelp INSTANCE = new OneKeyLoginHelp();

    public static OneKeyLoginHelp getInstance() {
        return INSTANCE;
    }

    /** Prepares the carrier SDK; with none bundled there is no carrier to prepare. */
    public void initSdk(Activity activity) {
    }

    /**
     * Opens the login: with no carrier, PasswordLoginActivity (with the given extras, if any).
     */
    public void launchAuthPage(Activity activity, Bundle extras) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PasswordLoginActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }
}
