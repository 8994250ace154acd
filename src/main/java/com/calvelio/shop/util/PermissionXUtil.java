package com.calvelio.shop.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions3.RxPermissions;

/**
 * Permission checks and the location permission request with a hint first.
 */
public class PermissionXUtil {

    /** True when at least one of the permissions is not granted. */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks for the permissions that the named feature needs. Already granted answers true at
     * once; otherwise a hint is shown, and declining it or the system dialog answers false.
     */
    public static void requestPermissionActivity(final FragmentActivity activity, String featureName,
                                                 final RequestSuccessListener listener, final String... permissions) {
        if (!lacksPermissions(activity, permissions)) {
            listener.isSuccessListener(true);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(featureName + "需要您授予相关权限（如定位），请您确认后继续")
                .setNegativeButton("取消", (dialog, which) -> listener.isSuccessListener(false))
                .setPositiveButton("确定", (dialog, which) ->
                        new RxPermissions(activity).request(permissions).subscribe(listener::isSuccessListener))
                .setCancelable(false)
                .show();
    }

    /** Result of a permission request. */
    public interface RequestSuccessListener {
        void isSuccessListener(boolean isSuccess);
    }
}
