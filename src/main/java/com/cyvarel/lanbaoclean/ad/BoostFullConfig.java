/*
 * Config with no width override that reports position 8 to the SDK.
 */
package com.cyvarel.lanbaoclean.ad;

import android.support.annotation.NonNull;

import com.apifho.hdodenhof.BaseAdConfig;
import com.apifho.hdodenhof.base.AdSlot;

public class BoostFullConfig extends BaseAdConfig {
    public BoostFullConfig(AdSlot slot) {
        super(slot);
    }

    @NonNull
    @Override
    public int getPosition() {
        return 8;
    }
}
