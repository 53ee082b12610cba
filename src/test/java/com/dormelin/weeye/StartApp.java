package com.dormelin.weeye;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, in the language given by -Dlang, and prints what the first
 * screen shows. Run it with: mvn -q test -Dtest=StartApp -Dlang=zh
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Starts the activity of the app's launch intent with the device set to the given language.
     */
    @SuppressWarnings("unchecked")
    public static Activity launch(String lang) throws ClassNotFoundException {
        RuntimeEnvironment.setQualifiers(lang);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(start, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch(System.getProperty("lang", "en"));
        String text = ((TextView) activity.findViewById(R.id.tv_policy)).getText().toString();
        System.out.println(((TextView) activity.findViewById(R.id.tv_title)).getText());
        System.out.println(text.substring(0, Math.min(text.length(), 400)));
    }
}
