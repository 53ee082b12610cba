package com.dormelin.weeye.util;

import android.content.Context;

/**
 * Facts about the app itself.
 */
public class AppUtil {
    /**
     * Returns the app's label as its manifest gives it.
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
