/*
 * Click handler that closes the PotoActivity given at construction by calling finish, ignoring the
 * view.
 */
package com.frame.camera.frament;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
    final PotoActivity activity;

    CloseActivityListener(PotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
