/*
 * Static store of the function items and their progress, kept in a SharedPreferences file named
 * "functions": the id currently open, the last completion time for each id, and a total click
 * count. markDone writes all three in one edit, refreshes the item's display value, and posts the
 * item on the default EventBus so listeners can redraw it.
 */
package com.zennora.library.ui.fragment;

import android.content.SharedPreferences;

import com.zennora.library.Analytics;
import com.zennora.library.bean.FunctionItem;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FunctionRepository {
    public static final int MAIN = 6;
    // A function done within this interval needs no optimising.
    public static final long INTERVAL = 30 * 60 * 1000L;
    /**
     * Ids match list indexes 0..5, which markDone relies on when it calls functions.get(id).
     */
    public static List<FunctionItem> functions = Arrays.asList(new FunctionItem(0, "信号强度"),
            new FunctionItem(1, "网络测速"), new FunctionItem(2, "安全检测"), new FunctionItem(3, "垃圾清理"),
            new FunctionItem(4, "电池优化"), new FunctionItem(5, "CPU降温"));
    public static FunctionItem mainFunction = new FunctionItem(MAIN, "WiFi加速");

    public static SharedPreferences prefs() {
        // Needs Analytics.init to have run first; mode 0 is MODE_PRIVATE.
        return Analytics.getContext().getSharedPreferences("functions", 0);
    }

    public static List<FunctionItem> getFunctions() {
        return functions;
    }

    public static FunctionItem getMainFunction() {
        return mainFunction;
    }

    public static int getClickCount() {
        return prefs().getInt("click", 0);
    }

    public static int getCurrentFunction() {
        // -1 means no function is open; markDone resets the value to it.
        return prefs().getInt("current", -1);
    }

    public static void setCurrent(int id) {
        prefs().edit().putInt("current", id).apply();
    }

    public static void markDone(int id) {
        // Example: the third completion reads click 2 and writes 3. apply writes to disk later,
        // but the in-memory values are visible at once to refresh below.
        prefs().edit().putLong("done" + id, System.currentTimeMillis()).putInt("click", getClickCount() + 1)
                .putInt("current", -1).apply();
        // Any id other than MAIN must be 0..5.
        FunctionItem item = id == MAIN ? mainFunction : functions.get(id);
        item.refresh();
        EventBus.getDefault().post(item);
    }
}
