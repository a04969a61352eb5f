package com.jalvenex.example;

import android.app.Application;

import com.jalvenex.JalvenexLibs;

/**
 * Example host: the game app's Application, which hands its start to the library.
 */
public class ExampleApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        JalvenexLibs.onAppCreate(this);
    }
}
