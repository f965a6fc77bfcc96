/*
 * One cell of the functions grid: a fixed id and name, plus a display value that refresh
 * recomputes from the WiFi signal or from when the function was last done.
 */
package com.zennora.library.bean;

import android.net.wifi.WifiManager;

import com.zennora.library.ui.fragment.FunctionRepository;
import com.zennora.library.util.WifiAdmin;

public class FunctionItem {
    public int id;
    public String name;
    public String value;

    public FunctionItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    // Item 0 shows the signal of the connected network, the others whether they need optimising.
    public void refresh() {
        WifiAdmin admin = WifiAdmin.getInstance();
        if (id == 0) {
            // calculateSignalLevel with 101 levels maps RSSI onto 0..100, which is shown directly
            // as a percent. A disconnected device shows "0%".
            value = admin.isConnected() ? WifiManager.calculateSignalLevel(admin.getWifiManager().getConnectionInfo().getRssi(), 101) + "%" : "0%";
        } else {
            value = needOptimize() ? "待优化" : "已优化";
        }
    }

    public boolean needOptimize() {
        // Example: done 10 minutes ago gives 600000 ms, under the 1800000 ms interval, so false.
        // Never done reads 0, so the gap is the whole epoch time and the result is true.
        return System.currentTimeMillis() - FunctionRepository.prefs().getLong("done" + id, 0) > FunctionRepository.INTERVAL;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
