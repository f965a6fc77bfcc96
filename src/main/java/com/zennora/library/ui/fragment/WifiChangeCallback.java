/*
 * Bridges WifiObserver events into WifiManagerFragment. New scan results update the list, and
 * connecting or disconnecting switches the fragment's connection display, each through the
 * fragment's static access methods.
 */
package com.zennora.library.ui.fragment;

import android.net.wifi.ScanResult;

import com.apifho.hdodenhof.Receiver.WifiObserver;

import java.util.List;

public class WifiChangeCallback implements WifiObserver.Listener {
    public WifiManagerFragment fragment;

    public WifiChangeCallback(WifiManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanResults(List<ScanResult> results) {
        // Passes false as the last argument, as RotateAnimationListener does for held results.
        WifiManagerFragment.accessUpdateWifiList(fragment, results, false);
    }

    @Override
    public void onConnected() {
        WifiManagerFragment.accessShowConnectedState(fragment);
    }

    @Override
    public void onDisconnected() {
        WifiManagerFragment.accessShowDisconnectedState(fragment);
    }
}
