/*
 * Placeholder for an empty list. It starts hidden, updateState sets its visibility and text from
 * WiFi state and whether the results are empty, and its single button either turns WiFi on or asks
 * the listener to refresh.
 */
package com.zennora.library.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.library.util.WifiAdmin;

// Says why no network is listed (WiFi off or not connected), with a button to open WiFi or refresh.
public class WifiStatusWidget extends LinearLayout {
    public TextView reasonText;
    public Button button;
    /**
     * Cached by updateState and read by the button, so the button acts on the last update and not
     * on the live WiFi state.
     */
    public boolean wifiOff;
    public RefreshDataListListener listener;

    public interface RefreshDataListListener {
        void onRefresh();
    }

    public WifiStatusWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        reasonText = new TextView(context);
        button = new Button(context);
        addView(reasonText);
        addView(button);
        button.setOnClickListener(v -> {
            // With WiFi on, the button calls the listener, so the listener must be set before the
            // widget can be shown in that state.
            if (wifiOff) {
                WifiAdmin.getInstance().openWifi();
            } else {
                listener.onRefresh();
            }
        });
        setVisibility(GONE);
    }

    public void setRefreshDataListListener(RefreshDataListListener listener) {
        this.listener = listener;
    }

    // True when the list must hide: no results, and WiFi off or not connected.
    public boolean updateState(boolean connected, boolean empty) {
        wifiOff = !WifiAdmin.getInstance().getWifiManager().isWifiEnabled();
        // Example: WiFi on, connected and empty gives false, so the list stays. WiFi on, not
        // connected and empty gives true. Any non-empty list gives false.
        boolean show = empty && (wifiOff || !connected);
        reasonText.setText(wifiOff ? "WiFi未开启，无法获取附近的WiFi" : "WiFi未连接，请刷新或连接WiFi");
        button.setText(wifiOff ? "开启WiFi" : "刷新");
        setVisibility(show ? VISIBLE : GONE);
        return show;
    }

    public void refresh() {
        WifiAdmin admin = WifiAdmin.getInstance();
        // Refreshes only while the placeholder is showing and WiFi is both enabled and connected,
        // for instance after the user connects while it is up.
        if (getVisibility() == VISIBLE && admin.getWifiManager().isWifiEnabled() && admin.isConnected()) {
            listener.onRefresh();
        }
    }
}
