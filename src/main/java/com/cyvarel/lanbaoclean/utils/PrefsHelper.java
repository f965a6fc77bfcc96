/*
 * Wraps one SharedPreferences file together with an editor created when the helper is opened.
 * Writes go through putLong and then commit or commitAsync, and reads return the given default
 * when prefs is null. open returns null for a null context or on any failure, so callers must
 * check for null; getDefault uses the file default_cfg in private mode.
 */
package com.cyvarel.lanbaoclean.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /*** 从默认的“default_cfg”保存文件中 */
    public static PrefsHelper getDefault(Context context) {

        return open(context, "default_cfg", Context.MODE_PRIVATE);
    }

    public static PrefsHelper open(Context context, String name, int mode) {
        PrefsHelper instance = null;
        if (context != null) {
            try {
                instance = new PrefsHelper();
                instance.prefs = context.getSharedPreferences(name, mode);
                // The editor is created up front, so putLong works without calling ensureEditor
                // first.
                instance.editor = instance.prefs.edit();
            } catch (Exception e) {
                instance = null;
            }
        }
        return instance;
    }

    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        if (editor == null && prefs != null) {
            editor = prefs.edit();
        }
    }

    /**
     * 保存一个长整型数据。
     */

    public void putLong(String key, long value) {
        // Without an editor the value is dropped silently.
        if (editor != null) {
            editor.putLong(key, value);
        }
    }


    /***
     * 提交之前所修改的数据
     */
    public boolean commit() {
        // Returns false when there is no editor; otherwise returns the result of the synchronous
        // write.
        return (editor != null) ? editor.commit() : false;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (prefs != null) {
            return prefs.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    /***
     * 获取之前设置过的这个整型数据
     *
     * @param key 键
     * @return 对应的整型值
     */
    public int getInt(String key, int defaultValue) {
        if (prefs != null) {
            return prefs.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    /***
     * 获取之前设置过的这个长整型数据
     *
     * @param key 键
     * @return 对应的长整型值
     */
    public long getLong(String key, long defaultValue) {
        if (prefs != null) {
            return prefs.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        if (prefs != null) {
            return prefs.getString(key, defaultValue);
        }
        return defaultValue;
    }

    /***
     * 异步提交之前所修改的数据
     */
    public void commitAsync() {
        if (editor != null) {
            // Hands the editor to the commit handler, so the write happens later on that handler's
            // thread and its result is not reported.
            postCommit(editor);
        }
    }

    public static void postCommit(SharedPreferences.Editor editor) {
        // The editor object itself is shared, so puts made before the task runs go into that same
        // commit.
        HandlerHolder.getCommitHandler().post(new CommitTask(editor));
    }
}
