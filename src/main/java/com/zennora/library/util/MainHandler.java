/*
 * Each call makes a new main-looper handler, so removals need the same instance that posted.
 */
package com.zennora.library.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
