/*
 * Home-screen ad helpers built on the banner scene in the Analytics builder. Its ad type serves as
 * the ad id, its primary params go to the ad SDK, and a shown ad reports one event.
 */
package com.zennora.library.ad;

import com.apifho.hdodenhof.AdRequest;
import com.apifho.hdodenhof.AdSdk;
import com.zennora.library.Analytics;

public class AdManager {
    public static int getHomeAdId() {
        return Analytics.builder.bannerConfig.getAdType();
    }

    public static void loadHomeAd(AdRequest request) {
        AdSdk.loadAd(request, getHomeAdId(), Analytics.builder.bannerConfig.getPrimaryParams());
    }

    public static void onHomeAdShown() {
        Analytics.onEvent("home_ad_show");
    }
}
