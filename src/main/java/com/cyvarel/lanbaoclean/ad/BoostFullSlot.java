/*
 * Supplies the "boost_full" key that names this slot.
 */
package com.cyvarel.lanbaoclean.ad;

import com.apifho.hdodenhof.base.NamedAdSlot;

public class BoostFullSlot extends NamedAdSlot {
    @Override
    public String getKey() {
        return "boost_full";
    }
}
