// Stand-in for the outside ad SDK (not served): an ad was clicked.
package com.apifho.hdodenhof.event;

public class AdClickEvent extends AdEvent {
    public AdClickEvent(int adId) {
        super(adId);
    }
}
