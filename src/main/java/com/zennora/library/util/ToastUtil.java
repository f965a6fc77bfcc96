/*
 * Shows short toasts through one shared instance using the Analytics application context, so
 * Analytics.init must run first.
 */
package com.zennora.library.util;

import android.widget.Toast;

import com.zennora.library.Analytics;

public class ToastUtil {
    public static ToastUtil instance = new ToastUtil();

    public static ToastUtil getInstance() {
        return instance;
    }

    public void show(String text) {
        Toast.makeText(Analytics.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
