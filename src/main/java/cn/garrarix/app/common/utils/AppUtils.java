package cn.garrarix.app.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * The app's versionName from the package manager, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0: only the basic package info is needed.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName can be null when the manifest sets none.
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
