/*
 * Click handler that calls finish on the PotoActivity it holds, whatever view raised the click.
 */
package com.frame.camera.frament;

import android.view.View;

class CloseActivityThirdListener implements View.OnClickListener {
    final PotoActivity activity;
    CloseActivityThirdListener(PotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
