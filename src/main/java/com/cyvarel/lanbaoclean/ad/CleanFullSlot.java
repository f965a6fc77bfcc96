package com.cyvarel.lanbaoclean.ad;

import com.apifho.hdodenhof.base.NamedAdSlot;

/**
 * Supplies the "clean_full" key that names this slot.
 */
public class CleanFullSlot extends NamedAdSlot {
    @Override
    public String getKey() {
        return "clean_full";
    }
}
