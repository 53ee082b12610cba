package com.dormelin.weeye.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.R;

/**
 * Base of the app's screens. The theme has no action bar, so each screen's layout holds its own
 * title bar, toolbar_layout, in which the title given to setTitle is shown.
 */
public abstract class BaseActivity extends Activity {
    /**
     * The screen's own title bar, found once the content view is set.
     */
    protected View toolbarLayout;

    /**
     * Fills the screen's views; the subclass calls it once its layout is set.
     */
    public abstract void initView();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        toolbarLayout = findViewById(R.id.toolbar_layout);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (toolbarLayout != null) {
            ((TextView) toolbarLayout.findViewById(R.id.tv_title)).setText(title);
        }
    }
}
