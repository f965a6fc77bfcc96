// Stand-in for the outside ad SDK (not served): a position's display settings.
package com.apifho.hdodenhof;

import com.apifho.hdodenhof.base.AdSlot;

public abstract class BaseAdConfig {
    public final AdSlot slot;

    public BaseAdConfig(AdSlot slot) {
        this.slot = slot;
    }

    public abstract int getPosition();

    public int getExpressWidth() {
        return 0;
    }
}
