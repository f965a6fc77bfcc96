// Stand-in for the outside ad SDK (not served): a load request from a screen.
package com.apifho.hdodenhof;

import android.app.Activity;

public class AdRequest {
    public final Activity activity;

    public AdRequest(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
