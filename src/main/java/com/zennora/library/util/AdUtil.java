/*
 * Asks a TTNativeExpressAd to render itself by calling its render method.
 */
package com.zennora.library.util;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class AdUtil {
    public static void setupExpressAd(TTNativeExpressAd ad, Activity activity) {
        ad.render();
    }
}
