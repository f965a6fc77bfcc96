// Stand-in for the outside ad SDK (not served): a loaded ad, shown as a blank "AD" placeholder
// that posts the shown and clicked events; a splash closes itself 5 s after it is shown.
package com.apifho.hdodenhof.adwarpper;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.apifho.hdodenhof.event.AdClickEvent;
import com.apifho.hdodenhof.event.AdCloseEvent;
import com.apifho.hdodenhof.event.AdShowEvent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;

import org.greenrobot.eventbus.EventBus;

public class AdWrapper {
    public final TextView view;
    public TTNativeExpressAd expressAd;
    public TTSplashAd splashAd;

    public AdWrapper(Context context, int adId, boolean splash) {
        view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFD54F);
        view.setMinHeight(splash ? 600 : 150);
        view.setOnClickListener(v -> EventBus.getDefault().post(new AdClickEvent(adId)));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                EventBus.getDefault().post(new AdShowEvent(adId));
                if (splash) {
                    v.postDelayed(() -> EventBus.getDefault().post(new AdCloseEvent(adId)), 5000L);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        if (splash) {
            splashAd = new TTSplashAd(view);
        } else {
            expressAd = new TTNativeExpressAd(view);
        }
    }

    public TTNativeExpressAd getExpressAd() {
        return expressAd;
    }

    public FrameLayout getAdView() {
        return null;
    }

    public TTSplashAd getTTSplashAd() {
        return splashAd;
    }

    public SplashAD getSplashAD() {
        return null;
    }
}
