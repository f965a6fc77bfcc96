// Stand-in for the outside ad SDK (not served): an ad was shown.
package com.apifho.hdodenhof.event;

public class AdShowEvent extends AdEvent {
    public AdShowEvent(int adId) {
        super(adId);
    }
}
