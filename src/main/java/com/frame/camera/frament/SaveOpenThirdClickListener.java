/*
 * On click, saves the activity's snapshot through Reporter.save, then switches to SaveActivity and
 * finishes PotoActivity.
 */
package com.frame.camera.frament;

import android.content.Intent;
import android.view.View;

import com.frame.camera.activity.SaveActivity;
import com.frame.camera.uitl.image.Reporter;

class SaveOpenThirdClickListener implements View.OnClickListener {
    final PotoActivity activity;
    SaveOpenThirdClickListener(PotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Reporter.save(activity.snapshot, activity.context);

        Intent intent = new Intent(activity, SaveActivity.class);
        activity.startActivity(intent);
        // PotoActivity is finished after the launch, so Back in SaveActivity does not come back
        // here.
        activity.finish();
    }
}
