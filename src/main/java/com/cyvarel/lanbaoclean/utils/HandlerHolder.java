/*
 * Hands out handlers: callbacks go to the shared main-thread handler, and commits go to one lazily
 * started background looper.
 */
package com.cyvarel.lanbaoclean.utils;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerHolder {
    public static Handler commitHandler;

    public static Handler getCallbackHandler() {
        return HandlerUtils.getMainHandler();
    }

    // A background thread for PrefsHelper.commitAsync, started on first use.
    public static synchronized Handler getCommitHandler() {
        if (commitHandler == null) {
            HandlerThread thread = new HandlerThread("prefs-commit");
            thread.start();
            commitHandler = new Handler(thread.getLooper());
        }
        return commitHandler;
    }
}
