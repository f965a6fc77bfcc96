/*
 * Singleton gateway to the system WifiManager for scan results, turning WiFi on, starting scans
 * and reading the current connection. The manager is fetched afresh from the Analytics context on
 * every call.
 */
package com.zennora.library.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.zennora.library.Analytics;

import java.util.List;

public class WifiAdmin {
    public static WifiAdmin instance = new WifiAdmin();

    public static WifiAdmin getInstance() {
        return instance;
    }

    public WifiManager getWifiManager() {
        return (WifiManager) Analytics.getContext().getSystemService(Context.WIFI_SERVICE);
    }

    public List<ScanResult> getScanResults() {
        return getWifiManager().getScanResults();
    }

    public void openWifi() {
        getWifiManager().setWifiEnabled(true);
    }

    public boolean startScan() {
        return getWifiManager().startScan();
    }

    public String getSSID() {
        // The platform returns the SSID in double quotes when it decodes as UTF-8, so the quotes
        // are part of the string.
        return getWifiManager().getConnectionInfo().getSSID();
    }

    public boolean isConnected() {
        // getNetworkId returns -1 when there is no current network, so this is false while
        // disconnected.
        return getWifiManager().getConnectionInfo().getNetworkId() != -1;
    }
}
