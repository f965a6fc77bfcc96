// Stand-in for the outside ad SDK (not served): ad helpers.
package com.apifho.hdodenhof.utils;

import android.view.ViewGroup;

import com.apifho.hdodenhof.adwarpper.AdWrapper;

public class AdUtils {
    /** Takes the ad's view off the screen. */
    public static void destroy(AdWrapper ad) {
        if (ad.view.getParent() != null) {
            ((ViewGroup) ad.view.getParent()).removeView(ad.view);
        }
    }
}
