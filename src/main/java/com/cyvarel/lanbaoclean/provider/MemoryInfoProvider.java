/*
 * Wraps one reusable ActivityManager.MemoryInfo. refresh fills it from the system and getTotal
 * reads from it, so the values stay zero until refresh is first called.
 */
package com.cyvarel.lanbaoclean.provider;

import android.app.ActivityManager;
import android.content.Context;

import com.cyvarel.lanbaoclean.MyApplication;

public class MemoryInfoProvider {
    public final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

    public void refresh() {
        ActivityManager am = (ActivityManager) MyApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        am.getMemoryInfo(memoryInfo);
    }

    public long getTotal() {
        // Reported in bytes by the platform.
        return memoryInfo.totalMem;
    }
}
