package com.zennora.library.ui.setting;

import android.app.Activity;

public class SettingActivity extends Activity {
}
