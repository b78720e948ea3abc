/*
 * Builds a PotoActivity intent from the style and photos system properties and runs the activity
 * through its lifecycle under Robolectric. It then lets the main looper run briefly so posted work
 * happens. Finally it prints either whether the activity is finishing or the exception that
 * stopped it, with the innermost frame in app code.
 */
package com.frame.camera;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.frame.camera.frament.PotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start: opens PotoActivity in Robolectric, the host here, as the rest of the app would, and
 * reports what came of it. Not part of the default test run:
 * {@code mvn -q test -Dtest=Start -Dstyle=STYLE -Dphotos=a.jpg,b.jpg}
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PotoActivity.class);
        intent.putExtra(StringDecoder.decode(""), System.getProperty("style", ""));
        intent.putStringArrayListExtra(StringDecoder.decode(""),
                new ArrayList<>(Arrays.asList(System.getProperty("photos", "").split(","))));
        try {
            // setup drives create, start, post-create, resume and visible in turn, so a failure
            // anywhere in onCreate surfaces at this call.
            PotoActivity activity = Robolectric.buildActivity(PotoActivity.class, intent).setup().get();
            // Advances the paused main looper by 100 ms of simulated time, so tasks posted during
            // setup run before the finishing check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            System.out.println("PotoActivity started; finishing: " + activity.isFinishing());
        } catch (RuntimeException e) {
            System.out.println("PotoActivity stopped: " + e);
            for (StackTraceElement frame : e.getStackTrace()) {
                // Frames run from the throw point outward, so the first one in the app's package
                // is where app code failed; the loop stops there.
                if (frame.getClassName().startsWith("com.frame.camera.")) {
                    System.out.println("    at " + frame);
                    break;
                }
            }
        }
    }
}
