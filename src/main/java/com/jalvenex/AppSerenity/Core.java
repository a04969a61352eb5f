package com.jalvenex.AppSerenity;

import com.jalvenex.JalvenexLibs;

/**
 * Base of the ad classes: gives them LOG, which hands on to JalvenexLibs.LOG.
 */
public class Core {
    //!methods
    //========================================================
    static public void LOG(String tag, String msg) {
        JalvenexLibs.LOG(tag, msg);
    }
};
