/*
 * An activity that adds no behaviour to AppCompatActivity.
 */
package com.cyvarel.lanbaoclean.clean.activity;

import android.support.v7.app.AppCompatActivity;

public class CleanAnimationDoneActivity2 extends AppCompatActivity {
}
