/*
 * The window capture is stored in the shared activity.snapshot field, which the save listeners
 * read, and the crop view's focus style and size come from activity.imagePicker.
 */
package com.frame.camera.frament;

import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.imagepicker.view.CropImageView;

/**
 * Replaces the photo layout with the crop view showing a fresh snapshot. It changes views, so it
 * must run on the UI thread.
 */
class ShowCropViewTask implements Runnable {
    final PotoActivity activity;
    final RelativeLayout photoLayout;
    final CropImageView cropView;
    final RelativeLayout titleLayout;

    ShowCropViewTask(PotoActivity activity, RelativeLayout photoLayout, CropImageView cropView, RelativeLayout titleLayout) {
        this.activity = activity;
        this.photoLayout = photoLayout;
        this.cropView = cropView;
        this.titleLayout = titleLayout;
    }

    @Override
    public void run() {
        // Taken while the photo layout is still visible, before it is set to GONE.
        activity.snapshot = PotoActivity.captureWindow(activity);

        photoLayout.setVisibility(View.GONE);
        cropView.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        // Focus style, width and height are set before the bitmap, which is loaded once in this
        // task.
        cropView.setFocusStyle(activity.imagePicker.getFocusStyle());
        cropView.setFocusWidth(activity.imagePicker.getFocusWidth());
        cropView.setFocusHeight(activity.imagePicker.getFocusHeight());
        cropView.setImageBitmap(activity.snapshot);

        // Runs last, after the capture and the view swap.
        photoLayout.destroyDrawingCache();
    }
}
