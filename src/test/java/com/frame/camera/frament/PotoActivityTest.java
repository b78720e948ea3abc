/*
 * For every template, lays out its photos through the activity's own init method and checks that
 * each photo is scaled to the template's size. After posted work runs, it checks that the cropping
 * screen shows the window snapshot. It then presses save on one instance and back on a fresh one.
 * Only save may write a JPEG of the snapshot, hand it to the media scanner and start SaveActivity;
 * both instances must end up finishing. Saved files pile up in the app's Pictures folder across
 * templates, so file counts are always taken relative to a count made just before.
 */
package com.frame.camera.frament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.frame.camera.R;
import com.frame.camera.activity.SaveActivity;
import com.lzy.imagepicker.view.CropImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Objects;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PotoActivityTest {
    /**
     * Image views the photos land in. A template using n photos is checked on the first n of these
     * ids only.
     */
    private static final int[] PHOTO_VIEWS = {R.id.image_one, R.id.image_tow, R.id.image_tree, R.id.image_four};

    // layout, init method, photos, their scaled width and height
    private static final Object[][] TEMPLATES = {
            {R.layout.sysem, "initSysemLayout", 1, 600, 600},
            {R.layout.passion, "initPassionLayout", 3, 800, 600},
            {R.layout.romant, "initRomantLayout", 4, 600, 600},
            {R.layout.sweet, "initSweetLayout", 3, 600, 600},
            {R.layout.summer, "initSummerLayout", 3, 600, 600},
            {R.layout.loveday, "initLovedayLayout", 2, 1000, 600},
            {R.layout.retrot, "initRetrotLayout", 4, 600, 800},
            {R.layout.tentde, "initTentdeLayout", 2, 600, 1000},
            {R.layout.tulip, "initTulipLayout", 2, 600, 600},
            {R.layout.electiy, "initElectiyLayout", 1, 600, 800},
            {R.layout.brilliant, "initBrilliantLayout", 4, 600, 600},
    };

    /**
     * JUnit deletes this folder and the photo files in it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eachTemplateLaysOutPhotosShowsSnapshotThenSavesOrCloses() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            File photo = folder.newFile("photo" + i + ".png");
            // Widths 300, 310, 320 and 330 at height 200 match no target size, so the size checks
            // prove the photos were scaled rather than passed through.
            ImageIO.write(new BufferedImage(300 + 10 * i, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
            photos.add(photo.getPath());
        }
        for (Object[] template : TEMPLATES) {
            String init = (String) template[1];
            int count = (int) template[2];
            // A fresh copy of the first count paths, so nothing the activity does to its list
            // reaches the shared one. For example, passion gets photo0 to photo2.
            ActivityController<PotoActivity> controller = open(template, new ArrayList<>(photos.subList(0, count)));
            PotoActivity activity = controller.get();
            for (int i = 0; i < count; i++) {
                Bitmap photo = bitmapOf(activity.findViewById(PHOTO_VIEWS[i]));
                // The init name is the assertion message, so a failure names its template. For
                // example, loveday expects 1000 by 600 in image_one and image_tow.
                assertEquals(init, template[3], photo.getWidth());
                assertEquals(init, template[4], photo.getHeight());
            }

            // The checks below hold only after posted main-looper work has run, so 100 ms of
            // simulated time is advanced first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            CropImageView cropView = activity.findViewById(R.id.image_photo);
            assertEquals(init, View.GONE, activity.findViewById(R.id.fra_pass).getVisibility());
            assertEquals(init, View.VISIBLE, cropView.getVisibility());
            assertEquals(init, View.VISIBLE, activity.findViewById(R.id.title_top).getVisibility());
            // Same object, not an equal copy: the crop view must show the very bitmap kept in
            // snapshot.
            assertSame(init, activity.snapshot, bitmapOf(cropView));
            // The snapshot spans the decor view's full width, that is, the whole window rather
            // than one photo.
            assertEquals(init, activity.getWindow().getDecorView().getWidth(), activity.snapshot.getWidth());
            // The focus frame is 800 by 800 for every template, whatever its photo size.
            assertEquals(init, 800, cropView.getFocusWidth());
            assertEquals(init, 800, cropView.getFocusHeight());
            assertEquals(init, CropImageView.Style.RECTANGLE, cropView.getFocusStyle());

            File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Earlier templates already saved into this same folder, so this count is the baseline
            // for this template alone.
            int before = Objects.requireNonNull(pictures.list()).length;
            activity.findViewById(R.id.image_sava).performClick();
            File[] saved = Objects.requireNonNull(pictures.listFiles());
            assertEquals(init, before + 1, saved.length);
            // Picks the newest file by modification time; with >= a tie goes to the file later in
            // the listing.
            File newest = saved[0];
            for (File file : saved) {
                newest = file.lastModified() >= newest.lastModified() ? file : newest;
            }
            assertTrue(init, newest.getName().endsWith(".jpg"));
            // inJustDecodeBounds reads only the JPEG's dimensions, without allocating pixels.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(newest.getPath(), bounds);
            // The saved JPEG must keep the snapshot's exact width and height.
            assertEquals(init, activity.snapshot.getWidth(), bounds.outWidth);
            assertEquals(init, activity.snapshot.getHeight(), bounds.outHeight);
            assertTrue(init, ShadowMediaScannerConnection.getSavedPaths().contains(newest.getAbsolutePath()));
            // getNextStartedActivity returns the oldest recorded start, here the one the save
            // click triggered.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(init, SaveActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(init, activity.isFinishing());

            // A fresh instance for the back path, since the first one is already finishing.
            PotoActivity second = open(template, new ArrayList<>(photos.subList(0, count))).get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            second.findViewById(R.id.image_back).performClick();
            assertTrue(init, second.isFinishing());
            // Back writes nothing: the file count stays where the save left it.
            assertEquals(init, before + 1, Objects.requireNonNull(pictures.list()).length);
            // Null means back started no activity at all.
            assertNull(init, shadowOf(second).getNextStartedActivity());
        }
    }

    /** Does what onCreate does past the hidden strings: the picker, the photos, the layout and its init method. */
    private static ActivityController<PotoActivity> open(Object[] template, ArrayList<String> photos) throws Exception {
        // buildActivity only constructs the activity; no lifecycle callback runs before visible
        // below.
        ActivityController<PotoActivity> controller = Robolectric.buildActivity(PotoActivity.class);
        PotoActivity activity = controller.get();
        call(activity, "initImagePicker");
        // The fields are assigned directly, since no intent is read here.
        activity.context = activity;
        activity.imagePaths = photos;
        // The layout is set first so that its views exist when the window is attached and the init
        // method looks them up.
        activity.setContentView((int) template[0]);
        // visible attaches the decor view to a window and makes it visible; only after that does
        // the init method run.
        controller.visible();
        call(activity, (String) template[1]);
        return controller;
    }

    /**
     * Reflection reaches private no-argument methods. A wrong name throws NoSuchMethodException,
     * and anything the method throws comes back wrapped in InvocationTargetException.
     */
    private static void call(PotoActivity activity, String name) throws Exception {
        Method method = PotoActivity.class.getDeclaredMethod(name);
        method.setAccessible(true);
        method.invoke(activity);
    }

    /**
     * Throws ClassCastException if the view holds a drawable other than a BitmapDrawable, and
     * NullPointerException if it holds none.
     */
    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
