/*
 * Global configuration for the library. An app builds a Builder with its Application, ad scene
 * configs and listeners, then passes it to init, and the static accessors read that one stored
 * Builder. Calls made before init throw NullPointerException because builder is null, and onEvent
 * also needs an event listener to be set.
 */
package com.zennora.library;

import android.app.Application;
import android.content.Context;

import com.zennora.library.ad.AdSceneConfig;

import java.util.Map;

public class Analytics {
    /**
     * Replaced whole by each init call; other classes read its fields directly.
     */
    public static Builder builder;

    public interface HomeJumpListener {
        void onJump(Context context);
    }

    public interface EventListener {
        void onEvent(String code, Map<String, String> properties);
    }

    public static class Builder {
        public Application application;
        /**
         * Four ad scenes; AdManager reads bannerConfig for the home ad.
         */
        public AdSceneConfig interstitialConfig, bannerConfig, boostCompleteConfig, cleanCompleteConfig;
        public HomeJumpListener homeJumpListener;
        public EventListener eventListener;

        public Builder(Application application) {
            this.application = application;
        }

        public void setInterstitialConfig(AdSceneConfig config) {
            interstitialConfig = config;
        }

        public void setBannerConfig(AdSceneConfig config) {
            bannerConfig = config;
        }

        public void setBoostCompleteConfig(AdSceneConfig config) {
            boostCompleteConfig = config;
        }

        public void setCleanCompleteConfig(AdSceneConfig config) {
            cleanCompleteConfig = config;
        }

        public void setHomeJumpListener(HomeJumpListener listener) {
            homeJumpListener = listener;
        }

        public void setEventListener(EventListener listener) {
            eventListener = listener;
        }
    }

    public static void init(Builder b) {
        builder = b;
    }

    public static Context getContext() {
        return builder.application;
    }

    public static void onEvent(String code) {
        // The properties map is passed as null, so the listener must accept a null map.
        builder.eventListener.onEvent(code, null);
    }
}
