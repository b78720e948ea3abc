/*
 * Writes a bitmap where the gallery can find it. It picks the app's external Pictures folder and a
 * name from the current time, then compresses the bitmap there. Only after the stream is closed
 * does it ask the media scanner to index the file.
 */
package com.frame.camera.uitl.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Reporter {
    private static final String TAG = "Reporter";

    /**
     * Writes the bitmap as a JPEG file, named by the time, into the app's Pictures folder and tells
     * the media scanner about it.
     */
    public static void save(Bitmap bitmap, Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // Try-with-resources closes the stream before the scan below runs, so the scanner is never
        // pointed at a file still being written.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "could not save " + file, e);
            // On a write error the method returns early, so no scan is requested for the failed
            // file.
            return;
        }
        // With null MIME types the scanner infers the type from the file itself. The null callback
        // means nothing is notified when scanning ends.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
