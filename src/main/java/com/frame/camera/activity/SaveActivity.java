/*
 * Screen shown after the editor saves a picture: on creation it only inflates activity_save and
 * keeps no state of its own.
 */
package com.frame.camera.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.frame.camera.R;

public class SaveActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
    }
}
