/*
 * A plain activity with no behaviour of its own.
 */
package com.zennora.library.ui.activity;

import android.app.Activity;

public class BoostPowerAnimationActivity extends Activity {
}
