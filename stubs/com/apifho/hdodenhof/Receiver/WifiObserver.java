// Stand-in for the outside ad SDK's WiFi watcher (not served): a receiver of the system's WiFi
// broadcasts that feeds its listeners.
package com.apifho.hdodenhof.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.apifho.hdodenhof.AdSdk;
import com.apifho.hdodenhof.utils.WifiAdmin;

import java.util.ArrayList;
import java.util.List;

public class WifiObserver extends BroadcastReceiver {
    public static final List<Listener> listeners = new ArrayList<>();
    public static Context registeredOn;

    public interface Listener {
        void onScanResults(List<ScanResult> results);

        void onConnected();

        void onDisconnected();
    }

    public static void register(Listener listener) {
        listeners.add(listener);
        if (registeredOn != AdSdk.getContext()) {
            registeredOn = AdSdk.getContext();
            IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            registeredOn.registerReceiver(new WifiObserver(), filter);
        }
        // As the sticky network-state broadcast would, a new listener hears the current state.
        if (WifiAdmin.isWifiConnected(registeredOn)) {
            listener.onConnected();
        } else {
            listener.onDisconnected();
        }
    }

    public static void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public static void scan() {
        WifiAdmin.getWifiManager(AdSdk.getContext()).startScan();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        for (Listener listener : new ArrayList<>(listeners)) {
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                listener.onScanResults(WifiAdmin.getWifiManager(context).getScanResults());
            } else if (info != null && info.isConnected()) {
                listener.onConnected();
            } else {
                listener.onDisconnected();
            }
        }
    }
}
