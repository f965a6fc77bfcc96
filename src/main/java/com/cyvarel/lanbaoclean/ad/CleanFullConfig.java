/*
 * Config with no width override that reports position 6 to the SDK.
 */
package com.cyvarel.lanbaoclean.ad;

import android.support.annotation.NonNull;

import com.apifho.hdodenhof.BaseAdConfig;
import com.apifho.hdodenhof.base.AdSlot;

public class CleanFullConfig extends BaseAdConfig {
    public CleanFullConfig(AdSlot slot) {
        super(slot);
    }

    @NonNull
    @Override
    public int getPosition() {
        return 6;
    }
}
