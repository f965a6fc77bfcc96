// Stand-in for an outside ad SDK's express ad (not served): its view shows once rendered.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTNativeExpressAd {
    public final View view;

    public TTNativeExpressAd(View view) {
        this.view = view;
        view.setVisibility(View.INVISIBLE);
    }

    public View getExpressAdView() {
        return view;
    }

    /**
     * Shows the view at once in this stub, unlike the real ad, which renders asynchronously and
     * reports through its listener.
     */
    public void render() {
        view.setVisibility(View.VISIBLE);
    }
}
