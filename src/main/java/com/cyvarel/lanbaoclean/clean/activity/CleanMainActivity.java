/*
 * Builds the launch intent for the clean screen, with the requested type as an int extra under the
 * key "type".
 */
package com.cyvarel.lanbaoclean.clean.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

public class CleanMainActivity extends AppCompatActivity {
    // NEW_TASK: callers start it from the application context.
    public static Intent newIntent(Context context, int type) {
        return new Intent(context, CleanMainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("type", type);
    }
}
