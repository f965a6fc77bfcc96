/*
 * The function screen for FunctionItem id 4 in FunctionRepository.
 */
package com.zennora.library.ui.activity;

public class BoostPowerActivity extends FunctionActivity {
    public BoostPowerActivity() {
        super(4);
    }
}
