/*
 * An activity with no code of its own; the ad monitor test records it as the current ad screen.
 */
package com.cyvarel.lanbaoclean;

import android.support.v7.app.AppCompatActivity;

public class WelcomActivity extends AppCompatActivity {
}
