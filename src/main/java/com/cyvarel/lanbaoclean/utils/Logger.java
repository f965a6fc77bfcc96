/*
 * Static wrappers over android.util.Log that write nothing unless enabled is true. The level check
 * only needs a positive value, and every Log priority constant is positive, so enabled alone
 * decides.
 */
package com.cyvarel.lanbaoclean.utils;

import android.util.Log;

public class Logger{

    public static boolean enabled;
    public static StringBuffer logBuffer = new StringBuffer();
    public static boolean bufferEnabled = false;

    public static boolean isLoggable(int level) {
        return enabled && level > 0;
    }

    /**
     * The untagged variants log under the tag Debug.
     */
    public static final void logError(String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e("Debug", message);
        }
    }

    public static final void logInfo(String tag, String message) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, message);
        }
    }

    public static final void logWarn(String tag,String message) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public static final void logDebug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("Debug", message);
        }
    }
    public static final void logErrorTag(String tag,String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message);
        }
    }
    public static final void logDebugTag(String tag,String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, message);
        }
    }
}
