/*
 * Checks the screen the launch intent opens: its title, the policy text chosen by device language,
 * and that the text scrolls. The Italian text depends on the app's label. Without that label,
 * Italian falls back to the English text. With the label set to ISIWI, Italian gets its own text
 * while English still gets the English one.
 */
package com.dormelin.weeye.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserPolicyActivityTest {

    /**
     * Reads the whole policy text; the tests compare only its opening words.
     */
    private static String policy(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_policy)).getText().toString();
    }

    @Test
    public void launcherShowsTitleAndPolicyOfTheLanguage() throws Exception {
        Activity activity = StartApp.launch("zh");
        assertTrue(activity instanceof UserPolicyActivity);
        assertEquals("服务协议与隐私政策", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(policy(activity).startsWith("NovaHome智能平台服务协议"));
        assertTrue(activity.findViewById(R.id.tv_policy).getParent() instanceof ScrollView);

        assertTrue(policy(StartApp.launch("it")).startsWith("Service Agreement of NovaHome Smart Platform"));
    }

    @Test
    public void italianTextOnlyUnderIsiwi() throws Exception {
        // Setting nonLocalizedLabel makes loadLabel, and so the app name, return ISIWI for every
        // launch in this test.
        RuntimeEnvironment.getApplication().getApplicationInfo().nonLocalizedLabel = "ISIWI";
        assertTrue(policy(StartApp.launch("it")).startsWith("TERMINI E SERVIZI PER VELORO CLOUD"));
        assertTrue(policy(StartApp.launch("en")).startsWith("Service Agreement of NovaHome Smart Platform"));
    }
}
