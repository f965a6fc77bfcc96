// Stand-in for the outside news-feed SDK's view (not served): a plain view that shows it is the
// news feed of the given channel.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class CpuAdView extends TextView {
    public final CPUWebAdRequestParam param;
    public boolean resumed;

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param) {
        super(context);
        this.param = param;
        setText("资讯 " + channelId);
        setTextSize(param.fontSize.sp);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setTextColor(param.darkMode ? Color.WHITE : Color.BLACK);
        setBackgroundColor(param.darkMode ? Color.BLACK : Color.WHITE);
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
    }
}
