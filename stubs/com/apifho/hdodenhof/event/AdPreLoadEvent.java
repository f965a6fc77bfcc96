// Stand-in for the outside ad SDK (not served): a load has started.
package com.apifho.hdodenhof.event;

public class AdPreLoadEvent extends AdEvent {
    public AdPreLoadEvent(int adId) {
        super(adId);
    }
}
