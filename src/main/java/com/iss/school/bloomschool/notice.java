package com.iss.school.bloomschool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that a launch from a notification opens.
 */
public class notice extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
    }
}
