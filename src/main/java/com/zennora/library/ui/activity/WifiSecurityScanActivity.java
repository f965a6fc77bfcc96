/*
 * A FunctionActivity whose constructor passes 2 to the superclass constructor.
 */
package com.zennora.library.ui.activity;

public class WifiSecurityScanActivity extends FunctionActivity {
    public WifiSecurityScanActivity() {
        super(2);
    }
}
