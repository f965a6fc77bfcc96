package com.cyvarel.lanbaoclean.ad;

import com.apifho.hdodenhof.base.NamedAdSlot;

/**
 * Supplies the "splash_banner" key that names this slot.
 */
public class SplashBannerSlot extends NamedAdSlot {
    @Override
    public String getKey() {
        return "splash_banner";
    }
}
