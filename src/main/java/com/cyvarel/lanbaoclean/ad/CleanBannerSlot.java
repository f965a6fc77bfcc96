package com.cyvarel.lanbaoclean.ad;

import com.apifho.hdodenhof.base.NamedAdSlot;

/**
 * Supplies the "clean_banner" key that names this slot.
 */
public class CleanBannerSlot extends NamedAdSlot {
    @Override
    public String getKey() {
        return "clean_banner";
    }
}
