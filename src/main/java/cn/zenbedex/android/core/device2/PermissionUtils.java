package cn.zenbedex.android.core.device2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionUtils {

    /**
     * Check if the app has a specific permission.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check if any of the given permissions is granted.
     */
    public static boolean hasAnyPermission(Context context, String... permissions) {
        if (permissions.length == 0) return false;
        boolean granted = false;
        for (String p : permissions) {
            if (context.checkCallingOrSelfPermission(p) == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
        }
        return granted;
    }

    /**
     * Check if current SDK version is below the given version.
     */
    public static boolean isBelowSdk(int version) {
        return Build.VERSION.SDK_INT < version;
    }

    /**
     * Check if current SDK version is at or above the given version.
     */
    public static boolean isAtLeastSdk(int version) {
        return Build.VERSION.SDK_INT >= version;
    }
}
