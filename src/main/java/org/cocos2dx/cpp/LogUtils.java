package org.cocos2dx.cpp;

import android.util.Log;

/**
 * The log that the ad wrappers write their load and show results to.
 */
public class LogUtils {
    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }
}
