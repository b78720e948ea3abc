package com.frame.camera.frament;

import android.view.View;
import android.widget.RelativeLayout;

import com.lzy.imagepicker.view.CropImageView;

/**
 * Replaces the progress view with the crop view showing a fresh snapshot. It changes views, so it
 * must run on the UI thread.
 */
class ShowCropViewTask implements Runnable {
    final PotoActivity activity;
    final RelativeLayout progressLayout;
    final CropImageView cropView;
    final RelativeLayout resultLayout;

    ShowCropViewTask(PotoActivity activity, RelativeLayout progressLayout, CropImageView cropView, RelativeLayout resultLayout) {
        this.activity = activity;
        this.progressLayout = progressLayout;
        this.cropView = cropView;
        this.resultLayout = resultLayout;
    }

    @Override
    public void run() {
        // The snapshot is stored on the activity, where the save listeners read it, before any
        // visibility changes below.
        activity.snapshot = PotoActivity.captureWindow(activity);

        progressLayout.setVisibility(View.GONE);
        cropView.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        cropView.setFocusStyle(activity.imagePicker.getFocusStyle());
        cropView.setFocusWidth(activity.imagePicker.getFocusWidth());
        cropView.setFocusHeight(activity.imagePicker.getFocusHeight());
        cropView.setImageBitmap(activity.snapshot);

        progressLayout.destroyDrawingCache();
    }
}
