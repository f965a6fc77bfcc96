/*
 * Turns raw scan results into a display list with one entry per SSID.
 */
package com.zennora.library.util;

import android.net.wifi.ScanResult;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiListConverter {
    // Named networks only, the strongest result of each SSID, strongest first.
    public static List<ScanResult> convert(List<ScanResult> results) {
        Map<String, ScanResult> bySsid = new HashMap<>();
        for (ScanResult result : results) {
            ScanResult old = bySsid.get(result.SSID);
            // Example: two results for "Cafe" at -70 and -50 dBm keep -50, since -50 > -70. Blank
            // SSIDs never enter the map.
            if (!TextUtils.isEmpty(result.SSID) && (old == null || result.level > old.level)) {
                bySsid.put(result.SSID, result);
            }
        }
        List<ScanResult> list = new ArrayList<>(bySsid.values());
        // Levels are negative dBm, so b - a puts -50 before -70.
        Collections.sort(list, (a, b) -> b.level - a.level);
        return list;
    }
}
