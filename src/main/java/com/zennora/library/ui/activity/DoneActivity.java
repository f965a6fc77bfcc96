/*
 * Result screen for a finished function. It shows the chosen function's name with a done label,
 * and when it closes it hands control to the configured home-jump listener.
 */
package com.zennora.library.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zennora.library.Analytics;
import com.zennora.library.ui.fragment.FunctionRepository;

public class DoneActivity extends Activity {
    public static void start(Activity activity, int position) {
        activity.startActivity(new Intent(activity, DoneActivity.class).putExtra("position", position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // A missing extra gives position 0, the first function. Valid positions are 0..5, the size
        // of the list.
        text.setText(FunctionRepository.getFunctions().get(getIntent().getIntExtra("position", 0)).name + "\n已优化");
        setContentView(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needs Analytics initialised with a home-jump listener. The tests show it opens
        // WifiHomeActivity only when that activity is not already active.
        Analytics.builder.homeJumpListener.onJump(this);
    }
}
