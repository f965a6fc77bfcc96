// Stand-in for the outside ad SDK (not served): keeps the app's set-up and answers each load with
// a blank placeholder ad and the SDK's EventBus events.
package com.apifho.hdodenhof;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.apifho.hdodenhof.adwarpper.AdWrapper;
import com.apifho.hdodenhof.base.AdPosition;
import com.apifho.hdodenhof.config.ad.AdParamsBean;
import com.apifho.hdodenhof.config.tecent.TencentConfig;
import com.apifho.hdodenhof.event.AdFailedEvent;
import com.apifho.hdodenhof.event.AdLoadedEvent;
import com.apifho.hdodenhof.event.AdPreLoadEvent;
import com.apifho.hdodenhof.manager.AdCacheManager;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

public class AdSdk {
    public static Application application;
    public static Builder builder;

    public static class Builder {
        public boolean debug;
        public TencentConfig tencentConfig;
        public AppInfo appInfo;
        public AdPosition[] positions = new AdPosition[0];

        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        public void setTencentConfig(TencentConfig tencentConfig) {
            this.tencentConfig = tencentConfig;
        }

        public void setAppInfo(AppInfo appInfo) {
            this.appInfo = appInfo;
        }

        public void setAdPositions(AdPosition... positions) {
            this.positions = positions;
        }
    }

    public static void init(Application app, Builder b) {
        application = app;
        builder = b;
        SharedPreferences prefs = prefs();
        if (!prefs.contains("install_time")) {
            prefs.edit().putLong("install_time", System.currentTimeMillis())
                    .putString("user_id", UUID.randomUUID().toString()).apply();
        }
    }

    public static SharedPreferences prefs() {
        return application.getSharedPreferences("ad_sdk", Context.MODE_PRIVATE);
    }

    public static Context getContext() {
        return application;
    }

    public static String getUserId() {
        return prefs().getString("user_id", null);
    }

    public static long getInstallTime() {
        return prefs().getLong("install_time", -1L);
    }

    public static void loadAd(AdRequest request, int adId, AdParamsBean params) {
        EventBus.getDefault().post(new AdPreLoadEvent(adId));
        EventBus.getDefault().post(new AdLoadedEvent(adId, new AdWrapper(request.getActivity(), adId, false)));
    }

    /** Loads a position given to the builder into AdCacheManager; type 2 is a splash ad. */
    public static void preloadAd(Context context, int positionId) {
        for (AdPosition position : builder.positions) {
            if (position.getPositionId() == positionId) {
                EventBus.getDefault().post(new AdPreLoadEvent(positionId));
                AdWrapper ad = new AdWrapper(context, positionId, position.getDefaultParams().getType() == 2);
                AdCacheManager.getInstance().putAd(positionId, ad);
                EventBus.getDefault().post(new AdLoadedEvent(positionId, ad));
                return;
            }
        }
        EventBus.getDefault().post(new AdFailedEvent(positionId, "unknown position"));
    }
}
