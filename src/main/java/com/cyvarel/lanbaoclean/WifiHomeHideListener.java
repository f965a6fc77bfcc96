/*
 * Home-key listener for WifiHomeActivity. After the base class handles the press, it schedules the
 * activity's hideRunnable on the shared main-thread handler.
 */
package com.cyvarel.lanbaoclean;

import com.apifho.hdodenhof.Receiver.HomeWatcherReceiver;
import com.cyvarel.lanbaoclean.utils.HandlerUtils;

public class WifiHomeHideListener extends HomeWatcherReceiver.HomeListener {

    public final WifiHomeActivity activity;

    public WifiHomeHideListener(WifiHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHomePressed() {
        super.onHomePressed();
        // Runs WifiHomeActivity's hideRunnable 5000 ms after Home. Removing that same instance from
        // the main handler cancels it.
        HandlerUtils.getMainHandler().postDelayed(activity.hideRunnable, 5000L);
    }

}
