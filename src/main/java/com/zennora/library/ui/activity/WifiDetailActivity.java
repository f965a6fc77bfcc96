package com.zennora.library.ui.activity;

import android.app.Activity;

public class WifiDetailActivity extends Activity {
}
