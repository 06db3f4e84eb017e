/*
 * Shows the activity_info layout as its whole screen; the tests find the info text as the first
 * child of the content frame.
 */
package com.elsatix.leader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's information, opened from MainActivity's options menu.
 */
public class InfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }
}
