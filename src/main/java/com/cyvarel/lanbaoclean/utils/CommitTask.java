/*
 * Runnable that commits a SharedPreferences editor synchronously on whichever thread runs it;
 * PrefsHelper.postCommit posts it to the commit handler.
 */
package com.cyvarel.lanbaoclean.utils;

import android.content.SharedPreferences;

public final class CommitTask implements Runnable {
    public final SharedPreferences.Editor editor;

    public CommitTask(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        this.editor.commit();
    }
}
