/*
 * Receives the result of a permission request for WifiHomeActivity. A full grant refreshes the
 * WiFi fragment's data, and any denial shows the activity's location dialog.
 */
package com.cyvarel.lanbaoclean;

import com.hjq.permissions.OnPermission;

import java.util.List;

public class LocationPermissionCallback implements OnPermission {
    public final WifiHomeActivity activity;

    public LocationPermissionCallback(WifiHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        // A partial grant refreshes nothing here.
        if (all) {
            WifiHomeActivity.getWifiFragment(activity).refreshWifiData();
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean never) {
        // Shown on every denial, whether or not never is true.
        WifiHomeActivity.showLocationDialogFor(activity);
    }
}
