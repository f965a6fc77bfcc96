/*
 * Mutable settings for one ad scene: an ad type, a width, an id and two parameter sets. Only
 * adType and primaryParams have getters here; the other values are written through setters and
 * read as public fields.
 */
package com.zennora.library.ad;

import com.apifho.hdodenhof.config.ad.AdParamsBean;

public class AdSceneConfig {
    public int adType, width, adId;
    public AdParamsBean primaryParams, secondaryParams;

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getAdType() {
        return adType;
    }

    public void setPrimaryParams(AdParamsBean params) {
        primaryParams = params;
    }

    public AdParamsBean getPrimaryParams() {
        return primaryParams;
    }

    public void setSecondaryParams(AdParamsBean params) {
        secondaryParams = params;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }
}
