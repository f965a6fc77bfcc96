// Stand-in for the outside ad SDK's Home-key watcher (not served): the system's
// close-system-dialogs broadcast with reason "homekey" reaches each listener.
package com.apifho.hdodenhof.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.apifho.hdodenhof.AdSdk;

import java.util.ArrayList;
import java.util.List;

public class HomeWatcherReceiver extends BroadcastReceiver {
    public static final List<HomeListener> listeners = new ArrayList<>();
    public static Context registeredOn;

    public static class HomeListener {
        public void onHomePressed() {
        }
    }

    public static void register(HomeListener listener) {
        listeners.add(listener);
        if (registeredOn != AdSdk.getContext()) {
            registeredOn = AdSdk.getContext();
            registeredOn.registerReceiver(new HomeWatcherReceiver(), new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    public static void unregister(HomeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            for (HomeListener listener : new ArrayList<>(listeners)) {
                listener.onHomePressed();
            }
        }
    }
}
