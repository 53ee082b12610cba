package com.dormelin.weeye.custom;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Shared look of the app's screens.
 */
public class CustomUiManager {
    /**
     * Colours the status bar with the background colour of the screen's title bar.
     */
    public static void initStatusBar(Activity activity, View titleBar) {
        activity.getWindow().setStatusBarColor(((ColorDrawable) titleBar.getBackground()).getColor());
    }
}
