/*
 * The function screen for MAIN (id 6), which is kept outside the grid list.
 */
package com.zennora.library.ui.activity;

import com.zennora.library.ui.fragment.FunctionRepository;

public class WifiAccelerateActivity extends FunctionActivity {
    public WifiAccelerateActivity() {
        super(FunctionRepository.MAIN);
    }
}
