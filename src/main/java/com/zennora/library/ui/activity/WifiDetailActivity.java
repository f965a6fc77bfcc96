/*
 * Shows one scanned network's SSID, its level in dBm and its capability string as plain text.
 */
package com.zennora.library.ui.activity;

import android.app.Activity;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.widget.TextView;

// Shows the network a row of the WiFi list hands over under "data".
public class WifiDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry a ScanResult under "data"; result is dereferenced without a check.
        ScanResult result = getIntent().getParcelableExtra("data");
        TextView text = new TextView(this);
        text.setText(result.SSID + "\n信号强度 " + result.level + " dBm\n安全性 " + result.capabilities);
        setContentView(text);
    }
}
