/*
 * Opening this screen only posts a SettingShowEvent on the default EventBus and sets no content
 * view of its own.
 */
package com.zennora.library.ui.setting;

import android.app.Activity;
import android.os.Bundle;

import com.apifho.guard.test.SettingShowEvent;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().post(new SettingShowEvent());
    }
}
