/*
 * Captures PotoActivity's window into activity.snapshot, hides the photo layout, shows the crop
 * view and title bar, and loads the capture with imagePicker's focus style and size. The snapshot
 * it writes is the one the save listeners pass to Reporter.save.
 */
package com.frame.camera.frament;

import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.imagepicker.view.CropImageView;

class ShowCropViewSecondTask implements Runnable {
    final PotoActivity activity;
    final RelativeLayout photoLayout;
    final CropImageView cropView;
    final RelativeLayout titleLayout;

    ShowCropViewSecondTask(PotoActivity activity, RelativeLayout photoLayout, CropImageView cropView, RelativeLayout titleLayout) {
        this.activity = activity;
        this.photoLayout = photoLayout;
        this.cropView = cropView;
        this.titleLayout = titleLayout;
    }

    @Override
    public void run() {
        // The window is taken before the photo layout is set to GONE, so the capture still
        // includes it.
        activity.snapshot = PotoActivity.captureWindow(activity);

        photoLayout.setVisibility(View.GONE);
        cropView.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        cropView.setImageBitmap(activity.snapshot);
        cropView.setFocusStyle(activity.imagePicker.getFocusStyle());
        cropView.setFocusWidth(activity.imagePicker.getFocusWidth());
        cropView.setFocusHeight(activity.imagePicker.getFocusHeight());
        cropView.setImageBitmap(activity.snapshot);

        // Runs after the capture and all the visibility changes.
        photoLayout.destroyDrawingCache();
    }
}
