/*
 * Stand-in for the private com.tomtaw common_ui library (not published): asks Android for the
 * permissions still missing (showing the hint text as a toast) and answers with the state Android
 * reports. Granted all → onGranted(true); otherwise onGranted(false) when some were granted, then
 * onDenied(denied, noAskAgain), where noAskAgain means Android would show no rationale for any of
 * them.
 */
package com.tomtaw.common_ui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionHintUtils {

    private static final AtomicInteger SEQ = new AtomicInteger();

    private PermissionHintUtils() {
    }

    public interface RequestPromissionListener {
        void onGranted(boolean isAllGranted);

        void onDenied(List<String> deniedPermissions, boolean isNoAskAgain);
    }

    public static void requestPermissionFragment(Fragment fragment, String hint,
                                                 RequestPromissionListener listener, String... permissions) {
        requestPermissionActivity(fragment.requireActivity(), hint, listener, permissions);
    }

    public static void requestPermissionActivity(FragmentActivity activity, String hint,
                                                 RequestPromissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted(true);
            return;
        }
        if (!TextUtils.isEmpty(hint)) {
            Toast.makeText(activity, hint, Toast.LENGTH_LONG).show();
        }
        List<ActivityResultLauncher<String[]>> holder = new ArrayList<>(1);
        holder.add(activity.getActivityResultRegistry().register("PermissionHintUtils#" + SEQ.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    holder.get(0).unregister();
                    report(activity, missing, permissions.length, result, listener);
                }));
        holder.get(0).launch(missing.toArray(new String[0]));
    }

    private static void report(Activity activity, List<String> asked, int total, Map<String, Boolean> result,
                               RequestPromissionListener listener) {
        List<String> denied = new ArrayList<>();
        boolean noAskAgain = true;
        for (String permission : asked) {
            if (!Boolean.TRUE.equals(result.get(permission))) {
                denied.add(permission);
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    noAskAgain = false;
                }
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted(true);
            return;
        }
        if (denied.size() < total) {
            listener.onGranted(false);
        }
        listener.onDenied(denied, noAskAgain);
    }

    /** Tells which permissions are refused and offers the app's system settings page. */
    public static void showPermissionNotAskAgainDialog(Activity activity, String hint, List<String> deniedPermissions) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        StringBuilder message = new StringBuilder(hint == null ? "" : hint);
        if (deniedPermissions != null) {
            for (String permission : deniedPermissions) {
                message.append('\n').append(permission.substring(permission.lastIndexOf('.') + 1));
            }
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .show();
    }
}
