/*
 * Starts SaveActivity under Robolectric and checks that the first view of its content is a
 * TextView showing the saved string resource.
 */
package com.frame.camera.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.frame.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {
    @Test
    public void showsThatThePictureWasSaved() {
        SaveActivity activity = Robolectric.buildActivity(SaveActivity.class).setup().get();
        // android.R.id.content is the frame that setContentView fills, so child 0 is the layout's
        // root. The cast below fails if that root is not a TextView.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(activity.getString(R.string.saved), ((TextView) content.getChildAt(0)).getText().toString());
    }
}
