/*
 * Drives VideoTypePop with two stream types, HD as id 0 and SD as id 101, for a camera with serial
 * SN123. The pop lays the types on every other one of ten buttons and hides the rest. It checks
 * the current id's button, or the first button when the id is unlisted. Only a click saves the
 * picked id under the camera's serial in videoType_Preference and hands the picked type to the
 * callback.
 */
package com.dormelin.weeye.view.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.dormelin.weeye.R;
import com.dormelin.weeye.entity.VideoTypeInfo;
import com.meari.sdk.bean.CameraInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VideoTypePopTest {
    /**
     * Ten button ids in layout order; the index the helpers take is a position in this array.
     */
    private static final int[] BUTTONS = {R.id.btn_video_type_0, R.id.btn_video_type_1, R.id.btn_video_type_2,
            R.id.btn_video_type_3, R.id.btn_video_type_4, R.id.btn_video_type_5, R.id.btn_video_type_6,
            R.id.btn_video_type_7, R.id.btn_video_type_8, R.id.btn_video_type_9};

    private final ArrayList<VideoTypeInfo> types = new ArrayList<>(Arrays.asList(
            new VideoTypeInfo("0", "HD"), new VideoTypeInfo("101", "SD")));
    /**
     * Receives each type the pop passes to its callback, in order.
     */
    private final ArrayList<VideoTypeInfo> picked = new ArrayList<>();
    private Activity activity;
    private CameraInfo camera;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        camera = new CameraInfo();
        camera.setSnNum("SN123");
    }

    private VideoTypePop create(String current) {
        // init must follow construction, since it supplies the types and the current id the
        // buttons are built from.
        VideoTypePop pop = new VideoTypePop(activity, camera, picked::add);
        pop.init(types, current);
        return pop;
    }

    private RadioButton button(VideoTypePop pop, int index) {
        return pop.getContentView().findViewById(BUTTONS[index]);
    }

    /**
     * Null until a pick has been saved for SN123.
     */
    private String saved() {
        return activity.getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE).getString("SN123", null);
    }

    @Test
    public void listsTypesChecksCurrentAndSavesThePick() {
        VideoTypePop pop = create("101");
        assertEquals("HD", button(pop, 0).getText().toString());
        assertEquals("SD", button(pop, 2).getText().toString());
        for (int i = 0; i < BUTTONS.length; i++) {
            // With two types, only indices 0 and 2 show; index 1 and 3 to 9 stay gone.
            assertEquals(i == 0 || i == 2 ? View.VISIBLE : View.GONE, button(pop, i).getVisibility());
        }
        assertTrue(button(pop, 2).isChecked());
        assertTrue(pop.getWidth() > 0 && pop.getHeight() > 0);
        assertNull(saved());
        assertTrue(picked.isEmpty());

        FrameLayout anchor = new FrameLayout(activity);
        // Setting the anchor as content attaches it to the activity's window, which showing the
        // pop against it needs. Idling the main looper then runs posted work before isShowing is
        // read.
        activity.setContentView(anchor);
        pop.showUp(anchor, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(pop.isShowing());

        button(pop, 0).performClick();
        // The stored value is the stream id of HD, not its display name.
        assertEquals("0", saved());
        assertEquals(Arrays.asList(types.get(0)), picked);
    }

    @Test
    public void unlistedCurrentChecksTheFirst() {
        VideoTypePop pop = create("7");
        assertTrue(button(pop, 0).isChecked());
        // An id of 7 is read as a stream id, not a button index, so button 7 stays hidden and the
        // first is checked.
        assertEquals(View.GONE, button(pop, 7).getVisibility());
        assertNull(saved());
        assertTrue(picked.isEmpty());
    }
}
