package com.cyvarel.lanbaoclean;

import com.apifho.hdodenhof.Receiver.HomeWatcherReceiver;
import com.cyvarel.lanbaoclean.utils.HandlerUtils;

public class HomeHideListener extends HomeWatcherReceiver.HomeListener {

    public final MainActivity activity;

    public HomeHideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHomePressed() {
        super.onHomePressed();
        // Runs MainActivity's hideRunnable 5000 ms after Home. Removing that same instance from
        // the main handler cancels it.
        HandlerUtils.getMainHandler().postDelayed(activity.hideRunnable, 5000L);
    }

}
