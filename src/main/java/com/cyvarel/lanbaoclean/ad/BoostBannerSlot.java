/*
 * Supplies the "boost_banner" key that names this slot.
 */
package com.cyvarel.lanbaoclean.ad;

import com.apifho.hdodenhof.base.NamedAdSlot;

public class BoostBannerSlot extends NamedAdSlot {
    @Override
    public String getKey() {
        return "boost_banner";
    }
}
