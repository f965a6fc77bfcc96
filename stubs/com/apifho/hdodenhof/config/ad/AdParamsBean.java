// Stand-in for the outside ad SDK (not served): the parameters of one ad.
package com.apifho.hdodenhof.config.ad;

public class AdParamsBean {
    public int adSource, type, minCode, maxCode, hour;
    public boolean buy;
    public String adId;

    public static AdParamsBean defaultAdParamsBean(int adSource, int type, String adId, int maxCode) {
        AdParamsBean bean = new AdParamsBean();
        bean.setAdSource(adSource);
        bean.setType(type);
        bean.setAdId(adId);
        bean.setMaxCode(maxCode);
        bean.setHour(-1);
        return bean;
    }

    public int getType() {
        return type;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setMinCode(int minCode) {
        this.minCode = minCode;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMaxCode(int maxCode) {
        this.maxCode = maxCode;
    }
}
