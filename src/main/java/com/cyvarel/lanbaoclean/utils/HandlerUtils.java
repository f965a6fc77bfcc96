/*
 * One main-looper handler, created at class load and shared, so every post and removal acts on the
 * same handler.
 */
package com.cyvarel.lanbaoclean.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }
}
