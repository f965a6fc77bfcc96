/*
 * Builds a vertical layout in code that holds two empty text views, one above the other. getDate
 * writes the current date into whichever view it is given, using the shared DateFormats.dayFormat
 * pattern.
 */
package com.cyvarel.lanbaoclean;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvarel.lanbaoclean.utils.DateFormats;

public class MainActivity extends AppCompatActivity {
    public TextView wenDuTv;
    public TextView weatherTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout resource is used, so wenDuTv and weatherTv exist only once onCreate has run.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        wenDuTv = new TextView(this);
        weatherTv = new TextView(this);
        root.addView(wenDuTv);
        root.addView(weatherTv);
        setContentView(root);
    }

    public void getDate(TextView textView) {
        // Reads the wall clock at call time, so each call shows the date of that moment.
        textView.setText(DateFormats.formatTime(System.currentTimeMillis(), DateFormats.dayFormat));
    }
}
