// Stand-in for the outside ad SDK (not served): a load failed.
package com.apifho.hdodenhof.event;

public class AdFailedEvent extends AdEvent {
    public final String errorMsg;

    public AdFailedEvent(int adId, String errorMsg) {
        super(adId);
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
