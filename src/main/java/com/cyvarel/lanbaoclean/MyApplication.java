/*
 * Application entry point: it keeps itself in a static field for global context access, then
 * starts the ad and analytics setup.
 */
package com.cyvarel.lanbaoclean;

import android.app.Application;
import android.content.Context;

import com.cyvarel.lanbaoclean.ad.AdManager;
import com.cyvarel.lanbaoclean.utils.AnalyticsHelper;

public class MyApplication extends Application {
    public static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls, so any getInstance or getAppContext they reach returns this
        // object rather than null.
        instance = this;
        AdManager.initAds(this);
        AnalyticsHelper.init(this);
    }
}
