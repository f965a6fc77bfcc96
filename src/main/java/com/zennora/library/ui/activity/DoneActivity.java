package com.zennora.library.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.zennora.library.Analytics;

public class DoneActivity extends Activity {
    public static void b(Activity activity, int position) {
        activity.startActivity(new Intent(activity, DoneActivity.class).putExtra("position", position));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Analytics.builder.homeJumpListener.onJump(this);
    }
}
