// Stand-in for the outside ad SDK (not served): what every ad event carries.
package com.apifho.hdodenhof.event;

public class AdEvent {
    public final int adId;
    public String tag;

    public AdEvent(int adId) {
        this.adId = adId;
    }

    public int getAdId() {
        return adId;
    }

    public int getPosition() {
        return adId;
    }

    public String getTag() {
        return tag;
    }
}
