package com.jalvenex.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvenex.JalvenexLibs;

/**
 * Example host: the game's Activity, which forwards its lifecycle to the library.
 */
public class ExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JalvenexLibs.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        JalvenexLibs.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JalvenexLibs.onResume();
    }

    @Override
    protected void onPause() {
        JalvenexLibs.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        JalvenexLibs.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        JalvenexLibs.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A Chartboost ad on screen takes the back press; else the activity goes back as usual.
        if (!JalvenexLibs.onBackPressed())
            super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!JalvenexLibs.onActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }
}
