/*
 * The function screen for id 1. start opens it from an activity and passes a boolean extra under
 * "flag".
 */
package com.zennora.library.ui.activity;

import android.app.Activity;
import android.content.Intent;

public class SpeedTestActivity extends FunctionActivity {
    public SpeedTestActivity() {
        super(1);
    }

    public static void start(Activity activity, boolean flag) {
        activity.startActivity(new Intent(activity, SpeedTestActivity.class).putExtra("flag", flag));
    }
}
