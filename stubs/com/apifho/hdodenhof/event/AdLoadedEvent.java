// Stand-in for the outside ad SDK (not served): an ad was loaded.
package com.apifho.hdodenhof.event;

import com.apifho.hdodenhof.adwarpper.AdWrapper;

public class AdLoadedEvent extends AdEvent {
    public final AdWrapper adWrapper;

    public AdLoadedEvent(int adId, AdWrapper adWrapper) {
        super(adId);
        this.adWrapper = adWrapper;
    }

    public AdWrapper getAdWrapper() {
        return adWrapper;
    }
}
