/*
 * Base class for the per-function screens. Each subclass passes its function id, which is stored
 * as current in onCreate and marked done in onDestroy.
 */
package com.zennora.library.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zennora.library.ui.fragment.FunctionRepository;

// A function's screen: its function is current while open and done once the screen is left.
public class FunctionActivity extends Activity {
    public int function;

    /**
     * Subclasses call this from their no-arg constructor, which the system uses to instantiate the
     * activity.
     */
    public FunctionActivity(int function) {
        this.function = function;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FunctionRepository.setCurrent(function);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FunctionRepository.markDone(function);
    }
}
