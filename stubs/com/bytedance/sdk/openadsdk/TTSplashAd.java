// Stand-in for an outside ad SDK's splash ad (not served).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {
    public final View view;

    public TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }
}
