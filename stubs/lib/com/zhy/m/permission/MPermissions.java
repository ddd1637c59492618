// Stand-in for com.zhy:mpermission's MPermissions (not served here): checks the permissions, asks
// the platform for the missing ones (Activity.requestPermissions; for a support-v4 Fragment through
// its activity) and hands the outcome for the request code to the committed X$$PermissionProxy of
// the asking class: grant when every permission is held, denied otherwise.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class MPermissions {
    private MPermissions() {
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        request(activity, activity, requestCode, permissions);
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        request(fragment, fragment.getActivity(), requestCode, permissions);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        result(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        result(fragment, requestCode, grantResults);
    }

    private static void request(Object source, Activity activity, int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            // checkSelfPermission is called on every Android version here; the library grants at
            // once, without asking, below Android 6.0, where permissions are granted at install.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            proxyOf(source).grant(source, requestCode);
        } else {
            activity.requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    private static void result(Object source, int requestCode, int[] grantResults) {
        if (grantResults.length == 0) {
            // The request was cancelled.
            proxyOf(source).denied(source, requestCode);
            return;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                proxyOf(source).denied(source, requestCode);
                return;
            }
        }
        proxyOf(source).grant(source, requestCode);
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> proxyOf(Object source) {
        String name = source.getClass().getName() + "$$PermissionProxy";
        try {
            return (PermissionProxy<Object>) Class.forName(name, true, source.getClass().getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("No " + name, e);
        }
    }
}
