/*
 * The function screen for FunctionItem id 5 in FunctionRepository.
 */
package com.zennora.library.ui.activity;

public class CpuCollingActivity extends FunctionActivity {
    public CpuCollingActivity() {
        super(5);
    }
}
