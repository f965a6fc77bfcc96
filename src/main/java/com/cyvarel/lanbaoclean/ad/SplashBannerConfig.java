package com.cyvarel.lanbaoclean.ad;

import android.support.annotation.NonNull;

import com.apifho.hdodenhof.BaseAdConfig;
import com.apifho.hdodenhof.base.AdSlot;
import com.cyvarel.lanbaoclean.AgreementConfig;

/**
 * Splash slot config with no width override; its position is read from AgreementConfig.valueFive
 * on each call.
 */
public class SplashBannerConfig extends BaseAdConfig {
    public SplashBannerConfig(AdSlot slot) {
        super(slot);
    }


    @NonNull
    @Override
    public int getPosition() {
       return AgreementConfig.valueFive;
    }
}
