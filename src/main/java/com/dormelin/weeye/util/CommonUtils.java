package com.dormelin.weeye.util;

import android.content.Context;

/**
 * Small helpers shared by the app's screens.
 */
public class CommonUtils {
    /**
     * Returns the language code of the context's current locale, such as zh, it or en, without
     * the region; never null.
     */
    public static String getLangType(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
