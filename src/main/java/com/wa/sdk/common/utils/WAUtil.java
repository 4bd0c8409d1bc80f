package com.wa.sdk.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Sdk helpers.
 */
public final class WAUtil {

    private WAUtil() {
    }

    /**
     * Reads a meta-data value of the application's manifest.
     * @param context Context
     * @param key The meta-data name
     * @return The value as a string, null when absent or unreadable
     */
    public static String getMataDataFromManifest(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("WAUtil", LogUtil.getStackTrace(e));
            return null;
        }
    }
}
