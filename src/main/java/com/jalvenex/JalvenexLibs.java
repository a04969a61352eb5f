/*
 * Receives the host application's and activity's lifecycle calls, keeps the application context
 * and current activity in static fields, and forwards each event to AppSerenity after logging it.
 * onAppCreate and onCreate must run before the getters return anything but null.
 */
package com.jalvenex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalvenex.AppSerenity.AppSerenity;

public class JalvenexLibs {
    //!vars
    private static Context		_sharedAppContext = null;
    private static Activity		_sharedActivity   = null;

    //!getters
    public static Context	appContext()	{ return _sharedAppContext; }
    public static Activity	activity()		{ return _sharedActivity; }


    //!methods
    //===============================================================
    public static void onAppCreate(Context ctx) {
        LOG("Core", "AppApplication.onCreate");
        _sharedAppContext = ctx;
        AppSerenity.onAppCreate(ctx);
    }


    //===============================================================
    public static void onCreate(Activity activity) {
        LOG("Core", "AppActivity.onCreate");
        _sharedActivity = activity;
        AppSerenity.onCreate();
    }

    public static void onStart() {
        LOG("Core", "AppActivity.onStart");
        AppSerenity.onStart();
    }

    public static void onResume() {
        LOG("Core", "AppActivity.onResume");
        AppSerenity.onResume();
    }

    public static void onPause() {
        LOG("Core", "AppActivity.onPause");
        AppSerenity.onPause();
    }

    public static void onStop() {
        LOG("Core", "AppActivity.onStop");
        AppSerenity.onStop();
    }

    public static void onDestroy(Activity activity) {
        LOG("Core", "AppActivity.onDestroy");
        AppSerenity.onDestroy();

        // Clearing only on a match stops a newer activity, already stored by its own onCreate,
        // from being dropped when an older instance is destroyed afterwards.
        if (_sharedActivity == activity)
            _sharedActivity = null;
    }


    //===============================================================
    public static boolean onBackPressed() {
        LOG("Core", "AppActivity.onBackPressed");
        // Returns AppSerenity's answer unchanged, so whether the press is consumed is decided
        // there.
        return AppSerenity.onBackPressed();
    }


    //===============================================================
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        LOG("Core", "AppActivity.onActivityResult");

        // Always false: no result is consumed here.
        return false;
    }


    //===============================================================
    static public void LOG(String tag, String msg) {
        // Every tag gets the "DUKLIB:" prefix, and the message goes out at debug level.
        Log.d("DUKLIB:"+tag, msg);
    }
};
