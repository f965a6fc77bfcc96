/*
 * Relays activity lifecycle events to AdActivityMonitor so it can track one current app screen and
 * whether an ad SDK screen is in the foreground.
 */
package com.cyvarel.lanbaoclean.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AdActivityMonitor.handleActivity(activity, false);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (AdActivityMonitor.isAdActivity(activity)) {
            // Cancelling a reset queued by an earlier pause keeps it from clearing the flag just
            // after this resume.
            HandlerHolder.getCallbackHandler().removeCallbacks(AdActivityMonitor.getResetTask());
            AdActivityMonitor.setPendingClose(true);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (AdActivityMonitor.isAdActivity(activity)) {
            // The flag stays true for 350 ms after an ad screen pauses, unless another ad screen
            // resumes within that window and cancels the reset.
            HandlerHolder.getCallbackHandler().postDelayed(AdActivityMonitor.getResetTask(), 350);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AdActivityMonitor.handleActivity(activity, true);
    }
}
