// Stand-in for the outside ad SDK (not served): an ad was closed.
package com.apifho.hdodenhof.event;

public class AdCloseEvent extends AdEvent {
    public AdCloseEvent(int adId) {
        super(adId);
    }
}
