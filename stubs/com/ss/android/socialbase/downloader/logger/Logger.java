// Stand-in for the outside downloader SDK's logger (not served): writes to the Android log.
package com.ss.android.socialbase.downloader.logger;

import android.util.Log;

public class Logger {
    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
